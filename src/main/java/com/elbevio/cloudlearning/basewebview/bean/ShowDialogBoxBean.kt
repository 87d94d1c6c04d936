package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:    显示对话框的bean
 */

data class ShowDialogBoxBean(
        val title: String,
        val content: String,
        val button: List<JSButton>
):Serializable
