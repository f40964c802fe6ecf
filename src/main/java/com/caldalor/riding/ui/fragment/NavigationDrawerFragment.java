/*
 * Builds the navigation drawer: a header with avatar, name and login label, four main entries
 * whose selection is kept exclusive, and further entries. Each view gets a small listener that
 * forwards an item index to the host activity through NavigationListener. The host is captured in
 * onAttach and the views in onCreateView, and onActivityCreated selects the riding entry and fills
 * the header. Between onCreate and onDestroy the fragment is registered on the default EventBus
 * and redraws the header on every LoginEvent and LogoutEvent.
 */
package com.caldalor.riding.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.LoginEvent;
import com.caldalor.riding.event.LogoutEvent;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

public class NavigationDrawerFragment extends Fragment {
    /**
     * The host activity, cast in onAttach; a host that does not implement NavigationListener fails
     * there with a ClassCastException.
     */
    NavigationListener listener;

    /**
     * Package-private so CurrentUserCallback can fill them when a background user query returns.
     */
    ImageView avatarView;
    TextView nameView;

    /**
     * The four main entries; selectMenuItem keeps at most one of them selected.
     */
    TextView menuRiding;
    TextView menuFind;
    TextView menuMessage;
    TextView menuMe;

    private TextView loginView;

    /**
     * Redraws the header from the current user: logged out, logged in with a cached nickname, or
     * logged in without one, which needs a background query.
     */
    private void updateUserInfo() {
        RiderUser currentUser = AVUser.getCurrentUser(RiderUser.class);
        if (currentUser != null) {
            // Logged in: a tap on the name now goes to item 9 instead of the login screen.
            this.loginView.setText("退出登录");
            this.nameView.setOnClickListener(new NavigationNameClickListener(this));
            // With no cached nickname the user record is fetched by object id, and
            // CurrentUserCallback fills the views when it arrives; until then the name label keeps
            // its previous text.
            if (TextUtils.isEmpty(currentUser.getNickname())) {
                AVUser.getUserQuery(RiderUser.class).whereEqualTo("objectId", currentUser.getObjectId())
                        .getFirstInBackground(new CurrentUserCallback(this));
            } else {
                String nickname = currentUser.getNickname();
                String profileUrl = currentUser.getProfileUrl();
                this.nameView.setText(nickname);
                if (!TextUtils.isEmpty(profileUrl)) {
                    ImageLoader.getInstance().displayImage(profileUrl, this.avatarView);
                }
            }
        } else {
            // Logged out: the name shows the not-logged-in text and opens login (item 11) on tap,
            // and the avatar is reset so a previous user's picture does not remain.
            this.loginView.setText("用户登录");
            this.nameView.setText(getString(R.string.user_no_login));
            this.nameView.setOnClickListener(new NavigationLoginClickListener(this));
            this.avatarView.setImageResource(R.drawable.avatar_default);
        }
        // A new listener captures the current user, possibly null, so its choice between items 12
        // and 11 matches the state shown by this redraw.
        this.loginView.setOnClickListener(new LoginClickListener(this, currentUser));
    }

    /**
     * Clears all four entries before selecting one; for example selectMenuItem(6, menuMessage)
     * leaves only the message entry selected and sends 6 to the host.
     */
    final void selectMenuItem(int index, TextView item) {
        this.menuRiding.setSelected(false);
        this.menuFind.setSelected(false);
        this.menuMessage.setSelected(false);
        this.menuMe.setSelected(false);
        item.setSelected(true);
        this.listener.selectItem(index);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The riding entry is the default, so the host receives selectItem(8) when the drawer
        // starts.
        selectMenuItem(8, this.menuRiding);
        updateUserInfo();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assigned before any click can reach a listener that calls selectItem.
        this.listener = (NavigationListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // Paired with the unregister in onDestroy; while registered, each login or logout event
        // triggers updateUserInfo.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_navigation_drawer, viewGroup, false);
        view.findViewById(R.id.drawer_setting).setOnClickListener(new NavigationSettingClickListener(this));
        this.menuRiding = (TextView) view.findViewById(R.id.drawer_bike);
        this.menuRiding.setOnClickListener(new MenuRidingClickListener(this));
        view.findViewById(R.id.drawer_offline_map).setOnClickListener(new NavigationOfflineMapClickListener(this));
        this.menuMe = (TextView) view.findViewById(R.id.drawer_me);
        this.menuMe.setOnClickListener(new MenuMeClickListener(this));
        this.menuFind = (TextView) view.findViewById(R.id.drawer_find);
        this.menuFind.setOnClickListener(new MenuFindClickListener(this));
        this.menuMessage = (TextView) view.findViewById(R.id.drawer_message);
        this.menuMessage.setOnClickListener(new MenuMessageClickListener(this));
        view.findViewById(R.id.drawer_about).setOnClickListener(new NavigationAboutClickListener(this));
        view.findViewById(R.id.drawer_feedback).setOnClickListener(new NavigationFeedbackClickListener(this));
        this.avatarView = (ImageView) view.findViewById(R.id.drawer_avatar);
        this.avatarView.setOnClickListener(new NavigationAvatarClickListener(this));
        this.nameView = (TextView) view.findViewById(R.id.drawer_username);
        // updateUserInfo replaces this listener according to the login state.
        this.nameView.setOnClickListener(new NavigationNameClickListener(this));
        // This label gets its click listener only in updateUserInfo.
        this.loginView = (TextView) view.findViewById(R.id.drawer_logout);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both events redraw the header the same way, reading the current user again.
     */
    public void onEvent(LoginEvent event) {
        updateUserInfo();
    }

    public void onEvent(LogoutEvent event) {
        updateUserInfo();
    }
}
