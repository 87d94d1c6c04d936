/*
 * Turns its launch intent into a route to the "/chsweb/picbook" web page on its cover, then
 * finishes without showing a layout of its own. onCreate calls getIntentData before launchWeb
 * because launchWeb reads the from, bookId and libPicBookParamBean fields that getIntentData
 * fills. A "params" JSON map can replace the bookId extra and mark a discover launch. Otherwise
 * the task JSON under "json" is parsed into a LibPicBookParamBean and given the current student's
 * id and name. The lifecycle overrides add ActivityAgent.onTrace calls around the superclass
 * calls.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.subjectivequestion.bean.LibPicBookParamBean;

import java.lang.reflect.Type;
import java.util.Map;

public class ChsLibPicCoverActivity extends BaseActivity {
    private String from = "1"; // 1 是从任务跳转过来的，2是从发现跳转过来的
    private String bookId = ""; // 没有课本ID时， 传空值
    private boolean launchFromDiscover = false; //是否从发现跳转过来的
    private LibPicBookParamBean libPicBookParamBean; //任务跳转时需要 传参的对象
    private String jsonFromTask = "";//任务跳转时 传入的参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);

        // Must run first: launchWeb reads only the fields set here, so with the order swapped the
        // route would carry the defaults and a null bean.
        getIntentData();
        launchWeb();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity", "onCreate",
                false);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Replaces the "" default, so bookId is null when the caller sends no "bookId" extra and
        // the params map does not set it.
        bookId = intent.getStringExtra("bookId");
        String jsonStrFromHall = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(jsonStrFromHall)) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            try {
                Map<String, String> map = GsonHelper.getGson().fromJson(jsonStrFromHall, type);
                // Each key overrides only if it is present in the map, so params without "bookId"
                // keep the value from the extra.
                if (map.containsKey("bookId"))
                    bookId = map.get("bookId");
                if (map.containsKey("isFromDiscover")) {
                    String launchFromDiscoverStr = map.get("isFromDiscover");
                    // Only the exact string "1" switches to discover mode. A JSON null value makes
                    // equals throw, and the catch below handles that.
                    if (launchFromDiscoverStr.equals("1")) {
                        this.launchFromDiscover = true;
                        this.from = "2";
                    }
                }
            } catch (Exception e) {
                // Any failure while parsing or reading the map clears bookId to "" and leaves
                // launchFromDiscover false, so the task path below still runs.
                bookId = "";
            }
        }
        // Task path, taken whenever discover mode was not set. For example, params
        // {"bookId":"7","isFromDiscover":"1"} give bookId "7" and from "2", skip this block and
        // leave libPicBookParamBean null for launchWeb.
        if (!launchFromDiscover) {
            this.from = "1";
            jsonFromTask = intent.getStringExtra("json");
            Gson gson = GsonHelper.getGson();
            libPicBookParamBean = gson.fromJson(jsonFromTask, LibPicBookParamBean.class);

            // The student fields are filled from the ClUserInfo singleton after parsing, not from
            // the task JSON.
            libPicBookParamBean.setStudentId(ClUserInfo.getInstance().getStudentId());
            libPicBookParamBean.setStudentName(ClUserInfo.getInstance().getName());
        }
    }

    private void launchWeb() {
        // The bean is serialized into "taskInfo" next to topage "cover", from and bookId. finish()
        // then takes this activity off the back stack so Back does not return to an empty screen.
        RouteManager.build("/chsweb/picbook")
                .withString("topage", "cover")
                .withString("from", from)
                .withString("bookId", bookId)
                .withString("taskInfo", GsonUtil.gson().toJson(libPicBookParamBean))
                .navigation(this);
        finish();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity", "onStart",
                false);
    }

    /**
     * Only the start trace is recorded here; there is no matching end call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
