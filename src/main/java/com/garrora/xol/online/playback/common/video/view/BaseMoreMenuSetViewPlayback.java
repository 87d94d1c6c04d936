/*
 * Builds the settings part of the playback "more" menu: toggle switches for eye protection,
 * classmate seats, self camera, focus mode, notebook and interaction, plus the line list, the
 * speed list and the issue-report rows. Subclasses create the views in intViews and supply the
 * adapters and the camera-close dialog. The deal* methods then read each stored switch state, draw
 * the open or close icon, and attach click handlers. The handlers write the new state back to the
 * util or AppGlobal stores and report changes through MoreMenuListener. The line list keeps an
 * auto-switch cursor that tryNextChannel advances one line per call.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.config.CourseCutConfig;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.business.smallclassroom.submodules.issuereport.IssueReportItemBean;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.AbPlaybackMoreViewControl;
import com.garrora.xol.online.playback.common.ClassmateSeatUtil;
import com.garrora.xol.online.playback.common.FocusAndinteractUtil;
import com.garrora.xol.online.playback.common.accompany.util.SelfCameraUtil;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 更多按钮 点开菜单页面功能区.
 */
public abstract class BaseMoreMenuSetViewPlayback extends AbPlaybackMoreViewControl {
    protected ImageView mIvSwitchEyesProtect; //护眼模式切换开关
    protected ImageView mIVSelfCameraSwitch; //自己摄像头的显示隐藏开关
    protected ImageView mIVAttentionSwitch; // 专注模式开关按钮
    protected ImageView mIvHandwritingSwitch; // 笔记本开关
    protected ImageView mIVInteractSwitch; // 互动开关
    protected TextView mTvClassmateSeat; // 同学座位
    protected ImageView mIvSeatSwitch; // 同学座位开关按钮

    /**
     * Receives every user-driven change. Handlers that return early when it is null make those
     * switches inert until setmListener is called.
     */
    protected MoreMenuListener mListener;
    protected GridView mLinesGridView; //线路区域
    protected View mAttentionViewLine;
    protected View mHandwritingViewLine;
    protected View mSelfCameraViewLine;
    protected View mSeatViewLine;
    protected TextView mTvSelfCamera; //自己摄像头的查看状态
    protected ConstraintLayout clAttention;
    protected ConstraintLayout clHandwriting;
    protected ConstraintLayout clInteract;
    protected ConstraintLayout clCamera;
    protected ConstraintLayout clSeat;

    private final int ENABLE_DURATION = 3000; // toast 提示间隔 3 秒后重置 boolean 标志
    private boolean mAttentionEnable = true; //控制是否可以切换专注模式
    private boolean mHandwritingEnable = true; //控制是否可以切换笔记本
    /**
     * Mirrors the stored interaction switch from dealInteractSwitch onward, so each click flips
     * this field instead of re-reading the store.
     */
    private boolean showPoint = false;

    public BaseMoreMenuSetViewPlayback(Context context, ViewGroup vRoot) {
        super(context, vRoot);
    }

    /**
     * Subclasses must assign the view fields here before any deal* method runs, because those
     * methods call into the views without null checks.
     */
    @Override
    public abstract void intViews(ViewGroup vRoot);


