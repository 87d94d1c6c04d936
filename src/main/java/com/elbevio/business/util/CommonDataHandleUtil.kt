package com.elbevio.business.util

/**
 * Texts built the same way on every course screen.
 */
object CommonDataHandleUtil {

    /**
     * A teacher line: "type：names" ("names" alone without a type); empty when there is no name,
     * so the caller can hide the line.
     */
    fun displayTeacherText(teacherTypeName: String?, teacherName: String?): String {
        val name = teacherName?.trim().orEmpty()
        if (name.isEmpty()) {
            return ""
        }
        val type = teacherTypeName?.trim().orEmpty()
        return if (type.isEmpty()) name else "$type：$name"
    }
}
