/*
 * Activity-scoped live data channels that carry courseware events out to other parts of the
 * classroom.
 */
package com.tormetra.lele.courseware.service;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean;

import java.util.List;

public class ToOuterCommunicateViewModel extends ViewModel {
    public MutableLiveData<Object> coursewareClickLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> toastSeatService = new MutableLiveData<>();
    public MutableLiveData<List<OperationCourseWareStudentBean>> toSeatOpCourseware = new MutableLiveData<>();
    /**
     * Carries no value; observers react to each set, for instance the introductory service calling
     * the finish service.
     */
    public MutableLiveData<Void> introductoryClassFinished = new MutableLiveData<>();
    /**
     * 强制导航条显示或隐藏
     * <p>
     * true: 显示
     * false：隐藏
     */
    public MutableLiveData<Boolean> forceNavBarVisibility = new MutableLiveData<>();
    public MutableLiveData<Boolean> forceSetDemotionModel = new MutableLiveData<>();
}
