/*
 * Looks up resource ids by name in the app's own package. Resources.getIdentifier returns 0 when
 * nothing matches, so getLayoutId(context, "missing") gives 0.
 */
package com.fennonex.plugin.utils;

import android.content.Context;

/**
 * 按名称查找应用的资源id, 没有时为0
 */
public class IdentifierUtils {

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
