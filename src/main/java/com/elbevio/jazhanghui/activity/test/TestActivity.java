/*
 * Shows a list of debug entries and acts on the tapped one: it opens the bridge test page, shows
 * values read through PreferenceUtil in a toast, or schedules a deliberate crash. The base class
 * takes the layout id from getLayout, initEventAndData fills the list, and setListener wires the
 * taps. setListener needs lvMain already assigned by initEventAndData, or it would throw. Each
 * lifecycle override wraps its super call in trace calls.
 */
package com.elbevio.jazhanghui.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.jazhanghui.activity.R;

public class TestActivity extends BaseActivity {
    private ListView lvMain;

    /**
     * These labels are also the dispatch keys. The click switch compares entrances[position]
     * against these exact strings, so renaming one here without renaming its case makes that row
     * do nothing.
     */
    String[] entrances = {"打开多进程Bridge测试", "多进程获取全局配置", "多进程获取小讲师云控","独立进程模拟崩溃","获取独立进程开关"};

    @Override
    protected int getLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void initEventAndData() {
        lvMain = findViewById(R.id.lv_main);
        // The adapter keeps the array order, so list position n shows entrances[n]. The click
        // listener relies on this to look up the tapped label.
        ArrayAdapter<String> adapter = new ArrayAdapter(
                this,
                android.R.layout.simple_expandable_list_item_1,
                entrances);
        lvMain.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        lvMain.setOnItemClickListener((parent, view, position, id) -> {
            switch (entrances[position]){
                case "打开多进程Bridge测试":
                    startActivity(new Intent(this,TestBridgeActivity.class));
                    break;
                case "多进程获取全局配置":
                    String global_config = PreferenceUtil.getStr("app_global_config");
                    ToastUtil.showToastLong(getContext(),global_config);
                    break;
                case "多进程获取小讲师云控":
                    String openSmallTeach = PreferenceUtil.getStr("openNewSmallTeach");
                    ToastUtil.showToastLong(getContext(),"当前小讲师云控："+openSmallTeach);
                    break;
                case "独立进程模拟崩溃":
                    // Posting to the list view's message queue means the exception is thrown on
                    // the main thread after 5000 ms, outside any try block here, and brings the
                    // app down.
                    lvMain.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new NullPointerException("模拟崩溃");
                        }
                    },5000L);
                    break;
                case "获取独立进程开关":

                    break;
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace call with true marks entry before super.onCreate and the one with false marks
        // its return, bracketing the base work; the other lifecycle overrides follow the same
        // pattern.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
