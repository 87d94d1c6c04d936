/*
 * Base for a message-layer button that posts learning-mark requests and shows brief tips. Each
 * constructor calls initView, which subclasses implement to set rootView, ivMark and tip, and then
 * initListener. initListener wires the ivMark click and observes two LiveDataBus channels bound to
 * the context's lifecycle. A click posts a report request at most once per five seconds and shows
 * a tip otherwise. Tips from clicks or from the bus share one HideTask, which hides the text two
 * seconds after the latest tip.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.base.MessageLayerButton;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class MarkBaseView extends MessageLayerButton {

    private long lastMarkClickTime;
    private HideTask hideTask;
    protected View rootView;
    protected FrameLayout ivMark;
    protected TextView tip;

    public MarkBaseView(Context context) {
        super(context);
        initView();
        initListener();
    }

    public MarkBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListener();
    }

    public MarkBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initListener();
    }

    /**
     * Runs inside the superclass constructor, before subclass field initializers, so it must
     * assign ivMark and tip itself. If ivMark is still null, no click handler is attached.
     */
    abstract protected void initView();

    public void initListener() {
        lastMarkClickTime = 0;
        if (ivMark != null) {
            //标记点击事件
            ivMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }

                    LogUtil.e("LearningMark", () -> "直播学习内容标记点击");
                    long markClickTime = System.currentTimeMillis();
                    // The first click passes because lastMarkClickTime starts at 0. After a mark
                    // at 10000 ms, a click at 14000 ms shows the tip and one at 15001 ms marks
                    // again; only a mark moves the timestamp.
                    if (markClickTime > (lastMarkClickTime + 5000)) {
                        LiveDataBus.get().with("live_learning_mark_report", String.class).postValue("1");
                        lastMarkClickTime = markClickTime;
                        TrackManager.clickTrackNew("click_Learningmarker", null,null,false);
                    } else {
                        showTips("不要频繁标记哦！");
                    }
                }
            });
        }
        LiveDataBus.get().with("hide_microphone_icon_when_disabled",Boolean.class)
                .observe(((LifecycleOwner) getContext()), bool -> {
                    if (!bool) {
                        if (tip != null) tip.setVisibility(INVISIBLE);
                    }
                });
        LiveDataBus.get().with("hide_microphone_icon_when_disabled_tips",String.class)
                .observe(((LifecycleOwner) getContext()), s -> showTips(s));

    }

    private void showTips(String content) {
        if (tip != null) {
            tip.setText(content);
            tip.setVisibility(VISIBLE);
            if (hideTask == null) hideTask = new HideTask();
            // Removing the pending task first restarts the timer, so a tip that replaces another
            // still shows for the full two seconds.
            tip.removeCallbacks(hideTask);
            tip.postDelayed(hideTask, 2000);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // In an exam course the view stays GONE whatever visibility is requested.
        if (AppGlobal.getInstance().isExamCourse()){
            super.setVisibility(GONE);
        }else {
            super.setVisibility(visibility);
        }
    }

    public class HideTask implements Runnable {
        @Override
        public void run() {
            if (tip != null) tip.setVisibility(INVISIBLE);
        }
    }
}
