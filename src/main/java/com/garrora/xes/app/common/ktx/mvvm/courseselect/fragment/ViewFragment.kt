/*
 * Shows one filter panel of the course-select dialog, picking the panel from the DataType of the
 * ViewFragmentModel it holds. initViewAndSetData builds each panel type on first use, wires its
 * listeners, and on every call pushes the current data and requested selection into it.
 * onCreateView and notifyData both run it. Selection changes go out through
 * mOnFragmentSelectChangeListener, and item clicks become onEventTrigger calls on
 * onDialogEventListener. The shared class-form point view and the teacher letter index are lazily
 * created children that each branch places inside its panel and toggles.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnSelectItemClickListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.AdjustDifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.BookInOneChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ClassCapacityLabelModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ClassFormChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.MoreInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SchoolChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SiteChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SubjectInOneChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TermChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ViewFragmentModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.BaseInOneView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.ClassFormPointView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.MoreTabInOneView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectCustomInOneView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.TeacherNameSelectView
import com.garrora.xes.app.common.ktx.widget.SideBarView
import com.garrora.xes.app.common.ktx.widget.leftrightlist.LeftRightSelectView
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.MultipleSelectItem
import com.garrora.xes.app.common.ktx.widget.leftrightlist.interfaces.OnSelectChangeListener
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.basedatasupport.asm.MethodAgent

/**
 * 筛选弹窗内容界面
 *
 * 根据数据类型创建并复用对应的筛选视图，选择变化通过 [mOnFragmentSelectChangeListener] 回调
 *
 * [mClassFormPointView] 显示在班型筛选布局的底部，仅在已选学点时可见
 *
 */
class ViewFragment : Fragment() {


    /**
     * Factory that stores the model in the arguments under the key "data", so onCreateView can
     * read it back when the fragment is recreated from arguments; a null model is allowed and
     * leads to no panel view.
     */
    companion object {
        fun newInstance(data: ViewFragmentModel?): ViewFragment {
            return ViewFragment().apply {
                val bundle = Bundle().apply {
                    putSerializable("data", data)
                }
                arguments = bundle
            }
        }
    }

    //班型
    private var mClassFormViewInOneInOne: SelectCustomInOneView<MoreInOneModel<ClassFormChildInOneModel>, ClassFormChildInOneModel>? =
        null

    // 站点
    private var mSiteTabInOneInOne: SelectCustomInOneView<MoreInOneModel<SiteChildInOneModel>, SiteChildInOneModel>? =
        null

    //时间
    private var mTimeTabInOneInOne: SelectCustomInOneView<MoreInOneModel<TimeChildInOneModel>, TimeChildInOneModel>? =
        null

    //难度
    private var mDiffViewInOne: SelectCustomInOneView<MoreInOneModel<DifficultChildInOneModel>, DifficultChildInOneModel>? =
        null

    //调整后难度
    private var mAdjustDiffViewInOne: SelectCustomInOneView<MoreInOneModel<AdjustDifficultChildInOneModel>, AdjustDifficultChildInOneModel>? =
        null

    //科目
    private var mSubjectInOne: SelectCustomInOneView<MoreInOneModel<SubjectInOneChildModel>, SubjectInOneChildModel>? =
        null

    //学期
    private var mTermInOne: SelectCustomInOneView<MoreInOneModel<TermChildInOneModel>, TermChildInOneModel>? =
        null

    //老师筛选
    private var mTeacherInOne: SelectCustomInOneView<MoreInOneModel<TeacherChildModel>, TeacherChildModel>? =
        null

    //教材
    private var mBookInOneInOne: SelectCustomInOneView<MoreInOneModel<BookInOneChildModel>, BookInOneChildModel>? =
        null

    //校区
    private var mSchoolInOne: SelectCustomInOneView<MoreInOneModel<SchoolChildModel>, SchoolChildModel>? =
        null

    //更多筛选
    private var mMoreViewInOneView: MoreTabInOneView? = null

