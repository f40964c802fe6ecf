/*
 * Shared base for activities that list locally stored rides. It sets up the list, a three-entry
 * options popup and a loader over every track row, newest first. Popup choices become rename,
 * upload or delete flows. Each flow shows a dialog fragment or starts a task, and hands it a small
 * listener object that calls back into this activity or the content provider with the track id.
 * Upload first checks for a signed-in user and whether the track row already has a server object
 * id.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.provider.track.TrackColumns;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.ui.fragment.ConfirmDialogFragment;
import com.caldalor.riding.ui.fragment.LoginDialogFragment;
import com.caldalor.riding.ui.fragment.RenameDialogFragment;
import com.caldalor.riding.util.AppUtils;

public abstract class BaseRecordActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
  ListPopupWindow optionsPopup;
  RecyclerView recyclerView;

  // 本地骑行记录列表: each row has a popup to rename, upload or delete the ride
  void setupTrackList(int layoutRes) {
    setContentView(layoutRes);
    setupToolbar();
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    optionsPopup = new ListPopupWindow(this);
    // The entry order 0 rename, 1 upload, 2 delete is what the item-click listeners switch on, so
    // reordering this array changes which action each popup position triggers.
    optionsPopup.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
        new String[]{"重命名", "上传", "删除"}));
  }

  @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // Ignores id and args: every loader built here queries all track rows with all columns,
    // ordered by start date with the newest first.
    return new CursorLoader(this, TrackColumns.contentUri, null, null, null, TrackColumns.start_date + " DESC");
  }

  @Override public void onLoaderReset(Loader<Cursor> loader) {
  }

  // 打开登录页面
  void openLogin() {
    startActivity(new Intent(this, LoginActivity.class));
  }

  // 点击重命名
  void renameRecord(long trackId) {
    RenameDialogFragment renameDialog = RenameDialogFragment.newInstance();
    renameDialog.show(getSupportFragmentManager(), "renameDialog");
    // The listener carries the track id, so the dialog itself never needs to know which row is
    // being renamed; it only has to be attached before the user submits text.
    renameDialog.setTextInputListener(new RenameRecordListener(this, trackId));
  }

  // 上传到服务器
  void uploadRecord(long trackId) {
    // Upload needs a signed-in user; without one a login prompt dialog is shown instead of
    // starting any upload.
    RiderUser user = AVUser.getCurrentUser(RiderUser.class);
    if (user == null) {
      LoginDialogFragment loginDialog = LoginDialogFragment.newInstance();
      loginDialog.show(getSupportFragmentManager(), "login_dialog");
      loginDialog.setLoginPromptListener(new LoginPromptCallback(this));
    } else {
      boolean uploaded = false;
      // Reads the one row with this id; a non-empty server object id means it was uploaded before.
      // If no row matches, uploaded stays false and the upload task still starts.
      TrackCursor cursor = new TrackQuery().whereId(new long[]{trackId}).queryAll(getContentResolver());
      if (cursor.moveToFirst()) {
        uploaded = !TextUtils.isEmpty(cursor.getObjectId());
      }
      cursor.close();
      if (uploaded) {
        AppUtils.showToast(this, "该记录已经保存到服务器了");
      } else {
        new UploadRecordTask(this, this, user, trackId).execute();
      }
    }
  }

  // 删除记录
  void deleteRecord(long trackId) {
    ConfirmDialogFragment deleteDialog = ConfirmDialogFragment.newInstance();
    deleteDialog.show(getSupportFragmentManager(), "deleteDialog");
    // Nothing is deleted here; removal waits for the user to confirm in the dialog.
    deleteDialog.setListener(new DeleteRecordConfirm(this, trackId));
  }
}
