package com.c.a.b;

import com.c.a.b.a.b_2;
import com.c.a.b.a.c_2;

/**
 * Presents load failure of image. Shows failure drawable if it was set.
 */
class t implements Runnable {

    /**
     * The failure is reported even when no failure drawable was applied.
     */
    final r c;
    final c_2 a;
    final Throwable b;

    t(r owner, c_2 imageKey, Throwable failure) {
        this.c = owner;
        this.a = imageKey;
        this.b = failure;
    }

    @Override
    public void run() {
        if ( c.c.c() ) {
            c.b.a(c.c.c(c.i_2.a));
        }
        c.d_3.a(c.a, c.b.d(), new b_2( a,b) );
    }
}
