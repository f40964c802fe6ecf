/*
 * Shows a screen-wide dialog anchored to the bottom, with a grid of share targets, and posts the
 * screenshot image to the chosen platform through ShareSDK. The image path comes from the
 * arguments set in newInstance. A tap goes through ShareItemClickListener to one of the shareTo
 * methods, each of which registers this fragment as the platform's result listener. onCancel,
 * onComplete and onError turn results into handler messages with codes 1, 2 and 3, and
 * ShareResultHandler shows the matching toast on the main thread.
 */
package com.caldalor.riding.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.caldalor.riding.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialogFragment extends DialogFragment implements
        PlatformActionListener {

    private GridView gridView;

    private ShareResultHandler handler;

    /**
     * Use this factory: onActivityCreated reads the image path back from the "path" argument, and
     * fragment arguments survive recreation by the system.
     */
    public static ShareDialogFragment newInstance(String imagePath) {
        ShareDialogFragment fragment = new ShareDialogFragment();

        Bundle args = new Bundle();
        args.putString("path", imagePath);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // The dialog already exists here because DialogFragment calls onCreateDialog before
        // onActivityCreated. The same order ensures gridView is set before it is used below.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ActionDialog;

        ShareSDK.initSDK(getActivity());

        // The handler is created on the main thread, so its messages are handled there even if
        // ShareSDK calls back from another thread.
        handler = new ShareResultHandler(getActivity());

        String imagePath = getArguments().getString("path");
        List<ShareItem> shareItems = new ArrayList();
        // These type numbers must match the switch in ShareItemClickListener; for example, 5 calls
        // shareToWechat. The list order sets the grid order.
        shareItems.add(new ShareItem(this, 1, "新浪微博",
                R.drawable.share_sina));

        shareItems.add(new ShareItem(this, 3, "QQ空间",
                R.drawable.share_qzone));
        shareItems
                .add(new ShareItem(this, 4, "QQ", R.drawable.share_qq));
        shareItems.add(new ShareItem(this, 5, "微信",
                R.drawable.share_weixin));
        shareItems.add(new ShareItem(this, 6, "朋友圈",
                R.drawable.share_pengyou));

        ShareAdapter adapter = new ShareAdapter(getActivity(), shareItems);

        gridView.setAdapter(adapter);

        // The listener keeps the path, so every share method gets the same screenshot file.
        gridView.setOnItemClickListener(new ShareItemClickListener(this, imagePath));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // 在这里添加取消后的代码
        Message message = new Message();
        // Codes 1, 2 and 3 are the contract with ShareResultHandler for cancel, success and error.
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void onComplete(Platform platform, int action,
            HashMap<String, Object> hashMap) {
        // 在这里添加分享完成后的代码
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because setContentView attaches it to the dialog.
        View customView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_share, null);
        gridView = (GridView) customView.findViewById(R.id.dialog_share_layout_grid);

        Dialog dialog = new Dialog(getActivity(), R.style.ActionDialogStyle);

        dialog.setContentView(customView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The full display width plus bottom gravity makes the dialog a sheet along the bottom
        // edge.
        lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(lp);

        // A tap outside cancels the dialog; the grid listener dismisses it when a choice is made.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // 在这里添加分享失败后的代码
        Message message = new Message();
        message.what = 3;
        // The throwable travels in obj because ShareResultHandler picks its text by exception type
        // and message.
        message.obj = throwable;
        handler.sendMessage(message);
    }

    final void shareToSinaWeibo(String imagePath) {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.imagePath = imagePath;

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Registering this fragment routes the outcome to onComplete, onError or onCancel.
        weibo.setPlatformActionListener(this);
        weibo.share(sp);
    }

    final void shareToTencentWeibo(String imagePath) {
        TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
        sp.imagePath = imagePath;

        Platform weibo = ShareSDK.getPlatform(TencentWeibo.NAME);
        weibo.setPlatformActionListener(this);
        weibo.share(sp);
    }

    final void shareToQZone(String imagePath) {
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.imagePath = imagePath;

        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    final void shareToQQ(String imagePath) {
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.imagePath = imagePath;

        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    final void shareToWechat(String imagePath) {
        Wechat.ShareParams sp = new Wechat.ShareParams();

        // The two WeChat targets also set an explicit image share type; the other platforms set
        // only the image path.
        sp.shareType = Platform.SHARE_IMAGE;
        sp.imagePath = imagePath;

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    final void shareToWechatMoments(String imagePath) {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();

        sp.shareType = Platform.SHARE_IMAGE;
        sp.imagePath = imagePath;

        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }
}
