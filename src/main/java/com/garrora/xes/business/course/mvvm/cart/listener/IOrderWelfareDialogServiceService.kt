/*
 * ARouter provider contract that shows a dialog for one class id, with welfare names and promotion
 * detail ids as strings and optional stage numbers.
 */
package com.garrora.xes.business.course.mvvm.cart.listener

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.template.IProvider

import java.util.ArrayList

/*#
 * 描述 购物车 提交 中 获取课包福利弹框
 */
interface IOrderWelfareDialogServiceService:IProvider {

    fun showDialog(fragmentManager: FragmentManager ?, classId:String, welfareNameList:String, promotionDetailIds:String,stageNums:ArrayList<Int>?)
}
