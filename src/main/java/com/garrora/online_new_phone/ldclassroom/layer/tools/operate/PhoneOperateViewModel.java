/*
 * Adds no behaviour to BaseOperateViewModel; PhoneOperateViewController fetches it by this class
 * from the activity's ViewModelProviders.
 */
package com.garrora.online_new_phone.ldclassroom.layer.tools.operate;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewModel;

public class PhoneOperateViewModel extends BaseOperateViewModel {
    public PhoneOperateViewModel(@NonNull Application application) {
        super(application);
    }
}
