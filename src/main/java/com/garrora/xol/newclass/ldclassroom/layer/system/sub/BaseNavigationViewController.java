/*
 * Drives the top navigation bar and the classroom small blackboard (subject box). onCreatedView
 * calls the subclass hooks for the navigation view, subject box and tip holder, then binds the
 * view model, requests total points and wires observers. Those observers keep the box mutually
 * exclusive with interactions, pen settings and other right-side panels, and route correction
 * results either into the open box or into unread counts on the nav entry. onResume and onPause
 * keep counters that decide whether a resume asks for a navigation refresh.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system.sub;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.interact.subjective.model.logic.SubjectiveTrackLogic;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.ldclassroom.bean.WhiteInteractEventBean;
import com.garrora.xol.newclass.newclassroom.bean.AttentationEnable;
import com.garrora.xol.newclass.newclassroom.bean.HandwritingEnable;
import com.garrora.xol.newclass.newclassroom.bean.SubjectBoxType;
import com.garrora.xol.newclass.newclassroom.common.holder.RefreshHolder;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.navigation.mode.NavigationTotalGoldLogic;
import com.tormetra.lele.basic_business.online.nav.model.StudentTotalCountModel;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbTopNavigationView;
import com.garrora.xol.newclass.newclassroom.subjectbox.view.AbsSubjectBoxView;
import com.garrora.xol.newclass.newclassroom.subjectbox.view.SubjectBoxViewHelper;
import com.garrora.xol.newclass.newclassroom.tip.TipHolder;

import org.json.JSONObject;

/**
 * O is bound to BaseNavigationViewModel, which supplies all the LiveData observed in
 * initSubjectBox and initTipHolder.
 */
public abstract class BaseNavigationViewController<O extends BaseNavigationViewModel, V extends ViewBinding> extends ViewController<O, V> {

    private static final String TAG = "BaseNavigationViewController";

    protected AbTopNavigationView mTopNavigationView;
    protected AbsSubjectBoxView mSubjectBoxView;
    protected TipHolder myTipHolder;
    /**
     * Counts onResume calls; zero means the next resume is the first and only requests total
     * points.
     */
    private int resumeCount = 0;
    /**
     * Incremented by each onPause and consumed one at a time by onResume to suppress refreshes
     * after a pause.
     */
    private int pauseCount = 0;

