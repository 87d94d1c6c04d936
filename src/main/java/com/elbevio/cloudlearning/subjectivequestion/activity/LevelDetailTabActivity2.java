/*
 * Finds a level id and forwards it to the "/chsweb/learningAccompany" route with isSecond set to
 * true, then finishes without showing a layout. The id comes from the CHSBX_LEVEL_ID extra, and a
 * "params" JSON map with the same key replaces it. parseIntent does both the parsing and the
 * routing and is called from onCreate after super.onCreate.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.reflect.TypeToken;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;

import java.lang.reflect.Type;
import java.util.Map;

public class LevelDetailTabActivity2 extends BaseActivity {

    public static final String CHSBX_LEVEL_ALOPEN_TAG = "CHSBX_LEVEL_ALOPEN_TAG";
    /**
     * Intent extra key for the level id; the params map below is looked up with the same string.
     */
    public static final String CHSBX_LEVEL_ID = "CHSBX_LEVEL_ID";
    public static final String CHSBX_LEVEL_DETAIL_WORD_INFO_TAG = "CHSBX_LEVEL_DETAIL_WORD_INFO_TAG";

    //其他参数
    private String mLevleID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        parseIntent();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2", "onCreate",
                false);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // This is null when the extra is absent, and is routed as-is unless params supply an id.
        mLevleID = intent.getStringExtra(CHSBX_LEVEL_ID);

        String jsonStrFromHall = getIntent().getStringExtra("params");
        // Missing or empty params leave the extra's value in place.
        if (!TextUtils.isEmpty(jsonStrFromHall)) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            try {
                // A parse failure is swallowed, so mLevleID keeps the extra's value and the route
                // below still runs.
                Map<String, String> map = GsonHelper.getGson().fromJson(jsonStrFromHall, type);
                // The id is overridden only when the key is present; other keys in the map are
                // ignored.
                if (map.containsKey("CHSBX_LEVEL_ID")) {
                    mLevleID = map.get("CHSBX_LEVEL_ID");
                }

            } catch (Exception e) {

            }

        }

        //跳转阶段二
        RouteManager.build("/chsweb/learningAccompany")
                .withString("levelId", mLevleID)
                .withBoolean("isSecond", true)
                .navigation(this);
        // The route always runs, even with a null level id, and finish() takes this activity off
        // the back stack.
        finish();

    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2", "onStart",
                false);
    }

    /**
     * Only the start trace is recorded here; there is no matching end call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
