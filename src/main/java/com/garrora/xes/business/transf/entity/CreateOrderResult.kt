/*
 * Order data for a class-transfer payment, held as mutable fields with nested beans for the
 * address, the price and the promotion groups. Every field starts as null or 0 and keeps that
 * value until it is set, so readers must check the references before using them.
 */
package com.garrora.xes.business.transf.entity

/**
 * 转班订单去收银台支付时带的订单数据（以 bean_json 传给收银台）：只有转班确认页填写的字段。
 */
class CreateOrderResult {
    var orderNo: String? = null
    var orderToken: String? = null
    var orderAddress: OrderAddressBean? = null
    var registId: String? = null
    /**
     * expireTime is an Int, while the two times below are Long.
     */
    var expireTime: Int = 0 // 支付过期时间
    var createTime: Long = 0 // 当前时间
    var orderCreateTime: Long = 0 // 创建时间
    var priceInfo: PriceInfoBean? = null
    /**
     * Both this list and each group's classes may be null, so a reader must check at both levels.
     */
    var promotGroups: List<PromotGroupsBean>? = null
    var originalClassId: String? = null
    var targetClassId: String? = null

    class PriceInfoBean {
        var lastPrice: Double = 0.0
    }

    class OrderAddressBean {
        var provinceId: String? = null
        var provinceName: String? = null
        var cityId: String? = null
        var cityName: String? = null
        var countyId: String? = null
        var countyName: String? = null
        var detailAddress: String? = null
        var postcode: String? = null
        var mobilephoneNumber: String? = null
        var phoneNumber: String? = null
        var recipientName: String? = null
        var studentAddressId: String? = null
    }

    class PromotGroupsBean {
        var classes: List<ClassesBean>? = null

        class ClassesBean {
            var classType: Int = 0
            var classId: String? = null
            var className: String? = null
        }
    }
}
