package com.caldalor.riding.ui.fragment;

/**
 * Gets the text the user entered in the rename dialog.
 */
public interface TextInputListener {
    /**
     * The text arrives untrimmed and possibly empty, so any checks are up to the implementer.
     */
    void onTextInput(String text);
}
