/*
 * Drives the live lecture player for a classroom. getTeatcherInfo fetches the teacher model, which
 * holds stream priorities and per-role pull lines. configPlayer decides whether to pull the
 * lecturer or the tutor stream by comparing those priorities, then posts a PlayerConfig carrying
 * the line list and a player callback. Signalling callbacks registered by init change the
 * priorities, the shared class status in AppGlobal and the line lists, and switch channel when the
 * winning role changes. Player statuses and events, like signalling outcomes, become
 * LectureLiveCallbackInfo statuses on one LiveData. init must run before destory, which calls
 * clean on the signalling logic.
 */
package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.LectureLiveTeacherInfoModel;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.PlayerConfig;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.logic.LectureLiveNetworkLogic;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.logic.LectureLivePomeloLogic;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.ELectureLiveStatus;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveCallbackInfo;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.tormetra.lele.basic_business.online.live.ILiveManagerCallback;
import com.garrora.xol.newclass.online.live.LiveManager;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.cytato.weiduan.player.ITALLivePlayer;
import com.cytato.weiduan.player.LineInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LectureLiveViewModel extends BaseViewModel {
    /**
     * Created in init; destory calls clean on it, so init must run before destory.
     */
    private LectureLivePomeloLogic mLectureLivePomeloLogic;
    /**
     * Set from each network response, even a null one. The signalling handlers change its
     * streamPriority in place, and destory drops it.
     */
    private LectureLiveTeacherInfoModel mTeacherInfoModel;
    /**
     * True when lecturerPriority >= tutorPriority, so a tie goes to the lecturer: lecturer 2 and
     * tutor 2 gives true. Stays false if priorities never arrive.
     */
    private boolean mIsLecture;
    /**
     * Points at the same list object as the chosen role's pull list inside mTeacherInfoModel, so
     * clearing it in destory also empties that list.
     */
    private List<LectureLiveTeacherInfoModel.TeacherPullLine> mLineInfos;
    /**
     * -1 until configPlayer sets it to 0, so getCurrentchangeLineIndex returns 0 until then.
     */
    private int mSelectedLineIndex = -1;
    /**
     * Set when signalling switches channel, so the next video-size status is posted as a first
     * show rather than a plain connect success.
     */
    private boolean isChangePomeloLines = false;
    private boolean isFirstShowLive = true;

    /**
     * Set in destory so a network response arriving later is ignored.
     */
    private boolean isDestory = false;

    /**
     * Set when automatic line switching gives up. Until video frames arrive or getTeatcherInfo
     * runs again, it keeps buffering-start and auto-switch-start statuses from replacing the
     * error.
     */
    private boolean isShowConnectError;

    public LectureLiveViewModel(Application application) {
        super(application);
    }

    /**
     * Registers the signalling handlers. They do nothing useful until getTeatcherInfo has stored a
     * teacher model.
     */
    public void init() {
        mLectureLivePomeloLogic = new LectureLivePomeloLogic();
        addPomelo();
    }


    //播放器状态回调
    private ILiveManagerCallback iLiveManagerCallback = new ILiveManagerCallback() {
        // A fresh callback object is built per status, but it is only posted in the branches that
        // match.
        @Override public void onStatusChanged(ITALLivePlayer.TALLivePlayerStatus status) {


            LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
            // A video-size status means frames are showing. It clears the error flag and posts
            // first-show success on the first show or after a channel switch, and plain connect
            // success otherwise.
            if (status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusVideoSize) {
                isShowConnectError = false;
                lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_CONNEC_SUCCUSS;
                if (isChangePomeloLines || isFirstShowLive) {
                    isFirstShowLive = false;
                    isChangePomeloLines = false;
                    lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_FIRST_SHOW_SUCCUSS;
                }
                lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
            }
            // Buffering statuses are reported only while LiveManager buffer reporting is on. The
            // streaming signal turns it on, and it is turned off when both priorities drop to 0.
            if(LiveManager.getInstance().isReportBuffer()){
                // 加载开始
                if (status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusStartBuffering) {
                    // Keeps the connect-failed status on screen instead of replacing it with a
                    // buffering spinner.
                    if (isShowConnectError) {
                        return;
                    }
                    lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_FINISH_LIVE_BUFFERING_START;
                    lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                    aliyunLog("onStatusChanged", "ELCTURELIVESATUS_FINISH_LIVE_BUFFERING_START");
                }

                // 加载结束
                if (status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusStopBuffering) {
                    // Buffering end is posted even while the connection error flag is set.
                    lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_FINISH_LIVE_BUFFERING_END;
                    lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                    aliyunLog("onStatusChanged", "ELCTURELIVESATUS_FINISH_LIVE_BUFFERING_END");
                }
            }
        }

        // Play errors produce no status here; failures reach the view only through the auto-switch
        // events below.
        @Override public void onPlayError(ITALLivePlayer.TALLivePlayerError error) {

        }

        // Translates line-switch and stall events into statuses. All but the manual switch are
        // gated by buffer reporting.
        @Override
        public void onPlayerEvent(ITALLivePlayer.TALLivePlayerEvent event,ITALLivePlayer.PlayerAutoChangeLineReason... reason) {

            LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
            if(LiveManager.getInstance().isReportBuffer()){
                // 自动切换线路 超过尝试次数
                if(event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineOverTimes){
                    if(LiveManager.getInstance().isReportBuffer()){
                        // Setting this flag makes later buffering-start and auto-switch-start
                        // statuses return early until a video-size status clears it.
                        isShowConnectError = true;
                        lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_CONNEC_FAILD;
                        lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                        aliyunLog("onPlayerEvent", "ELCTURELIVESATUS_CONNEC_FAILD");
                    }
                }
                // 自动切换线路 开始
                if(event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineStart) {
                      // Once all retries failed, a new automatic attempt does not hide the failure
                      // status.
                      if (isShowConnectError) {
                        return;
                      }
                    lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_CONNEC_LOGING;
                    lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                    aliyunLog("onPlayerEvent", "ELCTURELIVESATUS_CONNEC_LOGING");
                }
                // 自动切换线路 成功
                if(event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineSuccess){

                    // A successful automatic switch is posted under the MANUAL_SWITCH_LINE_AUTO
                    // status.
                    lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_MANUAL_SWITCH_LINE_AUTO;
                    lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                    aliyunLog("onPlayerEvent", "ELCTURELIVESATUS_MANUAL_SWITCH_LINE_AUTO");
                }
                // 严重卡顿
                if(event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventSeriousBuffer){
                    if(LiveManager.getInstance().isReportBuffer()){
                        lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_SHOW_SERIOUS_BUFFER;
                        lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                        aliyunLog("onPlayerEvent", "ELCTURELIVESATUS_SHOW_SERIOUS_BUFFER");
                    }

                }
            }


            // 用户手动选择线路
            if(event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventManualChangeLineSuccess){

                // Posted whether or not buffer reporting is on, since the user picked the line.
                lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_MANUAL_SWITCH_LINE_MANUAL;
                lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                aliyunLog("onPlayerEvent", "ELCTURELIVESATUS_MANUAL_SWITCH_LINE_MANUAL");
            }

        }
    };

    /**
     * Both LiveData objects use setValue, which LiveData requires to run on the main thread.
     */
    private MutableLiveData<LectureLiveCallbackInfo> lectureLiveCallbackInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Receives a new PlayerConfig each time a teacher model with a usable line list arrives.
     */
    private MutableLiveData<PlayerConfig> playerConfigMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<LectureLiveCallbackInfo> getLectureLiveCallbackInfoMutableLiveData() {

        return lectureLiveCallbackInfoMutableLiveData;
    }

    public MutableLiveData<PlayerConfig> getPlayerConfigMutableLiveData() {
        return playerConfigMutableLiveData;
    }

    /**
     * Clears the connection error flag before the request so a retry starts from a clean status.
     */
    public void getTeatcherInfo() {
        aliyunLog("getTeatcherInfo", "");
        isShowConnectError = false;
        LectureLiveNetworkLogic.getTeacherInfo(new LectureLiveNetworkLogic.IGetTeacherInfoCallback() {
            @Override
            public void onResponse(LectureLiveTeacherInfoModel liveTeacherInfoModel) {

                // The destroyed check comes before storing the model, so a late response cannot
                // bring back state that destory cleared.
                if (isDestory) {
                    aliyunLog("getTeatcherInfo", "当前Fragment 已经销毁 不处理 get teacherInfo消息");
                    return;
                }


                aliyunLog("getTeatcherInfo", "onResponse : " + liveTeacherInfoModel);
                // Stored before the null check, so a null response wipes the previous model and
                // later signalling handlers return early.
                mTeacherInfoModel = liveTeacherInfoModel;

                if (liveTeacherInfoModel == null) {
                    return;
                }
                LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                // NORMAL is posted before configPlayer posts the player config.
                lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_NORMAL;
                lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);



                configPlayer(liveTeacherInfoModel);
            }

            @Override
            public void onErr(Throwable throwable) {
                // Failure posts CONNEC_ERROR; unlike onResponse it does not check the destroyed
                // flag.
                LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_CONNEC_ERROR;
                lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);

                aliyunLog("getTeatcherInfo", "error");
            }
        });
    }

    /**
     * 添加信令相关
     */
    private void addPomelo() {
        mLectureLivePomeloLogic.registerPomeloCallback(new LectureLivePomeloLogic.ILectureLivePomeloLogicCallback() {
            // Handles a stream start or end from the lecturer or the tutor. The pulled role is
            // always the one with the higher stored priority, with ties going to the lecturer.
            @Override
            public void teacherSteamStatausChange(boolean isLecture, int priority, String streamStatus) {
                // Messages that arrive before the teacher model are dropped.
                if (mTeacherInfoModel == null || mTeacherInfoModel.streamPriority == null) {
                    return;
                }

                // The status is recorded before any priority check, so a streaming message that is
                // then rejected still marks the stream as streaming.
                mTeacherInfoModel.streamPriority.streamStatus = streamStatus;

                if (TextUtils.equals("streaming", streamStatus)) {
                    // Stale or outranked messages stop here. isValidAndUpdate has already stored
                    // the new priority when it is not stale.
                    if (!isValidAndUpdate(isLecture, priority)) {
                        return;
                    }

                    aliyunLog("teacherSteamStatausChange", "老师开始推流 streaming");

                    // A live stream turns on automatic line switching and buffer reporting, which
                    // the player callbacks depend on.
                    LiveManager.getInstance().setAutoChangeLine(true);
                    LiveManager.getInstance().setBufferReportEnable(true);

                    // Same role as being pulled: post success and restart the player on its
                    // current lines. Otherwise recompute the role and switch the channel.
                    if (mIsLecture == isLecture) {
                        LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                        lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_CONNEC_SUCCUSS;
                        lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                        LiveManager.getInstance().start();

                    } else {
                        // Example: stored lecturer 1 and tutor 0, then a tutor message with
                        // priority 3 is accepted. 1 >= 3 is false, so the tutor lines are pulled.
                        mIsLecture = mTeacherInfoModel.streamPriority.lecturerPriority >= mTeacherInfoModel.streamPriority.tutorPriority;
                        changePomeloLines();
                    }
                    // 结束推流信令通知
                } else if (TextUtils.equals("ended", streamStatus)) {
                    // The priority carried by the ended message becomes that role's stored
                    // priority.
                    if (isLecture) {
                        mTeacherInfoModel.streamPriority.lecturerPriority = priority;
                    } else {
                        mTeacherInfoModel.streamPriority.tutorPriority = priority;
                    }

                    aliyunLog("teacherSteamStatausChange", "收到结束推流消息， mIsLecture ： " + mIsLecture + "  isClassEnd() : " + isClassEnd());

                    // Both priorities at 0 means nobody is pushing, so switching and stall reports
                    // would only produce noise.
                    if (mTeacherInfoModel.streamPriority.lecturerPriority == 0 && mTeacherInfoModel.streamPriority.tutorPriority == 0) {
                        LiveManager.getInstance().setAutoChangeLine(false);
                        LiveManager.getInstance().setBufferReportEnable(false);
                        aliyunLog("teacherSteamStatausChange", "主讲辅导 优先级都为0 都不推流 ，关闭自动切换线路 ， 关闭卡顿上报");
                    }

                    // 当前拉流的角色结束推流
                    if (isLecture == mIsLecture) {

                        // 已下课
                        if (isClassEnd()) {
                            // The pulled role stopped: after class end show the finish status,
                            // otherwise the normal waiting status.
                            LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                            lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_FINISH_LIVE;
                            lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);

                        } else {
                            LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                            lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_NORMAL;
                            lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                        }


                    }

                    // Example: pulling the lecturer, lecturer ends with 0 while tutor holds 2. 0
                    // >= 2 is false, so the role flips and the tutor lines are loaded. If both are
                    // 0, the tie keeps the lecturer.
                    boolean isLectureTemp = mIsLecture;
                    mIsLecture = mTeacherInfoModel.streamPriority.lecturerPriority >= mTeacherInfoModel.streamPriority.tutorPriority;
                    if (isLectureTemp != mIsLecture) {
                        if (isClassEnd()) {
                            LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                            lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_FINISH_LIVE;
                            lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                        } else {
                            LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                            lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_NORMAL;
                            lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                        }

                        aliyunLog("teacherSteamStatausChange", "收到结束推流消息， 和本地的正在拉流的角色不相同 切换线路");
                        changePomeloLines();
                        return;
                    } else {
                        aliyunLog("teacherSteamStatausChange", "收到老师结束推流 消息，但不是当前角色 ， 无需处理");
                    }


                }

            }

            //上下课状态
            @Override
            public void teacherClassStatus(LectureLivePomeloLogic.LectureLivePomeloLogicClassStatus classStatus) {
                // Writes start or end into the shared class status that isClassEnd reads, so later
                // ended-stream messages can choose the finish status.
                if (classStatus == LectureLivePomeloLogic.LectureLivePomeloLogicClassStatus.LectureLivePomeloLogicClassStatusStart) {
                    // 修改上课状态数据
                    ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
                    classStatusAndConf.classStatus.liveStatus = "start";
                    AppGlobal.getInstance().setClassStatus(classStatusAndConf);

                    aliyunLog("teacherClassStatus", "收到老师上课消息");

                } else {


                    // 修改上课状态数据
                    ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
                    classStatusAndConf.classStatus.liveStatus = "end";
                    AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                    // The finish status is posted now only if the stream already ended. Otherwise
                    // the ended-stream handler posts it when the stream stops.
                    boolean isStreamNotAlive = (mTeacherInfoModel != null && TextUtils.equals(mTeacherInfoModel.streamPriority.streamStatus, "ended"));
                    aliyunLog("teacherClassStatus", "收到老师下课消息 ，流是否停止 ：" + isStreamNotAlive);

                    if (isStreamNotAlive) {
                        LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                        lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_FINISH_LIVE;
                        lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
                    }
                }


            }

            // Removes lines whose ids are keys with non-null values in the map from the given
            // role's list, in place.
            @Override
            public void teacherDeleteLine(Map<Integer, String> integerStringHashMap, boolean lecture) {

                if (integerStringHashMap == null) {
                    return;
                }


                if (mTeacherInfoModel == null || mTeacherInfoModel.liveLine == null || mTeacherInfoModel.liveLine.pullList == null) {
                    return;
                }

                List<LectureLiveTeacherInfoModel.TeacherPullLine> teacherPullLineList;

                if (lecture) {
                    teacherPullLineList = mTeacherInfoModel.liveLine.pullList.lecturePullList;
                } else {
                    teacherPullLineList = mTeacherInfoModel.liveLine.pullList.tutorPullList;
                }



                if (teacherPullLineList == null) {
                    return;
                }
                // Removal goes through the iterator so the list can shrink during the traversal
                // without a ConcurrentModificationException.
                Iterator<LectureLiveTeacherInfoModel.TeacherPullLine> iterator = teacherPullLineList.iterator();
                while (iterator.hasNext()) {
                    LectureLiveTeacherInfoModel.TeacherPullLine teacherPullLine = iterator.next();
                    if (integerStringHashMap.get(teacherPullLine.id) != null) {
                        iterator.remove();
                    }
                }
                // Refreshes mLineInfos for the line picker only; the player keeps its current line
                // set.
                mLineInfos = mIsLecture ? mTeacherInfoModel.liveLine.pullList.lecturePullList : mTeacherInfoModel.liveLine.pullList.tutorPullList;


            }

            // Forwards a teacher like message as its own status.
            @Override public void teacherLikeMsg() {
                LectureLiveCallbackInfo lectureLiveCallbackInfo = new LectureLiveCallbackInfo();
                lectureLiveCallbackInfo.liveStatus = ELectureLiveStatus.ELCTURELIVESATUS_TEACHER_LIKE_MSG;

                lectureLiveCallbackInfoMutableLiveData.setValue(lectureLiveCallbackInfo);
            }


        });
    }


    // 是否已下课
    private boolean isClassEnd() {
        // Returns false when the class status or its inner status is missing.
        if (AppGlobal.getInstance().getClassStatus() != null && AppGlobal.getInstance().getClassStatus().classStatus != null) {
            return TextUtils.equals(AppGlobal.getInstance().getClassStatus().classStatus.liveStatus, "end");
        } else {
            return false;
        }

    }

    /**
     * 针对信令交叠问题的解决方案
     * 判断信令优先级是否需要拉流， 如果需要更新本地信令数据
     */
    private boolean isValidAndUpdate(boolean isLecture, int priority) {
        // Lecturer message: rejected if below the stored lecturer priority, otherwise stored, then
        // rejected if below tutor. Tutor message: stored if not below the stored tutor, but
        // accepted only if strictly above lecturer. Example: lecturer 2, tutor 2, tutor sends 2:
        // stored, 2 <= 2, rejected.
        if (isLecture) {

            if (priority < mTeacherInfoModel.streamPriority.lecturerPriority) {
                aliyunLog("teacherSteamStatausChange", "主讲 ，收到的消息优先级比本地小，不处理 : mTeacherInfoModel : " + mTeacherInfoModel);
                return false;
            } else {
                mTeacherInfoModel.streamPriority.lecturerPriority = priority;

                if (priority < mTeacherInfoModel.streamPriority.tutorPriority) {
                    aliyunLog("teacherSteamStatausChange", "主讲 优先级低，不处理 : mTeacherInfoModel : " + mTeacherInfoModel);
                    return false;
                }


            }


        } else {
            if (priority < mTeacherInfoModel.streamPriority.tutorPriority) {
                aliyunLog("teacherSteamStatausChange", "辅导 ， 收到的消息优先级比本地小，不处理 : mTeacherInfoModel : " + mTeacherInfoModel);
                return false;
            } else {
                mTeacherInfoModel.streamPriority.tutorPriority = priority;

                if (priority <= mTeacherInfoModel.streamPriority.lecturerPriority) {
                    aliyunLog("teacherSteamStatausChange", "主讲 优先级低，不处理 : mTeacherInfoModel : " + mTeacherInfoModel);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rebuilds the player's line set for the current role, skipping lines without a URL. The flag
     * makes the next video-size status a first show.
     */
    private void changePomeloLines() {
        if (mTeacherInfoModel == null) {
            return;
        }
        List<LectureLiveTeacherInfoModel.TeacherPullLine> teacherPullLineList;

        if (mIsLecture) {
            teacherPullLineList = mTeacherInfoModel.liveLine.pullList.lecturePullList;

        } else {
            teacherPullLineList = mTeacherInfoModel.liveLine.pullList.tutorPullList;
        }

        mLineInfos = teacherPullLineList;

        List<LineInfo> linfos = new ArrayList<>();
        for (int i = 0; i < teacherPullLineList.size(); i++) {
            LectureLiveTeacherInfoModel.TeacherPullLine teacherPullLine = teacherPullLineList.get(i);
            if (teacherPullLine.url != null) {
                LineInfo lineInfo = new LineInfo(teacherPullLine.url, teacherPullLine.id + "", "1");
                linfos.add(lineInfo);
            }

        }
        isChangePomeloLines = true;
        LiveManager.getInstance().changeTeacherChannel(linfos);
        aliyunLog("changePomeloLines", "切换线路 组合 当前角色是否主讲 mIsLecture " + mIsLecture);
    }

    /**
     * Chooses the role, records its lines, and posts a PlayerConfig with user, anchor, room,
     * institution, lines and the player callback.
     */
    private void configPlayer(LectureLiveTeacherInfoModel liveTeacherInfoModel) {


        // Without streamPriority the role keeps its previous value, which is false at first.
        if (liveTeacherInfoModel.streamPriority != null) {
            mIsLecture = liveTeacherInfoModel.streamPriority.lecturerPriority >= liveTeacherInfoModel.streamPriority.tutorPriority;
        }

        if (liveTeacherInfoModel.liveLine == null || liveTeacherInfoModel.liveLine.pullList == null) {
            return;
        }

        List<LectureLiveTeacherInfoModel.TeacherPullLine> teacherPullLineList;

        if (mIsLecture) {
            teacherPullLineList = liveTeacherInfoModel.liveLine.pullList.lecturePullList;

        } else {
            teacherPullLineList = liveTeacherInfoModel.liveLine.pullList.tutorPullList;
        }
        if (teacherPullLineList == null) {
            return;
        }

        // The first line of the list is taken as the selected one.
        mSelectedLineIndex = 0;
        String anchorId;

        TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();
        if (teacherInfo != null) {
            // Anchor is the lecturer or tutor id from AppGlobal to match the chosen role, or empty
            // when no teacher info is present.
            anchorId = mIsLecture ? AppGlobal.getInstance().getmTeacherInfo().lecturerId : AppGlobal.getInstance().getmTeacherInfo().tutorId;
        } else {
            anchorId = "";
        }
        mLineInfos = teacherPullLineList;

        List<LineInfo> linfos = new ArrayList<>();
        for (int i = 0; i < teacherPullLineList.size(); i++) {
            LectureLiveTeacherInfoModel.TeacherPullLine teacherPullLine = teacherPullLineList.get(i);
            if (teacherPullLine != null && teacherPullLine.url != null) {
                LineInfo lineInfo = new LineInfo(teacherPullLine.url, teacherPullLine.id + "", "1");
                linfos.add(lineInfo);
            }

        }
        // User id and room id fall back to empty strings when AppGlobal has no user or course
        // info.
        String userId = "";
        if (AppGlobal.getInstance().getUserInfo() != null) {
            userId = AppGlobal.getInstance().getUserInfo().stuId + "";
        }

        String roomId = "";

        if (AppGlobal.getInstance().getCourseInfo() != null) {
            roomId = AppGlobal.getInstance().getCourseInfo().stdCourseId;
        }


        String instutionId = liveTeacherInfoModel.groupInstitutionId;


        PlayerConfig playerConfig = new PlayerConfig();
        playerConfig.setUserId(userId);
        playerConfig.setTreacherId(anchorId);
        playerConfig.setRoomId(roomId);
        playerConfig.setinstuId(instutionId);
        playerConfig.setLinfos(linfos);
        // Attaching this callback routes the player's statuses and events back into this view
        // model.
        playerConfig.setLiveManagerCallback(iLiveManagerCallback); // 关于播放的回调

        playerConfigMutableLiveData.setValue(playerConfig);
    }

    /**
     * Builds the picker entries from mLineInfos. An entry is selected when its id as a string
     * equals the player's current line id, and it is named 线路 plus a numeral. Example: with 8
     * lines only 6 entries are returned, and if the 7th is playing none is selected.
     */
    public List<LectureLiveViewBundle> getLineCount() {
        aliyunLog("getLineCount", "");

        if (mLineInfos == null) {
            return new ArrayList<>();
        }

        LineInfo lineInfo = LiveManager.getInstance().getCurrentLineInfo();
        List<LectureLiveViewBundle> lectureLiveViewBundleList = new ArrayList<>();
        for (int i = 0; i < mLineInfos.size(); i++) {
            LectureLiveViewBundle lectureLiveViewBundle = new LectureLiveViewBundle();
            LectureLiveTeacherInfoModel.TeacherPullLine teacherPullLine = mLineInfos.get(i);
            lectureLiveViewBundle.isSelected = false;
            if (lineInfo != null && !TextUtils.isEmpty(lineInfo.getLineId())) {
                String lineId = lineInfo.getLineId();
                if (lineId.equals(Integer.toString(teacherPullLine.id))) {
                    lectureLiveViewBundle.isSelected = true;
                }
            }
            lectureLiveViewBundle.lineName = "线路" + getStringLineNum(i + 1);
            // The loop walks every line but only keeps the first six.
            if (i < 6) {    //最多显示六个
                lectureLiveViewBundleList.add(lectureLiveViewBundle);
            }

        }

        return lectureLiveViewBundleList;
    }


    /**
     * Maps 1 to 6 to their numerals; any other value gives an empty string.
     */
    public String getStringLineNum(int lineNumIndex) {
        String lineNum = "";
        switch (lineNumIndex) {
            case 1:
                lineNum = "一";
                break;
            case 2:
                lineNum = "二";
                break;
            case 3:
                lineNum = "三";
                break;
            case 4:
                lineNum = "四";
                break;
            case 5:
                lineNum = "五";
                break;
            case 6:
                lineNum = "六";
                break;
        }

        return lineNum;
    }

    public boolean isLecture() {
        aliyunLog("isLecture", "" + mIsLecture);

        return mIsLecture;
    }

    // 切换到当前线路的下一条线路
    public void changeLineByCurrentIndex() {
        // Example with 3 entries: selected 1 switches to 2, selected 2 (the last) wraps to 0, and
        // no selection counts as 0 and switches to 1. The stored index is then replaced by
        // changeLineIndex when the target is valid.
        List<LectureLiveViewBundle> lectureLiveViewBundleList = getLineCount();
        if (lectureLiveViewBundleList == null) {
            return;
        }
        int index;
        int i = 0;

        // 循环找到当前的线路的序号
        for (; i < lectureLiveViewBundleList.size(); i++) {
            LectureLiveViewBundle lectureLiveViewBundle = lectureLiveViewBundleList.get(i);
            if (lectureLiveViewBundle.isSelected) {
                break;
            }
        }
        // 没有选中的线路时按第一个线路处理
        if (i >= lectureLiveViewBundleList.size()) {
            i = 0;
        }

        // 如果当前的线路是最后一个 则直接跳转到第一个线路
        if (i == lectureLiveViewBundleList.size() - 1) {
            index = 0;
            mSelectedLineIndex = 0;
        } else {
            mSelectedLineIndex = i;
            index = i + 1;
        }

        changeLineIndex(index);
    }

    /**
     * One-based position for display; 0 before any config.
     */
    public int getCurrentchangeLineIndex() {
        return mSelectedLineIndex + 1;
    }

    /**
     * Lets the view drop a pending first-show, so the next video-size status is posted as a plain
     * connect success.
     */
    public void clearChangeLineFlag() {
        this.isChangePomeloLines = false;
    }

    /**
     * Ignores indexes at or past the list end and ignores an empty list. The index is stored
     * before the line is checked, so a line without a URL still becomes the selected index.
     */
    public void changeLineIndex(int index) {
        aliyunLog("changeLineIndex", "" + index);
        if (mLineInfos == null || mLineInfos.size() == 0 || index >= mLineInfos.size()) {

            return;
        }

        // 设置当前的线路的索引
        mSelectedLineIndex = index;
        // 获取要切换的线路的信息数据
        LectureLiveTeacherInfoModel.TeacherPullLine teacherPullLine = mLineInfos.get(index);
        aliyunLog("changeLineIndex", "teacherPullLine id " + (teacherPullLine == null ? "" : teacherPullLine.id));
        if (teacherPullLine != null && teacherPullLine.url != null) {
            LineInfo lineInfo = new LineInfo(teacherPullLine.url, teacherPullLine.id + "", "1");

            // 切换线路操作
            LiveManager.getInstance().changeLine(lineInfo);
        }

    }

    public void destory() {
        aliyunLog("destory", "");
        // Signalling is cleaned first so no handler runs on the state cleared below.
        mLectureLivePomeloLogic.clean();
        isDestory = true;

        if (mLineInfos != null) {
            // Clearing empties the list that mTeacherInfoModel also holds before the model
            // reference is dropped.
            mLineInfos.clear();
            mLineInfos = null;
        }

        if (mTeacherInfoModel != null) {
            mTeacherInfoModel = null;
        }
    }

    /**
     * Returns 0 by default or when there is no model, 1 when both priorities are non-zero, and 2
     * when both are 0, the stream ended and the class has ended. Example: lecturer 3 and tutor 0
     * gives 0.
     */
    public int getTeacherPushflowState() {
        int pushflowState = 0;

        if (mTeacherInfoModel == null || mTeacherInfoModel.streamPriority == null) {
            return pushflowState;
        }

        if (mTeacherInfoModel.streamPriority.tutorPriority != 0 && mTeacherInfoModel.streamPriority.lecturerPriority != 0) {
            pushflowState = 1;
        }

        if (mTeacherInfoModel.streamPriority.tutorPriority == 0
                && mTeacherInfoModel.streamPriority.lecturerPriority == 0
                && "ended".equals(mTeacherInfoModel.streamPriority.streamStatus)
                && isClassEnd()) {
            pushflowState = 2;
        }

        aliyunLog("getTeacherPushflowState", "State " + pushflowState);
        return pushflowState;
    }

    /**
     * Logs through LiveManager under this class's tag, joining the key and value as "key : value".
     */
    public static void aliyunLog(String key, String value) {
        LiveManager.aliyunLog("LectureLiveViewModel", key + " : " + value);
    }


}
