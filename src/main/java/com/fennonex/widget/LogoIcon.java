/*
 * Adds the game logo from BitmapUtils.getLOGO to a LinearLayout as an ImageView and returns the
 * view.
 */
package com.fennonex.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennonex.utils.BitmapUtils;

/**
 * 类描述 : 欢迎页的游戏logo<br>
 */
public class LogoIcon {

	public static ImageView add2Layout(Context context, LinearLayout layout) {
		ImageView logo = new ImageView(context);
		logo.setImageBitmap(BitmapUtils.getLOGO());
		// CENTER_INSIDE keeps the whole logo visible, shrinking it to fit the weighted area.
		logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// 占满渠道logo以外的空间, 居中显示
		layout.addView(logo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return logo;
	}
}
