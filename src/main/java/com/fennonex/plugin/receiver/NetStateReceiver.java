/*
 * Resumes stored plugin downloads through ClickImageReceiver.reDownload on any network broadcast
 * that arrives while Wi-Fi is active; any exception is swallowed, so a failure ends quietly.
 */
package com.fennonex.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennonex.plugin.utils.NetworkUtils;

/**
 * 联网状态变化监听器
 */
public class NetStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            boolean isWifiActive = NetworkUtils.isWifiActive(context);
            // 切换到wifi后，重新联网下载
            if (isWifiActive) {
                ClickImageReceiver.reDownload(context);
            }
        } catch (Exception e) {
        }
    }
}
