/*
 * Turns one AppBean push record into either an in-app poster dialog or a system notification. The
 * public show picks a route from pushPosition and from whether the host app ships the big or
 * common layout resources. Each route downloads its images through getPicture, and the callbacks
 * chain: noticeLargeIcon fetches cover and then secondCover, noticeCommonIcon fetches cover, and
 * every notification route ends in noticeNormal, which fetches the icon and hands everything to
 * the private show. A missing image drops to a simpler route instead of failing, and every
 * displayed push is reported and recorded through updateShowTime.
 */
package com.fennonex.plugin;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import com.fennonex.plugin.bean.AppBean;
import com.fennonex.plugin.db.DBIntervalTime;
import com.fennonex.plugin.db.DBPush;
import com.fennonex.plugin.dlg.DlgNotice;
import com.fennonex.plugin.network.protocols.ProtocolAddCrackGamePushCount;
import com.fennonex.plugin.receiver.ClickImageReceiver;
import com.fennonex.plugin.utils.Logger;
import com.fennonex.plugin.utils.MD5Util;
import com.fennonex.plugin.utils.PictureAsyncTask;
import com.fennonex.plugin.utils.PictureAsyncTask.OnPictureAction;

import java.io.File;

public class NoticeUtils {

	public static final String TAG = "CRACK_SDK";

	/**
	 * Used together with TAG for every notification, so each new push replaces the previous one
	 * and cancel removes it.
	 */
	public static final int NOTICE_ID = 100;

	/**
	 * Subdirectory under the app's files directory where downloaded pictures are cached.
	 */
	public static final String PICTURE_PATH = "CRACK_PICTURE";

	/**
	 * The one poster dialog currently on screen, or null; static, so a new poster from any call
	 * first dismisses the old one.
	 */
	static DlgNotice mDlgNotice;

	public static void show(final Context context, final AppBean appBean) {

		Logger.i("show：----------------------------------------");
		Logger.i("appBean.resourceType:" + appBean.resourceType);

		// A pushPosition that matches none of the four constants falls through, and nothing is
		// shown. The large and small routes fall back when the layout id is 0, meaning the
		// resource was not found in the host app.
		if( AppBean.INSIDE_GAME.equals(appBean.pushPosition) ) {
			Logger.i("游戏内海报");
			noticeDialog(context, appBean);
		} else if ( AppBean.NOTICE_LARGE.equals(appBean.pushPosition) ) {
			if( PluginUtils.getIns(context).getBigIconLayoutId() > 0 ) {
				Logger.i("通知栏大海报");
				noticeLargeIcon(context, appBean);
			} else {
				Logger.i("通知栏小海报");
				noticeDialog(context, appBean);
			}
		} else if( AppBean.NOTICE_SMALL.equals(appBean.pushPosition) ) {
			if( PluginUtils.getIns(context).getCommonIconLayoutId() > 0 ) {
				Logger.i("通知栏小海报");
				noticeCommonIcon(context, appBean);
			} else {
				Logger.i("通知栏");
				noticeNormal(context, appBean, null, null);
			}
		} else if( AppBean.NOTICE_TEXT.equals(appBean.pushPosition) ) {
			Logger.i("通知栏");
			Logger.i(appBean.pushTitle);
			noticeNormal(context, appBean, null, null);
		}
	}

