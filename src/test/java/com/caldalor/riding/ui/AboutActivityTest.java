/*
 * Exercises the About screen: version display, the update check, and the contact rows for email,
 * Weibo, WeChat and QQ. Each test starts from a fresh AboutActivity built in setUp and drives it
 * with click() and confirm(), both of which drain pending work. Results are read from toasts,
 * dialogs, the clipboard and the queue of started intents. Update availability is set through
 * reflective calls on the update server class, and tearDown withdraws any published update before
 * resetting singletons so one test's update does not leak into the next. otherAppsInstalled
 * decides whether unresolvable starts are accepted, which picks between the open-the-app branch
 * and the toast branch.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.caldalor.riding.R;
import com.caldalor.riding.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        updateServer("withdraw").invoke(null);
        TestSupport.resetSingletons();
    }

    /** The update server stand-in's own calls, which only tests make. */
    private static Method updateServer(String name, Class<?>... types) throws Exception {
        // Looks up the declared method with exactly these parameter types and opens access to it,
        // since it need not be public; callers invoke it with a null receiver, so it must be
        // static.
        Method method = Class.forName("com.umeng.update.UpdateServer").getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    private Intent started() {
        // Takes the next intent off the activity's started queue, so successive calls see
        // successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The tests check that each started screen is installed; with other apps installed, every start is answered. */
    private static void otherAppsInstalled(boolean installed) {
        // checkActivities(true) makes starts that resolve to no activity fail; passing the
        // negation means installed=true lets every start through.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(!installed);
    }

    @Test
    public void showsTheVersionAndFindsNoUpdate() {
        // Reaches About the way a user does, from the drawer, replacing the activity built in
        // setUp.
        activity = SettingActivityTest.openFromDrawer(R.id.drawer_about, AboutActivity.class);
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());
        click(R.id.update_layout);
        // With nothing published, the update check reports in a toast that there is no update.
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUpdateFoundShowsTheUpdateDialog() throws Exception {
        // Publishes an update; the dialog title carries its version name and the message carries
        // its notes.
        updateServer("publish", int.class, String.class, String.class).invoke(null, 2, "1.1", "新增离线地图");
        click(R.id.update_layout);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("发现新版本 1.1", dialog.getTitle().toString());
        assertEquals("新增离线地图", dialog.getMessage().toString());
    }

    @Test
    public void feedbackByEmailOpensAChooserOrToastsWithoutMail() {
        otherAppsInstalled(true);
        click(R.id.email);
        // The started intent is a chooser, and the mail intent sits in its EXTRA_INTENT.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("应用版本：1.0", mail.getStringExtra(Intent.EXTRA_TEXT));

        otherAppsInstalled(false);
        click(R.id.email);
        // When the start is refused, the row shows a toast instead of failing.
        assertEquals("请先安装邮件客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followingOnWeiboToastsSuccess() {
        click(R.id.weibo);
        // Following asks for confirmation first, and the success toast appears after confirming.
        confirm();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFollowErrorOrCancelToastsIt() {
        // The listener is called directly to reach the error and cancel paths, which a click does
        // not trigger here.
        ShareActionListener listener = new ShareActionListener(activity);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        listener.onError(weibo, Platform.ACTION_FOLLOWING_USER, new Exception("offline"));
        TestSupport.idle();
        assertEquals("关注失败", ShadowToast.getTextOfLatestToast());
        listener.onCancel(weibo, Platform.ACTION_FOLLOWING_USER);
        TestSupport.idle();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weixinCopiesTheIdAndOpensWeChatOrToasts() {
        otherAppsInstalled(true);
        click(R.id.wechat);
        confirm();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming copies the account id to the clipboard and then opens WeChat.
        assertEquals("qixingkong", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", started().getComponent().getPackageName());

        otherAppsInstalled(false);
        click(R.id.wechat);
        confirm();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqRowAsksThenOpensQqWhileLoginStaysTheLoginScreen() {
        otherAppsInstalled(true);
        click(R.id.qq_qun);
        // The dialog body comes from the string resource.
        assertEquals(activity.getString(R.string.info_qq_dialogText), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        confirm();
        assertEquals("com.tencent.mobileqq", started().getComponent().getPackageName());

        // Checked after QQ has been taken off the queue, so the next start is the login screen.
        activity.startLoginActivity();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        otherAppsInstalled(false);
        click(R.id.qq_qun);
        confirm();
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
