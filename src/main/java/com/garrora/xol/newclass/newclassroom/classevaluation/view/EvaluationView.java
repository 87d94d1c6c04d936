/*
 * A slide-up panel for the in-class evaluation page. show() places it 800 px below its final
 * position, makes it visible and starts loading the URL. When the page reports it has loaded, the
 * panel animates up and an auto-hide is scheduled SHOW_TIME later. hide() slides it back down,
 * sets it GONE when the animation ends and, 600 ms later, notifies EvaluationViewListener.onHide.
 * isHide keeps the hide sequence from running twice per load, and the page callbacks also report
 * tracking events. release destroys the web view and cancels the pending auto-hide.
 */
package com.garrora.xol.newclass.newclassroom.classevaluation.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.classevaluation.model.ClassEvaluationTrackLogic;

import java.util.HashMap;

public class EvaluationView extends FrameLayout {

    private static final String TAG = "EvaluationView";
    private ClassEvaluationViewWrapper classEvaluationViewWrapper;
    private View rootView;
    /**
     * Reset to false only in onLoadSuccess. After one hide, further hide calls do nothing until
     * the page reports loaded again.
     */
    private boolean isHide = false;
    /**
     * Auto-hide delay in milliseconds after the page reports it has loaded.
     */
    private static final long SHOW_TIME = 5000;
    /**
     * Created lazily and then reused, so removeCallbacks can cancel an earlier post of the same
     * runnable.
     */
    private Runnable showViewRunnable;
    /**
     * Main-looper handler created on first load success. release sets it to null.
     */
    private Handler handler;
    private EvaluationViewListener evaluationViewListener;

    public void setEvaluationViewListener(EvaluationViewListener evaluationViewListener) {
        this.evaluationViewListener = evaluationViewListener;
    }

    public EvaluationView(Context context) {
        this(context, null);
    }

    public EvaluationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ClassEvaluationViewWrapper getClassEvaluationViewWrapper() {
        return classEvaluationViewWrapper;
    }

