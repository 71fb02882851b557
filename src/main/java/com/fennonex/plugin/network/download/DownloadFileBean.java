/*
 * Mutable record of one download task. DownloadManager changes it in place on both its worker
 * thread and the main thread, and writes it to the download table through DBDownload.
 */
package com.fennonex.plugin.network.download;

import android.graphics.Bitmap;

/**
 * 一个下载任务, 对应下载表的一行
 */
public class DownloadFileBean {

	/**
	 * DOWNLOADING is set when a task is queued, FAILED after an exception, and DOWNLOADED after
	 * the file is fully written.
	 */
	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_FAILED = 2;
	/** 3 下载完成, 4 等待wifi, 5 已安装 */
	public static final int STATE_DOWNLOADED = 3;

	public String url;
	public String iconUrl;
	public String pkgName;
	public String apkName;
	public String savePath;
	public long currentBytes;
	public long totalBytes;
	public long startTime;
	public String downFrom;
	public long completeTime;
	public int state;
	public String pushId;
	public int tryCount;
	public Bitmap bitmap;
}
