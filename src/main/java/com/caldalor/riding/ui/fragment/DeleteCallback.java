package com.caldalor.riding.ui.fragment;

/**
 * Called when the user confirms a delete.
 */
public interface DeleteCallback {
    /**
     * There are no arguments, so the implementer must keep track of what is being deleted.
     */
    void onConfirm();
}
