/*
 * Tags each classroom channel message body with client markers and publishes the message to the
 * interaction message manager held by a subclass-provided BaseLayerInteractionVM. onCreatedView
 * also recovers the interaction on reconnect, republishes the courseware position on a sticky bus
 * channel, and mirrors interaction status onto baseClassVM and a bus channel. In local-class and
 * small-class modes it also wires the subject box, which opens or locks with interaction state,
 * applies correction results, and forwards answer judge results. detachedRoot destroys the message
 * manager.
 */
package com.garrora.xol.newclass.newclassroom.layer;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.templatedata.TemplateDataManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.InteractFragmentManager;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.base.view.InteractTransactionWrapper;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.interact.subjective.model.logic.SubjectiveTrackLogic;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.subjectbox.view.ISubjectBoxView;
import com.garrora.xol.newclass.newclassroom.subjectbox.view.SubjectBoxViewHelper;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;

import org.json.JSONObject;

public abstract class BaseLayerInteractionController<O, V extends ViewBinding> extends ViewController<O, V> {

    private static final String TAG = "BaseLayerInteractionController";
    /**
     * The field initializer calls the abstract initLayerVM before the subclass constructor body
     * and the subclass's own field initializers run, so implementations cannot rely on their own
     * fields.
     */
    protected BaseLayerInteractionVM mViewModel = initLayerVM();

    public BaseLayerInteractionController(Context context) {
        super(context);
    }


    @Override
    protected void onBindView(O data) {

    }

