/*
 * Shows a bottom dialog that compares class difficulty models and can also show a course
 * introduction. showDialog packs the models, header bean, request id and source into the arguments
 * and shows the fragment. initData reads them back, tags each model as one-to-one or one-to-many,
 * sends a "view" tracking event and sets two preference flags. initView sets height ratios and the
 * title, passes the tagged models to ClassDifficultyCompareView, and shows the introduction only
 * when a header bean was passed.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.ClassDifficultyCompareView
import com.garrora.xes.app.common.ktx.widget.CourseIntroduceView
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import java.io.Serializable

class ClassDifficultyCompareDialog: BottomAnimDialog() {

    private var data: List<DifficultInOneModel>? = null //数据
    private var list: ClassDifficultyCompareView? = null
    private var bottomContainer: CourseIntroduceView? = null
    private var coursePkgHeaderBean: CoursePkgHeaderBean? = null
    private var requestId: String? = null
    private var from: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.common_ktx_dialog_class_diff_compare_layout, container)
    }

    override fun initData() {
        super.initData()
        val serializable = arguments?.getSerializable("data")
        // If the "data" argument is missing or not a MutableList, data becomes null and the list
        // view gets null.
        data = if (serializable is MutableList<*>) serializable as List<DifficultInOneModel> else null
        coursePkgHeaderBean = arguments?.getParcelable<CoursePkgHeaderBean>("coursePkgHeaderBean") as? CoursePkgHeaderBean
        requestId = arguments?.getString("requestId")
        from = arguments?.getString("from")

        data?.forEach {
            // A model with 3 children gets TYPE_DIFF_COMPARE_1_N (21); one with 1 or 0 children,
            // or a null childList, gets TYPE_DIFF_COMPARE_1_1 (20).
            it.type = if ((it.childList?.size ?: 0) > 1) RecyclerViewItemType.TYPE_DIFF_COMPARE_1_N else RecyclerViewItemType.TYPE_DIFF_COMPARE_1_1
        }

        val map = hashMapOf<String, Any?>()
        map.put("from", from)
        // The first label is used only when clientConfig is "1"; any other value, or a null header
        // bean, gives the second label.
        map.put("page_name", if (coursePkgHeaderBean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表")
        map["request_id"] = requestId
        // "1" when a header bean was passed, the same test initView uses to show the introduction
        // view.
        map["is_show"] = if (coursePkgHeaderBean == null)  "0" else "1"
        TrackAgent.getInstance().track("view", "129-3370", map)

        // Both flags are set to true each time the data is read, whatever the arguments hold.
        PreferenceUtil.put("course_if_introduce_show",true)
        PreferenceUtil.put("course_if_introduce_bottom_show",true)
    }

    override fun initView() {
        super.initView()
        // Without a context, all view setup is skipped, including the list data.
        if (context == null) return
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.setMaxRatio(0.88f)
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.setMinRatio(0.6f)
        // resetView runs after both ratios are set, so it sees the 0.88 maximum and 0.6 minimum.
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.resetView()
        val string = requireContext().getString(R.string.common_ktx_dialog_title_class_diff_compare)
        setTopTitle(string)
        list = view?.findViewById<ClassDifficultyCompareView>(R.id.list)
        bottomContainer = view?.findViewById<CourseIntroduceView>(R.id.classIntroduce)
        list?.setData(data)

        if (coursePkgHeaderBean != null) {
            view!!.findViewById<CourseIntroduceView>(R.id.classIntroduce)?.visibility = View.VISIBLE
            view!!.findViewById<CourseIntroduceView>(R.id.classIntroduce)?.initView(4)
            // A null request id is passed on as "".
            view!!.findViewById<CourseIntroduceView>(R.id.classIntroduce)?.setData(coursePkgHeaderBean, requestId ?: "")

            // A click on the introduction closes this dialog; show does nothing.
            view!!.findViewById<CourseIntroduceView>(R.id.classIntroduce)?.listener = (object :CourseIntroduceView.TrackListener {
                override fun click(map: Map<*, *>?) {
                    dismiss()
                }

                override fun show(map: Map<*, *>?) {

                }
            })
        } else {
            view!!.findViewById<CourseIntroduceView>(R.id.classIntroduce)?.visibility = View.GONE
        }

    }

    override fun getLayoutHeight(): Float {
        // Returns 0F; this dialog's size bounds are the maxLL ratios set in initView.
        return  0F
    }

    companion object {

        /**
         * requestId and from default to ""; the dialog is shown under the tag
         * "ClassDifficultyCompareDialog" and returned to the caller.
         */
        fun showDialog(fragmentManager: FragmentManager, data: List<DifficultInOneModel>?, coursePkgHeaderBean: CoursePkgHeaderBean? = null, requestId: String? = "", from: String? = "") : ClassDifficultyCompareDialog {
            val dlg = ClassDifficultyCompareDialog()
            val bundle = Bundle()
            // A list that is not Serializable is stored as null, so initData then reads null data.
            bundle.putSerializable("data",  data as? Serializable)
            bundle.putParcelable("coursePkgHeaderBean", coursePkgHeaderBean)
            bundle.putString("requestId", requestId)
            bundle.putString("from", from)
            dlg.arguments = bundle
            dlg.show(fragmentManager, "ClassDifficultyCompareDialog")
            return dlg
        }
    }
}
