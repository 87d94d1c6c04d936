package com.garrora.xes.plugin.classgroup.business.personchat.bean;

import android.content.Intent;

/**
 * The event the picker posts (EventBus) when pictures are chosen to send: the picker's result Intent, which the
 * open chat screen reads and sends.
 */
public class SendPhotoModelOtto {

    private final Intent intent;

    public SendPhotoModelOtto(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
