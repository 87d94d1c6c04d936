/*
 * Turns praise-board interaction messages (start, page turn, revert and point awards) into a
 * CommonPraiseBundle published through LiveData, and plays short raw sound resources. The start,
 * page-turn and revert handlers first parse the message body into the shared mCommonPraiseModel.
 * They then call getQuestion, which reads the interaction template for a title and default volume
 * and passes everything to sendCommonPraise, where the page code picks which LiveData gets the
 * bundle. Point messages skip the model and forward the awarded points to the incentive service.
 * The MediaPlayer is created lazily and released after each completion or when the view model is
 * cleared.
 */
package com.garrora.xol.newclass.interact.commonpraise.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.internal.LinkedTreeMap;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.commonpraise.model.CommonPraiseBundle;
import com.garrora.xol.newclass.interact.commonpraise.model.CommonPraiseModel;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.DirectPointUserBundle;
import com.garrora.xol.newclass.newclassroom.incentive.DirectPointsBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PraiseVM extends BaseInteractFragmentVM {


    private static final String TAG = "PraiseVM";

    /**
     * Page code passed through getQuestion to sendCommonPraise: START routes the bundle to
     * commonPraiseInfo, and any other value routes it to commonPraiseTurnPage.
     */
    private static final int START = 0;

    private static final int TURN_PAGE = 1;
    /**
     * Observers get the first board from commonPraiseInfo and later pages from
     * commonPraiseTurnPage, and both carry the same bundle type.
     */
    private MutableLiveData<CommonPraiseBundle> commonPraiseInfo;
    private MutableLiveData<CommonPraiseBundle> commonPraiseTurnPage;
    /**
     * Parsed board shared by every message handler; it stays null until some section of a message
     * parses, and is reset to null when a start, page-turn or revert message has no data.
     */
    private CommonPraiseModel mCommonPraiseModel = null;
    /**
     * Emits an empty string when a revert shows the interaction's last step was STOP; only the
     * emission matters, not the value.
     */
    private MutableLiveData<String> stopInteract;
    /**
     * Event type of the last praise point message accepted by dealPointMessage, reused by
     * sendPointToSeat when adding points.
     */
    private InteractEventType interactEventType;
    /**
     * Created on the first playMedia call and set back to null by stopMediaPlayer, so the next
     * playMedia builds a fresh player.
     */
    private MediaPlayer mp;

    public PraiseVM(Application application) {
        super(application);
        commonPraiseInfo = new MutableLiveData<>();
        commonPraiseTurnPage = new MutableLiveData<>();
        stopInteract = new MutableLiveData<>();
    }

    public MutableLiveData<CommonPraiseBundle> getCommonPraiseInfo() {
        return commonPraiseInfo;
    }

    public MutableLiveData<CommonPraiseBundle> getCommonPraiseTurnPage() {
        return commonPraiseTurnPage;
    }

    public MutableLiveData<String> getStopInteract() {
        return stopInteract;
    }

    /**
     * 处理开始消息
     */
    public void dealStartMessage(InteractModel im) {

        LogUtil.d(TAG, () -> "开始消息 ");
        // Parsing must come before getQuestion so the bundle it sends carries the new model; with
        // null data the model is cleared and a board with no model is still sent.
        dealMessage(im.getData(), im.getInteractEventType());
        getQuestion(START);
    }

    /**
     * 处理翻页消息
     */
    public void dealTurnPageMessage(InteractModel im) {
        LogUtil.d(TAG, () -> "翻页消息 ");
        dealMessage(im.getData(), im.getInteractEventType());
        // Same order as a start message, but the resulting bundle goes to the page-turn LiveData
        // instead.
        getQuestion(TURN_PAGE);
    }

    /**
     * 处理恢复消息
     */
    public void dealRevertMessage(InteractModel im) {
        dealRevertMessage(im.getRevertInteractMessage(), im.getInteractEventType());
        // A revert always publishes through the start channel, even when the last step was STOP
        // and stopInteract has already fired.
        getQuestion(START);
    }

    /**
     * 处理积分消息
     */
    public void dealPointMessage(InteractModel im) {
        // Only the three praise event types are handled; any other type returns without touching
        // interactEventType.
        if (InteractEventType.ATTENDANCEPRAISE.getType().equals(im.getInteractEventType().getType())
                || InteractEventType.HOMEWORKPRAISE.getType().equals(im.getInteractEventType().getType())
                || InteractEventType.COMPLETEPRAISE.getType().equals(im.getInteractEventType().getType())) {
            interactEventType = im.getInteractEventType();
            // The data is read as a map with a command string, and any command other than POINT is
            // ignored here.
            Map praise = (Map) im.getData();
            String command = (String) praise.get("command");
            LogUtil.d(TAG, () -> "处理积分消息 当前指令 " + command);
            if ("POINT".equals(command)) {
                sendPointToSeat(praise);
            }
        }
    }


    /**
     * 处理开始和翻页消息
     */
    private void dealMessage(Map praiseMap, InteractEventType interactEventType) {
        LogUtil.d(TAG, () -> "dealMessage data" + praiseMap);
        if (praiseMap == null) {
            mCommonPraiseModel = null;
            LogUtil.e(TAG, () -> "dealMessage error");
            return;
        }
        processPraiseMap(praiseMap, interactEventType);
    }

    private void processPraiseMap(Map praiseMap, InteractEventType interactEventType) {

        try {
            // The board sits under the praiseMap key; if it is missing, map is null and the next
            // line's NullPointerException is caught below, leaving the model as it was.
            Map map = (LinkedTreeMap) praiseMap.get("praiseMap");

            List stuList = (List) map.get("stuList");

            if (stuList != null) {
                List<CommonPraiseModel.StuList> lists = new ArrayList<>();
                // The homework flag comes from the event type, not from the entry, so every
                // student in one message gets the same value.
                for (int i = 0; i < stuList.size(); i++) {
                    Map stuItem = (Map) stuList.get(i);
                    CommonPraiseModel.StuList stuVar = new CommonPraiseModel.StuList();
                    stuVar.setName((String) stuItem.get("name"));
                    stuVar.setAvatar((String) stuItem.get("avatar"));
                    stuVar.setStuId((String) stuItem.get("stuId"));
                    stuVar.setHomeWork(InteractEventType.HOMEWORKPRAISE == interactEventType);
                    stuVar.setTotalWinPinYin((String) stuItem.get("totalWinPinYin"));
                    lists.add(stuVar);
                }
                // Each section creates the model on demand, so a body with only some sections
                // updates just those parts and keeps what earlier messages set for the rest.
                if (mCommonPraiseModel == null) {
                    mCommonPraiseModel = new CommonPraiseModel();
                }
                mCommonPraiseModel.setStuList(lists);
            }

            Map classInfoDto = (Map) map.get("classInfoDto");

            if (classInfoDto != null) {
                CommonPraiseModel.ClassInfo classInfo = new CommonPraiseModel.ClassInfo();
                classInfo.setClassName((String) classInfoDto.get("className"));
                classInfo.setTutorId((String) classInfoDto.get("tutorId"));
                classInfo.setTutorName((String) classInfoDto.get("tutorName"));

                if (mCommonPraiseModel == null) {
                    mCommonPraiseModel = new CommonPraiseModel();
                }
                mCommonPraiseModel.setClass(classInfo);
            }

            Map actionMap = (Map) map.get("action");
            if (actionMap != null) {
                if (mCommonPraiseModel == null) {
                    mCommonPraiseModel = new CommonPraiseModel();
                }
                // Action is an inner class, so it needs the model instance that the check above
                // guarantees.
                CommonPraiseModel.Action action = mCommonPraiseModel.new Action();
                Object total = actionMap.get("total");
                // Gson reads JSON numbers as Double, so values are checked as Number and
                // truncated, e.g. a total of 12.0 becomes 12; a missing or non-numeric value
                // leaves the setter uncalled.
                if (total instanceof Number) {
                    action.setTotal(((Number) total).intValue());
                }
                Object pageId = actionMap.get("currentPageId");
                if (pageId instanceof Number) {
                    action.setCurrentPageId(((Number) pageId).intValue());
                }
                mCommonPraiseModel.setAction(action);
            }
            LogUtil.d(TAG, () -> "processPraiseMap " + (mCommonPraiseModel == null ? "出勤消息为空" : mCommonPraiseModel.toString()));
        } catch (Exception e) {
            LogUtil.e(TAG, () -> "processPraiseMap 解析失败" + Log.getStackTraceString(e));
        }


    }

    private void dealRevertMessage(RevertInteractMessage im, InteractEventType interactEventType) {
        if (im == null) {
            mCommonPraiseModel = null;
            LogUtil.e(TAG, () -> "dealMessage error");
            return;
        }
        LogUtil.d(TAG, () -> "处理恢复消息(RevertInteractMessage message)  message =  " + InteractUtility.getLogString(im));
        // Only the last recorded step decides what to restore.
        int lastIndex = im.interaction.size() - 1;
        RevertInteractMessage.InteractMessage lastMessage = im.interaction.get(lastIndex);
        //判断最后的消息步骤
        boolean start = lastMessage.module.equals(InteractEventState.START.getState());
        boolean stop = lastMessage.module.equals(InteractEventState.STOP.getState());
        // A last step that is neither START nor STOP changes neither the model nor stopInteract.
        if (start) {
            //尝试获取上次点表扬记录
            boolean recover = recoverCommonPraiseInfo(im.downMessage, interactEventType);
            //存在点表扬记录则恢复数据源，如果不存在点表扬记录则从消息中获取
            if (!recover) {
                //从发送的消息获取点表扬数据
                dealMessage(lastMessage.bodyMessage, interactEventType);
            }
        }
        //结束状态，删除该互动
        if (stop) {
            stopInteract.setValue("");
        }
    }

    /**
     * 尝试获取老师缓存的downMessage
     * 如果是老师端做了改变就取最新的消息得到点表扬数据
     *
     * @return true成功获得数据false没有获得数据
     */
    private boolean recoverCommonPraiseInfo(Map downMessage, InteractEventType interactEventType) {
        // This returns true as soon as the body parses to a map holding a "praiseMap" section.
        // processPraiseMap catches its own errors, so true does not mean the praise data was read.
        boolean flg = true;
        try {
            if (downMessage != null) {
                // Cached messages sit under PRE and then DATA, and only the last DATA entry is
                // parsed.
                Map data = (Map) downMessage.get("PRE");
                if (data != null) {
                    List DATA = (List) data.get("DATA");
                    if (DATA != null && DATA.size() > 0) {
                        Map latestMessage = (Map) DATA.get(DATA.size() - 1);
                        // The body is itself a JSON string; a non-string body throws
                        // ClassCastException, which the catch turns into false.
                        String latestMessageBody = (String) latestMessage.get("body");
                        Map praise = GsonUtils.parseJsonWithGson(latestMessageBody, Map.class);
                        // The instanceof check rejects both a missing praiseMap and one Gson did
                        // not build as an object, so processPraiseMap only gets the shape it casts
                        // to.
                        if (praise != null && praise.get("praiseMap") instanceof LinkedTreeMap) {
                            processPraiseMap(praise, interactEventType);
                            LogUtil.d(TAG, () -> "恢复互动recoverCommonPraiseInfo 表扬列表 " + (mCommonPraiseModel == null ? "消息为空" : mCommonPraiseModel.toString()));
                        } else {
                            flg = false;
                        }
                    } else {
                        flg = false;
                    }
                } else {
                    flg = false;
                }
            } else {
                flg = false;
            }
        } catch (Exception e) {
            flg = false;
            e.printStackTrace();
            LogUtil.e(TAG, () -> "recoverCommonPraiseInfo " + Log.getStackTraceString(e));
        }
        // Copied into an effectively final local because the logging lambda cannot capture flg,
        // which is reassigned above.
        boolean finalFlg = flg;
        LogUtil.d(TAG, () -> "恢复互动recoverCommonPraiseInfo 是否老师操作过翻页表扬榜 " + (finalFlg ? "是" : "没有"));
        return flg;
    }

    /**
     * 获取互动模板
     */
    private void getQuestion(int pageCode) {
        // Each early exit still sends a bundle with an empty title and volume 0, so the parsed
        // board reaches observers even without template data.
        InteractionTemplateMapInfo templateMapInfo = getTemplateMapInfo();
        if (templateMapInfo == null) {
            LogUtil.e(TAG, () -> " 获取互动模板 表扬榜模板信息为空 ");
            sendCommonPraise("", 0, pageCode);
            return;
        }
        if (templateMapInfo.tasks == null) {
            LogUtil.e(TAG, () -> " 获取互动模板 tasks表扬榜模板信息为空 ");
            sendCommonPraise("", 0, pageCode);
            return;
        }
        if (getQuesIds() == null || getQuesIds().size() == 0) {
            LogUtil.d(TAG, () -> "获取互动模板 getQuesIds为空");
            sendCommonPraise("", 0, pageCode);
            return;
        }
        // Only the first question id is looked up in the template's task map.
        InteractionTemplateInfo.QueBodyModel item = templateMapInfo.tasks.get(getQuesIds().get(0));
        if (item == null) {
            LogUtil.e(TAG, () -> " 获取互动模板 题目为空 return");
            sendCommonPraise("", 0, pageCode);
            return;
        }
        // A question whose type is none of the three praise types sends nothing, so observers get
        // no bundle for that message.
        if ("attendancePraise".equals(item.queType) || "homeWorkPraise".equals(item.queType) || "completePraise".equals(item.queType)) {
            if (item.ext == null) {
                LogUtil.e(TAG, () -> " 获取互动模板 模板数据ext为空");
                sendCommonPraise("", 0, pageCode);
            } else {
                sendCommonPraise(item.ext.title, item.ext.defaultVolume, pageCode);
            }
        }
    }

    /**
     * 发送出勤表扬数据
     */
    private void sendCommonPraise(String title, int defaultVolume, int pageCode) {
        // The bundle holds a reference to the shared model, so later parsing changes what an
        // earlier bundle points to.
        CommonPraiseBundle bundle = new CommonPraiseBundle();
        bundle.defaultVolume = defaultVolume;
        bundle.commonPraiseModel = mCommonPraiseModel;
        bundle.title = title;
        // LiveData.setValue delivers synchronously and must be called on the main thread.
        if (pageCode == START) {
            commonPraiseInfo.setValue(bundle);
        } else {
            commonPraiseTurnPage.setValue(bundle);
        }
        Log.d(TAG, "sendCommonPraise  CommonPraiseBundle " + (mCommonPraiseModel == null ? "表扬列表为空" : mCommonPraiseModel.toString()) + " type " + (pageCode == START ? "开始" : "翻页"));
    }


    private void sendPointToSeat(Map point) {
        try {
            // Gson decodes the point as Double, so it is cast and truncated, e.g. 5.0 becomes 5; a
            // missing praise map or point throws, and the catch swallows it, so no points are
            // added.
            int pointsNum = ((Double) ((Map) point.get("praise")).get("point")).intValue();
            // The incentive service is resolved by route through ARouter on each call.
            IIncentiveManagerService iIncentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            iIncentiveManagerService.addPoint(pointsNum, interactEventType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a single-recipient points bundle for the current user from the same praise.point
     * value, returning null on null input or on any parse or cast error.
     */
    private DirectPointsBundle getDirectPointsData(Map point) {
        if (point == null) {
            LogUtil.e(TAG, () -> "解析积分数据异常 data == null");
            return null;
        }
        try {
            LogUtil.d(TAG, () -> "解析积分数据 data" + point);
            Map praise = (Map) point.get("praise");
            DirectPointsBundle bundle = new DirectPointsBundle();
            bundle.role = "lec";
            bundle.points = ((Double) praise.get("point")).intValue();
            bundle.radius = "multi";
            List<DirectPointUserBundle> userBundles = new ArrayList<>();
            DirectPointUserBundle bundleUser = new DirectPointUserBundle();
            // The recipient is always the logged-in user from AppGlobal, not a student taken from
            // the message.
            bundleUser.stuId = AppGlobal.getInstance().getUserInfo().stuId;
            bundleUser.stuName = AppGlobal.getInstance().getUserInfo().userName;
            bundleUser.stuAvatar = AppGlobal.getInstance().getUserInfo().avatar;
            userBundles.add(bundleUser);
            bundle.userBundleList = userBundles;
            return bundle;
        } catch (Exception e) {
            LogUtil.e(TAG, () -> "解析积分数据异常 " + Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * One player is reused; reset returns it to the idle state so a new source can be set even
     * while an earlier sound is playing.
     */
    public void playMedia(Context context, int resId, int time) {
        if (mp == null) {
            mp = new MediaPlayer();
        }
        mp.reset();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopMediaPlayer();
            }
        });
        // Returning false marks the error as unhandled, which makes MediaPlayer call the
        // completion listener, so a failed sound also ends in stopMediaPlayer.
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                return false;
            }
        });
        // Playback begins only when asynchronous preparation finishes, so playMedia returns before
        // the sound starts.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        AssetFileDescriptor auraFile = context.getResources().openRawResourceFd(resId);
        try {
            mp.setDataSource(auraFile.getFileDescriptor(), auraFile.getStartOffset(),
                    auraFile.getLength());
            mp.setLooping(false);
            mp.prepareAsync();
            // MediaPlayer leaves closing the descriptor to the caller and allows it once
            // setDataSource has returned.
            auraFile.close();
        } catch (Exception e) {
            LogUtil.d(TAG, () -> "音效播放error " + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * After release the field is nulled, so repeated calls do nothing until playMedia creates a
     * new player; an IllegalStateException from the player is logged and ignored.
     */
    public void stopMediaPlayer() {
        try {
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                mp = null;
            }
        } catch (IllegalStateException e) {
            LogUtil.d(TAG, () -> "音效停止error " + Log.getStackTraceString(e));
            e.printStackTrace();

        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releasing the player here stops a sound still playing when the view model is cleared.
        stopMediaPlayer();
    }
}
