/*
 * Turns download state callbacks into status bar notifications, one per download. One shared
 * instance registers itself with DownloadManager when first created and receives wait, start,
 * progress, end and failure events for every download. Each event takes a notification id from
 * pushId, falling back to the bean's hash code, and passes texts and byte counts to notice. When
 * the platform's notification template layout and its views can be found, notice keeps one
 * reusable notification per url and updates its RemoteViews. Otherwise it builds a new
 * notification with Notification.Builder each time.
 */
package com.fennonex.plugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.fennonex.plugin.network.download.DownloadFileBean;
import com.fennonex.plugin.network.download.DownloadManager;
import com.fennonex.plugin.network.download.IDownloadProgress;
import com.fennonex.plugin.receiver.ClickImageReceiver;
import com.fennonex.plugin.utils.Logger;
import com.fennonex.plugin.utils.MD5Util;
import com.fennonex.plugin.utils.PictureAsyncTask;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadGameNotification implements IDownloadProgress {

	private static DownloadGameNotification mIns;
	private Context mContext;
	/**
	 * Custom-layout notifications keyed by download url, so progress updates change the same
	 * views. Entries are removed when a download ends or fails.
	 */
	private ConcurrentHashMap<String, Notification> mNotificationMap;

	/**
	 * notification_template_base
	 */
	private int layoutId;
	/**
	 * icon
	 */
	private int icon;
	/**
	 * title
	 */
	private int title;
	/**
	 * text
	 */
	private int text;
	/**
	 * progress
	 */
	private int progress;

	private DownloadGameNotification(Context context) {
		mContext = context;
		mNotificationMap = new ConcurrentHashMap<String, Notification>();
		DownloadManager.getInst(mContext).addIDownloadProgress(this);
		try {
			// getIdentifier returns 0 for a name it cannot find. notice checks all five ids and
			// uses the builder path if any of them is 0.
			layoutId = Resources.getSystem().getIdentifier("notification_template_base", "layout", "android");
			icon = Resources.getSystem().getIdentifier("icon", "id", "android");
			title = Resources.getSystem().getIdentifier("title", "id", "android");
			text = Resources.getSystem().getIdentifier("text", "id", "android");
			progress = Resources.getSystem().getIdentifier("progress", "id", "android");
		} catch (Exception e) {
		}
	}

	/**
	 * The context from the first call is kept for the life of the process; later calls ignore
	 * their argument.
	 */
	public static DownloadGameNotification getIns(Context context) {
		Logger.i("DownloadGameNotification:" + "getIns");
		synchronized (DownloadGameNotification.class) {
			if (mIns == null) {
				mIns = new DownloadGameNotification(context);
			}
		}
		return mIns;
	}

	@Override
	public void onDownloadWait(final DownloadFileBean bean) {
		onDownloadProgress(bean);
		// The icon is cached in a file named from the MD5 of its url.
		File file = NoticeUtils.getIconPath(mContext, MD5Util.string2MD5(bean.iconUrl));
		NoticeUtils.getPicture(bean.iconUrl, file.getAbsolutePath(), new PictureAsyncTask.OnPictureAction() {
			public void onLoadBitmap(Bitmap bm) {
				bean.bitmap = bm;
				// 图标晚于下载结束到达时, 不再覆盖完成或失败的通知
				if (bean.state == DownloadFileBean.STATE_DOWNLOADING) {
					onDownloadProgress(bean);
				}
			}
		});
		// pushId sets the id when it parses as an int, so "42" gives 42, while null or non-numeric
		// values keep the hash code. Every callback repeats this so notify and cancel reach the
		// same notification.
		int noticeId = bean.hashCode();
		try {
			noticeId = Integer.parseInt(bean.pushId);
		} catch (Exception e) {
		}
		cancel(noticeId);
	}

	@Override
	public void onDownloadStart(final DownloadFileBean bean) {
		onDownloadProgress(bean);
	}

	@Override
	public void onDownloadProgress(DownloadFileBean bean) {
		String pushTitle = "正在下载：" + bean.apkName;
		// The percent comes from bytes, so 512 of 2048 gives "25.0%". The float division does not
		// throw when totalBytes is 0.
		String pushContent = "当前下载进度:" + String.format("%.1f", bean.currentBytes * 100.0F / bean.totalBytes) + "%";
		String pushTicket = pushTitle;
		int noticeId = bean.hashCode();
		try {
			noticeId = Integer.parseInt(bean.pushId);
		} catch (Exception e) {
		}
		notice(bean.url, pushTitle, pushContent, pushTicket, bean.currentBytes, bean.totalBytes, bean.bitmap, noticeId,
				false, null);
	}

	@Override
	public void onDownloadPaused(DownloadFileBean bean) {
	}

	@Override
	public void onDownloadEnd(DownloadFileBean bean) {
		String pushTitle = bean.apkName + "下载完成";
		String pushContent = "点击安装";
		String pushTicket = pushTitle;
		Intent intent = new Intent();
		intent.setAction(ClickImageReceiver.class.getName());
		int noticeId = bean.hashCode();
		try {
			noticeId = Integer.parseInt(bean.pushId);
		} catch (Exception e) {
		}
		// The old notification is cleared before the finished one is posted under the same id.
		cancel(noticeId);
		// ClickImageReceiver gets the saved file path so a tap can install it, and installation
		// also starts right away below.
		intent.putExtra(ClickImageReceiver.SAVE_PATH, bean.savePath);
		notice(bean.url, pushTitle, pushContent, pushTicket, bean.currentBytes, bean.totalBytes, bean.bitmap, noticeId,
				true, intent);
		ClickImageReceiver.installApp(mContext, bean.savePath);
		// Removing the cached entry means a later download of the same url starts with a new
		// notification.
		mNotificationMap.remove(bean.url);
	}

	@Override
	public void onDownloadFailed(DownloadFileBean bean, String errMsg) {
		String pushTitle = bean.apkName + "下载失败";
		String pushContent = "";
		String pushTicket = pushTitle;
		Intent intent = new Intent();
		intent.setAction(ClickImageReceiver.class.getName());
		// Tapping the failure notice broadcasts the url under RE_DOWNLOAD to ClickImageReceiver.
		intent.putExtra(ClickImageReceiver.RE_DOWNLOAD, bean.url);
		int noticeId = bean.hashCode();
		try {
			noticeId = Integer.parseInt(bean.pushId);
		} catch (Exception e) {
		}
		cancel(noticeId);
		notice(bean.url, pushTitle, pushContent, pushTicket, bean.currentBytes, bean.totalBytes, bean.bitmap, noticeId,
				true, intent);
		mNotificationMap.remove(bean.url);
	}

	@Override
	public void onDownloadCanceled(DownloadFileBean bean) {
	}

	/**
	 * 通知栏展示
	 * 
	 * @param url
	 * @param pushTitle
	 * @param pushContent
	 * @param pushTicket
	 * @param currentBytes
	 * @param totalBytes
	 * @param bitmap
	 * @param noticeId
	 * @param clickCancel
	 * @param intent
	 */
	private void notice(String url, String pushTitle, String pushContent, String pushTicket, long currentBytes,
			long totalBytes, Bitmap bitmap, int noticeId, boolean clickCancel, Intent intent) {
		Notification notification = null;
		// The custom layout is used only when all five ids were found; any 0 falls back to the
		// builder.
		if (layoutId > 0 && icon > 0 && title > 0 && text > 0 && progress > 0) {
			notification = mNotificationMap.get(url);
			if (notification != null) {
				notification.contentView.setTextViewText(title, pushTitle);
				notification.contentView.setTextViewText(text, pushContent);
				// The bar is shown and moved only for a partial download. The first notice for a
				// url creates the views without setting a bar value.
				if (currentBytes > 0 && currentBytes != totalBytes) {
					notification.contentView.setViewVisibility(progress, View.VISIBLE);
					// setProgressBar takes ints, so sizes above Integer.MAX_VALUE are divided by
					// ten; 3,000,000,000 bytes becomes 300,000,000.
					if (totalBytes > Integer.MAX_VALUE) {
						totalBytes = totalBytes / 10;
						currentBytes = currentBytes / 10;
					}
					notification.contentView.setProgressBar(progress, (int) totalBytes, (int) currentBytes, false);
					if (bitmap != null) {
						notification.contentView.setImageViewBitmap(icon, bitmap);
					}
				}
			} else {
				RemoteViews contentView = new RemoteViews(mContext.getPackageName(), layoutId);
				contentView.setImageViewBitmap(icon, bitmap);
				contentView.setTextViewText(title, pushTitle);
				contentView.setTextViewText(text, pushContent);
				// The small icon comes from NoticeUtils.getLogo, and the content line doubles as
				// the ticker text.
				notification = new Notification(NoticeUtils.getLogo(mContext), pushContent, System.currentTimeMillis());
				notification.contentView = contentView;
				notification.largeIcon = bitmap;
				mNotificationMap.put(url, notification);
			}
		} else {
			Notification.Builder builder = new Notification.Builder(mContext).setContentTitle(pushTitle)// 设置标题
					.setContentText(pushContent)// 设置内容
					.setTicker(pushTicket)
					.setSmallIcon(NoticeUtils.getLogo(mContext))// 设置状态栏小图标
					.setLargeIcon(bitmap)// 设置下拉列表中的大图标
					.setAutoCancel(true);
			// build() exists only from API 16; older releases use getNotification().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				notification = builder.build();
			} else {
				notification = builder.getNotification();
			}
		}
		if (clickCancel) {
			// Finished and failed notices can be dismissed. The broadcast request code comes from
			// the current time, so each notice gets its own PendingIntent.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, (int) System.currentTimeMillis(), intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(mContext, pushTitle, pushTicket, pendingIntent);
		} else {
			// Ongoing downloads use FLAG_NO_CLEAR so clearing all notifications does not remove
			// them.
			notification.flags = Notification.FLAG_NO_CLEAR;
		}
		NotificationManager mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The class name is the tag, so cancel must use the same tag and id to remove this
		// notification.
		mNotificationManager.notify(DownloadGameNotification.class.getSimpleName(), noticeId, notification);
	}
	
	/**
	 * 取消显示
	 * @param noticeId
	 */
	public void cancel(int noticeId) {
		NotificationManager mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(DownloadGameNotification.class.getSimpleName(), noticeId);
	}
	
}
