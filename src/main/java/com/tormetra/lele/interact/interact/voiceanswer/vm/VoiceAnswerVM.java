/*
 * Turns rank JSON bodies into DanmuItem lists and publishes them through three LiveData holders: a
 * wall of entries with a flag, a selected entry, and an interrupted entry. Both dealRankDate
 * overloads parse the "stuList" array the same way and differ only in what they publish. Observers
 * get the holders through the getters, and setValue must be called on the main thread.
 */
package com.tormetra.lele.interact.interact.voiceanswer.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.danmu.DanmuItem;
import com.tormetra.lele.interact.base.voice.BaseVoiceAnswerVM;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.interact.interact.voiceanswer.model.VoiceWallData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceAnswerVM extends BaseVoiceAnswerVM {

    //排行数据
    private MutableLiveData<VoiceWallData> wallDataLiveData = new MutableLiveData<>();
    //课间-选中xxx
    private MutableLiveData<DanmuItem> selectLiveData = new MutableLiveData<>();
    //播放中-打断
    private MutableLiveData<DanmuItem> interruptLiveData = new MutableLiveData<>();


    public VoiceAnswerVM(Application application) {
        super(application);
    }

    public MutableLiveData<VoiceWallData> getWallDataLiveData() {
        return wallDataLiveData;
    }

    public MutableLiveData<DanmuItem> getSelectLiveData() {
        return selectLiveData;
    }

    public MutableLiveData<DanmuItem> getInterruptLiveData() {
        return interruptLiveData;
    }

    /**
     * 处理排行数据
     */
    public void dealRankDate(boolean isStar, JSONObject rankBodyMap) {
        // A null body still publishes an empty list, so observers see the flag and any earlier
        // entries are cleared.
        if (rankBodyMap == null) {
            VoiceWallData wallData = new VoiceWallData(isStar, new ArrayList<>());
            wallDataLiveData.setValue(wallData);
            return;
        }
        List<DanmuItem> stuList = new ArrayList<>();
        // 解析 stuList
        JSONArray list = rankBodyMap.optJSONArray("stuList");
        if (list != null && list.length() > 0) {
            // Each element is parsed on its own: if the element at index 1 of 3 is not an object,
            // getJSONObject throws, the error is logged, and the other two entries still go into
            // the list.
            for (int index = 0; index < list.length(); index++) {
                try {
                    JSONObject jsonObject = list.getJSONObject(index);
                    DanmuItem item = parseJsonWithGson(jsonObject);
                    stuList.add(item);
                } catch (JSONException e) {
                    VoiceAnswerAssesLog.serverLog("dealRankDate", "JSONException");
                }
            }
        }
        VoiceWallData wallData = new VoiceWallData(isStar, stuList);
        wallDataLiveData.setValue(wallData);
    }

    /**
     * 课间-选中xxx
     * 播放中-打断 处理数据
     */
    public void dealRankDate(String controlType, JSONObject rankBodyMap) {
        // Unlike the other overload, a null body publishes nothing, so the selected and
        // interrupted holders keep their last values.
        if (rankBodyMap == null) {
            return;
        }
        List<DanmuItem> stuList = new ArrayList<>();
        // 解析 stuList
        JSONArray list = rankBodyMap.optJSONArray("stuList");
        if (list != null && list.length() > 0) {
            for (int index = 0; index < list.length(); index++) {
                try {
                    JSONObject jsonObject = list.getJSONObject(index);
                    DanmuItem item = parseJsonWithGson(jsonObject);
                    stuList.add(item);
                } catch (JSONException e) {
                    VoiceAnswerAssesLog.serverLog("dealRankDate", "JSONException");
                }
            }
        }
        // Only the first parsed entry is published, and an empty list publishes null. Any other
        // controlType parses the list but publishes nothing.
        if ("interruptPlayVoice".equals(controlType)) {
            interruptLiveData.setValue(stuList.isEmpty() ? null : stuList.get(0));
        } else if ("playVoice".equals(controlType)) {
            selectLiveData.setValue(stuList.isEmpty() ? null : stuList.get(0));
        }
    }


}
