/*
 * Builds the classroom message layer: pat and focus bubbles, class bells and seat toasts.
 * onCreatedView computes the toast offset and calls the subclass hooks for the seat toast and bell
 * root. It then wires the pat and focus bubbles to LiveDataBus events and, only in small-class
 * live modes, schedules the finish and start bells. The rest bell runs whenever the view model's
 * class-bell LiveData changes, and seat toast models from the view model are routed to one of
 * three toast styles. Each bell helper lives in a field so onDestroyView can release it. A finish
 * bell that has closed is remembered per liveId in SpUtil and is not shown again for that live.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.TutorMsgModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatBaseView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatBaseViewHolder;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.garrora.xol.newclass.newclassroom.seat.view.ISeatToastResource;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatToastHelper;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.garrora.xol.online.incentive.newclass.bell.AbstractClassBellView;
import com.garrora.xol.online.incentive.newclass.bell.ClassBellViewHelper;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * O is bound to BaseMessageViewModel so the class-bell, toast and grid LiveData can be read from
 * the sub view model.
 */
public abstract class BaseMessageViewController<O extends BaseMessageViewModel, V extends ViewBinding> extends ViewController<O, V> {
    private static final String TAG = "BaseMessageViewController";
    private ClassBellViewHelper mClassBellBegin;
    private ClassBellViewHelper mClassBellRest;
    protected ViewGroup classBellRoot;
    private ClassBellViewHelper mClassBellFinish;//下课钟
    /**
     * Not assigned in this class, yet initToastHelper dereferences it without a null check, so
     * initSeatToastHelperView, which runs first in onCreatedView, is where it has to be set.
     */
    protected SeatToastHelper seatToastHelper;
    //坐席自定义toast特殊的偏移
    protected int toastTopMargin;
    /**
     * Prefix of the per-live SpUtil flag; with liveId "123" the key becomes
     * "class_bell_finish123".
     */
    private static final String CLASS_BELL_FINISH_KEY = "class_bell_finish";
    public PatBaseViewHolder patBaseViewHolder;


    public BaseMessageViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    protected void onCreatedView(View view) {
        // The cast binds to height() alone, so the float height is truncated before the integer
        // math; a height of 886.7 gives 886 * 16 / 443 = 32.
        toastTopMargin = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height() * 16 / 443;
        //自定义的toast初始化
        initSeatToastHelperView();
        //上课钟等view根节点
        getClassBellViewRoot(view);

        //拍一拍气泡
        addPatView(binding.getRoot());

        //上课钟-开始钟
        //这里应该在小班直播的时候才显示上课钟
        if (AppGlobal.getInstance().getmLiveInfo() != null
                && AppGlobal.getInstance().getmLiveInfo().getLiveType() != null) {
            // Only COMBINE_SMALL_CLASS_MODE and SMALL_CLASS schedule bells here; any other type,
            // or a missing live info, schedules none.
            LiveInfo.LiveType currentLiveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
            if (currentLiveType == LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE
                    || currentLiveType == LiveInfo.LiveType.SMALL_CLASS) {
                // Passing false takes the startTimer path rather than the immediate bell-sound
                // path.
                showClassBellFinish(false);
                showClassBellStart();
            }
        }
        ((BaseMessageViewModel) getSubViewModel()).getClassBellType()
                .observe(mLifecycleOwner, new Observer<ClassBellType>() {
                    @Override
                    public void onChanged(ClassBellType classBellType) {
                        LogUtil.e("addPatView", () -> "onCreatedView");
                        // The emitted ClassBellType value is ignored; every change, whatever its
                        // value, starts a fresh rest bell.
                        showClassBellRest();
                    }
                });

        // Runs after initSeatToastHelperView, so the toast observer finds seatToastHelper already
        // prepared.
        initToastHelper();
    }


