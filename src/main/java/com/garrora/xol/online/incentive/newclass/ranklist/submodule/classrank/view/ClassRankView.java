/*
 * A slide-in class ranking panel that its subclasses specialize by supplying a layout, an adapter
 * and two status images. Opening the panel reports the new state to an incentive service found
 * through ARouter, slides the box in from the right and then fetches ranking data. The fetch
 * result shows the rank list, an empty notice or an error with a retry button. Closing, whether
 * from a toggle, a direct call or a touch left of the box, slides it out and clears the adapter.
 * The mCurrentBoxOpen flag and the box's visibility together decide which animation may run.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveInteractService;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.ClassRankModel;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.EncourageCardLogic;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 班级排行
 */
@Deprecated
public abstract class ClassRankView extends ConstraintLayout {
    private static final String TAG = "ClassRankView";
    /**
     * Created lazily on the first close and reused, so its end listener is added only once.
     */
    private ObjectAnimator closeAnimator;
    private ObjectAnimator openAnimator;
    protected View mSubRootView;
    protected ArrayList<ClassRankModel.RankList> listList;
    protected RecyclerView mOtherStuRecyclerView;
    protected AbstractClassRankAdapter mAbstractClassRankAdapter;
    protected ProgressBar mProgressBarLoading;
    /**
     * When false, toggling and opening do nothing, but closeSubjectBoxView and touch-to-close
     * still work.
     */
    private boolean mEnableOpenBox = true;
    protected ConstraintLayout mSubjectBoxLayout;
    /**
     * Set at the start of an open or close call, before its animation runs, so isOpen reports the
     * target state.
     */
    private boolean mCurrentBoxOpen = false;
    /**
     * 是否需要放开 触摸 关闭
     */
    private boolean touchCloseBoxEnable = true;
    protected LinearLayout mErrorLinearLayout;
    protected TextView mTvError;
    protected TextView mTvErrorBtn;
    protected ConstraintLayout mMyConstraintLayout;
    protected ImageView mIvError;
    protected ImageView mIvMyIcon;
    protected TextView mTvMyName;
    protected TextView mTvMyPointNumber;
    protected ImageView mIvMyWin;
    protected TextView mTvMyRank;
    protected TextView mTvMyCorrectData;
    protected ConstraintLayout mClHeader;

    public ClassRankView(Context context) {
        super(context);
        initView();
    }

