/*
 * Runs a works wall game screen. It loads every group's submitted works over HTTP into LiveData,
 * patches that list page by page when the screen is synced, and sends likes over a Pomelo
 * connection. When the player's answer is committed, the base64 image is decoded and uploaded for
 * judging, and the work is reported. After that the image is shown as the player's own work. An
 * answer flows through handleCommitAnswerData, then uploadAnswerImage, then the judge callback,
 * then sendMyWorksMessage, and ends in showMyWorksImage. The list state in groupDataList and the
 * one-shot isGameOver and myWorksImage flags are shared by these paths.
 */
package com.tormetra.lele.interact.interact.workswall.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.interact.base.game.BaseGameVM;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallAnswerResultFinder;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallConstant;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallImageHelper;
import com.tormetra.lele.interact.interact.workswall.logic.WorksWallLogic;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentInfoView;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseGameVM, whose interactID and interactStartTimestamp are used as the key for every
 * request and message sent here.
 */
public class WorksWallVM extends BaseGameVM {
    private static final String TAG = "WorksWallVM";

    /**
     * Set to true right before the player's own work bitmap is posted, and toggled otherwise only
     * through setShowMaskLayer.
     */
    private MutableLiveData<Boolean> showMaskLayer = new MutableLiveData<>();
    /**
     * The list is also changed in place by getSyncScreenStudentIndex and by the patch branch of
     * updateSyncScreenList, neither of which calls setValue, so observers are not notified of
     * those edits.
     */
    private final MutableLiveData<List<WorksWallGroupData>> groupDataList = new MutableLiveData<>();
    /**
     * Holds a pair of group index and student index into the current groupDataList.
     */
    private final MutableLiveData<Pair<Integer, Integer>> groupDetailIndex = new MutableLiveData<>();
    /**
     * Once this holds a bitmap, showMyWorksImage returns early and never replaces it.
     */
    private MutableLiveData<Bitmap> myWorksImage = new MutableLiveData<>();
    /**
     * Set by getStudentsWorks and reset only after a successful parse, so it stays true after a
     * network error or a parse exception.
     */
    public boolean isLoadingStudentList = false;   // 是否加载中。在进入大组平铺页面
    /**
     * Once true, every later committed answer is ignored by handleCommitAnswerData.
     */
    private boolean isGameOver = false;  //是否已离场结束
    public int syncScreenStatus = WorksWallConstant.NO_SYNC_SCREEN;
    /**
     * Records the page last passed to updateSyncScreenList, and stays -1 until then.
     */
    public int syncScreenPageNum = -1;
    public boolean needStartOpenAnimation = false;
    public boolean openAnimating = false;   //是否展开页面动画中
    public WorksWallGroupData.WorksWallStudent syncScreenStudent;//被点击需要放大的同学
    public boolean recoverFromCreate;

    public WorksWallVM(Application application) {
        super(application);
    }

    public MutableLiveData<Bitmap> getMyWorksImage() {
        return myWorksImage;
    }

    public LiveData<Boolean> getShowMaskLayer() {
        return showMaskLayer;
    }

    public LiveData<List<WorksWallGroupData>> getGroupDataList() {
        return groupDataList;
    }

    public MutableLiveData<Pair<Integer, Integer>> getGroupDetailIndex() {
        return groupDetailIndex;
    }

    /**
     * Uses setValue, so it must be called on the main thread, as LiveData requires.
     */
    public void showStudentIndex(Pair<Integer, Integer> groupStudentIndex) {
        groupDetailIndex.setValue(groupStudentIndex);
    }

