/*
 * Static helpers that each build an explicit Intent for one screen, put in the extras that screen
 * reads, and start it from the given context. The extra keys are string literals that must match
 * what the target activities read, so renaming one here cuts the value off from the receiving
 * screen without any compile error.
 */
package com.jalvebex.bbx.utils;

import android.content.Context;
import android.content.Intent;

import com.jalvebex.bbx.activity.AccredirLognActivity;
import com.jalvebex.bbx.activity.CashActivity;
import com.jalvebex.bbx.activity.EwmwindowActivity;
import com.jalvebex.bbx.activity.InviteFriendsActivity;
import com.jalvebex.bbx.activity.PhotoViewActivity;
import com.jalvebex.bbx.activity.PopupwindowActivity;
import com.jalvebex.bbx.activity.ProtocolUsActivity;
import com.jalvebex.bbx.activity.RecordActivity;
import com.jalvebex.bbx.activity.ShareFriendsActivity;
import com.jalvebex.bbx.activity.SignaActivity;

/**
 * 页面跳转：每个方法打开一个页面，并带上该页面读取的参数。
 */
public class RouterUtils {

    /**
     * 用户协议
     */
    public static void openProtocolUsActivity(Context context) {
        Intent intent = new Intent(context, ProtocolUsActivity.class);
        // The agreement and privacy openers differ only in this extra, 0 here and 1 in
        // openPrivacyUsActivity, so ProtocolUsActivity must tell them apart by type.
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    /**
     * 隐私政策
     */
    public static void openPrivacyUsActivity(Context context) {
        Intent intent = new Intent(context, ProtocolUsActivity.class);
        // Same screen as openProtocolUsActivity; type 1 is what marks this call as the privacy
        // policy.
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * 个性签名
     */
    public static void openSignaActivity(Context context) {
        context.startActivity(new Intent(context, SignaActivity.class));
    }

    /**
     * 看大图；imageMode 1 为网络地址，2 为本地文件
     */
    public static void openPhotoViewActivity(Context context, String[] urls, int currentPosition, int imageMode) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        // urls goes in as a String array extra, and currentPosition as an int next to it.
        intent.putExtra("urls", urls);
        intent.putExtra("currentPosition", currentPosition);
        // imageMode travels under the key anInt, not imageMode, so the receiver must read that key
        // to get 1 or 2.
        intent.putExtra("anInt", imageMode);
        context.startActivity(intent);
    }

    /**
     * 提现记录
     */
    public static void openRecordActivity(Context context) {
        context.startActivity(new Intent(context, RecordActivity.class));
    }

    /**
     * 提现；gold 为金币数，money 为可提现金额
     */
    public static void openCashActivity(Context context, String gold, String money) {
        Intent intent = new Intent(context, CashActivity.class);
        // gold goes under the key name and money under myGlodMoney; CashActivity sees these keys,
        // not the parameter names.
        intent.putExtra("name", gold);
        intent.putExtra("myGlodMoney", money);
        context.startActivity(intent);
    }

    /**
     * 二维码分享
     */
    public static void openEwmwindowActivity(Context context) {
        context.startActivity(new Intent(context, EwmwindowActivity.class));
    }

    /**
     * 微信登录
     */
    public static void openAccredirLognActivity(Context context) {
        context.startActivity(new Intent(context, AccredirLognActivity.class));
    }

    /**
     * 填写邀请码
     */
    public static void openInviteFriendsActivity(Context context, String hasOpen) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        // hasOpen is passed on as a String, exactly as given.
        intent.putExtra("hasOpen", hasOpen);
        context.startActivity(intent);
    }

    /**
     * 邀请好友
     */
    public static void openShareFriendsActivity(Context context) {
        context.startActivity(new Intent(context, ShareFriendsActivity.class));
    }

    /**
     * 兑换成功弹窗；number 为所得金币
     */
    public static void openPopupwindowActivity(Context context, String number, String hasOpen) {
        Intent intent = new Intent(context, PopupwindowActivity.class);
        // Both values are String extras, and hasOpen uses the same key that
        // openInviteFriendsActivity uses.
        intent.putExtra("number", number);
        intent.putExtra("hasOpen", hasOpen);
        context.startActivity(intent);
    }
}
