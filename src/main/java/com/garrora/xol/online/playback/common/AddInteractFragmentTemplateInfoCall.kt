/*
 * Callback for the template lookup started by AddInteractFragmentRunnable: on success it builds a
 * START InteractModel from the runnable's activity info, interact type and activity-processed
 * data, then hands it to the fragment's view model.
 */
package com.garrora.xol.online.playback.common

import com.garrora.xol.base.business.global.InteractionTemplateMapInfo
import com.garrora.xol.newclass.interact.base.manager.IInteractMessageListener
import com.garrora.xol.newclass.interact.base.model.InteractEventState
import com.garrora.xol.newclass.interact.base.model.InteractLogic
import com.garrora.xol.newclass.interact.base.model.InteractModel

internal class AddInteractFragmentTemplateInfoCall constructor(private val outer: AddInteractFragmentRunnable) :
    InteractLogic.TemplateInfoCall {
    override fun onSuccess(templateMapInfo: InteractionTemplateMapInfo) {
        try {
            val model = InteractModel()
            model.setInteractEventState(InteractEventState.START)
            model.setInteractEventType(outer.interactType)
            model.setActId(outer.model.actInfo.actId)
            model.setActTempId(outer.model.actInfo.actTempId)
            model.setQuestionIds(outer.model.actInfo.queIds)
            model.setAnswerTime(outer.model.actInfo.actTime.toLong())
            model.setData(outer.activity.processInteractModel(outer.model))
            model.setTemplateMapInfo(templateMapInfo)
            model.setMessageSourceType(2)
            model.setVersion(outer.model.actInfo.version)
            (outer.fragment.baseVM as IInteractMessageListener).onInteractEvent(model)
        } catch (e: Throwable) {
            // Any throwable, including a failed cast of baseVM to IInteractMessageListener, is
            // caught and printed so it never leaves the callback.
            e.printStackTrace()
        }
    }

    /**
     * A failed template lookup delivers no event to the fragment.
     */
    override fun onErr() {
    }
}
