/*
 * Sends a shield request for a group member through StudentAreaLogic and reports the outcome to
 * observers of shieldLiveData as a ShiedStuBean. The bean's requestState is true on success and
 * false on error. The LiveData is set to null when the ViewModel is cleared, and both callbacks
 * return early in that case, so a reply that arrives after teardown is dropped.
 */
package com.garrora.xol.newclass.newclassroom.seat.itemcard.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.newclassroom.seat.itemcard.model.ShiedStuBean;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.online.model.logic.StudentAreaLogic;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public class SeatItemCardViewModel extends BaseViewModel {
    private final String TAG = "SeatItemCardViewModel";
    /**
     * Observers receive one ShiedStuBean per finished request; onCleared sets it to null.
     */
    public MutableLiveData<ShiedStuBean> shieldLiveData;

    public SeatItemCardViewModel(Application application) {
        super(application);
        shieldLiveData = new MutableLiveData<>();
    }

    /**
     * Logs the request before sending it; the int shieldId is converted to a String in the posted
     * bean.
     */
    public void shieldGroupMember(int shieldId, String shieldType) {
        SeatLog.info(TAG, "shieldGroupMember shieldId [ "+shieldId+" ] ,shieldType [ "+shieldType+" ] ");
        StudentAreaLogic.shieldGroupMember(shieldId,shieldType, new StudentAreaLogic.IShieldGroupMemberNetWorkCallBack() {
            // Inside onSuccess, shieldId and shieldType are the values handed back by the
            // callback, not the request arguments.
            @Override
            public void onSuccess(String shieldId, String shieldType) {
                if (shieldLiveData == null) {
                    return;
                }
                ShiedStuBean shiedStuBean = new ShiedStuBean();
                shiedStuBean.shieldId = shieldId + "";
                shiedStuBean.shiedType = shieldType;
                shiedStuBean.requestState = true;
                // LiveData.setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                shieldLiveData.setValue(shiedStuBean);
            }

            @Override
            public void onError() {
                if (shieldLiveData == null) {
                    return;
                }
                ShiedStuBean shiedStuBean = new ShiedStuBean();
                // onError receives no parameters, so the bean carries the request's own shieldId
                // and shieldType.
                shiedStuBean.shieldId = shieldId + "";
                shiedStuBean.shiedType = shieldType;
                shiedStuBean.requestState = false;
                shieldLiveData.setValue(shiedStuBean);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Set to null after super so the null checks in pending callbacks skip posting.
        shieldLiveData = null;
    }
}
