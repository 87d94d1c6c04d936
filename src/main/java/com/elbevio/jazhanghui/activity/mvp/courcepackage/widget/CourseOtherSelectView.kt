/*
 * A ConstraintLayout filter panel that shows course types, main teachers and tutor teachers as one
 * flat list in a SelectGroupView and reports the chosen filters through onOtherSelectCallback.
 * setOtherData builds viewDataList from the source lists plus title and "more" rows, and tags each
 * row with an itemType code that onItemClick dispatches on: 2 toggles a type, 3 and 5 open the
 * teacher picker, 4 and 6 remove a picked teacher or tutor, and 8 toggles a recommended teacher.
 * Picks made in SelectTeacherActivity return as EventBus events to getReturnData, which uses
 * curIntentCode to decide which list to replace, so the view registers on creation and onDestroy
 * must be called to unregister. Selection flags live on the shared bean objects, and
 * setTeacherListSelect and setTutorTeacherListSelect re-sync them with the add lists after each
 * change.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding2.view.RxView
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassTeacherCallbackBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * X, E and S are the row types for main teachers, tutor teachers and course types. The title and
 * "more" rows are built as plain SelectMultiItemBean and cast to these parameters, so every row in
 * viewDataList is read only through SelectMultiItemBean members.
 */
class CourseOtherSelectView<X : SelectMultiItemBean, E : SelectMultiItemBean, S : SelectMultiItemBean> : ConstraintLayout,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Debounce window in milliseconds for item and button clicks, measured against lastClickTime,
     * which all of them share.
     */
    private val maxClick = 500
    /**
     * Stored in curIntentCode when the main-teacher picker is opened, so getReturnData adds the
     * returned beans to addTeacherList.
     */
    private val intentSelectTeacherCode = 10000
    /**
     * Stored in curIntentCode when the tutor picker is opened, so getReturnData adds the returned
     * beans to addTutorTeacherList.
     */
    private val intentSelectTutorTeacherCode = 10001
    /**
     * Caps the number of recommended teachers (itemType 8) in addTeacherList and is also passed to
     * SelectTeacherActivity as its limit.
     */
    private val maxSelectSize = 10

    /**
     * Zero means no picker result is expected; getReturnData resets it to 0 after handling an
     * event.
     */
    private var curIntentCode = 0

    /**
     * The flat row list handed to the SelectGroupView, so positions from onItemClick index into
     * it. Rows keep the order type title, types, teacher title, recommended teachers, added
     * teachers, teacher "more", tutor title, added tutors, tutor "more".
     */
    private val viewDataList: ArrayList<SelectMultiItemBean> = ArrayList()

    /**
     * Source lists passed to setOtherData. Their beans are the same objects placed in
     * viewDataList, so changing isSelect or itemType on a row also changes the source entry.
     */
    private var teacherList: ArrayList<X>? = ArrayList()
    private var recommendTeacherList: ArrayList<X>? = ArrayList()
    private var tutorTeacherList: ArrayList<E>? = ArrayList()
    private var typeList: ArrayList<S>? = ArrayList()

    private var teacherTitleItem: X? = null
    private var tutorTeacherTitleItem: E? = null
    private var teacherAddItem: X? = null
    private var tutorTeacherAddItem: E? = null
    private var typeTitleItem: S? = null

    var isShowType = true
    var isShowTeacher = true
    var isShowTutorTeacher = true

    /**
     * Current selections, sent to onOtherSelect. addTeacherList holds both recommended teachers
     * (itemType 8) and picked teachers (itemType 4).
     */
    private var addTeacherList: ArrayList<X>? = ArrayList()
    private var addRecommendTeacherList: ArrayList<X>? = ArrayList()
    private var addTutorTeacherList: ArrayList<E>? = ArrayList()
    private var selectTypeList: ArrayList<S>? = ArrayList()

    private var moreGroupView: SelectGroupView<SelectMultiItemBean>? = null

    private var isHaveLoadDataType = false
    private var isHaveLoadDataTeacher = false
    private var isHaveLoadDataTutorTeacher = false

    /**
     * Time of the last accepted click. onLeftClick, onRightClick and onItemClick all read and
     * update it, so a click on one blocks the others for maxClick ms.
     */
    private var lastClickTime: Long = 0

    var onOtherSelectCallback: OnOtherSelectCallback<X, E, S>? = null
    /**
     * When true, clicking a type or a recommended teacher first clears every selection through
     * clearAllSelect, so the toggle starts from a reset state.
     */
    var isOld = false

    /**
     * Creates the section title and "more" rows once. They are built with 1, 3 and 5, the same
     * numbers that onItemClick dispatches on. The tutor title goes through getTeacherName, so it
     * gets the prefix for the L-school case.
     */
    private fun initItemData() {
        if (context == null) {
            return
        }
        // Guarded on teacherTitleItem alone because all five items are assigned together; later
        // code dereferences them with !!.
        if (teacherTitleItem == null) {
            teacherTitleItem = SelectMultiItemBean("-1", context.getString(R.string.select_teacher), 1) as X
            tutorTeacherTitleItem =
                SelectMultiItemBean("-2", getTeacherName(context.getString(R.string.select_tutor)), 1) as E
            teacherAddItem = SelectMultiItemBean("-3", context.getString(R.string.more), 3) as X
            tutorTeacherAddItem = SelectMultiItemBean("-4", context.getString(R.string.more), 5) as E
            typeTitleItem = SelectMultiItemBean("-5", context.getString(R.string.hk_course_type), 1) as S
        }

    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    /**
     * Every constructor ends here. The items are created before the layout is inflated so that
     * setOtherData can rely on them once the view exists.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initItemData()
        initView()
    }

    private fun initView() {
        if (context == null) {
            return
        }
        // Inflates into this layout, so R.id.more_group, btn_left and btn_right become children of
        // this view and can be found with findViewById.
        View.inflate(context, R.layout.course_more_select_layout, this)
        moreGroupView = findViewById<SelectGroupView<SelectMultiItemBean>>(R.id.more_group)
        try {
            // The isRegistered check avoids registering twice. Registration keeps this view
            // reachable from EventBus until onDestroy unregisters it.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        initClick()
    }


    /**
     * Each button is throttled to one click per second by RxView, and the handlers also check
     * maxClick, so a button press and a list click within 500 ms cannot both run.
     */
    private fun initClick() {
        RxView.clicks(findViewById<TextView>(R.id.btn_left))
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onLeftClick()
            }
        RxView.clicks(findViewById<TextView>(R.id.btn_right))
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onRightClick()
            }
        moreGroupView?.setOnItemClickListener(this)
    }

    /**
     * Reset button. It clears every selection, re-syncs the teacher and tutor flags, and reports
     * nulls with changeTypeAll so the listener drops all filters.
     */
    private fun onLeftClick() {
        if (System.currentTimeMillis() - lastClickTime > maxClick) {
            //置空所有筛选条件
            lastClickTime = System.currentTimeMillis()
            clearAllSelect()
            setTeacherListSelect()
            setTutorTeacherListSelect()
            onOtherSelectCallback?.onOtherSelect(null, null, null, changeTypeAll)
        }
    }

    /**
     * Confirm button. It reports the current selections, then callOnClick runs any OnClickListener
     * set on this view, for example to let a host close the panel.
     */
    private fun onRightClick() {
        if (System.currentTimeMillis() - lastClickTime > maxClick) {
            lastClickTime = System.currentTimeMillis()
            onOtherSelectCallback?.onOtherSelect(selectTypeList, addTeacherList, addTutorTeacherList, changeTypeAll)
            callOnClick()
        }
    }


    /**
     * Rebuilds the panel. The fields are assigned before clearAllSelect so that the reset clears
     * flags on the new lists. After that, the default ids in conditionRequestBean mark beans
     * selected and fill the selection lists. Only then is viewDataList assembled, so the
     * added-teacher and added-tutor rows come from those defaults.
     */
    fun setOtherData(
        recommendTeacher: ArrayList<X>? = null,
        teacherViewList: ArrayList<X>? = null,
        tutorTeacherViewList: ArrayList<E>? = null, typeViewList: ArrayList<S>? = null,
        conditionRequestBean: CourseConditionRequestBean? = null
    ) {
        this.typeList = typeViewList
        this.recommendTeacherList = recommendTeacher
        this.teacherList = teacherViewList
        this.tutorTeacherList = tutorTeacherViewList
        // viewDataList is emptied before clearAllSelect, so its row-removal loop finds nothing and
        // only the flag resets and list clears take effect.
        viewDataList.clear()
        clearAllSelect()
        conditionRequestBean?.tags?.let {
            this.selectTypeList = getDefaultTypeList(this.typeList, it)
        }
        conditionRequestBean?.teachers?.let {
            this.addTeacherList = getDefaultTeacherList(recommendTeacher, teacherViewList, it)
        }
        conditionRequestBean?.tutor_teachers?.let {
            this.addTutorTeacherList = getDefaultTutorTeacherList(this.tutorTeacherList, it)
        }
        if (!ListUtils.isEmpty(typeList)) {
            isHaveLoadDataType = true
            // The types are copied and retagged to 2, then the title row is put first. For
            // example, [A, B] becomes [typeTitle, A(2), B(2)].
            addTypeTitleToList0(setTypeTypeToList(typeList))?.let {
                viewDataList.addAll(it)
            }
        }
        if (!ListUtils.isEmpty(teacherList) || !ListUtils.isEmpty(recommendTeacher)) {
            isHaveLoadDataTeacher = true
            // Recommended teachers are retagged 8 and form the start of the section.
            // setTeacherTypeToList drops itemType 1 and 8 entries from addTeacherList, so default
            // teachers that are already recommended are not shown twice. The rest become 4 and are
            // followed by the "more" row.
            val recommendList = setRecommendTeacherTypeToList(recommendTeacher)
            recommendList.addAll(addTeacherAddToListEnd(setTeacherTypeToList(addTeacherList)))
            // If the whole teacher section is empty, addTeacherTitleToList0 returns it unchanged
            // and no title is shown.
            addTeacherTitleToList0(recommendList).let {
                viewDataList.addAll(it)
            }
        }
        if (!ListUtils.isEmpty(tutorTeacherList)) {
            isHaveLoadDataTutorTeacher = true
            // Picked tutors are tagged 6, followed by the tutor "more" row, with the tutor title
            // put first.
            addTutorTitleToList0(addTutorAddToListEnd(setTutorTypeToList(addTutorTeacherList)))?.let {
                viewDataList.addAll(it)
            }
        }

        moreGroupView?.setItemBeanList(viewDataList)
        moreGroupView?.setOnItemClickListener(this)
    }

    /**
     * Dispatches on the clicked row's itemType. The bean is read before any list is changed, so
     * rows removed by clearAllSelect or by the 4 and 6 branches do not affect which bean is
     * handled. Every branch ends with notifyDataSetChanged on the group view.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (moreGroupView != null && viewDataList.isNotEmpty()
            && System.currentTimeMillis() - lastClickTime > maxClick
        ) {
            lastClickTime = System.currentTimeMillis()
            if (position >= 0 && position < viewDataList.size) {
                val bean = viewDataList[position]
                if (2 == bean.itemType) {
                    if (isOld) {
                        clearAllSelect()
                    }
                    // Type rows toggle in place; selectTypeList follows the flag, and the row
                    // object itself is what gets added and removed.
                    bean.isSelect = !bean.isSelect
                    if (bean.isSelect) {
                        if (selectTypeList == null) {
                            selectTypeList = ArrayList()
                        }
                        selectTypeList?.add(bean as S)
                    } else {
                        selectTypeList?.remove(bean as S)
                    }
                    onOtherSelectCallback?.onOtherSelect(selectTypeList, addTeacherList, addTutorTeacherList, changeTypeType)
                } else if (3 == bean.itemType) {
                    //点击主讲老师--更多
                    intentToSelectActivity(bean.itemType)
                } else if (4 == bean.itemType) {
                    //点击主讲老师内容
                    viewDataList.remove(bean)
                    // Removes only entries with this id and itemType 4, so a recommended (8) entry
                    // with the same id stays in addTeacherList.
                    deleteItemById(addTeacherList, bean.id, bean.itemType)
                    setTeacherListSelect()
                    onOtherSelectCallback?.onOtherSelect(selectTypeList, addTeacherList, addTutorTeacherList, changeTypeTeacher)
                } else if (5 == bean.itemType) {
                    //点击辅导老师--更多
                    intentToSelectActivity(bean.itemType)
                } else if (6 == bean.itemType) {
                    //点击辅导老师内容
                    viewDataList.remove(bean)
                    deleteItemById(addTutorTeacherList, bean.id, bean.itemType)
                    setTutorTeacherListSelect()
                    onOtherSelectCallback?.onOtherSelect(selectTypeList, addTeacherList, addTutorTeacherList, changeTypeTutorTeacher)
                } else if (8 == bean.itemType) {
                    //推荐老师
                    if (isOld) {
                        clearAllSelect()
                    }
                    if (!bean.isSelect) {
                        if (addTeacherList == null) {
                            addTeacherList = ArrayList<X>()
                        }
                        if (addRecommendTeacherList == null) {
                            addRecommendTeacherList = ArrayList()
                        }
                        // Only recommended picks count toward the cap. With 10 already selected,
                        // an 11th click shows the toast with 10 formatted into the string and
                        // changes nothing.
                        var num = getTypeSize(addTeacherList, 8)
                        if (num < maxSelectSize) {
                            bean.isSelect = !bean.isSelect
                            addTeacherList?.add(bean as X)
                            onOtherSelectCallback?.onOtherSelect(
                                selectTypeList, addTeacherList, addTutorTeacherList,
                                changeTypeTeacher
                            )
                        } else {
                            val tips = resources.getString(R.string.at_most_select_seven_teacher)
                            val showText = String.format(tips, maxSelectSize)
                            ToastUtil.show(context, showText)
                        }
                    } else {
                        // Deselecting needs no cap check. remove() drops the first entry that
                        // equals the bean.
                        bean.isSelect = !bean.isSelect
                        addTeacherList?.remove(bean as X)
                        onOtherSelectCallback?.onOtherSelect(selectTypeList, addTeacherList, addTutorTeacherList, changeTypeTeacher)
                    }
                }
                moreGroupView?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Counts the entries whose itemType equals type; returns 0 for a null or empty list.
     */
    private fun <V : SelectMultiItemBean> getTypeSize(list: ArrayList<V>?, type: Int): Int {
        var size = 0
        list?.let {
            if (!list.isNullOrEmpty()) {
                for (data in list) {
                    if (type == data.itemType) {
                        size++
                    }
                }
            }
        }
        return size
    }

    /**
     * Marks and returns every bean in typeViewList whose id is in defaultTypeList. An id that
     * occurs twice in typeViewList selects both entries; an id with no match adds nothing.
     */
    private fun getDefaultTypeList(typeViewList: ArrayList<S>?, defaultTypeList: List<String>?): ArrayList<S> {
        val selectTypeList: ArrayList<S> = ArrayList()
        if (defaultTypeList == null || defaultTypeList.isEmpty()) {
            return selectTypeList
        }
        if (typeViewList == null || typeViewList.isEmpty()) {
            return selectTypeList
        }
        for (type in defaultTypeList) {
            val tags = getIdsPos(typeViewList, type)
            tags?.let { ids ->
                for (tag in ids) {
                    if (tag >= typeViewList.size || tag < 0) {
                        continue
                    }
                    typeViewList[tag].isSelect = true
                    selectTypeList.add(typeViewList[tag])
                }
            }
        }

        return selectTypeList
    }

    /**
     * Builds the initial addTeacherList from default ids. Matches in recommendTeacher are
     * selected, forced to itemType 8 and added. Matches in teacherList are always marked selected
     * but are added only when they are a TeacherBean that is not isRecommend, so a teacher found
     * in both lists is added once, from the recommended side.
     */
    private fun getDefaultTeacherList(
        recommendTeacher: ArrayList<X>? = null,
        teacherList: ArrayList<X>?,
        defaultTeacherList: List<String>?
    ): ArrayList<X> {
        val selectTeacherList: ArrayList<X> = ArrayList()
        if (defaultTeacherList == null || defaultTeacherList.isEmpty()) {
            return selectTeacherList
        }
        if ((recommendTeacher == null || recommendTeacher.isEmpty()) && (teacherList == null || teacherList.isEmpty())) {
            return selectTeacherList
        }

        for (defaultTeacher in defaultTeacherList) {
            val recommendTags = getIdsPos(recommendTeacher, defaultTeacher)
            if (recommendTeacher != null) {
                recommendTags?.let { rIds ->
                    if (!rIds.isEmpty()) {
                        for (rTag in rIds) {
                            if (rTag >= recommendTeacher.size || rTag < 0) {
                                continue
                            }
                            recommendTeacher[rTag].isSelect = true
                            recommendTeacher[rTag].itemType = 8
                            selectTeacherList.add(recommendTeacher[rTag])
                        }
                    }
                }
            }
            val teacherTags = getIdsPos(teacherList, defaultTeacher)
            if (teacherList != null) {
                teacherTags?.let { sIds ->
                    if (!sIds.isEmpty()) {
                        for (sTag in sIds) {
                            if (sTag >= teacherList.size || sTag < 0) {
                                continue
                            }
                            teacherList[sTag].isSelect = true
                            if (teacherList[sTag] is TeacherBean
                                && !(teacherList[sTag] as TeacherBean).isRecommend
                            ) {
                                //假如没有和推荐老师重复
                                selectTeacherList.add(teacherList[sTag])
                            }
                        }
                    }
                }
            }
        }

        return selectTeacherList
    }

    /**
     * Records which picker is open in curIntentCode before starting it, because the result arrives
     * later through getReturnData with no other link to this request. The full source list and
     * maxSelectSize are passed to the picker.
     */
    private fun intentToSelectActivity(itemType: Int) {
        if (context == null) {
            return
        }
        if (3 == itemType) {
            curIntentCode = intentSelectTeacherCode
            SelectTeacherActivity.startActivity(
                context, resources.getString(R.string.nim_string_select) +
                        resources.getString(R.string.select_teacher), teacherList, maxSelectSize
            )
        } else if (5 == itemType) {
            curIntentCode = intentSelectTutorTeacherCode
            SelectTeacherActivity.startActivity(
                context,
                resources.getString(R.string.nim_string_select) +
                        getTeacherName(resources.getString(R.string.select_tutor)), tutorTeacherList, maxSelectSize
            )
        }
    }

    /**
     * Removes, through the iterator, every entry matching both id and itemType. Nothing happens
     * when s is null or the list is empty.
     */
    private fun <V : SelectMultiItemBean> deleteItemById(dataList: MutableList<V>?, s: String?, itemType: Int) {
        dataList?.let { list ->
            if (s != null && !list.isEmpty()) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val bean = iterator.next()
                    if (s == bean.id && itemType == bean.itemType) {
                        iterator.remove()
                    }
                }
            }
        }
    }


    /**
     * Returns every index whose id equals s. It returns null for null or empty input, but an empty
     * list when nothing matches, so callers handle both.
     */
    private fun getIdsPos(dataList: List<SelectMultiItemBean>?, s: String?): List<Int>? {
        if (s == null || dataList == null || dataList.isEmpty()) {
            return null
        }
        val posList: ArrayList<Int> = ArrayList()
        dataList.forEachIndexed lit@{ index, selectMultiItemBean ->
            if (s == selectMultiItemBean.id) {
                posList.add(index)
            }
        }
        return posList
    }


    /**
     * Unlike the type and teacher defaults, each default id selects only the first matching tutor,
     * because getIdPos stops at the first hit.
     */
    private fun getDefaultTutorTeacherList(
        tutorTeacherList: ArrayList<E>?,
        defaultTutorTeacherList: List<String>?
    ): ArrayList<E> {
        val selectTutorTeacherList: ArrayList<E> = ArrayList()
        if (defaultTutorTeacherList == null || defaultTutorTeacherList.isEmpty()) {
            return selectTutorTeacherList
        }
        if (tutorTeacherList == null || tutorTeacherList.isEmpty()) {
            return selectTutorTeacherList
        }
        for (defaultTutor in defaultTutorTeacherList) {
            val tags = getIdPos(tutorTeacherList, defaultTutor)
            if (tags >= 0 && tags < tutorTeacherList.size) {
                tutorTeacherList[tags].isSelect = true
                selectTutorTeacherList.add(tutorTeacherList[tags])
            }
        }

        return selectTutorTeacherList
    }

    /**
     * The return inside forEachIndexed leaves getIdPos itself, since the lambda is inlined, so the
     * first matching index wins. It gives -1 for no match or null or empty input.
     */
    private fun getIdPos(dataList: List<SelectMultiItemBean>?, s: String?): Int {
        var pos = -1
        if (s == null || dataList == null || dataList.isEmpty()) {
            return pos
        }
        dataList.forEachIndexed { index, selectMultiItemBean ->
            if (s == selectMultiItemBean.id) {
                pos = index
                return pos
            }
        }
        return pos
    }

    /**
     * Puts the title first unless it already is; the != check uses equals. A null list yields a
     * list holding only the title, and an empty list is returned as is.
     */
    private fun addTypeTitleToList0(typeList: ArrayList<S>?): ArrayList<S> {
        if (typeList == null) {
            return ArrayList<S>().apply {
                add(typeTitleItem!!)
            }
        }
        if (typeList.isNotEmpty() && typeList[0] != typeTitleItem) {
            typeList.add(0, typeTitleItem!!)
        }
        return typeList
    }

    /**
     * Returns a new list, but the retagging to 2 changes the shared beans. Rows already tagged 1,
     * the titles, are left alone.
     */
    private fun setTypeTypeToList(typeList: ArrayList<S>?): ArrayList<S> {
        val newList = ArrayList<S>()
        if (typeList == null || typeList.isEmpty()) {
            return newList
        }
        newList.addAll(typeList)
        newList.forEach {
            if (1 != it.itemType) {
                it.itemType = 2
            }
        }
        return newList
    }

    private fun addTeacherTitleToList0(teacherList: ArrayList<X>?): ArrayList<X> {
        if (teacherList == null) {
            return ArrayList<X>().apply {
                add(teacherTitleItem!!)
            }
        }
        if (teacherList.isNotEmpty() && teacherList[0] != teacherTitleItem) {
            teacherList.add(0, teacherTitleItem!!)
        }
        return teacherList
    }

    /**
     * The "more" row is added only when the source teacherList is non-null, because that is the
     * list the picker opens with. An empty selection still yields [more], so the picker stays
     * reachable.
     */
    private fun addTeacherAddToListEnd(teacherList: ArrayList<X>?): ArrayList<X> {
        if (teacherList == null || teacherList.isEmpty()) {
            val defaultList = ArrayList<X>()
            if (this.teacherList != null) {
                defaultList.add(teacherAddItem!!)
            }
            return defaultList
        }
        if (this.teacherList != null && (teacherList[teacherList.size - 1] != teacherAddItem)) {
            teacherList.add(teacherAddItem!!)
        }
        return teacherList
    }

    private fun addTutorTitleToList0(tutorTeacherList: ArrayList<E>?): ArrayList<E> {
        if (tutorTeacherList == null) {
            return ArrayList<E>().apply {
                add(tutorTeacherTitleItem!!)
            }
        }
        if (tutorTeacherList.isNotEmpty() && tutorTeacherList[0] != tutorTeacherTitleItem) {
            tutorTeacherList.add(0, tutorTeacherTitleItem!!)
        }
        return tutorTeacherList
    }

    /**
     * Same rule as addTeacherAddToListEnd, keyed on the source tutorTeacherList.
     */
    private fun addTutorAddToListEnd(tutorTeacherList: ArrayList<E>?): ArrayList<E> {
        if (tutorTeacherList == null || tutorTeacherList.isEmpty()) {
            val defaultList = ArrayList<E>()
            if (this.tutorTeacherList != null) {
                defaultList.add(tutorTeacherAddItem!!)
            }
            return defaultList
        }
        if (this.tutorTeacherList != null && (tutorTeacherList[tutorTeacherList.size - 1] != tutorTeacherAddItem)) {
            tutorTeacherList.add(tutorTeacherAddItem!!)
        }
        return tutorTeacherList
    }

    /**
     * Keeps only entries that are neither titles (1) nor recommended (8) and retags them 4. For
     * example, [R(8), T(4), U(2)] becomes [T(4), U(4)].
     */
    private fun setTeacherTypeToList(teacherList: ArrayList<X>?): ArrayList<X> {
        val newList = ArrayList<X>()
        if (teacherList == null || teacherList.isEmpty()) {
            return newList
        }
        for (list in teacherList) {
            if (1 != list.itemType && 8 != list.itemType) {
                newList.add(list)
            }
        }
        newList.forEach lit@{
            if (1 != it.itemType && 8 != it.itemType) {
                it.itemType = 4
            }
        }
        return newList
    }

    /**
     * Retags every non-title recommended bean to 8 in place, which is how getDefaultTeacherList
     * and onItemClick tell recommended picks apart inside addTeacherList.
     */
    private fun setRecommendTeacherTypeToList(teacherList: ArrayList<X>?): ArrayList<X> {
        val newList = ArrayList<X>()
        if (teacherList == null || teacherList.isEmpty()) {
            return newList
        }
        newList.addAll(teacherList)
        newList.forEach {
            if (1 != it.itemType) {
                it.itemType = 8
            }
        }
        return newList
    }


    /**
     * Retags picked tutors to 6 so that onItemClick treats them as removable tutor rows.
     */
    private fun setTutorTypeToList(tutorTeacherList: ArrayList<E>?): ArrayList<E> {
        val newList = ArrayList<E>()
        if (tutorTeacherList == null || tutorTeacherList.isEmpty()) {
            return newList
        }
        newList.addAll(tutorTeacherList)
        newList.forEach {
            if (1 != it.itemType) {
                it.itemType = 6
            }
        }
        return newList
    }

    /**
     * 还原视图的状态
     */
    private fun clearAllSelect() {
        // Drops the added-teacher (4) and added-tutor (6) rows and keeps titles, types,
        // recommended rows and "more" rows; rows tagged 7 only lose their flag.
        if (viewDataList.isNotEmpty()) {
            val iterator = viewDataList.iterator()
            while (iterator.hasNext()) {
                val data = iterator.next() ?: return
                if (4 == data.itemType || 6 == data.itemType) {
                    iterator.remove()
                } else if (7 == data.itemType) {
                    data.isSelect = false
                }
            }
        }
        //清空类型
        typeList?.run {
            for (bean in this) {
                bean.isSelect = false
            }
        }
        //清空推荐老师
        recommendTeacherList?.run {
            for (bean in this) {
                bean.isSelect = false
            }
        }
        //清空授课老师
        teacherList?.run {
            for (bean in this) {
                bean.isSelect = false
            }
        }
        //清空辅导老师
        tutorTeacherList?.run {
            for (bean in this) {
                bean.isSelect = false
            }
        }
        // Pushes the reduced row list to the group view before the selection lists are emptied.
        moreGroupView?.setItemBeanList(viewDataList)

        selectTypeList?.clear()
        addTeacherList?.clear()
        addTutorTeacherList?.clear()
    }

    /**
     * EventBus handler for the picker result. type 0 only resets curIntentCode. type 1 replaces
     * the picked teachers or tutors, based on curIntentCode, then rebuilds those rows. Any
     * exception, such as a failed cast, is printed and ignored.
     */
    @Subscribe
    fun getReturnData(callbackBean: ClassTeacherCallbackBean?) {
        //接收选择老师返回的数据
        Logger.e("收到选择老师返回数据")
        try {
            val selectTeacherList = callbackBean?.selectTeacherList as List<SelectMultiItemBean>?
            if (callbackBean?.type == 0) {
                curIntentCode = 0
            }
            if (callbackBean?.type == 1) {
                selectTeacherList?.let {
                    Logger.json(
                        selectTeacherList
                    )
                    if (curIntentCode == intentSelectTeacherCode && addTeacherList != null) {
                        Logger.e("添加授课老师列表")
                        // The returned beans are retagged before being added, so they become
                        // removable rows of the right section, and the old picks of that tag are
                        // dropped from both the selection list and the rows. Recommended (8) picks
                        // in addTeacherList survive this.
                        changeSelectTeacherType(selectTeacherList, 4)
                        clearByType(addTeacherList, 4)
                        clearByType(viewDataList, 4)
                        for (bean in selectTeacherList) {
                            addTeacherList?.add(bean as X)
                        }
                        setTeacherListSelect()
                        onOtherSelectCallback?.onOtherSelect(selectTypeList, addTeacherList, addTutorTeacherList, changeTypeTeacher)
                    } else if (curIntentCode == intentSelectTutorTeacherCode && addTutorTeacherList != null) {
                        Logger.e("添加辅导老师列表")
                        changeSelectTeacherType(selectTeacherList, 6)
                        clearByType(addTutorTeacherList, 6)
                        clearByType(viewDataList, 6)
                        for (bean in selectTeacherList) {
                            addTutorTeacherList?.add(bean as E)
                        }
                        setTutorTeacherListSelect()
                        onOtherSelectCallback?.onOtherSelect(selectTypeList, addTeacherList, addTutorTeacherList, changeTypeTutorTeacher)
                    }
                }

                // Runs even when curIntentCode matched neither picker; it then re-inserts only
                // what is already selected.
                addSelectToViewList()
                curIntentCode = 0
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Removes every entry whose itemType equals type; with a null type nothing is removed.
     */
    private fun <V : SelectMultiItemBean> clearByType(list: ArrayList<V>?, type: Int?) {
        if (!list.isNullOrEmpty()) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() ?: return
                val itemType = item.itemType
                if (type != null && type == itemType) {
                    iterator.remove()
                }
            }
        }

    }

    private fun <V : SelectMultiItemBean> changeSelectTeacherType(selectTeacherList: List<V>?, itemType: Int) {
        if (!selectTeacherList.isNullOrEmpty()) {
            for (selectTeacher in selectTeacherList) {
                selectTeacher.itemType = itemType
            }
        }
    }

    /**
     * 设置授课老师列表选中状态
     */
    private fun setTeacherListSelect() {
        // Clears every teacherList flag, then sets it on each entry whose id matches any entry in
        // addTeacherList. Entries with duplicate ids are all marked. Nothing happens unless both
        // lists are non-null.
        if (addTeacherList != null && teacherList != null) {
            for (all in teacherList!!) {
                if (all != null) {
                    all.isSelect = false
                }
            }
            for (select in addTeacherList!!) {
                if (select != null) {
                    for (all in teacherList!!) {
                        if (all != null) {
                            if (select.id != null && select.id == all.id) {
                                all.isSelect = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置辅导老师列表选中状态
     */
    private fun setTutorTeacherListSelect() {
        // Flags are cleared even when addTutorTeacherList is null. The break marks only the first
        // tutor per selected id, unlike the teacher version.
        if (tutorTeacherList != null) {
            for (all in tutorTeacherList!!) {
                if (all != null) {
                    all.isSelect = false
                }
            }
            if (addTutorTeacherList!= null) {
                for (select in addTutorTeacherList!!) {
                    if (select != null) {
                        for (all in tutorTeacherList!!) {
                            if (all != null) {
                                if (select.id != null && select.id == all.id) {
                                    all.isSelect = true
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts selections just before each section's "more" row, keeping their order. For example,
     * with rows [title, more(3)] and picks T1, T2, teaPos starts at 1, giving [title, T1, T2,
     * more]. The tutor position is looked up after the teacher insertions, so it is not shifted by
     * them. Rows already present with the same id and itemType are skipped.
     */
    private fun addSelectToViewList() {
        if (addTeacherList != null && addTutorTeacherList != null) {
            //重新将老师添加到集合中
            var teaPos = getAddPos(3)
            if (teaPos != -1) {
                for (selectTeacher in addTeacherList!!) {
                    // Only non-recommended TeacherBean picks are inserted, because recommended
                    // ones already have their own rows.
                    if (selectTeacher is TeacherBean && !selectTeacher.isRecommend) {
                        //已经在视图列表中的老师不再添加
                        if (!containsById(viewDataList, selectTeacher)) {
                            viewDataList.add(teaPos, selectTeacher as X)
                            teaPos++
                        }
                    }
                }
            }

            var tutorPos = getAddPos(5)
            if (tutorPos != -1) {
                for (selectTutorTeacher in addTutorTeacherList!!) {
                    if (!containsById(viewDataList, selectTutorTeacher)) {
                        viewDataList.add(tutorPos, selectTutorTeacher as E)
                        tutorPos++
                    }
                }
            }
            findViewById<SelectGroupView<SelectMultiItemBean>>(R.id.more_group)?.notifyDataSetChanged()
        }
    }

    /**
     * Matches on both id and itemType, so the same teacher can appear once as recommended (8) and
     * once as added (4).
     */
    private fun <V : SelectMultiItemBean> containsById(itemBeanList: ArrayList<V>?, item: SelectMultiItemBean?): Boolean {
        if (!itemBeanList.isNullOrEmpty() && item != null) {
            for (temp in itemBeanList) {
                if (temp != null && temp.id != null && temp.id == item.id && temp.itemType == item.itemType) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Index of the first row with this itemType, or -1 if there is none, in which case
     * addSelectToViewList skips that section.
     */
    private fun getAddPos(itemType: Int): Int {
        if (viewDataList.isNotEmpty()) {
            for ((index, add) in viewDataList.withIndex()) {
                if (itemType == add.itemType) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * L校时在名称前加上教师称呼
     */
    fun getTeacherName(name: String): String {
        return if (isLSchoolDual()) resources.getString(R.string.teacher) + "/" + name else name
    }

    /**
     * 是否为L校
     */
    fun isLSchoolDual(): Boolean {
        return SchoolLevelUtils.isLSchool()
    }

    /**
     * Must be called by the owner when the view is discarded, because registration in initView
     * keeps the view subscribed to EventBus.
     */
    fun onDestroy() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These codes are the last argument of every onOtherSelect call and tell the listener which
     * part of the filter changed.
     */
    companion object {
        //只修改分类
        const val changeTypeType = 1

        //只修改授课老师
        const val changeTypeTeacher = 2

        //只修改辅导老师
        const val changeTypeTutorTeacher = 3

        //修改全部(分类、主讲老师、辅导老师)
        const val changeTypeAll = 4
    }

}
