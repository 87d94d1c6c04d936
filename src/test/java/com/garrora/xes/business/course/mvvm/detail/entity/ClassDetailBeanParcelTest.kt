/*
 * Round-trips ClassDetailBean through an Android Parcel in Robolectric and compares the result
 * with the original. roundTrip writes with flags 0, rewinds to position 0 so that createFromParcel
 * reads from the first byte written, and recycles the parcel in finally even when reading throws.
 * One test fills fields of many kinds, including values that are easily confused with absence. The
 * other leaves almost everything unset and checks that nulls survive.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import com.garrora.xes.business.course.entity.Coupon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The class detail the course screens hand each other in Intents: its parcel code writes every field and reads them
 * back in order, the nested lists, the @Parcelize promotion and purchase types, the map and the three-state flag.
 */
@RunWith(RobolectricTestRunner::class)
class ClassDetailBeanParcelTest {

    private fun roundTrip(bean: ClassDetailBean): ClassDetailBean {
        val parcel = Parcel.obtain()
        try {
            bean.writeToParcel(parcel, 0)
            // Without the rewind, reading would begin after the written data.
            parcel.setDataPosition(0)
            return ClassDetailBean.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun everyFieldComesBackInOrder() {
        // The bean mixes in values close to absence: a null inside ruleDetails, false for
        // ifSuperviseHited and 0 for curStageRemainActuaPrice. Each of these must be written
        // distinctly from null. strategyInfo mixes String and Int values, so "rank" must come back
        // as Int 3.
        val bean = ClassDetailBean(
            claId = "cla-1", claName = "思维班", claPrice = 3600, realPrice = 3200,
            teacher = listOf(ClassDetailBean.TeacherItem(teacherId = "t1", name = "王老师", teacherLabels = mutableListOf("清华"))),
            promotions = ClassDetailBean.PromotionsItem(promotionId = "p1", actualPrice = 3000,
                ruleDetails = mutableListOf(ClassDetailBean.PromotionRuleDetail(cutAmount = 200), null)),
            purchasePattern = ClassDetailBean.PurchasePatternItem(allChecked = 0, putSecondStageDescription = "二期"),
            features = listOf(ClassDetailBean.FeaturesItem(1, "小班", "8人")),
            segments = arrayListOf(ClassDetailBean.SegmentItem("第一段", 1_700_000_000_000L)),
            strategyInfo = mapOf("abtest" to "b", "rank" to 3),
            ifSuperviseHited = false,
            coupon = Coupon(tagText = "新人券", unclaimedCount = 2),
            stageList = listOf(ClassDetailBean.StageItemBean(stageName = "第一期", stageNum = 1, price = 1200)),
            curStageRemainActuaPrice = 0,
            outlineHints = listOf(ClassDetailBean.OutlineBean(text = "重点", font = 14)),
            mustSeeLabels = listOf("必学"),
            requestId = "r-9",
            tabType = "2"
        )

        val back = roundTrip(bean)

        // Whole-bean equality relies on the data class equals across the nested items, and the
        // spot checks below pin the values of concern.
        assertEquals(bean, back)
        assertEquals("王老师", back.teacher!![0].name)
        assertEquals(3000, back.promotions!!.actualPrice)
        assertNull(back.promotions!!.ruleDetails!![1])
        assertEquals("二期", back.purchasePattern!!.putSecondStageDescription)
        assertEquals(false, back.ifSuperviseHited)
        assertEquals(0, back.curStageRemainActuaPrice)
        assertEquals(3, back.strategyInfo!!["rank"])
    }

    @Test
    fun absentValuesStayAbsent() {
        // Only requestId and tabType are passed. The assertions expect the other fields' defaults
        // to come back null.
        val back = roundTrip(ClassDetailBean(requestId = null, tabType = "1"))

        assertNull(back.teacher)
        assertNull(back.promotions)
        // Null is the third state of this flag and must not turn into false.
        assertNull(back.ifSuperviseHited)
        assertNull(back.curStageRemainActuaPrice)
        assertNull(back.strategyInfo)
        assertEquals("1", back.tabType)
    }
}
