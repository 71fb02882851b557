/*
 * Poster dialog built in code: a centred image and a close button at the top right, placed over a
 * FrameLayout. setBitmap and setListener return the dialog so they can be chained before show.
 * Tapping the poster runs the listener and then dismisses; the close button only dismisses.
 */
package com.fennonex.plugin.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 游戏内海报弹窗: 点击海报回调并关闭, 关闭按钮只关闭
 */
public class DlgNotice extends Dialog {

	private ImageView mPoster;
	/**
	 * Optional, and read when the poster is clicked, so it can be set or replaced at any time
	 * before the user taps.
	 */
	private View.OnClickListener mListener;

	public DlgNotice(Context context) {
		super(context);
		// Must come before setContentView, because a Dialog rejects window features requested
		// after its content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout root = new FrameLayout(context);
		mPoster = new ImageView(context);
		// Keeps the image's aspect ratio when the wrap-content bounds shrink it.
		mPoster.setAdjustViewBounds(true);
		mPoster.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClick(v);
				}
				// Dismisses even when no listener is set, so a tap on the poster always closes the
				// dialog.
				dismiss();
			}
		});
		root.addView(mPoster, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		Button close = new Button(context);
		close.setText("关闭");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		setContentView(root);
	}

	public DlgNotice setBitmap(Bitmap bitmap) {
		mPoster.setImageBitmap(bitmap);
		return this;
	}

	public DlgNotice setListener(View.OnClickListener listener) {
		mListener = listener;
		return this;
	}
}
