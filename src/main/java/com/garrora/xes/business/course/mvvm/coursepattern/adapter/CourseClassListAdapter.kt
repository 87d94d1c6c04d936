/*
 * Shows class cards in a RecyclerView and sends taps on a card to the class detail screen, a
 * follow callback or a teacher list dialog. The adapter holds the card list and a PageInfo that
 * picks the holder type, the click behavior and which tracking events fire. The inner holders read
 * that PageInfo, the two listeners, selectCity, registId and groupType only when a tap or an
 * exposure happens. Cards enter through addData and clearData, and onBindViewHolder hands one
 * CoursePkgCardBean to setData, which sets the text, color and visibility of every view on the
 * card.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInOneModel
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherListMoreDialog
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ClassAdapterClickBean
import com.garrora.xes.business.course.mvvm.detail.ClassDetailActivity
import com.garrora.xes.business.course.widget.courseview.adapter.LongTermCourseClassCardTeacherAdapter
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter
import com.elbevio.business.widget.LabelTextView

/**
 * 长期课班级列表adapter
 */
@TrackableAdapter
class CourseClassListAdapter constructor(pageInfo: PageInfo, selectCity: String? = "", registId: String? = "") :
    RecyclerView.Adapter<CourseClassListAdapter.AbsClassInfoHolder>() {

    /**
     * Fixed for the adapter's lifetime. It decides which holder onCreateViewHolder builds, whether
     * a card tap goes to itemClickListener or to tracking, and which exposure event
     * onVisibleFromInvisible sends.
     */
    private val pageInfo = pageInfo

    /**
     * Taken from the constructor in init and passed as the city argument each time a card tap
     * opens ClassDetailActivity. It is read at tap time, so changing it later affects cards that
     * are already on screen.
     */
    var selectCity:String?=""
    /**
     * Passed with selectCity to ClassDetailActivity on every card tap. Like selectCity, it is read
     * when the tap happens, not when the card is bound.
     */
    var registId:String?=""

    /**
     * Only read by the SelectCourseClassDialog exposure event. When it equals 3, that event sends
     * a different page_name. A null value never equals 3, so null always gives the
     * SelectLongTermCourseClassGroup page name.
     */
    var groupType: Int? = null

    /**
     * Copies the constructor arguments into the public properties, so a caller that omits them
     * gets an empty string, while an explicit null stays null.
     */
    init {
        this.selectCity=selectCity
        this.registId=registId
    }

    /**
     * Backing list for every position. Only addData and clearData change it, and both then redraw
     * the whole list.
     */
    private val data = mutableListOf<CoursePkgCardBean>()

    /**
     * Only invoked on the EntranceSchoolAssessClassList page, with a bean that wraps the tapped
     * card's classId. The detail screen still opens after the call.
     */
    private var itemClickListener: ((data: ClassAdapterClickBean) -> Unit)? = null

    /**
     * Returns the current item listener, or null if none has been set.
     */
    fun getItemClickListener(): ((data: ClassAdapterClickBean) -> Unit)? {
        return itemClickListener
    }

    /**
     * Replaces the item listener. Passing null makes entrance-page taps only open the detail
     * screen.
     */
    fun setItemClickListener(listener: ((data: ClassAdapterClickBean) -> Unit)?) {
        itemClickListener = listener
    }

    /**
     * Receives the tapped card and an isCancel flag. The flag is true only when the card's
     * focusType is 1, the same value setData draws in the red style.
     */
    private var attentionClickListener: ((data: CoursePkgCardBean, isCancel: Boolean) -> Unit)? = null

    /**
     * Returns the current follow listener, or null.
     */
    fun getAttentionClickListener(): ((data: CoursePkgCardBean, isCancel: Boolean) -> Unit)? {
        return attentionClickListener
    }

    /**
     * Replaces the follow listener. With null, taps on the follow label do nothing.
     */
    fun setAttentionClickListener(listener: ((data: CoursePkgCardBean, isCancel: Boolean) -> Unit)?) {
        attentionClickListener = listener
    }

    /**
     * Appends after the existing items rather than replacing them. Call clearData first to swap
     * the whole list. An empty list still redraws every row.
     */
    fun addData(list: List<CoursePkgCardBean>) {
        this.data.addAll(list)

        // A full redraw without item animations. Every visible holder is rebound through setData.
        notifyDataSetChanged()

    }

    /**
     * Empties the list and redraws, which leaves zero rows.
     */
    fun clearData() {
        this.data.clear()
        notifyDataSetChanged()
    }

    /**
     * Cards that share a classId get the same id, because the id is derived from classId's hash.
     * For example, two cards with the same classId both map to one Long value.
     */
    override fun getItemId(position: Int): Long {
        return data[position].classId.hashCode().toLong()
    }

    /**
     * viewType is not used. The holder class depends only on pageInfo, so every row in one adapter
     * has the same layout and margins.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsClassInfoHolder {
        // This when is an expression over the enum, so it must cover every PageInfo constant. A
        // new constant will not compile until it gets a branch here.
        return when (pageInfo) {
            PageInfo.TeacherCourseFragment -> {
                TeacherClassInfoHolder(parent.context)
            }
            // These three pages share the plain holder. Only TeacherCourseFragment adds side
            // margins and the difficulty row.
            PageInfo.SelectLongTermCourseClassGroup,
            PageInfo.SelectCourseClassDialog,
            PageInfo.EntranceSchoolAssessClassList -> {
                ClassInfoHolder(parent.context)
            }
        }
    }

    /**
     * Binds by index into data, so position must be below getItemCount. setData then sets every
     * view on the card from that one bean.
     */
    override fun onBindViewHolder(holder: AbsClassInfoHolder, position: Int) {
        holder.setData(data[position])
    }

    /**
     * Row count equals the size of the backing list.
     */
    override fun getItemCount() = data.size

    /**
     * An inner class so that click and exposure handlers can read the adapter's pageInfo,
     * listeners, selectCity, registId and groupType. The ItemVisibleObserver callback sends
     * exposure events for the bound card.
     */
    open inner class AbsClassInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {

        /**
         * The card bound most recently. Click handlers and exposure tracking read it when they
         * run, so after a rebind they act on the new card.
         */
        var mData: CoursePkgCardBean? = null

        /**
         * Taken from the inflated layout before any setData changes it. The quota branch for
         * unknown types uses it to restore the original color on a recycled holder.
         */
        private val defaultQuotaStatusColors = itemView.findViewById<TextView>(R.id.tvQuotaStatus).textColors

        /**
         * Runs once per holder, not per bind. Listeners and the teacher list adapter set up here
         * serve every card this holder later shows.
         */
        init {
            // setData later casts this adapter to LongTermCourseClassCardTeacherAdapter, so it
            // must be installed here before any bind.
            itemView.findViewById<RecyclerView>(R.id.rvTeacherList).adapter = LongTermCourseClassCardTeacherAdapter(PageInfo.SelectLongTermCourseClassGroup.pageName)
            // Lays out the teachers in a single horizontal row.
            itemView.findViewById<RecyclerView>(R.id.rvTeacherList).layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

            // The page check picks either the item listener or a tracking event. In both cases the
            // detail screen then opens for mData's classId.
            itemView.onNoDoubleClick {
                // Compares page names rather than enum constants. The entrance page has its own
                // name string, so only that page takes the listener path.
                if (pageInfo.pageName == PageInfo.EntranceSchoolAssessClassList.pageName) {
                    itemClickListener?.invoke(ClassAdapterClickBean(mData?.classId))
                } else {
                    // Tap tracking for every page except the entrance page. A missing strategyInfo
                    // is sent as an empty map, and a missing requestId as null.
                    TrackAgent.getInstance().track("129-3390", HashMap<String, Any?>().apply {
                        put("cla_id", mData?.classId)
                        put("page_name", pageInfo.pageName)
                        // The holder's position property is read at tap time, so it reflects where
                        // the card sits when it is tapped.
                        put("num", position.toString())
                        put("status", mData?.quotaStatus)
                        put("request_id", mData?.strategyInfo?.get("requestId")?.toString())
                        put("strategy_info", mData?.strategyInfo ?: emptyMap<String, String>())
                    })
                }
                // Runs after the listener or the tracking step. If mData is null, the classId
                // passed here is null as well.
                ClassDetailActivity.startWithIntent(itemView.context, mData?.classId, city = selectCity, registId = registId)
            }

            // Does nothing until a card has been bound, because mData must be non-null before the
            // follow listener is called.
            itemView.findViewById<TextView>(R.id.focusStatus).onNoDoubleClick {
                mData?.let { data ->
                    attentionClickListener?.invoke(data, data.focusType != null && data.focusType == 1)
                }
            }

            // Builds a grouped teacher list for the dialog. The tracking call at the end runs
            // whether or not the dialog can be shown.
            itemView.findViewById<ImageView>(R.id.ivTeacherMore).onNoDoubleClick {
                // Null when no card is bound or the card has no teachers. That null is still
                // passed on to the dialog.
                val teacherInOneModelList: MutableList<TeacherInOneModel>? = mData?.teachers?.let {
                    // groupBy keeps the order in which each teacherTypeName first appears. For
                    // example, types A, B, A give two groups, A then B.
                    it.groupBy {
                        it.teacherTypeName
                    }.map {
                        // Each group's type name serves as both id and name. Every child is marked
                        // as type 11, and teacherType is converted to its string form.
                        TeacherInOneModel(id = it.key, name = it.key, dataType = DataType.TYPE_TEACHER,
                            mTeacherList = it.value.map { entity ->
                                TeacherChildModel(id = entity.teacherId,
                                    name = entity.teacherName,
                                    type = 11, dataType = DataType.TYPE_TEACHER,
                                    teacherAvatar = entity.teacherUrl, teacherType = entity.teacherType.toString(),
                                    teacherEmpNo = entity.teacherEmpNo,
                                    homePageUrl = entity.homePageUrl)
                            }.toMutableList())
                    }.toMutableList()
                }
                // The dialog needs a FragmentManager, so it only opens when the item's context is
                // a FragmentActivity. With any other context the tap only tracks.
                if (itemView.context is FragmentActivity) {
                    val activity = itemView.context as FragmentActivity
                    TeacherListMoreDialog.showDialog(
                        activity.supportFragmentManager,
                        teacherInOneModelList,
                        classId = mData?.classId ?: ""
                    )
                }
                // Always reports the SelectLongTermCourseClassGroup page name, whichever PageInfo
                // the adapter was built with.
                TrackAgent.getInstance().track("129-3393", hashMapOf(
                    "page_name" to PageInfo.SelectLongTermCourseClassGroup.pageName,
                    "cla_id" to mData?.classId,
                    "request_id" to mData?.strategyInfo?.get("requestId")?.toString(),
                    "strategy_info" to (mData?.strategyInfo ?: emptyMap<String, String>())
                ))
            }
        }

        /**
         * Each section sets visibility in both of its branches, so a recycled holder never keeps
         * the previous card's views. A null bean only clears mData and leaves every view as it
         * was.
         */
        open fun setData(data: CoursePkgCardBean?) {
            mData = data
            // The capacity block appears only when classCapacityText is non-empty. Its text is set
            // before the block is made visible.
            data?.let { classInfo ->
                if (classInfo.classCapacityText.isNullOrEmpty()) {
                    itemView.findViewById<GeneralRoundConstraintLayout>(R.id.layout_class_des).gone()
                } else {
                    itemView.findViewById<TextView>(R.id.tvClassDes).text = classInfo.classCapacityText
                    itemView.findViewById<GeneralRoundConstraintLayout>(R.id.layout_class_des).visible()
                }
                // The title is hidden for a null or empty className.
                if (classInfo.className.isNullOrEmpty()) {
                    itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle).gone()
                } else {
                    itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle).text = classInfo.className
                    itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle).visible()
                }
                // The count-and-schedule line follows the same rule: hidden when its text is null
                // or empty.
                if (classInfo.classCountAndScheduleTimesText.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvItemHomeLongDesc).gone()
                } else {
                    itemView.findViewById<TextView>(R.id.tvItemHomeLongDesc).text = classInfo.classCountAndScheduleTimesText
                    itemView.findViewById<TextView>(R.id.tvItemHomeLongDesc).visible()
                }

                //时间
                if (classInfo.classTimeDisplay.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvItemHomeLongTime).gone()
                } else {
                    itemView.findViewById<TextView>(R.id.tvItemHomeLongTime).text = classInfo.classTimeDisplay
                    itemView.findViewById<TextView>(R.id.tvItemHomeLongTime).visible()
                }
                //老师
                if (classInfo.teachers.isNullOrEmpty()) {
                    // When there are no teachers, the more button is hidden along with the list,
                    // so its dialog cannot open for an empty card.
                    itemView.findViewById<RecyclerView>(R.id.rvTeacherList).gone()
                    itemView.findViewById<ImageView>(R.id.ivTeacherMore).gone()
                } else {
                    // Gives the shared teacher adapter the new list and the whole card bean.
                    // requestLayout then makes the horizontal list measure again for the new
                    // content.
                    classInfo.teachers?.let { teachers ->
                        itemView.findViewById<RecyclerView>(R.id.rvTeacherList).visible()
                        (itemView.findViewById<RecyclerView>(R.id.rvTeacherList).adapter as LongTermCourseClassCardTeacherAdapter).setNewData(teachers)
                        (itemView.findViewById<RecyclerView>(R.id.rvTeacherList).adapter as LongTermCourseClassCardTeacherAdapter).courseBean = classInfo
                        itemView.findViewById<RecyclerView>(R.id.rvTeacherList).requestLayout()

                        // The more button appears only above two teachers. For example, three
                        // teachers show it and two do not. Each such bind sends an exposure event,
                        // including rebinds after scrolling.
                        if (teachers.size > 2) {
                            itemView.findViewById<ImageView>(R.id.ivTeacherMore).visible()
                            TrackAgent.getInstance().track("view", "129-3394", hashMapOf(
                                "page_name" to PageInfo.SelectLongTermCourseClassGroup.pageName,
                                "cla_id" to classInfo.classId,
                                "request_id" to (classInfo.strategyInfo?.get("requestId")?.toString()),
                                "is_show" to "1",
                                "strategy_info" to (classInfo.strategyInfo ?: emptyMap<String, String>())
                            ))
                        } else {
                            itemView.findViewById<ImageView>(R.id.ivTeacherMore).gone()
                        }
                    } ?: let {
                        itemView.findViewById<RecyclerView>(R.id.rvTeacherList).gone()
                        itemView.findViewById<ImageView>(R.id.ivTeacherMore).gone()
                    }
                }
                //关注状态
                classInfo.focusType?.let { focustype ->

                    classInfo.focusStatus?.let { status ->
                        itemView.findViewById<TextView>(R.id.focusStatus).text = status
                    }


                    // focusType 1 gives the red style and focusType 2 the gray style, each with a
                    // matching end icon. Any other non-null value leaves the color and icon
                    // unchanged but still shows the label.
                    when (focustype) {
                        1 -> {
                            // Sets the red style used for focusType 1, which is the case where the
                            // click handler reports isCancel as true.
                            itemView.findViewById<TextView>(R.id.focusStatus).setTextColor(Color.parseColor("#FF4B4B"))
                            itemView.findViewById<TextView>(R.id.focusStatus).setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                null,
                                itemView.context.resources.getDrawable(R.mipmap.course_ic_attention_right_red),
                                null)
                        }
                        // Sets the gray style for focusType 2. A tap on this label reports
                        // isCancel as false.
                        2 -> {
                            itemView.findViewById<TextView>(R.id.focusStatus).setTextColor(Color.parseColor("#969CA3"))
                            itemView.findViewById<TextView>(R.id.focusStatus).setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                null,
                                itemView.context.resources.getDrawable(R.mipmap.course_ic_attention_right_gray),
                                null)
                        }
                    }
                    // The label appears whenever focusType is non-null. A null focusType hides it.
                    itemView.findViewById<TextView>(R.id.focusStatus).visible()
                } ?: let {
                    itemView.findViewById<TextView>(R.id.focusStatus).gone()
                }

                // The quota text is shown only when quotaStatus is non-null. Its quotaType also
                // sets the price color here, before the price text is written further down.
                classInfo.quotaStatus?.let { status ->
                    itemView.findViewById<TextView>(R.id.tvQuotaStatus).text = status
                    // Type 1 dims both the quota and price text with COLOR_TEXT_UNABLE. Types 2, 3
                    // and 4 and unknown types keep the price in the fixed red hex and vary only
                    // the quota color.
                    when (classInfo.quotaType) {
                        1 -> {
                            itemView.findViewById<TextView>(R.id.tvQuotaStatus).setTextColor(itemView.context.resources.getColor(R.color.COLOR_TEXT_UNABLE))
                            itemView.findViewById<TextView>(R.id.tvCoursePrice).setTextColor(itemView.context.resources.getColor(R.color.COLOR_TEXT_UNABLE))
                        }
                        2 -> {
                            itemView.findViewById<TextView>(R.id.tvQuotaStatus).setTextColor(itemView.context.resources.getColor(R.color.COLOR_FF4B4B))
                            itemView.findViewById<TextView>(R.id.tvCoursePrice).setTextColor(Color.parseColor("#FF4b4b"))
                        }
                        3, 4 -> {
                            itemView.findViewById<TextView>(R.id.tvQuotaStatus).setTextColor(itemView.context.resources.getColor(R.color.COLOR_TEXT_HINT))
                            itemView.findViewById<TextView>(R.id.tvCoursePrice).setTextColor(Color.parseColor("#FF4b4b"))
                        }
                        else -> {
                            // Restores the color read from the layout at construction, so a holder
                            // first bound with type 1 and then with type 5 does not keep the
                            // dimmed color.
                            itemView.findViewById<TextView>(R.id.tvQuotaStatus).setTextColor(defaultQuotaStatusColors)
                            itemView.findViewById<TextView>(R.id.tvCoursePrice).setTextColor(Color.parseColor("#FF4b4b"))
                        }
                    }
                    // Made visible after its text and color are set.
                    itemView.findViewById<TextView>(R.id.tvQuotaStatus).visible()
                } ?: apply {
                    // With no quotaStatus, the quota view is hidden and the price returns to the
                    // red hex, undoing any dimmed color from an earlier card.
                    itemView.findViewById<TextView>(R.id.tvQuotaStatus).gone()
                    itemView.findViewById<TextView>(R.id.tvCoursePrice).setTextColor(Color.parseColor("#FF4b4b"))
                }

                //价格区域
                itemView.findViewById<TextView>(R.id.tvCoursePrice).setTypeface(itemView.context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)

                // The original price is hidden when origPrice is null or empty. Its text is still
                // set below, so the hidden view always holds the ¥ prefix.
                itemView.findViewById<TextView>(R.id.tvCourseOriginPrice).visibility = if (TextUtils.isEmpty(classInfo.origPrice)) View.GONE else View.VISIBLE
                // For example, origPrice "199" displays as ¥199.
                itemView.findViewById<TextView>(R.id.tvCourseOriginPrice).text = "¥${classInfo.origPrice}"

                // A non-null stagesCount chooses which amount becomes the price label. A null
                // stagesCount takes the branch below, which always uses finalPrice.
                classInfo.stagesCount?.let {
                    if (TextUtils.isEmpty(classInfo.classStageText)) {
                        itemView.findViewById<TextView>(R.id.tvLeftClassCount).gone()
                    } else {
                        itemView.findViewById<TextView>(R.id.tvLeftClassCount).text = "/${classInfo.classStageText}"
                        itemView.findViewById<TextView>(R.id.tvLeftClassCount).visible()
                    }
                    // Above one stage, the label uses curStageRemainActuaPrice; otherwise it uses
                    // finalPrice. For example, stagesCount 3 shows the remaining-stage amount,
                    // while 1 or 0 shows finalPrice. Each amount is converted to text before
                    // SymbolUtils formats it.
                    val label = if (it > 1) {
                        classInfo.curStageRemainActuaPrice?.let {
                            SymbolUtils.priceLable(
                                itemView.context,
                                "$it",
                                12f,
                                16f
                            )
                        }
                    } else {
                        classInfo.finalPrice?.let {
                            SymbolUtils.priceLable(
                                itemView.context,
                                "$it",
                                12f,
                                16f
                            )
                        }
                    }

                    // A null chosen amount gives a null label, and the price view is then hidden
                    // instead of keeping the last card's text.
                    label?.let {
                        itemView.findViewById<TextView>(R.id.tvCoursePrice).text = label
                        itemView.findViewById<TextView>(R.id.tvCoursePrice).visible()
                    } ?: apply {
                        itemView.findViewById<TextView>(R.id.tvCoursePrice).gone()
                    }

                } ?: let {

                    // Same stage suffix rule as above: a classStageText of "x" shows as /x, and an
                    // empty one hides the view.
                    if (TextUtils.isEmpty(classInfo.classStageText)) {
                        itemView.findViewById<TextView>(R.id.tvLeftClassCount).gone()
                    } else {
                        itemView.findViewById<TextView>(R.id.tvLeftClassCount).text = "/${classInfo.classStageText}"
                        itemView.findViewById<TextView>(R.id.tvLeftClassCount).visible()
                    }

                    // Without a stage count, only finalPrice can fill the price. A null finalPrice
                    // hides the view.
                    classInfo.finalPrice?.let {
                        SymbolUtils.priceLable(
                            itemView.context,
                            "$it",
                            12.0f,
                            16.0f
                        )
                    }?.let {
                        itemView.findViewById<TextView>(R.id.tvCoursePrice).text = it
                        itemView.findViewById<TextView>(R.id.tvCoursePrice).visible()
                    } ?: let {
                        itemView.findViewById<TextView>(R.id.tvCoursePrice).gone()
                    }


                }

                //折扣标签
                itemView.findViewById<TextView>(R.id.tvDiscountTypeDes).gone()
                // Both labels are hidden first, so at most one of them ends up visible. A card
                // with neither a promotion nor a coupon tag shows neither.
                itemView.findViewById<Group>(R.id.couponGroup).gone()
                // The promotion label wins over the coupon. The coupon is only checked when
                // promotionDesc is null or empty.
                if (!TextUtils.isEmpty(classInfo.promotionDesc)) {

                    itemView.findViewById<TextView>(R.id.tvDiscountTypeDes).text = classInfo.promotionDesc

                    // Every promotionType except 15 gets the light background with COLOR_SECOND
                    // text. Type 15 gets the discount label background with white text.
                    if (classInfo.promotionType != 15) {
                        itemView.findViewById<TextView>(R.id.tvDiscountTypeDes).background = itemView.context.getDrawable(R.drawable.common_ktx_shape_radius_2_08fa9e00)
                        itemView.findViewById<TextView>(R.id.tvDiscountTypeDes).setTextColor(itemView.context.resources.getColor(R.color.COLOR_SECOND))
                    } else {
                        itemView.findViewById<TextView>(R.id.tvDiscountTypeDes).background = itemView.context.getDrawable(R.drawable.common_ktx_course_discount_label)
                        itemView.findViewById<TextView>(R.id.tvDiscountTypeDes).setTextColor(itemView.context.resources.getColor(R.color.COLOR_WHITE))
                    }
                    itemView.findViewById<TextView>(R.id.tvDiscountTypeDes).visible()
                } else {
                    // The coupon group becomes visible only when priceTagText is non-empty. The
                    // tag view shows tagText, and the price view shows priceTagText.
                    classInfo.coupon?.let { couponInfo ->

                        if (!TextUtils.isEmpty(couponInfo.priceTagText)) {
                            itemView.findViewById<Group>(R.id.couponGroup).visible()
                            itemView.findViewById<TextView>(R.id.tvCouponTag).text = couponInfo.tagText
                            itemView.findViewById<TextView>(R.id.tvCouponPrice).text = couponInfo.priceTagText
                        }
                    }
                }
                // mData was set to data at the start of setData, so this reads the card being
                // bound. A null studyRoomInfo hides the study room view.
                val studyRoomInfo = mData?.studyRoomInfo
                if (studyRoomInfo == null) {
                    itemView.findViewById<StudyRoomItemView>(R.id.study_room_view).visibility = View.GONE
                } else {
                    itemView.findViewById<StudyRoomItemView>(R.id.study_room_view).visibility = View.VISIBLE
                    itemView.findViewById<StudyRoomItemView>(R.id.study_room_view).setData(itemView.context, studyRoomInfo, StudyRoomItemView.StudyRoomTypeEnum.OTHER)
                }
            }
        }

        /**
         * Sends one exposure event per page type when the card becomes visible again. The
         * EntranceSchoolAssessClassList page has no branch, so it sends nothing.
         */
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            // Cards without a classId, or with an empty one, are never reported.
            if (!mData?.classId.isNullOrEmpty()) {
                // The teacher page reports its own event, with adapterPosition as location_id and
                // fixed content_type, page and method values.
                if (pageInfo == PageInfo.TeacherCourseFragment) {
                    TrackAgent.getInstance().track("view", "11-004-006", hashMapOf(
                        "concrete_id" to mData?.classId,
                        "content_type" to "课程",
                        "location_id" to adapterPosition.toString() + "",
                        "page" to "TeacherDetailActivity",
                        "method" to ""
                    ))
                } else if (pageInfo == PageInfo.SelectLongTermCourseClassGroup) {
                    // The long-term group page sends event 129-3391 with its own page name and the
                    // card's request and strategy data.
                    TrackAgent.getInstance().track("view", "129-3391", hashMapOf(
                        "cla_id" to mData?.classId,
                        "page_name" to PageInfo.SelectLongTermCourseClassGroup.pageName,
                        "request_id" to (mData?.strategyInfo?.get("requestId")?.toString()),
                        "strategy_info" to (mData?.strategyInfo ?: emptyMap<String, String>())
                    ))
                } else if (pageInfo == PageInfo.SelectCourseClassDialog){
                    // The dialog page sends the same event id. page_name switches to a different
                    // string only when groupType is 3.
                    TrackAgent.getInstance().track("view", "129-3391", hashMapOf(
                        "cla_id" to mData?.classId,
                        "page_name" to (if("3".toInt() == groupType) "短期班-班级列表" else PageInfo.SelectLongTermCourseClassGroup.pageName),
                        "request_id" to (mData?.strategyInfo?.get("requestId")?.toString()),
                        "strategy_info" to (mData?.strategyInfo ?: emptyMap<String, String>())
                    ))
                }
            }
        }
    }

    /**
     * Layout attributes on the XML root are ignored when inflating with a null parent, so width,
     * height and margins are set in code instead.
     */
    inner class ClassInfoHolder(context: Context) : AbsClassInfoHolder(View.inflate(context, R.layout.course_item_class_info, null)) {

        init {
            // Full width, content height and a 12dp gap below each card. dip2px converts the dp
            // value for the current screen.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = ScreenUtil.dip2px(itemView.context, 12F)
            itemView.layoutParams = params
        }
    }

    /**
     * Uses the same layout as ClassInfoHolder, plus 10dp side margins and the difficulty row that
     * its setData override fills.
     */
    inner class TeacherClassInfoHolder(context: Context) : AbsClassInfoHolder(View.inflate(context, R.layout.course_item_class_info, null)) {

        init {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = ScreenUtil.dip2px(itemView.context, 12F)
            // The right margin copies the already converted left value, so the two sides are
            // always equal.
            params.leftMargin = ScreenUtil.dip2px(itemView.context, 10F)
            params.rightMargin = params.leftMargin
            itemView.layoutParams = params
        }

        /**
         * Calls super first so every shared view is set before the difficulty row. That row only
         * exists on this page's cards.
         */
        override fun setData(data: CoursePkgCardBean?) {
            super.setData(data)
            data?.let {
                // A null schoolRate hides the rate text. An empty string is still shown.
                if (it.schoolRate != null) {
                    itemView.findViewById<TextView>(R.id.tvDifficultDes).visible()
                    itemView.findViewById<TextView>(R.id.tvDifficultDes).text = it.schoolRate
                } else {
                    itemView.findViewById<TextView>(R.id.tvDifficultDes).gone()
                }

                // A zero or null schoolStar hides the star bar. Otherwise the same number is used
                // as both the star count and the star value, for example 4 and 4.
                it.schoolStar?.let { starCount ->
                    if (starCount == 0) {
                        itemView.findViewById<StarBar>(R.id.starBar).gone()
                    } else {
                        itemView.findViewById<StarBar>(R.id.starBar).setStarCount(starCount)
                        itemView.findViewById<StarBar>(R.id.starBar).setStar(starCount)
                        itemView.findViewById<StarBar>(R.id.starBar).visible()
                    }
                } ?: let {
                    itemView.findViewById<StarBar>(R.id.starBar).gone()
                }

                // The assessment note appears only when isSchooltest is 1 and schoolTestText is
                // non-empty.
                if (it.isSchooltest == 1 && !it.schoolTestText.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvNeedEstimate).text = it.schoolTestText
                    itemView.findViewById<TextView>(R.id.tvNeedEstimate).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tvNeedEstimate).visibility = View.GONE
                }

                // Must run after the three checks above, because it reads their visibility. The
                // row is hidden only when all three are hidden.
                if (itemView.findViewById<TextView>(R.id.tvDifficultDes).visibility == View.GONE && itemView.findViewById<StarBar>(R.id.starBar).visibility == View.GONE && itemView.findViewById<TextView>(R.id.tvNeedEstimate).visibility == View.GONE) {
                    itemView.findViewById<LinearLayout>(R.id.layoutDifficult).gone()
                } else {
                    itemView.findViewById<LinearLayout>(R.id.layoutDifficult).visible()
                }
                // Sets the study room view from the current card's studyRoomInfo, hiding it when
                // that is null.
                val studyRoomInfo = mData?.studyRoomInfo
                if (studyRoomInfo == null) {
                    itemView.findViewById<StudyRoomItemView>(R.id.study_room_view).visibility = View.GONE
                } else {
                    itemView.findViewById<StudyRoomItemView>(R.id.study_room_view).visibility = View.VISIBLE
                    itemView.findViewById<StudyRoomItemView>(R.id.study_room_view).setData(itemView.context, studyRoomInfo, StudyRoomItemView.StudyRoomTypeEnum.OTHER)
                }
            }
        }
    }

    /**
     * pageName is sent in tracking events and used for the entrance-page tap check. The first two
     * constants share the same name string, so only enum identity tells them apart.
     */
    enum class PageInfo(val pageName: String) {
        //长期课课态优先-班级列表
        SelectLongTermCourseClassGroup("课态优先-班级列表"),

        //课态优先Dialog-班级列表
        SelectCourseClassDialog("课态优先-班级列表"),

        // 入学评估-班级列表
        EntranceSchoolAssessClassList("入学评估-班级列表"),

        // 教师详情-课程列表
        TeacherCourseFragment("教师详情-课程列表");
    }
}