    /**
     * 拍一拍气泡
     */
    private void addPatView(View rootView) {
        // One holder per view creation; both bus observers below share it.
        patBaseViewHolder = new PatBaseViewHolder(getContext(), getPatBaseView(rootView));
        //监听拍一拍通知,判断是否要显示拍一拍气泡
        LiveDataBus.get()
                .with("pomelo_message_pat", Map.class)
                .observe(mLifecycleOwner, message -> {
                    // Outside attend mode the pat message is dropped entirely.
                    if (AppGlobal.getInstance().isAttendMode()) {
                        patBaseViewHolder.showPat(message, rootView);
                        // The listener is replaced on every pat message, so a reply click always
                        // uses the listener set by the latest message.
                        patBaseViewHolder.setReportPatReplyListener(new PatBaseViewHolder.ReportPatReplyListener() {
                            @Override
                            public void onReportClick(Map map, int patType) {
                                // The map's "title" becomes a PAT_REPLY private message to the
                                // tutor, and the whole map is then posted to the server.
                                String pomelo_pat_response = (String) map.get("title");
                                LiveDataBus.get()
                                        .with("send_tutor_private_message", TutorMsgModel.class)
                                        .setValue(new TutorMsgModel(MESSAGEBOXTYP.MESSAGEBOXTYPE_PAT_REPLY, pomelo_pat_response));
                                reportPatReply(map);
                            }
                        });
                    }
                });
        LiveDataBus.get()
                .with("pomelo_message_focus", Map.class)
                .observe(mLifecycleOwner, message -> {
                    if (AppGlobal.getInstance().isAttendMode()) {
                        // Cast from a raw Map, so a non-String bubbleContent throws
                        // ClassCastException here.
                        String bubbleContent = (String) message.get("bubbleContent");
                        patBaseViewHolder.showFocus(bubbleContent);
                    }
                });
    }