    /**
     * Class capacity label panel, created on first TYPE_CLASS_CAPACTITY_LABEL call and reused
     * afterwards, like the other panel fields.
     */
    private var mClassCapacityInOneView: SelectCustomInOneView<MoreInOneModel<ClassCapacityLabelModel>, ClassCapacityLabelModel>? =
        null

    // 班型筛选布局底部的学点视图，默认隐藏，班型筛选且已选学点时可见
    private var mClassFormPointView: ClassFormPointView? = null

    // 老师筛选列表右侧的A-Z字母索引
    private var mTeacherNameSelectResultView: TeacherNameSelectView? = null

    /**
     * Current model for this fragment; notifyData replaces it, each branch reads its dataType,
     * data and requestSelect, and the class-form visibility checks read haveSelectSite from it
     * when they run.
     */
    var data: ViewFragmentModel? = null

    /**
     * Read only when the more panel is first built, where it becomes that panel's left item click
     * listener; assigning it after that does not reach an existing more panel.
     */
    var selectDialog: CourseSelectDialog? = null

    // 选择变化回调
    var mOnFragmentSelectChangeListener: OnFragmentSelectChangeListener? = null

    // 事件回调
    var onDialogEventListener: OnDialogEventListener? = null

    /**
     * Returns the panel view for the held data type, or null when there is no data, the type has
     * no branch, or the fragment has no context.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each lifecycle override passes this fragment, a stage number and the activity to
        // MethodAgent; onCreateView uses 2.
        MethodAgent.FragmentXManager(this, 2, activity)
        // Arguments are read only while no data is held, so data given earlier through notifyData
        // is kept when the view is created again. Missing or non-matching data
        // leaves null, which maps to TYPE_NO_TYPE and produces no view.
        this.data = this.data ?: arguments?.get("data") as? ViewFragmentModel
        // A type whose panel already exists returns that same instance, refreshed with the current
        // data, instead of a new view.
        return initViewAndSetData(
            data?.dataType ?: DataType.TYPE_NO_TYPE
        )
    }

    /**
     * Replaces the held model and refreshes the matching panel in place; the returned view is
     * ignored here. Before the fragment has a context, only the model is stored, and onCreateView
     * later uses it because data is no longer null.
     */
    fun notifyData(data: ViewFragmentModel?) {
        this.data = data
        initViewAndSetData(
            this.data?.dataType ?: DataType.TYPE_NO_TYPE
        )
    }

    /**
     * Passes the same removal list and flags to every panel that has been created; panels never
     * built are skipped by the safe calls, so calling this before any panel exists does nothing.
     */
    fun notifyFragment(
        removeList: List<DataTypeChildBean>?,
        isNeedRequest: Boolean,
        isCallback: Boolean = false,
        isReset: Boolean = false
    ) {
        mClassFormViewInOneInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mSiteTabInOneInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mTimeTabInOneInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mDiffViewInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mSubjectInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mTermInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mTeacherInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mBookInOneInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mSchoolInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mMoreViewInOneView?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mAdjustDiffViewInOne?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
        mClassCapacityInOneView?.removeItemListSelect(removeList, isNeedRequest, isCallback, isReset)
    }