    public ClassRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClassRankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs inside the constructor, so subclass fields are not yet initialized when getLayout and
     * getAdapter are called. listList is also still unassigned here, so the adapter receives null.
     * The inflated layout must contain every id looked up below, because later methods use these
     * views without null checks.
     */
    private void initView() {
        mSubRootView = LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        mAbstractClassRankAdapter = getAdapter(getContext(), listList);
        mOtherStuRecyclerView = findViewById(R.id.recycler_other_stu);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull makes construction throw if the divider drawable cannot be loaded.
        Drawable divider = Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.online_shape_bg_class_rank_item));
        dividerItemDecoration.setDrawable(divider);
        mOtherStuRecyclerView.addItemDecoration(dividerItemDecoration);
        mOtherStuRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mOtherStuRecyclerView.setAdapter(mAbstractClassRankAdapter);
        mProgressBarLoading = findViewById(R.id.online_class_rank_loading);
        mSubjectBoxLayout = findViewById(R.id.cc_class_rank);
        mErrorLinearLayout = findViewById(R.id.ll_load_error);
        mTvError = findViewById(R.id.tv_error_text);
        mTvErrorBtn = findViewById(R.id.tv_error_btn);
        mIvError = findViewById(R.id.iv_error);
        mMyConstraintLayout = findViewById(R.id.cc_my_info);
        mClHeader = findViewById(R.id.ll_header);
        mIvMyIcon = findViewById(R.id.iv_my_icon);
        mTvMyName = findViewById(R.id.tv_my_name);
        mTvMyPointNumber = findViewById(R.id.tv_my_point_number);
        mIvMyWin = findViewById(R.id.iv_my_win);
        mTvMyRank = findViewById(R.id.tv_my_rank);
        mTvMyCorrectData = findViewById(R.id.tv_my_correct_data);
        // Retry shows the spinner and fetches again; the result replaces whichever error or data
        // state is shown.
        mTvErrorBtn.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            showLoading(true);
            getClassRankData();
        });
        // The whole view starts hidden and is made visible again only by openBoxAnimator.
        setVisibility(View.GONE);
    }

    /**
     * The toggle runs first so that mCurrentBoxOpen already holds the new state. Data loads only
     * when that state is open. If opening is disabled the toggle is a no-op, so a fetch happens
     * only if the box was already marked open.
     */
    public void showClassRank() {
        LogUtil.d(TAG, () -> "点击排行按钮 当前是否展示 " + mCurrentBoxOpen);
        toggleSubjectBoxLayout();
        if (mCurrentBoxOpen) {
            showLoading(true);
            getClassRankData();
        }
    }

    //获取网络数据
    private void getClassRankData() {
        // Both callbacks hide the spinner; a failure is passed on as null so that setRankData
        // shows the error state.
        EncourageCardLogic.getNewClassRank(new EncourageCardLogic.IClassRankNetWorkCallBack() {
            @Override
            public void onSuccess(ClassRankModel classRankModel) {
                LogUtil.d(TAG, () -> "获取排行数据：" + (classRankModel == null ? "" : classRankModel.toString()));
                showLoading(false);
                setRankData(classRankModel);
            }

            @Override
            public void onError() {
                LogUtil.d(TAG, () -> "获取排行数据 error");
                showLoading(false);
                setRankData(null);
            }
        });
    }

    /**
     * A null model means a failed request and gives the retryable error; a non-null one goes to
     * showRank.
     */
    private void setRankData(ClassRankModel classRankModel) {
        if (classRankModel == null) {
            showError(true);
        } else {
            showRank(classRankModel);
        }
    }

    /**
     * The error and empty states share one panel. This variant keeps the retry button visible.
     * Calling it with false hides the panel and shows the header, the student's own row and the
     * list.
     */
    private void showError(boolean isShow) {
        mErrorLinearLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mIvError.setImageResource(getErrorImage());
        mTvError.setText("啊哦～加载失败了～");
        mTvErrorBtn.setVisibility(View.VISIBLE);
        mClHeader.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mMyConstraintLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mOtherStuRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Same panel as showError, but with the empty image and text and no retry button, since
     * refetching would not help.
     */
    private void showEmptyError(boolean isShow) {
        mErrorLinearLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mIvError.setImageResource(getEmptyImage());
        mTvError.setText("还没有榜单哦～");
        mTvErrorBtn.setVisibility(View.GONE);
        mClHeader.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mMyConstraintLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mOtherStuRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showRank(ClassRankModel classRankModel) {
        // The empty notice needs both an empty list and an empty student name. A model with three
        // list entries and no name still goes down the rank path.
        if (classRankModel.getRankList().size() == 0 && TextUtils.isEmpty(classRankModel.getStuName())) {
            showEmptyError(true);
        } else {
            LogUtil.d(TAG, () -> "展示排行数据 " + classRankModel.toString());
            showMyInfo(classRankModel);
            mAbstractClassRankAdapter.refreshData(classRankModel.getRankList());
            // Called last to hide any earlier error or empty panel and reveal the filled-in views.
            showError(false);
        }
    }

    private void showMyInfo(ClassRankModel classRankModel) {
        mTvMyName.setText(classRankModel.getStuName());
        mTvMyCorrectData.setText(classRankModel.getRightRatio() + "%");
        // For example, a rank of 3 gives "第3名", and a right ratio of 85 gives "85%".
        mTvMyRank.setText("第" + classRankModel.getRank() + "名");
        mTvMyPointNumber.setText("金币 " + classRankModel.getPoint());
        // With no user info an empty URL is passed, and the default circle icon is given as the
        // fallback resource.
        ImageManager.getInstance(getContext()).showImage(mIvMyIcon, AppGlobal.getInstance().getUserInfo() == null ? "" : AppGlobal.getInstance().getUserInfo().avatar, R.drawable.online_image_head_icon_default_circle);
        // The streak badge shows only from two wins in a row upward. INVISIBLE rather than GONE
        // keeps its space in the row.
        if (classRankModel.getSeriesWin() > 1) {
            ClassRankUtils.setWinNumImage(mIvMyWin, classRankModel.getSeriesWin());
            mIvMyWin.setVisibility(View.VISIBLE);
        } else {
            mIvMyWin.setVisibility(View.INVISIBLE);
        }
    }

    public void toggleSubjectBoxLayout() {
        if (!mEnableOpenBox) {
            return;
        }
        // Only GONE counts as closed; VISIBLE or INVISIBLE leads to closing.
        if (mSubjectBoxLayout.getVisibility() == View.GONE) {
            openBoxAnimator();
        } else {
            closeBoxAnimator();
        }
    }

    /**
     * 显示加载
     */
    public void showLoading(boolean isShow) {
        mProgressBarLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public boolean isOpen() {
        return mCurrentBoxOpen;
    }

    /**
     * Unlike toggling, this ignores mEnableOpenBox and only acts when the box is visible.
     */
    public void closeSubjectBoxView() {
        if (mSubjectBoxLayout.getVisibility() == View.VISIBLE) {
            closeBoxAnimator();
        }
    }

    public void setOpenEnable(boolean enable) {
        this.mEnableOpenBox = enable;
    }

    /**
     * 打开动画
     */
    private void openBoxAnimator() {
        LogUtil.d(TAG, () -> "打开班级排行");
        // The outer view is made visible even when opening is disabled, before that flag is
        // checked.
        setVisibility(View.VISIBLE);
        if (!mEnableOpenBox) {
            return;
        }
        setClassRankBoxState(true);
        mCurrentBoxOpen = true;
        if (openAnimator == null) {
            // Slides the box from one panel width right of its place to zero offset, over 300 ms.
            openAnimator = ObjectAnimator.ofFloat(mSubjectBoxLayout,
                    "translationX", getResources().getDimensionPixelSize(R.dimen.online_xolsc_class_rank_witdh), 0);
            openAnimator.setDuration(300);
            openAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The box stays GONE until the animation actually starts, which keeps the GONE
                    // check below valid.
                    mSubjectBoxLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        if (!openAnimator.isStarted()) {
            // Starts only when the box is still hidden, so an already shown box is not animated
            // again.
            if (mSubjectBoxLayout.getVisibility() == View.GONE) {
                openAnimator.start();
            }
        }
    }

    private void setClassRankBoxState(boolean isShow) {
        // The service is looked up by route on every call and used without a null check.
        IIncentiveInteractService service = (IIncentiveInteractService) ARouter.getInstance().build("/online_new/incentive/incentiveinteract").navigation();
        service.setClassRankToggleState(isShow);
    }

    public abstract int getEmptyImage();

    public abstract int getErrorImage();

    public abstract int getLayout();

    public abstract AbstractClassRankAdapter getAdapter(Context context, ArrayList<ClassRankModel.RankList> listList);


    /**
     * The closed state is recorded and reported at once, even when the box is not visible and no
     * animation runs.
     */
    private void closeBoxAnimator() {
        LogUtil.d(TAG, () -> "关闭班级排行");
        mCurrentBoxOpen = false;
        setClassRankBoxState(false);
        if (closeAnimator == null) {
            closeAnimator = ObjectAnimator.ofFloat(mSubjectBoxLayout,
                    "translationX", 0, getResources().getDimensionPixelSize(R.dimen.online_xolsc_class_rank_witdh)).
                    setDuration(300);
            closeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing adapter data only after the slide-out keeps rows on screen while
                    // the box moves.
                    mAbstractClassRankAdapter.releaseData();
                    mSubjectBoxLayout.setVisibility(View.GONE);
                    // inflate with attachToRoot true returns the root, so mSubRootView is this
                    // view and the whole panel hides.
                    mSubRootView.setVisibility(GONE);
                }
            });
        }
        if (!closeAnimator.isStarted()) {
            if (mSubjectBoxLayout.getVisibility() == View.VISIBLE) {
                closeAnimator.start();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.d(TAG, () -> "onTouchEvent");
        if (touchCloseBoxEnable) {
            // Only a press-down is checked; moves and releases never close the box.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float x = event.getX();
                float y = event.getY();
                //只有在 触点没在展示View 和 自己的 Y轴范围内才生效
                if (x >= 0 && x < mSubjectBoxLayout.getLeft() && y > 0 && y < mSubjectBoxLayout.getHeight()) {
                    closeBoxAnimator();
                }
            }
        }
        // The close happens as a side effect; whether the event is consumed is left to the
        // superclass.
        return super.onTouchEvent(event);
    }


}
