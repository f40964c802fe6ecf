package com.caldalor.riding.ui.fragment;

/**
 * Told when the user agrees to log in from the login prompt.
 */
public interface LoginPromptListener {
    /**
     * This is called only from the OK button; cancelling the prompt calls nothing.
     */
    void onLoginRequired();
}