    /**
     * 拍一拍气泡上报
     */
    private void reportPatReply(Map map) {
        // Fire-and-forget upload: both outcomes are only logged, and nothing is retried or shown
        // to the user.
        AnyNetWorkManager.getInstance()
                .getApi()
                .postPatResp(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtil.e("PatResponse", () -> "Success, response = " + response);

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtil.e("PatResponse", () -> "fail");
                    }
                });
    }

    protected abstract PatBaseView getPatBaseView(View rootView);

    //课堂钟-下课钟
    private void showClassBellFinish(boolean isImmediately) {
        // Playback never shows a finish bell.
        if (AppGlobal.getInstance().isPlayBack()) {
            return;
        }
        //钟需要去重liveId
        if (AppGlobal.getInstance().getmLiveInfo() != null &&
                AppGlobal.getInstance().getmLiveInfo().liveId != null) {
            //先判断是否曾经已经显示过下课钟了，显示了就不能在显示了
            Boolean showed = SpUtil.getInstance(getContext())
                    .getBooleanValue(CLASS_BELL_FINISH_KEY + AppGlobal.getInstance().getmLiveInfo().liveId, false);

            // A finish bell already closed in this live is never shown again, even after the
            // controller is recreated.
            if (showed) return;

            // The helper is reused if it exists, but the timer below is started on every call that
            // passes the checks above.
            if (mClassBellFinish == null)
                mClassBellFinish = new ClassBellViewHelper(ClassBellType.CLASS_BELL_FINISH, new ClassBellViewHelper.OnShowTimeCallBack() {
                    // Holds the view created in onShowTimeResult; onCloseBellSound uses it, so it
                    // relies on the show callback having run first.
                    AbstractClassBellView abstractClassBellView;

                    //添加view，使view显示出来
                    @Override
                    public void onShowTimeResult() {
                        abstractClassBellView = getClassBellView();
                        classBellRoot.addView(abstractClassBellView);
                        abstractClassBellView.showView(ClassBellType.CLASS_BELL_FINISH, false);
                    }

                    //清除的时候用的
                    @Override
                    public void onCloseBellSound() {
                        abstractClassBellView.onCloseBellSound();
                        // removeAllViews clears the whole bell root, including any other bell view
                        // that is showing at that moment.
                        classBellRoot.removeAllViews();
                        //释放资源
                        mClassBellFinish.release();

                        //下课钟也要去重
                        if (AppGlobal.getInstance().getmLiveInfo() != null &&
                                AppGlobal.getInstance().getmLiveInfo().liveId != null) {
                            // The flag is written only when the bell closes, so a finish bell that
                            // was scheduled but never closed can show again on a later entry.
                            SpUtil.getInstance(getContext())
                                    .putBoolean(CLASS_BELL_FINISH_KEY + AppGlobal.getInstance().getmLiveInfo().liveId, true);
                        }
                    }
                });
            // true takes startBellSoundTimer, the same path the rest bell uses; onCreatedView
            // passes false.
            if (isImmediately)
                mClassBellFinish.startBellSoundTimer();
            else
                mClassBellFinish.startTimer();
        }

    }

    /**
     * Called each time a bell reaches onShowTimeResult; whatever it returns is added to
     * classBellRoot.
     */
    protected abstract AbstractClassBellView getClassBellView();

    /**
     * Unlike the finish bell, nothing is persisted: liveId is only required to be present, and the
     * null field is the sole guard against repeats.
     */
    private void showClassBellStart() {
        if (AppGlobal.getInstance().isPlayBack()) {
            return;
        }
        //去重
        if (AppGlobal.getInstance().getmLiveInfo() != null &&
                AppGlobal.getInstance().getmLiveInfo().liveId != null) {

            // Because onDestroyView nulls this field, a recreated view schedules the start bell
            // again.
            if (mClassBellBegin == null) {
                mClassBellBegin = new ClassBellViewHelper(ClassBellType.CLASS_BELL_BEGIN, new ClassBellViewHelper.OnShowTimeCallBack() {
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
                        classBellRoot.removeAllViews();
                        mClassBellBegin.release();
                    }
                });
                mClassBellBegin.startTimer();
            }
        }

    }

    /**
     * No playback or live-type check here; the previous rest helper is released first, so at most
     * one rest bell is pending.
     */
    public void showClassBellRest() {
        if (mClassBellRest != null)
            mClassBellRest.release();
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

    protected abstract ViewGroup getClassBellViewRoot(View rootView);

    protected abstract void initSeatToastHelperView();

    private void initToastHelper() {
        mViewModel.getToastModelMutableLiveData()
                .observe(mLifecycleOwner, new Observer<SeatToastModel>() {
                    @Override
                    public void onChanged(SeatToastModel seatToastModel) {
                        // Logged for every model, including speech toasts that are suppressed
                        // below.
                        LogUtil.e(TAG, () -> "getToastModelMutableLiveData" + seatToastModel.getToastType());
                        //处理坐席切换提示的toast
                        int toastType = seatToastModel.getToastType();

                        // TOAST_ERROR shows text only; TOAST_COLOR_LT gets fixed colours; every
                        // other type is treated as an image toast keyed by its type.
                        if (toastType == SeatToastModel.TOAST_ERROR) {
                            //仅文本的提示
                            seatToastHelper.showToast(seatToastModel.msg);

                        } else if (toastType == SeatToastModel.TOAST_COLOR_LT) {
                            //带颜色的类型
                            seatToastModel.bgColor = Color.parseColor("#FFA800");
                            // The colours are written into the emitted model itself before it is
                            // handed to the helper.
                            seatToastModel.textColor = Color.WHITE;
                            seatToastHelper.showLeftTopColorToast(seatToastModel);

                        } else {
                            //开启九宫格的时候，类型为0的toast不弹
                            Boolean isOpen = mViewModel.getCellGridIsOpen().getValue();
                            // TRUE.equals treats a grid value that was never set as closed; only
                            // TOAST_SPEECH is suppressed while the grid is open.
                            if (Boolean.TRUE.equals(isOpen) && toastType == SeatToastModel.TOAST_SPEECH) {
                                return;
                            }
                            //图片样式的toast
                            seatToastHelper.showLeftTopImageToast(toastType, seatToastModel.msg);
                        }
                    }
                });
    }

    protected abstract ISeatToastResource createToastResource();

    @Override
    protected void onDestroyView(View view) {
        // Each helper is released and nulled so the next onCreatedView builds new ones;
        // seatToastHelper is released but kept.
        super.onDestroyView(view);
        if (mClassBellBegin != null) {
            mClassBellBegin.release();
            mClassBellBegin = null;
        }
        if (mClassBellFinish != null) {
            mClassBellFinish.release();
            mClassBellFinish = null;
        }
        if (mClassBellRest != null) {
            mClassBellRest.release();
            mClassBellRest = null;
        }
        if (seatToastHelper != null) {
            seatToastHelper.releaseView();
        }
    }

    //停止拍一拍的声音
    public void stopPatAudio() {
        // Null until onCreatedView has run addPatView.
        if (patBaseViewHolder != null) {
            patBaseViewHolder.stopPatAudio();
        }
    }

    protected abstract int getoffsetXdp();
}
