package com.garrora.xes.business.course.mvvm.cart.entity

import android.content.Context
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.google.gson.annotations.SerializedName

/**
 * One entry of the cart's order list (API.postOrderList): its groups of classes. Each class item gives the
 * amount request (CartAmountRequestBean.AmountItem) its class, study room, whole-course flag, book stock and
 * product type.
 * orderGroupType: 1 continue (renewal) orders, 2 the learner's own orders (an empty one still takes a row), 3
 * recommended (free) classes, 4 activity groups (CartRootListAdapter's view types).
 */
class CartOrderListItemBean(
    var orderGroupData: List<OrderGroupDataItem>? = null,
    var orderGroupType: Int? = null,
    var orderGroupName: String? = null,
    var orderGroupMarkedWords: String? = null,
    var speakerImage: String? = null,
    /** the page's background picture, shown behind a leading continue group */
    var backgroundImage: String? = null,
    /** 1: a new scholarship coupon waits to be taken (the page's lottie) */
    var haveNewCoupon: Boolean? = null,
    /** 1: the education-hall rule holds (one class selected at a time, CartCourseLocalTickManager) */
    var educationHallSwitch: Int? = null,
    /** "classId-stagesNum" -> the class stages ticked and unticked along with that stage */
    var mergeOrdersMap: Map<String, MutableList<CartGroupBean>>? = null
) {

    /**
     * A group of classes in the cart (also what API.getClassUniteInfo answers): its promotion and its classes. The
     * parent* fields, position and size are copied in from the enclosing CartOrderListItemBean by the root list.
     */
    class OrderGroupDataItem(
        var items: List<OrderClassItem>? = null,
        var promotionId: String? = null,
        var promotionName: String? = null,
        var promotionType: Int? = null,
        var promotionDescription: String? = null,
        var promotionTypeImage: String? = null,
        var promotionH5Homepage: String? = null,
        var positionInList: Int? = null,
        var orderGroupSize: Int? = null,
        var parentOrderGroupName: String? = null,
        var parentOrderGroupType: Int? = null,
        var parentSpeakerImage: String? = null,
        var parentOrderGroupMarkedWords: String? = null,
        /** set on the placeholder row of an empty own-orders group */
        var showEmptyView: Boolean? = null
    ) {
        /** The promotion's description as the row shows it; null when the group has none. */
        fun getPromotionDescShowInfo(context: Context): CharSequence? =
            promotionDescription?.takeIf { it.isNotEmpty() }
    }

    /** A stage linked to another class's stage (mergeOrdersMap): whether it follows a tick and an untick. */
    class CartGroupBean(
        var classId: String? = null,
        var stagesNum: Int? = null,
        var needSelected: Int? = null,
        var needCanceled: Int? = null
    )

    /** A class's coupon still to be taken: its label, its price tag, how many are left unclaimed. */
    class CouponItem(
        var tagText: String? = null,
        var priceTagText: String? = null,
        var unclaimedCount: Int? = null
    )

    /** One stage (instalment) of a class: its number, price (yuan), stock, dates and whether it can be ticked. */
    class StageItem(
        var stagesNum: Int? = null,
        var stagesName: String? = null,
        var price: Int? = null,
        var stockId: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        var curriculumCountName: String? = null,
        /** 1: can be ticked (paying has opened and the stage is on sale) */
        var canSelect: Int? = null,
        /** 1: shown under a collapsed merged price (set by the item view) */
        var showStageArrow: Int? = null
    )

    /** A reminder on a class (diagnosis, customer service, pay time...): its kind, texts, link and popup. */
    class ReminderInfo(
        var reminderType: Int? = null,
        var reminderValue: String? = null,
        var reminderExtText: String? = null,
        var reminderEntryText: String? = null,
        var toastValue: String? = null,
        var actionUrl: String? = null,
        var popup: Popup? = null
    ) {
        class Popup(var content: String? = null, var mainButton: String? = null)
    }

    /**
     * How a class's stages are shown and ticked (CartCourseStageListView, CartCourseItemDetailView,
     * CartCourseLocalTickManager): split classes list their stages (each ticked alone, or the payable ones
     * merged in one row); other classes are ticked whole, by one price (a single stage) or a stage list.
     */
    enum class StagingStyle {
        STYLE_SPLIT_DISABLE,
        STYLE_SPLIT_SINGLE,
        STYLE_SPLIT_MERGE,
        STYLE_NO_SPLIT_DISABLE,
        STYLE_NO_SPLIT_SINGLE_DISABLE,
        STYLE_NO_SPLIT_SINGLE_ENABLE,
        STYLE_NO_SPLIT_MULTI_DISABLE,
        STYLE_NO_SPLIT_MULTI_ENABLE
    }

    class OrderClassItem(
        var classId: String? = null,
        var studyRoomInfo: ClassAndStudyRoomInfo? = null,
        @SerializedName("isAllCourse")
        private var allCourse: Int? = null,
        var bookDetail: BookDetail? = null,
        var productType: String? = null,
        // the class as the cart shows it and hands it to customer service (DetailEncapsulationUtil.getSobotSkipModel)
        var courseId: String? = null,
        var classType: Int? = null,
        var className: String? = null,
        var claBizType: Int? = null,
        var tagId: String? = null,
        var tagName: String? = null,
        var areaName: String? = null,
        var classCapacityLabel: String? = null,
        var classCapacityLabelName: String? = null,
        var classCapacityTypeName: String? = null,
        var classDisplayTime: String? = null,
        var teacherInfo: TeacherInfo? = null,
        var tutorInfo: TutorInfo? = null,
        var price: String? = null,
        var gradeId: String? = null,
        var registId: String? = null,
        var goodsType: Int? = null,
        /** copied from the class's group when the list arrives */
        var promotionId: String? = null,
        var promotionDetailIds: List<String>? = null,
        var stages: List<StageItem>? = null,
        var isSplitStage: Boolean? = null,
        /** 1: the payable stages are ticked together (one merged row); else each alone. Rule chosen: see stagingStyle */
        var stageType: Int? = null,
        /** 1: the class can be ticked */
        var canSelect: Int? = null,
        /** 1: ticked when it first shows */
        var selectedDefault: Int? = null,
        var isStageInvalidGoods: Boolean? = null,
        /** 1: one merged price, the stage list folded under it */
        var priceStyleType: Int? = null,
        var stageMergePrice: String? = null,
        var coupon: CouponItem? = null,
        var selectCouponButtonTips: String? = null,
        var selectCouponButtonType: String? = null,
        var reminderInfo: ReminderInfo? = null,
        var payTimeReminderInfo: ReminderInfo? = null,
        /** 0: no calendar reminder added yet */
        var remindState: Int? = null,
        /** when paying opens (ms) */
        var earliestPayTime: Long? = null,
        var isAutoCancelRegist: Int? = null,
        var isPay: Int? = null,
        /** when the registration was made (ms) and how long it lasts unpaid (s) */
        var registCreateTime: Long? = null,
        var autoCancelRegistTime: Int? = null,
        /** the time left (ms) as the server counts it */
        var surplusTime: Long? = null,
        /** texts of the time left, "&"-separated, and the text once it ran out */
        var validOrderText: String? = null,
        var invalidOrderText: String? = null,
        /** the orderGroupType of the list entry holding the class (set by the root list) */
        var rootOrderGroupType: Int? = null,
        var continueSourceClassId: String? = null,
        var continueBindingClassId: String? = null,
        var kuaBaoLabel: String? = null,
        var isJointReport: Int? = null,
        var classSources: String? = null,
        var buyTypeName: String? = null,
        var classCountAndScheduleTimesText: String? = null,
        var serviceCenterName: String? = null,
        var venueName: String? = null,
        var classModelLevelName: String? = null,
        var starNum: String? = null,
        var notEnjoyedReason: String? = null,
        var notEnJoyedReasonDesc: String? = null
    ) {
        /** Whether the whole course is bought, as the server sends it (sent back as isAllCourse). */
        fun isAllCourse(): Int? = allCourse

        /** A stage can be paid (and ticked) when it is selectable. */
        fun isStageEnable(stage: StageItem?): Boolean = stage?.canSelect == 1

        /**
         * The class's staging style, from the fields the server sends (rule chosen: the tree names none):
         * split classes by stageType (1 merged, else single) unless the class can't be ticked; other classes
         * by their number of stages (none, one, several) and whether the class can be ticked.
         */
        val stagingStyle: StagingStyle
            get() {
                val enable = canSelect == 1
                val count = stages?.size ?: 0
                return if (isSplitStage == true) {
                    when {
                        !enable -> StagingStyle.STYLE_SPLIT_DISABLE
                        stageType == 1 -> StagingStyle.STYLE_SPLIT_MERGE
                        else -> StagingStyle.STYLE_SPLIT_SINGLE
                    }
                } else when {
                    count == 0 -> StagingStyle.STYLE_NO_SPLIT_DISABLE
                    count == 1 -> if (enable) StagingStyle.STYLE_NO_SPLIT_SINGLE_ENABLE else StagingStyle.STYLE_NO_SPLIT_SINGLE_DISABLE
                    else -> if (enable) StagingStyle.STYLE_NO_SPLIT_MULTI_ENABLE else StagingStyle.STYLE_NO_SPLIT_MULTI_DISABLE
                }
            }
    }

    /** The book sold with a class: its stock id goes into the amount request as bookStageId; name, tip, price shown. */
    class BookDetail(
        var stockId: String? = null,
        var name: String? = null,
        var tip: String? = null,
        var price: Int? = null
    )

    /** A class's teachers: the title of their kind and each teacher's name. */
    class TeacherInfo(
        var teacherTypeName: String? = null,
        var teacherList: List<Teacher>? = null
    ) {
        class Teacher(var teacherName: String? = null)
    }

    /** A class's tutors: the title of their kind and each tutor's name. */
    class TutorInfo(
        var tutorTypeName: String? = null,
        var tutorList: List<Tutor>? = null
    ) {
        class Tutor(var tutorName: String? = null)
    }
}
