// Part of the AMap stand-in (see AMap.java).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a map shows in (part of the AMap stand-in, see AMap): a plain layout with a plain
 * background colour, as the map itself is not drawn. Its host passes on its lifecycle; only
 * onDestroy does anything (the map's location source is deactivated).
 */
public class MapView extends FrameLayout {

    /** The colour the map shows, a land colour. */
    static final int BACKGROUND = 0xFFF2EFE9;

    AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND);
        attach(new AMap());
    }

    void attach(AMap map) {
        this.map = map;
        map.view = this;
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
