/*
 * Records how many milliseconds have passed since construction under named keys in a JSON object.
 * Only the first value per key is kept. When the "courseListShow" key arrives, the whole object is
 * reported once to TalApm under "bale_list_time".
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.xesapm.TalApm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CourseBaleTimeCollector {

    private JSONObject mData;
    private long mStartTime;
    private boolean hasReport;

    public CourseBaleTimeCollector() {
        mStartTime = System.currentTimeMillis();
        mData = new JSONObject();
        collectTime("page_start");
    }

    public void collectTime(String key) {
        try {
            // isNull keeps the first timing, so a repeated key is ignored; e.g. a call 350 ms
            // after construction stores 350 and later calls with that key change nothing.
            if (mData.isNull(key)) {
                mData.put(key, System.currentTimeMillis() - mStartTime);
            }
            // hasReport limits the report to one per instance, even if "courseListShow" is
            // collected again.
            if(!hasReport && TextUtils.equals(key,"courseListShow")){
                Map<String,JSONObject> map = new HashMap<>();
                map.put("bale_list_time",mData);
                TalApm.reportRealTimeLog(map);
                hasReport = true;
                LogUtil.i("XesCostTime",map.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
