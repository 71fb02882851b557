/*
 * Stand-in for the account part of the DataEye analytics SDK, which cannot be had here.
 * It records (logs) what it is given and sends nothing.
 */
package com.dataeye;

import android.util.Log;

public class DCAccount {

	public static void login() {
		Log.i("DCAgent", "login");
	}
}
