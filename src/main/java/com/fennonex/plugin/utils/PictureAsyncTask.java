/*
 * Loads a bitmap for a URL on AsyncTask's background thread, using a cached file at mSavePath. The
 * result, which may be null, goes to the callback on the main thread. setSavePath must be called
 * before execute, and the URL is the first argument to execute.
 */
package com.fennonex.plugin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 取图片: 已保存的文件优先, 否则下载并保存; 取不到时为null
 */
public class PictureAsyncTask extends AsyncTask<String, Void, Bitmap> {

	public interface OnPictureAction {
		void onLoadBitmap(Bitmap bitmap);
	}

	private OnPictureAction mOnPictureAction;
	/**
	 * Must be set before execute, because doInBackground uses it without a check.
	 */
	private String mSavePath;

	public void setOnPictureAction(OnPictureAction onPictureAction) {
		mOnPictureAction = onPictureAction;
	}

	public PictureAsyncTask setSavePath(String savePath) {
		mSavePath = savePath;
		return this;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		File file = new File(mSavePath);
		// A file that exists but does not decode, for example a truncated one, counts as a miss
		// and is downloaded again over the old file.
		Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(mSavePath) : null;
		if (bitmap == null) {
			try {
				download(params[0], file);
				// Decoding can still return null for a body that is not an image; in that case the
				// downloaded file is kept.
				bitmap = BitmapFactory.decodeFile(mSavePath);
			} catch (Exception e) {
				Logger.i("PictureAsyncTask:" + e);
				// Deleting the partly written file makes the next task download it again instead
				// of decoding the fragment.
				file.delete();
			}
		}
		return bitmap;
	}

	private static void download(String url, File file) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10 * 1000);
		conn.setReadTimeout(10 * 1000);
		InputStream in = conn.getInputStream();
		// FileOutputStream truncates any existing file before writing.
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			out.close();
			in.close();
			conn.disconnect();
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (mOnPictureAction != null) {
			mOnPictureAction.onLoadBitmap(bitmap);
		}
	}
}