	private static void noticeDialog( final Context context, final AppBean appBean ) {
		
		Logger.i("noticeDialog：----------------------------------------");
		
		// The cache file name is the MD5 of the URL, so the same URL always maps to the same file.
		final File iconPath = getIconPath(context, MD5Util.string2MD5(appBean.cover));
		getPicture(appBean.cover, iconPath.getAbsolutePath(), new OnPictureAction() {
			@Override
			public void onLoadBitmap(Bitmap bitmap) {

				Logger.i("游戏内海报:" + bitmap);
				// A failed download falls back to a plain notification instead of the dialog.
				if( bitmap == null ) {
					noticeNormal(context, appBean, null, null);
				} else {
					// Dismissing first keeps at most one dialog alive in mDlgNotice.
					dismissDlgNotice();
					try {
						mDlgNotice = new DlgNotice(context).setBitmap(bitmap).setListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Clicking the poster sends the same broadcast as tapping the
								// notification, so both end up in ClickImageReceiver.
								context.sendBroadcast(getClickImageIntent(appBean));
							}
						});
						// The back key does not close the poster; only dismissDlgNotice does.
						mDlgNotice.setCancelable(false);
						mDlgNotice.show();
						// The show is recorded only if creating and showing the dialog did not
						// throw.
						updateShowTime(context, appBean.pushId, AppBean.STATUS_SHOW_END);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 大海报
	 * @param context
	 * @param appBean
	 */
	public static void noticeLargeIcon( final Context context, final AppBean appBean ) {

		Logger.i("noticeLargeIcon：----------------------------------------");

		// 下载大图
		final File iconPath = getIconPath(context, MD5Util.string2MD5(appBean.cover));
		getPicture(appBean.cover, iconPath.getAbsolutePath(), new OnPictureAction() {
			@Override
			public void onLoadBitmap(final Bitmap bigPic) {

				Logger.i("游戏内海报--大海报:" + bigPic);

				if( bigPic == null ) {

					// If the big cover fails, secondCover is written into appBean.cover so the
					// small-poster route downloads it instead; this changes the caller's bean.
					appBean.cover = appBean.secondCover;
					noticeCommonIcon(context, appBean);

				} else {

					// 下载小图
					final File iconPath = getIconPath(context, MD5Util.string2MD5(appBean.secondCover));
					// The second download is nested in the first callback, so both pictures are
					// known before any view is built; bitmap here may be null and is set on the
					// view as it is.
					getPicture(appBean.secondCover, iconPath.getAbsolutePath(), new OnPictureAction() {
						@Override
						public void onLoadBitmap(Bitmap bitmap) {
							Logger.i("游戏内海报--小海报:" + bitmap);
							RemoteViews bigRemoteViews = null;
							// Expanded views exist only from API 16, matching the same check in
							// the private show.
							if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
								if( bigPic != null ) {
									bigRemoteViews = new RemoteViews(context.getPackageName(), PluginUtils.getIns(context).getBigIconLayoutId());
									bigRemoteViews.setImageViewBitmap(PluginUtils.getIns(context).getBigIconId(), bigPic);
									bigRemoteViews.setOnClickPendingIntent(PluginUtils.getIns(context).getBigIconId(), getPendingIntent(context, appBean));
								}
							}
							RemoteViews remoteViews = null;
							// The collapsed custom view is built only when the common layout
							// exists; otherwise noticeNormal gets null and the standard layout is
							// used.
							if( PluginUtils.getIns(context).getCommonIconLayoutId() > 0 ) {
								remoteViews = new RemoteViews(context.getPackageName(), PluginUtils.getIns(context).getCommonIconLayoutId());
								remoteViews.setImageViewBitmap(PluginUtils.getIns(context).getCommonIconId(), bitmap);
								remoteViews.setOnClickPendingIntent(PluginUtils.getIns(context).getCommonIconId(), getPendingIntent(context, appBean));
							}

							noticeNormal(context, appBean, remoteViews, bigRemoteViews);
						}
					});
				}
			}
		});
	}

	/**
	 * 常规小海报
	 * @param context
	 * @param appBean
	 */
	public static void noticeCommonIcon( final Context context, final AppBean appBean ) {

		Logger.i("noticeCommonIcon：----------------------------------------");

		final File iconPath = getIconPath(context, MD5Util.string2MD5(appBean.cover));
		getPicture(appBean.cover, iconPath.getAbsolutePath(), new OnPictureAction() {
			@Override
			public void onLoadBitmap(Bitmap bitmap) {
				Logger.i("推送小图:" + bitmap);
				// The layout check is repeated here because noticeLargeIcon calls this method
				// directly, without the check done in show.
				if( bitmap == null || PluginUtils.getIns(context).getCommonIconLayoutId() <= 0 ) {
					noticeNormal(context, appBean, null, null);
				} else {

					RemoteViews remoteViews = new RemoteViews(context.getPackageName(), PluginUtils.getIns(context).getCommonIconLayoutId());
					remoteViews.setImageViewBitmap(PluginUtils.getIns(context).getCommonIconId(), bitmap);
					remoteViews.setOnClickPendingIntent(PluginUtils.getIns(context).getCommonIconId(), getPendingIntent(context, appBean));
					noticeNormal(context, appBean, remoteViews, null);

				}
			}
		});
	}

	public static void noticeNormal( final Context context, final AppBean appBean, final RemoteViews remoteViews, final RemoteViews bigRemoteViews ) {

		Logger.i("noticeNormal：----------------------------------------");

		// The large icon comes from appBean.icon, separate from the cover images.
		final File iconPath = getIconPath(context, MD5Util.string2MD5(appBean.icon));
		getPicture(appBean.icon, iconPath.getAbsolutePath(), new OnPictureAction() {
			@Override
			public void onLoadBitmap(Bitmap bitmap) {

				Logger.i("推送小图标:" + bitmap);

				// Falls back to the host app's logo or icon; any exception is swallowed, so bitmap
				// can stay null and then no large icon is set.
				if( bitmap == null ) {
					try {
						bitmap = BitmapFactory.decodeResource(context.getResources(), getLogo(context));
					} catch (Exception e ) {
					}
				}

				show(context, appBean, remoteViews, bigRemoteViews, bitmap);
			}
		});
	}

	@SuppressLint("NewApi")
	private static void show( final Context context, final AppBean appBean, final RemoteViews remoteViews, final RemoteViews bigRemoteViews, final Bitmap largeIcon ) {

		Logger.i("show：----------------------------------------");
		Logger.i("推送标题:" + appBean.pushTitle);
		Logger.i("推送内容:" + appBean.content);

		// Recorded when the post is scheduled, not when it runs, so the cooldown clock starts even
		// if the delayed post never fires.
		updateShowTime(context, appBean.pushId, AppBean.STATUS_SHOW_END);

		// Runs on the main looper; PluginUtils.onDestroy removes this handler's callbacks, which
		// drops a notification still waiting out its delay.
		Handler handler = PluginUtils.getIns(context).getHandler();
		handler.postDelayed(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				
				// The small icon must be a resource id, so getLogo is used here rather than the
				// downloaded bitmap.
				Notification.Builder builder = new Notification.Builder(context)
				.setContentTitle(appBean.pushTitle)
				.setContentText(appBean.pushContent)
				.setTicker(appBean.pushTicket)
				.setAutoCancel(true)
				.setSmallIcon(getLogo(context));

				Notification notice = null;
				// build() exists from API 16; older versions use getNotification.
				if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
					notice = builder.build();
				} else {
					notice = builder.getNotification();
				}

				if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
					if( bigRemoteViews != null ) {
						notice.bigContentView = bigRemoteViews;
					}

				}

				// A custom collapsed view replaces the standard layout; without one,
				// setLatestEventInfo fills in title, text and the tap intent.
				if( remoteViews != null ) {
					notice.contentView = remoteViews;
				} else {
					notice.setLatestEventInfo(context, appBean.pushTitle, appBean.pushContent, getPendingIntent(context, appBean));
				}

				if( largeIcon != null ) {
					notice.largeIcon = largeIcon;
				}

				NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				manager.notify(TAG, NOTICE_ID, notice);
			}
		}, PluginUtils.isDebug() ? 0 : 15 * 1000);

	}

	/**
	 * Downloads asynchronously to the given save path; the callback may receive null, which every
	 * caller here checks for.
	 */
	public static void getPicture(String url, String path, OnPictureAction onAction) {

		Logger.i( "getPicture：----------------------------------------");
		PictureAsyncTask task = new PictureAsyncTask();
		task.setOnPictureAction(onAction);
		task.setSavePath(path).execute(url);
	}
	
	public static File getIconPath( Context context , String pictureName) {
		Logger.i("getIconPath：----------------------------------------");
		File dir = new File(context.getFilesDir(), PICTURE_PATH);
		// mkdirs is a no-op when the directory already exists; its result is not checked.
		dir.mkdirs();
		return new File(dir, pictureName);
	}

	@SuppressLint("NewApi")
	public static int getLogo(Context context) {
		Logger.i("getLogo：----------------------------------------");
		int id = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			id = pi.applicationInfo.logo;
			if( id == 0 ) {
				id = pi.applicationInfo.icon;
			}
			if( id == 0 ) {
				id = android.R.mipmap.sym_def_app_icon;
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}
	
	/**
	 * Reports the show to the server, stamps the last show time that PluginUtils later reads
	 * through DBIntervalTime for its cooldown, and stores the new state for this push in DBPush.
	 */
	static void updateShowTime( Context context, String id, int state ) {
		Logger.i("updateShowTime：----------------------------------------");
		new ProtocolAddCrackGamePushCount(context, null)
		.setAction(ProtocolAddCrackGamePushCount.SHOW_PUSH)
		.setResId(id)
		.postRequest();
		DBIntervalTime.updateShowTime(context, System.currentTimeMillis());
		DBPush.updateCrackGameById(context, id, state);
	}
	  
	static PendingIntent getPendingIntent( Context context, final AppBean appBean ) {
		// The request code comes from the current time, cast down to 32 bits, so separate calls
		// usually get distinct PendingIntents; FLAG_UPDATE_CURRENT refreshes the extras when two
		// codes collide.
		return PendingIntent.getBroadcast(context, (int)System.currentTimeMillis(), getClickImageIntent(appBean), PendingIntent.FLAG_UPDATE_CURRENT);
	}
	  
	static Intent getClickImageIntent( final AppBean appBean ) {
		Logger.i("getClickImageIntent：----------------------------------------");
		Intent intent = new Intent();
        // Broadcast by action name, using the receiver's class name as the action.
        intent.setAction( ClickImageReceiver.class.getName());
        // The whole AppBean travels as an extra, which requires it to be Serializable or
        // Parcelable.
        intent.putExtra(ClickImageReceiver.DATA, appBean);
        return intent;
    }
	
	public static void cancel( Context context ) {
		Logger.i("cancel：----------------------------------------");
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes only the notification posted under TAG and NOTICE_ID.
		manager.cancel(TAG, NOTICE_ID);
	}
	
	static void dismissDlgNotice() {
		Logger.i("dismissDlgNotice：----------------------------------------");
		if( mDlgNotice != null ) {
			mDlgNotice.dismiss();
			mDlgNotice = null;
		}
	}
	
	public static void onDestroy() {
		dismissDlgNotice();
	}
	
}
