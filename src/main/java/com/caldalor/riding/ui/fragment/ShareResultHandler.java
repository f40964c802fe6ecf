/*
 * Turns the share result messages posted by ShareDialogFragment into toasts: code 1 means cancel,
 * 2 means success and 3 means an error carried in obj. Any other code is ignored. For errors, the
 * text is chosen by exception type first, then by words in the error's string form.
 */
package com.caldalor.riding.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.caldalor.riding.R;
import com.caldalor.riding.util.AppUtils;

import java.lang.ref.WeakReference;

/**
 * 分享结果处理类
 */
class ShareResultHandler extends Handler {

    /**
     * The reference is weak so a pending message does not keep a finished activity in memory; once
     * it is cleared, the message is dropped.
     */
    private final WeakReference<FragmentActivity> activityRef;

    public ShareResultHandler(FragmentActivity activity) {
        activityRef = new WeakReference<FragmentActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        FragmentActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
            case 1:
                AppUtils.showToast(activity, activity.getString(R.string.share_cancel));

                break;

            case 2:
                AppUtils.showToast(activity, activity.getString(R.string.share_success));

                break;

            case 3:
                // Both WeChat exception types show the same client-unavailable text.
                if (msg.obj instanceof WechatClientNotExistException) {
                    AppUtils.showToast(activity, activity
                            .getString(R.string.wechat_client_inavailable));
                } else if (msg.obj instanceof WechatTimelineNotSupportedException) {
                    AppUtils.showToast(activity, activity
                            .getString(R.string.wechat_client_inavailable));
                } else if (msg.obj instanceof Throwable
                        && msg.obj.toString() != null
                        && msg.obj.toString().contains(
                                "prevent duplicate publication")) {
                    // Matched on text: for example, an error whose string contains "prevent
                    // duplicate publication" shows the duplicate warning.
                    AppUtils.showToast(activity, activity.getString(R.string.prevent_duplicate));
                } else {
                    // Otherwise, text containing "error" selects the more specific failure
                    // message, and anything else gets the generic one.
                    if (msg.obj.toString().contains("error")) {
                        AppUtils.showToast(activity, activity.getString(R.string.share_failed_error));
                    } else {
                        AppUtils.showToast(activity, activity
                                .getString(R.string.share_failed));
                    }
                }

                break;

            default:
                break;
            }
        }
    }
}
