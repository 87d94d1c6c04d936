package com.garrora.xes.app.common.utils

/** What the user's profile lacks: nothing, the city, the grade, or both. */
enum class CompleType {
    NONE, COMPLE_FOR_CITY, COMPLE_FOR_GRADE, ALL
}
