package com.elbevio.jazhanghui.activity.mvp.courcepackage.utils

/**
 * Receives the matched main teachers, tutors and tags, each null when its category was absent from
 * the request.
 */
interface OnOtherSelectCallback<X, E, S> {
	fun onOtherSelect(addMajorTeacherList: List<X>?,
					  addTutorTeacherList: List<E>?, selectTypeList: List<S>?)
}
