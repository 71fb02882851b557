/*
 * Process-wide downloader for install packages. addDownloadTaskAll claims the URL, marks the bean
 * as downloading in the table, notifies listeners, and then streams the file on a new thread.
 * Progress is posted to the main looper at most every 500 ms. Completion or failure releases the
 * URL, sets the state, updates the table and notifies listeners, all on the main thread.
 * updateDownload separately reassigns table rows whose originating app is no longer installed.
 */
package com.fennonex.plugin.network.download;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.fennonex.plugin.db.DBDownload;
import com.fennonex.plugin.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载游戏安装包: 每个地址同时只下载一次, 进度在主线程回调, 下载表随之更新
 */
public class DownloadManager {

	/**
	 * Minimum number of milliseconds between progress posts, so a 3 s download posts at most about
	 * six progress updates.
	 */
	private static final long PROGRESS_INTERVAL = 500;

	private static DownloadManager mInst;

	private Context mContext;
	private Handler mHandler;
	private List<IDownloadProgress> mProgressList = new CopyOnWriteArrayList<IDownloadProgress>();
	/**
	 * URLs with a download in flight. They are added on the caller's thread and removed on the
	 * main thread when the download ends.
	 */
	private Set<String> mRunningUrls = Collections.synchronizedSet(new HashSet<String>());

	private DownloadManager(Context context) {
		mContext = context.getApplicationContext();
		mHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * The first caller's context is turned into the application context; contexts passed by later
	 * callers are ignored.
	 */
	public static synchronized DownloadManager getInst(Context context) {
		if (mInst == null) {
			mInst = new DownloadManager(context);
		}
		return mInst;
	}

	public void addIDownloadProgress(IDownloadProgress progress) {
		// The contains check stops a listener that is added twice from getting every callback
		// twice.
		if (!mProgressList.contains(progress)) {
			mProgressList.add(progress);
		}
	}

	public void addDownloadTaskAll(final DownloadFileBean bean) {
		// Set.add returns false when the URL is already running, so a duplicate request returns
		// without touching the bean or the table.
		if (!mRunningUrls.add(bean.url)) {
			return;
		}
		// The table update and onDownloadWait run on the caller's thread, before the worker thread
		// starts.
		bean.state = DownloadFileBean.STATE_DOWNLOADING;
		DBDownload.updateDownload(mContext, bean);
		for (IDownloadProgress progress : mProgressList) {
			progress.onDownloadWait(bean);
		}
		new Thread() {
			@Override
			public void run() {
				download(bean);
			}
		}.start();
	}

	private void download(final DownloadFileBean bean) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(bean.url).openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(30 * 1000);
			InputStream in = conn.getInputStream();
			// A length of -1 (unknown) leaves any totalBytes already on the bean in place until
			// the download ends.
			long length = conn.getContentLengthLong();
			if (length > 0) {
				bean.totalBytes = length;
			}
			bean.currentBytes = 0;
			// Start is posted only after the server has answered with a body stream.
			post(new Runnable() {
				@Override
				public void run() {
					for (IDownloadProgress progress : mProgressList) {
						progress.onDownloadStart(bean);
					}
				}
			});
			File file = new File(bean.savePath);
			// Creates the download folder if it is missing; if the folder cannot be created,
			// FileOutputStream throws and the task ends as failed.
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int len;
				long lastTime = System.currentTimeMillis();
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					bean.currentBytes += len;
					// Posts run at most once per interval after lastTime. With lastTime at 0,
					// reads at 200 ms and 600 ms post only at 600 ms, and lastTime becomes 600.
					// The posted runnables read the shared bean's values at the time they run, not
					// a snapshot.
					if (System.currentTimeMillis() - lastTime >= PROGRESS_INTERVAL) {
						lastTime = System.currentTimeMillis();
						post(new Runnable() {
							@Override
							public void run() {
								for (IDownloadProgress progress : mProgressList) {
									progress.onDownloadProgress(bean);
								}
							}
						});
					}
				}
			} finally {
				out.close();
				in.close();
				conn.disconnect();
			}
			// totalBytes takes the number of bytes actually written, so a missing or wrong
			// Content-Length still ends with current equal to total.
			bean.totalBytes = bean.currentBytes;
			bean.completeTime = System.currentTimeMillis();
			post(new Runnable() {
				@Override
				public void run() {
					// Releasing the URL lets the same URL be queued again, for example to retry
					// after a failure.
					mRunningUrls.remove(bean.url);
					bean.state = DownloadFileBean.STATE_DOWNLOADED;
					DBDownload.updateDownload(mContext, bean);
					for (IDownloadProgress progress : mProgressList) {
						progress.onDownloadEnd(bean);
					}
				}
			});
		} catch (final Exception e) {
			Logger.i("download failed:" + bean.url + " " + e);
			post(new Runnable() {
				@Override
				public void run() {
					mRunningUrls.remove(bean.url);
					bean.state = DownloadFileBean.STATE_FAILED;
					// tryCount counts failures only and is saved with the row.
					bean.tryCount++;
					DBDownload.updateDownload(mContext, bean);
					for (IDownloadProgress progress : mProgressList) {
						progress.onDownloadFailed(bean, String.valueOf(e));
					}
				}
			});
		}
	}

	private void post(Runnable runnable) {
		mHandler.post(runnable);
	}

	/**
	 * @return 安装包在外部存储下载目录中的路径
	 */
	public static String getDownloadPath(Context context, String apkName) {
		// For apkName "game" this gives the public Downloads folder plus "game.apk".
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		return new File(dir, apkName + ".apk").getAbsolutePath();
	}

	/**
	 * 接管共享数据库里已卸载的应用未完成的下载: 标记为等待wifi, 并记为本应用发起
	 */
	public static void updateDownload(Context context) {
		// getPackageInfo throws NameNotFoundException when the app named in downFrom is not
		// installed, and only then are that app's rows updated. Several rows with the same
		// downFrom repeat the same two updates.
		for (DownloadFileBean bean : DBDownload.getDownloadFileBeanList(context)) {
			try {
				context.getPackageManager().getPackageInfo(bean.downFrom, 0);
			} catch (NameNotFoundException e) {
				Logger.i("updateDownload:" + bean.downFrom);
				DBDownload.updateDownloadStatusByFrom(context, bean.downFrom);
				DBDownload.updateDownloadFrom(context, bean.downFrom);
			}
		}
	}
}
