/*
 * Hosts a slide-in side panel that lists subject items, with a full-screen image viewer and a
 * camera entry for submitting or correcting answers. Construction inflates the subclass layout and
 * binds the subclass adapter to the RecyclerView. Row clicks go to the image viewer, and
 * correction-button clicks go to a TakePhotoView. Opening and closing run translationX animators
 * across the panel width, notify the box change listener and record the state in mCurrentBoxOpen.
 * mEnableOpenBox blocks opening while the photo view is up, and a touch left of the panel closes
 * it.
 */
package com.garrora.xol.newclass.newclassroom.subjectbox.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseready.PermissionUtil;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.base.takephoto.ITakePhotoControl;
import com.garrora.xol.newclass.interact.base.takephoto.view.TakePhotoView;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.interact.subjective.model.logic.SubjectiveTrackLogic;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.newclassroom.showimage.ImageViewer;
import com.garrora.xol.newclass.newclassroom.subjectbox.adapter.AbsSubjectBosAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSubjectBoxView extends ConstraintLayout implements ISubjectBoxView {
    public AbsSubjectBoxView(Context context) {
        super(context);
        init();
    }

    public AbsSubjectBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsSubjectBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected ImageViewer mBigImageViewer;
    protected LinearLayout mSubjectBoxLayout;
    protected RecyclerView mRecyclerView;
    protected View mSubRootView;
    protected AbsSubjectBosAdapter mSubjectBosAdapter;
    private OnResetRequestListener mOnResetRequestListener;
    protected ProgressBar mProgressBarLoading;
    private boolean touchCloseBoxEnable = true;
    private boolean mEnableOpenBox = true;
    private ObjectAnimator closeAnimator;
    private ObjectAnimator openAnimator;
    private OnBoxChangeListener mOnBoxChangeListener;
    private boolean mCurrentBoxOpen = false;//当前是否是展开状态


    private void init() {

        // With attachToRoot true, inflate returns this view itself as the root. getLayout and
        // getAbsSubjectBosAdapter are called from the constructor, before subclass field
        // initializers run, so their implementations must not rely on subclass instance fields.
        mSubRootView = LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        mBigImageViewer = findViewById(R.id.online_subject_box_big_pic);
        mRecyclerView = findViewById(R.id.online_subject_box_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mProgressBarLoading = findViewById(R.id.online_subject_box_pb_loading);
        mSubjectBoxLayout = findViewById(R.id.online_subject_box_ll_list_root);
        initRecyclerView();
        initListener();
    }


    private ITakePhotoControl miTakePhotoControl;
    /**
     * Time in milliseconds of the last correction click, whether accepted or dropped; it starts at
     * zero, so the first click always passes the 5 s check.
     */
    private long clickTimeStack;
    private void initRecyclerView() {
        mSubjectBosAdapter = getAbsSubjectBosAdapter();
        mSubjectBosAdapter.bindToRecyclerView(mRecyclerView);
        mSubjectBosAdapter.setOnItemClickListener((adapter, view, position) -> {
            SubjectItem item = mSubjectBosAdapter.getData().get(position);
            // Blank items have no picture, so clicking them only sends the tracking event.
            if (!"BLANK".equals(item.getStatus())) {
                //这里需要跟rv分开
                List<SubjectItem> url = getPicViewerList();
                // The viewer index differs from the adapter position because blank items are
                // dropped: for [BLANK, A, B], clicking B at position 2 opens the viewer at index
                // 1.
                int currentPosition = findPosition(url, item);
                //放大图片
                if (url.size() > 0) {
                    mBigImageViewer.setVisibility(VISIBLE);
                    mBigImageViewer.setUrlAndPosition(url, currentPosition);
                }
            }
            SubjectiveTrackLogic.track("146-3482", item.getInteractionId());
        });
        mSubjectBosAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Without camera permission the click only requests it, so the user must press again
            // after granting it.
            if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
                XesPermissionUtils.requestPermission((Activity) getContext(), PermissionRequestDialog.PermissionType.CAMERA);
                return;
            }
            //连续点击
            if (System.currentTimeMillis() - clickTimeStack < 5 * 1000) {
                clickTimeStack = System.currentTimeMillis();
                return;
            }
            clickTimeStack = System.currentTimeMillis();
            SubjectItem subjectItem = (SubjectItem) adapter.getItem(position);
            // A new TakePhotoView is created for each accepted click and kept in
            // miTakePhotoControl, so removeTakePhotoView reaches the latest one.
            miTakePhotoControl = new TakePhotoView(getContext());
            IPhotoHandler photoHandler = mSubjectBosAdapter.onCorrectClick(miTakePhotoControl, subjectItem);
            miTakePhotoControl.startPreview(photoHandler);
            // When the photo view is removed, opening is allowed again and the panel closes.
            miTakePhotoControl.setOnRemoveListener(() -> {
                setOpenEnable(true);
                closeSubjectBoxView();
            });
            // Makes toggleSubjectBoxLayout and openBoxAnimator do nothing while the camera is in
            // use.
            setOpenEnable(false);

            SubjectLog.trackCorrectClick(subjectItem);
        });
    }
    /**
     * Matches by interaction id and falls back to index 0 when no entry matches.
     */
    private int findPosition(List<SubjectItem> list, SubjectItem clickItem) {
        if(mSubjectBosAdapter!=null){
            for (int i = 0; i < list.size(); i++) {
                if(clickItem.getInteractionId().equals(list.get(i).getInteractionId())){
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Builds a fresh list of the non-blank items in adapter order for the image viewer.
     */
    private List<SubjectItem> getPicViewerList() {
        List<SubjectItem> data = new ArrayList<>();
        if(mSubjectBosAdapter.getData().size()>0){
            for (SubjectItem item:mSubjectBosAdapter.getData()){
                if(!"BLANK".equals(item.getStatus())){
                    data.add(item);
                }
            }
        }
        return data;
    }

    protected abstract AbsSubjectBosAdapter getAbsSubjectBosAdapter();

    @Override
    public void toggleSubjectBoxLayout() {
        // While opening is disabled, toggling neither opens nor closes the panel.
        if (!mEnableOpenBox) {
            return;
        }
        // The panel state is read from visibility, not from mCurrentBoxOpen; during a close
        // animation the layout stays VISIBLE until the animation ends.
        if (mSubjectBoxLayout.getVisibility() == GONE) {
            openBoxAnimator();
        } else {
            closeBoxAnimator();
        }
    }

    @Override
    public void setSubjectBoxDatas(List<SubjectItem> list) {
        mSubjectBosAdapter.setNewData(list);
    }

    @Override
    public List<SubjectItem> getSubjectItems() {
        // Returns the adapter's data list, or a new empty list when there is no adapter.
        if (mSubjectBosAdapter != null) {
            return mSubjectBosAdapter.getData();
        }
        return new ArrayList<>();
    }

    @Override
    public void notifyItem(int index) {
        mSubjectBosAdapter.notifyItemChanged(index);
    }

    @Override
    public void showLoading(boolean isShow) {
        // The progress bar and the list swap visibility, so only one of them shows.
        mProgressBarLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isOpen() {
        return mCurrentBoxOpen;
    }

    @Override
    public void showEmptyView() {
        mSubjectBosAdapter.setEmptyView(getEmptyViewLayoutId());
    }

    @Override
    public void showErrorView() {
        // A new error view is inflated on every call; its retry button forwards to onResetRequest
        // when a listener is set.
        View view = LayoutInflater.from(getContext()).inflate(getErrorViewLayoutId(), null);
        view.findViewById(R.id.online_subject_box_error_reset_load).setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mOnResetRequestListener != null) {
                mOnResetRequestListener.onResetRequest();
            }
        });
        mSubjectBosAdapter.setEmptyView(view);

    }

    protected abstract int getErrorViewLayoutId();

    protected abstract int getEmptyViewLayoutId();

    private void initListener() {
    }

    @Override
    public void closeSubjectBoxView() {
        if (mSubjectBoxLayout.getVisibility() == VISIBLE) {
            closeBoxAnimator();
        }
    }

    @Override
    public void insertNewItem(SubjectItem subjectItem) {
        if (mSubjectBosAdapter != null) {
            // New items go to the top of the list, at index 0.
            mSubjectBosAdapter.addData(0,subjectItem);
        }
    }


    @Override
    public void setOpenEnable(boolean isEnable) {
        mEnableOpenBox = isEnable;
    }

    @Override
    public void closeBigImageViewer() {
        mBigImageViewer.setVisibility(GONE);
    }



    private void openBoxAnimator() {
        if (!mEnableOpenBox) {
            return;
        }

        // The listener call and mCurrentBoxOpen change happen before the start check below, so
        // they take effect even when no animation runs.
        if (mOnBoxChangeListener != null) {
            mOnBoxChangeListener.onChange(true);
        }

        mCurrentBoxOpen = true;

        // The animator is created once and reused. It slides the panel from its full width to
        // offset 0, and makes the layout visible when the animation starts.
        if (openAnimator == null) {
            openAnimator = ObjectAnimator.ofFloat(mSubjectBoxLayout, "translationX", getResources().getDimensionPixelSize(R.dimen.online_xolsc_subject_box_witdh), 0);
            openAnimator.setDuration(300);
            openAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mSubjectBoxLayout.setVisibility(VISIBLE);
                }
            });
        }

        // Starts only when the animator is not already running and the panel is hidden, so
        // repeated opens do not restart it.
        if (!openAnimator.isStarted() && mSubjectBoxLayout.getVisibility() == GONE) {
            openAnimator.start();
        }

    }

    @Override
    public void removeTakePhotoView() {
        if (miTakePhotoControl!=null){
            miTakePhotoControl.removeTakePhotoView();
        }
    }

    private void closeBoxAnimator() {
        if (mOnBoxChangeListener != null) {
            mOnBoxChangeListener.onChange(false);
        }
        mCurrentBoxOpen = false;
        if (closeAnimator == null) {
            // The reverse of the open animator: it slides from 0 to the panel width and hides the
            // layout once the animation finishes.
            closeAnimator = ObjectAnimator.ofFloat(mSubjectBoxLayout, "translationX", 0, getResources().getDimensionPixelSize(R.dimen.online_xolsc_subject_box_witdh));
            closeAnimator.setDuration(300);
            closeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubjectBoxLayout.setVisibility(GONE);
                }
            });
        }
        // Runs only when the panel is visible and this animator is idle.
        if (!closeAnimator.isStarted() && mSubjectBoxLayout.getVisibility() == VISIBLE) {
            closeAnimator.start();
        }

        //当前修改了状态
        if (TextUtils.equals(LiveDataBus.get().with("live_class_right_sidebar", String.class).getValue(), "SUBJECT_BOX")) {
            LiveDataBus.get().with("live_class_right_sidebar", String.class).setValue("NONE");
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event left of the panel's left edge and within its height counts as an outside
        // tap and closes the panel; the event is still passed to the superclass.
        if (touchCloseBoxEnable && event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            if (x >= 0 && x < mSubjectBoxLayout.getLeft() && y > 0 && y < mSubjectBoxLayout.getHeight()) {
                closeBoxAnimator();
            }
        }
        return super.onTouchEvent(event);
    }


    public abstract int getLayout();

    @Override
    public void setOnResetRequestListener(OnResetRequestListener listener) {
        this.mOnResetRequestListener = listener;
    }

    @Override
    public void setOnBoxOpenListener(OnBoxChangeListener onBoxOpenListener) {
        mOnBoxChangeListener = onBoxOpenListener;
    }


}
