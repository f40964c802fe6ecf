/*
 * Host callback through which the drawer asks for a screen by its integer index.
 */
package com.caldalor.riding.ui.fragment;

public interface NavigationListener {
    void selectItem(int i);
}
