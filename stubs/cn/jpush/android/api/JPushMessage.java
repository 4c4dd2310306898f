package cn.jpush.android.api;

// Stand-in for the JPush client SDK (not served): the answer to a tag/alias request with its sequence.

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {

    int sequence;
    int errorCode;
    String alias;
    Set<String> tags;
    String checkTag;
    boolean tagCheckStateResult;

    public int getSequence() {
        return sequence;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
