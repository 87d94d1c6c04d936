package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * <pre>
 *     desc: JS 定义的按钮事件
 * </pre>
 */
data class JSButton(
   /**
    * 按钮文案
    */
   val text: String,

   /**
    * 按钮返回类型
    */
   val type: String
) : Serializable
