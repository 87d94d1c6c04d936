/*
 * Holds a list of seat ids in one LiveData stream. setStuIds fills the stream on the main thread,
 * and observers read it through getSeatIdsLiveData.
 */
package com.tormetra.lele.interact.base.servicevm;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.utils.InteractLog;

import java.util.List;

public class PKInteractServiceVM extends BaseViewModel {

    private MutableLiveData<List<String>> seatIdsLiveData = new MutableLiveData<>();

    public PKInteractServiceVM(Application application) {
        super(application);
    }

    public MutableLiveData<List<String>> getSeatIdsLiveData() {
        return seatIdsLiveData;
    }

    public void setStuIds(List<String> seatIds) {
        seatIdsLiveData.setValue(seatIds);
    }


    /**
     * Detaches the owner's observers first, then sets null so that an observer attached later
     * starts from null rather than the previous list.
     */
    public synchronized void release(LifecycleOwner owner) {
        InteractLog.log("SeatInteractServiceVM", "release");
        seatIdsLiveData.removeObservers(owner);
        seatIdsLiveData.setValue(null);
    }
}
