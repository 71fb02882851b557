/*
 * True only when external storage is MEDIA_MOUNTED, meaning readable and writable; a read-only
 * mount gives false.
 */
package com.fennonex.plugin.utils;

import android.os.Environment;

public class Storage {

	/**
	 * @return 外部存储是否已挂载可读写
	 */
	public static boolean externalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
