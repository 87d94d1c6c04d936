/*
 * Drives the team-formation step shown after class settlement. It builds the group's student list
 * from seat data, posts bubble scenes to TutorBubbleManager, sends the user's partner request and
 * counts partner messages from the Pomelo channel. initTutorPop fills stuList and registers a
 * bubble callback, so the bubble from showRankPop, tagged with messageId, leads on to the
 * guide-partner bubble. start registers the chat observer that updates countPartner, the isPartner
 * flags and isMySelfGroup, which showCadetsTeamPop and onResultPop read to choose their scene.
 * releaseTutorPop removes the bubble callback and detachView removes the chat observer, so both
 * must run to stop all callbacks.
 */
package com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.model.logics.TeamSettlementNetLogic;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.model.logics.TeamSettlementTrackLogic;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.view.TeamSettlementViewable;
import com.garrora.xol.newclass.newclassroom.seat.ipc.SeatDataCommunicationManager;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.SettleAccountsBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel.TutorBubbleManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TeamSettlementPresenter extends BasePresenter<TeamSettlementViewable> implements TeamSettlementPresenterable {

    private TutorBubbleManager.ITutorBubbleAccumulatorCallback mITutorBubbleCallback;
    private ITutorPomeloManagerCallback mTutorPomeloManagerCallback;
    /**
     * Starts empty and is replaced only in initTutorPop when group info exists, so any code that
     * reads its size before that, or when there is no group info, sees zero students.
     */
    private List<GroupInfo.Student> stuList = new ArrayList<>();
    private int countPartner;//拼队总人数
    /**
     * Tag put on the ranking bubble in showRankPop; the bubble callback compares results against
     * it to know which bubble to follow with the partner guide.
     */
    private String messageId = "settlement_rank";
    /**
     * Becomes true once a partner message names the current user's stuId; nothing in this class
     * sets it back to false.
     */
    private boolean isMySelfGroup;
    private Fragment mFragment;

    public TeamSettlementPresenter(Fragment fragment) {
        this.mFragment=fragment;
    }

    @Override
    public void initTutorPop() {

        // Without group info stuList keeps whatever it held, which is empty on first use, so the
        // guide-partner condition below cannot pass.
        if(AppGlobal.getInstance().getmGroupInfo()!=null){
            stuList = getStudentInfo();
        }
        // The guide bubble needs at least two students, the user included, so a student alone in
        // the list never sees it.
        mITutorBubbleCallback = result -> {
            if(TextUtils.equals(result.messageId,messageId) && stuList.size()>1){
                showGuidePartner();
            }
        };
        TutorBubbleManager.getInstance().addTutorBubbleCallback(mITutorBubbleCallback);

        aliyunLog("initTutorPop","");

        TeamSettlementTrackLogic.enterPage();
    }

    @Override
    public List<GroupInfo.Student> getStudentInfo() {
        // The user's own seat comes first, and its entry is added even when no seat info exists,
        // which leaves a Student with default field values.
        List<GroupInfo.Student> studentList = new ArrayList<>();

        GroupInfo.Student student1 = new GroupInfo.Student();
        SeatItemInfo mySeatItemInfo = SeatDataCommunicationManager.INSTANCE.getMySeatItemInfo();
        if(mySeatItemInfo!=null) {
            student1.avatar = mySeatItemInfo.avatar;
            // Integer.parseInt throws NumberFormatException if a stuId is not a decimal integer,
            // both here and for each live student below.
            student1.stuId = Integer.parseInt(mySeatItemInfo.stuId);;
            student1.stuName = mySeatItemInfo.stuName;
        }
        studentList.add(student1);

        // Null entries are skipped; every other live seat is appended after the own seat, in list
        // order.
        for(SeatItemInfo liveStudentsInfo : SeatDataCommunicationManager.INSTANCE.getStuLiveDataList()){
            if(liveStudentsInfo==null){
                continue;
            }
            GroupInfo.Student student2 = new GroupInfo.Student();

            student2.avatar = liveStudentsInfo.avatar;
            student2.stuId = Integer.parseInt(liveStudentsInfo.stuId);
            student2.stuName = liveStudentsInfo.stuName;
            studentList.add(student2);
        }
        return studentList;
    }

    @Override
    public void releaseTutorPop() {
        TutorBubbleManager.getInstance().removeButorBubbleCallback(mITutorBubbleCallback);
        // Only the count is cleared; the isPartner flags in stuList and isMySelfGroup keep their
        // values.
        countPartner = 0;
        aliyunLog("releaseTutorPop","");
    }

    @Override
    public void start() {
        // The observer is built once and reused, so a later call to start adds the same instance
        // again rather than a new one.
        if(mTutorPomeloManagerCallback==null){
            mTutorPomeloManagerCallback = new ITutorPomeloManagerCallback() {

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void closeGatePomelo() {

                }

                @Override
                public void kickPomelo() {

                }

                @Override
                public void gateErrorPomelo() {

                }

                @Override
                public void connectClosePomelo() {

                }

                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage chatModel) {
                    if(chatModel==null){
                        return;
                    }
                    // Only chat messages of type "partner" count toward team formation; all others
                    // are ignored.
                    if(!TextUtils.equals(chatModel.type,"partner")){
                        return;
                    }
                    if(chatModel.body!=null && chatModel.body.containsKey("stuId")){
                        // The value is cast to Double, so a body whose stuId is stored as another
                        // type throws ClassCastException.
                        int stuId = ((Double) chatModel.body.get("stuId")).intValue();//小数点去污
                        // Only the first student with that id is marked; another message for a
                        // student who is already marked still increments countPartner.
                        for(GroupInfo.Student student : stuList){
                            if(student.stuId==stuId){
                                countPartner++;
                                student.isPartner = true;
                                if(student.stuId==AppGlobal.getInstance().getUserInfo().stuId){
                                    isMySelfGroup = true;
                                }
                                break;
                            }
                        }
                        getView().setPartnerStatus(stuId,countPartner);
                    }
                }

                @Override
                public void getPomeloMessage(JSONObject jsonObject) {

                }
            };
        }
        TutorPomeloManager.getInstance().addObserver(mTutorPomeloManagerCallback);

        aliyunLog("start","");
    }

    @Override
    public void partner() {

        JsonObject jsonObject = new JsonObject();
        // All three ids are read from AppGlobal, which must already hold live, user and teacher
        // info, otherwise these lines throw NullPointerException.
        jsonObject.addProperty("liveId",AppGlobal.getInstance().getmLiveInfo().liveId);
        jsonObject.addProperty("stuId",AppGlobal.getInstance().getUserInfo().stuId);
        jsonObject.addProperty("tutorId",AppGlobal.getInstance().getmTeacherInfo().tutorId);

        TeamSettlementNetLogic.postPartner(jsonObject, new TeamSettlementNetLogic.PartnerNetCallBack() {
            @Override
            public void onSuccess() {
                getView().onPartnerSuccess();
                // The team bubble is posted only after the server accepts the request, so its
                // counts reflect the partner messages received up to that moment.
                showCadetsTeamPop();
            }

            @Override
            public void onErr(String msg) {
                getView().onPartnerErr(msg);
            }
        });

        // Logging and tracking run right after the request is sent and before any response
        // arrives, so they record the click, not its result.
        aliyunLog("partner","");
        TeamSettlementTrackLogic.clickPartner();
    }

    @Override
    public void showRankPop(int answerRank) {
        SettleAccountsBundle bundle = new SettleAccountsBundle();
        bundle.mScene = SettleAccountsBundle.Scene.RankingIncentive_Scene;
        bundle.ranking = answerRank;
        bundle.messageId = messageId;
        // Carries messageId so the callback registered in initTutorPop can recognise this bubble's
        // result.
        TutorBubbleManager.getInstance().postMessage(bundle);

        aliyunLog("showRankPop",answerRank+"");
    }

    @Override
    public void showCadetsTeamPop() {

        SettleAccountsBundle bundle = new SettleAccountsBundle();
        // Example: with 4 students and 4 partners the full-team scene is chosen; with 3 partners
        // the cadets-team scene is chosen.
        if(stuList.size()==countPartner){
            bundle.mScene = SettleAccountsBundle.Scene.FullTeamFormation_Scene;
        }else{
            bundle.mScene = SettleAccountsBundle.Scene.CadetsTeam_Scene;
        }
        bundle.memberCount= stuList.size();
        bundle.groupCount = countPartner;
        TutorBubbleManager.getInstance().postMessage(bundle);

        aliyunLog("showCadetsTeamPop","");
    }

    @Override
    public void onResultPop() {
        SettleAccountsBundle bundle = new SettleAccountsBundle();
        bundle.mScene = SettleAccountsBundle.Scene.OutcomeFeedback_Scene;
        bundle.groupCount = countPartner;
        bundle.memberCount = stuList==null?0:stuList.size();
        bundle.isSelfGroup = isMySelfGroup;

        // Names are listed only when more than one student but not every student has partnered:
        // with 5 students and 3 partners, allName becomes the three names each followed by a
        // comma, the last one included.
        if(stuList!=null && stuList.size()>countPartner && countPartner>1) {
            StringBuilder stringBuilder = new StringBuilder();
            for (GroupInfo.Student student:stuList){
                if(student.isPartner){
                    stringBuilder.append(student.stuName).append(",");
                }
            }
            bundle.allName = stringBuilder.toString();
        } else if(stuList!=null && countPartner==1 && !isMySelfGroup){
            for (GroupInfo.Student student:stuList){
                if(student.isPartner){
                    bundle.oneName = student.stuName;
                    break;
                }
            }
        }
        TutorBubbleManager.getInstance().postMessage(bundle);

        aliyunLog("onResultPop","");
    }

    private void showGuidePartner() {
        SettleAccountsBundle bundle = new SettleAccountsBundle();
        bundle.mScene = SettleAccountsBundle.Scene.GuidePartner_Scene;
        bundle.memberCount = stuList.size();
        TutorBubbleManager.getInstance().postMessage(bundle);

        aliyunLog("showGuidePartner","");
    }

    @Override
    public void detachView() {
        super.detachView();

        // Removes only the chat observer; the bubble callback is removed separately, in
        // releaseTutorPop.
        if(mTutorPomeloManagerCallback!=null) {
            TutorPomeloManager.getInstance().removeObserve(mTutorPomeloManagerCallback);
        }
    }

    private void aliyunLog(String subModule,String content){
        // Every entry uses this class name as mainModule and the calling method's name as
        // subModule.
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = "TeamSettlementPresenter";
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }

}
