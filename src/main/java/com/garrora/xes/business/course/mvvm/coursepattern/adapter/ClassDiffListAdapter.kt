/*
 * Shows a horizontal row of difficulty-level tabs, optionally followed by one introduction item
 * that opens a video. The difficultList setter decides, each time a list is assigned, whether tabs
 * get equal fixed widths, and TabHolder.setData applies that width with the same formula. Tabs
 * fill positions from 0 up to the list size, and the introduction item takes the last position
 * when it is shown. Clicking a tab other than the selected one stores it as currentModel, redraws
 * all rows to move the highlight, then notifies the listener. Tracking events fire when a tab
 * becomes visible and each time the introduction item is bound.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter
import kotlinx.android.synthetic.main.course_item_course_difficult_tab.view.*

/**
 *
 * @ClassName:ClassDiffListAdapter
 */
@TrackableAdapter
class ClassDiffListAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Assigning a list recomputes needResizeItemView, so assign it before the adapter binds. An
    // empty or null list counts as fitting and turns resizing on.
    var difficultList: List<DifficultChildInOneModel>? = null
        set(value) {
            field = value
            // Tabs are stretched to share the screen width only if every title fits
            if((field?.size ?: 0) <= 3){
                needResizeItemView = true
                val view = LayoutInflater.from(context).inflate(R.layout.course_item_course_difficult_tab,null) as TextView
                difficultList?.let { it -> run{
                    for(item in it){
                        val diffName = item.diffName
                        // Each tab's share is (screen width minus (n+1)×10dp of gaps) / n. For
                        // example, three tabs on a 1080px screen with 120px of gaps allow 320px
                        // each, so a title measuring 300px plus 30px of padding turns resizing
                        // off. The return leaves the setter at the first title that does not fit.
                        if (diffName != null && view.paint.measureText(diffName) + view.tv_title.paddingLeft + view.tv_title.paddingRight >
                            (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, (it.size+1) * 10F)) / (it.size)) {
                            needResizeItemView = false
                            return
                        }
                    }
                } }
            }else{
                // More than three tabs always wrap their content.
                needResizeItemView = false
            }
        }
    private var needResizeItemView = false
    private var onItemClickListener: ((DifficultChildInOneModel) -> Unit)? = null
    private var onIntroduceItemClickListener: ((CoursePkgHeaderBean) -> Unit)? = null
    var currentModel: DifficultChildInOneModel? = null
    var courseHeaderBean: CoursePkgHeaderBean? = null

    var gradeId: String? = null

    var subjectIds: String? = null

    // Returns -1 when the model is not in the list but 0 when no list is set, so 0 does not prove
    // a match.
    fun indexOf(model: DifficultChildInOneModel): Int {
        return difficultList?.indexOf(model) ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            TabHolder(parent.context)
        } else {
            IntroduceHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TabHolder) {
            difficultList?.get(position)?.apply {
                holder.setData(this)
            }
        } else if (holder is IntroduceHolder) {
            courseHeaderBean?.apply {
                holder.setData(this)
                // Fires on every bind of the introduction item, including rebinds after
                // notifyDataSetChanged, with gradeId and subjectIds as its parameters.
                TrackAgent.getInstance().track("view", "view_KZmompJO", mapOf("gradeid" to gradeId, "subject_id" to subjectIds))

            }
        }
    }

    // Tabs use the hash of diffId, and the introduction item uses the header's hash. A missing
    // value yields 0.
    override fun getItemId(position: Int): Long {
        if (position < difficultList?.size!!) {
            val item = difficultList?.get(position)
            if (item != null) {
                return item.diffId?.hashCode()?.toLong() ?: 0
            }
        }
        return courseHeaderBean?.hashCode()?.toLong() ?: 0
    }

    override fun getItemCount(): Int {
        // 有视频 + 有难度差 item
        return (difficultList?.size ?: 0) +
                if ((courseHeaderBean != null && courseHeaderBean?.levelDegreeVideoTitle != null && courseHeaderBean?.levelDegreeVideoTitle?.isNotEmpty() == true) &&
                        (courseHeaderBean != null && courseHeaderBean?.levelDegreeVideoUrl != null && courseHeaderBean?.levelDegreeVideoUrl?.isNotEmpty() == true)) 1 else 0
    }

    // Any position past the tabs is the introduction item, which matches the view type checked in
    // onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return if (position >= (difficultList?.size ?: 0)) 1 else 0
    }

    fun getOnItemClickListener(): ((DifficultChildInOneModel) -> Unit)? {
        return onItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: ((DifficultChildInOneModel) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun getOnIntroduceItemClickListener(): ((CoursePkgHeaderBean) -> Unit)? {
        return onIntroduceItemClickListener
    }

    fun setOnIntroduceItemClickListener(onIntroduceItemClickListener: ((CoursePkgHeaderBean) -> Unit)?) {
        this.onIntroduceItemClickListener = onIntroduceItemClickListener
    }

    inner class TabHolder(context: Context) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item_course_difficult_tab, null)), ItemVisibleObserver {
        var model: DifficultChildInOneModel? = null

        init {
            // Clicking the tab that is already selected does nothing. Otherwise the full refresh
            // rebinds every tab, so the old highlight is cleared before the listener runs.
            itemView.onNoDoubleClick {
                model?.let { mod ->
                    if (currentModel != mod) {
                        currentModel = mod
                        notifyDataSetChanged()
                        onItemClickListener?.invoke(mod)
                    }
                }
            }
        }

        /**
         * model is null until setData runs, and in that case the event carries a null
         * content_type.
         */
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            TrackAgent.getInstance().track("view", "view_gDIyFigx", mapOf("content_type" to model?.diffName))
        }

        fun setData(model: DifficultChildInOneModel) {
            this.model = model
            model.diffName?.let {
                // The width repeats the setter's per-tab share. Each tab's 10dp start margin uses
                // n of the (n+1) reserved gaps. Layout params are applied only when the name is
                // non-null.
                itemView.layoutParams = LinearLayout.LayoutParams(if (needResizeItemView) {
                    (ScreenUtil.getScreenWidth(itemView.context) - ScreenUtil.dip2px(itemView.context, ((difficultList?.size ?: 0) + 1) * 10F)) / (difficultList?.size ?: 1)
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    marginStart = ScreenUtil.dip2px(itemView.context, 10F)
                }
                itemView.tv_title.text = it
            }
            // Selection is decided by equals against currentModel, so an equal but distinct model
            // instance is also highlighted.
            if (model == currentModel) {
                itemView.setBackgroundResource(R.drawable.course_bg_radius_8_ff4b4b)
                itemView.tv_title.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                itemView.setBackgroundResource(R.drawable.course_bg_radius_8_f5f6f7)
                itemView.tv_title.setTextColor(Color.parseColor("#565D66"))
            }
        }
    }

    inner class IntroduceHolder(context: Context) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item_course_difficult_intruduce, null)) {

        var courseHeaderBean: CoursePkgHeaderBean? = null

        init {
            itemView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            itemView.onNoDoubleClick {
                // Forwards the bean stored by the last setData call. A click before any binding
                // does nothing.
                courseHeaderBean?.let { header ->
                    onIntroduceItemClickListener?.invoke(header)
                }
            }
        }

        fun setData(model: CoursePkgHeaderBean) {
            this.courseHeaderBean = model
            itemView.findViewById<TextView>(R.id.diffIntroduce).text = model.levelDegreeVideoTitle
        }
    }
}
