// Part of the stand-in for the AVOS Cloud SDK and its server (see ../AVOSCloud.java): feedback.
package com.avos.avoscloud.feedback;

import android.content.Context;

/**
 * Hands out this install's feedback thread. Users may leave a contact with their feedback.
 */
public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public FeedbackThread getDefaultThread() {
        return new FeedbackThread(context);
    }

    public boolean isContactEnabled() {
        return true;
    }
}
