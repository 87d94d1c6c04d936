/*
 * Shows a list of teaching venues supplied by the caller and returns the one tapped.
 * initEventAndData reads the venue list and the already-selected venue from the launching intent
 * and gives both to VenueListAdapter. The adapter calls selectVenue, which writes the chosen bean
 * back into that same intent, sets RESULT_OK and finishes with a bottom slide animation.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.VenueListAdapter;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;

import java.util.ArrayList;

/**
 * 选择教学点的弹窗,直接显示教学点列表
 */
public class SelectVenueDialogActivity extends Activity implements VenueListAdapter.VenueSelectListener {

    /**
     * The launching intent, reused as the result, so the caller gets its original extras back
     * along with the chosen venue.
     */
    private Intent mIntent;
    RecyclerView mRecyclerView;
    private VenueListAdapter mAdapter;
    private String mAlSelectedVenue;
    private ArrayList<AppraiseVenueListBean> mVenueDatas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Start and end trace pair around onCreate, with MethodAgent.ActivityManager given this
        // lifecycle step's index.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_venue_select_venue_dialog_layout);

        initEventAndData();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onCreate", false);
    }

    protected void initEventAndData() {
        mRecyclerView = findViewById(R.id.xes_classandVenue_appraise_venue_recy);
        // The adapter reports taps through selectVenue because this activity registers itself as
        // the listener.
        mAdapter = new VenueListAdapter(this);
        mAdapter.setVenueItemSelectedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mIntent = getIntent();
        // Passed to the adapter as read; if the caller set no "SELECT_VENUE_DATA_KEY" extra it is
        // null.
        mVenueDatas = mIntent.getParcelableArrayListExtra("SELECT_VENUE_DATA_KEY");
        mAlSelectedVenue = mIntent.getStringExtra("AL_SELECTED_VENUE_KEY");
        mAdapter.setData(mVenueDatas, mAlSelectedVenue);

    }


    @Override
    public void selectVenue(AppraiseVenueListBean bean) {
        // Overwrites the "AL_SELECTED_VENUE_KEY" extra with the chosen bean before the intent is
        // returned.
        mIntent.putExtra("AL_SELECTED_VENUE_KEY", bean);
        Log.i("教学点集合", "selectVenue: " + bean.venue_name);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity",
                "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

}
