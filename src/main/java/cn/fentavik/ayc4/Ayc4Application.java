/*
 * Runs the base application's startup, then loads the native megjb library.
 */
package cn.fentavik.ayc4;

import com.fennonex.MyApplication;

public class Ayc4Application extends MyApplication {
	
    @Override
    public void onCreate() { 
        super.onCreate();

        System.loadLibrary("megjb");
    }
}
