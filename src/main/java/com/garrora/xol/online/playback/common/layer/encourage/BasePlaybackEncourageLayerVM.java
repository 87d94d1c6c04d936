/*
 * Turns point and win events into messages for the encourage view during playback. Events come
 * from two sources: the callback that the incentive manager singleton fires with points computed
 * on the device, and the class view model's channel-message LiveData, which is observed with the
 * given lifecycle owner. Each event is turned into a PointMessageBean or a WinMessageBean and set
 * on the shared encourage view model. Win messages also update the class view model's title and
 * energy, and accompany messages post the running total on the LiveDataBus. setEncourageViewModel
 * has to be called before any event arrives.
 */
package com.garrora.xol.online.playback.common.layer.encourage;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.StudentModel;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewModel;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.online.incentive.newclass.logic.DealMessageLogic;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType;
import com.garrora.xol.online.incentive.newclass.messagebean.PointStuBean;
import com.garrora.xol.online.incentive.newclass.messagebean.PointType;
import com.garrora.xol.online.incentive.newclass.messagebean.WinMessageBean;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.garrora.xol.online.incentive.newclass.titleupgrade.util.TitleUpgradeUtil;
import com.garrora.xol.online.playback.common.layer.base.PlaybackLayerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BasePlaybackEncourageLayerVM extends PlaybackLayerViewModel {

    /**
     * Set by the layer controller, and used by every handler to publish messages.
     */
    private BaseEncourageViewModel encourageViewModel;

    public BasePlaybackEncourageLayerVM(Application application) {
        super(application);
    }

    public void setEncourageViewModel(BaseEncourageViewModel encourageViewModel) {
        this.encourageViewModel = encourageViewModel;
    }

    @Override
    protected void initClassViewListener(LifecycleOwner lifecycleOwner) {
        // The callback is held by a process-wide singleton, so unlike the channel observer below
        // it is not bound to lifecycleOwner.
        IncentiveStrategiesSmallClassManager.getInstance().setCallBack(new IncentiveStrategiesSmallClassManager.CallBack() {
            // Point additions based on a bundle are ignored in this layer. Only the overload that
            // receives an already computed point value produces a message.
            @Override
            public void addPoint(IncentiveBundle incentiveBundle, InteractEventType eventType) {
            }

            @Override
            public void addPoint(int point, IncentiveBundle.AnswerResult answerResult, InteractEventType eventType) {
                LogUtil.e("BasePlaybackEncourageLayerVM",()->"哈哈我是端上自己算的积分=====point=="+point+"====answerResult=="+answerResult+"InteractEventType=="+eventType);
                PointMessageBean pointMessageBean = DealMessageLogic.INSTANCE.dealAddPointData(point);
                // A null result is normalised to NoAnswer. A switch on a null enum throws a
                // NullPointerException, so the switch below could not handle it.
                pointMessageBean.setAnswerResult(answerResult == null ? IncentiveBundle.AnswerResult.NoAnswer : answerResult);

                // The scene is chosen in this order: a red-bag event gives RED_COIN, and the four
                // praise events give SERVER. Any other event falls back to the answer result. For
                // example, Correct gives CORRECT, while NoAnswer reaches the default branch and
                // gives DONE.
                if(eventType == InteractEventType.RED_BAG){
                    pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_RED_COIN);
                }else if(eventType == InteractEventType.HOMEWORKPRAISE ||
                        eventType == InteractEventType.ATTENDANCEPRAISE ||
                        eventType == InteractEventType.TITLE_PRAISE ||
                        eventType == InteractEventType.COMPLETEPRAISE ){
                    //都是有端上算服务器的积分消息
                    pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_SERVER);
                }else{
                    switch (pointMessageBean.getAnswerResult()) {
                        case Error:
                            pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_ERROR);
                            break;
                        case Correct:
                            pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_CORRECT);
                            break;
                        case Complete:
                            pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_COMPLETE);
                            break;
                        default:
                            pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_DONE);
                            break;
                    }
                }
                // setValue, unlike postValue, has to run on the main thread, so this callback
                // depends on being invoked there.
                encourageViewModel.getBaseMessageBeanLiveData().setValue(pointMessageBean);
            }
        });
        // Messages are dispatched on chatMessage.type, and types that are not listed are ignored.
        // The observer is removed when lifecycleOwner is destroyed.
        getClassViewModel().getChannelMsgLiveData().observe(lifecycleOwner, new Observer<TeacherPomeloManager.ChatMessage>() {
            @Override
            public void onChanged(TeacherPomeloManager.ChatMessage chatMessage) {
                if (TextUtils.equals(chatMessage.type, "VOD_TOTAL_WINS")) {
                    dealTiredOutMsg(chatMessage);
                } else if (TextUtils.equals(chatMessage.type, "excitationSync")) {
                    dealAccompanyPoint(chatMessage);
                }else if (TextUtils.equals(chatMessage.type, "playbackPoint")){
                    LogUtil.e("Lumen", ()->{ return "回放观看大礼"; });
                    dealPlaybackPoint(chatMessage);
                }else if (TextUtils.equals(chatMessage.type, "TOTAL_WINS_INTERACTION_RIGHT")){
                    WinMessageBean winMessageBean = TitleUpgradeUtil.getWinMessageBeanByMessage(chatMessage);
                    if (winMessageBean!= null){
                        String myWinTitle = TitleUpgradeUtil.getMyWinTitle(winMessageBean);
                        if (!TextUtils.isEmpty(myWinTitle)){
                            getClassViewModel().getMyWinStuBeanPinYin().setValue(myWinTitle);
                        }
                        int myEnergy = TitleUpgradeUtil.getMyEnergy(winMessageBean);
                        // An energy of 0 produces no EnergyInfo. Both win paths set energyFrom to
                        // 1.
                        if (myEnergy != 0){
                            EnergyInfo energyInfo = new EnergyInfo();
                            energyInfo.energyFrom = 1;
                            energyInfo.energy = myEnergy;
                            getClassViewModel().getMyWinEnergy().setValue(energyInfo);
                        }
                    }
                }
            }
        });
    }

    private void dealTiredOutMsg(TeacherPomeloManager.ChatMessage chatMessage) {
        // When the message cannot be turned into a win bean (a null result), it is dropped
        // completely, so neither the encourage view nor the title or energy changes.
        WinMessageBean winMessageBean = TitleUpgradeUtil.getWinMessageBeanByMessage(chatMessage);
        if (winMessageBean != null) {
            encourageViewModel.getBaseMessageBeanLiveData().setValue(winMessageBean);
            String myWinTitle = TitleUpgradeUtil.getMyWinTitle(winMessageBean);
            if (!TextUtils.isEmpty(myWinTitle)){
                getClassViewModel().getMyWinStuBeanPinYin().setValue(myWinTitle);
            }

            int myEnergy = TitleUpgradeUtil.getMyEnergy(winMessageBean);
            if (myEnergy != 0){
                EnergyInfo energyInfo = new EnergyInfo();
                energyInfo.energyFrom = 1;
                energyInfo.energy = myEnergy;
                getClassViewModel().getMyWinEnergy().setValue(energyInfo);
            }
        }
    }


    /**
     * 回放观看积分
     */
    private void dealPlaybackPoint(TeacherPomeloManager.ChatMessage chatMessage){
        Map body = chatMessage.body;
        getPlaybackWatchPoint(body);
    }

    private void getPlaybackWatchPoint(Map body) {
        if (body == null) {
            return;
        }
        // The code casts the body's numbers to Double and truncates them with intValue.
        int points = ((Double) body.get("points")).intValue();
        int stuId  = ((Double) body.get("stuId")).intValue();
        // A message is shown only for a positive amount addressed to the current student. For
        // example, points 5.0 with a matching stuId shows a +5 WATCH_PLAYBACK message, while
        // points 0 or another student's id shows nothing.
        if (points > 0 && AppGlobal.getInstance().getUserInfo().stuId == stuId) {
            PointMessageBean pointMessageBean = dealAddPointData(points);
            pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_WATCH_PLAYBACK);
            encourageViewModel.getBaseMessageBeanLiveData().setValue(pointMessageBean);
        }
    }


    /**
     * 陪伴模式积分
     */
    private void dealAccompanyPoint(TeacherPomeloManager.ChatMessage chatMessage) {
        // The first pass shows a message with the current student's own increment. For example,
        // type "point", scene "accompany" and an own entry with excitationIncrement 3.0 give a +3
        // ACCOMPANY message.
        if (chatMessage != null && chatMessage.body != null) {
            Map  body  = chatMessage.body;
            String type = (String) body.get("type");
            String scene = (String) body.get("scene");

            Object excitationChanges = body.get("excitationChanges");
            if (excitationChanges != null && excitationChanges instanceof ArrayList) {
                // If the current student has no entry in the list, the increment is 0 and a
                // message with a change of 0 is still built.
                int chatMessagePoint = getChatMessagePoint((ArrayList) excitationChanges);
                PointMessageBean pointMessageBean = dealAddPointData(chatMessagePoint);
                if (TextUtils.equals(scene, "accompany") && TextUtils.equals(type, "point")) {
                    pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_ACCOMPANY);
                } else if (TextUtils.equals(type, "accompanyArrive")) { //到达陪伴时间
                    pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_ACCOMPANY_ARRIVE);
                }
                // A recordSettlement message is built but not published. Its total is still
                // handled by the second pass below.
                if (!TextUtils.equals(type, "recordSettlement")) {
                    encourageViewModel.getBaseMessageBeanLiveData().setValue(pointMessageBean);
                }
            }
        }

        // The second pass runs for every message type, recordSettlement included. It forwards the
        // current student's excitationTotal for "point" entries to the "add_points_message" bus
        // channel.
        if (chatMessage != null && chatMessage.body != null && chatMessage.body.get("excitationChanges") != null) {
            Map  body  = chatMessage.body;
            Object excitationChanges = body.get("excitationChanges");
            if (excitationChanges instanceof ArrayList){
                for (Object excitationInfo : (ArrayList)excitationChanges ) {
                    if (excitationInfo instanceof Map){
                        Map excitationInfoMap = (Map) excitationInfo;
                        Object excitationType = excitationInfoMap.get("excitationType");
                        Object entryStuId = excitationInfoMap.get("stuId");
                        // The instanceof checks skip entries with missing or wrongly typed fields,
                        // where getChatMessagePoint casts without checking.
                        if (excitationType instanceof String &&
                                TextUtils.equals((String) excitationType, "point") &&
                                entryStuId instanceof Double &&
                                ((Double) entryStuId).intValue() == AppGlobal.getInstance().getUserInfo().stuId){
                           Double excitationTotal =  (Double)excitationInfoMap.get("excitationTotal");
                           if (excitationTotal != null){
                               // The cast truncates, so 12.0 becomes 12. postValue can be called
                               // from any thread, but if several values are posted before the main
                               // thread runs, only the last one is delivered.
                               LiveDataBus.get().with("add_points_message").postValue((int)(double)excitationTotal);
                           }
                        }
                    }
                }
            }
        }
    }


    /**
     * 处理加积分
     */
    private PointMessageBean dealAddPointData(int point) {
        // The current student's cached model is looked up by the id as a string. If none exists, a
        // new model with only that id is created and then stored through updateStudentInfo.
        String curId = AppGlobal.getInstance().getUserInfo().stuId + "";
        StudentModel store = AppGlobal.getInstance().getStudentInfo(curId);
        if (store == null) {
            store = new StudentModel();
            store.setId(curId);
        }
        AppGlobal.getInstance().updateStudentInfo(store);
        // The total comes from the stored model and is not increased by point here. For example, a
        // stored total of 40 with point 5 gives a change of 5 and a total of 40.
        int points = store.getPoints();
        List<PointStuBean> stuList   = new ArrayList<>();
        PointMessageBean   msgObject = new PointMessageBean();
        msgObject.setStuList(stuList);
        // The message always holds exactly one entry, the current student, built from the global
        // user info.
        msgObject.setPointType(PointType.CLIENT);
        msgObject.setPointChangeNum(point);
        PointStuBean stu = new PointStuBean(curId);
        stu.setStuName(AppGlobal.getInstance().getUserInfo().userName);
        stu.setStuAvatar(AppGlobal.getInstance().getUserInfo().avatar);
        stu.setPointNum(point);
        stu.setAddPointType(1);
        stu.setPointTotal(points);
        stuList.add(stu);
        return msgObject;
    }

    /**
     * 获得自己的积分
     */
    private int getChatMessagePoint(List excitationChanges) {
        // Entries that are not maps are skipped, and 0 is returned when the current student has no
        // entry.
        int stuPoint = 0;
        for (Object itemObj : excitationChanges) {
            if (itemObj instanceof Map) {
                Map   item   = (Map) itemObj;
                int stuId = ((Double) item.get("stuId")).intValue();
                if (AppGlobal.getInstance().getUserInfo().stuId == stuId) {
                    // This is an assignment, not a sum, so the last matching entry wins. For
                    // example, own entries with increments 2 and 3 return 3.
                    stuPoint = ((Double) item.get("excitationIncrement")).intValue();
                }
            }
        }
        return stuPoint;
    }
}
