/*
 * Tests the feedback screen: sending text and images, showing developer replies, swapping buttons
 * while typing, and keeping the contact. Screens are opened with open(), which drains pending work
 * so loaded history is already in the adapter, and row() asks the adapter for a fresh view of one
 * position. Replies are added through a reflective call on the feedback server class, after which
 * a reopened screen reloads the thread and shows them. The image test catches the picker intent,
 * answers it with a PNG written by picture(), and follows the row's image to the picture viewer.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.feedback.FeedbackThread;
import com.caldalor.riding.R;
import com.caldalor.riding.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    private static FeedbackActivity open() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Drains pending work so history fetched on start is in the adapter before the caller
        // looks.
        TestSupport.idle();
        return activity;
    }

    /** A developer's reply, put on the feedback server stand-in (only tests make this call). */
    private static void developerReply(FeedbackThread thread, String text) throws Exception {
        Method reply = Class.forName("com.avos.avoscloud.feedback.FeedbackServer")
                .getDeclaredMethod("reply", FeedbackThread.class, String.class);
        reply.setAccessible(true);
        // Invokes the static reply method, found by its exact parameter types, with no receiver.
        reply.invoke(null, thread, text);
    }

    private static View row(FeedbackActivity activity, int position) {
        // Builds a fresh view for the position without a recycled view.
        return activity.adapter.getView(position, null, activity.listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A small PNG to pick or show. */
    static File picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        // Writes a 40 by 30 bitmap as PNG; the stream is closed before returning so the file's
        // length is final.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void sentCommentsShowRightAndRepliesLeft() throws Exception {
        FeedbackActivity activity = SettingActivityTest.openFromDrawer(R.id.drawer_feedback, FeedbackActivity.class);
        activity.contentEdit.setText("刹车有点软");
        activity.sendButton.performClick();
        TestSupport.idle();
        // A successful send clears the input and adds the comment as the only row.
        assertEquals("", activity.contentEdit.getText().toString());
        assertEquals(1, activity.adapter.getCount());
        View mine = row(activity, 0);
        assertEquals("刹车有点软", text(mine, R.id.avoscloud_feedback_content));
        // A comment this new gets the relative timestamp text.
        assertEquals("刚刚", text(mine, R.id.avoscloud_feedback_timestamp));
        // Only the horizontal gravity bits are compared: the user's own comments align right and
        // replies align left.
        assertEquals(Gravity.RIGHT, ((LinearLayout) mine).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        developerReply(activity.thread, "谢谢反馈");
        // Reopening reloads the thread, now holding the comment and then the reply.
        FeedbackActivity reopened = open();
        assertEquals(2, reopened.adapter.getCount());
        assertEquals("刹车有点软", text(row(reopened, 0), R.id.avoscloud_feedback_content));
        View reply = row(reopened, 1);
        assertEquals("谢谢反馈", text(reply, R.id.avoscloud_feedback_content));
        assertEquals(Gravity.LEFT, ((LinearLayout) reply).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void aBlankCommentSendsNothing() {
        FeedbackActivity activity = open();
        activity.contentEdit.setText("   ");
        activity.sendButton.performClick();
        TestSupport.idle();
        // Whitespace-only text is not sent: the input keeps it and nothing is stored, as reopening
        // confirms.
        assertEquals("   ", activity.contentEdit.getText().toString());
        assertEquals(0, activity.adapter.getCount());
        assertEquals(0, open().adapter.getCount());
    }

    @Test
    public void typingSwapsTheSendAndImageButtons() {
        FeedbackActivity activity = open();
        // With empty input the send button is hidden and the image button shows.
        assertEquals(View.INVISIBLE, activity.sendButton.getVisibility());
        activity.contentEdit.setText("好");
        // Advances the main looper by 500 ms so work posted with a delay after the text change
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.sendButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.pickImageButton.getVisibility());
        activity.contentEdit.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, activity.sendButton.getVisibility());
        assertEquals(View.VISIBLE, activity.pickImageButton.getVisibility());
    }

    @Test
    public void theContactIsKept() {
        FeedbackActivity activity = open();
        TextView contact = (TextView) activity.findViewById(R.id.avoscloud_feedback_contact);
        contact.setText("rider@example.com");
        // The typed contact survives reopening the screen, and its field is visible.
        contact = (TextView) open().findViewById(R.id.avoscloud_feedback_contact);
        assertEquals(View.VISIBLE, contact.getVisibility());
        assertEquals("rider@example.com", contact.getText().toString());
    }

    @Test
    public void aPickedImageIsSentAndOpensInTheViewer() throws Exception {
        FeedbackActivity activity = open();
        shadowOf(activity.getApplication()).checkActivities(false); // the host has no picture picker
        // Picking starts a content request with request code 1.
        activity.pickImageButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        // Answers the request with the generated PNG's file URI, as a picker would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(activity.getCacheDir(), "brake.png"))));
        TestSupport.idle();

        // The sent image is the first row, and its image view is visible.
        View image = row(activity, 0).findViewById(R.id.avoscloud_feedback_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPictureActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets an array of image URLs; the first one points to a local file the same
        // size as the picked one.
        String url = viewer.getStringArrayExtra("imgs")[0];
        assertTrue(url.startsWith("file://"));
        assertEquals(new File(activity.getCacheDir(), "brake.png").length(), new File(Uri.parse(url).getPath()).length());
    }
}
