/*
 * Runs the two dropdown filters above a pay-order list: one for subject and one for product type,
 * called term here. Both choices live in one ClassFilterModel, and each list in it starts with an
 * "all" entry whose id is the literal string "null". initPayFilter shows the bar, wires the
 * throttled header clicks and asks iPresenter for the condition lists. Those lists come back
 * through setSourceData, which rebuilds both lists and refreshes the adapters. Picking an item
 * updates mSubjectId or productId and the header TextView, whose tag is 1 for a concrete choice
 * and 0 for none, and then forwards a copy to mIFilter. Changing the subject also clears the term
 * choice and requests the lists again.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.garrora.xes.app.common.utils.ListUtils
import com.elbevio.business.widget.popwindow.CommonPopupWindow
import com.elbevio.classroom.view.adapter.ClassFilterAdapter
import com.elbevio.classroom.view.inter.FilterImpl
import com.elbevio.classroom.view.model.ClassFilterModel
import com.elbevio.classroom.view.model.ClassProductTypeModel
import com.elbevio.classroom.view.model.ClassSubjectModel
import com.elbevio.classroom.view.model.FilterRequestBean
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import java.util.concurrent.TimeUnit

/**
 * Description:选择学科、分期 相关的下拉popupWindow
 */
class OrderPayFilterPresenter(private val mContext: Context, private val iView: OrderPayFilterIView?, private val iPresenter: OrderCourseContract.Presenter?, private var mIFilter: FilterImpl? = null) {
    /**
     * Both lists get the "all" entry at index 0 whenever setSourceData or dataListEmpty fills
     * them.
     */
    private var classFilterModel: ClassFilterModel = ClassFilterModel()
    /**
     * Built on first open and reused afterwards, so the builder's view callback that creates the
     * adapter runs through the lazy check only once.
     */
    private var subjectPopupWindow: CommonPopupWindow? = null
    private var termPopupWindow: CommonPopupWindow? = null
    /**
     * Null until the subject popup's view callback has run, so refreshes made before the first
     * open only update classFilterModel.
     */
    private var subjectAdapter : ClassFilterAdapter? = null
    private var termAdapter : ClassFilterAdapter? = null
    var selectSubjectModel: ClassSubjectModel? = null
    var selectProductTypeModel: ClassProductTypeModel? = null
    /**
     * Holds "" before any choice and "null" when "all" is chosen, and is compared with clicks so
     * that re-picking the same subject does nothing.
     */
    private var mSubjectId: String = ""
    /**
     * Holds the current product type with the same "" and "null" convention, and is cleared
     * whenever a different subject is clicked.
     */
    private var productId : String = ""

    /**
     * The lists are emptied first so that the first setSourceData call builds them fresh instead
     * of trying to restore a selection.
     */
    fun initPayFilter() {
        classFilterModel.productList = mutableListOf()
        classFilterModel.subjectList = mutableListOf()
        iView?.rootView?.visibility = View.VISIBLE
        setClick()
        requestData()
    }

    fun setSourceData(data: ClassFilterModel?) {
        if (data == null) return
        // The nested check separates the first fill, where the "all" entry stays selected, from a
        // refresh, which keeps the user's current subject highlighted.
        if (!ListUtils.isEmpty(data.subjectList)) {
            if (ListUtils.isEmpty(classFilterModel.subjectList)) {
                classFilterModel.subjectList.clear()
                classFilterModel.subjectList.add(getSubjectAllData())
                classFilterModel.subjectList.addAll(data.subjectList)
            } else { // 将选中的学科保存起来，然后恢复
                // If several items are flagged, the last one wins; if none is, every item ends up
                // unselected, the "all" entry included.
                var selectSubjectId = ""
                for (s in classFilterModel.subjectList) {
                    if (s.selected) {
                        selectSubjectId = s.subjectId
                    }
                }
                classFilterModel.subjectList.clear()
                classFilterModel.subjectList.add(getSubjectAllData())
                classFilterModel.subjectList.addAll(data.subjectList)
                // For example, if "7" was selected and the new data also has "7", only that item
                // stays selected; if "7" is gone, nothing is selected.
                for (s in classFilterModel.subjectList) {
                    s.selected = !TextUtils.isEmpty(selectSubjectId) && selectSubjectId == s.subjectId
                }

            }

            this.subjectAdapter?.setList(classFilterModel.subjectList)
            this.subjectAdapter?.notifyDataSetChanged()
        } else {
            // With no incoming subjects, only the "all" entry is left, still selected.
            classFilterModel.subjectList.clear()
            classFilterModel.subjectList.add(getSubjectAllData())
            this.subjectAdapter?.setList(classFilterModel.subjectList)
            this.subjectAdapter?.notifyDataSetChanged()
        }


        // Product types are rebuilt without restoring any selection, so the new "all" entry starts
        // selected and the incoming items keep their own flags.
        if (!ListUtils.isEmpty(data.productList)) {
            classFilterModel.productList.clear()
            classFilterModel.productList.add(getTermAllData())
            classFilterModel.productList.addAll(data.productList)
            this.termAdapter?.setList(classFilterModel.productList)
            this.termAdapter?.notifyDataSetChanged()
        } else {
            classFilterModel.productList.clear()
            classFilterModel.productList.add(getTermAllData())
            this.termAdapter?.setList(classFilterModel.productList)
            this.termAdapter?.notifyDataSetChanged()
        }
        dataListEmpty()
    }

