/*
 * Receives the results of JPush alias, tag, tag-check and mobile number operations and writes each
 * to the log at error level under one tag. Every message starts with the sequence, which pairs a
 * result with the call that asked for it, and the error code. The fields that operation returns
 * follow them. All callers share the one instance.
 */
package app.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.blankj.utilcode.util.LogUtils;

/**
 * 极光推送别名、标签、手机号操作结果的处理
 */
public final class PushOperationHandler {

    private static final String TAG = "PushOperationHandler";

    /**
     * Created when the class loads, so getInstance needs no lock and always returns the same
     * object.
     */
    private static final PushOperationHandler INSTANCE = new PushOperationHandler();

    private PushOperationHandler() {
    }

    public static PushOperationHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 别名操作结果
     */
    public void handleAliasResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e(TAG, "[alias] sequence:" + jPushMessage.getSequence() + ",errorCode:"
                + jPushMessage.getErrorCode() + ",alias:" + jPushMessage.getAlias());
    }

    /**
     * 标签查询结果
     */
    public void handleTagCheckResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e(TAG, "[checkTag] sequence:" + jPushMessage.getSequence() + ",errorCode:"
                + jPushMessage.getErrorCode() + ",tag:" + jPushMessage.getCheckTag() + ",bind:"
                + jPushMessage.getTagCheckStateResult());
    }

    /**
     * 手机号操作结果
     */
    public void handleMobileResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e(TAG, "[mobile] sequence:" + jPushMessage.getSequence() + ",errorCode:"
                + jPushMessage.getErrorCode() + ",mobile:" + jPushMessage.getMobileNumber());
    }

    /**
     * 标签操作结果
     */
    public void handleTagResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e(TAG, "[tags] sequence:" + jPushMessage.getSequence() + ",errorCode:"
                + jPushMessage.getErrorCode() + ",tags:" + jPushMessage.getTags());
    }
}
