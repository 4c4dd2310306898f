package com.zt.ztwg.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Push tag operations: login adds the account's tag (action 1), logout deletes it (ACTION_DELETE).
 * Callers raise sequence before each call; it numbers the request.
 */
public class TagAliasOperatorHelper {
    public static int sequence = 1;
    public static final int ACTION_ADD = 1;
    public static final int ACTION_DELETE = 3;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public boolean isAliasAction;
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.action == ACTION_ADD) {
            JPushInterface.addTags(context, sequence, tagAliasBean.tags);
        } else if (tagAliasBean.action == ACTION_DELETE) {
            JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
        }
    }
}
