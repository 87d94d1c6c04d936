/*
 * Builds the class-room page as one RecyclerView whose rows come from a map of
 * ClassRoomPageCourseBean lists keyed by view type. refreshView flattens that map into mArrayList
 * in a fixed section order. It counts the classes it contains and appends a bottom spacer whose
 * height depends on that count. onCreateViewHolder picks a layout and holder subclass per type,
 * and onBindViewHolder hands each holder its bean. Several holders host a nested, non-scrolling
 * RecyclerView driven by ClassRoomCourseAdapter or ExperienceAdapter, so the outer list does all
 * scrolling. Holders report shown content and guide taps through adapter-level listeners and share
 * the foldStatus flag held on the adapter.
 */
package com.elbevio.classroom.mvp.room.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.entity.HighlightEntity
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.commonservice.CommonServiceManager
import com.garrora.xes.app.commonservice.LeduUserInfoService
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.model.ClassInfo
import com.elbevio.classroom.mvp.room.model.ClassRoomPageCourseBean

/**
 * Holders are inner classes, so they read mContext, callback, onItemClick, the listeners and
 * foldStatus from the adapter instance. callback is handed to every nested ClassRoomCourseAdapter
 * as its itemCallback.
 */
class ClassRoomAdapter(private val mContext: Context, private val onItemClick: OnItemClickListener<ClassInfo>,
    private val callback: ClassRoomCourseAdapter.Callback?) :
    RecyclerView.Adapter<ClassRoomAdapter.ClassRoomHolder>() {
    /**
     * Flattened rows in display order, rebuilt wholesale by refreshView; after any refreshView
     * call the last entry is the ClassRoomPageBottomBean spacer.
     */
    private val mArrayList: ArrayList<ClassRoomPageCourseBean> = arrayListOf()
    /**
     * Outer list whose height sizes the bottom spacer and the empty-state row; EmptyHolder
     * dereferences it with !!, so it must be set before an empty row is bound.
     */
    var masterRecyclerView: RecyclerView? = null
    /**
     * Called with a row's view once that row shows a non-empty class list; the call is posted so
     * it runs after the row is laid out.
     */
    var mOnCourseContentShowingListener: OnCourseContentShowingListener? = null
    /**
     * Invoked when the end-class guide row (type 7) is tapped; left null, taps do nothing.
     */
    var mGuideEndClassClickListener: (() -> Unit)? = null

    /**
     * Maps each view type to its layout and holder: 6 tip, 4 empty, 2 current courses, 3
     * not-started groups, 9 experience classes, 5 bare spacer View, 8 no-course prompt, 10 folded
     * classes, 7 end-class guide. Any other type throws, so every bean's viewType must be one of
     * these.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassRoomHolder {
        return when (viewType) {
            6 -> {
                val noStudyCourseView =
                    View.inflate(parent.context, R.layout.classroom_item_class_top_tip, null)
                noStudyCourseView.layoutParams =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
                MyCourseTopTipMessageHolder(noStudyCourseView)
            }
            4 -> {
                val noStudyCourseView =
                    View.inflate(parent.context, R.layout.classroom_item_empty_status, null)
                noStudyCourseView.layoutParams =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
                EmptyHolder(noStudyCourseView)

            }
            2 -> {
                val noStudyCourseView =
                    View.inflate(parent.context, R.layout.classroom_item_class_room_recycle, null)
                noStudyCourseView.layoutParams =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
                MyCourseContentHolder(noStudyCourseView)

            }
            3 -> {
                val noStudyCourseView = View.inflate(parent.context,
                    R.layout.classroom_item_class_room_not_start_course, null)
                noStudyCourseView.layoutParams =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
                MyCourseNotStartHolder(noStudyCourseView)

            }
            9 -> {
                val noStudyCourseView = View.inflate(parent.context,
                    R.layout.classroom_item_class_room_experience, null)
                noStudyCourseView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
                ExperienceContentHolder(noStudyCourseView)

            }
            5 -> {
                // The spacer is an empty View whose height is set later in
                // BottomHolder.refreshView from the bean.
                val bottomView = View(mContext)
                bottomView.layoutParams =
                    ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT)
                BottomHolder(bottomView)
            }
            8 -> {
                val bottomView = View.inflate(mContext,
                    R.layout.classroom_item_class_room_course_none, null)
                // Types 8 and 7 are inset by 20dp on start, end and top, unlike the full-width
                // rows.
                val params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT)
                params.marginStart = ScreenUtil.dip2px(mContext, 20f)
                params.marginEnd = ScreenUtil.dip2px(mContext, 20f)
                params.topMargin = ScreenUtil.dip2px(mContext, 20f)
                bottomView.layoutParams = params
                CourseNoneHolder(bottomView)
            }
            10 -> {
                val bottomView =
                    View.inflate(parent.context, R.layout.classroom_item_class_room_fold_class, null)
                bottomView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
                FoldClassContentHolder(bottomView)
            }
            7 -> {
                val bottomView =
                    View.inflate(mContext, R.layout.classroom_item_class_end_guide, null)
                val params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT)
                params.marginStart = ScreenUtil.dip2px(mContext, 20f)
                params.marginEnd = ScreenUtil.dip2px(mContext, 20f)
                params.topMargin = ScreenUtil.dip2px(mContext, 20f)
                bottomView.layoutParams = params
                BottomEndClassGuideHolder(bottomView)
            }
            else -> throw RuntimeException("Error viewType !!!")
        }
    }

    /**
     * Positions past the end of mArrayList bind with null; holders that check the bean type then
     * leave their views unchanged.
     */
    override fun onBindViewHolder(viewHolder: ClassRoomHolder, position: Int) {
        if (position < mArrayList.size) {
            viewHolder.refreshView(mArrayList[position])
        } else {
            viewHolder.refreshView(null)
        }

    }

    override fun getItemCount(): Int {
        return if (ListUtils.isEmpty(mArrayList)) 0 else mArrayList.size
    }

    /**
     * Reads viewType straight from the bean, falling back to 4 (empty layout) for a null entry.
     */
    override fun getItemViewType(position: Int): Int {
        val pageCourseBean = mArrayList[position]
        return if (pageCourseBean != null) pageCourseBean.viewType else 4
    }

    /**
     * Shared fold state for every fold row: true means the fold list is collapsed. It lives on the
     * adapter, not the holder, so it survives refreshView and view recycling.
     */
    var foldStatus = true


    /**
     * Rebuilds the rows in a fixed order regardless of map order: 6, 10, 2, 3, 4, 7, 8, 9, then
     * the bottom spacer. Keys absent from the map add nothing. totalSize counts classes inside
     * fold, current, not-started and experience beans; it decides whether the empty row is shown
     * and how tall the spacer is. Ends with notifyDataSetChanged, so every row rebinds.
     */
    fun refreshView(map: HashMap<Int, List<ClassRoomPageCourseBean>>) {
        mArrayList.clear()
        map[6]?.let {
            mArrayList.addAll(it)
        }
        var totalSize = 0
        map[10]?.let {
            // The fold section is added only when its beans hold at least one class; when it is
            // skipped its count is 0, so totalSize is unaffected.
            var foldSizeView = 0
            it.forEach { cl ->
                if (cl is ClassRoomPageCourseBean.FoldClassItemBean) {
                    foldSizeView += cl.foldClassList.size
                    totalSize += cl.foldClassList.size
                }
            }
            if (foldSizeView > 0) {
                mArrayList.addAll(it)
            }
        }
        map[2]?.let {
            mArrayList.addAll(it)
            it.forEach { cl ->
                if (cl is ClassRoomPageCourseBean.ClassRoomPageClassBean) {
                    totalSize += cl.studyCourseList.size
                }
            }
        }
        map[3]?.let {
            mArrayList.addAll(it)
            it.forEach { cl ->
                if (cl is ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup) {
                    totalSize += cl.classInfoList?.size ?: 0
                }
            }
        }
        // The empty row is added only when no fold, current or not-started class exists;
        // experience classes are counted after this check, so they do not suppress it.
        if (totalSize == 0) {
            //首页增加空页面
            map[4]?.apply {
                mArrayList.addAll(this)
            }
        }
        map[7]?.apply {
            mArrayList.addAll(this)
        }
        map[8]?.apply {
            mArrayList.addAll(this)
        }
        map[9]?.let {
            mArrayList.addAll(it)
            it.forEach { cl ->
                if (cl is ClassRoomPageCourseBean.ExperienceClassItemBean) {
                    totalSize += cl.experienceClassList.size
                }
            }
        }
        // With fewer than 3 classes and no type-4 entry in the map, the spacer fills the rest of
        // the list height at 200dp per class. Example: list height 1800px at density 3 and
        // totalSize 2 give 1800 − 2×600 = 600px. With a type-4 entry, or 3 or more classes, the
        // spacer is 100dp. If masterRecyclerView is not set, screen height is used instead.
        val bottomHeight = if (totalSize < 3) {
            if (map[4] == null) {
                //当课程数量<3时 需要把底部的高度算上 单个课程的高度(xml 200dp)*课程数量
                val viewHeight = masterRecyclerView?.height ?: ScreenUtil.getScreenHeight(mContext)
                viewHeight - (ScreenUtil.dip2px(mContext,
                    200f) * totalSize)
            } else {
                // 如果是有空页面 底部留100dp
                ScreenUtil.dip2px(mContext, 100f)
            }
        } else {
            ScreenUtil.dip2px(mContext, 100f)
        }
        mArrayList.add(ClassRoomPageCourseBean.ClassRoomPageBottomBean(bottomHeight))
        notifyDataSetChanged()
    }


    /**
     * Base holder: each subclass checks the bean's concrete type in refreshView and ignores beans
     * of other types, except BottomHolder, which casts.
     */
    abstract inner class ClassRoomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun refreshView(data: ClassRoomPageCourseBean?)
    }

    inner class MyCourseContentHolder(rootView: View) : ClassRoomHolder(rootView) {
        private val rvStudyCourse = rootView.findViewById<RecyclerView>(R.id.rvStudyCourse)

        /**
         * The nested list never scrolls itself and has measurement caching and auto-measure off,
         * so the outer RecyclerView scrolls it; the fold, experience and not-started holders
         * repeat this setup.
         */
        init {
            val studyCourseAdapter = ClassRoomCourseAdapter()
            studyCourseAdapter.itemCallback = callback
            rvStudyCourse.adapter = studyCourseAdapter
            rvStudyCourse.isNestedScrollingEnabled = false
            rvStudyCourse.layoutManager =
                object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }.apply {
                    isMeasurementCacheEnabled = false
                    isAutoMeasureEnabled = false
                }
        }

        /**
         * Notifies mOnCourseContentShowingListener only when the bean has courses, posting so it
         * runs after layout. A null course list leaves the nested adapter's previous data in
         * place, which matters for recycled views.
         */
        private fun setCourseContentHolder(studyPageBean: ClassRoomPageCourseBean.ClassRoomPageClassBean?) {
            val studyCourseList = studyPageBean?.studyCourseList
            if (studyPageBean != null && studyCourseList != null && !studyCourseList.isEmpty()) {
                itemView.post {
                    mOnCourseContentShowingListener?.onCourseContentShowing(itemView)
                }
            }
            studyCourseList?.let {
                val studyCourseAdapter = rvStudyCourse.adapter as ClassRoomCourseAdapter
                studyCourseAdapter.data = it
            }
            rvStudyCourse.isFocusable = false
            rvStudyCourse.isFocusableInTouchMode = false
        }

        override fun refreshView(data: ClassRoomPageCourseBean?) {
            if (data is ClassRoomPageCourseBean.ClassRoomPageClassBean) {
                setCourseContentHolder(data)
            }
        }
    }

    //折叠班
    inner class FoldClassContentHolder(rootView: View) : ClassRoomHolder(rootView) {

        /**
         * Folded-class holder: tapping the header row toggles the shared foldStatus, showing or
         * hiding the nested list and its bottom message.
         */
        private val rvStudyCourse = rootView.findViewById<RecyclerView>(R.id.rvFoldList)
        private val consTopRoot = rootView.findViewById<ConstraintLayout>(R.id.cons_top_root)
        private val imageViewFold = rootView.findViewById<ImageView>(R.id.img_fold_top)
        private val consBottomMsgRoot =
            rootView.findViewById<ConstraintLayout>(R.id.cons_fold_title)
        private val llRoot = rootView.findViewById<LinearLayout>(R.id.ll_root)
        private val titleTopMsgBottomBlank: View =
            rootView.findViewById<View>(R.id.top_msg_bottom_blank)
        private val tvTopTips = rootView.findViewById<TextView>(R.id.tv_fold_des)
        /**
         * Class count shown in the header tip; set on bind before updateFoldStatus formats it into
         * the tip text.
         */
        private var listSize = 0
        /**
         * true (folded) shows the open icon, hides the list and bottom message, shows the gap
         * under the header and formats the open tip; false does the reverse with the close tip.
         * Example: listSize 4 puts "4" into the chosen format string.
         */
        fun updateFoldStatus(foldStatus: Boolean) {
            if (foldStatus) {
                imageViewFold.setImageResource(R.mipmap.classroom_course_item_fold_open_list)
                rvStudyCourse.visibility = View.GONE
                consBottomMsgRoot.visibility = View.GONE
                titleTopMsgBottomBlank.visibility = View.VISIBLE
                tvTopTips.text = String.format(
                    tvTopTips.context.getString(R.string.classroom_fold_open_top_tips),
                    listSize.toString())
            } else {
                imageViewFold.setImageResource(R.mipmap.classroom_course_item_fold_close_list)
                rvStudyCourse.visibility = View.VISIBLE
                consBottomMsgRoot.visibility = View.VISIBLE
                titleTopMsgBottomBlank.visibility = View.GONE
                tvTopTips.text = String.format(
                    tvTopTips.context.getString(R.string.classroom_fold_close_top_tips),
                    listSize.toString())
            }
        }

        init {
            val studyCourseAdapter = ClassRoomCourseAdapter()
            studyCourseAdapter.itemCallback = callback
            rvStudyCourse.adapter = studyCourseAdapter
            // Redraws with the negated state first, then stores it, so view and flag stay in step;
            // since foldStatus is adapter-wide, other fold rows follow it on their next bind.
            consTopRoot.onNoDoubleClick {
                updateFoldStatus(!foldStatus)
                foldStatus = !foldStatus
            }
            rvStudyCourse.isNestedScrollingEnabled = false
            rvStudyCourse.layoutManager =
                object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }.apply {
                    isMeasurementCacheEnabled = false
                    isAutoMeasureEnabled = false
                }
        }

        /**
         * Hides the whole root when there are no fold classes; otherwise shows it and posts the
         * content-shown callback. listSize changes only when the list is non-null, then the
         * current foldStatus is reapplied so a recycled view matches the shared state.
         */
        private fun setCourseContentHolder(studyPageBean: ClassRoomPageCourseBean.FoldClassItemBean?) {
            val foldClassList = studyPageBean?.foldClassList
            if (studyPageBean == null || foldClassList == null || foldClassList.isEmpty()) {
                llRoot.visibility = View.GONE
            } else {
                llRoot.visibility = View.VISIBLE
                itemView.post {
                    mOnCourseContentShowingListener?.onCourseContentShowing(itemView)
                }
            }
            studyPageBean?.foldClassList?.let {
                val studyCourseAdapter = rvStudyCourse.adapter as ClassRoomCourseAdapter
                studyCourseAdapter.data = it
                listSize = it.size
            }
            updateFoldStatus(foldStatus)

            rvStudyCourse.isFocusable = false
            rvStudyCourse.isFocusableInTouchMode = false
        }

        override fun refreshView(data: ClassRoomPageCourseBean?) {
            if (data is ClassRoomPageCourseBean.FoldClassItemBean) {
                setCourseContentHolder(data)
            }
        }
    }

    //体验课
    inner class ExperienceContentHolder(rootView: View) : ClassRoomHolder(rootView) {
        /**
         * Experience-class holder: a two-color title, a nested ExperienceAdapter list that reports
         * item taps through onItemClick, view tracking for shown items, and a switch button shown
         * only to guests.
         */
        private val experienceTitle = rootView.findViewById<TextView>(R.id.experienceTitle)
        private val rvExperience = rootView.findViewById<RecyclerView>(R.id.rvExperience)
        private val changeClass = rootView.findViewById<TextView>(R.id.changeClass)
        private val experienceAdapter = ExperienceAdapter(mContext, onItemClick)

        init {
            rvExperience.adapter = experienceAdapter
            rvExperience.isNestedScrollingEnabled = false
            rvExperience.layoutManager =
                object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }.apply {
                    isMeasurementCacheEnabled = false
                    isAutoMeasureEnabled = false
                }
        }

        override fun refreshView(data: ClassRoomPageCourseBean?) {
            if (data is ClassRoomPageCourseBean.ExperienceClassItemBean) {
                val experienceClassEntity = data
                // gradeName gets the first color and titleNew the second. Example: gradeName "G3"
                // and titleNew "Trial" give spans 0–2 and 2–7 over "G3Trial".
                val titleText = experienceClassEntity.gradeName + experienceClassEntity.titleNew
                val spanString = SpannableString(titleText)
                spanString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#0F1114")),
                    0,
                    experienceClassEntity.gradeName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF604F")),
                    experienceClassEntity.gradeName.length,
                    titleText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                experienceTitle.text = spanString
                experienceAdapter.setData(experienceClassEntity.experienceClassList)
                rvExperience.isFocusable = false
                rvExperience.isFocusableInTouchMode = false
                // Registers a visibility listener that records one view event per shown item
                // index, with the guest flag and the class id (empty when null). An index greater
                // than the list size ends that batch, and any exception inside is caught and
                // dropped.
                RecyclerTrackHelper.addRecyclerShowListener(
                    rvExperience
                ) {
                    try {
                        it.forEach { index ->
                            if (index > experienceClassEntity.experienceClassList.size) {
                                return@addRecyclerShowListener
                            }
                            val map = HashMap<String, String>()
                            map["is_guest"] = LoginSpiManager.getInstance().isGuest.toString()
                            map["class_id"] =
                                experienceClassEntity.experienceClassList[index].classId ?: ""
                            TrackAgent.getInstance().track("view", "view_HJp1VKxc", map)
                        }
                    } catch (e: Exception) {
                    }
                }
                //访客时处理切换课表
                if (LoginSpiManager.getInstance().isGuest) {
                    // Guests get the switch-class button with a trailing down-triangle icon;
                    // tapping it opens the login route only when the user-info service reports not
                    // logged in, and does nothing if that service is absent.
                    changeClass.visible()
                    changeClass.compoundDrawablePadding = 5
                    val drawable = mContext.resources.getDrawable(R.mipmap.classroom_filter_triangle_down)
                    changeClass.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    changeClass.onNoDoubleClick {
                        (CommonServiceManager.getService(LeduUserInfoService::class.java)?.let { service ->
                            if (!service.isLogin()) {
                                ARouter.getInstance().build("/xeslogin/LoginActivity")
                                    .withString("fromType", "学习页_体验课")
                                    .withInt("login_user_type", 1)
                                    .navigation()
                            }
                        })

                    }
                } else {
                    changeClass.gone()
                }
            }
        }

    }

    inner class MyCourseTopTipMessageHolder(rootView: View) : ClassRoomHolder(rootView) {
        /**
         * Markers around text to highlight in the tip message; they are removed from the displayed
         * text.
         */
        private val ANALYSIS_START = "#("
        private val ANALYSIS_END = ")#"
        private val tvTipMessage = rootView.findViewById<TextView>(R.id.tvTipMessage)

        override fun refreshView(data: ClassRoomPageCourseBean?) {
            if (data is ClassRoomPageCourseBean.ClassRoomPageTipMessageBean) {
                val spanString = analysisValue2Span(data.tipMessage)
                tvTipMessage.text = spanString
            }
        }

        /**
         * Strips #( … )# markers and colors and bolds what was inside them. Null or empty gives an
         * empty builder; text without #( is returned as is. Example: "Go #(now)# ok" splits into
         * "Go " and "now)# ok"; the second splits at )# into "now" and " ok", giving "Go now ok"
         * with the span at 3–6. A #( with no closing )# highlights all of the text after it.
         */
        private fun analysisValue2Span(str: String?): SpannableStringBuilder {
            if (str.isNullOrEmpty()) {
                return SpannableStringBuilder()
            }
            if (!str.contains(ANALYSIS_START)) {
                return SpannableStringBuilder(str)
            }

            val strList = str.split(ANALYSIS_START)

            val noTagStringBuilder = StringBuilder()
            val rangeList = arrayListOf<Pair<Int, Int>>()

            strList.forEachIndexed { pieceIndex, it ->
                if (pieceIndex == 0) {
                    noTagStringBuilder.append(it)
                } else {
                    val split = it.split(ANALYSIS_END)
                    split.forEachIndexed { index, snStr ->
                        if (index == 0) {
                            // Offsets are taken from the marker-free builder, so they index the
                            // final displayed text rather than the raw string.
                            val startIndex = noTagStringBuilder.length
                            val endIndex = startIndex + snStr.length
                            rangeList.add(Pair(startIndex, endIndex))
                        }
                        noTagStringBuilder.append(snStr)
                    }
                }
            }
            val spannableStringBuilder =
                SpannableStringBuilder(noTagStringBuilder.toString())
            rangeList.forEach {
                val foregroundColorSpan =
                    ForegroundColorSpan(Color.parseColor("#FF960D"))
                val styleSpan = StyleSpan(Typeface.BOLD)
                spannableStringBuilder.setSpan(
                    foregroundColorSpan,
                    it.first,
                    it.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableStringBuilder.setSpan(
                    styleSpan,
                    it.first,
                    it.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableStringBuilder
        }
    }

    inner class MyCourseNotStartHolder(rootView: View) : ClassRoomHolder(rootView) {
        private val rvStudyCourse = rootView.findViewById<RecyclerView>(R.id.rvStudyCourse)
        private val groupTitle: TextView = itemView.findViewById(R.id.groupTitle)
        private val groupTitleGroup: View = itemView.findViewById(R.id.groupTitleGroup)

        init {
            val studyCourseAdapter = ClassRoomCourseAdapter()
            studyCourseAdapter.itemCallback = callback
            // isNotStartClassList puts the nested adapter into its not-started mode, unlike the
            // current-course holder.
            studyCourseAdapter.isNotStartClassList = true
            rvStudyCourse.adapter = studyCourseAdapter
            rvStudyCourse.isNestedScrollingEnabled = false
            rvStudyCourse.layoutManager =
                object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }.apply {
                    isMeasurementCacheEnabled = false
                    isAutoMeasureEnabled = false
                }
        }

        private fun setCourseContentHolder(studyPageBean: ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup?) {
            val classInfoList = studyPageBean?.classInfoList
            if (studyPageBean != null && classInfoList != null && !classInfoList.isEmpty()) {
                itemView.post {
                    mOnCourseContentShowingListener?.onCourseContentShowing(itemView)
                }
            }
            // A null group title leaves the title group as it was, and an empty one hides it.
            // Highlight words become HighlightEntity entries with one fixed color and are applied
            // by HighlightStrUtil.matchHighlight; with no words the plain title is shown.
            studyPageBean?.let {
                it.groupTitle?.let { title ->
                    if (title.isEmpty()) {
                        groupTitleGroup.gone()
                    } else {
                        val entity = it.heightLightWords?.map { str ->
                            HighlightEntity(str, "#FFFF8014", true)
                        }
                        var result: CharSequence = title
                        if (!entity.isNullOrEmpty()) {
                            result = HighlightStrUtil.matchHighlight(title, entity)
                        }
                        groupTitle.text = result
                        groupTitleGroup.visible()
                    }
                }
                it.classInfoList?.let { ic ->
                    val studyCourseAdapter = rvStudyCourse.adapter as ClassRoomCourseAdapter
                    studyCourseAdapter.data = ic
                }
            }


            rvStudyCourse.isFocusable = false
            rvStudyCourse.isFocusableInTouchMode = false
        }

        override fun refreshView(data: ClassRoomPageCourseBean?) {
            if (data is ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup) {
                setCourseContentHolder(data)
            }
        }
    }

    inner class EmptyHolder(rootView: View) : ClassRoomHolder(rootView) {
        private var tvEmptyStatusBtn = rootView.findViewById<TextView>(R.id.tv_empty_status_btn)
        private var tvEmptyStatusTitle = rootView.findViewById<TextView>(R.id.tv_empty_status_title)
        private var ivEmptyImg = rootView.findViewById<ImageView>(R.id.iv_empty_img)

        /**
         * Returns without change when the bean has no studyEmptyBean. The row is sized to the
         * outer list height minus 44dp, so masterRecyclerView must be set and laid out. Icon 0
         * keeps the layout's image. An empty button text hides the button; otherwise the button
         * shows with the bean's click listener.
         */
        private fun setStudyEmptyHolder(studyPageCourseBean: ClassRoomPageCourseBean.ClassRoomPageEmptyBean) {
            val studyEmptyBean = studyPageCourseBean.studyEmptyBean ?: return
            itemView.layoutParams.height =
                masterRecyclerView?.height!! - ScreenUtil.dip2px(mContext, 44f)
            if (studyEmptyBean.icon != 0) {
                ivEmptyImg.setImageResource(studyEmptyBean.icon)
            }
            tvEmptyStatusTitle.text = studyEmptyBean.title
            if (TextUtils.isEmpty(studyEmptyBean.btnText)) {
                tvEmptyStatusBtn.visibility = View.GONE
            } else {
                tvEmptyStatusBtn.visibility = View.VISIBLE
                tvEmptyStatusBtn.text = studyEmptyBean.btnText
                tvEmptyStatusBtn.setOnClickListener(studyEmptyBean.onClickListener)
            }
        }

        override fun refreshView(data: ClassRoomPageCourseBean?) {
            if (data is ClassRoomPageCourseBean.ClassRoomPageEmptyBean) {
                setStudyEmptyHolder(data)
            }
        }
    }

    inner class BottomHolder(rootView: View) : ClassRoomHolder(rootView) {
        override fun refreshView(data: ClassRoomPageCourseBean?) {
            val layoutParams = itemView.layoutParams
            // Applies the spacer height computed in refreshView; the cast expects a
            // ClassRoomPageBottomBean, which refreshView always appends last.
            layoutParams.height = (data as ClassRoomPageCourseBean.ClassRoomPageBottomBean).bottomHeight
        }
    }

    inner class BottomEndClassGuideHolder(rootView: View) : ClassRoomHolder(rootView) {
        init {
            // The whole guide row is the tap target, and taps go to mGuideEndClassClickListener.
            rootView.onNoDoubleClick {
                mGuideEndClassClickListener?.invoke()
            }
        }

        /**
         * The guide row shows no bean data, so binding changes nothing.
         */
        override fun refreshView(data: ClassRoomPageCourseBean?) {
        }
    }

    inner class CourseNoneHolder(rootView: View) : ClassRoomHolder(rootView) {
        private var tvBuyCourse = rootView.findViewById<TextView>(R.id.tvBuyCourse)

        override fun refreshView(data: ClassRoomPageCourseBean?) {

            // The click handler is set again on each bind. It opens the home route on the course
            // tab, passing the first home tab's uniqueName (null when there are no tabs), then
            // records a click event.
            tvBuyCourse.onNoDoubleClick {
                ARouter.getInstance().build("/xes/app/HomeActivity")
                    .withString("intentStr", "course/selectedTab")
                    // tabList下的需要跳转的Tab名称
                    .withString("tabChange_Item",
                        getImplementation(IHomeBaseInfoManager::class.java)?.homeTabs?.firstOrNull()?.uniqueName
                    )
                    .navigation()
                //打点
                TrackAgent.getInstance().track("click","129-3275",null)
            }
        }

    }


    /**
     * RecyclerView 内容显示状态接口
     */
    interface OnCourseContentShowingListener {
        /**
         * 内容显示时回调
         */
        fun onCourseContentShowing(courseContentView: View)
    }
}
