/*
 * Shows the parents of the same class, passed in through the "parents" intent extra, as a
 * five-column grid of round avatars and names. initEventAndData finds the list, sets the title,
 * reads the list and attaches an anonymous CommonAdapter whose convert binds one cell per parent.
 * The other overrides only bracket the framework lifecycle calls with ActivityAgent trace markers,
 * and setListener adds nothing.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.mvp.message.model.Parents;

import java.util.ArrayList;

/**
 * 同班家长列表
 */
public class ClassParentsActivity extends XesBaseActivity {


    /**
     * Grid of parent cells; null until initEventAndData looks it up.
     */
    RecyclerView rvClassParents;

    @Override
    protected int getLayout() {
        return R.layout.activity_class_parents;
    }

    @Override
    protected void initEventAndData() {
        rvClassParents = (RecyclerView) findViewById(R.id.rv_class_parents);
        setTitle(getResources().getString(R.string.hk_same_class_parents));
        // The sender must put an ArrayList of Parents under "parents", because any other
        // serializable type fails this cast with a ClassCastException.
        ArrayList<Parents> teachers = (ArrayList<Parents>) getIntent().getSerializableExtra("parents");

        CommonAdapter<Parents> commonAdapter = new CommonAdapter<Parents>(this, R.layout.item_class_parents, teachers) {

            @Override
            protected void convert(ViewHolder holder, Parents parents, int position) {


                // Visibility is set on every bind, never once per holder, because RecyclerView
                // reuses holders across positions.
                holder.setVisible(R.id.ll_bottom, true);
                // With five columns, positions 0 to 4 form the first row, so only those cells show
                // ll_top; for example, position 7 is in row two and hides it. Both branches are
                // needed, or a holder bound at position 2 and reused at position 12 would keep
                // ll_top visible.
                if (position < 5) {
                    holder.setVisible(R.id.ll_top, true);
                } else {
                    holder.setVisible(R.id.ll_top, false);
                }

                holder.setText(R.id.tv_parents_name, parents.getName());
                ImageLoaderManager.getInstance().loadCircleImage(parents.getIcon(), R.mipmap.xesapp_parent_teacher_avatar,
                        (ImageView) holder.getView(R.id.iv_parent_icon));
            }
        };
        // The span count of 5 must match the position < 5 test in convert, or ll_top would no
        // longer line up with the first row.
        rvClassParents.setLayoutManager(new GridLayoutManager(this, 5));
        rvClassParents.setAdapter(commonAdapter);

    }

    @Override
    public void onCreate(Bundle bundle) {
        // The start marker is sent before super and the end marker after it, so the traced span
        // covers the base class's own work.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is sent for focus changes; no end marker follows super.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void setListener() {

    }
}
