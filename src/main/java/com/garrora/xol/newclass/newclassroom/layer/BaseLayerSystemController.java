package com.garrora.xol.newclass.newclassroom.layer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.logics.TopNavigationTrackLogic;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.interact.subjective.model.logic.SubjectiveTrackLogic;
import com.garrora.xol.newclass.newclassroom.bean.AttentationEnable;
import com.garrora.xol.newclass.newclassroom.bean.SubjectBoxType;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbTopNavigationView;
import com.garrora.xol.newclass.newclassroom.navigation.vm.NavigationViewModel;
import com.garrora.xol.newclass.newclassroom.tip.TipHolder;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;
import com.garrora.xol.newclass.utility.CustomDialog;

/**
 * System layer: it binds the top navigation, feeds attention-mode enablement from class events,
 * and tracks unread and clickable state of the subject box.
 */
public abstract class BaseLayerSystemController<O,V extends ViewBinding> extends ViewController<O, V> {
    private static final String TAG = BaseLayerSystemController.class.getSimpleName();

    protected NavigationViewModel mNavigationViewModel;
    protected AbTopNavigationView mTopNavigationView;
    protected BaseLayerInteractionVM mInteractionVM;
    protected TipHolder mTipHolder;


    public BaseLayerSystemController(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(O data) {

    }

    @Override
    protected void onCreatedView(View view) {
        //绑定导航vm
        mNavigationViewModel = bindNavigationViewModel();
        // The navigation VM is bound to the class VM before its attention mode is read. The
        // interaction VM is created before setViewModelListener, because the listeners dereference
        // it.
        mNavigationViewModel.bindBaseClassVM(baseClassVM);
        //关注模式设置VM
        baseClassVM.setAttendMode(mNavigationViewModel.isAttentionMode());

        //交互VM
        mInteractionVM = initInteractionVM();
        setViewModelListener();

        mTipHolder = createTipHolder();
    }

    abstract protected NavigationViewModel bindNavigationViewModel();
    abstract protected TipHolder createTipHolder();
    abstract protected BaseLayerInteractionVM initInteractionVM();
    abstract protected CustomDialog.Builder getCustomDialogBuilder();
    /**
     * Returns if there is no context. Otherwise it hides the keyboard and, unless the activity is
     * finishing, shows a confirm dialog that an outside touch cannot dismiss. Confirming logs the
     * quit and finishes the activity.
     */
    protected void dealExit() {
        if(getContext()==null){
            return;
        }
        KeyBoardUtils.hintKeyBoard((Activity)getContext());
        if(!((Activity)getContext()).isFinishing()){
            getCustomDialogBuilder().setTitle(getContext().getString(R.string.online_business_class_exit))
                    .setPositiveButton("退出学习", (dialog, which) -> {
                        TopNavigationTrackLogic.navSubumit("quit", String.valueOf(EyesProtectUtil.isEyesProtectOpen()));
                        if(getContext()!=null){
                            ((Activity)getContext()).finish();
                        }

                    }).setNegativeButton("取消", (dialog, which) -> {

            }).setCanceledOnTouchOutside(false).create().show();
        }

    }


    /**
     * mTopNavigationView is not assigned here, yet several observers dereference it when they
     * fire. Subclasses must set it before those LiveData emit.
     */
    private void setViewModelListener() {
        //interact开始状态
        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).observe((FragmentActivity)getContext(), interactStatus -> {//接收互动关注模式
            if (interactStatus != null) {
                mNavigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.INTERACT, interactStatus.isStart));
            }
        });

        baseClassVM.getPrivateChatLiveData().observe((FragmentActivity)getContext(), privateChat -> {
            if (null != privateChat) {
                mNavigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.PRIVATE_CHAT, privateChat.isHasPrivateChat()));
            }
        });

        //老师模式切换通知
        baseClassVM.getChannelMsgLiveData().observe((FragmentActivity)getContext(), (TeacherPomeloManager.ChatMessage message) -> {
            // Only "teachMode" messages are handled; other types are ignored.
            switch (message.type) {
                case "teachMode":
                    LogUtil.d(TAG, () -> "信息通道 teachMode  " + message.body);
                    setLiveType(message);
                    break;
            }
        });

        //点击右上角互动信息状态/未读角标管理
        mNavigationViewModel.subjectBoxTypeLiveData.observe((FragmentActivity)getContext(),subjectBoxTypeLiveData -> {
            // A value of null signals the icon click to the subject box VM. A null open state is
            // tracked as false.
            if (subjectBoxTypeLiveData == SubjectBoxType.NAV_ONCLICK){
                mInteractionVM.getSubjectBoxVM().getNavSubjectBoxOnClickLiveData().setValue(null);

                //右上角未读消息提示
                mTopNavigationView.getNavSubjectBoxView().clearUnReadCount();

                //点击右上角icon事件打点
                SubjectiveTrackLogic.clickBoxIcon(mInteractionVM.getSubjectBoxVM().getIsBoxOpenLiveData().getValue() == null?false: mInteractionVM.getSubjectBoxVM().getIsBoxOpenLiveData().getValue(),mTopNavigationView.getNavSubjectBoxView().hasUnRead());
            }

        });


        //右上角未读消息提示
        mInteractionVM.getSubjectBoxVM().getSubjectItemStatusChangeLiveData().observe((FragmentActivity)getContext(), (SubjectItem subjectItem) -> {
            mTopNavigationView.getNavSubjectBoxView().notityUnReadCount();
            mTopNavigationView.showSubjectBoxUnReadToastView(mTopNavigationView.getNavSubjectBoxView().isClickable(),subjectItem.isRight());

            onNotifySubjectStatusChange();
        });

        // The nav subject box cannot be clicked while an interaction runs or the more-settings
        // interact flag is true.
        baseClassVM.interactStatusLiveData.observe((FragmentActivity)getContext(), interactStatus -> mTopNavigationView.getNavSubjectBoxView().setClickable(!interactStatus.isStart));

        baseClassVM.getNavMoreSettinginteractLiveData().observe((FragmentActivity)getContext(), interact -> mTopNavigationView.getNavSubjectBoxView().setClickable(!interact));

        baseClassVM.subjectAnswerSuccessLiveData.observe((FragmentActivity)getContext(), subjectId -> {
            mNavigationViewModel.subjectAnswerSuccessLiveData.setValue(subjectId);
        });

    }


    /**
     * 更新老师当前上课模式
     */
    private void setLiveType(TeacherPomeloManager.ChatMessage message) {
        // The body's "mode" value must be a String. A failed cast or a missing body is caught, and
        // the stored mode stays unchanged.
        try {
            AppGlobal.getInstance().getClassStatus().classStatus.lecturerTeachMode = (String) message.body.get("mode");
            LogUtil.d(() -> "updateMode:" + AppGlobal.getInstance().getClassStatus().classStatus.lecturerTeachMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hook for subclasses, empty by default. It is called after each subject item status change,
     * once the unread count is updated.
     */
    protected void onNotifySubjectStatusChange() {
    }
}
