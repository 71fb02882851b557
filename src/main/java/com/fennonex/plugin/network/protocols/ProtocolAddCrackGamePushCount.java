/*
 * Reports one interaction with a pushed game ad to the server by posting action
 * v3.content.addCrackGamePushCount with a record id and one of the three counter names below as
 * update_type. Callers build an instance, chain setAction and setResId, then post, because
 * setupKeyValues reads both fields only when the request is assembled.
 */
package com.fennonex.plugin.network.protocols;

import android.content.Context;

import com.fennonex.plugin.network.ProtocolBase;
import com.fennonex.plugin.network.SimpleIProtocolListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 插屏游戏广告表添加统计数
 */
public class ProtocolAddCrackGamePushCount extends ProtocolBase<Object> {

    // 截屏广告其他统计
    public static final String CLICK_AMOUNT_ADD_ONE = "click_amount_add_one"; // 点击数
    public static final String DOWNLOAD_AMOUNT_ADD_ONE = "download_amount_add_one"; // 下载数
    public static final String SHOW_PUSH = "display_amount_add_one"; // 展现次数

    /**
     * Both fields stay null until their setters run, and a null value is still put into the
     * request map under its key.
     */
    private String resId;
    private String action;

    public ProtocolAddCrackGamePushCount(Context context, SimpleIProtocolListener<Object> listener) {
        super(context, listener);
        mActionName = "v3.content.addCrackGamePushCount";
    }

    public ProtocolAddCrackGamePushCount setAction(String action) {
        this.action = action;
        return this;
    }

    public ProtocolAddCrackGamePushCount setResId(String resId) {
        this.resId = resId;
        return this;
    }

    /** 设置请求参数
     * @param kvMap Map键值对
     */
    @Override
    protected void setupKeyValues(TreeMap<String, Object> kvMap) {
        kvMap.put("id", resId);
        kvMap.put("update_type", action);
    }

    /** 解析返回结果
     * @param resultObj 请求返回的JSON对象
     * @return 结果
     */
    @Override
    protected Object parseResult(JSONObject resultObj) {
        // The reply carries nothing the callers use, so no result object is built; callers in this
        // code pass a null listener.
        return null;
    }

}
