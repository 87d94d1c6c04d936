/*
 * Inflates the course introduction layout and exposes its sections (the up, object, goal, outline,
 * scheduler and description containers and texts, a video player and a zoomable description image)
 * through getters, so the owning screen fills and shows them. The view keeps no course data
 * itself. Its only behaviour is releasing the video player when it is detached from the window.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.app.player.view.XesVideoView;
import com.elbevio.jazhanghui.activity.R;

public class CourseIntroduceLayout extends LinearLayout {
    private Context mContext;
    View rootview;
    LinearLayout mLinearLayoutUp;
    LinearLayout mLayoutObject;
    TextView mTvObject;
    LinearLayout mLayoutGoal;
    TextView mTvGoal;
    LinearLayout mLayoutOutline;
    LinearLayout mLayoutScheducer;
    LinearLayout mLayoutDesc;
    /**
     * Owned by this view for cleanup: whatever the screen plays through the getter is released in
     * onDetachedFromWindow.
     */
    XesVideoView mXesVideoView;
    SubsamplingScaleImageView mImgDesc;

    public CourseIntroduceLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CourseIntroduceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();

    }

    private void init() {
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.layout_introduce, this);
        mLinearLayoutUp = rootview.findViewById(R.id.layout_up);
        mLayoutObject = rootview.findViewById(R.id.layout_object);
        mTvObject = rootview.findViewById(R.id.tv_object);
        mLayoutGoal = rootview.findViewById(R.id.layout_goal);
        mTvGoal = rootview.findViewById(R.id.tv_goal);
        mLayoutOutline = rootview.findViewById(R.id.layout_outline);
        mLayoutScheducer = rootview.findViewById(R.id.layout_scheducer);
        mLayoutDesc = rootview.findViewById(R.id.layout_desc);
        mXesVideoView = rootview.findViewById(R.id.xesplayer);
        // Found views may be null if the layout lacks an id, and the getters return them as they
        // are.
        mImgDesc = rootview.findViewById(R.id.img_desc);

    }

    public LinearLayout getmLinearLayoutUp() {
        return mLinearLayoutUp;
    }

    public LinearLayout getmLayoutObject() {
        return mLayoutObject;
    }

    public TextView getmTvObject() {
        return mTvObject;
    }

    public LinearLayout getmLayoutGoal() {
        return mLayoutGoal;
    }

    public TextView getmTvGoal() {
        return mTvGoal;
    }

    public LinearLayout getmLayoutOutline() {
        return mLayoutOutline;
    }

    public LinearLayout getmLayoutScheducer() {
        return mLayoutScheducer;
    }

    public LinearLayout getmLayoutDesc() {
        return mLayoutDesc;
    }

    public XesVideoView getmXesVideoView() {
        return mXesVideoView;
    }

    public SubsamplingScaleImageView getmImgDesc() {
        return mImgDesc;
    }

    /**
     * The player is released on every detach. init is not rerun on reattach, so the getter then
     * returns the same released player instance.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mXesVideoView != null) {
            mXesVideoView.release();
        }
    }
}
