package com.garrora.xol.base.nim.kit.corekit.im.audioplayer;

import com.garrora.xol.base.business.global.AppGlobal;

/**
 * The chat kit's voice player: the class group plugin's BaseAudioControl, its players made with the application
 * (AppGlobal.application).
 */
public abstract class BaseAudioControl<T> extends com.garrora.xes.plugin.classgroup.imbuild.im.audio.BaseAudioControl<T> {

    protected BaseAudioControl(boolean isNeedPlaySuffix) {
        super(AppGlobal.application, isNeedPlaySuffix);
    }
}
