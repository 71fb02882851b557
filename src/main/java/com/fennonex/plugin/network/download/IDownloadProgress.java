/*
 * Download listener, called by DownloadManager on the main thread: wait, start, progress
 * (repeated), then end or failed, with the same bean each time. DownloadManager never calls paused
 * or canceled.
 */
package com.fennonex.plugin.network.download;

/**
 * 下载进度回调, 在主线程执行
 */
public interface IDownloadProgress {

	void onDownloadWait(DownloadFileBean bean);

	void onDownloadStart(DownloadFileBean bean);

	void onDownloadProgress(DownloadFileBean bean);

	void onDownloadPaused(DownloadFileBean bean);

	void onDownloadEnd(DownloadFileBean bean);

	void onDownloadFailed(DownloadFileBean bean, String errMsg);

	void onDownloadCanceled(DownloadFileBean bean);
}
