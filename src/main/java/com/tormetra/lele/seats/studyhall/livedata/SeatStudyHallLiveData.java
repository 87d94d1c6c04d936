/*
 * Holds three observable values for the study hall: a takeover flag, the teacher's video container
 * and a teacher-online flag. The getters return the same mutable instances, so callers both post
 * and observe through them.
 */
package com.tormetra.lele.seats.studyhall.livedata;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

//自习室livedata
public class SeatStudyHallLiveData {
    private MutableLiveData<Boolean> teacherTakeOverLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewGroup> teacherStudyHallLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> teacherOnlineLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getTeacherTakeOverLiveData() {
        return teacherTakeOverLiveData;
    }

    public MutableLiveData<ViewGroup> getTeacherStudyHallLiveData() {
        return teacherStudyHallLiveData;
    }

    public MutableLiveData<Boolean> getTeacherOnlineLiveData() {
        return teacherOnlineLiveData;
    }
}
