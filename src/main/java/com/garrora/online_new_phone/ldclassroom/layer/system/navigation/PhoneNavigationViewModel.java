/*
 * Sets the navigation flags attentionModeLiveData and mixLargeClassLiveData from the live class
 * type. Each ClassTypeUtil callback sets both flags, and ClassTypeUtil chooses which callback
 * runs.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system.navigation;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewModel;

public class PhoneNavigationViewModel extends BaseNavigationViewModel {
    public PhoneNavigationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initClassType() {
        // Small and combined small classes clear both flags. A new large class sets only the mix
        // flag. An attend large class sets both flags, and a local class sets only attention mode.
        // The anonymous instance is not kept.
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                // LiveData.setValue must run on the main thread, so initClassType has to be called
                // there.
                attentionModeLiveData.setValue(false);
                mixLargeClassLiveData.setValue(false);
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                attentionModeLiveData.setValue(false);
                mixLargeClassLiveData.setValue(false);
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                attentionModeLiveData.setValue(false);
                mixLargeClassLiveData.setValue(true);
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                attentionModeLiveData.setValue(true);
                mixLargeClassLiveData.setValue(true);
            }

            @Override
            public void onLocalClass(LiveInfo liveInfo) {
                attentionModeLiveData.setValue(true);
                mixLargeClassLiveData.setValue(false);
            }
        };
    }
}
