/*
 * Holds the LiveData shared by the seat view controller and the rest of the classroom. These are
 * the config that triggers the seat build, the seat component that build yields, and values
 * mirrored into and out of that component. startLoad turns an InitResult into a SeatConfig and
 * publishes it once per instance, guarded by isLoaded.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.newclassroom.player.LiveCutPlayer;
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.seats.model.GroupInfo;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface;
import com.tormetra.lele.lib_base.model.InitResult;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public abstract class BaseSeatViewModel extends BaseViewModel {
    private static final String TAG = "BaseSeatViewModel";
    /**
     * Filled by the view controller after loadSeatsViews returns, so it stays empty until the
     * config has been observed.
     */
    private MutableLiveData<SeatVMInterface> seatVMInterfaceMutableLiveData = new MutableLiveData<SeatVMInterface>();
    private MutableLiveData<SeatConfig> seatConfigMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> takeOverClassroomLiveData = new MutableLiveData<>();

    /**
     * Written by the view controller whenever the seat component reports a new current player.
     */
    private MutableLiveData<LiveCutPlayer> currentVideoPlayID = new MutableLiveData<>();
    /**
     * Set only after a config has been published. A null initResult leaves it false, so a later
     * call can still load.
     */
    private boolean isLoaded;

    private final MutableLiveData<GroupInfo> groupLiveData = new MutableLiveData<>();
    public MutableLiveData<GroupInfo> groupLiveData() {
        return groupLiveData;
    }

    private final MutableLiveData<String> myNameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> getMyNameLiveData() {
        return myNameLiveData;
    }

    /**
     * Values set here are pushed into the seat component by the view controller's observer.
     */
    private final MutableLiveData<Boolean> surperClassBeginLiveData = new MutableLiveData<>();

    public BaseSeatViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SeatConfig> getSeatConfigMutableLiveData() {
        return seatConfigMutableLiveData;
    }

    public MutableLiveData<SeatVMInterface> getSeatVMInterfaceMutableLiveData() {
        return seatVMInterfaceMutableLiveData;
    }

    public MutableLiveData<Boolean> getSurperClassBeginLiveData() {
        return surperClassBeginLiveData;
    }

    public MutableLiveData<Boolean> getTakeOverClassroomLiveData() {
        return takeOverClassroomLiveData;
    }

    public MutableLiveData<LiveCutPlayer> getCurrentVideoPlayID() {
        return currentVideoPlayID;
    }

    /**
     * setValue is used, so this must be called on the main thread.
     */
    public void startLoad(InitResult initResult, boolean h5Teaching) {
        if (isLoaded) {
            SeatLog.infoMain(TAG, "LiveData已经加载过了 ，重复加载");
            return;
        }
        if(initResult == null) {
            return;
        }
        // The config carries the h5Teaching flag and the status reported by the InitResult.
        SeatConfig seatConfig = new SeatConfig(h5Teaching);
        seatConfig.setInitStatus(initResult.getStatus());
        seatConfigMutableLiveData.setValue(seatConfig);
        isLoaded = true;
    }
}
