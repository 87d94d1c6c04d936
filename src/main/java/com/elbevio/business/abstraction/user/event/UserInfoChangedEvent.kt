/*
 * Carries the names of changed user properties, with a grade key.
 */
package com.elbevio.business.abstraction.user.event

class UserInfoChangedEvent(val changedPropertyList: List<String>) {
    companion object {
        const val USER_PROPERTY_GRADE = "user_grade"
    }
}
