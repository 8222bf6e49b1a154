package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Umeng's update SDK (UmengUpdateAgent), whose update server cannot be had, so it does the
 * check itself: it compares the installed app's versionCode (PackageManager) with the newest version
 * published to it. None is published unless a caller publishes one with publish(versionCode, versionName)
 * (the hook for tests; publish(0, null) withdraws it). After the call returns (posted to the main looper)
 * the last listener set is told 0 with an UpdateResponse when the published version is newer, else 1.
 */
public class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;
    private static int publishedVersionCode;
    private static String publishedVersionName;

    // Test hook: publishes a version to the stand-in update server
    public static void publish(int versionCode, String versionName) {
        publishedVersionCode = versionCode;
        publishedVersionName = versionName;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    // the stand-in neither pops up by itself nor waits for Wi-Fi
    public static void setUpdateAutoPopup(boolean popup) {
    }

    public static void setUpdateOnlyWifi(boolean wifiOnly) {
    }

    public static void update(Context context) {
        check(context);
    }

    public static void forceUpdate(Context context) {
        check(context);
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本：" + response.version)
                .setPositiveButton("立即更新", null)
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static void check(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int status;
                UpdateResponse response = null;
                if (publishedVersionCode > installedVersionCode(context)) {
                    status = 0;
                    response = new UpdateResponse(publishedVersionName);
                } else {
                    status = 1;
                }
                if (updateListener != null) {
                    updateListener.onUpdateReturned(status, response);
                }
            }
        });
    }

    private static int installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
