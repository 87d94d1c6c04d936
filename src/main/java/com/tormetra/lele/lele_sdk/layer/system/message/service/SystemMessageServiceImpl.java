/*
 * Builds the system-message layer of a live class screen by inflating its binding into the given
 * root. It then sends incoming events to the layer's views: pat messages come from
 * SystemMessageSignalConsumer through handlePatMessage, seat toasts and answer feedback come
 * through the SystemService methods, and bottom hints come over LiveDataBus. Three
 * ClassBellViewHelper instances each drive one bell kind (begin, finish, rest) and share
 * classBellRoot as their display container. release() tears down the consumer, the bell helpers,
 * the seat toast helper and the bottom hint, in that order.
 */
package com.tormetra.lele.lele_sdk.layer.system.message.service;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.nav.view.BottomHintView;
import com.tormetra.lele.incentive.newclass.bell.AbstractClassBellView;
import com.tormetra.lele.incentive.newclass.bell.ClassBellViewHelper;
import com.tormetra.lele.incentive.newclass.messagebean.ClassBellType;
import com.tormetra.lele.incentive.tiredout.ClassBellPadView;
import com.tormetra.lele.interact.interact.abcchoice.view.subview.AbcFeedBackView;
import com.tormetra.lele.interact.interact.gesture.view.GestureFeedBackView;
import com.tormetra.lele.lele_sdk.databinding.LelePadSmallClassSystemMessageLayerBinding;
import com.tormetra.lele.lele_sdk.layer.system.message.pat.PatBaseViewHolder;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.SpUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.model.incentive.AnswerFeedbackBundle;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.tormetra.lele.seats.model.SeatToastModel;
import com.tormetra.lele.seats.ui.SeatToastHelper;
import com.tormetra.lele.seats.view.SeatToastResource;
import com.synenix.services.api.system.SystemService;
import com.garrora.service_provider.AbsService;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemMessageServiceImpl extends AbsService implements SystemService {
    private static final String TAG = "SystemMessageServiceImpl";


    private BottomHintView mBottomHintView;

    /**
     * class bell begin
     */
    private ViewGroup classBellRoot;

    /**
     * The begin helper is built and started only while its field is null, so calls after the first
     * do nothing. The finish helper is built once and has its timer started on every call. The
     * rest helper is rebuilt on every call.
     */
    private ClassBellViewHelper mClassBellBegin;
    private ClassBellViewHelper mClassBellFinish;
    private ClassBellViewHelper mClassBellRest;


    private SystemMessageSignalConsumer systemMessageSignalConsumer;
    private final FragmentActivity activity;
    private final LelePadSmallClassSystemMessageLayerBinding layerBinding;

    private PatBaseViewHolder patBaseViewHolder;


    /**
     * seat toast
     */
    private SeatToastHelper seatToastHelper;
    /**
     * Prefix of a SpUtil boolean key; the live id is appended so the finish bell is recorded
     * separately for each live session.
     */
    private static final String CLASS_BELL_FINISH_KEY = "class_bell_finish";

    /**
     * The root's context must be a FragmentActivity, because the cast is unchecked and the
     * activity later serves as the LiveDataBus lifecycle owner and as the context for every
     * created view.
     */
    public SystemMessageServiceImpl(ViewGroup root) {
        this.activity = (FragmentActivity) root.getContext();
        this.layerBinding = LelePadSmallClassSystemMessageLayerBinding
                .inflate(LayoutInflater.from(activity), root, true);


        initConsumers();
        // initView must run before any bell is scheduled, because the bell callbacks add their
        // views to classBellRoot, which initView assigns.
        initView();

        // Bells are scheduled at startup only for live or study-hall lessons in small-class mode:
        // the finish bell with its regular timer first, then the begin bell.
        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()
                && AppGlobal.getInstance().getmLiveInfo() != null) {

            if (AppGlobal.getInstance().getmLiveInfo().getLiveType() != null) {
                if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.LE_SMALL_CLASS_MODE) {
                    showClassBellFinish(false);
                    showClassBellStart();
                }
            }
        }
    }


    private void initView() {
        final int coursewareVerticalHeight = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height();
        // Scales 16 units per 443 of courseware height with integer division; for example, a
        // height of 886 px gives 886 * 16 / 443 = 32 px.
        final int messageTopMarginLimit = (coursewareVerticalHeight * 16) / 443;

        /**  *************************** class bell message*/

        classBellRoot = (ViewGroup) layerBinding.classBellView;

        /** ***************************** pat message */

        patBaseViewHolder = new PatBaseViewHolder(activity, layerBinding.messageLayerPatView);

        seatToastHelper = new SeatToastHelper(layerBinding.flSeatToast, new SeatToastResource());
        seatToastHelper.updateOffsetDp(16, messageTopMarginLimit);


        mBottomHintView = layerBinding.bottomHint;

        final ViewGroup.LayoutParams bottomHintLayoutParams = mBottomHintView.getLayoutParams();
        // The casts assume the bottom hint sits inside a ConstraintLayout; phones get a 30 dp
        // bottom margin and other devices 40 dp, converted to pixels.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ((ConstraintLayout.LayoutParams) bottomHintLayoutParams).bottomMargin = DensityUtil.dip2px(mBottomHintView.getContext(), 30);
        } else {
            ((ConstraintLayout.LayoutParams) bottomHintLayoutParams).bottomMargin = DensityUtil.dip2px(mBottomHintView.getContext(), 40);
        }

        // Both subscriptions are bound to the activity's lifecycle; a true value hides the hint,
        // and false is ignored.
        LiveDataBus.get()
                .with("system_bottom_hint_hide_boolean", Boolean.class)
                .observe(activity, isHide -> {
                    if (isHide && mBottomHintView != null) {
                        mBottomHintView.hide();
                    }
                });

        LiveDataBus.get()
                .with("bottom_hint", String.class)
                .observe(activity, hint -> showBottomHintView(hint));
    }

    private void showBottomHintView(String hint) {
        // Shows the hint with a duration of 10 * 1000 = 10000.
        mBottomHintView.show(hint, 10 * 1000);
    }

    private void initConsumers() {
        // The consumer holds a reference back to this service, which release() drops by releasing
        // and nulling it.
        this.systemMessageSignalConsumer = new SystemMessageSignalConsumer(this);
        this.systemMessageSignalConsumer.register();
    }


    private void showClassBellStart() {
        // If the live info or its live id is missing, the method returns without scheduling
        // anything.
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            if (AppGlobal.getInstance().getmLiveInfo().liveId == null) {
                return;
            }
        } else {
            return;
        }
        if (mClassBellBegin == null) {
            mClassBellBegin = new ClassBellViewHelper(ClassBellType.CLASS_BELL_BEGIN, new ClassBellViewHelper.OnShowTimeCallBack() {

                // Assigned when the timer fires and read on close, so onCloseBellSound relies on
                // onShowTimeResult having run first.
                AbstractClassBellView abstractClassBellView;

                @Override
                public void onShowTimeResult() {
                    abstractClassBellView = getClassBellView();
                    classBellRoot.addView(abstractClassBellView);
                    abstractClassBellView.showView(ClassBellType.CLASS_BELL_BEGIN, false);
                }

                @Override
                public void onCloseBellSound() {
                    abstractClassBellView.onCloseBellSound();
                    // removeAllViews clears every bell view in the shared root, not only this one.
                    classBellRoot.removeAllViews();
                    mClassBellBegin.release();
                }
            });
            mClassBellBegin.startTimer();
        }
    }


    /**
     * 下课铃
     *
     * @param playSound true starts the bell sound timer, false starts the regular timer
     */
    private void showClassBellFinish(boolean playSound) {
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            if (AppGlobal.getInstance().getmLiveInfo().liveId == null) {
                return;
            }
        } else {
            return;
        }
        // A stored true flag for this live id means the finish bell was already closed once in
        // this live, so it is not scheduled again.
        if (SpUtil.getInstance(activity).getBooleanValue(CLASS_BELL_FINISH_KEY + AppGlobal.getInstance().getmLiveInfo().liveId, false)) {
            //每一场直播 只显示一次
            return;
        }
        if (mClassBellFinish == null) {
            mClassBellFinish = new ClassBellViewHelper(ClassBellType.CLASS_BELL_FINISH, new ClassBellViewHelper.OnShowTimeCallBack() {

                AbstractClassBellView abstractClassBellView;

                @Override
                public void onShowTimeResult() {
                    abstractClassBellView = getClassBellView();
                    classBellRoot.addView(abstractClassBellView);
                    abstractClassBellView.showView(ClassBellType.CLASS_BELL_FINISH, false);
                }

                @Override
                public void onCloseBellSound() {
                    abstractClassBellView.onCloseBellSound();
                    classBellRoot.removeAllViews();
                    mClassBellFinish.release();
                    // The flag is written only after the bell closes and only while a live id is
                    // still present; either early return skips the write.
                    if (AppGlobal.getInstance().getmLiveInfo() != null) {
                        if (AppGlobal.getInstance().getmLiveInfo().liveId == null) {
                            return;
                        }
                    } else {
                        return;
                    }
                    SpUtil.getInstance(activity).putBoolean(CLASS_BELL_FINISH_KEY + AppGlobal.getInstance().getmLiveInfo().liveId, true);
                }
            });
        }
        // playSound selects the helper's bell-sound timer; the constructor passes false, so the
        // startup path uses startTimer.
        if (playSound) {
            mClassBellFinish.startBellSoundTimer();
        } else {
            mClassBellFinish.startTimer();
        }
    }


    private AbstractClassBellView getClassBellView() {
        // Each call returns a new pad view; all three bell kinds use this one factory.
        return new ClassBellPadView(activity);
    }

    /**
     * Called by the signal consumer for pat messages; content without a body object is dropped.
     */
    protected void handlePatMessage(JSONObject content, String clientType) {
        JSONObject body = content.optJSONObject("body");
        if (body == null) {
            return;
        }
        try {
            // The client type is added to the body under online_client_tutor before display; if
            // the put fails, the error is only logged and display still goes ahead.
            body.put("online_client_tutor", clientType);
        } catch (JSONException e) {
            ServerLog.log(TAG, "handlePatMessage", e.getMessage());
        }

        if (patBaseViewHolder != null) {
            patBaseViewHolder.showPat(body);
            // A new listener is set for every pat, replacing the previous one, and it forwards the
            // reply params to reportPatReply.
            patBaseViewHolder.setReportPatReplyListener(new PatBaseViewHolder.ReportPatReplyListener() {
                @Override
                public void onReportClick(Map params, int messageType) {
                    reportPatReply(params);
                }
            });
        }
    }

    private void reportPatReply(Map params) {
        // The post runs asynchronously; success and failure are only logged, with no retry and
        // nothing shown to the user.
        AnyNetWorkManager.getInstance()
                .getApi()
                .postPatResp(params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        //成功
                        LogUtil.e("PatResponse", "Success, response = " + response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        //失败
                        LogUtil.e("PatResponse", "fail");

                    }
                });
    }


    /****
     * 处理 SeatToast
     * @param type 消息类型
     * @param msg 显示消息内容
     */
    @Override
    public void handleToastMessage(int type, String msg) {
        SeatToastModel seatToastModel = new SeatToastModel();
        // The type chooses the display branch in showToast.
        seatToastModel.setToastType(type);
        seatToastModel.msg = msg;
        showToast(seatToastModel);
    }


    /****
     * abc 答题的反馈
     * @param answerPatternResultType 反馈的结果类型
     */
    @Override
    public void handleAnswerFeedBack(AnswerFeedbackBundle.AnswerPatternResultType answerPatternResultType) {

        // Clearing first keeps at most one feedback view in flFeedBackRoot, so abc and gesture
        // feedback replace each other.
        if (layerBinding.flFeedBackRoot.getChildCount() > 0) {
            layerBinding.flFeedBackRoot.removeAllViews();
        }
        AbcFeedBackView abcFeedBackView = new AbcFeedBackView(activity);
        layerBinding.flFeedBackRoot.addView(abcFeedBackView);
        abcFeedBackView.playFeedBackAnim(answerPatternResultType);
    }


    @Override
    public void handleGestureFeedBack(AnswerFeedbackBundle.AnswerPatternResultType answerPatternResultType) {

        if (layerBinding.flFeedBackRoot.getChildCount() > 0) {
            layerBinding.flFeedBackRoot.removeAllViews();
        }
        GestureFeedBackView gestureFeedBackView = new GestureFeedBackView(activity);
        layerBinding.flFeedBackRoot.addView(gestureFeedBackView);
        gestureFeedBackView.playFeedBackAnim(answerPatternResultType);
    }


    /**
     * class bell rest
     */
    @Override
    public void showClassBellRest() {
        // Any previous rest helper is released and replaced, so each call starts the rest bell
        // again with the bell-sound timer.
        if (mClassBellRest != null) {
            mClassBellRest.release();
        }
        mClassBellRest = new ClassBellViewHelper(ClassBellType.CLASS_BELL_REST, new ClassBellViewHelper.OnShowTimeCallBack() {
            AbstractClassBellView abstractClassBellView;

            @Override
            public void onShowTimeResult() {
                abstractClassBellView = getClassBellView();
                classBellRoot.addView(abstractClassBellView);
                abstractClassBellView.showView(ClassBellType.CLASS_BELL_REST, false);
            }

            @Override
            public void onCloseBellSound() {
                abstractClassBellView.onCloseBellSound();
                classBellRoot.removeAllViews();
                mClassBellRest.release();
            }
        });
        mClassBellRest.startBellSoundTimer();
    }


    private void showToast(SeatToastModel seatToastModel) {

        int type = seatToastModel.getToastType();

        // TOAST_ERROR shows plain text, TOAST_COLOR_LT gets a fixed #FFA800 background with white
        // text, and every other type is passed on as an image toast type.
        if (type == SeatToastModel.TOAST_ERROR) {
            seatToastHelper.showToast(seatToastModel.msg);
        } else if (type == SeatToastModel.TOAST_COLOR_LT) {
            seatToastModel.bgColor = Color.parseColor("#FFA800");
            seatToastModel.textColor = Color.WHITE;
            seatToastHelper.showLeftTopColorToast(seatToastModel);
        } else {
            seatToastHelper.showLeftTopImageToast(type, seatToastModel.msg);
        }
    }


    @Override
    public void release() {

        super.release();
        {
            // Expects the consumer set by initConsumers in the constructor.
            systemMessageSignalConsumer.release();
            systemMessageSignalConsumer = null;
        }


        {
            // Each bell helper is released and its field nulled.
            if (this.mClassBellBegin != null) {
                this.mClassBellBegin.release();
                this.mClassBellBegin = null;
            }
            if (this.mClassBellFinish != null) {
                this.mClassBellFinish.release();
                this.mClassBellFinish = null;
            }
            if (this.mClassBellRest != null) {
                this.mClassBellRest.release();
                this.mClassBellRest = null;
            }
        }

        {
            if (seatToastHelper != null) {
                seatToastHelper.releaseView();
            }
        }

        {
            if (mBottomHintView != null) {
                mBottomHintView.release();
            }
        }
    }

}
