package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 体验优惠券: the lesson-package detail's (ClassDetailBean.LessonPackageDetail) experience coupon.
 * Written (the tree has it nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class ExperienceCouponBean : Parcelable, Serializable
