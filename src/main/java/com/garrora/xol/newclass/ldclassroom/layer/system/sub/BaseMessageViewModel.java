/*
 * Holds the LiveData shared by the message controller and its producers: class-bell triggers, seat
 * toast models and the nine-cell grid state. The controller only observes or reads these, so other
 * code is expected to set them.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;

public abstract class BaseMessageViewModel extends BaseViewModel {


    private final MutableLiveData<ClassBellType> classBellType = new MutableLiveData<>();
    private MutableLiveData<SeatToastModel> toastModelMutableLiveData = new MutableLiveData<>();
    /**
     * The toast observer reads this; a value that was never set counts as closed.
     */
    private MutableLiveData<Boolean> cellGridIsOpen = new MutableLiveData<>();


    public BaseMessageViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ClassBellType> getClassBellType() {
        return classBellType;
    }

    public MutableLiveData<SeatToastModel> getToastModelMutableLiveData() {
        return toastModelMutableLiveData;
    }

    public MutableLiveData<Boolean> getCellGridIsOpen() {
        return cellGridIsOpen;
    }
}
