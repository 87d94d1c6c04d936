/*
 * Phone version of the content-layer ViewModel. Its only change from BaseLiveContentLayerVM is
 * returning a new PhoneGroupInteractWhiteConfig on each getInteractWhiteConfig call.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content;

import android.app.Application;

import com.garrora.online_new_phone.newclassroom.PhoneGroupInteractWhiteConfig;
import com.garrora.xol.newclass.interact.base.config.InteractWhiteConfig;
import com.garrora.xol.newclass.ldclassroom.layer.content.BaseLiveContentLayerVM;

public class PhoneLiveContentLayerViewModel extends BaseLiveContentLayerVM {

    public PhoneLiveContentLayerViewModel(Application application) {
        super(application);
    }

    @Override
    protected InteractWhiteConfig getInteractWhiteConfig() {
        return new PhoneGroupInteractWhiteConfig();
    }

}
