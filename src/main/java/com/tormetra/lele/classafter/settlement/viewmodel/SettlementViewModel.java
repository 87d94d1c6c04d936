/*
 * Holds the after-class settlement state. initViewMode reads a SettlementBean from the launch
 * Bundle and seeds the star bean total and the received-item count. receiveStarBean sends a claim
 * for one item and, when the reply comes, updates that item's receive flag, the totals, toasts and
 * sound, then posts the item's position so the view can refresh that row. Call initViewMode first,
 * because the other methods read settlementBean and the LiveData values it sets.
 */
package com.tormetra.lele.classafter.settlement.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.logics.SettlementNetWorkLogic;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;
import com.tormetra.lele.classafter.settlement.utils.SettlementConstant;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.utility.Toasty;

import java.util.Objects;

import org.json.JSONObject;

public class SettlementViewModel extends BaseViewModel {

    /**
     * Number of items in the data list; it stays 0 when the bundle carries no bean or no list.
     */
    private int settlementListCount;
    public boolean isShowAnimation = true;
    public MutableLiveData<Integer> updateReceiveStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateClickStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> receivedNum = new MutableLiveData<>();
    public MutableLiveData<Integer> starBeanNum = new MutableLiveData<>();
    private SettlementBean settlementBean;

    public SettlementViewModel(Application application) {
        super(application);
    }

    public void initViewMode(Bundle bundle) {
        // The bean must be stored under the key "settlementData"; if it is missing,
        // getSerializable gives null and no state is seeded.
        settlementBean = (SettlementBean) bundle.getSerializable("settlementData");
        if (settlementBean != null) {
            starBeanNum.setValue(settlementBean.getTotalPointNum());
            if (settlementBean.getDataList() != null) {
                // For example, with three items of which two are RECEIVED, the count is 3 and
                // receivedNum becomes 2.
                settlementListCount = settlementBean.getDataList().size();
                int mReceived = 0;
                for (SettlementBean.DataListItem dataListItem : settlementBean.getDataList()) {
                    if (SettlementConstant.RECEIVED.equals(dataListItem.getIsReceive())) {
                        mReceived++;
                    }
                }
                receivedNum.setValue(mReceived);
            }
        }
    }

    public SettlementBean getSettlementBean() {
        return settlementBean;
    }

    public int getSettlementListCount() {
        return settlementListCount;
    }

    public void changeClick(Boolean clickState) {
        updateClickStatus.setValue(clickState);
    }

    public void receiveStarBean(int position, SettlementBean.DataListItem dataListItem, String toastMsg) {
        // The flag sent with the request is the inverse of whether the current course is a live or
        // study-hall lesson.
        boolean isFromLive = AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson();
        SettlementLog.serverLog("SettlementViewModel","receiveStarBean->"+dataListItem);
        // Pushes true to updateClickStatus before the request goes out; nothing in this class sets
        // it back.
        changeClick(true);
        SettlementNetWorkLogic.acceptFinishSettlement(!isFromLive, dataListItem.getEid(), new SettlementNetWorkLogic.AcceptSettlementCallBack() {
            @Override
            public void onSuccess(String result) {
                SettlementLog.serverLog("SettlementViewModel", "acceptFinishSettlement " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A non-null topLimitDesc means the per-class cap was reached. The code shows
                    // a toast, refreshes the row, and returns without changing the totals or the
                    // item status. If JSON parsing fails, it is logged and the normal path below
                    // runs.
                    Object resultObj = jsonObject.opt("topLimitDesc");
                    if (resultObj != null && resultObj != JSONObject.NULL) {
                        //超过了上限
                        Toasty.showToast(OnlineApplication.APPLICATION, "您获得星豆数已达本堂课上限～");
                        updateReceiveStatus.setValue(position);
                        return;
                    }
                } catch (Exception e) {
                    SettlementLog.serverLog("SettlementViewModel", "acceptFinishSettlement onSuccess Exception:" + e.getMessage());
                    e.printStackTrace();
                }

                // The totals grow only if the item was not already RECEIVED, so a repeat claim is
                // not counted twice; for example, starBeanNum 10 with pointNum 5 becomes 15, and
                // receivedNum 2 becomes 3.
                if(!SettlementConstant.RECEIVED.equals(dataListItem.getIsReceive())) {
                    starBeanNum.setValue(starBeanNum.getValue() + dataListItem.getPointNum());
                    receivedNum.setValue(receivedNum.getValue() + 1);
                } else {
                    SettlementLog.serverLog("SettlementViewModel", "dataListItem :" + dataListItem);
                }

                if (dataListItem.getType() == 9 && Objects.equals(dataListItem.getIsReceive(), SettlementConstant.CANT_RECEIVED)) {
                    Toasty.showToast(OnlineApplication.APPLICATION, "提交成功");
                }

                if (dataListItem.getType() == 8 && Objects.equals(dataListItem.getIsReceive(), SettlementConstant.CANT_RECEIVED)) {
                    Toasty.showToast(OnlineApplication.APPLICATION, toastMsg);
                }

                dataListItem.setIsReceive(SettlementConstant.RECEIVED);
                updateReceiveStatus.setValue(position);
                MediaPlayerHelper.get().play(getApplication(), R.raw.lele_point);

            }

            @Override
            public void onError(String error) {
                SettlementLog.serverLog("SettlementViewModel", "acceptFinishSettlement onError:" + error);
                // On error, the item goes back to WAIT_RECEIVE and its row is refreshed, unless it
                // is already RECEIVED and is of a type other than 8 or 9, in which case it is left
                // unchanged without a toast.
                if (!TextUtils.equals(SettlementConstant.RECEIVED, dataListItem.getIsReceive())
                   || dataListItem.getType() == 8
                   || dataListItem.getType() == 9) {
                    Toasty.showToast(OnlineApplication.APPLICATION, "领取失败，请稍后重试");
                    dataListItem.setIsReceive(SettlementConstant.WAIT_RECEIVE);
                    updateReceiveStatus.setValue(position);
                }
            }
        });
    }

    /**
     * Returns true as soon as any item is not RECEIVED, including an item whose status is null;
     * returns false for a null bean or a null or empty list.
     */
    public boolean checkAcceptSize() {
        //是否还有未领取的项
        if (settlementBean != null && settlementBean.getDataList() != null && settlementBean.getDataList().size() > 0) {
            for (int i = 0; i < settlementBean.getDataList().size(); i++) {
                if (!TextUtils.equals(SettlementConstant.RECEIVED, settlementBean.getDataList().get(i).getIsReceive())) {
                    return true;
                }
            }
        }
        return false;
    }

}