    private void initView() {
        LogUtil.d(TAG, () -> "initView");
        // With attachToRoot true, inflate returns this view itself, so the translations on
        // rootView move the whole EvaluationView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_class_inner_evalution, this, true);
        // The layout's view with id webView must be a ClassEvaluationViewWrapper, because it is
        // assigned without a cast.
        classEvaluationViewWrapper = rootView.findViewById(R.id.webView);
        // Set once here. The wrapper copies this listener into all of its bridge handlers.
        classEvaluationViewWrapper.setListener(new IClassEvaluationListener() {
            @Override
            public void onLoadSuccess() {
                // Re-arms hide() for the page that has just loaded.
                isHide = false;
                LogUtil.d(TAG, () -> "onLoadSuccess");
                if (showViewRunnable == null) {
                    showViewRunnable = new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    };
                }
                moveUp();
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Auto-hides after 5000 ms. Earlier posts are removed first, and repeated hide()
                // calls are ignored through isHide.
                handler.removeCallbacks(showViewRunnable);
                handler.postDelayed(showViewRunnable, SHOW_TIME);

                // The load time goes to tracking as epoch milliseconds in a string.
                long currentTimeMillis = System.currentTimeMillis();
                HashMap<String, String> params = new HashMap<>();
                params.put("estimate_loading_success_time", String.valueOf(currentTimeMillis));
                ClassEvaluationTrackLogic.loadingSuccess(params);
            }

            @Override
            public void onLoadError(String errorMsg) {
                LogUtil.d(TAG, () -> "onLoadError " + errorMsg);
                HashMap<String, String> params = new HashMap<>();
                // The page's raw payload is sent as the failure reason.
                params.put("fail_reason", errorMsg);
                ClassEvaluationTrackLogic.loadingFail(params);
            }

            @Override
            public void onTypeClick() {
                LogUtil.d(TAG, () -> "onTypeClick");
                long currentTimeMillis = System.currentTimeMillis();
                HashMap<String, String> params = new HashMap<>();
                params.put("estimate_type_click_success_time", String.valueOf(currentTimeMillis));
                ClassEvaluationTrackLogic.clickEvaluationChoice(params);
            }

            @Override
            public void onLabelClick() {
                LogUtil.d(TAG, () -> "onTypeClick");
            }

            @Override
            public void onSubmitClick() {
                LogUtil.d(TAG, () -> "onTypeClick");
            }

            @Override
            public void onSubmitSuccess() {
                LogUtil.d(TAG, () -> "onSubmitSuccess");
                ClassEvaluationTrackLogic.submitSuccess();
            }

            @Override
            public void onSubmitFail() {
                LogUtil.d(TAG, () -> "onSubmitFail");
                ClassEvaluationTrackLogic.submitFail();
            }

            @Override
            public void onClose() {
                LogUtil.d(TAG, () -> "onSubmitSuccess");
                // A close request from the page takes the same path as the timer and is ignored if
                // the panel is already hiding.
                hide();

            }
        });
    }

    /**
     * Without a wrapper there is nothing to load, so the panel stays as it is.
     */
    public void show(String url) {
        if (classEvaluationViewWrapper == null) {
            return;
        }
        LogUtil.d(TAG, () -> "show " + url);
        // The panel starts off-screen and stays there until the page sends its load-success
        // message, which triggers moveUp.
        rootView.setTranslationY(800);
        setVisibility(View.VISIBLE);
        classEvaluationViewWrapper.getProxy().loading(url);
        // Tracking records the request as soon as loading starts, before the page answers.
        ClassEvaluationTrackLogic.requestPage();

    }


    /**
     * After this, a late load-success message would create a new handler and post a fresh
     * auto-hide.
     */
    public void release() {
        if (classEvaluationViewWrapper == null) {
            return;
        }
        classEvaluationViewWrapper.destroy();
        if (handler != null) {
            handler.removeCallbacks(showViewRunnable);
            handler = null;
            showViewRunnable = null;
        }
    }

    /**
     * Slide duration in milliseconds. moveDown adds 200 to it for the onHide delay, giving 600 ms.
     */
    private static final int time = 400;

    private void moveUp() {
        if (rootView != null) {
            aliyunLog("moveUp ", "课中评价弹框展示");
            LogUtil.d(TAG, () -> "moveUp " + isHide);
            // Slides from the 800 px offset that show() set back to the resting position.
            rootView.animate().setDuration(time).translationY(0);
        }
    }

    public void hide() {
        LogUtil.d(TAG, () -> "hide " + isHide);
        // Both the timer and the page's close message call hide, and this check lets only the
        // first one through.
        if (isHide) {
            return;
        }
        isHide = true;
        moveDown();
    }

    /**
     * onAnimationEnd detaches this listener because the view's animator is shared. Left attached,
     * it would also fire when a later moveUp ends and set the panel GONE.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setVisibility(View.GONE);
            rootView.animate().setListener(null);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private void moveDown() {
        if (rootView != null) {
            // Logged under the same sub module as moveUp. The content string tells the two entries
            // apart.
            aliyunLog("moveUp ", "课中评价弹框隐藏 ");
            // Moves back to the same 800 px offset that show() starts from.
            rootView.animate().setDuration(time).translationY(800);
            rootView.animate().setListener(animatorListener);
        }
        // getHandler is null while the view is detached, and then onHide is never sent.
        if (getHandler() != null) {
            // Fires 400 + 200 = 600 ms later, after the 400 ms slide-down should have finished.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (evaluationViewListener != null) {
                        LogUtil.d(TAG, () -> "通知移除课中评价view");
                        evaluationViewListener.onHide();
                    }
                }
            }, time + 200);
        }
    }

    /**
     * Same scheme as the handler's logger, with this view's TAG as main module.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
