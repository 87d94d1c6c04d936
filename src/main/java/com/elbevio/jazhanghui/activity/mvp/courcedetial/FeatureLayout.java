/*
 * Shows a course's feature grid and its teacher list, each backed by an adapter created once in
 * init. setFeatureList and setTeacherList make their section visible and refresh the adapter. All
 * taps are routed to one IMoreFeature listener: the more row and any feature item call click, and
 * team adapter events are forwarded to team with their arguments unchanged. The handlers read
 * mIMoreFeature when tapped, so the listener may be set before or after the lists, and taps are
 * ignored while it is null.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.FeatureAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.TeamAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.FeatureBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.TeacherHeadBean;

import java.util.List;

public class FeatureLayout extends LinearLayout {
    private Context mContext;
    View rootview;
    RecyclerView mRvFeature, mRvTeam;
    LinearLayout mLlMore;
    LinearLayout mLFatureLyout;
    LinearLayout mLTeacherLyout;
    private FeatureAdapter featureAdapter;
    private TeamAdapter teamAdapter;
    public IMoreFeature mIMoreFeature;

    public FeatureLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public FeatureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();

    }

    private void init() {
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.layout_feature, this);

        mLlMore = rootview.findViewById(R.id.more_feature);
        mRvFeature = rootview.findViewById(R.id.recycle_course_feature);
        mRvTeam = rootview.findViewById(R.id.recycle_team);
        mLFatureLyout = rootview.findViewById(R.id.course_feature_layout);
        mLTeacherLyout = rootview.findViewById(R.id.course_teacher_layout);

        // The feature grid places five items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setSmoothScrollbarEnabled(false);
        // Nested scrolling is off for both lists so they scroll with the surrounding container
        // instead of on their own.
        mRvFeature.setNestedScrollingEnabled(false);
        mRvFeature.setLayoutManager(gridLayoutManager);
        featureAdapter = new FeatureAdapter(mContext);
        mRvFeature.setAdapter(featureAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        mRvTeam.setLayoutManager(linearLayoutManager);
        mRvTeam.setNestedScrollingEnabled(false);
        teamAdapter = new TeamAdapter(mContext);
        mRvTeam.setAdapter(teamAdapter);

        mLlMore.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mIMoreFeature != null) {
                mIMoreFeature.click();
            }
        });

        // Tapping any feature item has the same effect as tapping the more row.
        featureAdapter.setmIfeatureItem(() -> {
            if (mIMoreFeature != null) {
                mIMoreFeature.click();
            }
        });

        // The adapter's three values are passed through to the listener without being read here.
        teamAdapter.setiTeam((text, startText, tag) -> {
            if (mIMoreFeature != null) {
                mIMoreFeature.team(text, startText, tag);
            }
        });

    }

    public void setIMoreFeature(IMoreFeature mIMoreFeature) {
        this.mIMoreFeature = mIMoreFeature;
    }

    public RecyclerView getRvTeam() {
        return mRvTeam;
    }

    /**
     * The section is made visible even for an empty list, and the list is handed to the adapter
     * without a null check.
     */
    public void setTeacherList(List<TeacherHeadBean> teacherHeadBeans) {
        mLTeacherLyout.setVisibility(VISIBLE);
        teamAdapter.setList(teacherHeadBeans);
        teamAdapter.notifyDataSetChanged();
    }

    public void setFeatureList(List<FeatureBean> featureBeans) {
        mLFatureLyout.setVisibility(VISIBLE);
        featureAdapter.setList(featureBeans);
        featureAdapter.notifyDataSetChanged();
    }

    public interface IMoreFeature {
        void click();

        /**
         * text and tag are passed through from the team adapter unchanged, and their meaning is
         * defined by that adapter.
         */
        void team(boolean text, String startText, boolean tag);
    }
}
