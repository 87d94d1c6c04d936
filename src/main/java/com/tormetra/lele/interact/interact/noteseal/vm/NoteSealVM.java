/*
 * Holds the state of the note seal interaction: the interaction's identifiers, mode and page
 * flags, and two LiveData lists fed by network calls. interactData copies the id, type and page id
 * from the model. loadMyNoteList and loadStuNoteList fetch the lists and publish them with
 * setValue. The student load also tracks its progress in loadingStudentStatus, and first merges
 * any answers buffered in cacheAnswerStudentList into the fetched notes. When a response or its
 * notes are null, nothing is published.
 */
package com.tormetra.lele.interact.interact.noteseal.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealDataHelper;
import com.tormetra.lele.interact.interact.noteseal.logic.NoteSealLogic;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealGroupData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealMyData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NoteSealVM extends BaseInteractFragmentVM {
    private static final String TAG = "NoteSealVM";
    public String interactID = "";
    public String interactType = "";
    public String pageId = "";
    public int currentNoteSealPage = -1;
    public boolean isSyncScreen = false;
    public boolean isShowPraise = false;
    /**
     * 0:没有加载过
     * 1:正在加载
     * 2:加载完成
     * -1:加载失败
     */
    public int loadingStudentStatus = 0;
    //接受同步答案时，如果学生本地列表没有请求到。先临时缓存数据
    public List<NoteSealData> cacheAnswerStudentList = new ArrayList<>();
    /**
     * setValue may only be called on the main thread, so the network callbacks that publish to
     * these lists must run there.
     */
    private final MutableLiveData<List<NoteSealData>> myNoteSealList = new MutableLiveData<>();
    private final MutableLiveData<List<NoteSealStuData>> stuNoteSealList = new MutableLiveData<>();

    public NoteSealVM(Application application) {
        super(application);

    }


    public MutableLiveData<List<NoteSealData>> getMyNoteSealList() {
        return myNoteSealList;
    }

    public MutableLiveData<List<NoteSealStuData>> getStuNoteSealList() {
        return stuNoteSealList;
    }

    public void interactData(InteractModel interactModel) {
        interactID = interactModel.getActId();
        interactType = interactModel.getInteractEventType().getType();
        pageId = InteractModelHelper.getPageID(interactModel);
    }

    public void loadMyNoteList() {

        NoteSealLog.serverLog(TAG, "loadMyNoteList");
        NoteSealLogic.getMyNoteList(new NoteSealLogic.NetWorkCallBack<NoteSealMyData>() {
            @Override
            public void onSuccess(NoteSealMyData noteSealData) {
                // A null response or null notes leaves the previous value in place, so observers
                // see no change.
                if (noteSealData == null || noteSealData.getNotes() == null) {
                    return;
                }
                myNoteSealList.setValue(noteSealData.getNotes());
            }

            @Override
            public void onError(String error) {
                LogUtil.d(TAG, "getMyNoteList ---onError---" + error);
            }
        });
    }

    /**
     * The argument, not the interactID field, is what gets sent with the request.
     */
    public void loadStuNoteList(String interactID) {
        // Status goes to 1 before the request starts, so callers can tell a load is in flight and
        // avoid starting another.
        loadingStudentStatus = 1;
        NoteSealLog.serverLog(TAG, "loadStuNoteList:" + interactID);
        NoteSealLogic.getStuNoteList(interactID, new NoteSealLogic.NetWorkCallBack<NoteSealGroupData>() {
            @Override
            public void onSuccess(NoteSealGroupData noteSealGroupData) {
                // Success sets 2 even when the response carries no notes, so 2 does not guarantee
                // that a list was published.
                loadingStudentStatus = 2;
                if (noteSealGroupData == null || noteSealGroupData.getNotes() == null) {
                    return;
                }
                // Answers that arrived before the student list existed are merged into the fetched
                // notes, then the buffer is cleared so they are applied only once.
                if (cacheAnswerStudentList.size() > 0) {
                    NoteSealDataHelper.mergeNoteSealDataList(noteSealGroupData.getNotes(), cacheAnswerStudentList);
                    cacheAnswerStudentList.clear();
                }
                stuNoteSealList.setValue(noteSealGroupData.getNotes());
            }

            @Override
            public void onError(String error) {
                // On failure the buffer is kept, so a later successful load can still merge it.
                loadingStudentStatus = -1;
                LogUtil.d(TAG, "getStuNoteList ---onError---" + error);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
