/*
 * Shows a vertical list of content items read from a JSON intent extra and, when an item is
 * tapped, opens either a spoken-island screen or a radio-task screen through JumpUtils.
 * initEventAndData parses the "jsonString" extra into a JumpTaskDataBean, uses its item name as
 * the page title and its more-content detail list as the adapter data, then sets the click
 * listener. The page type and inStatus extras are read once and captured by that listener, so they
 * pick the destination for every tap. The lifecycle overrides wrap the superclass calls with
 * ActivityAgent trace calls.
 */
package com.elbevio.cloudlearning.classlearn.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.elbevio.cloudlearning.classlearn.R;
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnWorkListAdapter;
import com.elbevio.cloudlearning.classlearn.bean.JumpTaskDataBean;
import com.elbevio.cloudlearning.classlearn.util.JumpUtils;

public class ClassLearnWorkListActivity extends BaseActivity {

    /**
     * Intent extra key for one of the TYPE_ constants; callers must put an int under it, because
     * it is read with getIntExtra.
     */
    public static final String INTENT_KEY_TYPE = "pageType";

    public static final int TYPE_ENG_SPOKEN_ISLAND = 0;
    public static final int TYPE_ENG_RADIO_TASK = 1;

    /**
     * Stays null when the JSON extra is missing or empty, in which case the adapter gets no data
     * and the title is not set here.
     */
    private JumpTaskDataBean jumpTaskDataBean = null;

    @Override
    protected int getLayout() {
        return R.layout.classlearn_activity_work_list;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initEventAndData() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ClassLearnWorkListAdapter adapter = new ClassLearnWorkListAdapter();

        String jsonString = getIntent().getStringExtra("jsonString");
        // Defaults to -1 when the caller omits it; the value is passed unchanged to whichever jump
        // method runs.
        int inStatus = getIntent().getIntExtra("inStatus", -1);
        // With the default of -1 neither TYPE_ constant matches, so taps on items do nothing.
        int pageType = getIntent().getIntExtra(INTENT_KEY_TYPE, -1);

        if (!TextUtils.isEmpty(jsonString)) {
            jumpTaskDataBean = new Gson().fromJson(jsonString, JumpTaskDataBean.class);
        }

        if (jumpTaskDataBean != null) {
            String title = jumpTaskDataBean.getItemName();
            // A null or empty item name becomes an empty title rather than passing null to
            // setTitle.
            setTitle(TextUtils.isEmpty(title) ? "" : title);

            adapter.setData(jumpTaskDataBean.getMoreContentDetail());
        }

        JumpUtils jumpUtils = new JumpUtils();
        adapter.setOnListener(bean -> {
            if (bean != null) {
                // A new bean carrying only the tapped item's id and name is built for the jump;
                // this local shadows the field of the same name, which is left unchanged.
                JumpTaskDataBean jumpTaskDataBean = new JumpTaskDataBean();
                jumpTaskDataBean.setContentDetailId(bean.getContentDetailId());
                jumpTaskDataBean.setContentDetailName(bean.getContentDetailName());

                // The two jump methods take their arguments in different orders:
                // jumpToEngSpokenIsland takes inStatus and an extra 0 before the context, while
                // jumpToEngRadioTask takes the context before inStatus.
                if (pageType == TYPE_ENG_SPOKEN_ISLAND) {
                    jumpUtils.jumpToEngSpokenIsland(jumpTaskDataBean, inStatus, 0, ClassLearnWorkListActivity.this);
                } else if (pageType == TYPE_ENG_RADIO_TASK) {
                    jumpUtils.jumpToEngRadioTask(jumpTaskDataBean, ClassLearnWorkListActivity.this, inStatus);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