    /**
     * Each branch follows the same steps: build the panel once with its change and click
     * listeners, then on every call hand it the current list, the requested selection and the data
     * type, and return it.
     */
    private fun initViewAndSetData(dataType: DataType): View? {
        // requireContext inside the branches would throw without a context, so an unattached
        // fragment returns no view and builds nothing.
        if (context == null) {
            return null
        }
        // The branch is chosen by the dataType argument, while the lists come from the held data;
        // the caller passes data's own type, or TYPE_NO_TYPE when data is null.
        return when (dataType) {
            DataType.TYPE_CLASS_FORM -> {
                if (mClassFormViewInOneInOne == null) {
                    mClassFormViewInOneInOne =
                        SelectCustomInOneView<MoreInOneModel<ClassFormChildInOneModel>, ClassFormChildInOneModel>(requireContext(), dataType = dataType).also {
                            // addClassFormPointView creates the point view if needed and adds it
                            // to this panel, so mClassFormPointView is non-null for the visibility
                            // check that follows.
                            addClassFormPointView(it)
                            // The point view's visibility is set here only when the panel is
                            // created; later data does not update it, and showClassFormPointView
                            // is the way to change it afterwards.
                            if (data != null && data!!.haveSelectSite) {
                                mClassFormPointView?.visibility = View.VISIBLE
                            } else {
                                mClassFormPointView?.visibility = View.GONE
                            }
                        }
                    mClassFormViewInOneInOne?.also {
                        // Forwards the list, type and all three flags unchanged to the fragment's
                        // listener; nothing happens when no listener is set.
                        it.onSelectChangeListener = (object :
                            OnSelectChangeListener<ClassFormChildInOneModel> {
                            override fun onChange(
                                list: MutableList<ClassFormChildInOneModel>?,
                                dataType: DataType,
                                isNeedRequest: Boolean,
                                isCallback: Boolean,
                                isReset: Boolean
                            ) {
                                mOnFragmentSelectChangeListener?.onChange(
                                    list,
                                    dataType,
                                    isNeedRequest,
                                    isCallback,
                                    isReset
                                )
                            }
                        }
                        )
                    }
                    // Reports clicks on right-side items only, labelled with the child's name;
                    // left-side clicks are ignored in this panel.
                    mClassFormViewInOneInOne?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                        override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                            if (isRightItem) {
                                // A null child gives isSelect false and null type name and label,
                                // so the event is still sent.
                                onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect
                                        ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                            }
                        }
                    })
                }
                // The as? cast checks only that the value is a MutableList at runtime, not its
                // element type, and a non-list value passes null; the type falls back to this
                // branch's constant when data is null.
                mClassFormViewInOneInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<ClassFormChildInOneModel>>,
                    data?.requestSelect, data?.dataType ?: DataType.TYPE_CLASS_FORM
                )
                // The when expression returns the panel, so onCreateView gets the same instance on
                // every rebuild of this type.
                mClassFormViewInOneInOne
            }
            DataType.TYPE_SITE -> {
                if (mSiteTabInOneInOne == null) {
                    mSiteTabInOneInOne =
                        SelectCustomInOneView<MoreInOneModel<SiteChildInOneModel>, SiteChildInOneModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<SiteChildInOneModel> {
                                override fun onChange(list: MutableList<SiteChildInOneModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mSiteTabInOneInOne?.also {
                        mSiteTabInOneInOne?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    // Site labels join the parent name and child name with a
                                    // space, for example parent "A" and child "B" give "A B"; null
                                    // parts appear as the text "null".
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, "${childItemData?.parentName} ${childItemData?.name}")
                                }
                            }
                        })
                    }
                }
                mSiteTabInOneInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<SiteChildInOneModel>>,
                    data?.requestSelect, data?.dataType ?: DataType.TYPE_SITE
                )
                mSiteTabInOneInOne
            }
            DataType.TYPE_TIME -> {
                if (mTimeTabInOneInOne == null) {
                    mTimeTabInOneInOne =
                        SelectCustomInOneView<MoreInOneModel<TimeChildInOneModel>, TimeChildInOneModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<TimeChildInOneModel> {
                                override fun onChange(list: MutableList<TimeChildInOneModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mTimeTabInOneInOne?.also {
                        mTimeTabInOneInOne?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    // Time labels join the parent name with the child id, not its
                                    // name.
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, "${childItemData?.parentName} ${childItemData?.id}")
                                }
                            }
                        })
                    }
                }
                mTimeTabInOneInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<TimeChildInOneModel>>,
                    data?.requestSelect, data?.dataType ?: DataType.TYPE_TIME
                )
                mTimeTabInOneInOne
            }
            DataType.TYPE_DIFFICULT -> {
                if (mDiffViewInOne == null) {
                    mDiffViewInOne =
                        SelectCustomInOneView<MoreInOneModel<DifficultChildInOneModel>, DifficultChildInOneModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<DifficultChildInOneModel> {
                                override fun onChange(list: MutableList<DifficultChildInOneModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mDiffViewInOne?.also {
                        mDiffViewInOne?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    // Difficulty clicks use the plain child name as the label,
                                    // like most other panels.
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                                }
                            }
                        })
                    }
                }
                mDiffViewInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<DifficultChildInOneModel>>,
                    data?.requestSelect, data?.dataType ?: DataType.TYPE_DIFFICULT
                )
                mDiffViewInOne
            }
            DataType.TYPE_ADJUST_DIFFICULT -> {
                if (mAdjustDiffViewInOne == null) {
                    mAdjustDiffViewInOne =
                        SelectCustomInOneView<MoreInOneModel<AdjustDifficultChildInOneModel>, AdjustDifficultChildInOneModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<AdjustDifficultChildInOneModel> {
                                override fun onChange(list: MutableList<AdjustDifficultChildInOneModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mAdjustDiffViewInOne?.also {
                        mAdjustDiffViewInOne?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                                }
                            }
                        })
                    }
                }
                mAdjustDiffViewInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<AdjustDifficultChildInOneModel>>,
                    data?.requestSelect, data?.dataType ?: DataType.TYPE_ADJUST_DIFFICULT
                )
                mAdjustDiffViewInOne
            }
            DataType.TYPE_SUBJECT -> {
                if (mSubjectInOne == null) {
                    mSubjectInOne =
                        SelectCustomInOneView<MoreInOneModel<SubjectInOneChildModel>, SubjectInOneChildModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<SubjectInOneChildModel> {
                                override fun onChange(list: MutableList<SubjectInOneChildModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mSubjectInOne?.also {
                        mSubjectInOne?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                                }
                            }
                        })
                    }
                }
                // From here on the fallback type is the dataType argument, which equals this
                // branch's constant inside the branch.
                mSubjectInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<SubjectInOneChildModel>>,
                    data?.requestSelect, data?.dataType ?: dataType
                )
                mSubjectInOne
            }
            DataType.TYPE_TERM -> {
                if (mTermInOne == null) {
                    mTermInOne =
                        SelectCustomInOneView<MoreInOneModel<TermChildInOneModel>, TermChildInOneModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<TermChildInOneModel> {
                                override fun onChange(list: MutableList<TermChildInOneModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mTermInOne?.also {
                        it.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                                }
                            }
                        })
                    }
                }
                mTermInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<TermChildInOneModel>>,
                    data?.requestSelect, data?.dataType ?: dataType
                )
                // Term panel is built and refreshed exactly like the subject panel, with name
                // labels.
                mTermInOne
            }
            DataType.TYPE_TEACHER -> {
                if (mTeacherInOne == null) {
                    mTeacherInOne =
                        SelectCustomInOneView<MoreInOneModel<TeacherChildModel>, TeacherChildModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<TeacherChildModel> {
                                override fun onChange(list: MutableList<TeacherChildModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mTeacherInOne?.also {
                        it.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                                }
                            }
                        })
                    }
                    // 右侧展示A-Z字母索引，选中字母时滚动到对应位置
                    initTeacherNameSelectView()
                    // Attaches the freshly created letter index to the teacher panel and links it
                    // back, so letter callbacks scroll this panel's right list.
                    addTeacherNameSelectView(mTeacherInOne)
                }
                // Kept in a variable because the same cast list feeds both the letter index and
                // the panel.
                var namesList = data?.data as? MutableList<MoreInOneModel<TeacherChildModel>>
                // On every call the index is rebuilt from the first group whose type is
                // TYPE_TEACHER, using only children with type 0 and turning null names into empty
                // strings; with no such group the index gets null.
                mTeacherNameSelectResultView?.setList(namesList?.firstOrNull { it.dataType == DataType.TYPE_TEACHER }?.childList?.filter { it.type == 0 }?.map { it.name ?: "" }?.toTypedArray())
                mTeacherInOne?.setDataAndDefaultSelect(
                    namesList,
                    data?.requestSelect, data?.dataType ?: dataType
                )
                mTeacherInOne
            }
            DataType.TYPE_BOOK -> {
                if (mBookInOneInOne == null) {
                    mBookInOneInOne =
                        SelectCustomInOneView<MoreInOneModel<BookInOneChildModel>, BookInOneChildModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<BookInOneChildModel> {
                                override fun onChange(list: MutableList<BookInOneChildModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mBookInOneInOne?.also {
                        mBookInOneInOne?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                                }
                            }
                        })
                    }
                }
                // Book panel follows the common pattern, reporting right-side clicks with the
                // child name.
                mBookInOneInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<BookInOneChildModel>>,
                    data?.requestSelect, data?.dataType ?: dataType
                )
                mBookInOneInOne
            }
            DataType.TYPE_SCHOOL -> {
                if (mSchoolInOne == null) {
                    mSchoolInOne =
                        SelectCustomInOneView<MoreInOneModel<SchoolChildModel>, SchoolChildModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<SchoolChildModel> {
                                override fun onChange(list: MutableList<SchoolChildModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mSchoolInOne?.also {
                        mSchoolInOne?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                                }
                            }
                        })
                    }
                }
                // School panel data is the school child list; the shown code treats it like the
                // other lists.
                mSchoolInOne?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<SchoolChildModel>>,
                    data?.requestSelect, data?.dataType ?: dataType
                )
                mSchoolInOne
            }
            DataType.TYPE_MORE -> {
                // Mixed groups of different child types, read as DataTypeChildBean so one panel
                // can hold them all.
                val list = data?.data as? MutableList<MoreInOneModel<DataTypeChildBean>>
                // The left type list is shown only with more than one group: 1 group gives false
                // and hides it, 3 groups give true.
                val need = (list?.size ?: 0) > 1
                // The letter index starts hidden here; onTypeChange shows it again when the
                // teacher group is picked on the left.
                mTeacherNameSelectResultView?.visibility = View.GONE
                if (mMoreViewInOneView == null) {
                    mMoreViewInOneView =
                        MoreTabInOneView(requireContext()).also {
                            // In the more panel the point view goes into the right frame, not the
                            // panel itself.
                            addClassFormPointView(it)
                        }

                    // The dialog is used as the left item click listener as it is at this moment;
                    // null leaves the panel with no such listener.
                    mMoreViewInOneView?.onLeftItemClickListener = (selectDialog)

                    mMoreViewInOneView?.showLeftRecyclerView(need)
                    mMoreViewInOneView?.isOnlyOneType = (true)
                    // Left type switches control the two overlays: the letter index is visible
                    // only for TYPE_TEACHER, and the point view only for TYPE_CLASS_FORM with a
                    // selected site, otherwise both are hidden.
                    mMoreViewInOneView?.onLeftTypeChangeListener = (object : LeftRightSelectView.OnLeftTypeChangeListener {
                        override fun onTypeChange(dataType: DataType?) {
                            if (dataType == DataType.TYPE_TEACHER) {
                                mTeacherNameSelectResultView?.visibility = View.VISIBLE
                            } else {
                                mTeacherNameSelectResultView?.visibility = View.GONE
                            }
                            if (dataType == DataType.TYPE_CLASS_FORM) {
                                if (data != null && data!!.haveSelectSite) {
                                    mClassFormPointView?.visibility = View.VISIBLE
                                } else {
                                    mClassFormPointView?.visibility = View.GONE
                                }
                            } else {
                                mClassFormPointView?.visibility = View.GONE
                            }
                        }
                    })
                    mMoreViewInOneView?.also {
                        // Change events from every group in this panel reach the fragment listener
                        // with the group's own data type.
                        it.onSelectChangeListener = (object : OnSelectChangeListener<DataTypeChildBean> {
                            override fun onChange(changeList: MutableList<DataTypeChildBean>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                mOnFragmentSelectChangeListener?.onChange(changeList, dataType, isNeedRequest, isCallback, isReset)
                            }
                        }
                        )
                    }
                    mMoreViewInOneView?.onSelectItemClickListener = (object : OnSelectItemClickListener {
                        override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                            // Left clicks send event 3 with the parent group's name and fixed
                            // false flags; right clicks send event 4 with a label chosen by the
                            // child's runtime type.
                            if (!isRightItem) {
                                onDialogEventListener?.onEventTrigger(3, "click", false, false, parentItemData?.name, null)
                            } else {
                                onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect
                                    ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, when(childItemData) {
                                    is TimeChildInOneModel -> {
                                        "${childItemData.parentName} ${childItemData.id}"
                                    }
                                    is SiteChildInOneModel -> {
                                        "${childItemData.parentName} ${childItemData.name}"
                                    }
                                    else -> {
                                        // Children other than time and site, and a null child, use
                                        // the name alone.
                                        childItemData?.name
                                    }
                                })
                            }
                        }
                    })
                    // The letter index is built only if the data present at creation contains a
                    // teacher group; teacher groups arriving later only reach an index that
                    // already exists.
                    if(list?.firstOrNull { it.dataType == DataType.TYPE_TEACHER } != null) {
                        // 右侧展示A-Z字母索引，选中字母时滚动到对应位置
                        initTeacherNameSelectView()
                        addTeacherNameSelectView(mMoreViewInOneView)
                    }
                }
                // Same index rebuild as the teacher branch, repeated on every call so the letters
                // follow the current teacher list.
                mTeacherNameSelectResultView?.setList(list?.firstOrNull { it.dataType == DataType.TYPE_TEACHER }?.childList?.filter { it.type == 0 }?.map { it.name ?: "" }?.toTypedArray())
                // Repeated on every call because the number of groups can change between
                // notifyData calls.
                mMoreViewInOneView?.showLeftRecyclerView(need)

                // The list is cast again here rather than reusing list; both casts read the same
                // value.
                mMoreViewInOneView?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<DataTypeChildBean>>,
                    data?.requestSelect, data?.dataType ?: DataType.TYPE_MORE
                )
                mMoreViewInOneView
            }
            DataType.TYPE_CLASS_CAPACTITY_LABEL -> {
                if (mClassCapacityInOneView == null) {
                    mClassCapacityInOneView =
                        SelectCustomInOneView<MoreInOneModel<ClassCapacityLabelModel>, ClassCapacityLabelModel>(requireContext(), dataType = dataType).also {
                            it.onSelectChangeListener = (object : OnSelectChangeListener<ClassCapacityLabelModel> {
                                override fun onChange(list: MutableList<ClassCapacityLabelModel>?, dataType: DataType, isNeedRequest: Boolean, isCallback: Boolean, isReset: Boolean) {
                                    mOnFragmentSelectChangeListener?.onChange(list, dataType, isNeedRequest, isCallback, isReset)
                                }
                            }
                            )
                        }
                    mClassCapacityInOneView?.also {
                        it.onSelectItemClickListener = (object : OnSelectItemClickListener {
                            override fun onClick(isRightItem: Boolean, parentItemData: MultipleSelectItem?, childItemData: DataTypeChildBean?, isTeacherImgAndNameClick: Boolean) {
                                if (isRightItem) {
                                    onDialogEventListener?.onEventTrigger(4, "click", childItemData?.isSelect ?: false, isTeacherImgAndNameClick, childItemData?.dataType?.typeName, childItemData?.name)
                                }
                            }
                        })
                    }
                }

                // Class capacity labels get data and default selection like every other panel.
                mClassCapacityInOneView?.setDataAndDefaultSelect(
                    data?.data as? MutableList<MoreInOneModel<ClassCapacityLabelModel>>,
                    data?.requestSelect, data?.dataType ?: dataType
                )
                mClassCapacityInOneView
            }
            else -> {

                // TYPE_NO_TYPE and any type without a branch produce no view, so the fragment
                // shows nothing.
                null
            }
        }
    }

    /***
     * 添加学点视图到容器底部
     * 更多筛选时添加到右侧布局的底部
     * @param viewGroup     参考的容器布局
     */
    private fun addClassFormPointView(viewGroup: BaseInOneView<*, *>?) {
        // Created once and shared by the class-form branch and the more branch; the first branch
        // to run creates it.
        if (mClassFormPointView == null) {
            mClassFormPointView = ClassFormPointView(requireContext())
        }
        if (viewGroup is MoreTabInOneView) {
            // Full width, 24dp tall and pinned to the bottom. In the more view
            // the point view goes into the right frame, and it is not added at all when that frame
            // is null.
            viewGroup.rightFrame?.addView(mClassFormPointView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 24f)).also { it.gravity = Gravity.BOTTOM })
        } else {
            // Other panels take the point view directly as a child, using the same full-width,
            // 24dp, bottom layout as the right frame.
            viewGroup?.addView(mClassFormPointView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 24f)).also { it.gravity = Gravity.BOTTOM })
        }
    }

    /**
     * Lets the caller change the point view's visibility after creation; it does nothing until a
     * class-form or more panel has created the view.
     */
    fun showClassFormPointView(show: Boolean) {
        mClassFormPointView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Links the index back to the panel and adds it at the end edge, vertically centred, 15dp wide
     * with an 8dp end margin; nothing is added when the index has not been created.
     */
    private fun addTeacherNameSelectView(viewGroup: BaseInOneView<*, *>?) {
        mTeacherNameSelectResultView?.also {
            it.viewGroup = viewGroup
            viewGroup?.addView(it, FrameLayout.LayoutParams(ScreenUtil.dip2px(context, 15f), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                marginEnd = ScreenUtil.dip2px(context, 8f)
            })
        }

    }

    // 初始化老师筛选列表右侧的字母索引
    private fun initTeacherNameSelectView() {
        // Without a context the field keeps its previous value, which may be null.
        context?.also {
            // Each call replaces the field, so the teacher and more branches each get a fresh
            // index when they run this.
            mTeacherNameSelectResultView = TeacherNameSelectView(it).apply {
                this.setOnLetterSelectListen(object : SideBarView.LetterSelectListener {
                    override fun onLetterSelected(letter: String?) {
                        // Looks up the position of the letter in the linked panel through
                        // findItemByName with 0; with no linked panel the position is -1.
                        scrollToNamePos(mTeacherNameSelectResultView?.viewGroup,
                            mTeacherNameSelectResultView?.viewGroup?.findItemByName(0, letter) ?: -1)
                    }

                    // Dragging across letters scrolls the same way as selecting one, so the list
                    // follows the finger.
                    override fun onLetterChanged(letter: String?) {
                        scrollToNamePos(mTeacherNameSelectResultView?.viewGroup,
                            mTeacherNameSelectResultView?.viewGroup?.findItemByName(0, letter) ?: -1)
                    }

                    // Releasing a letter does nothing, so the list stays at the last scrolled
                    // position.
                    override fun onLetterReleased(letter: String?) {

                    }
                })

            }
        }
    }

    /**
     * Scrolls the given panel's right list to the position; a null panel does nothing, and the
     * position is passed through even when it is -1.
     */
    private fun scrollToNamePos(viewGroup: BaseInOneView<*, *>?, pos: Int) {
        viewGroup?.also {
            it.smoothToPosition(it.rightRecyclerView, pos)
        }

    }

    /**
     * Stage numbers run 0 for attach, 1 for create, 2 for view creation, 3 for start and 4 for
     * resume; the calls come before super except in onResume.
     */
    override fun onAttach(context: Context) {
        MethodAgent.FragmentXManager(this, 0, activity)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodAgent.FragmentXManager(this, 1, activity)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Here the MethodAgent call comes after super, unlike the other overrides.
        MethodAgent.FragmentXManager(this, 4, activity)
    }

    override fun onStart() {
        MethodAgent.FragmentXManager(this, 3, activity)
        super.onStart()
    }

    /**
     * The out-projected list lets every panel forward its own typed child list through one
     * callback; the callback flags default to false when a caller leaves them out.
     */
    interface OnFragmentSelectChangeListener {
        fun onChange(
            fragmentSelect: MutableList<out DataTypeChildBean>?,
            dataType: DataType,
            isNeedRequest: Boolean,
            isCallback: Boolean = false,
            isReset: Boolean = false
        )
    }
}
