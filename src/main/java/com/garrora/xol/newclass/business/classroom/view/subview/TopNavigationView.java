/*
 * Top bar of the live classroom screen: it inflates its layout into itself, turns taps on its
 * icons into calls on a host-supplied TopNavigationListener, and swaps the title for a close icon
 * while an interaction is running. A submit button and its popup list follow the pending-answer
 * list held by the AsyncUploadAnswerManager singleton. A listener registered with that singleton
 * posts each change to the main thread, where it updates the button, the popup and the popup's
 * adapter. The listener is registered at construction and again on attach, and is removed on
 * detach or release(). Taps are ignored until setmListener has been called.
 */
package com.garrora.xol.newclass.business.classroom.view.subview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.logics.ClassTrackLogic;
import com.garrora.xol.newclass.interact.asyncpost.AsyncUploadAnswerManager;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import per.goweii.anylayer.PopupLayer;

public class TopNavigationView extends FrameLayout implements View.OnClickListener {

    private LinearLayout mItemContainer;
    private View view;
    private TopNavigationListener mListener;
    private View mViewRefresh;
    private TextView tvLiveName;
    private ImageView imCloseInteract;
    private Animator mRotateAnim;
    private PopupLayer popupLayer;
    private PopupLayer submitPopupLayer;
    private long actId;
    private ConstraintLayout clSubmit;

