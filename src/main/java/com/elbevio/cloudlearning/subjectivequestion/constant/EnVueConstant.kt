package com.elbevio.cloudlearning.subjectivequestion.constant

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import java.io.File

/**
 * Where the English H5 pages keep their files in the app's sandbox (its files folder), one folder each; every path
 * ends with a separator, as the pages join a file name to it. Folders chosen: the tree names none.
 */
object EnVueConstant {
    private fun folder(name: String): String =
        BcmptInitor.context.filesDir.absolutePath + File.separator + name + File.separator

    /** the workbook's answers (JSON and images) written for the page */
    val xes_en_exercise_native_answer: String get() = folder("en_exercise_answer")

    /** the listening-speaking page's JSON written for the page */
    val xes_en_listen_oral_txt: String get() = folder("en_listen_oral")

    /** the listening-speaking page's recordings */
    val xes_en_que_type: String get() = folder("en_que_type")

    /** the spoken island's recordings */
    val xes_en_island: String get() = folder("en_island")

    /** the picture-book library's recordings */
    val xes_en_library: String get() = folder("en_library")
}
