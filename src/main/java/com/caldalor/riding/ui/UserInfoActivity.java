/*
 * Shows a rider's profile, loaded by the object id in the "objectId" extra, and lets the viewer
 * follow that rider or, on their own profile, change the nickname. onCreate wires the buttons,
 * starts a background fetch of the RiderUser and, for another rider with a viewer logged in, a
 * query for a FriendShip from viewer to rider. The callbacks are built with the activity and can
 * reach its package-private fields; updateFollowState reads friendShip, which this class never
 * assigns itself. Following saves a new FriendShip, and saving the nickname goes through
 * UserInfoTextSavedListener.
 */
package com.caldalor.riding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.FriendShip;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.ui.fragment.LoginDialogFragment;
import com.caldalor.riding.ui.fragment.OnTextSavedListener;
import com.caldalor.riding.view.MeItemView;

/**
 * 骑友资料: 头像、昵称、总里程和总时长 (extra "objectId"). 别人的资料可以聊天、关注;
 * 自己的资料可以修改昵称.
 */
public class UserInfoActivity extends BaseActivity {

  String userId;
  RiderUser riderUser;
  FriendShip friendShip;
  ImageView avatarView;
  TextView nicknameView;
  MeItemView distanceView;
  MeItemView durationView;
  View followButton;
  View followedLabel;
  View editButton;
  View saveButton;
  /**
   * Created with the activity, before onCreate runs; it receives the nickname text when save is
   * tapped.
   */
  private OnTextSavedListener textSavedListener = new UserInfoTextSavedListener(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_info);
    setupToolbar();
    userId = getIntent().getStringExtra("objectId");
    avatarView = (ImageView) findViewById(R.id.avatar);
    nicknameView = (TextView) findViewById(R.id.nickname);
    distanceView = (MeItemView) findViewById(R.id.mileage_layout);
    durationView = (MeItemView) findViewById(R.id.total_layout);
    followButton = findViewById(R.id.btn_add_friend);
    followedLabel = findViewById(R.id.btn_waiting_friend);
    editButton = findViewById(R.id.btn_edit);
    saveButton = findViewById(R.id.btn_save);
    View chatButton = findViewById(R.id.btn_send_msg);
    chatButton.setOnClickListener(new UserInfoChatClickListener(this));
    followButton.setOnClickListener(new UserInfoFollowClickListener(this));
    editButton.setOnClickListener(new UserInfoEditSaveClickListener(this));
    // One listener type serves both buttons, and onEditSaveClick tells edit from save by which
    // button is visible, not by the view clicked.
    saveButton.setOnClickListener(new UserInfoEditSaveClickListener(this));

    try {
      // createWithoutData makes a local reference by id only; the profile fields come later
      // through fetchInBackground.
      riderUser = AVObject.createWithoutData(RiderUser.class, userId);
    } catch (AVException e) {
      // 只是本地对象, 不会出错
    }
    riderUser.fetchInBackground(new UserInfoLoadCallback(this));

    AVUser currentUser = AVUser.getCurrentUser();
    // Three cases: the viewer's own profile hides follow and chat and shows edit; another rider
    // with a logged-in viewer looks up an earlier request; with no one logged in nothing more is
    // set up, and a follow tap asks for login.
    if (currentUser != null && currentUser.getObjectId().equals(userId)) {
      // 自己的资料: 不能关注、聊天, 可以修改昵称
      followButton.setVisibility(View.GONE);
      chatButton.setVisibility(View.GONE);
      editButton.setVisibility(View.VISIBLE);
    } else if (currentUser != null) {
      AVQuery<FriendShip> query = AVQuery.getQuery(FriendShip.class);
      // Only requests sent by the viewer to this rider match, not the other way round, and
      // getFirstInBackground asks for one at most.
      query.whereEqualTo("requestUser", currentUser);
      query.whereEqualTo("targetUser", riderUser);
      query.getFirstInBackground(new UserInfoDetailCallback(this));
    }
  }

  /**
   * 已发过好友请求的显示为已关注.
   */
  void updateFollowState() {
    // With no request found, the follow button keeps its current visibility.
    if (friendShip != null) {
      followButton.setVisibility(View.GONE);
      followedLabel.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 关注: 保存好友请求后关注对方; 未登录时先提示登录.
   */
  void onFollowClick() {
    AVUser currentUser = AVUser.getCurrentUser();
    // Without a logged-in user no request is built; the login prompt's listener is set right after
    // show() on the new dialog.
    if (currentUser == null) {
      LoginDialogFragment dialog = LoginDialogFragment.newInstance();
      dialog.show(getSupportFragmentManager(), "login_dialog");
      dialog.setLoginPromptListener(new UserInfoLoginListener(this));
      return;
    }
    showProgressDialog(R.string.submit_data);
    FriendShip request = new FriendShip();
    request.setRequestUser(currentUser);
    request.setTargetUser(riderUser);
    // A new request starts as not connected (0) with the request text taken from resources.
    request.setConnected(0);
    request.setMessage(getString(R.string.request_add_friend));
    request.saveInBackground(new UserInfoFollowCallback(this));
  }

  /**
   * 编辑: 昵称变为可改, 显示保存; 保存: 交给保存监听.
   */
  void onEditSaveClick() {
    // The edit button's visibility is the mode flag: visible means viewing, otherwise the nickname
    // is being edited.
    if (editButton.getVisibility() == View.VISIBLE) {
      editButton.setVisibility(View.GONE);
      saveButton.setVisibility(View.VISIBLE);
      nicknameView.setEnabled(true);
    } else {
      textSavedListener.onTextSaved(nicknameView.getText().toString());
    }
  }

  void saveUserInfo(String text) {
    showProgressDialog(R.string.submit_data);
    // The nickname field is locked again before the save, so its text can't change while it is
    // being sent.
    nicknameView.setEnabled(false);
    riderUser.setNickname(text);
    riderUser.saveInBackground(new UserInfoSaveCallback(this));
  }
}
