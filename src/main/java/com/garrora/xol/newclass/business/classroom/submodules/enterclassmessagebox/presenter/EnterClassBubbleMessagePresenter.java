/*
 * Turns bubble events into LiveData for the message-box view. Live events arrive as loosely typed
 * maps; they are filtered to the current live room, converted to EnterClassRoomInfoBean and
 * published one at a time. The initial list and its failure are forwarded through two more
 * LiveData objects. Each setter calls setValue, so it must run on the main thread.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.EnterClassRoomInfoBean;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view.IEnterClassBubbleMessageView;

import java.util.List;
import java.util.Map;

public class EnterClassBubbleMessagePresenter extends BasePresenter<IEnterClassBubbleMessageView> {


    /**
     * Carries only live "arrive" events. Departures are parsed but never published here.
     */
    MutableLiveData<EnterClassRoomInfoBean> enterClassRoomInfoBeanMutableLiveData = new MutableLiveData<>();

    MutableLiveData<List<EnterClassRoomInfoBean>> enterClassRoomInfoLiveReadyNow = new MutableLiveData<>();
    MutableLiveData<String> enterClassRoomInfoLiveReadyNowError = new MutableLiveData<>();


    public MutableLiveData<List<EnterClassRoomInfoBean>> getEnterClassRoomInfoLiveReadyNow() {
        return enterClassRoomInfoLiveReadyNow;
    }

    public MutableLiveData<EnterClassRoomInfoBean> getEnterClassRoomInfoBeanMutableLiveData() {
        return enterClassRoomInfoBeanMutableLiveData;
    }

    public MutableLiveData<String> getEnterClassRoomInfoLiveReadyNowError() {
        return enterClassRoomInfoLiveReadyNowError;
    }

    public void setEnterClassRoomInfoMap(Map enterClassRoomMap) {
        EnterClassRoomInfoBean enterClassRoomInfoBean = new EnterClassRoomInfoBean();
        try {
            // Numbers in the map arrive as Double, so the id is narrowed to an int string; for
            // example, 12345.0 becomes "12345". A missing or non-numeric liveId throws and is
            // handled by the catch below.
            String liveId = String.valueOf(Double.valueOf((double) enterClassRoomMap.get("liveId")).intValue());
            // Also drops every event while no live info is set.
            if (AppGlobal.getInstance().getmLiveInfo() == null || !AppGlobal.getInstance().getmLiveInfo().liveId.equals(liveId)) {
                //过滤非当前room的气泡消息
                return;
            }

            enterClassRoomInfoBean.liveId = liveId;
            enterClassRoomInfoBean.tutorId = (String) enterClassRoomMap.get("tutorId");
            // stuId is required. If it is absent or not a Double, the whole event is discarded
            // through the catch.
            enterClassRoomInfoBean.stuId = ((Double) enterClassRoomMap.get("stuId")).intValue();
            enterClassRoomInfoBean.name = dealStudentName((String) enterClassRoomMap.get("stuName"));
            enterClassRoomInfoBean.stuAvatar = (String) enterClassRoomMap.get("stuAvatar");
            enterClassRoomInfoBean.stuAction = (String) enterClassRoomMap.get("stuAction");
            if (enterClassRoomMap.get("titleLevel") != null) {
                enterClassRoomInfoBean.titleLevel = Double.valueOf((Double) enterClassRoomMap.get("titleLevel")).intValue();
            }
            if (enterClassRoomMap.get("titleSubLevel") != null) {
                enterClassRoomInfoBean.titleSubLevel = (String) enterClassRoomMap.get("titleSubLevel");
            }

            enterClassRoomInfoBean.titleName = (String) enterClassRoomMap.get("totalWinTitle");
            enterClassRoomInfoBean.totalWinPinYin = (String) enterClassRoomMap.get("totalWinPinYin");
            // A null stuAction throws here and lands in the catch, so the event is logged remotely
            // instead of being shown.
            if (enterClassRoomInfoBean.stuAction.equals("arrive")) {
                enterClassRoomInfoBean.historyMeg = false;//实时消息
                enterClassRoomInfoBeanMutableLiveData.setValue(enterClassRoomInfoBean);
            }
        } catch (Exception e) {
            LogUtil.e("EnterClassBubbleMessagePresenter", () -> "气泡解析报错===" + e.toString());
            //告警 气泡消息解析异常
            AliyunLogModel aliyunLogModel = new AliyunLogModel();
            aliyunLogModel.mainModule = "EnterBubble";
            aliyunLogModel.subModule = "EnterClassBubbleMessagePresenter";
            aliyunLogModel.content = enterClassRoomMap.toString();
            AliyunLogManager.log(aliyunLogModel);
        }
    }

    /**
     * Publishes the list as given, without the room filtering or name shortening that live events
     * get.
     */
    public void setEnterClassRoomInfoList(List<EnterClassRoomInfoBean> lisData) {
        enterClassRoomInfoLiveReadyNow.setValue(lisData);
    }

    /**
     * Observers react only to the change; the payload is always an empty string.
     */
    public void setEnterClassRoomReadyError() {
        enterClassRoomInfoLiveReadyNowError.setValue("");
    }


    /**
     * Counts ideographs matched by the regex as two bytes and all other chars as one. cutIndex
     * records the first char at which the running total reaches 10. Names over 12 bytes are cut
     * before that char and end in "...". For example, seven ideographs total 14 and the fifth
     * reaches 10, so cutIndex is 4 and the result is four ideographs plus "...". Six ideographs
     * total exactly 12 and are returned whole. Empty input returns an empty string.
     */
    public String dealStudentName(String stuName) {
        if (!TextUtils.isEmpty(stuName)) {
            char[] c = stuName.toCharArray();
            int byteVal = 0;
            int cutIndex = 0;
            for (int i = 0; i < c.length; i++) {
                if (String.valueOf(c[i]).matches("[\u4e00-\u9fa5]")) {
                    byteVal += 2;
                } else {
                    byteVal += 1;
                }
                // cutIndex == 0 stands for "not yet set". It can never be a real 0, because the
                // first char adds at most 2.
                if ((cutIndex == 0) && (byteVal >= 10)) {
                    //截取10字节的字符 size
                    cutIndex = i;
                }
            }

            if (byteVal > 12) {
                //超过12个字节则截取10个字节的长度
                return stuName.substring(0, cutIndex) + "...";
            }
            return stuName;
        }

        return "";
    }


}