    /**
     * 设置是否切换护眼模式
     */
    protected void dealEyesProtect() {
        // The icon is drawn from the stored state once here. Each later click re-reads the store,
        // so a change made elsewhere is flipped correctly rather than from a stale local value.
        boolean isEyesProtectOpen = EyesProtectUtil.isEyesProtectOpen(); //是否使用护眼模式
        changeEyesProtectButton(isEyesProtectOpen);

        mIvSwitchEyesProtect.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            boolean isOpen = EyesProtectUtil.isEyesProtectOpen();
            EyesProtectUtil.setEyesProtectOpen(!isOpen);
            changeEyesProtectButton(!isOpen);
            if (mListener != null) {
                mListener.changeEyesProtect(!isOpen);
            }
        });
    }

    /**
     * 设置是否展示 同学座位
     */
    protected void dealClassmateSeat() {
        // The seat text and switch show only when the server allows seats and the class is not a
        // big class. Both conditions must hold; either one failing hides them.
        boolean isBigClass = AppGlobal.getInstance().isBigClass;
        boolean isShow = ClassmateSeatUtil.showFromServer();
        boolean localSwitch = ClassmateSeatUtil.showFromLocal();
        //开关的显示
        if (localSwitch) {
            mIvSeatSwitch.setImageResource(R.drawable.online_business_image_switch_open);
        } else {
            mIvSeatSwitch.setImageResource(R.drawable.online_business_image_switch_close);
        }
        mTvClassmateSeat.setVisibility(isShow && !isBigClass ? View.VISIBLE : View.GONE);
        mIvSeatSwitch.setVisibility(isShow && !isBigClass ? View.VISIBLE : View.GONE);
        // clSeat and its divider are hidden whatever isShow is, so the whole seat row stays out of
        // view even when its inner text and switch are VISIBLE.
        clSeat.setVisibility(View.GONE);
        mSeatViewLine.setVisibility(View.GONE);
        mIvSeatSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click stops after the two MethodAgent
                // calls and the stored state is not touched.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Toggles from the stored local flag and publishes 0 (hidden) or 1 (shown) on the
                // "classmate_seat_show" bus channel, so observers get an int rather than a
                // boolean.
                if (ClassmateSeatUtil.showFromLocal()) {
                    ClassmateSeatUtil.setLocalShowStatus(false);
                    mIvSeatSwitch.setImageResource(R.drawable.online_business_image_switch_close);
                    LiveDataBus.get().with("classmate_seat_show").setValue(0);
                } else {
                    ClassmateSeatUtil.setLocalShowStatus(true);
                    mIvSeatSwitch.setImageResource(R.drawable.online_business_image_switch_open);
                    LiveDataBus.get().with("classmate_seat_show").setValue(1);
                }
            }
        });
    }

    /**
     * 处理开关视频显示
     */
    protected void dealSelfCameraSwitch() {
        boolean localSelfCameraSwitch = SelfCameraUtil.getSelfCameraSwitch();
        if (localSelfCameraSwitch) {
            mIVSelfCameraSwitch.setImageResource(R.drawable.online_business_image_switch_open);
        } else {
            mIVSelfCameraSwitch.setImageResource(R.drawable.online_business_image_switch_close);
        }
        // The camera row is shown only while getCompanylearnDuring is true.
        // setSelfCameraSwitchVisibility can be called again later to update it.
        setSelfCameraSwitchVisibility(AppGlobal.getInstance().getCompanylearnDuring());

        mIVSelfCameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Turning the camera off goes through the subclass dialog and is not done here.
                // Turning it on is immediate: it stores true and swaps the icon.
                if (SelfCameraUtil.getSelfCameraSwitch()) {
                    showSelfCameraCloseDialog();
                } else {
                    SelfCameraUtil.setSelfCameraSwitch(true);
                    mIVSelfCameraSwitch.setImageResource(R.drawable.online_business_image_switch_open);
                }
            }
        });
    }

    /**
     * 展示关闭摄像头弹框
     */
    protected abstract void showSelfCameraCloseDialog();

    /**
     * 处理专注模式
     */
    protected void dealAttentionSwitch() {
        // The focus row is always made visible, unlike the notebook and camera rows, which depend
        // on config.
        clAttention.setVisibility(View.VISIBLE);
        mAttentionViewLine.setVisibility(View.VISIBLE);
        mIVAttentionSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // With no listener the click is ignored entirely, without a toast and without
                // starting the cooldown.
                if (mListener == null) {
                    return;
                }
                // Debounce: after a toggle, mAttentionEnable stays false for ENABLE_DURATION ms.
                // Clicks in that window only show the toast. For example, clicks at 0 ms and 1500
                // ms give one toggle and one toast, and a click at 3000 ms toggles again.
                if (mAttentionEnable) {
                    boolean isFocus = FocusAndinteractUtil.getFocusSwitch();
                    FocusAndinteractUtil.setFocusSwitch(!isFocus);
                    // The focus icon is not changed here. setAttentionSwitch is the only method
                    // that sets it.
                    mListener.changeAttentionMode();
                    mAttentionEnable = false;
                    // The reset is posted on the switch view, so it runs on that view's UI thread
                    // and needs the view to be attached for the callback to fire.
                    mIVAttentionSwitch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAttentionEnable = true;
                        }
                    }, ENABLE_DURATION);
                } else {
                    Toasty.showToast(AppGlobal.application, "操作过于频繁,请稍后再试");
                }
            }
        });
    }

    /**
     * 处理笔记本
     */
    protected void dealHandwritingSwitch() {
        boolean showHandwritingSwitch = AppGlobal.getInstance().isShowHandwritingSwitch();
        // When the server or global config hides the notebook switch, no state, visibility or
        // click handler is set up, and the row keeps its layout default.
        if (!showHandwritingSwitch) {
            return;
        }
        boolean handwritingEnable = AppGlobal.getInstance().isHandwritingEnable();
        if (handwritingEnable) {
            setmIvHandwritingSwitch(true);
        } else {
            setmIvHandwritingSwitch(false);
        }
        clHandwriting.setVisibility(View.VISIBLE);
        mHandwritingViewLine.setVisibility(View.VISIBLE);

        mIvHandwritingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Uses the same 3000 ms cooldown as focus mode, but with its own flag, so the two
                // switches throttle independently. No listener is notified; the change lives only
                // in AppGlobal through setmIvHandwritingSwitch.
                if (mHandwritingEnable) {
                    mHandwritingEnable = false;
                    if (AppGlobal.getInstance().isHandwritingEnable()) {
                        setmIvHandwritingSwitch(false);
                    } else {
                        setmIvHandwritingSwitch(true);
                    }
                    mIvHandwritingSwitch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHandwritingEnable = true;
                        }
                    }, ENABLE_DURATION);
                } else {
                    Toasty.showToast(AppGlobal.application, "操作过于频繁,请稍后再试");
                }
            }
        });
    }

    //处理笔记本的按钮状态 和 本地缓存开关状态同步
    public void setmIvHandwritingSwitch(boolean isOn) {
        if (isOn) {
            mIvHandwritingSwitch.setImageResource(R.drawable.online_business_image_switch_open);
            AppGlobal.getInstance().setHandwritingEnable(true);
        } else {
            mIvHandwritingSwitch.setImageResource(R.drawable.online_business_image_switch_close);
            AppGlobal.getInstance().setHandwritingEnable(false);
        }
    }

    /**
     * 处理互动开关
     */
    protected void dealInteractSwitch() {
        boolean showInteract = FocusAndinteractUtil.getInteractSwitch();
        setInteractSwitch(showInteract);
        showPoint = showInteract;
        // Unlike the other switches, this handler has no trackSwitch check. A null listener blocks
        // the toggle before showPoint changes, so the field, the store and the icon stay
        // consistent.
        mIVInteractSwitch.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (mListener == null) {
                return;
            }
            // Order: flip the field, persist it, notify the listener, then redraw the icon. All
            // four steps use the same new value.
            showPoint = !showPoint;
            FocusAndinteractUtil.setInteractSwitch(showPoint);
            mListener.showInteractPoint(showPoint);
            setInteractSwitch(showPoint);
        });
    }

    /**
     * 同步专注模式开关状态
     */
    public void setAttentionSwitch(boolean attentionSwitch) {
        if (attentionSwitch) {
            //专注模式开
            mIVAttentionSwitch.setImageResource(R.drawable.online_business_image_switch_open);
        } else {
            //专注模式关
            mIVAttentionSwitch.setImageResource(R.drawable.online_business_image_switch_close);
        }
    }

    /**
     * 同步互动开关状态
     */
    public void setInteractSwitch(boolean isShowPoint) {
        if (isShowPoint) {
            //互动开
            mIVInteractSwitch.setImageResource(R.drawable.online_business_image_switch_open);
        } else {
            //互动关
            mIVInteractSwitch.setImageResource(R.drawable.online_business_image_switch_close);
        }
    }

    /**
     * 设置自己摄像头是否可选
     */
    public void setSelfCameraSwitchVisibility(boolean isCompanyLearnDuring) {
        if (isCompanyLearnDuring) {
            clCamera.setVisibility(View.VISIBLE);
            mSelfCameraViewLine.setVisibility(View.VISIBLE);
        } else {
            clCamera.setVisibility(View.GONE);
            mSelfCameraViewLine.setVisibility(View.GONE);
        }
    }

    public abstract void changeEyesProtectButton(boolean isEyesProtectOpen);

    public abstract BaseAdapter createLineAdapter();

    protected LinearLayout ll_line_set;
    protected View view6;

    protected BaseAdapter mLiveLineAdapter;
    protected List<PlaybackLineViewModel> mLines;

    public void setmListener(MoreMenuListener mListener) {
        this.mListener = mListener;
    }

    public interface MoreMenuListener {

        void changeAttentionMode();

        void changeEyesProtect(boolean isEyesProtectOpen);

        void onPlaybackSwitchLine(int index, PlaybackLineViewModel data, boolean isAutomatic);

        void onPlaybackSwitchSpeed(int postion, PlaybackViewModel.SpeedMode data);

        void showInteractPoint(boolean showPoint);
    }

    /**
     * A null list is ignored and keeps the previous mLines. Exactly one line hides the line area
     * and its divider. Any other size, including an empty list, shows them.
     */
    public void setLines(List<PlaybackLineViewModel> lines) {
        if (lines == null) {
            return;
        }
        mLines = lines;
        if (lines.size() == 1) {
            ll_line_set.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
        } else {
            ll_line_set.setVisibility(View.VISIBLE);
            view6.setVisibility(View.VISIBLE);
        }
        // The grid adapter is created and attached only on the first non-null call. Later calls
        // keep that adapter and only call notifyDataSetChanged.
        if (mLiveLineAdapter == null) {
            mLiveLineAdapter = createLineAdapter();
            mLinesGridView.setAdapter(mLiveLineAdapter);
        } else {
            mLiveLineAdapter.notifyDataSetChanged();
        }
    }



    protected BaseAdapter mSpeedAdapter;
    protected List<PlaybackViewModel.SpeedMode> mSpeedList;

    /**
     * As with lines, null is ignored, the adapter is created once, and later calls notify the
     * existing one.
     */
    public void setSpeedMode(List<PlaybackViewModel.SpeedMode> speedList) {
        if (speedList == null) {
            return;
        }
        mSpeedList = speedList;
        if (mSpeedAdapter == null) {
            mSpeedAdapter = createSpeedAdapter();
        } else {
            mSpeedAdapter.notifyDataSetChanged();
        }
    }

    public abstract BaseAdapter createSpeedAdapter();

    /**
     * mLines 中的下标
     */
    private int autoSwitchIndex = 0;

    public void resetAutoSwitchIndex() {
        LogUtil.e(() -> "PlaybackMenuSetView 重置切换线路 ");
        this.autoSwitchIndex = 0;
    }

    /**
     * Selects mLines[autoSwitchIndex], marks only that line isSelected, refreshes the grid,
     * reports the switch and advances the cursor. With 3 lines, the first three calls pick indexes
     * 0, 1 and 2 and return true. The fourth returns false until resetAutoSwitchIndex sets the
     * cursor back to 0.
     */
    public boolean tryNextChannel(boolean isAutomatic) {
        LogUtil.e(() -> "PlaybackMenuSetView tryNextChannel " + isAutomatic);
        // Returns false without any side effects when there are no lines, the cursor has passed
        // the end, or no listener is set. A non-null mLines means setLines has run, so
        // mLiveLineAdapter exists for the notify below.
        if (mLines == null || mLines.size() <= 0 || autoSwitchIndex > mLines.size() - 1 || mListener == null) {
            return false;
        }
        LogUtil.e(() -> "PlaybackMenuSetView 自动切换线路 " + autoSwitchIndex);
        for (int i = 0; i < mLines.size(); i++) {
            if (i == autoSwitchIndex) {
                mLines.get(i).isSelected = true;
            } else {
                mLines.get(i).isSelected = false;
            }
        }
        mLiveLineAdapter.notifyDataSetChanged();
        mListener.onPlaybackSwitchLine(autoSwitchIndex, mLines.get(autoSwitchIndex), isAutomatic);
        // The cursor advances only after the listener call, so a retry after a failure moves on to
        // the following line.
        autoSwitchIndex++;
        return true;
    }


    /**
     * 回放异常上报内容处理
     */
    public List<IssueReportItemBean> getPlayIssueList() {
        List<IssueReportItemBean> issue = new ArrayList<>();
        List<String> issueList = new ArrayList<>();

        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.playIssueListConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.playIssueListConfig.getTags() != null) {
            issueList.addAll(AppGlobal.getInstance().getServerConfig().mClassConfig.playIssueListConfig.getTags());
        } else {
            issueList.add("卡顿");
            issueList.add("音画不同步");
            issueList.add("无法参与互动");
            issueList.add("点击无反应");
            issueList.add("课件无法加载");
            issueList.add("摄像头无法使用");
            issueList.add("麦克风无法使用");
        }

        for (int i = 0; i < issueList.size(); i++) {
            IssueReportItemBean bean = new IssueReportItemBean();
            bean.issue1 = issueList.get(i);

            // Pairs each tag with the next one only if the next one's String.length() is 7 or
            // less. A longer next tag gets a row of its own on the following pass. With the
            // built-in seven tags, all of length 7 or less, this gives 4 rows; the last has an
            // empty issue2.
            if (issueList.size() > i + 1) {
                if (issueList.get(i + 1).length() > 7) {
                    bean.issue2 = "";
                    issue.add(bean);
                } else {
                    bean.issue2 = issueList.get(i + 1);
                    issue.add(bean);

                    // The extra increment skips the tag just used as issue2, so no tag appears
                    // twice. The length test applies only to the second slot, so a long tag can
                    // still sit in issue1.
                    i++;
                }
            } else {
                bean.issue2 = "";
                issue.add(bean);
            }
        }
        return issue;
    }

    public void setInteractEnable(boolean enable) {
        // The null check lets this be called before intViews has assigned the view.
        if (mIVInteractSwitch != null) {
            mIVInteractSwitch.setEnabled(enable);
        }
    }

    /**
     * Returns null when the server config or its class config is missing, so callers must handle
     * null.
     */
    protected CourseCutConfig getServerCutConfig() {
        CourseCutConfig courseCutConfig = null;
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null) {
            courseCutConfig = AppGlobal.getInstance().getServerConfig().mClassConfig.courseCutConfig;
        }
        return courseCutConfig;
    }
}