    public BaseNavigationViewController(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    @Override
    protected void onCreatedView(View t) {
        // The next line dereferences mTopNavigationView, so this subclass hook has to set it
        // before returning.
        getNavigationView();
        mTopNavigationView.bindViewModel(mViewModel);

        //课堂直播我的小黑板
        getSubjectBox();

        createTipHolder();

        // The first onResume call requests the points again.
        getStudentTotalGold();

        //初始化 课堂小黑板
        initSubjectBox();

        initTipHolder();
    }

    public void getStudentTotalGold() {
        //请求总积分数
        NavigationTotalGoldLogic.getStudentTotalGold(new NavigationTotalGoldLogic.NavigationTotalGoldCallBack() {
            @Override
            public void onSuccess(StudentTotalCountModel model) {
                // Calls the hook again rather than using the field; a null result skips the
                // update.
                if (getNavigationView() != null) {
                    getNavigationView().setTotalGold(model.points, model.historyPoints, model.points);
                }
            }

            @Override
            public void onError(String message) {
                if (getNavigationView() != null) {
                    // On error all three values are shown as zero.
                    getNavigationView().setTotalGold(0, 0, 0);
                }
            }
        });
    }

    public void onResume() {
        // Example: resume (first, count 0, requests points), pause (pauseCount 1), resume
        // (pauseCount back to 0, posts false); true is posted only when resumes outnumber pauses.
        if (resumeCount > 0) {
            //这里需要管控刷新率
            if (mViewModel != null && RefreshHolder.getInstance().isRefresh()) {
                LogUtil.e(TAG, () -> "onResume:getNavigationRefreshLiveData");
                if (pauseCount > 0) {
                    pauseCount--;
                    //这里不需要刷新
                    mViewModel.getBaseClassNavigationRefreshLiveData().setValue(false);
                } else {
                    mViewModel.getBaseClassNavigationRefreshLiveData().setValue(true);
                }
            } else {
                // When refresh is off, nothing is posted and pauseCount is not decremented, so
                // pauses accumulate until a later resume consumes them.
                RefreshHolder.getInstance().setRefresh(true);
            }
        } else {
            //这里调用获取总积分接口。只调用一次
            getStudentTotalGold();
        }
        resumeCount++;
    }

    //记录pause次数，onResume时据此决定是否刷新
    public void onPause() {
        pauseCount++;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Resetting means the first resume after recreation requests points again.
        resumeCount = 0;
        pauseCount = 0;
    }

    /**
     * 课堂小黑板信息
     */
    private void initSubjectBox() {
        // The casts of getContext() below to LifecycleOwner and FragmentActivity throw
        // ClassCastException unless the context is such an activity.
        SubjectBoxViewHelper mSubjectBoxViewHelper = new SubjectBoxViewHelper(mSubjectBoxView);
        //检查收到的消息是否涉及右侧功能之间的互斥
        LiveDataBus.get().with("live_class_right_sidebar", String.class)
                .observe((LifecycleOwner) getContext(), new Observer<String>() {
                    @Override
                    public void onChanged(String value) {
                        // Any other panel's name closes the box; the box posts "SUBJECT_BOX"
                        // itself when it opens, so its own open event does not close it.
                        if (!TextUtils.equals(value, "SUBJECT_BOX")) {
                            mSubjectBoxViewHelper.getISubjectBoxView().closeSubjectBoxView();
                        }
                    }
                });


        /**
         * 发起互动后
         */
        mViewModel.getBaseClassInteractStatusLiveData()
                .observe((FragmentActivity) getContext(), new Observer<InteractStatus>() {
                    @Override
                    public void onChanged(InteractStatus interactStatus) {
                        // Null is skipped; otherwise the nav entry is unclickable for as long as
                        // an interaction runs.
                        if (interactStatus == null) return;
                        mTopNavigationView.getNavSubjectBoxView().setClickable(!interactStatus.isStart);

                        // On start, the box is closed and disabled and its image viewer and photo
                        // view are removed; on end it is only re-enabled and stays closed.
                        if (interactStatus.isStart) {
                            mSubjectBoxViewHelper.getISubjectBoxView().closeSubjectBoxView();
                            mSubjectBoxViewHelper.getISubjectBoxView().setOpenEnable(false);
                            mSubjectBoxViewHelper.getISubjectBoxView().closeBigImageViewer();
                            mSubjectBoxViewHelper.getISubjectBoxView().removeTakePhotoView();
                        } else {
                            mSubjectBoxViewHelper.getISubjectBoxView().setOpenEnable(true);
                        }

                        if (interactStatus != null) {
                            // Both switches receive the INTERACT source with isStart, so attention
                            // mode and handwriting follow the interaction state.
                            mViewModel.attentionModeEnableLiveData
                                    .setValue(new AttentationEnable(AttentationEnable.EnableType.INTERACT, interactStatus.isStart));
                            mViewModel.handwritingSwitchEnableLiveData
                                    .setValue(new HandwritingEnable(HandwritingEnable.EnableType.INTERACT, interactStatus.isStart));
                        }
                    }
                });


        /**
         * 获取批改消息;图片检黄消息
         */
        mViewModel.getBaseClassChannelMsgLiveData()
                .observe((FragmentActivity) getContext(), channelMsg -> {
                    // A correction needs all three fields to match; any other message falls to the
                    // image-check test below.
                    if (channelMsg != null
                            && "correctResult".equals(channelMsg.command)
                            && "interaction".equals(channelMsg.parentType)
                            && InteractEventType.SUBJECTIVE.getType().equals(channelMsg.type)) {
                        SubjectLog.log("收到批改消息");
                        // The body map is turned into a JSON string for the parser.
                        SubjectItem item = mSubjectBoxViewHelper.parsePomeloAnswer(new JSONObject(channelMsg.body).toString());

                        // An open box updates the item in place; a closed one goes through the
                        // status LiveData, whose observer marks it unread.
                        if (mSubjectBoxViewHelper.getISubjectBoxView().isOpen()) {
                            mSubjectBoxViewHelper.notifyItem(item);
                        } else {
                            mViewModel.getSubjectItemStatusChangeLiveData().setValue(item);
                        }

                        SubjectiveTrackLogic.track("146-3481", item.getInteractionId());

                        //添加激励
                        mSubjectBoxViewHelper.addIncentive(item.getExcitation());
                    } else if (mSubjectBoxViewHelper.isSubjectiveAnswer(channelMsg)) {
                        //图片检黄消息
                        boolean judgeResult = "successful".equals(channelMsg.body.get("judgeResult"));
                        String callbackKey = (String) channelMsg.body.get("token");
                        //回调图片检黄结果

                        ISubjectboxService service = (ISubjectboxService) ARouter.getInstance()
                                .build("/online_new/interaction/answer")
                                .navigation();

                        // The token is handed back as the callback key so the waiting answer can
                        // be matched.
                        service.answer("", judgeResult, callbackKey);

                        SubjectLog.aliLog(TAG, "收到图片检黄消息 judgeResult=" + judgeResult);
                    }
                });

        //直播过程中展开收起小黑板
        mViewModel.getNavSubjectBoxOnClickLiveData()
                .observe((FragmentActivity) getContext(), o -> {
                    // Every click both toggles the box and requests fresh data.
                    mSubjectBoxViewHelper.getISubjectBoxView().toggleSubjectBoxLayout();
                    mSubjectBoxViewHelper.requestSubjectBoxDatas();
                });

        //接口请求刷新
        mSubjectBoxViewHelper.getISubjectBoxView()
                .setOnResetRequestListener(() -> mSubjectBoxViewHelper.requestSubjectBoxDatas());


        //箱子打开监听
        mSubjectBoxViewHelper.getISubjectBoxView().setOnBoxOpenListener(isOpen -> {
            // Only opening is broadcast to the right sidebar bus; the state is also stored for the
            // click tracking below.
            if (isOpen) {
                LiveDataBus.get().with("live_class_right_sidebar").setValue("SUBJECT_BOX");
            }
            mViewModel.getIsBoxOpenLiveData().setValue(isOpen);
        });

        //画笔等互动，小黑板互斥处理
        mViewModel.getBaseClassNavMoreSettinginteractLiveData()
                .observe((FragmentActivity) getContext(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean interact) {
                        // Unboxing a null Boolean would throw here; true disables and closes the
                        // box, false re-enables it.
                        mSubjectBoxViewHelper.getISubjectBoxView().setOpenEnable(!interact);
                        if (interact) {
                            mSubjectBoxViewHelper.getISubjectBoxView().closeSubjectBoxView();
                        }
                        mTopNavigationView.getNavSubjectBoxView().setClickable(!interact);
                    }
                });


        mViewModel.subjectBoxTypeLiveData.observe((FragmentActivity) getContext(), new Observer<SubjectBoxType>() {
            @Override
            public void onChanged(SubjectBoxType subjectBoxType) {
                //点击导航栏小黑板入口
                if (subjectBoxType == SubjectBoxType.NAV_ONCLICK) {
                    // Posting null still notifies the click observer, which toggles the box and
                    // reloads it.
                    mViewModel.getNavSubjectBoxOnClickLiveData().setValue(null);

                    mTopNavigationView.getNavSubjectBoxView().clearUnReadCount();
                    // A box state that was never set is reported as closed.
                    SubjectiveTrackLogic.clickBoxIcon(mViewModel.getIsBoxOpenLiveData().getValue() == null ? false : mViewModel.getIsBoxOpenLiveData().getValue(),
                            mTopNavigationView.getNavSubjectBoxView().hasUnRead());
                }
            }
        });


        mViewModel.getSubjectItemStatusChangeLiveData()
                .observe((FragmentActivity) getContext(), new Observer<SubjectItem>() {
                    @Override
                    public void onChanged(SubjectItem o) {
                        // Each status change re-enables the entry and the box before counting it
                        // as unread, so the toast always sees a clickable entry.
                        mTopNavigationView.getNavSubjectBoxView().setClickable(true);
                        mSubjectBoxViewHelper.getISubjectBoxView().setOpenEnable(true);
                        mTopNavigationView.getNavSubjectBoxView().notityUnReadCount();

                        mTopNavigationView.showSubjectBoxUnReadToastView(mTopNavigationView.getNavSubjectBoxView().isClickable(), o.isRight());
                    }
                });


        mViewModel.updateStudentNavigationTotalGold.observe(mLifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mTopNavigationView.setSeatTotalGold(integer);
            }
        });
    }

    private void initTipHolder() {
        mViewModel.getWhiteInteractEventBeanMutableLiveData()
                .observe(mLifecycleOwner, new Observer<WhiteInteractEventBean>() {
                    @Override
                    public void onChanged(WhiteInteractEventBean whiteInteractEventBean) {
                        // Events are ignored while myTipHolder is null; this class only reads the
                        // field.
                        if (myTipHolder != null)
                            myTipHolder.dealInteractWhiteList(whiteInteractEventBean.tip, whiteInteractEventBean.eventType, whiteInteractEventBean.state);
                    }
                });
    }

    public abstract TipHolder createTipHolder();

    public abstract AbTopNavigationView getNavigationView();

    public abstract AbsSubjectBoxView getSubjectBox();

}
