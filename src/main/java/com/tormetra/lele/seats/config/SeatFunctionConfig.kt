/*
 * Answers each feature flag it overrides by asking the config given through setConfig, so one
 * wrapper type can carry class-type rules. isSupportLiveAccompany and isPad are not overridden
 * here, so they come from the interface defaults, not from the wrapped config.
 */
package com.tormetra.lele.seats.config

import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig

class SeatFunctionConfig : IDecoratorFunctionConfig {
    /**
     * Must be set through setConfig before any flag is read, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: ISeatFunctionConfig
    override fun setConfig(config: ISeatFunctionConfig) {
        this.config = config
    }

    override val isShowItemStatusIcon: Boolean
        get() = config.isShowItemStatusIcon
    override val isHideTeacherSeat: Boolean
        get() = config.isHideTeacherSeat
    override fun itemCanClick(): Boolean = config.itemCanClick()
    override val isShowGroupInfoView: Boolean
        get() = config.isShowGroupInfoView
    override val isShowCardView: Boolean
        get() = config.isShowCardView
    override val isSupportAudioMixing: Boolean
        get() = config.isSupportAudioMixing
    override val isSupportStage: Boolean
        get() = config.isSupportStage
    override val isTutorTeaching: Boolean
        get() = config.isTutorTeaching
}
