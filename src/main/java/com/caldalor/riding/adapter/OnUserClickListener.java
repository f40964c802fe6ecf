/*
 * Callback that takes the RiderUser whose row in UserAdapter was tapped.
 */
package com.caldalor.riding.adapter;

import com.caldalor.riding.bean.RiderUser;

public interface OnUserClickListener {

    void onUserClick(RiderUser user);

}
