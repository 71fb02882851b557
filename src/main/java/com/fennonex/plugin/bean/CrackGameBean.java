/*
 * Parses a server response into an interval value and a list of AppBean records taken from its
 * pushMsgList array, giving each record a descending timestamp.
 */
package com.fennonex.plugin.bean;

import com.fennonex.plugin.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrackGameBean {
    public long intervalTime;
    public List<AppBean> beanList;

    public CrackGameBean(JSONObject json) {
        Logger.i(json.toString());
        intervalTime = json.optLong("intervalTime");
        beanList = new ArrayList<>();
        JSONArray array = json.optJSONArray("pushMsgList");
        if (array != null) {
            // Each entry's time is 10 ms earlier than the one before, so a "time DESC" sort keeps
            // array order: with now at 1000, entries 0, 1 and 2 get 990, 980 and 970. Non-object
            // entries are skipped but still use up 10 ms.
            long now = System.currentTimeMillis();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                now -= 10;
                if (jsonObject != null) {
                    AppBean bean = new AppBean(jsonObject);
                    bean.time = now;
                    beanList.add(bean);
                }
            }
        }
    }
}
