/*
 * Holds two nullable text fields, colourTxt and highlightTxt, both null by default.
 */
package com.elbevio.cloudlearning.classlearn.bean

data class UiListDTO(var colourTxt: String? = null, var highlightTxt: String? = null)
