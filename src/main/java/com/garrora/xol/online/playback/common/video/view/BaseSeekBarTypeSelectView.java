/*
 * Slide-in panel for choosing how the video seek bar is drawn, either "keypoint" or "interact".
 * The panel inflates its own layout and animates its content along translationX. Picking an option
 * posts the choice on the "video_seekbar_type_change" bus key and slides the panel out.
 * setSeekBarType only recolours the two labels to mark the current choice; it does not post
 * anything. show and hide share the public startAnim and closeAnim fields, which guard against
 * overlapping runs.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.online.playback.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * @packageName: com.garrora.xol.online.playback.common.video.view
 * 描述：seekbar显示类型选择
 */
public class BaseSeekBarTypeSelectView extends ConstraintLayout {
    protected View viewContent;
    protected TextView tvSeekBarTypeKeyPoint;
    protected TextView tvSeekBarTypeInteract;
    protected View viewTouchClose;
    protected View rootView;
    /**
     * Both animator fields stay null until the first show or hide runnable runs on the view's
     * queue.
     */
    public ObjectAnimator startAnim;
    public ObjectAnimator closeAnim;

    /**
     * Each constructor inflates the layout before attaching listeners, because the listeners need
     * the views that initView finds.
     */
    public BaseSeekBarTypeSelectView(Context context) {
        super(context);
        initView();
        initListener();
    }

    public BaseSeekBarTypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListener();
    }

    public BaseSeekBarTypeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    private void initView() {
        // With attachToRoot set to true, inflate returns this view itself, so rootView is this and
        // the lookups search its children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_seekbar_type_select_view, this, true);
        viewTouchClose = rootView.findViewById(R.id.view_outside);
        viewContent = rootView.findViewById(R.id.cl_content);
        tvSeekBarTypeKeyPoint = rootView.findViewById(R.id.tv_seekbar_type_keypoint);
        tvSeekBarTypeInteract = rootView.findViewById(R.id.tv_seekbar_type_interact);
    }

    private void initListener() {
        // Registering a listener makes the content clickable, so taps on it are consumed instead
        // of reaching views beneath it. It does not close the panel.
        viewContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;

            }
        });
        // A tap outside the content closes the panel unless MethodAgent.trackSwitch is set, in
        // which case the handler returns first.
        viewTouchClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                hide();
            }
        });

        // Posts "keypoint" to subscribers of "video_seekbar_type_change" and then closes the
        // panel; the label colours are not changed here.
        tvSeekBarTypeKeyPoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                // 重点：keypoint 互动: interact
                LiveDataBus.get().with("video_seekbar_type_change", String.class)
                        .postValue("keypoint");
                hide();
            }
        });

        // Same as the keypoint handler, but posts "interact".
        tvSeekBarTypeInteract.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                // 重点：keypoint 互动: interact
                LiveDataBus.get().with("video_seekbar_type_change", String.class)
                        .postValue("interact");
                hide();
            }
        });
    }

    public void show() {
        // Ending a running open animation jumps it to its final position before a new one starts,
        // so two slide-ins never run together.
        if ((null != startAnim) && startAnim.isStarted()) {
            startAnim.end();
        }
        setVisibility(VISIBLE);
        // INVISIBLE keeps the content in layout so that its width is measured, while it stays
        // hidden until the animation starts.
        viewContent.setVisibility(View.INVISIBLE);
        // Posting defers the work until after layout, so getWidth returns the measured width
        // rather than 0.
        viewContent.post(new Runnable() {
            @Override
            public void run() {
                startAnim = new ObjectAnimator();
                // The content slides in from the right by its own width: if it is 600 px wide,
                // translationX runs from 600 to 0 over 300 ms.
                startAnim = ObjectAnimator.ofFloat(viewContent, "translationX", viewContent.getWidth(), 0);
                startAnim.setDuration(300);
                startAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The content and outside views become visible only when motion begins,
                        // which avoids a frame drawn at the final position.
                        viewContent.setVisibility(VISIBLE);
                        viewTouchClose.setVisibility(View.VISIBLE);
                    }
                });
                startAnim.start();
            }
        });
    }

    public void hide() {
        // Repeated hide calls while a close is running are dropped. Once that animation finishes,
        // isStarted is false again and hide can run.
        if (null != closeAnim && closeAnim.isStarted()) return;
        viewContent.post(new Runnable() {
            @Override
            public void run() {
                closeAnim = new ObjectAnimator();
                // The mirror of show: translationX goes from 0 to the width, moving the content
                // off to the right.
                closeAnim = ObjectAnimator.ofFloat(viewContent, "translationX", 0, viewContent.getWidth());
                closeAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setVisibility(View.GONE);
                    }

                    // GONE is set on cancel as well as on end, so the panel is removed even if the
                    // animation is interrupted.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        setVisibility(View.GONE);
                    }
                });
                closeAnim.setDuration(300);
                closeAnim.start();
            }
        });
    }


    /**
     * Any value other than the two known types, including null, leaves both colours unchanged. The
     * chosen label gets #FA9E00 and the other gets #FFFFFF.
     */
    public void setSeekBarType(String defaultSelectType) {
        if ("keypoint".equals(defaultSelectType)) {
            tvSeekBarTypeKeyPoint.setTextColor(Color.parseColor("#FA9E00"));
            tvSeekBarTypeInteract.setTextColor(Color.parseColor("#FFFFFF"));
        } else if ("interact".equals(defaultSelectType)) {
            tvSeekBarTypeKeyPoint.setTextColor(Color.parseColor("#FFFFFF"));
            tvSeekBarTypeInteract.setTextColor(Color.parseColor("#FA9E00"));
        }
    }

}
