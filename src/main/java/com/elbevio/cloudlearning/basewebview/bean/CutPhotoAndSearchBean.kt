package com.elbevio.cloudlearning.basewebview.bean

import com.garrora.camera.bean.PreHandlerBean
import java.io.Serializable

/**
 * The page's request to cut questions out of a picture and search them: the task, class, subject and lesson it
 * belongs to, the picture's address and the question boxes already found in it.
 */
data class CutPhotoAndSearchBean(
    val taskId: String?,
    val classId: String?,
    val subjectId: String?,
    val curriculumId: String?,
    val imageUrl: String?,
    val position: List<PreHandlerBean.Position?>?,
) : Serializable