    @Override
    protected void onCreatedView(View view) {
        baseClassVM.getChannelMsgLiveData().observe(mLifecycleOwner, new Observer<TeacherPomeloManager.ChatMessage>() {
            @Override
            public void onChanged(final TeacherPomeloManager.ChatMessage chatMessage) {
                InteractUtility.alLog(TAG,"getChannelMsgLiveData()",InteractUtility.getLogString(chatMessage));
                // For channelType "2", online_client_tutor is first set to "2", but the else
                // branch below overwrites it with "1" unless the message is an interaction
                // "common" message.
                if ("2".equals(chatMessage.channelType) && chatMessage.body != null) {
                    chatMessage.body.put("online_client_choose", true);
                    chatMessage.body.put("online_client_tutor", "2");
                }
                // type is dereferenced once parentType is "interaction", so it must be non-null
                // for those messages.
                if (chatMessage.parentType != null && chatMessage.parentType.equals("interaction") &&
                        chatMessage.type.equals("common")) {
                    TemplateDataManager.getInstance().updateTemplateData(chatMessage.onLineTraceId);
                } else {
                    if (chatMessage.body != null) {
                        chatMessage.body.put("online_client_tutor", "1");
                    }
                }
                if (mViewModel != null) {
                    // Publishing happens after the tagging, so subscribers of the message manager
                    // see the added keys.
                    mViewModel.getMessageManager().publishPomeloData(chatMessage);
                }
            }
        });

        baseClassVM.getPomeloReconnect().observe(mLifecycleOwner, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                LogUtil.d(TAG,() -> "getPomeloReconnect()");
                InteractUtility.alLog(TAG,"getPomeloReconnect()");
                recoverInteract();
            }
        });

        // A sticky bus channel keeps the last rectangle, so subscribers that register later still
        // receive the current courseware position.
        baseClassVM.getCourseWarePosLiveData().observe((FragmentActivity) getContext(), new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                LogUtil.d(TAG,() -> "getCourseWarePosLiveData()"+InteractUtility.getLogString(rectF));
                InteractUtility.alLog(TAG,"getCourseWarePosLiveData()",InteractUtility.getLogString(rectF));
                LiveDataBus.get().withSticky("live_position", RectF.class).setValue(rectF);
            }
        });

        // Null statuses are dropped; otherwise baseClassVM is updated before the bus, so both
        // carry the same status object.
        mViewModel.getMessageManager().setInteractStateListener((interactStatus) -> {
            if (interactStatus == null) {
                return;
            }
            baseClassVM.setInteractStatus(interactStatus);
            LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).setValue(interactStatus);
        });
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        // getmLiveInfo must be non-null here; other live types get no subject box at all.
        if (liveInfo.getLiveType() == LiveInfo.LiveType.LOCAL_CLASS_MODE || liveInfo.getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
            initSubjectBox();
        }
    }

    private void initSubjectBox() {
        // One helper wraps the subclass's box view and is shared by every observer registered
        // below.
        SubjectBoxViewHelper viewHelper = new SubjectBoxViewHelper(getISubjectBoxView());
        baseClassVM.interactStatusLiveData.observe((FragmentActivity) getContext(), interactStatus -> {
            if (interactStatus == null) {
                return;
            }
            // Starting an interaction closes the box, disables opening and removes the image
            // viewer and photo view; outside interaction, opening is enabled again.
            if (interactStatus.isStart) { //互动上课
                viewHelper.getISubjectBoxView().closeSubjectBoxView();
                viewHelper.getISubjectBoxView().setOpenEnable(false);
                viewHelper.getISubjectBoxView().closeBigImageViewer();
                viewHelper.getISubjectBoxView().removeTakePhotoView();
            } else { // 普通课堂
                viewHelper.getISubjectBoxView().setOpenEnable(true);
            }
        });
        baseClassVM.getChannelMsgLiveData().observe((FragmentActivity) getContext(), message -> {
            if (message != null && "correctResult".equals(message.command)
                    && "interaction".equals(message.parentType)
                    && InteractEventType.SUBJECTIVE.getType().equals(message.type)) {
                SubjectLog.log("收到批改消息");
                JSONObject object = new JSONObject(message.body);
                // The body map is round-tripped through a JSON string so the helper can parse it
                // into a SubjectItem.
                SubjectItem subjectItem = viewHelper.parsePomeloAnswer(object.toString());
                // An open box updates the item in place; when the box is closed, the change is
                // posted to the subject box ViewModel instead.
                if (viewHelper.getISubjectBoxView().isOpen()) {
                    viewHelper.notifyItem(subjectItem);
                } else {
                    mViewModel.getSubjectBoxVM().getSubjectItemStatusChangeLiveData().setValue(subjectItem);
                }
                //上报——批改结束执行时
                SubjectiveTrackLogic.track("146-3481", subjectItem.getInteractionId());
                viewHelper.addIncentive(subjectItem.getExcitation());
            } else if (viewHelper.isSubjectiveAnswer(message)) {
                // Only the value "successful" counts as correct, and the token from the body is
                // passed to the answer service obtained through the ARouter path.
                boolean isCorrectAns = "successful".equals(message.body.get("judgeResult"));
                String token = (String) message.body.get("token");
                ISubjectboxService answerService = (ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation();
                answerService.answer("", isCorrectAns, token);
                SubjectLog.aliLog("BaseLayerInteractionController","收到图片检黄消息 judgeResult="+isCorrectAns);
            }
        });

        // Each navigation click toggles the box layout and reloads its data.
        mViewModel.getSubjectBoxVM().getNavSubjectBoxOnClickLiveData().observe((FragmentActivity) getContext(), v -> {
            viewHelper.getISubjectBoxView().toggleSubjectBoxLayout();
            viewHelper.requestSubjectBoxDatas();
        });


        viewHelper.getISubjectBoxView().setOnResetRequestListener(viewHelper::requestSubjectBoxDatas);

        viewHelper.getISubjectBoxView().setOnBoxOpenListener(opened -> mViewModel.getSubjectBoxVM().getIsBoxOpenLiveData().setValue(opened));
        // While the more-settings interaction flag is true, opening is disabled and any open box
        // is closed; false enables opening again.
        baseClassVM.getNavMoreSettinginteractLiveData().observe((FragmentActivity) getContext(), interact -> {
            viewHelper.getISubjectBoxView().setOpenEnable(!interact);
            if (interact) {
                viewHelper.getISubjectBoxView().closeSubjectBoxView();
            }
        });
    }

    /**
     * 处理互动模块
     *
     * @param interactTransactionWrapper InteractTransactionWrapper
     */
    public void dealInteractFragmentManager(InteractTransactionWrapper interactTransactionWrapper) {
        // The wrapper and the fragment manager are both given the same message manager, so
        // interaction fragments receive the messages published above.
        interactTransactionWrapper.setEventManager(mViewModel.getMessageManager());
        InteractFragmentManager.getInstance().init(mViewModel.getMessageManager(), interactTransactionWrapper);
    }

    public abstract void registerInteract();

    public abstract int getInteractLayoutId();

    /**
     * 获取LayerVM
     *
     * @return BaseLayerInteractionVM
     */
    protected abstract BaseLayerInteractionVM initLayerVM();

    protected abstract ISubjectBoxView getISubjectBoxView();

    /**
     * Asks the message manager to recover with true; the reconnect observer in onCreatedView also
     * calls this.
     */
    public void recoverInteract() {
        if (mViewModel != null) {
            mViewModel.getMessageManager().recoverInteract(true);
        }
    }

    @Override
    public void detachedRoot() {
        mViewModel.getMessageManager().destroy();
    }
}
