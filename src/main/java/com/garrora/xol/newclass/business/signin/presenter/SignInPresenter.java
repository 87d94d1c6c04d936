/*
 * Runs the pre-class sign-in screen. It listens to the tutor and lecturer push channels, keeps two
 * in-memory lists and pushes them to the view after every change: mList holds the groups and mList
 * is edited in place, while mXList holds the small-class students. After arrive gets a signed
 * result, it loads either the group list or the X-class list, depending on the live type. Push
 * messages then update those lists, and a lecturer "liveStatus" start message leads to gotoClass.
 * Delayed tasks share mHanler and are cleared in detachView. removePomeloCallBack must undo
 * processPomelo by passing the same observer instances.
 */
package com.garrora.xol.newclass.business.signin.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.pomelo.ILecturePomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.base.business.templatedata.model.InteractionTemplateNetLogic;
import com.garrora.xol.base.business.utility.Toasty;
import com.tormetra.lele.basic_business.online.signal.model.ArriveModel;
import com.tormetra.lele.basic_business.online.signal.model.AttendModel;
import com.tormetra.lele.basic_business.online.signal.model.ChangeGroupModel;
import com.garrora.xol.newclass.business.signin.model.SignInGroupListModel;
import com.tormetra.lele.basic_business.online.signal.model.XStudentInfoModel;
import com.garrora.xol.newclass.business.signin.model.logics.HeadTypeLogic;
import com.garrora.xol.newclass.business.signin.model.logics.SignInNetWorkLogic;
import com.garrora.xol.newclass.business.signin.model.logics.SignInTrackLogic;
import com.garrora.xol.newclass.business.signin.view.SignInViewable;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInPresenter extends BasePresenter<SignInViewable> implements SignInPresenterable {
    /**
     * Group view models. processSignInGroupListViewModel clears and refills this list, and group
     * pushes and changeGroup replies change it in place, so the same list instance is handed to
     * the view on every refresh.
     */
    private List<SignInGroupListViewModel.GroupInfoViewModel> mList = new ArrayList<>();
    /**
     * Students for the small/X class layout. getXClassInfoList replaces this list with the
     * server's list, and each accepted "xArrive" push adds one entry.
     */
    private List<XStudentInfoModel> mXList = new ArrayList<>();

    @Override
    public void processPomelo() {
        // Both observers are kept in fields so that removePomeloCallBack can unregister exactly
        // these instances.
        tutorPomeloManagerCallback = new PomeloCallBack();
        TutorPomeloManager.getInstance().addObserver(tutorPomeloManagerCallback);

        lecturePomeloManagerCallback = new LecturePomeloCallBack();
        LecturerPomeloManager.getInstance().addObserver(lecturePomeloManagerCallback);

        aliyunLog("processPomelo", "");
    }

    /**
     * Time in milliseconds of the last gotoClass call that was accepted. It starts at 0, so the
     * first call always passes the 3000 ms check.
     */
    private long lastClickTime;
    private ITutorPomeloManagerCallback tutorPomeloManagerCallback;
    private ILecturePomeloManagerCallback lecturePomeloManagerCallback;

    @Override
    public void detachView() {
        super.detachView();
        if (mHanler != null) {
            // Removes every pending runnable on the shared handler, which covers the 3000 ms
            // deferred gotoClass and the 1000 ms getGroupsList fetch, so neither runs against a
            // detached view. The handler is created lazily, hence the null check.
            mHanler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Observer for the tutor channel. Only haveChatMessage does any work; "group" and "xArrive"
     * messages are sent on to the list-editing methods.
     */
    private class PomeloCallBack implements ITutorPomeloManagerCallback {

        @Override
        public void kickPomelo() { // 踢人
        }

        @Override
        public void haveChatMessage(TeacherPomeloManager.ChatMessage chatMessage) { // 接收聊天信息
            aliyunLog("haveChatMessage", "辅导消息：" + chatMessage.toString());

            // The body map is wrapped in a JSONObject so the handlers can use JSON getters that
            // throw JSONException on missing keys. Any type other than the two cases is ignored.
            Map<String, Object> map = chatMessage.body;

            switch (chatMessage.type) { // 群相关的信息
                case "group":
                    processGroupPomelo(new JSONObject(map));
                    break;
                case "xArrive":
                    processXPomelo(new JSONObject(map));
                    break;
            }
        }

        @Override
        public void getPomeloMessage(JSONObject message) { // pomelo推送信息（暂不用）

        }

        @Override
        public void connectErrorPomelo() { // pomelo连接顺序错误(暂不用)

        }

        @Override
        public void connectClosePomelo() { // 连接Connect被关闭(暂不用)

        }

        @Override
        public void gateErrorPomelo() { // gateway获取出错(暂不用)

        }

        @Override
        public void closeGatePomelo() {// 断开gateway连接(暂不用)

        }
    }

    /**
     * Observer for the lecturer channel. It handles a kick, the live-start signal, and refreshes
     * the interaction template.
     */
    private class LecturePomeloCallBack implements ILecturePomeloManagerCallback {

        @Override
        public void kickPomelo() { // 踢人
            // All three channel managers are dismissed, including the solo tutor one that this
            // presenter never observes, before the kick dialog is shown.
            TutorPomeloManager.getInstance().dismissPomelo();
            LecturerPomeloManager.getInstance().dismissPomelo();
            TutorSoloPomeloManager.getInstance().dismissPomelo();

            getView().showPomeloKickDialog();
        }

        @Override
        public void haveChatMessage(TeacherPomeloManager.ChatMessage chatMessage) { // 接收聊天信息
            aliyunLog("haveChatMessage", "主讲消息：" + chatMessage.toString());
            switch (chatMessage.type) {
                case "liveStatus":
                    final Map<String, Object> map = chatMessage.body;
                    // Only a body whose "status" is exactly "start" acts. Any other liveStatus
                    // message falls through to the break and changes nothing.
                    if ((null != map) && "start".equals(map.get("status"))) {
                        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
                        if (classStatusAndConf != null && classStatusAndConf.classStatus != null) {
                            AppGlobal.getInstance().getClassStatus().classStatus.liveStatus = "start";
                        }
                        try {
                            // If the key is missing, unboxing null throws, and a non-Boolean value
                            // throws a ClassCastException. Both are caught here, so liveStatus is
                            // already "start" and entering the class still goes ahead.
                            boolean graffitiCompatible = (boolean) map.get("graffitiCompatible");
                            if (null != classStatusAndConf && null != classStatusAndConf.classStatus) {
                                AppGlobal.getInstance().getClassStatus().classStatus.graffitiCompatible = graffitiCompatible;
                                if (graffitiCompatible) {
                                    // The object read above is written back only when
                                    // graffitiCompatible is true. In the false case the flag was
                                    // still set on that object, but no setClassStatus call
                                    // follows.
                                    AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 检查到海报上传闭环开始前不进入直播间
                        if (getView().isPickImage()) {
                            // While the view is picking an image, the view is told first and
                            // gotoClass is deferred by 3000 ms on the main looper. detachView
                            // removes this deferred call if the screen goes away first.
                            getView().onGotoClassMessage();
                            if (mHanler == null) {
                                mHanler = new Handler(Looper.getMainLooper());
                            }
                            mHanler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    gotoClass(true);
                                }
                            }, 3000);
                        } else {
                            gotoClass(true);
                        }
                    }
                    break;
                default:
                    // parentType is null-checked, but type is not, because it was already used in
                    // the switch. Only an "interaction"/"common" message triggers a fresh template
                    // fetch with a null argument.
                    if (chatMessage.parentType != null && chatMessage.parentType.equals("interaction") && chatMessage.type.equals("common")) {
                        InteractionTemplateNetLogic.getInteractionTemplate(null);
                    }
                    break;
            }

        }

        @Override
        public void getPomeloMessage(JSONObject message) { // pomelo推送信息（暂不用）

        }

        @Override
        public void connectErrorPomelo() { // pomelo连接顺序错误(暂不用)

        }

        @Override
        public void connectClosePomelo() { // 连接Connect被关闭(暂不用)

        }

        @Override
        public void gateErrorPomelo() { // gateway获取出错(暂不用)

        }

        @Override
        public void closeGatePomelo() {// 断开gateway连接(暂不用)

        }
    }

    /**
     * Main-looper handler shared by the live-start deferral and the arrive group fetch. Whichever
     * path posts first creates it.
     */
    private Handler mHanler;

    private void processGroupPomelo(JSONObject jsonObject) {
        // Group pushes are dropped until getGroupsList has filled mList, because there would be no
        // group to match.
        if (mList.size() == 0) {
            return;
        }
        try {
            JSONObject groupInfo = jsonObject.getJSONObject("groupInfo");
            int sourceGroupId = groupInfo.getInt("sourceGroupId");
            int targetGroupId = groupInfo.getInt("targetGroupId");
            int stuId = groupInfo.getInt("stuId");
            // The user's own moves are skipped here. They are applied locally by the changeGroup
            // reply instead.
            if (stuId == AppGlobal.getInstance().getUserInfo().stuId) { // 过滤自己的换组
                return;
            }
            // A source group of -1 marks an arrival into targetGroupId. A student with partnerId
            // "0" is appended to that group. A partnered student replaces the entry with the same
            // stuId. For example, stuId 7 with partnerId "12" found at index 2 replaces index 2;
            // if stuId 7 is not found, nothing is added.
            if (sourceGroupId == -1) { // 用户到达教室
                JSONObject stuInfo = groupInfo.getJSONObject("stuInfo");
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).groupId == targetGroupId) { // 找到对应的组
                        if (mList.get(i).stuList == null) {
                            mList.get(i).stuList = new ArrayList<>();
                        }
                        SignInGroupListViewModel.StudentInfoViewModel studentInfoViewModel = new SignInGroupListViewModel.StudentInfoViewModel();
                        studentInfoViewModel.terminal = stuInfo.getString("terminal");
                        studentInfoViewModel.stuName = stuInfo.getString("stuName");
                        studentInfoViewModel.arriveStatus = stuInfo.getString("arriveStatus");
                        studentInfoViewModel.partnerId = stuInfo.getString("partnerId");
                        studentInfoViewModel.avatar = stuInfo.getString("avatar");
                        studentInfoViewModel.stuId = stuInfo.getInt("stuId");
                        studentInfoViewModel.isSelf = studentInfoViewModel.stuId == AppGlobal.getInstance().getUserInfo().stuId;
                        if (TextUtils.equals(studentInfoViewModel.partnerId, "0")) {
                            mList.get(i).stuList.add(studentInfoViewModel);
                        } else {
                            int isChange = -1;
                            // 这里更新这个学生的状态，就是到达了教室
                            for (int j = 0; j < mList.get(i).stuList.size(); j++) {
                                if (studentInfoViewModel.stuId == mList.get(i).stuList.get(j).stuId) {
                                    isChange = j;
                                    break;
                                }
                            }
                            // 表明stuList里面没有这个学生的信息，理论上不会走到这个方法
                            if (isChange != -1) {
                                mList.get(i).stuList.set(isChange, studentInfoViewModel);
                            }
                        }
                        break;
                    }
                }
            } else { // 用户换组
                processChangeGroup(stuId, sourceGroupId, targetGroupId);
            }
            // Runs once after either branch, even when no group matched. A missing JSON key jumps
            // to the catch and skips this refresh.
            getView().onGroupsList(mList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void processXPomelo(JSONObject jsonObject) {

        // Appends stop once the list holds more than 16 entries, so a list of 16 still accepts one
        // more and reaches 17. Repeated arrivals of the same stuId are not checked and each one
        // appends.
        if (mXList.size() > 16) {
            return;
        }
        try {
            JSONObject stuInfo = jsonObject.getJSONObject("stuInfo");

            //判断是否是自己到达， 是自己的话不做任何操作。
            if (stuInfo.getInt("stuId") == AppGlobal.getInstance().getUserInfo().stuId) {
                return;
            }
            XStudentInfoModel x = new XStudentInfoModel();
            x.stuId = stuInfo.getInt("stuId");
            x.avatar = stuInfo.getString("avatar");
            x.avatarFrame = stuInfo.getString("avatarFrame");
            x.stuName = stuInfo.getString("stuName");
            mXList.add(x);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the view is refreshed even when parsing failed or nothing was
        // added.
        getView().onXClassInfoList(mXList);

    }

    /**
     * 处理换组消息
     */
    private void processChangeGroup(int stuId, int sourceGroupId, int targetGroupId) {
        // The scan does not break early, so if several groups share an id, the last matching index
        // is kept for both source and target. If either group is missing, nothing changes.
        int sourceGroupIndex = -1, targetGroupIndex = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).groupId == sourceGroupId) {
                sourceGroupIndex = i;
            }
            if (mList.get(i).groupId == targetGroupId) {
                targetGroupIndex = i;
            }
        }
        if (sourceGroupIndex == -1 || targetGroupIndex == -1) { // 源组或者目标组获取失败的情况
            return;
        }
        SignInGroupListViewModel.GroupInfoViewModel sourceGroup = mList.get(sourceGroupIndex);
        // 换组的人
        SignInGroupListViewModel.StudentInfoViewModel changeOne = null;
        for (int i = 0; i < sourceGroup.stuList.size(); i++) {
            if (stuId == sourceGroup.stuList.get(i).stuId) {
                changeOne = sourceGroup.stuList.get(i);
                break;
            }
        }
        if (changeOne == null) { // 换组者没有获取到
            return;
        }
        // 从源组中删除这一条数据
        if (sourceGroup.partnersInfo.containsKey(changeOne.partnerId)) { // 如果换组的人有搭档，需要处理搭档的信息
            List<SignInGroupListViewModel.StudentInfoViewModel> partnerList = sourceGroup.partnersInfo.get(changeOne.partnerId);
            if (partnerList.size() == 2) { // 配对情况
                sourceGroup.partnersInfo.remove(changeOne.partnerId);
                partnerList.get(0).partnerId = "0";
                partnerList.get(1).partnerId = "0";
                partnerList.clear();
            } else { // 单个情况
                sourceGroup.partnersInfo.get(changeOne.partnerId).remove(changeOne);
                changeOne.partnerId = "0";
            }
        }
        // Removal by object identity works because partnersInfo and stuList hold the same
        // view-model instances built in processSignInGroupListViewModel.
        sourceGroup.stuList.remove(changeOne);

        SignInGroupListViewModel.GroupInfoViewModel targetGroup = mList.get(targetGroupIndex);

        // 确定目标组中的插入位置
        if (changeOne.stuId == AppGlobal.getInstance().getUserInfo().stuId) {
            sourceGroup.selfIsIn = false;
            targetGroup.stuList.add(0, changeOne);
            targetGroup.selfIsIn = true;
        } else {
            targetGroup.stuList.add(changeOne);
        }

    }

    @Override
    public void arrive() {
        // Loading stays up on both signed paths, GROUP_CLASS and SMALL/X_CLASS, until
        // getGroupsList or getXClassInfoList dismisses it. Every other outcome dismisses it right
        // here.
        getView().showLoading();
        SignInNetWorkLogic.arrive(new SignInNetWorkLogic.ArriveNetWorkCallBack() {
            @Override
            public void onSuccess(ArriveModel result) {
                if (result == null) {
                    getView().dismissLoading();
                    return;
                }
                // The list fetch happens only after a "signed" status and when live info with a
                // non-null live type is present. Any other status just hides the loading
                // indicator.
                if (TextUtils.equals(result.arriveStatus, "signed") && AppGlobal.getInstance().getmLiveInfo() != null && AppGlobal.getInstance().getmLiveInfo().getLiveType() != null) {
                    switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                        case GROUP_CLASS:
                            // The group list is fetched 1000 ms after a signed result, posted on
                            // mHanler (main looper) so detachView can drop it.
                            if (mHanler == null) {
                                mHanler = new Handler(Looper.getMainLooper());
                            }
                            mHanler.postDelayed(() -> getGroupsList(), 1000);
                            break;
                        case SMALL_CLASS:
                        case X_CLASS:
                            getXClassInfoList();
                            // Small and X classes always report the page visit as unpartnered.
                            // Group class instead decides this in getGroupsList from the first
                            // student's partnerId.
                            SignInTrackLogic.inPage(false, HeadTypeLogic.getCurrentHeadType());
                            break;
                        default:
                            getView().dismissLoading();
                            break;
                    }
                } else {
                    getView().dismissLoading();
                }
            }

            @Override
            public void onError(String error) {
                getView().dismissLoading();
            }
        });

        aliyunLog("arrive", "");
    }

    @Override
    public void gotoClass(boolean currentStart) {
        // Calls are debounced. A call must come more than 3000 ms after the last accepted one. For
        // example, if the last call was accepted at t=10000, a call at 13000 (difference 3000) is
        // dropped and a call at 13001 is accepted.
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 3000) {
            lastClickTime = currentClickTime;
        } else {
            return;
        }

        //点击进教室埋点
        SignInTrackLogic.enterClass(EyesProtectUtil.isEyesProtectOpen() + "", HeadTypeLogic.getCurrentHeadType(), SignInTrackLogic.processPartner(mList));

        // The view navigates before the attend request is sent. Both request callbacks are empty,
        // so the request's outcome never affects entry into the class.
        getView().onGotoClass(currentStart);
        // 点击进入直播间
        SignInNetWorkLogic.gotoClass(new SignInNetWorkLogic.AttendNetWorkCallBack() {
            @Override
            public void onSuccess(AttendModel result) {
            }

            @Override
            public void onError(String error) {
            }
        });
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isStart", currentStart);
            aliyunLog("gotoClass", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeGroup(final int sourceGroup, final int targetGroup, boolean isPartner) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The log records the group ids the caller passed in, before any request is made.
            jsonObject.put("fromGroupId", sourceGroup);
            jsonObject.put("targetGroupId", targetGroup);
            aliyunLog("changeGroup", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //编辑埋点
        if (isPartner) SignInTrackLogic.changeGroup();

        // The target id is sent as a string. On "success" the local move uses the caller's
        // sourceGroup, so a source id missing from mList makes processChangeGroup return silently
        // while the view is still refreshed. A changeStatus other than the three listed does
        // nothing.
        SignInNetWorkLogic.changeGroup("" + targetGroup, new SignInNetWorkLogic.ChangeGroupNetWorkCallBack() {
            @Override
            public void onSuccess(ChangeGroupModel result) {
                aliyunLog("changeGroup", "接口返回：" + result.toString());
                switch (result.changeStatus) {
                    case "success":
                        processChangeGroup(AppGlobal.getInstance().getUserInfo().stuId, sourceGroup, targetGroup);
                        getView().onGroupsList(mList);
                        break;
                    case "fullGroup":
                        showToast("该小组已经满员，加入别的小组吧");
                        break;
                    case "changeGroupError":
                        showToast("换组失败");
                        break;
                }
            }

            @Override
            public void onError(String error) {
                showToast("换组失败");
            }
        });
    }

    @Override
    public void getGroupsList() {
        aliyunLog("getGroupsList", "");
        SignInNetWorkLogic.getGroupsListInfo(new SignInNetWorkLogic.GroupsListNetWorkCallBack() {
            @Override
            public void onSuccess(SignInGroupListModel result) {
                processSignInGroupListViewModel(result.groupList);
                if (TextUtils.equals(result.groupMode, "preGroup")) {
                    getView().onGroupsType();
                }
                getView().onGroupsList(mList);
                getView().dismissLoading();
                // 进入页面埋点
                if (mList == null || mList.size() == 0) {
                    return;
                }
                // Tracking reads the first student of the first group. A partnerId other than "0"
                // counts as a partnered page.
                List<SignInGroupListViewModel.StudentInfoViewModel> info = mList.get(0).stuList;
                if (TextUtils.equals(info.get(0).partnerId, "0")) {
                    SignInTrackLogic.inPage(false, HeadTypeLogic.getCurrentHeadType());
                } else {
                    SignInTrackLogic.inPage(true, HeadTypeLogic.getCurrentHeadType());
                }
            }

            @Override
            public void onError(String error) {
                getView().dismissLoading();
            }
        });
    }

    @Override
    public void getXClassInfoList() {
        aliyunLog("getXClassInfoList", "");
        SignInNetWorkLogic.getXClassInfo(new SignInNetWorkLogic.XClassInfoListNetWorkCallBack() {
            @Override
            public void onSuccess(List<XStudentInfoModel> list) {
                List<XStudentInfoModel> lists = list;
                String name = lists.get(0).stuName;
                String avatar = lists.get(0).avatar;
                lists.remove(0);

                mXList = lists;
                getView().onXClassInfoList(name, avatar, mXList);

                getView().dismissLoading();
            }

            @Override
            public void onError(String error) {
                getView().dismissLoading();
            }
        });
    }

    private void showToast(final String message) {
        // The application context is used, so toasts do not depend on a view being attached.
        Toasty.showToast(OnlineApplication.APPLICATION, message);
    }

    /**
     * 把NetWork里面的model转化为viewModel
     *
     * @param groupList
     */
    private void processSignInGroupListViewModel(List<SignInGroupListModel.GroupInfoModel> groupList) {
        mList.clear();
        for (int i = 0; i < groupList.size(); i++) {
            SignInGroupListModel.GroupInfoModel groupInfoModel = groupList.get(i);

            SignInGroupListViewModel.GroupInfoViewModel groupInfoViewModel
                    = new SignInGroupListViewModel.GroupInfoViewModel();
            groupInfoViewModel.groupId = groupInfoModel.groupId;
            groupInfoViewModel.groupMotto = groupInfoModel.groupMotto;
            groupInfoViewModel.groupName = groupInfoModel.groupName;
            groupInfoViewModel.teamFlag = groupInfoModel.teamFlag;
            groupInfoViewModel.selfIsIn = (i == 0);
            List<SignInGroupListModel.StudentInfoModel> studentInfoModels = groupInfoModel.stuList;
            List<SignInGroupListViewModel.StudentInfoViewModel> studentInfoViewModels = new ArrayList<>();
            Map<String, List<SignInGroupListViewModel.StudentInfoViewModel>> partnersInfo = new HashMap<>();
            for (int j = 0; j < studentInfoModels.size(); j++) {
                SignInGroupListViewModel.StudentInfoViewModel studentInfoViewModel = new SignInGroupListViewModel.StudentInfoViewModel();
                SignInGroupListModel.StudentInfoModel studentInfoModel = studentInfoModels.get(j);

                studentInfoViewModel.terminal = studentInfoModel.terminal;
                studentInfoViewModel.stuName = studentInfoModel.stuName;
                studentInfoViewModel.arriveStatus = studentInfoModel.arriveStatus;
                studentInfoViewModel.partnerId = studentInfoModel.partnerId;
                studentInfoViewModel.avatar = studentInfoModel.avatar;
                studentInfoViewModel.stuId = studentInfoModel.stuId;
                studentInfoViewModel.isSelf = (studentInfoViewModel.stuId == AppGlobal.getInstance().getUserInfo().stuId);
                studentInfoViewModels.add(studentInfoViewModel);

                if (null != groupInfoModel.partnersInfo) {
                    if (groupInfoModel.partnersInfo.containsKey(studentInfoViewModel.partnerId)) { // 配对关系
                        // The cast holds because this method creates every bucket as an ArrayList.
                        ArrayList<SignInGroupListViewModel.StudentInfoViewModel> partHasList = (ArrayList<SignInGroupListViewModel.StudentInfoViewModel>) partnersInfo.get(studentInfoViewModel.partnerId);
                        if (partHasList == null) {
                            partHasList = new ArrayList<>();
                        }
                        partHasList.add(studentInfoViewModel);
                        partnersInfo.put(studentInfoViewModel.partnerId, partHasList);
                    }
                }
            }
            groupInfoViewModel.partnersInfo = partnersInfo;
            groupInfoViewModel.stuList = studentInfoViewModels;
            mList.add(groupInfoViewModel);
        }
    }

    @Override
    public void removePomeloCallBack() {
        // This is the counterpart of processPomelo and passes the stored instances. It does not
        // clear handler tasks; detachView does that.
        aliyunLog("removePomeloCallBack", "");
        TutorPomeloManager.getInstance().removeObserve(tutorPomeloManagerCallback);
        LecturerPomeloManager.getInstance().removeObserve(lecturePomeloManagerCallback);
    }

    /**
     * 阿里云日志打印
     *
     * @param subModule 子模块
     * @param paramsStr 参数 Json字符串
     */
    private void aliyunLog(String subModule, String paramsStr) {
        // The main module is fixed to the presenter name, so every entry from here is grouped
        // together and only the sub-module and content vary.
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "SignInPresenter";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = paramsStr;
        AliyunLogManager.log(aliyunLogModel);
    }

    @Override
    public void reconnectPomelo() {
        // Refreshes the two channels this presenter observes. The registered observers are not
        // touched.
        TutorPomeloManager.getInstance().refreshPomelo();
        LecturerPomeloManager.getInstance().refreshPomelo();
    }


    @Override
    public void reportSelfShield() {
        // Returns quietly when the view or user info is missing. Otherwise it logs and sends the
        // user's own stuId with the "shield" action, and no callback observes the result.
        if (getView() == null) return;
        if (AppGlobal.getInstance().getUserInfo() == null) return;
        aliyunLog("reportSelfShield", AppGlobal.getInstance().getUserInfo().stuId + "");
        SignInNetWorkLogic.shieldGroupMember(AppGlobal.getInstance().getUserInfo().stuId,"shield");
    }
}
