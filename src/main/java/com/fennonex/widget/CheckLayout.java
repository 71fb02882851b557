/*
 * Adds the channel logo from BitmapUtils.getCcPlay to a LinearLayout as a full-width, wrap-height
 * ImageView and returns the view.
 */
package com.fennonex.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennonex.utils.BitmapUtils;

/**
 * 类描述 : 欢迎页底部的渠道logo<br>
 */
public class CheckLayout {

	public static ImageView add2Layout(Context context, LinearLayout layout) {
		ImageView logo = new ImageView(context);
		logo.setImageBitmap(BitmapUtils.getCcPlay());
		// CENTER_INSIDE shrinks a logo too wide for the row to fit it, but never enlarges a small
		// one.
		logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		layout.addView(logo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return logo;
	}
}
