package com.garrora.xes.aipractice.net

import com.garrora.saas.corebusiness.network.NetManager

/**
 * The AI practice tab's NetManager typed to AiPracticeAPI; one shared instance.
 */
object AiPracticeNetManager : NetManager<AiPracticeAPI>()
