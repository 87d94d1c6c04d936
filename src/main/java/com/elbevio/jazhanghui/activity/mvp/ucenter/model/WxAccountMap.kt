package com.elbevio.jazhanghui.activity.mvp.ucenter.model

/**
 * @desc： 微信
 */
 data class WxAccountMap(
    var buttonText:String,
    var desc:String,
    var jumpUrl:String,
    var title:String,
    /**服务号*/
    var  serialNumber:String="",
/**按钮icon*/
    var buttonIcon:String="")
