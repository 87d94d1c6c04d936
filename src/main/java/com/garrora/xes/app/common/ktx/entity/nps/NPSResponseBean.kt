package com.garrora.xes.app.common.ktx.entity.nps

/**
 * A survey the NPS service offers: the page to open (its templateId parameter picks the half- or full-screen sheet).
 */
data class NPSResponseBean(
    var npsUrl: String? = null
)
