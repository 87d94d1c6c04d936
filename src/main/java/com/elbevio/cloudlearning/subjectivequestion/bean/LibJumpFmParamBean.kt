/*
 * Serializable holder of three nullable string ids, any of which may be absent.
 */
package com.elbevio.cloudlearning.subjectivequestion.bean

data class LibJumpFmParamBean(
    val listenListId:String?,
    val targetAudioId:String?,
    val jumpFromLibrary:String?
) :java.io.Serializable
