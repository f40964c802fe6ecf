/*
 * Checks that the setting screen's rows and switches save the voice flag and three share flags
 * through RidingApplication, and that a new screen shows the saved values. openFromDrawer, which
 * reaches a screen through the main drawer, is a helper other tests can call.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /** Starts the app and opens the screen behind a drawer entry. */
    static <T extends Activity> T openFromDrawer(int drawerId, Class<T> type) {
        // Set before the app starts, so the main screen opens with login skipped.
        RidingApplication.getInstance().setSkipLogin(true);
        MainActivity main = MainActivityTest.startApp();
        main.findViewById(drawerId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The drawer entry must start the expected activity, and that same intent builds it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean[] saved() {
        RidingApplication app = RidingApplication.getInstance();
        // Order voice, sina, weixin, tx, as in the strings the tests compare.
        return new boolean[]{app.isVoiceEnabled(), app.isSinaShareEnabled(), app.isWeixinShareEnabled(),
                app.isTxShareEnabled()};
    }

    @Test
    public void rowAndSwitchTapsSaveTheirSetting() {
        SettingActivity activity = openFromDrawer(R.id.drawer_setting, SettingActivity.class);
        activity.findViewById(R.id.share_weixin_layout).performClick();
        // Tapping a row toggles its switch, so weixin alone turns on.
        assertTrue(((CompoundButton) activity.findViewById(R.id.setting_share_weixin)).isChecked());
        assertEquals("[false, false, true, false]", Arrays.toString(saved()));

        // From [false, false, true, false]: voice and tx turn on, the sina row and then the sina
        // switch cancel out, and the weixin row turns weixin off, giving [true, false, false,
        // true].
        activity.findViewById(R.id.setting_voice).performClick();
        activity.findViewById(R.id.setting_share_tx).performClick();
        activity.findViewById(R.id.share_sina_layout).performClick();
        activity.findViewById(R.id.setting_share_sina).performClick();
        activity.findViewById(R.id.share_weixin_layout).performClick();
        assertEquals("[true, false, false, true]", Arrays.toString(saved()));
    }

    @Test
    public void settingsSurviveANewScreen() {
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        first.findViewById(R.id.share_sina_layout).performClick();
        first.findViewById(R.id.setting_share_tx).performClick();
        // A second, freshly built screen reads the saved flags: sina and tx on, voice and weixin
        // off.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(activity.voiceSwitch.isChecked());
        assertTrue(activity.sinaShareSwitch.isChecked());
        assertFalse(activity.weixinShareSwitch.isChecked());
        assertTrue(activity.txShareSwitch.isChecked());
    }
}
