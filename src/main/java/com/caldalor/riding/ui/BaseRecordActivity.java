package com.caldalor.riding.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.ui.fragment.ConfirmDialogFragment;
import com.caldalor.riding.ui.fragment.LoginDialogFragment;
import com.caldalor.riding.ui.fragment.RenameDialogFragment;
import com.caldalor.riding.util.AppUtils;

public abstract class BaseRecordActivity extends BaseActivity {
  // 打开登录页面
  void openLogin() {
    startActivity(new Intent(this, LoginActivity.class));
  }

  // 点击重命名
  void renameRecord(long timestamp) {
    RenameDialogFragment renameDialog = RenameDialogFragment.newInstance();
    renameDialog.show(getSupportFragmentManager(), "renameDialog");
    renameDialog.setTextInputListener(new RenameRecordListener(this, timestamp));
  }

  // 上传到服务器
  void uploadRecord(long timestamp) {
    RiderUser user = AVUser.getCurrentUser(RiderUser.class);
    if (user == null) {
      LoginDialogFragment loginDialog = LoginDialogFragment.newInstance();
      loginDialog.show(getSupportFragmentManager(), "login_dialog");
      loginDialog.setLoginPromptListener(new LoginPromptCallback(this));
    } else {
      // A record counts as uploaded when its row has a non-empty objectId; a missing row counts as
      // not uploaded.
      boolean uploaded = false;
      TrackCursor cursor = new TrackQuery().whereId(new long[]{timestamp}).queryAll(getContentResolver());
      if (cursor.moveToFirst()) {
        uploaded = !TextUtils.isEmpty(cursor.getObjectId());
      }
      // The cursor is closed on both paths before the upload decision.
      cursor.close();
      if (uploaded) {
        AppUtils.showToast(this, "该记录已经保存到服务器了");
      } else {
        new UploadRecordTask(this, this, user, timestamp).execute();
      }
    }
  }

  // 删除记录
  void deleteRecord(long timestamp) {
    // Deletion happens only after the user confirms in the dialog.
    ConfirmDialogFragment deleteDialog = ConfirmDialogFragment.newInstance();
    deleteDialog.show(getSupportFragmentManager(), "deleteDialog");
    deleteDialog.setListener(new DeleteRecordConfirm(this, timestamp));
  }
}
