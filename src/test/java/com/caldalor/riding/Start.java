/*
 * Drives the launch the way a user would. The splash screen is set up, the main looper is advanced
 * so its delayed work runs, and the intent it fires becomes MainActivity's starting intent.
 * Anything MainActivity starts in turn is only reported. The decor view is then walked for visible
 * texts and drawn into a bitmap.
 */
package com.caldalor.riding;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldalor.riding.ui.MainActivity;
import com.caldalor.riding.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here (not a test): launches SplashActivity, follows
 * it to MainActivity, prints the texts on screen and writes target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // next is read only after the main looper has advanced two seconds, so anything the splash
        // posts with a shorter delay has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Whatever MainActivity starts at once is reported, not followed; offered is null when it
        // starts nothing.
        Intent offered = shadowOf(main).getNextStartedActivity();
        System.out.println("Screen: " + main.getClass().getSimpleName()
                + (offered != null ? " (then offers " + offered.getComponent().getShortClassName() + ")" : ""));
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws for a zero width or height, so this relies on setup() having laid
        // out the decor view. NATIVE graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there or the stream cannot be opened.
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // Only shown, non-empty texts are printed. A hidden view's children are still visited, but
        // isShown is false for them too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in the order the view tree holds them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
