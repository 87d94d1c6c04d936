package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

// Nested parcelable, serializable data holders for purchase pattern and book fee details.
@Suppress("unused")
class ClassDetailBean() : Parcelable, Serializable {
    /**
     * Only putSecondStageDescription has no default, so every construction must pass it. Parcelize
     * writes only constructor properties, so a field declared in the body would be lost when
     * parcelled.
     */
    @Parcelize
    data class PurchasePatternItem(

        var description: String? = null, //描述
        var surplusChapterPrice: String? = null, //剩余章节
        var allChaptersButtonDescription: String? = null, //全部章节按钮描述
        var noFinishChaptersButtonDescription: String? = null, //未完结章节按钮描述
        var allChaptersDescription: String? = null, //全部章节描述
        var allChapterPrice: String? = null,  //全部章节价格
        var noFinishChapters: String? = null,
        var allChapters: String? = null,
        var noFinishDescription: String? = null,  //未完结描述
        var surplusChapterPriceDiscount: String? = null, //剩余章节折扣
        var allChecked: Int = 1, //是否全选
        //二期数据
        var buyAllClassDialogTips: String? = "", //整报弹窗tips
        var isShowBuyAllClassDialogTips: Boolean = false,  //是否需要顶起整报弹窗
        var putSecondStageDescription: String? //购入二期 描述
        ) : Parcelable, Serializable

    /**
     * Both fields may be null, and price is kept as text, as the purchase prices are.
     */
    @Parcelize
    data class BookFeeItem(

        var name: String? = null,
        var price: String? = null) : Parcelable, Serializable

}
