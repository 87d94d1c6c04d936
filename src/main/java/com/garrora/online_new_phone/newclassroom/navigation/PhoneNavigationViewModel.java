/*
 * Phone variant of the navigation view model: it keeps the parent's construction and only
 * overrides initClassType, mapping each class-type callback of ClassTypeUtil to two shared flags,
 * attention mode and mixed large class.
 */
package com.garrora.online_new_phone.newclassroom.navigation;

import android.app.Application;

import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.newclass.newclassroom.navigation.vm.NavigationViewModel;

public class PhoneNavigationViewModel extends NavigationViewModel {

    public PhoneNavigationViewModel(Application application) {
        super(application);
    }

    @Override
    public void initClassType() {
        // All five callbacks set attention mode true, so only the mixed-large-class flag depends
        // on the class type.
        new ClassTypeUtil(){
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                attentionModeLiveData.setValue(true);
                mixLargeClassLiveData.setValue(false);
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                attentionModeLiveData.setValue(true);
                mixLargeClassLiveData.setValue(false);
            }

            // Both new large-class variants set the mixed flag true. The small, combined small and
            // local cases set it false.
            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                attentionModeLiveData.setValue(true);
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
