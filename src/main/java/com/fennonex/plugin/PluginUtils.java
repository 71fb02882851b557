/*
 * Process-wide singleton that sets up the plugin, fetches the push list from the server and
 * decides when to display one entry through NoticeUtils. The constructor reads an optional config
 * file, builds the client header, looks up the host's layout ids and registers receivers. Display
 * needs two things in either order: the request started by init must finish, which sets mRequest,
 * and the host must call show, which sets mNeedShow; whichever happens second runs needShow and
 * then filCrackGame. onDestroy drops the singleton and any pending handler work, so the next
 * getIns builds a fresh instance.
 */
package com.fennonex.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.fennonex.plugin.bean.AppBean;
import com.fennonex.plugin.bean.CrackGameBean;
import com.fennonex.plugin.bean.IntervalTimeBean;
import com.fennonex.plugin.db.DBIntervalTime;
import com.fennonex.plugin.db.DBPush;
import com.fennonex.plugin.network.HttpConstants;
import com.fennonex.plugin.network.SimpleIProtocolListener;
import com.fennonex.plugin.network.download.DownloadManager;
import com.fennonex.plugin.network.protocols.ProtocolGetCrackGamePushMsg;
import com.fennonex.plugin.utils.ExceptionHandler;
import com.fennonex.plugin.utils.IdentifierUtils;
import com.fennonex.plugin.utils.Logger;
import com.fennonex.plugin.utils.MachineInfoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class PluginUtils {

		/**
		 * Static so NoticeUtils.isDebug works without an instance; true when the config file
		 * exists, and it skips both the cooldown and the 15 second delay.
		 */
		private static boolean mDebug;

		/**
		 * Set when the fetch finishes, on success or failure alike; init resets it.
		 */
		private boolean mRequest;
		/**
		 * Set by show and never cleared in this class, so later show calls do not trigger another
		 * display.
		 */
		private boolean mNeedShow;

		private int mBigIconLayoutId;
		private int mCommonIconLayoutId;
		private int mBigIconId;
		private int mCommonIconId;

		private static String mHeaderInfo;

		private static PluginUtils mSdk;

		private Handler mHandler; 

		private Context mContext;

		private IntervalTimeBean intervalTimeBean;

		public static PluginUtils getIns( Context context ) {
			synchronized (PluginUtils.class) {
				if( mSdk == null ) {
					// The constructor receives the application context, so the singleton never
					// holds an Activity.
					mSdk = new PluginUtils( context.getApplicationContext() );
				}
			}
			return mSdk;
		}

		public static String getHeaderInfo() {
			return mHeaderInfo;
		}

		public PluginUtils( Context context ) {
			
			Logger.i("PluginUtils");
			
			readHttp(context);
			
			mHeaderInfo = MachineInfoUtil.getInstance(context).getClientHeader();
			mHandler = new Handler(Looper.getMainLooper());

			// These ids are 0 when the host app lacks the resource; NoticeUtils treats 0 as a
			// missing layout.
			mBigIconLayoutId 	= IdentifierUtils.getLayoutId(context, "sdk_big");
			mBigIconId			= IdentifierUtils.getId(context, "sdk_big_icon");

			mCommonIconLayoutId = IdentifierUtils.getLayoutId(context, "sdk_common");
			mCommonIconId		= IdentifierUtils.getId(context, "sdk_common_icon");

			ReceiverUtils.register(context);
		}

		public void init( Context context ) {

			mRequest = false;
			
			DownloadGameNotification.getIns(context);
			DownloadManager.updateDownload(context);
			
			getCrackGamePushMsg(context);
		}
		
		public Handler getHandler() {
			return mHandler;
		}

		private void getCrackGamePushMsg(final Context context) {

			Logger.i("getCrackGamePushMsg");

			ProtocolGetCrackGamePushMsg protocolGetCrackGamePushMsg = new ProtocolGetCrackGamePushMsg(context, new SimpleIProtocolListener<CrackGameBean>() {
				@Override
				public void onSuccess(CrackGameBean bean) {

					super.onSuccess(bean); 
					Logger.i("getCrackGamePushMsg:onSuccess");
					
					// The server's interval replaces the stored one; the returned bean carries the
					// last showTime and the interval that filCrackGame compares.
					intervalTimeBean = DBIntervalTime.replaceIntervalTime(context, bean.intervalTime);

					Logger.i("上次显示时间：" + intervalTimeBean.showTime);
					Logger.i("间隔时间：" + intervalTimeBean.intervalTime);

					// 下载状态置为未关注 或者 已安装
					for( AppBean appBean : bean.beanList ) {
						if( appBean != null ) {
	
							 // A push already stored keeps its local status, which the
							 // installed-package check below can still override.
							 AppBean db_appBean = DBPush.hasCrackGameById(context, appBean.pushId);
							 
							 if( db_appBean != null ) {
								appBean.status = db_appBean.status;
							 }
	
							 try {
								PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appBean.packageName, 0);
								if( packageInfo != null ) {
									appBean.status = AppBean.STATUS_INSTALL;
								}
							} catch (NameNotFoundException e) {
								// A package that was installed and is now gone goes back to
								// STATUS_SHOW, so it can be pushed again.
								if( AppBean.STATUS_INSTALL == appBean.status ) {
									appBean.status = AppBean.STATUS_SHOW;
								}
							}
							 
						}
					}

					Logger.i("当前下发数据："+bean.beanList.size());
					// The whole table is replaced by the new list, so pushes missing from the
					// response are removed.
					DBPush.deleteCrackGame(context);
					for (AppBean appBean : bean.beanList) {
						if( appBean != null ) {
							DBPush.insertCrackGame(context, appBean);
						}
					}
				}
				@Override
				public void onFailure(int state, String errMsg) {
					super.onFailure(state, errMsg);
					Logger.i("getCrackGamePushMsg:onFailure");
					intervalTimeBean = DBIntervalTime.getIntervalTime(context);
				}
				@Override
				public void onFinish() {
					super.onFinish();
					mRequest = true;
					// Uses the context saved by show; if show has not been called yet, mNeedShow
					// is false and nothing happens.
					needShow(mContext);
				}
			});
			protocolGetCrackGamePushMsg.postRequest();
		}
		
		private void filCrackGame( Context context, IntervalTimeBean intervalTimeBean ) {

			Logger.i("filCrackGame："+"--------------------------------------------");
			
			if (DBPush.hasCrackGame(context)) {

				AppBean appBean = DBPush.getCrackGame(context);
				Logger.i("appBean："+appBean);
				
				// When no entry is returned, DBPush.updateCrackGame runs and the query is retried
				// once; if it is still null, nothing is shown.
				if( appBean == null ) {
					DBPush.updateCrackGame(context);
					appBean = DBPush.getCrackGame(context); 
				}
				
				Logger.i("appBean："+appBean);

				if( appBean != null ) {

					Logger.i("appBean.pushTitle："+appBean.pushTitle);

					if (mDebug) {

						NoticeUtils.show(context, appBean);

					} else {

						long currentTime = System.currentTimeMillis();

						// Both times are in milliseconds. Example: showTime 1,000,000,
						// intervalTime 3,600,000, now 2,000,000 gives 1,000,000 < 3,600,000, so
						// the push is skipped until now reaches 4,600,000.
						if ((currentTime - intervalTimeBean.showTime)  < intervalTimeBean.intervalTime) {
							// 在冷却中，调用在限制的时间内
						}else{

							NoticeUtils.show(context, appBean);
						}
					}
				}
			}
		}
		
		public void show( Context context ) {
			mContext = context;
			if( !mNeedShow ) {
				mNeedShow = true;
				needShow(mContext);
			}
		}
		
		private void needShow( Context context ) {
			if (mRequest && mNeedShow) {
				try {
					// Database or display errors are swallowed, so a failure simply means nothing
					// is shown.
					filCrackGame(context, intervalTimeBean);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		private void readHttp( Context context ) {

			Logger.i( "readHttp" );

			try {

				ExceptionHandler.getInstance().init(context.getApplicationContext());
				
				// The file's existence alone turns on debug mode; its first line, if present,
				// replaces the API base URL, and a line containing "test" also turns logging on.
				String filePath = Environment.getExternalStorageDirectory() + "/" + "51EE6E43D9ACD0088A91E2FFDD639947" + ".cc";
				File config = new File(filePath);
				mDebug = config.exists();

				// A missing file makes this throw and be caught, which leaves the default URL and
				// logging in place; the exception handler was already set up above.
				FileInputStream fis = new FileInputStream(filePath);
				InputStreamReader isr = new InputStreamReader(fis);
				BufferedReader bufferedReader = new BufferedReader(isr);
				String url = bufferedReader.readLine();
				if (url != null) {
					if (url.contains("test")) {
						Logger.LOG_SWITCH = true;
					}
					HttpConstants.setConstantApi(url);
				}
				bufferedReader.close();
				isr.close();
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


	public int getBigIconId() {
		return mBigIconId;
	}
	public int getBigIconLayoutId() {
		return mBigIconLayoutId;
	}
	public int getCommonIconId() {
		return mCommonIconId;
	}
	public int getCommonIconLayoutId() {
		return mCommonIconLayoutId;
	}
	
	public static boolean isDebug() {
		return mDebug;
	}
	
	/**
	 * Static teardown that also closes any poster dialog through NoticeUtils.
	 */
	public static void onDestroy() {
		try {
			NoticeUtils.onDestroy();
			if( mSdk != null ) {
				if( mSdk.mHandler != null ) {
					// Drops any notification still waiting in NoticeUtils' delayed post.
					mSdk.mHandler.removeCallbacksAndMessages(null);
					mSdk.mHandler = null;
				}
			}
			// The next getIns constructs a new instance, which rereads the config file and
			// registers receivers again.
			mSdk = null;
		} catch (Exception e) {
		}
	}
	
}
