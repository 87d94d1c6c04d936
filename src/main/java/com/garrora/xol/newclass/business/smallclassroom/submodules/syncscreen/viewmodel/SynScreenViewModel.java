/*
 * Turns sync-screen chat messages and recovered state snapshots into LiveData events for the
 * display window and a bus channel for the drawing side. The constructor registers two pomelo
 * observers, and both forward only messages whose parentType is syncScreen to processMessage,
 * which branches on actionType into state, window or content handling. A full snapshot is fetched
 * over HTTP into synScreenModel, and both the select path and recovery look up the shown student
 * in it, so a select that arrives before any snapshot posts nothing. currContentId,
 * currContentIndex and currContentSwitch carry the last stateControl selection into the fetch
 * callback. onCleared unregisters both observers and the recovery listener.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel;

import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.ACTION;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.ACTIONTYPE;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.ACTIVEWINDOW;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.CONTENT;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.CONTENTCONTROL;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.CONTENTTYPE;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.CONTENTURL;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.CURRCONTENTID;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.CURRCONTENTINDEX;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.CURRCONTENTSWITCH;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.INTERACTIONTYPE;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.ROTATION;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.STATECONTROL;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.STATES;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.TRANSFORM;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenConstant.WINDOWCONTROL;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.LinkedTreeMap;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.pomelo.ILecturePomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.StudentInfo;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.SyncScreenHelper;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.SyncScreenLog;
import com.garrora.xol.newclass.newclassroom.graffiti.model.SynScreenInItData;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.synscreen.ISynScreenStateListener;
import com.garrora.xol.newclass.online.synscreen.PhotoWallMessage;
import com.garrora.xol.newclass.online.synscreen.SynScreenStateMessage;
import com.garrora.xol.newclass.online.synscreen.SynScreenStateRecover;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 同屏ViewModel
 */

public class SynScreenViewModel extends BaseViewModel {
    private static final String TAG = "SynScreenViewModel";
    /**
     * Both observers pass a chat message on only when its parentType equals this value; all other
     * chat messages are dropped.
     */
    private static final String SYNCSCREEN = "syncScreen";
    //信息推送给SynScreenWindow
    public MutableLiveData<StudentInfo> showEvent = new MutableLiveData<>();
    /**
     * Events posted here carry only rotation, plus the content URL when they come from the rotate
     * action; name and answerId stay unset.
     */
    public MutableLiveData<StudentInfo> rotateEvent = new MutableLiveData<>();
    /**
     * Receives the raw stateControl action, including null, and the "open" or "close" status from
     * recovery.
     */
    public MutableLiveData<String> actionEvent = new MutableLiveData<>();
    /**
     * Carries the active window name; an empty string is posted when the snapshot fetch fails.
     */
    public MutableLiveData<String> switchEvent = new MutableLiveData<>();
    /**
     * Can receive null when a photo-wall message or snapshot has no photo wall data.
     */
    public MutableLiveData<PhotoWallMessage> photoWallEvent = new MutableLiveData<>();

    /**
     * Set after each successful snapshot parse with the doodle room id and sync-screen id, as init
     * input for the drawing module.
     */
    private MutableLiveData<SynScreenInItData> synScreenInitData = new MutableLiveData<>();
    /**
     * Latest full snapshot, replaced by each fetch and by recovery; it is null before either and
     * after onCleared, and select handling returns early while it is null.
     */
    private SynScreenStateMessage synScreenModel;
    private ITutorPomeloManagerCallback tutorPomeloManagerCallback;

    private ILecturePomeloManagerCallback lecturePomeloManagerCallback;
    /**
     * Gson parses untyped JSON numbers as Double, and these fields store the toString of that
     * value, so an index of 2 is kept as "2.0"; recovery resets all three.
     */
    private String currContentId = "";
    private String currContentIndex = "";
    /**
     * In note-seal display, 0 selects the processed URL list and any other value selects the
     * original list; see getContentUrl.
     */
    private int currContentSwitch = 0;

    private ISynScreenStateListener mISynScreenStateListener;

    /**
     * Registering here means messages and recovered states can arrive as soon as the view model
     * exists; onCleared undoes both registrations.
     */
    public SynScreenViewModel(Application application) {
        super(application);

        initPomeloListener();
        initSynScreenStateRecoverListener();
    }

