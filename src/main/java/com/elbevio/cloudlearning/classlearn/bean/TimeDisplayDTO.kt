/*
 * Pairs a time display string with UiListDTO entries, both defaulting to null.
 */
package com.elbevio.cloudlearning.classlearn.bean

data class TimeDisplayDTO(var timeDisplay: String? = null, var uiList: List<UiListDTO>? = null)
