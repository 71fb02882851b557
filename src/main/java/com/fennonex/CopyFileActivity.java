/*
 * Unpacks two zip archives from the assets into app storage on first start, then opens
 * WelcomeActivity. onCreate goes straight to the welcome screen when neither archive is bundled or
 * a preferences flag says the work is done. Otherwise it shows a non-cancelable dialog and runs
 * ccplaydata on a worker thread. The worker then messages mHandler, which runs on the main thread,
 * stores the flag only if copyFailed is still false, and opens the welcome screen.
 */
package com.fennonex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.fennonex.plugin.utils.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 类描述 : 解压资源数据包<br>
 */
public class CopyFileActivity extends Activity {

	private ProgressDialog progressDialog;

	/**
	 * The preferences file and boolean key that mark extraction as done. onCreate reads them and
	 * only mHandler writes them.
	 */
	private String fileName = "ccdata";
	private String key = "state";
	private String noticeTitle = "游戏提示";
	private String noticeMsg = "第一次进入需要解压数据，请稍后...";
	private boolean once = false;
	private boolean copyFailed = false;

	/**
	 * Placeholders in target paths that getPath replaces with the data directory root, the
	 * external storage root and the package name.
	 */
	private String da = "$$Da";
	private String sd = "$$Sd";
	private String pack = "$$pack";

	/**
	 * Archive names in the assets root. data.cfbe unpacks under the app's data directory and
	 * obb.cfbe under the external storage root.
	 */
	private String assetsData = "data.cfbe";
	private String assetsObb = "obb.cfbe";

	/**
	 * 数据解压完成后记录状态(解压失败不记录, 下次启动重新解压)并进入欢迎页.<br>
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!copyFailed) {
				getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit();
			}
			startWelcome();
		}
	};
	
	private void startWelcome() {
		Intent intent = new Intent();
		intent.setClass(this, WelcomeActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
            // If listing the assets throws, this check is skipped and the stored flag decides as
            // usual.
            List<String> list = Arrays.asList(getAssets().list(""));
            if (!list.contains(assetsData) && !list.contains(assetsObb)) {
				startWelcome();
				return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
		once = getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
		if (once) {
			startWelcome();
		} else {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgress(0);
			progressDialog.setProgress(1);
			progressDialog.setTitle(noticeTitle);
			progressDialog.setMessage(noticeMsg);
			progressDialog.setCancelable(false);
			progressDialog.show();
			// Extraction runs off the main thread, and the message is sent only after both
			// archives are processed, whether or not they succeeded.
			new Thread() {
				@Override
				public void run() {
					super.run();
					ccplaydata();
					Message msg = new Message();
					mHandler.sendMessage(msg);
				}
			}.start();
		}
	}

	/**
	 * Placeholders are replaced in order, so "$$Da/$$pack/" becomes "/data/data/" followed by the
	 * package name and "/".
	 */
	public String getPath(String str) {
		String path = str.replace(da, "/data/data");
		path = path.replace(sd, Environment.getExternalStorageDirectory().toString());
		path = path.replace(pack, this.getPackageName());
		return path;
	}

	private void ccplaydata() {
		// Both targets end in a slash because copyfile appends each entry name directly to the
		// expanded path.
		copyfile(da + "/" + pack + "/", assetsData);
		copyfile(sd + "/", assetsObb);
	}

	private void copyfile(final String targetDir, final String fileName) {
		
		AssetManager am = getAssets();	
		String targetPath = getPath(targetDir);	
		
		File targetdirPath = new File(targetPath);
		if(!targetdirPath.exists()){
			targetdirPath.mkdirs();
		}
		
		try {
			InputStream is = am.open(fileName);	
			ZipInputStream ins = new ZipInputStream(is);		
			
			try {
				while (true) {
					ZipEntry ze = ins.getNextEntry();
					if (ze == null)
						break;

					String newName = ze.getName();
					File newFile = new File(targetPath + newName);
					// Entries whose file already exists are skipped, so a rerun after a failure
					// writes only what is missing.
					if (!newFile.exists()) {
						if (ze.isDirectory()) {
							newFile.mkdirs();
						} else {
							int len = 0;
							int bufferSize = 2048;
							byte[] buffer = new byte[bufferSize];
							// Parent folders are created here too, since a file entry can come
							// before any directory entry for its folder.
							File parentDir = new File(newFile.getParent());
							if (!parentDir.exists())
								parentDir.mkdirs();
							BufferedOutputStream out = new BufferedOutputStream(
									new FileOutputStream(newFile), bufferSize);
							try {
								while ((len = ins.read(buffer, 0, bufferSize)) != -1) {
									out.write(buffer, 0, len);
								}
								out.flush();
							} catch (IOException e) {
								// 不留下写了一半的文件, 重新解压时才会再写它
								newFile.delete();
								throw e;
							} finally {
								out.close();
							}
						}
					}
				}
			} catch (Exception e) {
				// Any error while reading entries sets copyFailed, so the flag is not stored and
				// the next launch extracts again.
				copyFailed = true;
				Logger.i("unzip:" + e.getLocalizedMessage());
				e.printStackTrace();
			} finally {
				ins.close();
			}
		} catch (Exception e) {
			// A failure to open the asset is only logged and leaves copyFailed unchanged.
			Logger.i("open:" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing the dialog here keeps it from outliving the activity once finish() has run.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
}
