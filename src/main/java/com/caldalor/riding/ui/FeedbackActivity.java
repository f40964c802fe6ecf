/*
 * Shows the default feedback thread of an AVOS Cloud FeedbackAgent as a comment list, where the
 * user can type text, attach a picked image and optionally leave contact details. onCreate builds
 * the agent, thread, adapter and a single sync callback, then syncs the thread once.
 * onActivityResult adds an image comment to that same thread and syncs again with the same
 * callback. Because thread, adapter and listView are only assigned in onCreate, onCreate has to
 * have run before a result arrives.
 */
package com.caldalor.riding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.avos.avoscloud.LogUtil;
import com.avos.avoscloud.feedback.Comment;
import com.avos.avoscloud.feedback.FeedbackAgent;
import com.avos.avoscloud.feedback.FeedbackThread;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.caldalor.riding.R;
import com.caldalor.riding.util.UriPathResolver;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class FeedbackActivity extends BaseActivity {

    ListView listView;
    Button sendButton;
    EditText contentEdit;
    ImageView pickImageButton;
    private FeedbackAgent agent;
    FeedbackThread thread;
    FeedbackThread.SyncCallback syncCallback;
    CommentAdapter adapter;
    DisplayImageOptions displayOptions;
    AtomicBoolean animating = new AtomicBoolean(false);
    private EditText contactEdit;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only request code 1 with RESULT_OK and a non-null data Uri is handled; any other result,
        // including a cancelled pick, is ignored.
        if (1 == requestCode && Activity.RESULT_OK == resultCode && result.getData() != null) {
            // The content Uri is resolved to a file path. Any exception while building the file
            // comment, adding it or syncing is caught and only printed.
            String filePath = UriPathResolver.getPath(this, result.getData());
            try {
                LogUtil.avlog.d("img picked:" + filePath);
                File file = new File(filePath);
                thread.add(new Comment(file));
                // The adapter is notified first so the list knows the new row count before it is
                // moved to its end to show the new comment.
                adapter.notifyDataSetChanged();
                listView.setSelection(listView.getAdapter().getCount());
                listView.smoothScrollToPosition(listView.getAdapter().getCount());
                // The thread is synced with the same callback onCreate uses, and the text box is
                // cleared afterwards.
                thread.sync(syncCallback);
                contentEdit.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setupToolbar();

        // image display options for the comment list
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .cacheOnDisk(true).build();

        agent = new FeedbackAgent(this);
        adapter = new CommentAdapter(this, this);
        thread = agent.getDefaultThread();
        listView = (ListView) this.findViewById(R.id.avoscloud_feedback_thread_list);
        listView.setAdapter(adapter);
        sendButton = (Button) this.findViewById(R.id.avoscloud_feedback_send);
        pickImageButton = (ImageView) this.findViewById(R.id.avoscloud_feedback_add_image);
        contentEdit = (EditText) this.findViewById(R.id.avoscloud_feedback_input);
        syncCallback = new FeedbackSyncListener(this);

        sendButton.setOnClickListener(new FeedbackSendClickListener(this));
        pickImageButton.setOnClickListener(new PickImageClickListener(this));
        contentEdit.setOnFocusChangeListener(new ContentFocusListener(this));
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        contactEdit = (EditText) this.findViewById(R.id.avoscloud_feedback_contact);
        // The contact field is shown only when the agent enables contacts; it is then prefilled
        // from the thread and watched for edits. Otherwise it is removed from the layout with
        // GONE.
        if (agent.isContactEnabled()) {
            contactEdit.setVisibility(View.VISIBLE);
            contactEdit.setText(thread.getContact());
            contactEdit.addTextChangedListener(new ContactTextWatcher(this));
        } else {
            contactEdit.setVisibility(View.GONE);
        }
        // sync conversition
        thread.sync(syncCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the screen, and any other item goes to the base class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
