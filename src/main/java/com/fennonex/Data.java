/*
 * Holds channel and app identifiers read once from the online config service, and lets callers
 * fall back to their own values. Init must run before any getter returns a remote value. Until
 * then each getter returns its argument and getisAdd returns false. getSSS uses the isAdd switch
 * to decide whether a channel string gets its last two characters replaced with digits taken from
 * a hash.
 */
package com.fennonex;

import android.content.Context;
import android.util.Log;

import com.umeng.onlineconfig.OnlineConfigAgent;

public class Data {

	private String UmengId;
	private String UmengChannel;
	private String TalkingDataId;
	private String TalkingChannel;
	private boolean isAdd=false;

	private static Data data = null;

	private Data(Context act) {
		UmengId = OnlineConfigAgent.getInstance().getConfigParams(act, "UmengId");
		UmengChannel = OnlineConfigAgent.getInstance().getConfigParams(act, "UmengChannel");
		TalkingDataId = OnlineConfigAgent.getInstance().getConfigParams(act, "TalkingDataId");
		TalkingChannel = OnlineConfigAgent.getInstance().getConfigParams(act, "TalkingChannel");
		// isAdd stays false when the remote value is empty; "yes" makes it true and any other
		// value makes it false.
		String res=OnlineConfigAgent.getInstance().getConfigParams(act, "isAdd");
		if (!res.equals("")) {
			isAdd=res.equals("yes");
		}
		Log.d("Data", "UmengId= " + UmengId + ",UmengChannel" + UmengChannel + ",TalkingDataId" + TalkingDataId + ",TalkingChannel" + TalkingChannel
				+ ",isAdd" + isAdd);
	}

	/**
	 * An empty remote value counts as unset, so the caller's value is returned.
	 */
	public static String getTalkingChannel(String adapChannel) {
		return data != null && !data.TalkingChannel.equals("") ? data.TalkingChannel
				: adapChannel;
	}

	public static String getTalkingDataId(String adapTID) {
		return data != null && !data.TalkingDataId.equals("") ? data.TalkingDataId
				: adapTID;
	}

	public static String getUmengChannel(String adapChannel) {
		return data != null && !data.UmengChannel.equals("") ? data.UmengChannel : adapChannel;
	}

	public static String getUmengId(String adapUID) {
		return data != null && !data.UmengId.equals("") ? data.UmengId : adapUID;

	}
	public static boolean getisAdd() {
		return data!=null&&data.isAdd;
	}

	/**
	 * Only the first call reads the config; later calls keep the values already read.
	 */
	public static void Init(Context con) {
		if (data == null) {
			data = new Data(con);
		}
	}
	
	
	/**
	 * Replaces the last two characters of sss with the last two digits of the absolute hash of
	 * sss, zero-padded. For example, if that hash were 1234505, "ab99" would become "ab05". sss
	 * needs at least two characters, and an empty sss returns empty.
	 */
	public static String getSSS1(Context con, String sss) {
		if (sss.equals(""))
			return "";
		
		
		String packageName = con.getPackageName();
		int hs = packageName.hashCode();
		if (hs <= 0)//取.hashCode()的绝对值
			hs = -hs;
		 
		
		int sh = sss.hashCode();
		if (hs + sh > 0)
			sh = sss.hashCode();
		else
			sh = -sss.hashCode();
		if (sh <= 0)//取.hashCode()的绝对值
			sh = -sh;
		 
		
		sh=sh % 100;//取hash的末尾两位数
		
		String str=sss.substring(0, sss.length()-2);
		return str+(sh < 10 ? "0" : "")+sh;
	}
	
	/**
	 * 
	 * @param con  上下文
	 * @param sss   原始格式的渠道号
	 * @return 返回融入了包名信息的渠道号
	 */
	public static String getSSS(Context con,String sss) {
		if (Data.getisAdd()) {
			return getSSS1(con, sss);
		} else {
			return sss;
		}
	}
}