    private void trackLike(String position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "1");
        map.put("position", position);
        TrackManager.clickTrackNew(TrackConstant.WORKS_WALL_CLICK_LIKE_AT_WORK_GAME.name,
                map, null, false);
    }

    /**
     * Only a response body whose code is 200 counts as a like. Any other code, a body without a
     * code, or a connection error calls onLikeFail, so clickListener must not be null.
     */
    public void likeStudent(int groupId, final String studentId, String pageId, final WorkWallStudentInfoView.OnInfoClickStatusListener clickListener) {
        trackLike(pageId);
        WorksWallLog.serverLog("likeStudent","groupId:"+groupId+" studentId:"+studentId+" pageId:"+pageId);
        WorksWallLogic.sendLikeMessage(interactID, groupId, studentId, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message e) {
                try {
                    int code = e.getBodyJson().getInt("code");
                    if (code == 200) { //状态码为200才认为成功
                        clickListener.onLikeSuccess();
                        WorksWallLog.serverLog("likeStudent","interactID:"+interactID+" studentId:"+studentId+"点赞成功");
                    } else {
                        clickListener.onLikeFail();
                    }
                } catch (Exception exception) {
                    WorksWallLog.serverLog("likeStudent","Exception:"+exception.getMessage());
                    clickListener.onLikeFail();
                    exception.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                clickListener.onLikeFail();
                WorksWallLog.serverLog("likeStudent","connectError:"+error+" interactID:"+interactID+" studentId:"+studentId+"点赞失败");
            }
        });

    }

    /**
     * Finds the group by groupId and then the student by stuId. It swaps the passed object into
     * the list so the stored entry carries the latest data, and returns the pair of group index
     * and student index, for example (1, 3). It returns null when the student is null, the list is
     * missing or empty, or nothing matches.
     */
    public Pair<Integer, Integer> getSyncScreenStudentIndex(WorksWallGroupData.WorksWallStudent syncScreenStudent) {
        List<WorksWallGroupData> worksWallGroups = groupDataList.getValue();
        if (null == syncScreenStudent || null == worksWallGroups || worksWallGroups.isEmpty()) {
            return null;
        }
        for (int i = 0; i < worksWallGroups.size(); i++) {
            WorksWallGroupData worksWallGroup = worksWallGroups.get(i);
            if (worksWallGroup.getGroupId() == syncScreenStudent.getGroupId()) {
                List<WorksWallGroupData.WorksWallStudent> students = worksWallGroup.getStudentList();
                for (int j = 0; j < students.size(); j++) {
                    WorksWallGroupData.WorksWallStudent student = students.get(j);
                    if (student.getStuId() == syncScreenStudent.getStuId()) {
                        students.set(j, syncScreenStudent);
                        return new Pair<>(i, j);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 更新分页数据
     * @param total 数据总数量
     * @param page 实际页码
     * @param size 每页数据量
     * @param data 当前页的数据
     * @return 是否是当前页的数据
     */
    public boolean updateSyncScreenList(int total, int page, int size, List<WorksWallGroupData> data) {
        // Only the patch branch can set this to true. When a full list is built from scratch,
        // false is returned even though data was placed.
        boolean isCurrentPage = false;
        if(data==null){
            return false;
        }
        syncScreenPageNum = page;// 等待放大的
        List<WorksWallGroupData> sourceData = groupDataList.getValue();
        // Example of a fresh build with total=10, size=4 and page=1. Index j=5 gives curPage 1 and
        // curSize 1, so it takes data.get(1). Indexes 0–3 and 8–9 get empty placeholder groups.
        if (sourceData==null||sourceData.size() < total) {
            // no full list yet: build it, filling other pages with placeholders
            List<WorksWallGroupData> createData = new ArrayList<>();
            for (int j = 0; j < total; j++) {
                int curPage = j / size;
                int curSize = j % size;
                if (page == curPage && curSize < data.size()) {
                    createData.add(data.get(curSize));
                } else {
                    createData.add(new WorksWallGroupData());
                }
            }
            groupDataList.setValue(createData);
        } else {
            // Example of a patch with page=2 and size=4. curPos runs from 8 to 11, but with a list
            // of 10 only positions 8 and 9 are overwritten, and only if data has at least two
            // entries.
            for (int j = 0; j < size; j++) {
                int curPos = page * size + j;
                if (curPos < sourceData.size() && j < data.size()) {
                    sourceData.set(curPos, data.get(j));
                    isCurrentPage = true;
                }
            }
        }
        return isCurrentPage;
    }

    public void getStudentsWorks() {
        isLoadingStudentList = true;
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getWorkGameGroupData(interactID),new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String jsonGroupList) {
                try {
                    WorksWallLog.serverLog(TAG, "getStudentsWorks Success:" + jsonGroupList);
                    List<WorksWallGroupData> data = new ArrayList<>();
                    // An empty or null response publishes an empty list rather than null.
                    if(!TextUtils.isEmpty(jsonGroupList)) {
                        data = GsonUtils.parseJsonArrayWithGson(jsonGroupList,WorksWallGroupData.class);
                    }
                    groupDataList.setValue(data);
                    isLoadingStudentList = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErr(Throwable throwable) {
                WorksWallLog.serverLog(TAG, "getStudentsWorks:" + throwable.getMessage());
            }
        });
    }

    @Override
    protected void handleCommitAnswerData(GameAnswerModel gameAnswerModel) {
        WorksWallLog.serverLog("handleCommitAnswerData","isGameOver:"+isGameOver+" gameAnswerModel:"+gameAnswerModel);
        // After the game is marked over, or when there is no model, nothing is uploaded or
        // reported.
        if (isGameOver || null == gameAnswerModel) {
            return;
        }
        GameAnswerModel.GameOver gameOver = gameAnswerModel.getGameOver();
        byte[] decodedBytes = null;
        if(gameAnswerModel.getResult()!=null && !gameAnswerModel.getResult().isEmpty()){
            // The game-over flag is taken only from a model that has a non-empty result.
            isGameOver = gameOver!=null;
            GameAnswerModel.QuestionResult questionResult = WorksWallAnswerResultFinder.find(gameAnswerModel.getResult());
            if (null != questionResult) {
                String base64String = questionResult.getAnswerRes().getData();
                // The answer data is split on commas and only the segment after the first comma is
                // decoded. With no comma at all, decodedBytes stays null. Flag 0 is
                // Base64.DEFAULT.
                String[] strings = base64String.split(",");
                if(strings.length>1){
                    decodedBytes = Base64.decode(strings[1], 0);
                }
            }
            WorksWallLog.serverLog("handleCommitAnswerData","decodedBytes:"+(decodedBytes!=null?decodedBytes.length:" null"));
        }
        // With no decoded image nothing is reported at all, so the image-less branch of
        // uploadAnswerImage is not reached from here.
        if(decodedBytes!=null) {
            uploadAnswerImage(decodedBytes, gameAnswerModel);
        }else{
            WorksWallLog.serverLog("handleCommitAnswerData","decodedBytes is null, do not commit");
        }
    }


    /**
     * Holds the VM only weakly, so a pending upload does not keep it alive. Its bytes and model
     * are dropped after either outcome.
     */
    private static class WorksWallImageJudgeCallBack implements WorksWallImageHelper.IWorkWallOnJudgeCallBack {

        byte[] byteArray;
        GameAnswerModel gameAnswerModel;
        WeakReference<WorksWallVM> reference;

        public WorksWallImageJudgeCallBack(byte[] byteArray, GameAnswerModel gameAnswerModel, WorksWallVM worksWallVM) {
            this.byteArray = byteArray;
            this.gameAnswerModel = gameAnswerModel;
            this.reference = new WeakReference<>(worksWallVM);
        }

        @Override
        public void onJudgeSuccess(WorksWallImageHelper.WorkWallJudgeResult result) {
            WorksWallVM worksWallVM = reference.get();
            if (worksWallVM != null) {
                // A judged image is reported with its URL and token. The report callback then
                // shows the image.
                worksWallVM.sendMyWorksMessage(byteArray, gameAnswerModel, result.imageUrl, result.imageToken);
            }else{
                WorksWallLog.serverLog("WorksWallImageJudgeCallBack","onJudgeSuccess worksWallVM == null");
            }
            clear();
        }

        @Override
        public void onJudgeFail() {
            WorksWallVM worksWallVM = reference.get();
            if (worksWallVM != null) {
                // A failed judgement skips the report and shows the image locally.
                worksWallVM.showMyWorksImage(byteArray, gameAnswerModel.getAnswerType());
            }else{
                WorksWallLog.serverLog("WorksWallImageJudgeCallBack","onJudgeFail worksWallVM == null");
            }
            clear();
        }

        private void clear() {
            this.gameAnswerModel= null;
            this.byteArray = null;
        }
    }

    /**
     * Replaced on every upload and set to null by release.
     */
    WorksWallImageJudgeCallBack worksWallImageJudgeCallBack;

    //需要判图
    private void uploadAnswerImage(final byte[] byteArray, final GameAnswerModel gameAnswerModel) {
        if (byteArray != null) {
            worksWallImageJudgeCallBack = new WorksWallImageJudgeCallBack(byteArray, gameAnswerModel, this);
            // Recreated here because release sets the helper to null.
            if (null == worksWallImageHelper) {
                worksWallImageHelper = new WorksWallImageHelper();
            }
            worksWallImageHelper.uploadImage(interactID, byteArray, worksWallImageJudgeCallBack);
        } else {
            //上报消息不带图片
            sendMyWorksMessage(null, gameAnswerModel, "", "");
        }

    }

    /**
     * The response code is only logged. Both a response and a connection error lead to
     * showMyWorksImage, so the work is shown whether or not the report succeeded. gameAnswerModel
     * must not be null here.
     */
    public void sendMyWorksMessage(final byte[] byteArray, final GameAnswerModel gameAnswerModel, final String imageUrl, final String imageToken) {
        WorksWallLogic.sendMyWorksMessage(interactID, gameAnswerModel, imageUrl, imageToken, interactStartTimestamp, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message e) {
                try {
                    int code = e.getBodyJson().getInt("code");
                    WorksWallLog.serverLog("sendMyWorksMessage","上报成功:"+code+" imageUrl:"+imageUrl+" imageToken:"+imageToken);
                    showMyWorksImage(byteArray, gameAnswerModel.getAnswerType());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                WorksWallLog.serverLog("sendMyWorksMessage","上报失败:"+error);
                showMyWorksImage(byteArray, gameAnswerModel.getAnswerType());
            }
        });
    }

    /**
     * 展示自己我的作品
     */
    public void showMyWorksImage(final byte[] byteArray, String answerType) {
        // Only answer types "2" and "3" carry a work to show.
        if (!TextUtils.equals("2", answerType) && !TextUtils.equals("3", answerType)) {
            WorksWallLog.serverLog("showMyWorksImage","answerType:"+answerType); //  1:简单互动、 2:图片、3:混合
            return; // 1：简单互动不需要展示我的作品
        }
        // The first image shown wins, and later answers do not replace it.
        if (getMyWorksImage().getValue() != null) {
            WorksWallLog.serverLog("showMyWorksImage","myWorksImage != null");
            return; //如果已经存在作品图片，则不更新
        }
        WorksWallLog.serverLog("showMyWorksImage","byteArray:"+byteArray);
        // This submit event is tracked only after the type and existing-image checks pass.
        TrackManager.clickTrackNew(TrackConstant.WORKS_WALL_CLICK_SUBMIT_WORK.name, null, null, false);
        if (byteArray != null) {
            try {
                // The mask is raised before the bitmap is posted. BitmapFactory returns null for
                // bytes it cannot decode, so myWorksImage can still end up null.
                showMaskLayer.setValue(true);
                myWorksImage.setValue(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length));
            } catch (Exception e) {
                WorksWallLog.serverLog("showMyWorksImage","Exception:"+e.getMessage());
            }
        } else {
            // Posting null keeps the image slot empty, so a later call with bytes can still fill
            // it.
            myWorksImage.setValue(null);
        }
    }

    public void setShowMaskLayer(boolean show) {
        showMaskLayer.setValue(show);
    }

    /**
     * Created eagerly. After release it is null until uploadAnswerImage makes a new one.
     */
    public WorksWallImageHelper worksWallImageHelper = new WorksWallImageHelper();

    /**
     * Drops the pending judge callback and releases the helper. A later upload still works because
     * uploadAnswerImage recreates the helper.
     */
    public void release() {
        worksWallImageJudgeCallBack = null;
        if (worksWallImageHelper != null) {
            worksWallImageHelper.release();
            worksWallImageHelper = null;
        }

    }
}