    public MutableLiveData<StudentInfo> getShowData() {
        return showEvent;
    }


    public MutableLiveData<StudentInfo> getRotateEvent() {
        return rotateEvent;
    }

    public MutableLiveData<String> getSwitchEvent() {
        return switchEvent;
    }

    public MutableLiveData<String> getActionEventData() {
        return actionEvent;
    }

    public MutableLiveData<SynScreenInItData> getSynScreenInitData() {
        return synScreenInitData;
    }

    //获取同屏总数据
    public SynScreenStateMessage getSynScreenModel() {
        return synScreenModel;
    }

    /**
     * Only haveChatMessage does any work in either observer; the connection, gate, raw message and
     * kick callbacks are empty.
     */
    private void initPomeloListener() {
        //监听同屏消息
        tutorPomeloManagerCallback = new ITutorPomeloManagerCallback() {
            @Override
            public void connectErrorPomelo() {

            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void gateErrorPomelo() {

            }

            @Override
            public void closeGatePomelo() {

            }

            @Override
            public void getPomeloMessage(JSONObject jsonObject) {

            }

            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                if (message == null) {
                    LogUtil.d(TAG, () -> "haveChatMessage message is null return");
                    return;
                }
                // Calling equals on the constant means a null parentType simply fails the test.
                if (SYNCSCREEN.equals(message.parentType)) {
                    processMessage(message);
                }
            }

            @Override
            public void kickPomelo() {

            }
        };
        lecturePomeloManagerCallback = new ILecturePomeloManagerCallback() {
            @Override
            public void connectErrorPomelo() {

            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void gateErrorPomelo() {

            }

            @Override
            public void closeGatePomelo() {

            }

            @Override
            public void getPomeloMessage(JSONObject jsonObject) {

            }

            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                if (message == null) {
                    LogUtil.d(TAG, () -> "haveChatMessage message is null return");
                    return;
                }
                if (SYNCSCREEN.equals(message.parentType)) {
                    LogUtil.d(TAG, () -> "haveChatMessage message " + message.toString());
                    processMessage(message);
                }
            }

            @Override
            public void kickPomelo() {

            }
        };
        // The managers are singletons, so these observers stay registered until onCleared removes
        // them.
        TutorPomeloManager.getInstance().addObserver(tutorPomeloManagerCallback);
        LecturerPomeloManager.getInstance().addObserver(lecturePomeloManagerCallback);
    }

    @Override
    protected void onCleared() {
        // Nulling the snapshot makes any later select or fetch-driven display return early instead
        // of reusing stale data.
        super.onCleared();
        removePomeloListener();
        synScreenModel = null;
        // Removes the listener that was created once and set on the recovery singleton at
        // construction.
        SynScreenStateRecover.getInstance().removeListener(mISynScreenStateListener);
    }

    private void removePomeloListener() {
        // The null checks cover the case where initPomeloListener did not get as far as creating a
        // callback.
        if (tutorPomeloManagerCallback != null) {
            TutorPomeloManager.getInstance().removeObserve(tutorPomeloManagerCallback);
        }
        if (lecturePomeloManagerCallback != null) {
            LecturerPomeloManager.getInstance().removeObserve(lecturePomeloManagerCallback);
        }
    }

