/*
 * Holds registration ids and overrides equals and hashCode so that content, not array identity,
 * decides equality.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class RegistMap(
    var regisIds: Array<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RegistMap

        // contentEquals compares the ids element by element in order, so ["a","b"] and ["b","a"]
        // are not equal.
        if (!regisIds.contentEquals(other.regisIds)) return false

        return true
    }

    override fun hashCode(): Int {
        return regisIds.contentHashCode()
    }
}
