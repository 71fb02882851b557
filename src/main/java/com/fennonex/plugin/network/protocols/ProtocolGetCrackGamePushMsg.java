/*
 * Fetches the newest game push message by posting v3.content.getCrackGamePushMsg and turns the
 * reply into a CrackGameBean.
 */
package com.fennonex.plugin.network.protocols;

import android.content.Context;

import com.fennonex.plugin.bean.CrackGameBean;
import com.fennonex.plugin.network.ProtocolBase;
import com.fennonex.plugin.network.SimpleIProtocolListener;
import com.fennonex.plugin.utils.Logger;

import java.util.TreeMap;

import org.json.JSONObject;

/** 获取最新的游戏推送消息
 */
public class ProtocolGetCrackGamePushMsg extends ProtocolBase<CrackGameBean> {

    public ProtocolGetCrackGamePushMsg(Context context, SimpleIProtocolListener listener) {
        super(context, listener);
        mActionName = "v3.content.getCrackGamePushMsg";
    }

    /** 设置请求参数
     * @param kvMap Map键值对
     */
    @Override
    public void setupKeyValues(TreeMap<String, Object> kvMap) {
        // Only logs; no key-value pairs are added, so this action sends no parameters of its own.
        Logger.i("ProtocolGetCrackGamePushMsg:setupKeyValues");
    }

    /** 解析返回结果
     * @param resultObj 请求返回的JSON对象
     * @return 结果
     */
    @Override
    public CrackGameBean parseResult(JSONObject resultObj) {
        Logger.i("ProtocolGetCrackGamePushMsg:parseResult");
        // The whole reply object, not a nested field, is passed to the bean constructor.
        return new CrackGameBean(resultObj);
    }
}
