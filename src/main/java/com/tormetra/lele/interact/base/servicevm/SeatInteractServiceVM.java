/*
 * Keeps two Boolean LiveData flags, one for showing seat names and one for the teacher's mic
 * status. Each flag is set through its own setter, which calls setValue and so needs the main
 * thread.
 */
package com.tormetra.lele.interact.base.servicevm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

public class SeatInteractServiceVM extends BaseViewModel {

    private MutableLiveData<Boolean> showSeatName = new MutableLiveData<>();

    private MutableLiveData<Boolean> teacherMicStatus = new MutableLiveData<>();

    public SeatInteractServiceVM(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getTeacherMicStatus() {
        return teacherMicStatus;
    }

    public void setTeacherMicStatus(boolean micStatus) {
        teacherMicStatus.setValue(micStatus);
    }

    public MutableLiveData<Boolean> getShowSeatName() {
        return showSeatName;
    }

    public void setShowSeatName(Boolean show) {
        showSeatName.setValue(show);
    }

    /**
     * Clears only showSeatName to null. teacherMicStatus keeps its last value, so a new observer
     * still receives it.
     */
    public void release() {
        showSeatName.setValue(null);
    }
}