    private SubmitRecordView submitRecordView;
    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper());
    private Runnable runnable;

    /**
     * Receives the manager's full commit list on each change. A null list is ignored. The runnable
     * is created once, kept in a field so release() can cancel it, and posted on every change.
     */
    private AsyncUploadAnswerManager.OnAllCommitListChangeListener onAllCommitListChangeListener =new AsyncUploadAnswerManager.OnAllCommitListChangeListener() {

        @Override
        public void onAllCommitListChange(final List allCommitList) {

            if (null==allCommitList){
                return;
            }

            if (null==runnable){
                runnable=new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("haot",()->"allCommitList size " +allCommitList.size());
                        // A non-empty list shows the submit button and opens the record popup
                        // unless isSubmitShow says it is already open. An empty list hides the
                        // button and closes the popup. Either way the list is then handed to the
                        // popup's adapter.
                        if (allCommitList.size() > 0) {
                            if (clSubmit!=null){
                                clSubmit.setVisibility(View.VISIBLE);
                                if (!isSubmitShow) {
                                    showExamSubmitRecord(clSubmit);
                                }
                            }

                        } else {
                            if (clSubmit!=null){
                                clSubmit.setVisibility(View.GONE);
                            }
                            dismissExamSubmitRecord();
                        }

                        notifyTopNavigationNumber(allCommitList);

                    }
                };
            }
            mHandler.post(runnable);

        }
    };

    /**
     * True from showExamSubmitRecord until dismissExamSubmitRecord closes an existing popup. It
     * decides whether a submit tap opens or closes the popup, and stops the change listener from
     * opening a second one.
     */
    private boolean isSubmitShow = false;

    public TopNavigationView(Context context) {
        this(context, null);
    }

    public TopNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView() {
        // With attachToRoot set to true, inflate returns this view itself, so the view field is
        // the anchor that showRecoveryInteractToast uses for its popup.
        view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_view_top_navigation, this, true);
        mViewRefresh = view.findViewById(R.id.iv_refresh);

        mItemContainer = view.findViewById(R.id.ll_title);
        tvLiveName = view.findViewById(R.id.tv_live_title);
        View tutorMsgView = view.findViewById(R.id.iv_tutor_msg);
        View exitView = view.findViewById(R.id.iv_exit);
        View moreView = view.findViewById(R.id.iv_more);
        clSubmit = view.findViewById(R.id.cl_submit);
        clSubmit.setOnClickListener(this);

        // Initial state comes from the manager's current list, because the change listener only
        // reports later changes. A null or empty list keeps the button hidden.
        if (AsyncUploadAnswerManager.getInstance().getAllCommitList() != null) {
            if (AsyncUploadAnswerManager.getInstance().getAllCommitList().size() > 0) {
                clSubmit.setVisibility(VISIBLE);
                showExamSubmitRecord(clSubmit);
            }else{
                clSubmit.setVisibility(GONE);
            }
        }else{
            clSubmit.setVisibility(GONE);
        }

        mViewRefresh.setOnClickListener(this);
        tutorMsgView.setOnClickListener(this);
        exitView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        // The tutor message icon shows only on a PAD device whose course info does not set
        // noTutorMode. If reading the global state throws, the icon stays hidden.
        try {
            if (AppGlobal.getInstance().getmDeviceType() != DeviceType.PAD
                    || AppGlobal.getInstance().getCourseInfo().noTutorMode) {
                tutorMsgView.setVisibility(GONE);
            }
        } catch (Exception e) {
            tutorMsgView.setVisibility(GONE);
            LogUtil.d(()->"TopNavigation 有无辅导老师数据异常！");
            e.printStackTrace();
        }

        imCloseInteract = (ImageView) findViewById(R.id.iv_close_interact);
        imCloseInteract.setOnClickListener(this);

    }

    private void initData() {
        AsyncUploadAnswerManager.getInstance().addAllCommitListChangeListener(onAllCommitListChangeListener);
    }

    /**
     * Builds a square icon whose side comes from a dimension resource, with a 32dp end margin,
     * ready to pass to registerExtraItem.
     */
    public ImageView createCommonItem() {
        ImageView iv = new ImageView(getContext());
        int size = (int) getResources().getDimension(R.dimen.online_business_dimen_nav_live_line_padding);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.setMarginEnd(DensityUtil.dip2px(getContext(), 32));
        iv.setLayoutParams(layoutParams);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    /**
     * Inserting at index 0 places each newly registered item before all earlier ones.
     */
    public void registerExtraItem(View view) {
        mItemContainer.addView(view, 0);
    }

    /**
     * Removes only the first child whose String tag equals viewTag. The break keeps the index loop
     * from running on after removal shifts the remaining children. A null viewTag matches no
     * String tag, so nothing is removed.
     */
    public void removeExtraItem(String viewTag) {
        int childCount = mItemContainer.getChildCount();
        for (int idx = 0; idx < childCount; idx++) {
            View child = mItemContainer.getChildAt(idx);
            Object tag = child.getTag();
            if (tag instanceof String && TextUtils.equals(viewTag, (String) tag)) {
                mItemContainer.removeViewAt(idx);
                break;
            }
        }
    }

    /**
     * A null or empty title leaves the current text in place.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvLiveName.setText(title);
        }
    }

    public void setmListener(TopNavigationListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When the tracking switch is on, the click stops here and no action runs.
        if (MethodAgent.trackSwitch) {
            return;
        }
        // With no listener set, every button does nothing, including refresh and the submit toggle
        // that never call the listener.
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_exit) {
            mListener.onExit();
        } else if (id == R.id.iv_tutor_msg) {
            TrackManager.track("146-14", null);
            mListener.onTutorMsg();
        } else if (id == R.id.iv_more) {
            mListener.onMore(v);
        } else if (id == R.id.iv_refresh) {
            dealRefresh();
        } else if (id == R.id.iv_close_interact) {
            mListener.onCloseInteract(actId);
            tvLiveName.setVisibility(View.VISIBLE);
            imCloseInteract.setVisibility(View.GONE);
            ClassTrackLogic.fullScreenClickAndRecoveryDitrct("fullscreen_close_click", actId);
        } else if (id == R.id.cl_submit) {
            if (isSubmitShow) {
                dismissExamSubmitRecord();
            } else {
                showExamSubmitRecord(v);
            }
        }
    }

    /**
     * The rotation animator is built once and reused. While the one-second spin runs, further taps
     * return early, so onRefresh fires at most once per spin.
     */
    private void dealRefresh() {
        if (mRotateAnim == null) {
            mRotateAnim = ObjectAnimator.ofFloat(mViewRefresh, "rotation", 0, 360);
            mRotateAnim.setDuration(1000);
        }

        if (mRotateAnim.isRunning()) {
            return;
        }

        mRotateAnim.start();
        mListener.onRefresh();
    }


    public interface TopNavigationListener {
        void onExit();

        void onTutorMsg();

        void onSupport(View v);

        void onMore(View v);

        void onRefresh();

        void onCloseInteract(long actId);

        void onRecoveryInteract(long actId);

        void onCancelRecoveryInteract(long actId);
    }

    /**
     * Stores actId for later close and recovery callbacks and hides the title behind the close
     * icon until endInteract or a close tap.
     */
    public void startInteract(long actId) {
        this.actId = actId;
        tvLiveName.setVisibility(View.GONE);
        imCloseInteract.setVisibility(View.VISIBLE);
        ClassTrackLogic.fullScreenClickAndRecoveryDitrct("fullscreen_mode_open", actId);
    }

    public void endInteract() {
        tvLiveName.setVisibility(View.VISIBLE);
        imCloseInteract.setVisibility(View.GONE);
    }

    /**
     * The local view here shadows the field. this.view, the bar itself, is the popup anchor, and
     * the local ToastContentView is the content.
     */
    public void showRecoveryInteractToast() {
        ToastContentView view = new ToastContentView(getContext());
        PopupManager popupManager = new PopupManager();

        if (view.getmImageView() != null) {
            view.getmImageView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }

                    // Both buttons act only while popupLayer is set and clear it at once, so only
                    // the first tap on either one notifies the listener and sends its tracking
                    // event.
                    if (popupLayer != null) {
                        popupManager.dismissSingle(popupLayer);
                        popupLayer = null;
                        if (mListener != null) {
                            mListener.onCancelRecoveryInteract(actId);
                        }
                        ClassTrackLogic.fullScreenClickAndRecoveryDitrct("nav_recoverfunc_close", actId);
                    }
                }
            });
        }

        if (view.getButton() != null) {
            view.getButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }

                    if (popupLayer != null) {
                        LogUtil.d(() -> "dismissSingle----");
                        popupManager.dismissSingle(popupLayer);
                        popupLayer = null;
                        if (mListener != null) {
                            mListener.onRecoveryInteract(actId);
                        }
                        ClassTrackLogic.fullScreenClickAndRecoveryDitrct("nav_recoverfunc_click", actId);
                    }
                }
            });

        }
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // Opens the popup below the bar, 250dp wide with a 9dp offset, and keeps its layer so the
        // buttons above can dismiss it.
        popupLayer = popupManager.showSingle(this.view, view, PopupManager.Dirextion.BOTTOM, DensityUtil.dip2px(getContext(), 250), DensityUtil.dip2px(getContext(), 9), false, 3000);

        ClassTrackLogic.fullScreenClickAndRecoveryDitrct("nav_recoverfunc_show", actId);

    }

    public void showNoInteractToast() {
        Toasty.showToast(OnlineApplication.APPLICATION, "当前没有互动");
    }

    /**
     * 隐藏提交按钮
     */
    public void hideSubmit() {
        if (clSubmit != null) {
            clSubmit.setVisibility(GONE);
        }

    }


    /**
     * The SubmitRecordView and its adapter listener are built on the first call and reused
     * afterwards. Each call opens a new popup layer and overwrites submitPopupLayer, so callers
     * check isSubmitShow first to avoid stacking popups.
     */
    private void showExamSubmitRecord(View targetView) {
        if (submitRecordView == null) {
            submitRecordView = new SubmitRecordView(getContext());
            if (submitRecordView.getAdapter() != null) {
                submitRecordView.getAdapter().setSubmitListener(new SubmitListener() {
                    @Override
                    public void onDismiss() {
                        // The adapter's dismiss both closes the popup and hides the button that
                        // would reopen it.
                        dismissExamSubmitRecord();
                        hideSubmit();
                    }

                    @Override
                    public void onSubmitClick() {
                        notifySubmitNumberChange();
                    }
                });
            }
        }

        submitPopupLayer = new PopupManager().showSingle(targetView, submitRecordView, PopupManager.Dirextion.BOTTOM, DensityUtil.dip2px(getContext(), 190), DensityUtil.dip2px(getContext(), 9), false, 30000000);
        isSubmitShow = true;
    }

    /**
     * isSubmitShow is cleared only when a popup layer exists. Before the first show there is
     * nothing to close and the flag stays false.
     */
    private void dismissExamSubmitRecord() {
        if (submitPopupLayer!=null){
            submitPopupLayer.dismiss();
            isSubmitShow = false;
        }
    }

    public void notifySubmitNumberChange() {

    }

    private void notifyTopNavigationNumber(List list) {

        // Does nothing until the record view has been created. The cast requires the manager to
        // supply a CopyOnWriteArrayList, or it throws ClassCastException.
        if (submitRecordView != null && submitRecordView.getAdapter() != null) {
            LogUtil.d("haot", () -> "onSumbitChange list " + list.size());
            submitRecordView.getAdapter().setList((CopyOnWriteArrayList) list);
            submitRecordView.getAdapter().notifyDataSetChanged();
        }


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any earlier registration, such as the constructor's, before registering again,
        // so each attach leaves a single registration from this view.
        AsyncUploadAnswerManager.getInstance().removeAllCommitListChangeListener(onAllCommitListChangeListener);
        initData();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The manager singleton holds the listener, which references this view. Unregistering on
        // detach stops updates from reaching a view that is off screen. Attaching again registers
        // the listener once more.
        release();
    }

    /**
     * Public, so a host can stop updates before the view is detached. Removing the pending
     * runnable drops a change that was posted but has not run yet.
     */
    public void release() {
        LogUtil.d(()->"release top");
        AsyncUploadAnswerManager.getInstance().removeAllCommitListChangeListener(onAllCommitListChangeListener);
        if (null!=runnable &&null!=mHandler){
            mHandler.removeCallbacks(runnable);
        }
    }
}
