/*
 * Holds practice-ranking state for a fragment: LiveData for ranking data, a LiveData flag for an
 * empty reply, and the model last passed to getAnswerList. getAnswerList sends the activity type
 * to the recorded-practice answer-list API. A reply only updates the empty flag, and a failure is
 * only logged.
 */
package com.tormetra.lele.interact.interact.practiceRanking.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.interact.interact.practiceRanking.model.PracticeListModel;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.log.OnlineLog;

public class PracticeVM extends BaseInteractFragmentVM {
    /**
     * Observed ranking data, written only through setAttendancePraiseInfo, which uses setValue and
     * so must be called on the main thread.
     */
    private MutableLiveData<PracticeListModel> attendancePraiseInfo = new MutableLiveData<>(); //练习梯段 排名数据
    private MutableLiveData<Boolean> responseEmpty = new MutableLiveData<>(); //空实体
    public PracticeListModel recordRankInfoModel; //录播榜值
    public PracticeVM(@NonNull Application application) {super(application);}
    public MutableLiveData<PracticeListModel> getAttendancePraiseInfo() {return attendancePraiseInfo;}
    public void setAttendancePraiseInfo(PracticeListModel attendancePraiseInfo) {
        this.attendancePraiseInfo.setValue(attendancePraiseInfo);
    }
    public MutableLiveData<Boolean> getEmp() { return responseEmpty;}
    public void getAnswerList(String actType, PracticeListModel info){
        // recordRankInfoModel is replaced before the request goes out, so it holds the caller's
        // model even when the request fails.
        recordRankInfoModel = info;
        JsonObject params = new JsonObject();
        params.addProperty("actType", actType);

        OnlineLog.logI ("录播", "练习榜单", " api 参数 " + params  );
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getRecordPracticeAnswerList(params), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(@Nullable String s) {
                OnlineLog.logD ("录播", "练习榜单", " api  onResponse" + s  );
                // TextUtils.isEmpty is true for both null and an empty string, so observers of
                // getEmp see true in either case.
                responseEmpty.setValue(TextUtils.isEmpty(s));
            }

            @Override
            public void onErr(@Nullable Throwable e) {
                OnlineLog.logI ("录播", "练习榜单", " api onErr "  + (e == null ? "null" : e.getMessage()) );
            }
        });
    }
}