    /**
     * The header turns orange with the pulled arrow icon, and the dismiss listener set in
     * showSubjectPopWindow restores it.
     */
    private fun onSubjectFilterClick() {
        mIFilter?.onClickSubjectOrType()
        iView?.subjectTvView?.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_F09000))
        iView?.subjectIvView?.setBackgroundResource(com.elbevio.classroom.R.mipmap.classroom_icon_pull)
        showSubjectPopWindow()
    }

    private fun onTermFilterClick() {
        mIFilter?.onClickSubjectOrType()
        iView?.termTvView?.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_F09000))
        iView?.termIvView?.setBackgroundResource(com.elbevio.classroom.R.mipmap.classroom_icon_pull)
        showTermPopWindow()
    }

    /**
     * 显示学科的popupwindow
     */

    private fun showSubjectPopWindow() {
        if (subjectPopupWindow == null) {
            subjectPopupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.classroom_pop_view)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1.0f)
                    .setViewOnclickListener { view, _ -> initSubjectAdapter(view as View?) }
                    .setOutsideTouchable(true)
                    .create()
        }
        // This listener is set again on each show, and it picks orange only when the header tag is
        // 1, meaning a concrete subject was set by setSelectedTextViewText.
        subjectPopupWindow?.setOnDismissListener {
            val isSelectItem = iView?.subjectTvView?.tag != null && (iView?.subjectTvView?.tag as? Int) == 1
            iView?.subjectTvView?.setTextColor(ContextCompat.getColor(mContext, if (isSelectItem) R.color.CLASSROOM_COLOR_F09000 else R.color.COLOR_TEXT_HINT))
            iView?.subjectIvView?.setBackgroundResource(R.mipmap.classroom_filter_triangle_down)
        }
        subjectPopupWindow?.showAsDropDown(iView?.rootView)
        // Sends the subject names joined with commas, for example "All,Math,English", with a
        // missing name counted as empty.
        TrackUtil.track("view", "129-4190",mapOf("type" to (classFilterModel.subjectList?.joinToString(",") { it.subjectName?:"" } ?: "")))
    }

    /**
     * 类型的popupwindow
     */
    private fun showTermPopWindow() {
        if (termPopupWindow == null) {
            termPopupWindow = CommonPopupWindow.Builder(mContext).setView(R.layout.classroom_pop_view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackGroundLevel(1.0f).setViewOnclickListener { view, _ -> initTypeAdapter(view as View?) }.setOutsideTouchable(true).create()
        }
        termPopupWindow?.setOnDismissListener {
            // Uses the term header's tag, where 1 means a concrete product type is chosen.
            val isSelectItem = iView?.termTvView?.tag != null && iView?.termTvView?.tag as Int == 1
            iView?.termTvView?.setTextColor(ContextCompat.getColor(mContext, if (isSelectItem) R.color.CLASSROOM_COLOR_F09000 else R.color.COLOR_TEXT_HINT))
            iView?.termIvView?.setBackgroundResource(R.mipmap.classroom_filter_triangle_down)
        }
        termPopupWindow?.showAsDropDown(iView?.rootView)
        // Sends the product type names joined with commas, with a missing name counted as empty.
        TrackUtil.track("view", "129-4192",mapOf("type" to (classFilterModel.productList?.joinToString(",") { it.productTypeName?:"" } ?: "")))
    }

    /**
     * 初始化学科的popupwindow 的adapter
     */
    private fun initSubjectAdapter(view: View?) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_filter)
        // A tap on the view_layout area of the popup closes it, just like a touch outside.
        view?.findViewById<View>(R.id.view_layout)?.setOnClickListener { subjectPopupWindow?.dismiss() }
        val layoutManager = GridLayoutManager(mContext, 3)
        recyclerView?.layoutManager = layoutManager
        // The adapter is made in the popup's view callback; the field keeps it so that
        // setSourceData and setSubjectSelect can refresh it later.
        subjectAdapter = ClassFilterAdapter(mContext, 3)
        recyclerView?.adapter = subjectAdapter
        this.subjectAdapter?.setList(classFilterModel.subjectList)
        subjectAdapter?.setiFilter(object : FilterImpl() {
            override fun classClick(subjectModel: ClassSubjectModel) {
                subjectPopupWindow?.dismiss()
                TrackUtil.track("129-4191",mapOf("type" to (subjectModel.subjectName?:"")))
                // Here && binds tighter than ||. The branch runs when the subject changed, or when
                // "all" is clicked while a real product type is set. For example, with mSubjectId
                // "null" and productId "3", clicking "all" clears the product filter; with
                // mSubjectId "5", clicking "5" again does nothing.
                if (mSubjectId != subjectModel.subjectId || ("null"!=productId&&""!=productId)&&"null"==subjectModel.subjectId) {
                    // The term list is fetched again for the new subject, so the old product
                    // choice is dropped and the term header goes back to its placeholder with tag
                    // 0.
                    productId=""
                    mSubjectId = subjectModel.subjectId
                    // 分类信息和条件不想关 就清空
                    setSelectedTextViewText(subjectModel)
                    iView?.termTvView?.apply {
                        tag = 0
                        text = mContext.resources.getString(R.string.select_item_1)
                        this.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_TEXT_HINT))
                    }
                    // Runs after mSubjectId is updated so that the request carries the new
                    // subject.
                    requestData()
                    // The listener gets a fresh copy in which "null" becomes "", so "all" arrives
                    // as an empty id.
                    val itemObj = ClassSubjectModel()
                    itemObj.subjectId = if ("null" != subjectModel.subjectId) subjectModel.subjectId else ""
                    itemObj.subjectName = subjectModel.subjectName
                    mIFilter?.classClick(itemObj)
                }
            }
        })

        subjectAdapter?.notifyDataSetChanged()

    }

    private fun initTypeAdapter(view: View?) {
        val typeRecyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_filter)
        view?.findViewById<View>(R.id.view_layout)?.setOnClickListener { termPopupWindow?.dismiss() }
        typeRecyclerView?.layoutManager = GridLayoutManager(mContext, 3)
        termAdapter = ClassFilterAdapter(mContext, 3)
        typeRecyclerView?.adapter = termAdapter
        this.termAdapter?.setList(classFilterModel.productList)
        this.termAdapter?.setiFilter(object : FilterImpl() {
            override fun typeClick(productTypeModel: ClassProductTypeModel) {
                termPopupWindow?.dismiss()
                TrackUtil.track("129-4193",mapOf("type" to (productTypeModel.productTypeName?:"")))
                // Unlike a subject change, this sends no new request; it only updates the header
                // and notifies mIFilter.
                if (productId != productTypeModel.productType) {
                    productId = productTypeModel.productType
                    setSelectedTextViewText(productTypeModel)
                    if (mIFilter != null) {
                        val itemObj = ClassProductTypeModel()
                        // "null" from the "all" entry is forwarded as "", the same as for
                        // subjects.
                        itemObj.productType = if ("null" != productTypeModel.productType) productTypeModel.productType else ""
                        itemObj.productTypeName = productTypeModel.productTypeName
                        mIFilter?.typeClick(itemObj)
                    }
                }
            }
        })
        termAdapter?.notifyDataSetChanged()
    }

    private fun requestData() {
        val params = FilterRequestBean()
        // Both "" and "null" are sent as "", which means no subject filter; classStatus is always
        // 0.
        params.subjectId = if (!TextUtils.isEmpty(mSubjectId) && "null" != mSubjectId) mSubjectId else ""
        params.classStatus = 0
        iPresenter?.getPayConditionList(params)
    }

    /**
     * 在标题显示已选的item
     */
    private fun setSelectedTextViewText(obj: Any?) {
        // The tag set here is what the dismiss listeners read: 0 for "all" with the hint color, 1
        // for a concrete item with orange.
        if (obj is ClassSubjectModel) {
            iView?.subjectTvView?.apply {
                if ("null" == obj.subjectId) {
                    text = mContext.resources.getString(R.string.classroom_subject)
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_TEXT_HINT))
                    tag = 0
                } else {
                    text = obj.subjectName
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_F09000))
                    tag = 1
                }
            }
        }
        if (obj is ClassProductTypeModel) {
            iView?.termTvView?.apply {
                if ("null" == obj.productType) {
                    text = mContext.resources.getString(R.string.select_item_1)
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_TEXT_HINT))
                    tag = 0
                } else {
                    text = obj.productTypeName
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_F09000))
                    tag = 1
                }
            }
        }
    }


    private fun setClick() {
        iView?.subjectFilterItemView?.let {
            // throttleFirst lets the first click through and drops further clicks within one
            // second, so a double tap cannot open the popup twice.
            RxView.clicks(it).throttleFirst(1, TimeUnit.SECONDS).subscribe { onSubjectFilterClick() }
        }

        iView?.termFilterItemView?.let {
            RxView.clicks(it).throttleFirst(1, TimeUnit.SECONDS).subscribe { onTermFilterClick() }
        }

    }

    /**
     * 学科 - 显示 全部
     */
    private fun getSubjectAllData(): ClassSubjectModel {
        val itemObj = ClassSubjectModel()
        itemObj.selected = true
        itemObj.subjectId = "null"
        itemObj.subjectName = mContext.resources.getString(R.string.classroom_all)
        return itemObj
    }

    /**
     * 类型 - 显示 全部
     */
    private fun getTermAllData(): ClassProductTypeModel {
        val itemObj = ClassProductTypeModel()
        itemObj.selected = true
        itemObj.productType = "null"
        itemObj.productTypeName = mContext.resources.getString(R.string.classroom_all)
        return itemObj
    }

     /**
      * Ensures that each list holds at least the "all" entry.
      */
     fun dataListEmpty() {
        if (ListUtils.isEmpty(classFilterModel.productList)) {
            classFilterModel.productList.clear()
            classFilterModel.productList.add(getTermAllData())
        }
        if (ListUtils.isEmpty(classFilterModel.subjectList)) {
            classFilterModel.subjectList.clear()
            classFilterModel.subjectList.add(getSubjectAllData())
        }
    }

    /**
     * Applies a selection made elsewhere. An empty id is rewritten in place to "null", so it
     * selects "all". Unlike a popup click, it neither requests data nor calls mIFilter, and it
     * returns early when the id already matches mSubjectId.
     */
    fun setSubjectSelect(itemObj: ClassSubjectModel?) {
        if (itemObj == null) return
        if (TextUtils.isEmpty(itemObj.subjectId)) itemObj.subjectId = "null"
        if (mSubjectId != itemObj.subjectId) {
            mSubjectId = itemObj.subjectId
            setSelectedTextViewText(itemObj)
            for ( s in classFilterModel.subjectList) {
                // Marks only the item whose id matches; for example, "null" selects just the "all"
                // entry.
                s.selected = itemObj.subjectId == s.subjectId
            }
            this.subjectAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Does for product types what setSubjectSelect does for subjects, including the in-place
     * rewrite of an empty id to "null".
     */
    fun setTermSelect(itemObj: ClassProductTypeModel?) {
        if (itemObj == null) return
        if (TextUtils.isEmpty(itemObj.productType)) itemObj.productType = "null"
        if (productId != itemObj.productType) {
            productId = itemObj.productType
            setSelectedTextViewText(itemObj)
            for ( p in classFilterModel.productList) {
                p.selected = itemObj.productType == p.productType
            }
            this.termAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reads the public selectSubjectModel, not mSubjectId, so it does not follow popup clicks or
     * setSubjectSelect.
     */
    fun getSelectSubjectId(): String? {
        return selectSubjectModel?.subjectId
    }
    fun getSelectTermId(): String? {
        return selectProductTypeModel?.productType
    }

}
