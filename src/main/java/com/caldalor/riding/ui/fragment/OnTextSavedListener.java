package com.caldalor.riding.ui.fragment;

/**
 * Told the text the user saved.
 */
public interface OnTextSavedListener {
    /**
     * UserInfoActivity passes the nickname as typed, untrimmed and possibly empty.
     */
    void onTextSaved(String text);
}
