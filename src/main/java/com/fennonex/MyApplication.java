/*
 * Base Application that the game's own Application extends; onCreate only calls the superclass.
 */
package com.fennonex;

import android.app.Application;

/**
 * 类描述 : 游戏壳的基础Application, 游戏的Application继承它<br>
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
