/*
 * Binds the right-hand list of difficulty choices for a course picker. Each difficulty row shows
 * its selection state, name, an optional star rating and an optional description. A footer row
 * opens a dialog that explains difficulty adjustment. A footer click runs showNoClassDialog, which
 * reads a JSON list of description models from preferences through getLocalTag and hands the first
 * one to the dialog. mNoClassDialog holds the open dialog until its dismiss listener clears it.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.AdjustDifficultyDescDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.AdjustDifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.AdjustDifficultDescModel
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightBaseAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil

/**
 * The base adapter gets pairs of view type and layout resource. Only the difficulty item and
 * footer types are listed here, but convert also handles header rows and view type 2.
 */
class AdjustDifficultAdapter<T: DataTypeChildBean>(list: MutableList<T>?): RightBaseAdapter<T>(
    null,
    mutableListOf<Pair<Int, Int>>(
        Pair(RecyclerViewItemType.TYPE_DIFF_ITEM,R.layout.common_ktx_item_child_difficult_in_one),
        Pair(
            RecyclerViewItemType.TYPE_FOOTER,
            R.layout.common_ktx_multiple_right_child_footer_item_layout
        )
    ), list) {
    override fun convert(helper: BaseViewHolder?, item: T) {
        helper ?: return
        when (helper.itemViewType) {
            // header
            RecyclerViewItemType.TYPE_HEADER -> {
                val headerTitle = helper.getView<TextView>(R.id.header_title)
                // The header title's 24dp start and end margins are applied only when its layout
                // params are ConstraintLayout params; otherwise nothing changes.
                val layoutParams = headerTitle?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.let {
                    it.marginStart = ScreenUtil.dip2px(context, 24F)
                    it.marginEnd = ScreenUtil.dip2px(context, 24F)
                }
            }

            RecyclerViewItemType.TYPE_DIFF_ITEM -> {
                val checkBox = helper.getView<TextView>(R.id.checkBox)
                val name = helper.getView<TextView>(R.id.name)
                var text = helper.getView<TextView>(R.id.text)
                var starBar = helper.getView<StarBar>(R.id.starBar)

                checkBox.isSelected = item.isSelect
                name.text = item.name

                // Hidden first so that rows whose item is not an AdjustDifficultChildInOneModel
                // never show description text left over from a recycled view.
                text.visibility = View.GONE
                (item as? AdjustDifficultChildInOneModel)?.let {
                    // Zero still counts as a rating: a value of 0 shows the bar and calls
                    // setStar(0), while -1 hides the bar.
                    if (it.classDegreeStar >= 0) {
                        starBar.visibility = View.VISIBLE
                        starBar.setStar(it.classDegreeStar)
                    } else {
                        starBar.visibility = View.GONE
                    }

                    text.text = it.classDegreeDesc
                    text.visibility = if (it.classDegreeDesc.isNullOrEmpty()) View.GONE else View.VISIBLE

                }
            }

            // footer
            RecyclerViewItemType.TYPE_FOOTER -> {
                val footerTitle = helper.getView<TextView>(R.id.footerTitle)
                footerTitle?.let {
                    // The footer text comes from a string resource; when context is null the text
                    // is set to null.
                    it.text = context?.resources?.getString(R.string.course_ktx_select_item_adjust_button)
                    footerTitle.onNoDoubleClick {
                        showNoClassDialog()

                    }
                }
            }

            // child
            2 -> {
                // Rows of view type 2 are only indented by 24dp at the start; none of their
                // content is bound here.
                val layoutParams = helper.itemView.layoutParams as? RecyclerView.LayoutParams
                layoutParams?.marginStart = ScreenUtil.dip2px(context, 24F)
            }

        }

    }


    /**
     * Set when the dialog is shown and reset to null by the dismiss listener, so it is non-null
     * only while a dialog opened here is up.
     */
    private var mNoClassDialog: AdjustDifficultyDescDialog? = null
    private fun showNoClassDialog() {
        // Only the first stored model is passed on. An empty or missing preference shows
        // no dialog.
        val localTag = getLocalTag()
        val firstTag = localTag.firstOrNull() ?: return
        var dialog: AdjustDifficultyDescDialog = AdjustDifficultyDescDialog(firstTag)
        dialog?.let {
            mNoClassDialog = dialog
            dialog.setOnFragmentDialogDismissListener(object :
                BaseDialogFragment.OnFragmentDialogDismissListener {
                override fun onFragmentDismiss() {
                    mNoClassDialog = null
                }
            })
            dialog.show(getFragmentManager(context!!), "")
        }
    }

    /**
     * Returns the models parsed from the string stored under the preference key, or a new empty
     * list when that string is null or empty.
     */
    private fun getLocalTag(): MutableList<AdjustDifficultDescModel> {
        var tagStr = PreferenceUtil.getStr("adjust_difficult_desc")
        var beans : MutableList<AdjustDifficultDescModel>


        if (TextUtils.isEmpty(tagStr)) {
            beans = mutableListOf()

        }else{
            // The TypeToken keeps the generic element type, so Gson builds a list of
            // AdjustDifficultDescModel rather than untyped maps.
            val mType = object : TypeToken<MutableList<AdjustDifficultDescModel?>?>() {}.type
            beans = GsonUtil.gson().fromJson(tagStr, mType);

        }

        return beans
    }
}
