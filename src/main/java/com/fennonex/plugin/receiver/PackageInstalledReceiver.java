/*
 * On an added package, looks up the download row by package name and, if the plugin downloaded it
 * and its state is not 5, updates its stored status and launches the app. Removal is recognised
 * but does nothing.
 */
package com.fennonex.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fennonex.plugin.db.DBDownload;
import com.fennonex.plugin.network.download.DownloadFileBean;
import com.fennonex.plugin.utils.Logger;

/**
 * 应用安装监听器
 * 广告游戏安装后自动打开
 */
public class PackageInstalledReceiver extends BroadcastReceiver {
    public PackageInstalledReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i("onReceive==----------------------------");

        String action = intent.getAction();
        try {
            Uri uri = intent.getData();
            // Package broadcasts carry a URI of the form package:name, so the scheme-specific part
            // is the package name; a missing URI throws and is caught below.
            String pkgName = uri.getSchemeSpecificPart();

            // 移除应用，不做处理
            if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {

            }
            // 添加应用，更改状态并打开
            else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                DownloadFileBean downloadFileBean = DBDownload.hasDownloadByPkg(context, pkgName);
                // An empty url means no download row exists, so packages the plugin did not
                // download are ignored.
                if (!TextUtils.isEmpty(downloadFileBean.url)) {
                    if (5 != downloadFileBean.state) {
                        DBDownload.updateDownloadStatusByPkg(context, pkgName);
                        openApp(context, pkgName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 应用安装后，自动打开
     * @param context
     * @param pkgName
     * @return 是否已打开
     */
    public static boolean openApp(Context context, String pkgName) {
        // Returns false when the package has no launch intent, in which case nothing is started.
        boolean hasOpen = false;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent != null) {
            hasOpen = true;
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return hasOpen;
    }
}
