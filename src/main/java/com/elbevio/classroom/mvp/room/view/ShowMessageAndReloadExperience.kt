/*
 * Shows a message as a toast in the fragment's activity, then reloads the experience class list
 * from page 0.
 */
package com.elbevio.classroom.mvp.room.view

import com.garrora.xes.app.common.utils.toast.ToastUtil

internal class ShowMessageAndReloadExperience(val fragment: ClassRoomCourseListFragment) :
    (String) -> Unit {
    override fun invoke(msg: String) {
        ToastUtil.show(fragment.activity, msg)
        // When presenter is null, the reload is skipped but the toast above has still been shown.
        fragment.presenter?.getExperienceClassList(0)
    }
}
