package com.caldalor.riding.ui.fragment;

/**
 * Told when the user confirms in the confirmation dialog.
 */
public interface ConfirmDialogCallback {
    /**
     * It takes no arguments, so the implementer must already know what was confirmed.
     */
    void onConfirm();
}
