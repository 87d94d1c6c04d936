/*
 * Turns title-praise interaction messages into LiveData values for a view. Start and turn-page
 * messages are parsed into a TitlePraiseBundle, top messages give a title string, and point
 * messages pass an integer score to the incentive service found through ARouter. Restore messages
 * take the latest interaction entry and either re-run the normal parse or replay the newer of the
 * stored TOP and DATA bodies by timestamp. Parsing catches exceptions, so a malformed payload only
 * logs and leaves the previous LiveData value in place. One MediaPlayer is reused for sound
 * effects and released on completion or when the view model is cleared.
 */
package com.garrora.xol.newclass.interact.titlepraise.vm;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.internal.LinkedTreeMap;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.titlepraise.model.TitlePraiseBundle;
import com.garrora.xol.newclass.interact.titlepraise.model.TitlePraiseStuBean;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TitlePraiseVM extends BaseInteractFragmentVM {
    private static final String TAG = "TitlePraiseVM";

    /**
     * Created lazily by playMedia and set back to null by stopMediaPlayer, so a play after a
     * finished one builds a fresh player.
     */
    private MediaPlayer mp;

    /**
     * Gets a newly built bundle on each successful parse, so observers receive a new object rather
     * than a changed one.
     */
    private MutableLiveData<TitlePraiseBundle> titlePraiseBundle = new MutableLiveData();
    private MutableLiveData<String> stopInteract = new MutableLiveData<>();
    /**
     * Holds the currentTitle from a top message or a restored TOP record; it can be the empty
     * default when praiseInfo is absent, or null when praiseInfo has no currentTitle.
     */
    private MutableLiveData<String> topMessage = new MutableLiveData();

    public TitlePraiseVM(Application application) {
        super(application);

    }

    public MutableLiveData<TitlePraiseBundle> getTitlePraiseBundle() {
        return titlePraiseBundle;
    }

    public MutableLiveData<String> getStopInteract() {
        return stopInteract;
    }

    public MutableLiveData<String> getTopMessage() {
        return topMessage;
    }

    /**
     * Start and turn-page messages go through the same parse, so a start shows whatever page state
     * its data carries.
     */
    public void dealStartMessage(InteractModel interactModel) {

        LogUtil.d(TAG, () -> "开始消息 ");
        Map data = interactModel.getData();

        dealMessage(data);

    }

    public void dealStopMessage(InteractModel interactModel) {
    }

    /**
     * @param interactModel
     * 翻页消息
     */
    public void dealTurnPageMessage(InteractModel interactModel) {
        LogUtil.d(TAG, () -> "翻页消息 ");

        Map data = interactModel.getData();

        dealMessage(data);

    }

    public void dealTopMessage(InteractModel interactModel) {

        LogUtil.d(TAG, () -> "Top学员亮相消息");

        Map data = interactModel.getData();
        String title = getTopTitle(data);

        // setValue is the main-thread LiveData setter, so this handler must be called on the main
        // thread.
        topMessage.setValue(title);

    }

    /**
     * Reads praiseMap.praiseInfo.currentTitle. A missing praiseMap throws inside the try and
     * returns the empty default. A missing praiseInfo also returns the default.
     */
    private String getTopTitle(Map data) {
        String title = "";

        try {
            // Gson builds LinkedTreeMap for JSON objects read into untyped maps. Any other Map
            // type here throws ClassCastException and falls to the catch.
            LinkedTreeMap<String,Object> praiseMap =(LinkedTreeMap<String, Object>) data.get("praiseMap");
            Map<String, Object> praiseInfo = (Map<String, Object>) praiseMap.get("praiseInfo");
            if (praiseInfo != null) {
                title = (String) praiseInfo.get("currentTitle");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, ()->"getTopBg 解析失败" + Log.getStackTraceString(e));
        }

        return title;
    }


    /**
     * @param interactModel
     * 处理积分事件
     */
    public void dealPointMessage(InteractModel interactModel) {
        // Acts only when the event type is TITLE_PRAISE and the command is "POINT". Any other
        // command is logged and ignored.
        Map data = null;
        String command = null;
        if (InteractEventType.TITLE_PRAISE.getType().equals(interactModel.getInteractEventType().getType())) {
            data = interactModel.getData();
            command = (String) data.get("command");
            // command is assigned twice, so it is not effectively final; the lambda needs this
            // final copy.
            String finalCommand = command;
            LogUtil.d(TAG, () -> "处理积分消息 当前指令 " + finalCommand);
            if ("POINT".equals(command)) {
                sendPointToSeat(data);
            }


        }
    }

    /**
     * 把积分交给激励管理服务
     */
    private void sendPointToSeat(Map data) {

        try {
            // Reads data.praise.point. A missing praise map or point throws; the catch prints it
            // and no points are added.
            Object ob = ((Map) data.get("praise")).get("point");
            Double doubleValue = (Double) Objects.requireNonNull(ob);
            // Gson decodes untyped JSON numbers as Double, and intValue truncates: 3.0 gives 3 and
            // 2.9 gives 2.
            int point = doubleValue.intValue();

            ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).addPoint(point, InteractEventType.TITLE_PRAISE);

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     *处理恢复消息
     */
    public void dealRevertMessage(InteractModel interactModel) {
        // Takes the restore payload out of the model and hands it to the private overload.
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        dealRevertMessage(revertInteractMessage);

    }
    /**
     * 处理常规消息
     * @param data
     */
    private void dealMessage(Map data) {
        LogUtil.d(TAG, () -> "dealMessage data" + data);
        // A message without data is logged and dropped, and the current bundle stays as it was.
        if (data == null) {
            LogUtil.e(TAG, () -> "dealMessage error");
            return;
        }

        processTitlePraiseMap(data);
    }


    /**
     * Builds a fixed sample bundle with six top, two regular and five overall students and an
     * action total of 5, giving some entries the current user's stuId, then posts it like a parsed
     * message.
     */
    private void fakeDataTest() {
        try {
            TitlePraiseBundle titlePraiseBundle = new TitlePraiseBundle();

            //===================TopStuList=====================
            List<TitlePraiseStuBean> topStuBeanList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                TitlePraiseStuBean titlePraiseStuBean = new TitlePraiseStuBean();
                titlePraiseStuBean.setName("张三三四五六七八" + i);
                titlePraiseStuBean.setAvatar("");
                if (i==1){
                    titlePraiseStuBean.setStuId(AppGlobal.getInstance().getUserInfo().stuId+"");
                }else {
                    titlePraiseStuBean.setStuId("");
                }
                titlePraiseStuBean.setTotalWinPinYin("shenwang");
                topStuBeanList.add(titlePraiseStuBean);
            }

            //===================StuList=====================
            List<TitlePraiseStuBean> stuBeanList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                TitlePraiseStuBean titlePraiseStuBean = new TitlePraiseStuBean();
                titlePraiseStuBean.setName("李四四" + i);
                titlePraiseStuBean.setAvatar("");
                if (i==9){
                    titlePraiseStuBean.setStuId(AppGlobal.getInstance().getUserInfo().stuId+"");
                }else {
                    titlePraiseStuBean.setStuId("");
                }
                titlePraiseStuBean.setTotalWinPinYin("gaoshou");
                stuBeanList.add(titlePraiseStuBean);
            }
            //===================AllStuList=====================
            List<TitlePraiseStuBean> allStuBeanList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                TitlePraiseStuBean titlePraiseStuBean = new TitlePraiseStuBean();
                titlePraiseStuBean.setName("张三四五六七八九十一二三" + i);
                titlePraiseStuBean.setAvatar("");
                if (i==3){
                    titlePraiseStuBean.setStuId(AppGlobal.getInstance().getUserInfo().stuId+"");
                }else {
                    titlePraiseStuBean.setStuId("");
                }
                titlePraiseStuBean.setTotalWinPinYin("shenwang");
                allStuBeanList.add(titlePraiseStuBean);
            }

            titlePraiseBundle.setTopStuList(topStuBeanList);
            titlePraiseBundle.setStuList(stuBeanList);
            titlePraiseBundle.setAllStuList(allStuBeanList);

            TitlePraiseBundle.ActionBean actionBean = new TitlePraiseBundle.ActionBean();
            actionBean.setTotal(5);
            titlePraiseBundle.setAction(actionBean);

            this.titlePraiseBundle.setValue(titlePraiseBundle);

        } catch (Exception e) {
            LogUtil.e(TAG, ()->"processPraiseMap 解析失败" + Log.getStackTraceString(e));
        }
    }


    /**
     * Maps the three student lists, the action and praiseInfo into one bundle. A null or empty
     * list leaves that bundle field unset rather than empty. Regular stuList entries copy no
     * tutorId, unlike the other two lists.
     */
    private void processTitlePraiseMap(Map data) {
        try {
            LinkedTreeMap<String,Object> praiseMap =(LinkedTreeMap<String, Object>) data.get("praiseMap");
            // If praiseMap is absent, this line throws NullPointerException, the catch logs it and
            // nothing is posted.
            List<Map<String, Object>> topStuList = (List<Map<String, Object>>) praiseMap.get("topStuList");
            List<Map<String, Object>> stuList = (List<Map<String, Object>>) praiseMap.get("stuList");
            List<Map<String, Object>> allStuList = (List<Map<String, Object>>) praiseMap.get("allStuList");

            TitlePraiseBundle titlePraiseBundle = new TitlePraiseBundle();

            if (allStuList != null && allStuList.size() > 0) {
                List<TitlePraiseStuBean> stuBeanList = new ArrayList<>();
                for (int i = 0; i < allStuList.size(); i++) {
                    Map<String, Object> map = allStuList.get(i);
                    TitlePraiseStuBean titlePraiseStuBean = new TitlePraiseStuBean();
                    titlePraiseStuBean.setName((String) map.get("name"));
                    titlePraiseStuBean.setTutorId((String) map.get("tutorId"));
                    titlePraiseStuBean.setAvatar((String) map.get("avatar"));
                    titlePraiseStuBean.setStuId((String) map.get("stuId"));
                    titlePraiseStuBean.setTotalWinPinYin((String) map.get("totalWinPinYin"));
                    stuBeanList.add(titlePraiseStuBean);
                }
                titlePraiseBundle.setAllStuList(stuBeanList);
            }

            if (topStuList != null && topStuList.size() > 0) {
                List<TitlePraiseStuBean> stuBeanList = new ArrayList<>();
                for (int i = 0; i < topStuList.size(); i++) {
                    Map<String, Object> map = topStuList.get(i);
                    TitlePraiseStuBean titlePraiseStuBean = new TitlePraiseStuBean();
                    titlePraiseStuBean.setName((String) map.get("name"));
                    titlePraiseStuBean.setTutorId((String) map.get("tutorId"));
                    titlePraiseStuBean.setAvatar((String) map.get("avatar"));
                    titlePraiseStuBean.setStuId((String) map.get("stuId"));
                    titlePraiseStuBean.setTotalWinPinYin((String) map.get("totalWinPinYin"));
                    stuBeanList.add(titlePraiseStuBean);
                }
                titlePraiseBundle.setTopStuList(stuBeanList);
            }

            if (stuList != null && stuList.size() > 0) {
                List<TitlePraiseStuBean> stuBeanList = new ArrayList<>();
                for (int i = 0; i < stuList.size(); i++) {
                    Map<String, Object> map = stuList.get(i);
                    TitlePraiseStuBean titlePraiseStuBean = new TitlePraiseStuBean();

                    titlePraiseStuBean.setName((String) map.get("name"));
                    titlePraiseStuBean.setAvatar((String) map.get("avatar"));
                    titlePraiseStuBean.setStuId((String) map.get("stuId"));
                    titlePraiseStuBean.setTotalWinPinYin((String) map.get("totalWinPinYin"));
                    stuBeanList.add(titlePraiseStuBean);
                }
                titlePraiseBundle.setStuList(stuBeanList);
            }

            LinkedTreeMap<String,Object> actionMap = (LinkedTreeMap<String,Object>) praiseMap.get("action");
            if (actionMap != null) {
                TitlePraiseBundle.ActionBean actionBean = new TitlePraiseBundle.ActionBean();
                // total arrives as a Double; unboxing then casting truncates, so 5.0 becomes 5. A
                // missing total fails on unboxing and aborts the whole parse.
                actionBean.setTotal((int) ((double) actionMap.get("total")));
                titlePraiseBundle.setAction(actionBean);
            }


            Map<String, Object> praiseInfo = (Map<String, Object>) praiseMap.get("praiseInfo");
            if (praiseInfo != null) {
                TitlePraiseBundle.PraiseInfoBean praiseInfoBean = new TitlePraiseBundle.PraiseInfoBean();
                praiseInfoBean.setCurrentTitle((String) praiseInfo.get("currentTitle"));
                // When praiseInfo is present, praiseList is expected too. A null list throws at
                // size() below and no bundle is posted.
                List<Map> praiseList = (List<Map>) praiseInfo.get("praiseList");


                List<TitlePraiseBundle.PraiseInfoBean.PraiseListBean> beanList = new ArrayList<>();
                for (int i = 0; i < praiseList.size(); i++) {
                    Map map = praiseList.get(i);
                    TitlePraiseBundle.PraiseInfoBean.PraiseListBean praiseListBean = new TitlePraiseBundle.PraiseInfoBean.PraiseListBean();
                    praiseListBean.setTitle((String) map.get("title"));
                    praiseListBean.setThemeCover((String) map.get("themeCover"));
                    beanList.add(praiseListBean);
                }

                praiseInfoBean.setPraiseList(beanList);
                titlePraiseBundle.setPraiseInfo(praiseInfoBean);
            }

            // Posted only after every section parsed, so observers never see a half-built bundle
            // from a failed message.
            this.titlePraiseBundle.setValue(titlePraiseBundle);

        } catch (Exception e) {
            LogUtil.e(TAG, ()->"processPraiseMap 解析失败" + Log.getStackTraceString(e));
        }
    }


    /**
     * Expects a non-empty interaction list, because the last entry is read with get(count - 1) and
     * an empty list would throw. The last entry decides the path. If it is a START entry, its body
     * is replayed as a regular message. Otherwise the PRE section of downMessage is replayed.
     */
    private void  dealRevertMessage(RevertInteractMessage revertInteractMessage){

        if (revertInteractMessage == null) {
            LogUtil.e(TAG, () -> "dealMessage error");
            return;
        }

        LogUtil.d(TAG, () -> "处理恢复消息(RevertInteractMessage message)  message =  " + InteractUtility.getLogString(revertInteractMessage));

        int count = revertInteractMessage.interaction.size();
        int lastIndex = count - 1;

        RevertInteractMessage.InteractMessage interactionItem = revertInteractMessage.interaction.get(lastIndex);
        if (interactionItem.module.equals(InteractEventState.START.getState())) {
            boolean isOnInteract = false;
            // A START entry with no body restores nothing, and the view keeps its current state.
            if (interactionItem.bodyMessage != null) {
                isOnInteract = true;
            }
            if (isOnInteract) {
                try {
                    // dealMessage already catches its own parse errors; this catch only covers
                    // anything thrown before that point.
                    dealMessage(interactionItem.bodyMessage);
                } catch (Exception e) {

                }

            }
        } else {
            Map downMessage = revertInteractMessage.downMessage;
            if (downMessage != null) {
                // 说明还有PRE信息
                Map pre = (Map) downMessage.get("PRE");
                // TOP and DATA hold stored records whose "body" is a JSON string. Only the last
                // record of each list is parsed.
                if (pre != null) {
                    List TOP = (List) pre.get("TOP");
                    List DATA = (List) pre.get("DATA");

                    Map topInfo = null;
                    Map preInfo = null;

                    if (TOP != null && TOP.size() > 0) {
                        Map topMap = (Map) TOP.get(TOP.size() - 1);
                        topInfo =  GsonUtils.parseJsonWithGson((String) topMap.get("body"), Map.class);
                    }

                    if (DATA != null && DATA.size() > 0) {
                        Map data = (Map) DATA.get(DATA.size() - 1);
                        preInfo =  GsonUtils.parseJsonWithGson((String) data.get("body"), Map.class);
                    }

                    // 两条都有时以较新的为准
                    if (topInfo != null && preInfo != null) {


                        // Both timestamps are Doubles from Gson. The comparison is strict, so
                        // equal times favor the DATA message: top 1000 and data 1000 give
                        // dealMessage(preInfo), while top 1001 and data 1000 show the top title.
                        if ((double)topInfo.get("timestamp") > (double)preInfo.get("timestamp")) {
                            this.topMessage.setValue(getTopTitle(topInfo));
                        } else {
                            dealMessage(preInfo);
                        }


                    } else if (topInfo != null && preInfo == null) {
                        this.topMessage.setValue(getTopTitle(topInfo));
                    }

                    // This is a separate if rather than an else-if, but its case cannot overlap
                    // the two branches above, so at most one path runs per restore.
                    if (preInfo != null && topInfo == null) {
                        dealMessage(preInfo);
                    }



                }

            }
        }
    }


    /**
     * 播放音效
     */
    public void playMedia(Context con, int rawId) {

        // reset returns a reused player to the idle state, so setDataSource can be called again
        // even if an earlier sound is still playing.
        if (mp == null) {
            mp = new MediaPlayer();
        }
        mp.reset();

        // Listeners are set again on each call. Completion releases the player and clears mp, so
        // the next call creates a new one.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopMediaPlayer();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false from onError makes MediaPlayer also call the completion
                // listener, which releases the player after an error.
                return false;
            }
        });
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only here, after prepareAsync finishes, so playMedia returns
                // before the sound begins.
                mp.start();
            }
        });

        // Raw resources are stored inside the APK file, so the start offset and length pick the
        // resource's slice from the shared descriptor.
        AssetFileDescriptor afd = con.getResources().openRawResourceFd(rawId);
        try {
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.setLooping(false);
            // Preparation runs asynchronously, so closing the descriptor right after only happens
            // once setDataSource has taken it.
            mp.prepareAsync();
            afd.close();

        } catch (Exception e) {
            LogUtil.d(TAG, ()->"音效播放error " + Log.getStackTraceString(e));
            e.printStackTrace();
        }

    }

    /**
     * Stops the sound if it is playing, releases the native player and clears mp, so repeated
     * calls do nothing. isPlaying and stop can throw IllegalStateException in some player states;
     * the catch logs it.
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
            LogUtil.d(TAG, ()->"音效停止error " + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }


    /**
     * Releases the sound player when the view model is destroyed, so a sound still preparing or
     * playing does not outlive its screen.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        stopMediaPlayer();
    }


}
