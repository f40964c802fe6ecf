/*
 * Lets the logged-in user change profile data, and sends a signed-out user to login before
 * closing. The nickname is saved from the confirm menu. A popup anchored on the photo view offers
 * two choices: picking an avatar, which returns through onActivityResult and is uploaded, or
 * changing the password using the two password fields. Each server call runs in the background and
 * reports to its own callback class.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.util.AppUtils;
import com.caldalor.riding.util.UriPathResolver;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileNotFoundException;

/**
 * 修改个人信息: nickname (saved from the menu), and from the popup a new avatar or a new password.
 */
public class InfoEditActivity extends BaseActivity {

  /**
   * Matched in onActivityResult to tell the avatar picker's result apart from other results.
   */
  private static final int REQUEST_AVATAR = 1;

  RiderUser user;
  private EditText nicknameEdit;
  private EditText oldPasswordEdit;
  private EditText newPasswordEdit;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_edit);
    setupToolbar();
    user = AVUser.getCurrentUser(RiderUser.class);
    // Every later step needs the user, so without one the screen closes before any view is
    // touched.
    if (user == null) {
      startLoginActivity();
      finish();
      return;
    }
    nicknameEdit = (EditText) findViewById(R.id.nickname);
    oldPasswordEdit = (EditText) findViewById(R.id.password_1);
    newPasswordEdit = (EditText) findViewById(R.id.password_2);
    nicknameEdit.setText(user.getNickname());
    ImageLoader.getInstance().displayImage(user.getProfileUrl(), (ImageView) findViewById(R.id.avatar));

    ListPopupWindow popup = new ListPopupWindow(this);
    // Popup positions follow this array: 0 is picking a picture and 1 is changing the password.
    popup.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
        new String[]{getString(R.string.select_picture), getString(R.string.change_password)}));
    popup.setOnItemClickListener(new InfoEditItemClickListener(this, popup));
    findViewById(R.id.photo).setOnClickListener(new InfoEditAnchorClickListener(this, popup));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.confirm, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_confirm) {
      showProgressDialog(R.string.submit_data);
      // The nickname is set on the local user object first; the save then sends it, and
      // InfoUpdateSaveCallback receives the outcome.
      user.setNickname(nicknameEdit.getText().toString());
      user.saveInBackground(new InfoUpdateSaveCallback(this));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  void chooseAvatar() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    startActivityForResult(intent, REQUEST_AVATAR);
  }

  void changePassword() {
    showProgressDialog(R.string.submit_data);
    // Both fields are read at call time, so the values typed before choosing the popup item are
    // the ones sent.
    user.updatePasswordInBackground(oldPasswordEdit.getText().toString(),
        newPasswordEdit.getText().toString(), new InfoUpdatePasswordCallback(this));
  }

  // 上传选中的图片作为新头像
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick, or an intent without a URI, is ignored.
    if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
      try {
        // The content URI is resolved to a file path, and the upload is named avatar.jpg whatever
        // the source was called; the callback gets the file so it can use it once stored.
        AVFile avatarFile = AVFile.withAbsoluteLocalPath("avatar.jpg", UriPathResolver.getPath(this, data.getData()));
        avatarFile.saveInBackground(new AvatarSaveCallback(this, avatarFile));
      } catch (FileNotFoundException e) {
        AppUtils.showToast(this, "上传头像失败：" + e.getMessage());
      }
    }
  }
}
