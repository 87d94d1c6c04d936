/*
 * Collects gradeId, termId and a discover flag, routes to "/chsweb/learningAccompany" with them
 * and finishes. The intent extras supply gradeId and termId. A "params" JSON map may override both
 * and set isFromDiscover, which otherwise stays "0". initView, called from onCreate, does both the
 * parsing and the routing.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.reflect.TypeToken;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;

import java.lang.reflect.Type;
import java.util.Map;

public class LevelHomeActivity2 extends BaseActivity {

    private String mLearnTypeID;
    private boolean backEnable = true;

    private String gradeId;
    private String termId;

    /**
     * The "0" default is sent when params are missing, lack the key, or fail to parse.
     */
    private String isFromDiscover ="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2", "onCreate", true);
        super.onCreate(savedInstanceState);

        initView();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2", "onCreate", false);
    }

    protected void initView() {

        // Either value is null when its extra is absent, unless params override it.
        gradeId = getIntent().getStringExtra("gradeId");
        termId = getIntent().getStringExtra("termId");
        String jsonStrFromHall = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(jsonStrFromHall)) {
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            try {
                // Each key overrides only if present. For example, params {"gradeId":"3"} give
                // gradeId "3", keep termId from the extra and leave isFromDiscover at "0".
                Map<String, String> map = GsonHelper.getGson().fromJson(jsonStrFromHall, type);
                if (map.containsKey("isFromDiscover"))
                    isFromDiscover = map.get("isFromDiscover");
                if (map.containsKey("gradeId"))
                    gradeId = map.get("gradeId");
                if (map.containsKey("termId"))
                    termId = map.get("termId");
            } catch (Exception e) {
                // Only the flag is reset here. gradeId and termId keep their extra values, because
                // a failure in fromJson or on a null map happens before any override.
                isFromDiscover ="0";
            }
        }

        //跳转学习陪伴
        RouteManager.build("/chsweb/learningAccompany").withString("gradeId", gradeId)
                .withString("termId", termId)
                .withString("isFromDiscover",isFromDiscover)
                .navigation(this);
        // finish() after navigation takes this activity off the back stack, so Back does not
        // return to it.
        finish();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2", "onStart", false);
    }

    /**
     * Only the start trace is recorded here; there is no matching end call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
