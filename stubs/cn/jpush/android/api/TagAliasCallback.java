package cn.jpush.android.api;

// Stand-in for the JPush client SDK (not served): the result of a tag/alias request.

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
