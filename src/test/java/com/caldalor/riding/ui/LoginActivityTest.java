/*
 * Robolectric tests for email login, registration, password reset, QQ and Weibo login, skipping
 * login, and the login prompt. A LoginEvents counter is registered on the default EventBus before
 * each test. tearDown unregisters it, stops the HttpServer if a test started one, logs out and
 * resets the singletons. The QQ and Weibo tests serve a JSON profile from TestSupport.jsonServer
 * and write its address into the riding_config preferences through pointApiAt. They then wait with
 * idleUntil for the outcome.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.LoginEvent;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Counts LoginEvent posts; this EventBus delivers to methods named onEvent.
     */
    public static class LoginEvents {
        public int count;

        public void onEvent(LoginEvent event) {
            count++;
        }
    }

    private final LoginEvents events = new LoginEvents();
    /**
     * Set only by the tests that serve a profile and null otherwise, hence the null check in
     * tearDown.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(events);
        if (server != null) {
            server.stop(0);
        }
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and taps the email login button, then idles so the login result is applied
     * before the caller asserts.
     */
    private void type(LoginActivity activity, String email, String password) {
        activity.emailEdit.setText(email);
        activity.passwordEdit.setText(password);
        activity.findViewById(R.id.sso_login).performClick();
        TestSupport.idle();
    }

    @Test
    public void emailLoginLogsInAndPostsLoginEvent() {
        TestSupport.signUp("rider@example.com", "Rider", "secret");
        LoginActivity activity = start();
        type(activity, "rider@example.com", "secret");
        // A successful login sets the current user, posts one LoginEvent and closes the screen.
        assertEquals("Rider", AVUser.getCurrentUser(RiderUser.class).getNickname());
        assertEquals(1, events.count);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emailLoginRefusesEmptyFieldsAndWrongPasswords() {
        TestSupport.signUp("rider@example.com", "Rider", "secret");
        LoginActivity activity = start();
        // Each case gets its own toast: empty email, empty password, then a refused password. None
        // of them logs in, posts an event or closes the screen.
        type(activity, "", "secret");
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        type(activity, "rider@example.com", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, "rider@example.com", "wrong");
        assertEquals("登录失败,请检查邮箱和密码", ShadowToast.getTextOfLatestToast());
        assertNull(AVUser.getCurrentUser());
        assertEquals(0, events.count);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerReturnsTheNewAccountAndLogsItIn() {
        LoginActivity login = start();
        // The register button starts RegisterActivity, whose result is later fed back to this
        // screen.
        login.findViewById(R.id.sso_register).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started).setup().get();
        // A malformed email and then an empty nickname are each refused with a toast.
        register.emailInput.setText("not an email");
        register.nicknameInput.setText("New");
        register.passwordInput.setText("pw");
        register.findViewById(R.id.sso_register).performClick();
        assertEquals("请输入合法的邮箱地址", ShadowToast.getTextOfLatestToast());
        register.emailInput.setText("new@example.com");
        register.nicknameInput.setText("");
        register.findViewById(R.id.sso_register).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        register.nicknameInput.setText("New");
        register.findViewById(R.id.sso_register).performClick();
        TestSupport.idle();
        // Success returns RESULT_OK with the email in the "username" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        Intent result = shadowOf(register).getResultIntent();
        assertEquals("new@example.com", result.getStringExtra("username"));

        // Logging out first shows that LoginActivity, on receiving the result, logs the new
        // account in and closes.
        AVUser.logOut();
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, result);
        TestSupport.idle();
        assertEquals("New", AVUser.getCurrentUser(RiderUser.class).getNickname());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registeringATakenEmailShowsTheError() {
        TestSupport.signUp("taken@example.com", "Old", "pw");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.emailInput.setText("taken@example.com");
        register.nicknameInput.setText("New");
        register.passwordInput.setText("pw");
        register.findViewById(R.id.sso_register).performClick();
        TestSupport.idle();
        // The sign-up error text reaches the toast as is, and the screen stays open.
        assertEquals("Username has already been taken", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordShowsWhereTheLinkWentAndRefusesUnknownEmails() {
        TestSupport.signUp("rider@example.com", "Rider", "secret");
        LoginActivity login = start();
        login.findViewById(R.id.reset_password).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, started).setup().get();

        // An address that isn't an email gets the same toast LoginActivity shows for an empty
        // email.
        activity.emailEdit.setText("nobody");
        activity.submitButton.performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        activity.emailEdit.setText("unknown@example.com");
        activity.submitButton.performClick();
        TestSupport.idle();
        // The server's error text is shown as is, and the hint stays hidden.
        assertEquals("Could not find user with email unknown@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.hintText.getVisibility());

        activity.emailEdit.setText("rider@example.com");
        activity.submitButton.performClick();
        TestSupport.idle();
        // On success the hint names the address and the submit button is hidden.
        assertEquals(View.VISIBLE, activity.hintText.getVisibility());
        assertTrue(activity.hintText.getText().toString().contains("rider@example.com"));
        assertEquals(View.GONE, activity.submitButton.getVisibility());
    }

    private void pointApiAt(String platform) {
        RidingApplication.getInstance().getSharedPreferences("riding_config", 0).edit()
                .putString("riding_api_" + platform, "http://localhost:" + server.getAddress().getPort()).commit();
    }

    @Test
    public void qqLoginSavesTheQqProfile() throws Exception {
        // The served profile has figureurl_qq_2 empty, and the test expects figureurl_qq_1 to
        // become the profile url.
        server = TestSupport.jsonServer("/user/get_user_info",
                "{\"nickname\":\"QQ骑友\",\"figureurl_qq_1\":\"http://a/1.png\",\"figureurl_qq_2\":\"\"}");
        pointApiAt("qq");
        final LoginActivity activity = start();
        activity.findViewById(R.id.sso_login_qq).performClick();
        // Waits until the activity finishes, since the profile arrives through the local server
        // and a single idle may not be enough.
        TestSupport.idleUntil(() -> activity.isFinishing());
        RiderUser user = AVUser.getCurrentUser(RiderUser.class);
        assertEquals("QQ骑友", user.getNickname());
        assertEquals("http://a/1.png", user.getProfileUrl());
        assertEquals(1, events.count);
    }

    @Test
    public void weiboLoginSavesTheWeiboProfileAndTheSameAccountComesBack() throws Exception {
        server = TestSupport.jsonServer("/2/users/show.json",
                "{\"screen_name\":\"微博骑友\",\"avatar_large\":\"http://a/w.png\"}");
        pointApiAt("weibo");
        final LoginActivity activity = start();
        activity.findViewById(R.id.sso_login_weibo).performClick();
        TestSupport.idleUntil(() -> activity.isFinishing());
        // Weibo login shows its own success toast.
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        RiderUser user = AVUser.getCurrentUser(RiderUser.class);
        assertEquals("微博骑友", user.getNickname());
        assertEquals("http://a/w.png", user.getProfileUrl());
        String id = user.getObjectId();

        // Logging in again with the same Weibo profile must reuse the account, so the objectId
        // matches.
        AVUser.logOut();
        final LoginActivity again = start();
        again.findViewById(R.id.sso_login_weibo).performClick();
        TestSupport.idleUntil(() -> again.isFinishing());
        assertEquals(id, AVUser.getCurrentUser().getObjectId());
    }

    @Test
    public void aFailedProfileRequestOnlyHidesLoading() throws Exception {
        // Only /elsewhere is served, so no profile is found at the QQ path. The test waits for the
        // progress dialog to exist and be hidden, and the activity must stay open.
        server = TestSupport.jsonServer("/elsewhere", "{}");
        pointApiAt("qq");
        LoginActivity activity = start();
        activity.findViewById(R.id.sso_login_qq).performClick();
        TestSupport.idleUntil(() -> activity.progressDialog != null && !activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipLoginSetsTheFlagAndLeaves() {
        LoginActivity activity = start();
        // The flag starts false, and the menu item sets it and closes the screen.
        assertFalse(RidingApplication.getInstance().isSkipLogin());
        shadowOf(activity).clickMenuItem(R.id.action_skip_login);
        assertTrue(RidingApplication.getInstance().isSkipLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginPromptOpensLogin() {
        // ForgetPasswordActivity offers showLoginDialog, and the dialog's positive button starts
        // LoginActivity.
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        activity.showLoginDialog();
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
