/*
 * Shows the welcome screen, built entirely in code as a white full-screen RelativeLayout. It holds
 * a countdown view and a vertical column with the game logo and the channel layout. Once the
 * content view is set, the plugin utilities are initialized and then TCAgent.init starts
 * analytics. Pause and resume go to both the countdown view and TCAgent.
 */
package com.fennonex;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennonex.plugin.PluginUtils;
import com.fennonex.widget.CheckLayout;
import com.fennonex.widget.CountDownView;
import com.fennonex.widget.LogoIcon;

/**
 * 类描述 : 欢迎页面<br>
 */
public class WelcomeActivity extends Activity {
	private CountDownView mCountDownView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(this);
		TCAgent.init(this);
	}

	

	private void addLayout(Context context) {
		// 构建全屏界面
		RelativeLayout rl = new RelativeLayout(context);
		rl.setBackgroundResource(android.R.color.white);
		// 添加倒计时
		mCountDownView = CountDownView.add2Layout(context, rl);
		// 添加渠道logo垂直布局
		LinearLayout llLogo = new LinearLayout(context);
		llLogo.setOrientation(LinearLayout.VERTICAL);
		// The logo column fills the screen and is added after the countdown view, so
		// RelativeLayout draws it on top.
		rl.addView(llLogo, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		// 添加游戏logo
		LogoIcon.add2Layout(context, llLogo);
		// 添加渠道logo
		CheckLayout.add2Layout(context, llLogo);
		setContentView(rl, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// 插件初始化
		PluginUtils.getIns(this).init(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mCountDownView != null) {
			mCountDownView.onPause();
		}
		//融合统计
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mCountDownView != null) {
			mCountDownView.onResume();
		}
		//融合统计
		TCAgent.onResume(this);
	}
}
