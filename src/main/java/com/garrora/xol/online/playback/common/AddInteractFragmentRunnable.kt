/*
 * Runnable that, when run, looks up the interaction template by the playback model's template id
 * and passes the result to AddInteractFragmentTemplateInfoCall, which turns it into an interact
 * event for the fragment.
 */
package com.garrora.xol.online.playback.common

import com.garrora.xol.newclass.interact.base.model.InteractLogic
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel

internal class AddInteractFragmentRunnable constructor(
    val activity: BaseBusinessPlayBackActivity,
    val model: PlayBackInteractionTimesModel,
    val interactType: InteractEventType,
    val fragment: BaseTransactionFragment<*, *>
) : Runnable {
    override fun run() {
        // The callback receives this runnable so it can read the activity, model, interact type
        // and fragment from its public properties.
        InteractLogic.getTemplateInfo(
            model.actInfo.actTempId,
            AddInteractFragmentTemplateInfoCall(this)
        )
    }
}
