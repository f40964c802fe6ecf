/*
 * Builds the about screen: it shows the app version and wires the update row, email, weibo, wechat
 * and QQ group views to listener objects, each given this activity. The package-private methods
 * below hold the actions behind those views. They check for updates through the Umeng update
 * agent, send a feedback email through a chooser, show confirmation dialogs, send a ShareSDK
 * follow request, launch external apps by explicit component, and copy an id string to the
 * clipboard. The external launches and the email chooser catch any exception from startActivity
 * and show a toast, so a missing app ends in a message rather than an uncaught exception.
 */
package com.caldalor.riding.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.util.AppUtils;

public class AboutActivity extends BaseActivity {

	AboutHandler handler = new AboutHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setupToolbar();

		TextView versionText = (TextView) findViewById(R.id.version_name);
		String appVersion = RidingApplication.getInstance().getVersionName();
		// The version name is shown with a "V" prefix, so a version name of 2.1 is displayed as
		// V2.1.
		versionText.setText("V" + appVersion);

		findViewById(R.id.update_layout).setOnClickListener(
				new CheckUpdateClickListener(this));
		findViewById(R.id.email).setOnClickListener(
				new AboutEmailClickListener(this));
		findViewById(R.id.weibo).setOnClickListener(
				new AboutWeiboClickListener(this));
		findViewById(R.id.wechat).setOnClickListener(
				new AboutWeixinClickListener(this));
		findViewById(R.id.qq_qun).setOnClickListener(
				new AboutQqClickListener(this));
	}

	// check for a new version through the Umeng update SDK
	void checkUpdate() {
		// Both flags are set before update() starts the check. Updates are checked on any network,
		// not only Wi-Fi, and the agent's own popup is turned off, which leaves the response to
		// AboutUpdateListener, registered just before the call.
		com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
		com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(false);
		com.umeng.update.UmengUpdateAgent.setUpdateListener(new AboutUpdateListener(this));
		com.umeng.update.UmengUpdateAgent.update(this);
	}

	void showQqDialog() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.info_qq_dialogText)
				.setPositiveButton(R.string.info_qq_dialogYes,
						new AboutQqConfirmListener(this))
				.setNegativeButton(R.string.info_qq_dialogNo,
						new AboutCancelListener(this)).show();
	}

	void openQq() {
		try {
			Intent intent = new Intent();
			// An explicit component with the MAIN action and LAUNCHER category opens the other app
			// at its launcher screen. If that package is not installed, startActivity throws and
			// the catch shows the install toast instead.
			ComponentName cmp = new ComponentName("com.tencent.mobileqq",
					"com.tencent.mobileqq.activity.SplashActivity");
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			startActivity(intent);
		} catch (Exception ex) {
			AppUtils.showToast(this, R.string.please_install_qq);
		}
	}

	void showWeiboDialog() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.info_sinaweibo_dialogText)
				.setPositiveButton(R.string.info_sinaweibo_dialogYes,
						new AboutWeiboConfirmListener(this))
				.setNegativeButton(R.string.info_sinaweibo_dialogNo,
						new AboutDismissListener(this)).show();
	}

	void sendFeedbackEmail() {
		try {
			// The chooser lists every app that handles ACTION_SEND. The subject is fixed and the
			// body carries the current version name; if nothing can handle it, the catch shows a
			// toast.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("plain/text");
			intent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "feedback@mail.example" });
			intent.putExtra(Intent.EXTRA_SUBJECT, "骑行控Android客户端反馈");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					"应用版本："
							+ RidingApplication.getInstance().getVersionName());
			startActivity(Intent.createChooser(intent, "发送邮件"));
		} catch (Exception e) {
			AppUtils.showToast(this, R.string.please_install_email);
		}
	}

	void followWeibo() {
		// initSDK has to run before getPlatform. The follow result is reported asynchronously to
		// ShareActionListener rather than returned here.
		ShareSDK.initSDK(this);
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.setPlatformActionListener(new ShareActionListener(this));
		weibo.followFriend("骑行控");
	}

	void openWeixin() {
		try {
			// Follows the same launch pattern as openQq with a different package, and a failure
			// shows the matching install toast.
			Intent intent = new Intent();
			ComponentName cmp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.LauncherUI");
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			startActivity(intent);
		} catch (Exception ex) {
			AppUtils.showToast(this, R.string.please_install_weixin);
		}
	}

	void showWeixinDialog() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.info_tencent_mm_dialogText)
				.setPositiveButton(R.string.info_tencent_mm_dialogYes,
						new AboutWeixinConfirmListener(this))
				.setNegativeButton(R.string.info_tencent_mm_dialogNo,
						new AboutNoopClickListener(this)).show();
	}

	void copyWeixinId() {
		String weixinName = this.getString(R.string.weixin_count);
		ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// The id comes from a string resource and is placed on the clipboard as plain text with a
		// null label, replacing the current primary clip.
		clipboardManager.setPrimaryClip(ClipData.newPlainText(null, weixinName));
	}
}
