/*
 * Sends each analytics call to three tracking libraries, so activities only need to call one
 * place. init starts Umeng, requests the online config and then calls Data.Init so the remote
 * identifiers can be read. onPause and onResume must be called from the matching activity
 * lifecycle methods. Each event goes to every library with the same id.
 */
package com.fennonex;

import android.app.Activity;
import android.content.Context;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

/**
 * 类描述 : 统计工具类,集成了所需要统计的所有第三方jar包<br>
 */
public class TCAgent {

	/**
	 * 初始化相关信息<br>
	 * @param mContext  传入上下文
	 */
	public static void init(Context mContext) {
		// 启动友盟 “UmengId”，"UmengChannel"
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(mContext, "YOUR_UMENG_APP_KEY", "CCPLAY"));
		MobclickAgent.setDebugMode(true);
		OnlineConfigAgent.getInstance().updateOnlineConfig(mContext);
		OnlineConfigAgent.getInstance().setDebugMode(false);
		//透传参数
	
		Data.Init(mContext);
	}
	
	
	/**
	 * 统计事件
	 * @param act
	 * @param id
	 */
	public static void onEvent(Activity act, String id) {
	    //拓客
		DCAccount.login();//登陆
		// The TalkingData class has the same simple name as this class, so it is called by its
		// full name.
		DCAgent.onEvent(id);
		//融合
		com.tendcloud.tenddata.TCAgent.onEvent(act, id);
		//友盟
		MobclickAgent.onEvent(act, id);
		
	}
	
	
	/**
	 * Works like the two-argument form, but also passes msg to each library.
	 */
	public static void onEvent(Context act, String id,String msg) {
		//拓客
		DCAccount.login();//登陆
		DCAgent.onEvent(id,msg);
		//融合
		com.tendcloud.tenddata.TCAgent.onEvent(act, id,msg);
		//友盟
		MobclickAgent.onEvent(act, id, msg);
		
	}	
	
	public static void onPause(Activity act){
		//拓客
		DCAgent.onPause(act);
		//融合
		com.tendcloud.tenddata.TCAgent.onPause(act);
		
		//友盟
		MobclickAgent.onPause(act);
	}
	
	public static void onResume(Activity act){
		//拓客
		DCAgent.onResume(act);
		//融合
		com.tendcloud.tenddata.TCAgent.onResume(act);
		
		//友盟
		MobclickAgent.onResume(act);	
		
	}
	
}
