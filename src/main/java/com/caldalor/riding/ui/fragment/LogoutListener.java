package com.caldalor.riding.ui.fragment;

/**
 * Told when the user has confirmed logging out.
 */
public interface LogoutListener {
    /**
     * It carries no data; only the fact of the confirmation is passed.
     */
    void onLogout();
}
