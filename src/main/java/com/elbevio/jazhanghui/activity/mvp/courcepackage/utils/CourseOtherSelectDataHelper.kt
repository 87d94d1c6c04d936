/*
 * Restores a saved course filter onto selectable lists by matching the tag, main-teacher and tutor
 * ids in a CourseConditionRequestBean against the items' ids. Matched items are flagged selected
 * in place, so the caller's view lists show the selection afterwards. The three matched lists go
 * to one OnOtherSelectCallback call. A category whose id list in the request is null is skipped
 * and passed as null. Two further functions turn selected TeacherBean lists back into teacherNo
 * lists.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.utils

import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean

object CourseOtherSelectDataHelper {

	/**
	 * With a null callback the selection flags are still set, but nothing is reported.
	 */
	fun <X : SelectMultiItemBean, E : SelectMultiItemBean, S : SelectMultiItemBean> setOtherData(
			recommendTeacher: ArrayList<X>?, teacherViewList: ArrayList<X>?,
			tutorTeacherViewList: ArrayList<E>?, typeViewList: ArrayList<S>?,
			conditionRequestBean: CourseConditionRequestBean?, otherSelectCallbackData: OnOtherSelectCallback<X, E, S>?) {

		val selectTypeList = if (conditionRequestBean?.tags != null) {
			getDefaultTypeList(typeViewList, conditionRequestBean.tags)
		} else null
		val addMajorTeacherList = if (conditionRequestBean?.teachers != null) {
			getDefaultTeacherList(recommendTeacher, teacherViewList,
					conditionRequestBean.teachers)
		} else null

		val addTutorTeacherList = if (conditionRequestBean?.tutor_teachers != null) {
			getDefaultTutorTeacherList(tutorTeacherViewList, conditionRequestBean?.tutor_teachers)
		} else null

		otherSelectCallbackData?.onOtherSelect(addMajorTeacherList, addTutorTeacherList, selectTypeList)
	}

	private fun <S : SelectMultiItemBean> getDefaultTypeList(typeViewList: ArrayList<S>?,
			defaultTypeList: List<String>?): ArrayList<S> {
		if (defaultTypeList != null && defaultTypeList.isNotEmpty()) {
			if (typeViewList != null && typeViewList.isNotEmpty()) {

				val temporaryData: ArrayList<S> = ArrayList()
				defaultTypeList.forEach {
					// Every position with this id is selected, so duplicate ids in the view list
					// all reach the result. A tag repeated in the request adds its items again.
					val idsPos: List<Int>? = getIdsPos(typeViewList, it)
					idsPos?.forEach { typeNo ->
						if (typeNo >= 0 && typeNo < typeViewList.size) {
							val s: S = typeViewList[typeNo]
							s.isSelect = true
							temporaryData.add(s)
						}
					}
				}
				return temporaryData

			} else return ArrayList()
		} else return ArrayList()
	}

	/**
	 * For each id, matches in the recommend list come first and have itemType set to 8. Matches in
	 * the full teacher list follow. Either list may be null or empty as long as the other has
	 * items.
	 */
	private fun <X : SelectMultiItemBean> getDefaultTeacherList(recommendTeacher: ArrayList<X>?,
			teacherList: ArrayList<X>?, defaultTeacherList: List<String>?): ArrayList<X> {

		if (defaultTeacherList != null && defaultTeacherList.isNotEmpty()) {
			if ((recommendTeacher != null && recommendTeacher.isNotEmpty())
					|| teacherList != null && teacherList.isNotEmpty()) {

				val temporaryData: ArrayList<X> = ArrayList()
				defaultTeacherList.forEach {
					val idsPos: List<Int>? = getIdsPos(recommendTeacher, it)
					if (recommendTeacher != null) {
						idsPos?.let {
							if (it.isNotEmpty()) {
								it.forEach {
									if (it >= 0 && it < recommendTeacher.size) {
										recommendTeacher[it].run {
											isSelect = true
											itemType = 8
											temporaryData.add(this)
										}
									}
								}
							}
						}
					}
					val pos: List<Int>? = getIdsPos(teacherList, it)
					if (teacherList != null) {
						pos?.let {
							if (it.isNotEmpty()) {
								it.forEach {
									if (it >= 0 && it < teacherList.size) {
										// Items that are not a TeacherBean are marked selected but
										// never added to the result.
										teacherList[it].run {
											isSelect = true
											// recommended teachers were already added from the recommend list
											if (this is TeacherBean) {
												if (!isRecommend) {
													temporaryData.add(this)
												}
											}
										}
									}
								}
							}
						}
					}
				}
				return temporaryData

			} else return ArrayList()
		} else return ArrayList()
	}

	private fun <E : SelectMultiItemBean> getDefaultTutorTeacherList(tutorTeacherList: ArrayList<E>?,
			defaultTutorTeacherList: List<String>?): ArrayList<E> {
		if (defaultTutorTeacherList != null && defaultTutorTeacherList.isNotEmpty()) {
			if (tutorTeacherList != null && tutorTeacherList.isNotEmpty()) {

				val temporaryData: ArrayList<E> = ArrayList()
				defaultTutorTeacherList.forEach {
					// Only the first item with each id is used, unlike the tag and teacher
					// lookups. An unknown id gives -1, which the range check skips.
					val idPos: Int = getIdPos(tutorTeacherList, it)
					if (idPos >= 0 && idPos < tutorTeacherList.size) {
						tutorTeacherList[idPos].isSelect = true
						temporaryData.add(tutorTeacherList[idPos])
					}
				}
				return temporaryData

			} else return ArrayList()
		} else return ArrayList()
	}

	/**
	 * Returns -1 for a null id, a null or empty list, or no match.
	 */
	private fun getIdPos(dataList: List<SelectMultiItemBean>?, id: String?): Int {
		if (id != null && dataList != null && dataList.isNotEmpty()) {
			for (index in dataList.indices) {
				val list: SelectMultiItemBean = dataList[index]
				if (id == list.id) {
					return index
				}
			}
		}
		return -1
	}

	// positions of all items whose id equals the given id
	private fun getIdsPos(dataList: List<SelectMultiItemBean>?, id: String?): MutableList<Int>? {
		if (id != null && dataList != null && dataList.isNotEmpty()) {
			val temporaryData: ArrayList<Int> = ArrayList()
			for (index in dataList.indices) {
				val list: SelectMultiItemBean = dataList[index]
				if (id == list.id) {
					temporaryData.add(index)
				}
			}
			return temporaryData
		}
		// A null id or a null or empty list gives null rather than an empty list, and the callers'
		// safe calls treat that as no matches.
		return null
	}

	/**
	 * Keeps input order and duplicates, and returns null instead of an empty list.
	 */
	fun getSelectTeacherIdToRequestData(addMajorTeacherList: List<TeacherBean>?): MutableList<String>? {
		if (addMajorTeacherList != null && addMajorTeacherList.isNotEmpty()) {
			val teacherNoList: ArrayList<String> = ArrayList()
			addMajorTeacherList.forEach {
				val teacherNo: String = it.teacherNo
				teacherNoList.add(teacherNo)
			}
			return teacherNoList
		}
		return null
	}

	/**
	 * Applies the same mapping to the tutor list.
	 */
	fun getSelectTutorIdTeacherToRequestData(addTutorTeacherList: List<TeacherBean>?): MutableList<String>? {
		if (addTutorTeacherList != null && addTutorTeacherList.isNotEmpty()) {
			val teacherNoList: ArrayList<String> = ArrayList()
			addTutorTeacherList.forEach {
				val teacherNo: String = it.teacherNo
				teacherNoList.add(teacherNo)
			}
			return teacherNoList
		}
		return null
	}
}
