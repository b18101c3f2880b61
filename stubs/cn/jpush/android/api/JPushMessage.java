package cn.jpush.android.api;

import java.util.Set;

/**
 * Plain stand-in for JPush's alias, tag and mobile-number operation result (the JPush Android SDK
 * is not served): the operation's sequence, its error code (0 = success) and what it set.
 */
public class JPushMessage {

    /**
     * No code sets these, so every instance reads sequence 0, error 0 (success) and a null alias.
     */
    private int sequence;
    private int errorCode;
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;
    private String mobileNumber;

    public int getSequence() {
        return sequence;
    }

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

    public String getMobileNumber() {
        return mobileNumber;
    }
}
