/*
 * Shows a bottom dialog that lists class form introductions (CourseStyle items). showDialog puts
 * the list, request id, source and page name into the arguments. initData reads them, sends a
 * "view" event and sets two preference flags. initView sets the title and height ratios, registers
 * a visibility listener that sends one event per visible row, and creates the adapter from the
 * stored data.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.course.CourseStyle
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.ClassFormIntroduceAdapter
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.trackersdk.TrackAgent
import java.io.Serializable

class ClassFormIntroduceDialog : BottomAnimDialog() {

    private var data: List<CourseStyle>? = null //数据
    private var list: RecyclerView? = null
    private var adapter: ClassFormIntroduceAdapter? = null
    private var requestId: String? = null
    private var from: String? = null
    private var mPageName: String? = null

    /**
     * Stores the list and pushes it to the adapter when one exists. If initData runs first, only
     * the field is set, and initView builds the adapter from it. If initView runs first, the
     * adapter is updated here.
     */
    private fun setData(data: List<CourseStyle>?) {
        this.data = data
        adapter?.setNewData(this.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.common_ktx_dialog_class_form_introduce_layout, container)
    }

    override fun initData() {
        super.initData()
        val serializable = arguments?.getSerializable("data")
        setData(if (serializable is MutableList<*>) serializable as List<CourseStyle> else null)
        requestId = arguments?.getString("requestId")
        from = arguments?.getString("from")
        mPageName = arguments?.getString("pageName")

        val map = hashMapOf<String, Any?>()
        map.put("from", from)
        map.put("page_name", mPageName)
        // Always "0" here, unlike ClassDifficultyCompareDialog, which sends "1" when it has a
        // header bean.
        map["is_show"] = "0"
        map["request_id"] = requestId
        TrackAgent.getInstance().track("view", "129-3370", map)

        PreferenceUtil.put("course_if_introduce_show", true)
        PreferenceUtil.put("course_if_introduce_bottom_show", true)
    }

    override fun initView() {
        super.initView()
        if (context == null) return
        // The title joins two string resources with no separator.
        setTopTitle(requireContext().resources.getString(R.string.common_ktx_select_item_class_form) + requireContext().resources.getString(R.string.common_ktx_production))
        list = view?.findViewById<RecyclerView>(R.id.list)
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.maxRatio = 0.88f
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.minRatio = 0.6f
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.resetView()
        list?.layoutManager = LinearLayoutManager(context)

        // Each visible position sends its own "129-3429" event: three visible rows send three
        // events with the same from, page_name and request_id. Any exception while tracking is
        // caught and dropped.
        RecyclerTrackHelper.addRecyclerShowListener(list, object : RecyclerTrackHelper.RecyclerShowListener() {
            override fun onRecyclerItemShow(visiblePositionList: MutableList<Int>?) {
                try {
                    visiblePositionList?.forEach {
                        val position = it
                        val map = hashMapOf<String, Any?>()
                        map.put("from", from)
                        map.put("page_name", mPageName)
                        map["request_id"] = requestId
                        TrackAgent.getInstance().track("view", "129-3429", map)
                    }
                } catch (e: Exception){

                }
            }
        })
        // The adapter is built from the data set in initData, which may be null.
        adapter = ClassFormIntroduceAdapter(data)
        list?.adapter = adapter
    }

    override fun getLayoutHeight(): Float {
        return  0F
    }

    companion object {

        /**
         * pageName is stored under the "pageName" key, which initData reads into mPageName; a
         * non-Serializable list is stored as null.
         */
        fun showDialog(fragmentManager: FragmentManager, data: List<CourseStyle>?, requestId: String? = "", from: String? = "", pageName: String? = "") : ClassFormIntroduceDialog {
            val dlg = ClassFormIntroduceDialog()
            val bundle = Bundle()
            bundle.putSerializable("data",  data as? Serializable)
            bundle.putString("requestId", requestId)
            bundle.putString("pageName", pageName)
            bundle.putString("from", from)
            dlg.arguments = bundle
            dlg.show(fragmentManager, "ClassFormIntroduceDialog")
            return dlg
        }
    }
}
