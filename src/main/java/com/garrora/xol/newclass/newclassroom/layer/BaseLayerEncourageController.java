/*
 * Turns incentive-related classroom channel messages into values posted on IncentiveVm LiveData,
 * and for some kinds also on the shared classroom ViewModel's encourage stream. These kinds are
 * rankings, point changes, badges, cumulative wins, group incentives and likes. onCreatedView
 * registers a single channel observer. It first checks whether a message is a combined ranking
 * list, then switches on the message type to a private handler for each kind. It also installs a
 * callback on the small-class incentive strategy manager, so locally awarded points travel through
 * the same LiveData. The rank and cumulative-win handlers write win counts into AppGlobal, so
 * other readers of that global state see the new values.
 */
package com.garrora.xol.newclass.newclassroom.layer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.StudentModel;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.functionlist.FunctionListManager;
import com.garrora.xol.online.incentive.newclass.emblem.EmblemModel;
import com.garrora.xol.online.incentive.newclass.logic.DealMessageLogic;
import com.garrora.xol.online.incentive.newclass.messagebean.AutoGroupPointModel;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentMessageLogic;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalMessageLogic;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.TotalMessage;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model.LikeMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model.LikeMessageLogic;
import com.garrora.xol.online.incentive.newclass.ranklist.viewmodel.IncentiveVm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class BaseLayerEncourageController<O, V extends ViewBinding> extends ViewController<O, V> {

    private static final String TAG = "BaseLayerEncourageController";
    /**
     * Obtained from the activity's ViewModel store, so every component that asks the same activity
     * for IncentiveVm shares these LiveData instances.
     */
    private final IncentiveVm incentiveVm;

    public BaseLayerEncourageController(Context context) {
        super(context);
        incentiveVm = ViewModelProviders.of(activity).get(IncentiveVm.class);
    }

    @Override
    protected void onBindView(O data) {

    }

    @Override
    protected void onCreatedView(View view) {
        // The observer's lifetime is tied to the context cast to FragmentActivity, so this
        // controller must be built with a FragmentActivity context or the cast throws.
        baseClassVM.getChannelMsgLiveData().observe((FragmentActivity) getContext(), new Observer<TeacherPomeloManager.ChatMessage>() {
            @Override
            public void onChanged(final TeacherPomeloManager.ChatMessage chatMessage) {
                //处理排名消息
                if (parsingIsRanking(chatMessage)) {
                    // The ranking check is independent of the switch below, so a ranking-list
                    // message is also dispatched by its type if that type matches a case.
                    dealRankingListMessage(chatMessage);
                }
                String messageType = chatMessage.type;
                // A String switch dereferences the type, so chatMessage and its type must be
                // non-null here even though parsingIsRanking tolerates a null message.
                switch (messageType) {
                    case "rank"://排行消息
                        LogUtil.d(TAG,() -> "收到排行消息");
                        // Only the current user's win count is updated from this message; other
                        // students' entries are skipped.
                        refreshWinNum(chatMessage.body);
                        break;
                    case "excitationSync"://增减分
                        dealNewPointMsg(chatMessage);
                        break;
                    case "emblem"://徽章，处理完后继续按累胜消息处理
                        LogUtil.d(TAG,() -> "收到徽章消息");
                        // A null parse result skips the badge tracking and posting, but control
                        // still continues into the cumulative-win handling below.
                        EmblemModel emblemBean=DealMessageLogic.INSTANCE.dealEmblemData(chatMessage);
                        if(emblemBean!=null){
                            HashMap<String,String> trackParams=new HashMap<>();
                            trackParams.put("badge_type",emblemBean.getType());
                            TrackManager.track("show_JD1PWhSD",trackParams);
                            // The degrade flag comes from the function-list server plan for the
                            // emblem feature and is set before posting, so observers read it
                            // together with the badge.
                            emblemBean.setDegrade(FunctionListManager.dealServerPlan("emblem","basic"));
                            incentiveVm.getEmblemLiveData().setValue(emblemBean);
                        }
                    // With no break above, every emblem message also reaches this case and is
                    // processed as a cumulative-win message, whether or not a badge model was
                    // produced.
                    case "TOTAL_WINS"://累胜消息
                        LogUtil.d(TAG,() -> "收到累胜消息");
                        dealTiredOutMsg(chatMessage);
                        break;
                    case "groupExcitationSync"://分组激励
                        LogUtil.d(TAG,() -> "收到分组激励变化同步消息");
                        dealAutoGroupPointMsg(chatMessage);
                        break;
                    case "like":
                        LogUtil.d(TAG,() -> "收到点赞消息");
                        // Likes are posted only when parsing yields a bundle; a null result is
                        // dropped silently.
                        LikeMessageBundle likeMessageBundle = LikeMessageLogic.dealLikeData(chatMessage);
                        if (likeMessageBundle != null) {
                            incentiveVm.getLikeMsgLiveData().setValue(likeMessageBundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Locally awarded points are converted into a PointMessageBean and pushed to both the
        // classroom and incentive streams, the same two targets that broadcast server point
        // messages reach.
        IncentiveStrategiesSmallClassManager.getInstance().setCallBack(new IncentiveStrategiesSmallClassManager.CallBack() {
            @Override
            public void addPoint(int point, IncentiveBundle.AnswerResult answerResult, InteractEventType type) {
                // Only the point value is used; the answer result and event type passed in do not
                // affect the message.
                PointMessageBean pointMessageBean = DealMessageLogic.INSTANCE.dealAddPointData(point);
                baseClassVM.encourageLiveData.setValue(pointMessageBean);
                incentiveVm.getBaseMessageBeanLiveData().setValue(pointMessageBean);
            }

            // This overload is empty, so awards reported through a bundle produce no message here.
            @Override
            public void addPoint(IncentiveBundle bundle, InteractEventType type) {
            }
        });
    }


    /**
     * 处理增减分消息
     */
    private void dealNewPointMsg(TeacherPomeloManager.ChatMessage chatMessage) {

        Map body = chatMessage.body;
        if(body == null){
            return;
        }
        // The body's own type field, not the outer message type, decides where the point message
        // is routed; a missing type drops the message.
        String bodyType = (String) body.get("type");
        if (bodyType == null) {
            return;
        }
        // Parsing happens before the switch, so it runs for every typed body, including types that
        // are then ignored.
        PointMessageBean pointMessageBean = DealMessageLogic.INSTANCE.dealPointData(chatMessage);
        switch (bodyType) {
            case "interaction":
                // Interaction points reach only the classroom encourage stream and are not posted
                // to incentiveVm.
                baseClassVM.encourageLiveData.setValue(pointMessageBean);
                break;
            case "lecturer_coinbank_pool"://金银币
            case "tutor_coinbank_pool":
                baseClassVM.encourageLiveData.setValue(pointMessageBean);
                // 私发的增减分只有包含自己时才发送
                if(DealMessageLogic.INSTANCE.isPrivateDirectPoint(chatMessage)){
                    if(DealMessageLogic.INSTANCE.isContainMe(pointMessageBean.stuList)){
                        incentiveVm.getBaseMessageBeanLiveData().setValue(pointMessageBean);
                    }
                }else {
                    // Non-private coin-pool points are posted to incentiveVm unconditionally,
                    // while private ones above require the current user to be in the student list.
                    incentiveVm.getBaseMessageBeanLiveData().setValue(pointMessageBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理分组激励消息
     */
    private void dealAutoGroupPointMsg(TeacherPomeloManager.ChatMessage chatMessage) {
        if (chatMessage.body == null) {
            return;
        }
        // A null body returns before parsing, and a null parse result posts nothing.
        AutoGroupPointModel autoGroupPointModel = DealMessageLogic.INSTANCE.dealAutoGroupPointData(chatMessage);
        if (autoGroupPointModel != null) {
            // Same pattern as badges: the degrade flag is read from the server plan for the group
            // sync feature before the model is posted.
            autoGroupPointModel.setDegrade(FunctionListManager.dealServerPlan("groupExcitationSync","basic"));
            incentiveVm.getAutoGroupPointLiveData().setValue(autoGroupPointModel);
        }
    }

    /**
     * 累胜消息处理
     */
    private void dealTiredOutMsg(TeacherPomeloManager.ChatMessage message) {
        Map body = message.body;
        if (body == null) {
            return;
        }
        // The list is attached to the bean before it is filled, so entries added in the loop are
        // part of what gets posted; an absent or non-list info still posts an empty bean.
        List<WinStuBean> winStuBeans = new ArrayList<>();
        WinMessageBean winMessageBean = new WinMessageBean();
        winMessageBean.setStuList(winStuBeans);
        // Maps each win-title key to a level from 1 to 10 in the listed order; the map is rebuilt
        // on every call.
        final Map<String,Integer> levelMap = new HashMap<String,Integer>(){
            {
                put("mengxin",1);
                put("nengshou",2);
                put("gaoshou",3);
                put("dashen",4);
                put("chaoshen",5);
                put("xuesheng",6);
                put("xueshen",7);
                put("xueshen1",8);
                put("xueshen2",9);
                put("xueshen3",10);
            }
        };
        Object infoObject = body.get("info");
        // A non-list info is ignored, and items that are not maps are skipped.
        if (infoObject instanceof List) {
            List info = (List) infoObject;
            for (int i = 0; i < info.size(); i++) {
                Object infoItem = info.get(i);
                if (infoItem instanceof Map) {
                    Map infoItemMap = (Map) infoItem;
                    // JSON numbers may arrive as doubles, so the id goes through intValue; 1234.0
                    // becomes "1234". A missing stuId or step size throws from requireNonNull,
                    // which is not caught here, so nothing from that message is posted.
                    String stuId = "" + ((Number) Objects.requireNonNull(infoItemMap.get("stuId"))).intValue();
                    String totalWinTitle = (String) infoItemMap.get("totalWinTitle");
                    String totalWinPinYin = (String) infoItemMap.get("totalWinPinYin");
                    String totalWinTargetPinYin = (String) infoItemMap.get("totalWinTargetPinYin");
                    String totalWinTargetTitle = (String) infoItemMap.get("totalWinTargetTitle");
                    int totalWinStepSize = ((Number) Objects.requireNonNull(infoItemMap.get("totalWinStepSize"))).intValue();
                    int totalCurrentStepSize = ((Number) Objects.requireNonNull(infoItemMap.get("totalWinCurrentStepSize"))).intValue();
                    WinStuBean winStuBean = new WinStuBean("" + stuId);
                    winStuBean.setTotalWinTitle(totalWinTitle);
                    winStuBean.setTotalWinPinYin(totalWinPinYin);
                    winStuBean.setTotalWinTargetTitle(totalWinTargetTitle);
                    winStuBean.setTotalWinTargetPinYin(totalWinTargetPinYin);
                    winStuBean.setTotalWinStepSize(totalWinStepSize);
                    winStuBean.setTotalWinCurrentStepSize(totalCurrentStepSize);
                    winStuBeans.add(winStuBean);
                    // An existing student record is reused when found; otherwise a new one
                    // carrying only the id is created, and either one is then stored back through
                    // updateStudentInfo.
                    StudentModel studentModel = AppGlobal.getInstance().getStudentInfo("" + winStuBean.getStuId());
                    if (studentModel == null) {
                        studentModel = new StudentModel();
                        studentModel.setId(winStuBean.getStuId());
                    }
                    int winCount = 0;
                    // The win level comes from the title key: "gaoshou" gives 3 and "xueshen3"
                    // gives 10, while an empty or unknown key gives 0.
                    if (!TextUtils.isEmpty(winStuBean.getTotalWinPinYin())) {
                        winCount = levelMap.containsKey(winStuBean.getTotalWinPinYin()) ? levelMap.get(winStuBean.getTotalWinPinYin()) : 0;
                    }
                    studentModel.setWinNum(winCount);
                    AppGlobal.getInstance().updateStudentInfo(studentModel);
                }
            }
        }
        // Posting happens once after the loop, so observers receive the complete list in a single
        // update.
        baseClassVM.encourageLiveData.setValue(winMessageBean);
        incentiveVm.getBaseMessageBeanLiveData().setValue(winMessageBean);
    }

    private boolean parsingIsRanking(TeacherPomeloManager.ChatMessage chatMessage) {
        if (chatMessage == null) {
            return false;
        }
        // A combined ranking list is recognised only when parent type, module and command all
        // match.
        if (TextUtils.equals(chatMessage.parentType, "interaction")
                && TextUtils.equals(chatMessage.module, "RANK")
                && TextUtils.equals(chatMessage.command, "TWO_IN_ONE_LIST")) {
            LogUtil.d(TAG,() -> "收到榜单消息");
            return true;
        }
        return false;
    }

    private void dealRankingListMessage(TeacherPomeloManager.ChatMessage body) {
        CardSegmentListMessageBundle segmentBundle = CardSegmentMessageLogic.getSegmentBundleV2(body);
        updateGroupRank(body.body);
        // The second argument is true when no segment data was parsed, which tells observers the
        // message carried totals only.
        TotalMessage totalMessage = new TotalMessage(CardTotalMessageLogic.getCardTotalListV2(body), segmentBundle == null);
        incentiveVm.getTotalMessageMutableLiveData().setValue(totalMessage);
        // The group medal and segment list are published only when segment data exists.
        if (segmentBundle != null) {
            dealGroupMedal(segmentBundle);
            handlePomeloSegment(segmentBundle);
        }
    }

    /**
     * 处理班级内自己所在小组的勋章
     */
    private void dealGroupMedal(CardSegmentListMessageBundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.segmentList == null || bundle.segmentList.size() <= 0) {
            return;
        }
        // Every segment whose groupId matches the user's group id is posted, compared as strings
        // through String.valueOf, so the textual forms must be equal exactly.
        for (int i = 0; i < bundle.segmentList.size(); i++) {
            String myGroupId = null;
            if (AppGlobal.getInstance().getmGroupInfo() != null) {
                myGroupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
            }
            if (myGroupId != null && TextUtils.equals(myGroupId, String.valueOf(bundle.segmentList.get(i).groupId))) {
                incentiveVm.getGetMyGroupInfoLiveData().setValue(bundle.segmentList.get(i));
            }
        }
    }

    private void updateGroupRank(Map map) {
        // The map must be non-null; a missing big-group rank message leaves the rank unchanged.
        Map bigGroupGeneralRankMessageMap = (Map) map.get("bigGroupGeneralRankMessage");
        if (bigGroupGeneralRankMessageMap != null) {
            Object object = bigGroupGeneralRankMessageMap.get("bigGroupGeneralRank");
            if (object != null && object instanceof List) {
                List stuRankList = (List) object;
                for (int i = 0; i < stuRankList.size(); i++) {
                    Object obj = stuRankList.get(i);
                    if (obj instanceof Map) {
                        Map stuRankMap = (Map) obj;
                        // groupId and groupRank are read as Double, the form JSON numbers take
                        // here, and then truncated, so 3.0 becomes 3.
                        Double groupId = (Double) stuRankMap.get("groupId");
                        int groupIds = new Double(groupId).intValue();
                        // mGroupId is parsed with Integer.valueOf and must therefore be numeric
                        // text. The first matching group reports its rank and the method returns.
                        if (AppGlobal.getInstance().getmGroupInfo() != null && Integer.valueOf(AppGlobal.getInstance().getmGroupInfo().mGroupId).intValue() == groupIds) {
                            Double stuRank = (Double) stuRankMap.get("groupRank");
                            int ranks = new Double(stuRank).intValue();
                            IncentiveStrategiesSmallClassManager.getInstance().updateGroupRank(ranks);
                            return;

                        }
                    }
                }
            }
        }
    }

    private void handlePomeloSegment(CardSegmentListMessageBundle bundle) {
        incentiveVm.getCardSegmentListMessageBundleLiveData().setValue(bundle);
    }

    private void refreshWinNum(Map body) {
        // Any exception, such as a null body or a missing field, is caught and logged, so entries
        // handled before the failure keep their effect and the rest are skipped.
        try {
            Object info = body.get("info");
            if (info instanceof List) {
                List infoList = (List) info;
                for (int i = 0; i < infoList.size(); i++) {
                    Object obj = infoList.get(i);
                    if (obj instanceof Map) {
                        Map infoMap = (Map) obj;
                        // The entry's stuId is compared with the current user's id as decimal
                        // strings; only the matching entry sets winNum.
                        if (isMy("" + ((Number) Objects.requireNonNull(infoMap.get("stuId"))).intValue())) {
                            AppGlobal.getInstance().getUserInfo().winNum = ((Number) Objects.requireNonNull(infoMap.get("winNum"))).intValue();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("StudentAreaPresenter ", () -> "rank = " + Log.getStackTraceString(e));
        }
    }


    private boolean isMy(String stuId) {
        return TextUtils.equals(stuId, "" + AppGlobal.getInstance().getUserInfo().stuId);
    }

}
