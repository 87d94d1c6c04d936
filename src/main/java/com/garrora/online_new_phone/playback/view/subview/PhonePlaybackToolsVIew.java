/*
 * Phone layout for the playback tools strip: the constructors pass straight to the base class, and
 * initView inflates the phone layout into this view and binds the mark and hand-up tips and their
 * containers to base-class fields.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackToolsView;

public class PhonePlaybackToolsVIew extends BasePlaybackToolsView {
    public PhonePlaybackToolsVIew(Context context) {
        super(context);
    }

    public PhonePlaybackToolsVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhonePlaybackToolsVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // With attachToRoot set to true, inflate returns this view, so root is this view and the
        // lookups search its newly added children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_trisec_playback_tools_view, this, true);
        mTvMarkTip = root.findViewById(R.id.tv_mark_tip);
        mTvHandUpTip = root.findViewById(R.id.tv_hand_up_tip);
        rl_mark = root.findViewById(R.id.rl_mark);
        mRlhandUp = root.findViewById(R.id.rl_hand_up);
    }
}
