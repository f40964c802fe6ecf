/*
 * Receives the user record queried by the navigation drawer and fills the drawer's name label,
 * plus its avatar when the record has a profile URL.
 */
package com.caldalor.riding.ui.fragment;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.caldalor.riding.bean.RiderUser;
import com.nostra13.universalimageloader.core.ImageLoader;

class CurrentUserCallback extends GetCallback {
    final NavigationDrawerFragment fragment;

    CurrentUserCallback(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    public void onUserLoaded(RiderUser user, AVException e) {
        // A null user leaves the name and avatar as they were; the exception is not checked.
        if (user != null) {
            String nickname = user.getNickname();
            String profileUrl = user.getProfileUrl();
            this.fragment.nameView.setText(nickname);
            // An empty or null URL keeps the current avatar image.
            if (!TextUtils.isEmpty(profileUrl)) {
                ImageLoader.getInstance().displayImage(profileUrl, this.fragment.avatarView);
            }
        }
    }

    @Override
    public void done(AVObject object, AVException e) {
        // The cast relies on the query having been built for the RiderUser class.
        onUserLoaded((RiderUser) object, e);
    }
}
