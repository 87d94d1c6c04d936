/*
 * View model for PadCourseWareViewController, obtained per activity; it adds nothing beyond
 * BaseViewModel.
 */
package com.tormetra.lele.courseware.components.layer.content.course;

import android.app.Application;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

public class PadCourseWareViewModel extends BaseViewModel {

    public PadCourseWareViewModel(Application application) {
        super(application);
    }

}
