/*
 * Holds one share target's numeric type, grid label and icon resource. ShareItemClickListener
 * switches on the type to pick the share method.
 */
package com.caldalor.riding.ui.fragment;

/**
 * 代表要分享的对象
 */
public class ShareItem {

    public int type;

    public int iconResId;

    public String label;

    final ShareDialogFragment owner;

    public ShareItem(ShareDialogFragment owner, int type, String label, int iconResId) {

        this.owner = owner;

        this.type = type;
        this.iconResId = iconResId;
        this.label = label;
    }
}
