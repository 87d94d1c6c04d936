/*
 * Entry point for the per-subject picture books. It opens the "/chsweb/picbook" route on its
 * "home" page and finishes at once, so it never shows its own layout. The lifecycle overrides add
 * ActivityAgent.onTrace calls around the superclass calls.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity;

import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;

/*
    分科绘本入口
 */
public class ChsLibPicMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity", "onCreate",
                true);
        // super.onCreate runs before routing so that navigation starts from a created activity.
        super.onCreate(savedInstanceState);
        //默认进首页
        RouteManager.build("/chsweb/picbook")
                .withString("topage", "home")
                .navigation(this);
        // finish() right after navigation takes this activity off the back stack, so Back from the
        // web page skips it. The end trace below still runs, because finish does not return early.
        finish();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity", "onStart",
                false);
    }

    /**
     * Only the start trace is recorded here; there is no matching end call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
