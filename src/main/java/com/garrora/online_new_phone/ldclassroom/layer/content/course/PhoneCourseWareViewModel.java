/*
 * Phone course-ware view model that adds nothing to BaseCourseWareViewModel; its constructor only
 * forwards the Application.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.course;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;

public class PhoneCourseWareViewModel extends BaseCourseWareViewModel {
    public PhoneCourseWareViewModel(@NonNull Application application) {
        super(application);
    }
}
