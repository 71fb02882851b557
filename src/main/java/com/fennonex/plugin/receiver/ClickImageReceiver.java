/*
 * Handles a tap on a game push notification and picks one of three cases by the extras present: a
 * save path installs a finished APK, an AppBean is a fresh ad click, and a re-download URL resumes
 * a stored task. A fresh click reports itself to the server, then either opens a link or reports a
 * download and queues the APK through the download table and DownloadManager. NetStateReceiver
 * calls reDownload, so the Wi-Fi gate and retry limit apply on both paths.
 */
package com.fennonex.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fennonex.plugin.NoticeUtils;
import com.fennonex.plugin.bean.AppBean;
import com.fennonex.plugin.db.DBDownload;
import com.fennonex.plugin.network.download.DownloadFileBean;
import com.fennonex.plugin.network.download.DownloadManager;
import com.fennonex.plugin.network.protocols.ProtocolAddCrackGamePushCount;
import com.fennonex.plugin.utils.Logger;
import com.fennonex.plugin.utils.NetworkUtils;
import com.fennonex.plugin.utils.StatusBarUtils;

import java.io.File;
import java.util.List;

/**
 * 点击通知受到该广播，进行下载
 */
public class ClickImageReceiver extends BroadcastReceiver {

    public static final String DATA = "data";
    public static final String SAVE_PATH = "save_path";
    public static final String RE_DOWNLOAD = "re_download";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i("ClickImageReceiver------------------------------------");
        StatusBarUtils.collapseStatusBar(context);

        String action = intent.getAction();
        // Only intents whose action is this class's fully qualified name are handled; any other
        // action is ignored.
        if (action.equals(ClickImageReceiver.class.getName())) {
            AppBean appBean = intent.getParcelableExtra(DATA);
            String savePath = intent.getStringExtra(SAVE_PATH);
            String reDownloadUrl = intent.getStringExtra(RE_DOWNLOAD);

            // 添加完成后点击安装
            if (!TextUtils.isEmpty(savePath)) {
                installApp(context, savePath);
            }
            // 初始添加
            else if (appBean != null) {

                //将游戏点击数据告知服务器
                addCrackGamePushCount(context, appBean.pushId);

                // 1：需要下载的应用
                // 2：链接
                if (AppBean.TYPE_LINK.equals(appBean.resourceType)) {
                    try {
                        // resourceTitle holds the link itself and is parsed as an intent URI;
                        // clearing the component and selector leaves the intent to be resolved
                        // implicitly, and NEW_TASK is needed because a receiver context has no
                        // activity task.
                        Intent linkIntent = Intent.parseUri(appBean.resourceTitle, Intent.URI_INTENT_SCHEME);
                        linkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        linkIntent.setComponent(null);
                        linkIntent.setSelector(null);
                        linkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(linkIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //将游戏下载数据告知服务器
                    addDownloadPushCount(context, appBean.pushId);

                    // 判断数据库，添加下载任务
                    DownloadFileBean downloadFileBean = DBDownload.hasDownloadByUrl(context, appBean.downloadUrl);
                    // State 5 is handled like a finished download: install if the file still
                    // exists, otherwise delete the row and fall through to queue this same bean
                    // again.
                    if (downloadFileBean.state == DownloadFileBean.STATE_DOWNLOADED || downloadFileBean.state == 5) {
                        File file = new File(downloadFileBean.savePath);
                        if (file.exists()) {
                            installApp(context, downloadFileBean.savePath);
                            return;
                        } else {
                            DBDownload.deleteDownload(context, appBean.downloadUrl);
                        }
                    } else {
                        if (TextUtils.isEmpty(downloadFileBean.url)) {
                            downloadFileBean.url = appBean.downloadUrl;
                            downloadFileBean.iconUrl = appBean.icon;
                            downloadFileBean.pkgName = appBean.packageName;
                            // Title and version id form the file name, e.g. title Foo with version
                            // 12 gives Foo_12, so each version gets its own path.
                            downloadFileBean.apkName = appBean.packageTitle + "_" + appBean.versionId;
                            downloadFileBean.savePath = DownloadManager.getDownloadPath(context, downloadFileBean.apkName);
                            downloadFileBean.currentBytes = 0L;
                            downloadFileBean.totalBytes = appBean.downloadSize;
                            downloadFileBean.pushId = appBean.pushId;
                            DBDownload.insertDownload(context, downloadFileBean);
                        }
                        // 他应用下载的，不允许再下载
                        else {
                            if (!context.getPackageName().equals(downloadFileBean.downFrom)) {
                                return;
                            }
                        }
                    }
                    // The save path is rebuilt from apkName on every route reaching here,
                    // including existing rows, so stored rows follow whatever getDownloadPath
                    // returns now.
                    downloadFileBean.savePath = DownloadManager.getDownloadPath(context, downloadFileBean.apkName);
                    // A user click resets the counter, giving three fresh attempts in
                    // addDownloadTaskAll.
                    downloadFileBean.tryCount = 0;
                    addDownloadTaskAll(context, downloadFileBean);
                }

            }
            // 手动下载后，进行下载
            else if (!TextUtils.isEmpty(reDownloadUrl)) {
                DownloadFileBean downloadFileBean = DBDownload.hasDownloadByUrl(context, reDownloadUrl);
                downloadFileBean.savePath = DownloadManager.getDownloadPath(context, downloadFileBean.apkName);
                addDownloadTaskAll(context, downloadFileBean);
            }
        }
    }

    /**
     * Queues only on Wi-Fi and only while tryCount is below 3, e.g. tryCount 2 queues and 3 does
     * nothing; off Wi-Fi the state change is written back to the table instead.
     */
    public static void addDownloadTaskAll(Context context, DownloadFileBean downloadFileBean) {
        if (NetworkUtils.isWifiActive(context)) {
            // 最多只尝试下载3次
            if (3 > downloadFileBean.tryCount) {
                DownloadManager.getInst(context).addDownloadTaskAll(downloadFileBean);
            }
        } else {
            // 非wifi时标记为等待状态
            downloadFileBean.state = 4;
            DBDownload.updateDownload(context, downloadFileBean);
        }
    }

    /**
     * tryCount is not reset here, so rows that already used three attempts stay idle.
     */
    public static void reDownload(Context context) {
        List<DownloadFileBean> downloadFileBeans = DBDownload.getDownloadListByPauseThisPkg(context);
        for (DownloadFileBean downloadFileBean : downloadFileBeans) {
            addDownloadTaskAll(context, downloadFileBean);
        }
    }

    /**
     * 自动安装
     * @param context
     * @param savePath
     */
    public static void installApp(Context context, String savePath) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The file URI with the APK MIME type lets the system package installer handle the
            // view intent; a failure to start it is only printed.
            i.setDataAndType(Uri.fromFile(new File(savePath)), "application/vnd.android.package-archive");
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addCrackGamePushCount(final Context context, String pushId) {
        // No listener is given, so the outcome of the request is never examined.
        NoticeUtils.cancel(context);
        new ProtocolAddCrackGamePushCount(context, null)
                .setAction(ProtocolAddCrackGamePushCount.CLICK_AMOUNT_ADD_ONE)
                .setResId(pushId)
                .postRequest();
    }

    private void addDownloadPushCount(final Context context, String pushId) {
        new ProtocolAddCrackGamePushCount(context, null)
                .setAction(ProtocolAddCrackGamePushCount.DOWNLOAD_AMOUNT_ADD_ONE)
                .setResId(pushId)
                .postRequest();
    }

}