    /**
     * Logs every message, then dispatches on actionType; a missing body or an unknown actionType
     * does nothing after the log.
     */
    private void processMessage(TeacherPomeloManager.ChatMessage message) {
        SyncScreenLog.aliLog(TAG, message.toString());
        if (message.body == null) {
            return;
        }
        Map body = message.body;
        // Both values are cast to String, so a non-string value under either key throws a
        // ClassCastException.
        String actionType = (String) body.get(ACTIONTYPE);
        String action = (String) body.get(ACTION);
        //处理stateControl
        if (STATECONTROL.equals(actionType)) {
            // The states are read only when they are a Map, and the cast to LinkedTreeMap expects
            // the map type Gson produces for JSON objects.
            Object states = body.get(STATES);
            if (states instanceof Map) {
                LinkedTreeMap statesMap = (LinkedTreeMap) states;
                // A missing key becomes an empty string through processCurrContent, which clears
                // that part of the remembered selection.
                currContentId = processCurrContent(statesMap.get(CURRCONTENTID));
                currContentIndex = processCurrContent(statesMap.get(CURRCONTENTINDEX));
                // The switch is overwritten only when present; its stored text, such as "1.0", is
                // parsed as a double and truncated, giving 1.
                if (statesMap.get(CURRCONTENTSWITCH) != null)
                    currContentSwitch = (int) Double.valueOf(Double.parseDouble(processCurrContent(statesMap.get(CURRCONTENTSWITCH)))).longValue();
            }
            // Runs even when states is missing or not a map, so the action is forwarded for every
            // stateControl message.
            processSynScreenStateControl(action);
            //处理windowControl
        } else if (WINDOWCONTROL.equals(actionType)) {
            Object states = body.get(STATES);
            if (states instanceof Map) {
                LinkedTreeMap statesMap = (LinkedTreeMap) states;
                String activeWindow = (String) statesMap.get(ACTIVEWINDOW);
                // Only a states map reaches this call; a non-map states value leaves the window
                // unchanged.
                processSynScreenWindowControl(activeWindow);
            }
            //处理contentControl
        } else if (CONTENTCONTROL.equals(actionType)) {
            Object states = body.get(STATES);
            String contentType = (String) body.get(CONTENTTYPE);
            String interactionType = (String) body.get(INTERACTIONTYPE);
            // States, content type and interaction type are read before the photo-wall check
            // because both the photo-wall path and the select path need them.
            LogUtil.d(TAG, () -> interactionType);
            //判断是否是和照片墙相关的消息
            if (SyncScreenHelper.isPhotoWallMessage(contentType)) {
                PhotoWallMessage photoWallMessage = SyncScreenHelper.getPhotoWallInfo(message.body);
                if (photoWallMessage != null)
                    photoWallMessage.contentType = contentType;
                LogUtil.d(TAG, () -> "contentType " + contentType + "photoWallMessage " + photoWallMessage);
                // Posted even when no photo wall info was found, so observers must accept null.
                photoWallEvent.setValue(photoWallMessage);
                //照片墙逻辑处理完后再次获取同屏数据
                getSynScreenInfo(AppGlobal.getInstance().getmLiveInfo().liveId, AppGlobal.getInstance().getmTeacherInfo().lecturerId);
                return;
            }
            // Only "select" and "rotate" are handled; any other action falls through the switch
            // and does nothing.
            switch (action) {
                //同屏展示学生的刮刮乐、分数统计等
                case "select":
                    if (states instanceof Map) {
                        LinkedTreeMap statesMap = (LinkedTreeMap) states;
                        // These locals shadow the fields of the same names, so a select does not
                        // change the selection the fetch callback will use.
                        String currContentId = processCurrContent(statesMap.get(CURRCONTENTID));
                        String currContentIndex = processCurrContent(statesMap.get(CURRCONTENTINDEX));
                        Object currContentSwitchObj = statesMap.get(CURRCONTENTSWITCH);
                        // Here the switch value is cast straight to Double and truncated, unlike
                        // the string parse in the stateControl branch; when absent it defaults to
                        // 0.
                        int currContentSwitch = currContentSwitchObj != null ? ((Double) currContentSwitchObj).intValue() : 0;
                        Object contentObj = statesMap.get(CONTENT);
                        // Every map entry in content must carry transform.rotation, or the whole
                        // message is dropped without posting; when several entries have one, the
                        // last wins. For rotations 90 then 180 the result is 180.
                        int rotation = 0;
                        if (contentObj instanceof List) {
                            List contentList = (List) contentObj;
                            for (int i = 0; i < contentList.size(); i++) {
                                Object tempObj = contentList.get(i);
                                if (tempObj instanceof Map) {
                                    Map tempMap = (Map) tempObj;
                                    Object transform = tempMap.get(TRANSFORM);
                                    Object rotationObj = transform instanceof Map ? ((Map) transform).get(ROTATION) : null;
                                    if (rotationObj != null)
                                        rotation = ((Double) rotationObj).intValue();
                                    else
                                        return;//检验消息完整性
                                }
                            }
                        }
                        // Rotation stays 0 when content is absent or has no map entries.
                        processSynScreenSelectShow(interactionType, currContentId, currContentIndex, rotation, currContentSwitch);
                    }
                    break;
                //同屏展示学生的手动画图
                case "rotate":
                    if (states instanceof Map) {
                        LinkedTreeMap statesMap = (LinkedTreeMap) states;
                        // Each content entry that has a rotation posts its own rotate event with
                        // its URL, in list order.
                        Object contentObj = statesMap.get(CONTENT);
                        if (contentObj instanceof List) {
                            List contentList = (List) contentObj;
                            for (int i = 0; i < contentList.size(); i++) {
                                Object tempObj = contentList.get(i);
                                if (tempObj instanceof Map) {
                                    String contentUrl = (String) ((Map) tempObj).get(CONTENTURL);
                                    Object tempMap = ((Map) tempObj).get(TRANSFORM);
                                    Object rotationObj = tempMap instanceof Map ? ((Map) tempMap).get(ROTATION) : null;
                                    int rotation = 0;
                                    // A missing rotation stops processing at that entry, so rotate
                                    // events for earlier entries have already been posted.
                                    if (rotationObj != null)
                                        rotation = ((Double) rotationObj).intValue();
                                    else
                                        return;//校验信息完整性
                                    processSynScreenRotateShow(contentUrl, rotation);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * SynScreenWindow继续展示, 并看是否需要拉取一次同步数据
     *
     * @param action
     */

    private void processSynScreenStateControl(String action) {
        // Only "open" starts a snapshot fetch; the action itself is posted for every value,
        // including null.
        if ("open".equals(action)) {
            getSynScreenInfo(AppGlobal.getInstance().getmLiveInfo().liveId, AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        }
        actionEvent.setValue(action);
    }

    /**
     * 学生刮刮乐或者统计
     *
     * @param type
     * @param currContentId
     * @param currContentIndex
     * @param rotation
     * @param currContentSwitch 0: 处理后；1：处理前
     */
    private void processSynScreenSelectShow(String type, String currContentId, String currContentIndex, int rotation, int currContentSwitch) {
        // Posts the first content entry whose answerId matches currContentId, with the given
        // rotation and the URL chosen by getContentUrl.
        LogUtil.d(TAG, () -> "processSynScreenSelectShow stuId  " + currContentId);
        // Without a snapshot or a content list there is nothing to match, so nothing is posted.
        if (synScreenModel == null) {
            return;
        }
        List<SynScreenStateMessage.Content> contentList = synScreenModel.getStates().getContent();
        if (contentList == null) {
            return;
        }
        for (int i = 0; i < contentList.size(); i++) {
            String studentid = contentList.get(i).getAnswerId();
            // TextUtils.equals treats two nulls as equal, so an empty selection matches only an
            // entry whose answerId is the same value.
            if (!TextUtils.equals(studentid, currContentId)) {
                continue;
            }
            StudentInfo studentInfo = new StudentInfo();
            String url = getContentUrl(type, currContentIndex, contentList.get(i), currContentSwitch);
            studentInfo.name = contentList.get(i).getStuName();
            studentInfo.contentUrl = url;
            studentInfo.rotation = rotation;
            studentInfo.answerId = contentList.get(i).getAnswerId();
            showEvent.setValue(studentInfo);
            // Stops at the first match, so duplicate answerIds after it are never shown.
            break;
        }
    }

    /**
     * 旋转处理
     *
     * @param url
     * @param rotation
     */
    private void processSynScreenRotateShow(String url, int rotation) {
        // Builds a bare StudentInfo with only rotation and URL; no snapshot lookup takes place, so
        // this works before any fetch.
        LogUtil.d(TAG, () -> "processSynScreenRotateShow url  " + url + " rotation " + rotation);
        StudentInfo studentInfo = new StudentInfo();
        studentInfo.rotation = rotation;
        studentInfo.contentUrl = url;
        rotateEvent.setValue(studentInfo);
    }

    /**
     * 通知ppt课件展示
     *
     * @param content
     */

    private void processSynScreenWindowControl(String content) {
        LogUtil.d(TAG, () -> "processSynScreenRotateShow content  " + content);
        // The same window name goes to the window's LiveData and to a bus channel keyed by the
        // string below, for the drawing side.
        switchEvent.setValue(content);
        // postValue can be called from any thread, while the setValue calls in this class must run
        // on the main thread.
        LiveDataBus.get().with("ppt_graffiti_syncscreen_change_notify").postValue(content);
    }

    /**
     * 获取同屏详细数据
     */
    public void getSynScreenInfo(String liveRoomId, String lecturerId) {
        // Fetches the snapshot for the given live room and lecturer; the response replaces
        // synScreenModel, feeds the drawing module's init data, and then shows either the photo
        // wall or the remembered selection.
        SyncScreenLog.trackSyncMessage();
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getNewSynScreenResource(liveRoomId, lecturerId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String responseString) {
                // Any exception in this block, including from a model or states that failed to
                // parse, is caught and logged instead of reaching the network layer.
                try {
                    SyncScreenLog.aliLog(TAG, "同屏数据:" + responseString);
                    synScreenModel = GsonManager.getModel(SynScreenStateMessage.class, responseString);
                    //提供给涂鸦模块的初始化参数
                    if (synScreenModel != null) {
                        synScreenInitData.setValue(SynScreenInItData.createSynScreenInitData(synScreenModel.getDoodleRoomId(), synScreenModel.getSyncScreenId()));
                    }
                    //展示同屏内容
                    String contentType = synScreenModel.getStates().getContentType();
                    String interactionType = synScreenModel.getInteractionType();
                    //判断是否展示照片墙
                    if (SyncScreenHelper.isPhotoWallMessage(contentType)) {
                        PhotoWallMessage photoWallMessage = synScreenModel.getStates().getPhotoWall();
                        if (photoWallMessage != null)
                            photoWallMessage.contentType = contentType;
                        photoWallEvent.setValue(photoWallMessage);
                        return;
                    }
                    //展示学生同屏信息
                    processSynScreenSelectShow(interactionType, currContentId, currContentIndex, 0, currContentSwitch);
                } catch (Exception E) {
                    aliyunLog("getSynScreenInfo ", "课件同屏数据 error " + Log.getStackTraceString(E));
                }
            }

            @Override
            public void onErr(Throwable e) {
                // On failure an empty window name is posted so the window stops showing content.
                aliyunLog("getSynScreenInfo ", "获取数据异常 ");
                if (switchEvent != null)
                    switchEvent.setValue("");
            }
        });
    }

    /**
     * 监听同屏状态恢复
     */
    public void initSynScreenStateRecoverListener() {
        // The listener is created once; later calls set the same instance on the recovery
        // singleton again.
        if (mISynScreenStateListener == null) {
            mISynScreenStateListener = new ISynScreenStateListener.SimpleSynScreenStateListener() {
                @Override
                public void onReceiveNewState(SynScreenStateMessage synScreenStateMessage) {
                    if (synScreenStateMessage == null) {
                        return;
                    }
                    LogUtil.d(TAG, () -> "onReceiveNewState message  " + synScreenStateMessage.toString());
                    aliyunLog("initSynScreenStateRecoverListener ", "课件同屏恢复信息 " + synScreenStateMessage.toString());
                    // Null recovered states are dropped above, so processSynScreenRecover can
                    // assume a non-null message.
                    processSynScreenRecover(synScreenStateMessage);
                }
            };
        }
        SynScreenStateRecover.getInstance().setSynScreenStateListener(mISynScreenStateListener);
    }

    /**
     * Adopts the recovered snapshot and clears the remembered selection, then handles status,
     * active window and selected student in that order.
     */
    private void processSynScreenRecover(SynScreenStateMessage synScreenStateMessage) {
        //保留数据,断线恢复时，自动展示同屏
        synScreenModel = synScreenStateMessage;
        currContentId = "";
        currContentIndex = "";
        currContentSwitch = 0;
        //判断是否展示同屏
        if (synScreenStateMessage.getStates() == null) {
            aliyunLog("processSynScreenRecover", "synScreenStateMessage.getStates() == null return");
            return;
        }
        String synStatus = synScreenStateMessage.getStates().getSyncScreenStatus();
        // "open" posts the status, starts a fetch and carries on; "close" posts and stops, so no
        // window or student is shown; any other status goes straight to the window.
        if ("open".equals(synStatus)) {
            actionEvent.setValue(synStatus);
            getSynScreenInfo(AppGlobal.getInstance().getmLiveInfo().liveId, AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        } else if ("close".equals(synStatus)) {
            actionEvent.setValue(synStatus);
            return;
        }
        //展示课件
        String activeWindow = synScreenStateMessage.getStates().getActiveWindow();
        // An empty or null window name is not posted, so the current window stays.
        if (!TextUtils.isEmpty(activeWindow)) {
            switchEvent.setValue(activeWindow);
            LiveDataBus.get().with("ppt_graffiti_syncscreen_change_notify").postValue(activeWindow);
        }
        //展示学生信息
        List<SynScreenStateMessage.Content> contentList = synScreenStateMessage.getStates().getContent();
        if (contentList == null) {
            return;
        }
        String interactionType = synScreenStateMessage.getInteractionType();

        //获取contentIndex和currContentId
        String currContentId = synScreenStateMessage.getStates().getCurrContentId();
        String currContentIndex = synScreenStateMessage.getStates().getCurrContentIndex();
        int currContentSwitch = synScreenStateMessage.getStates().getCurrContentSwitch();

        for (int i = 0; i < contentList.size(); i++) {
            String contentId = contentList.get(i).getAnswerId();
            String stuName = contentList.get(i).getStuName();
            if (!TextUtils.equals(currContentId, contentId)) {
                continue;
            }
            StudentInfo studentInfo = new StudentInfo();
            studentInfo.name = stuName;
            studentInfo.contentUrl = getContentUrl(interactionType, currContentIndex, contentList.get(i), currContentSwitch);
            studentInfo.answerId = contentList.get(i).getAnswerId();
            showEvent.setValue(studentInfo);
            // The show event here carries no rotation, so a nonzero rotation goes out as a
            // separate rotate event with only that value set.
            if (contentList.get(i).getTransform() != null) {
                int rotation = contentList.get(i).getTransform().getRotation();
                if (rotation != 0) {
                    StudentInfo rotateInfo = new StudentInfo();
                    rotateInfo.rotation = rotation;
                    rotateEvent.setValue(rotateInfo);
                }
            }
            break;
        }
    }

    /**
     * 计算展示内容的Url
     *
     * @param content
     * @return
     */
    private String getContentUrl(String interactionType, String currContentIndex, SynScreenStateMessage.Content content, int currContentSwitch) {
        // For note-seal interactions, picks one URL by index from the processed or original list.
        // Otherwise, or when the index fails to parse, the list is null or the index is out of
        // range, it falls back to the entry's single contentUrl. For example, index "1.0" with
        // switch 0 and three processed URLs returns the second.
        LogUtil.d(TAG, () -> "interactionType " + interactionType + " InteractEventType.NOTE_SEAL.getType() " + InteractEventType.NOTE_SEAL.getType());
        //处理笔记盖章
        if (TextUtils.equals(interactionType, InteractEventType.NOTE_SEAL.getType())) {
            try {
                // Parsing through Double accepts the "2.0" form stored from Gson numbers; an empty
                // index throws and ends in the fallback.
                int index = Double.valueOf(currContentIndex).intValue();
                LogUtil.d(TAG, () -> "interactionType:" + interactionType + " content.getContentUrls():" + content.getContentUrls()
                        + " currContentIndex:" + index);
                List<String> urls = new ArrayList<>();
                if (currContentSwitch == 0)
                    urls = content.getContentUrls();
                else
                    urls = content.getOriginalContentUrls();
                // A negative index passes this check, but get then throws inside the try, which
                // also leads to the fallback.
                if (urls != null && index < urls.size())
                    return urls.get(index);
            } catch (Exception E) {
                LogUtil.d(TAG, () -> E.getMessage());
            }
        }
        return content.getContentUrl();
    }

    /**
     * Turns a Gson Double into its integer text, so 12.0 gives "12"; null gives an empty string,
     * and a non-Double throws.
     */
    private String processStuId(Object obj) {
        if (obj == null)
            return "";
        return String.valueOf(((Double) obj).intValue());
    }

    /**
     * Relies on toString, so numbers keep their decimal form, such as "3.0", strings pass through
     * unchanged, and null becomes an empty string.
     */
    private String processCurrContent(Object obj) {
        if (obj == null)
            return "";
        return obj.toString();
    }


    /**
     * Fills an AliyunLogModel with this class's tag as the main module, plus the given sub-module
     * and text.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
    }
}
