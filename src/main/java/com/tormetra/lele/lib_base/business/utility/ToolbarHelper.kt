/*
 * Installs a Toolbar as an activity's support action bar when constructed, then offers chainable
 * calls that set the title and navigation icon through that action bar. Both factories go through
 * the constructor, whose init block calls setSupportActionBar, so the action bar is in place
 * before any setter runs. setHomeAsUp sets the icon only when a toolbar was given, and every
 * setter does nothing when the activity has no support action bar.
 */
package com.tormetra.lele.lib_base.business.utility

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * 描述：Toolbar工具类
 */
class ToolbarHelper private constructor(activity: AppCompatActivity, toolbar: Toolbar?) {
    private var toolbar: Toolbar? = null
    private var activity: AppCompatActivity? = null
    /**
     * 设置导航图片icon
     */
    fun setHomeAsUp(@DrawableRes resId: Int): ToolbarHelper {
        val bar = activity?.supportActionBar
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true)
            if (toolbar != null) {
                toolbar!!.setNavigationIcon(resId)
            }
        }
        return this
    }

    /**
     * 隐藏标题
     */
    fun hideTitle(): ToolbarHelper {
        // Routes null through the CharSequence overload, which clears the action bar title.
        setTitle(null)
        return this
    }

    fun setTitle(@StringRes resId: Int): ToolbarHelper {
        if (activity != null) {
            val actionBar = activity!!.supportActionBar
            actionBar?.setTitle(resId)
        }
        return this
    }

    fun setTitle(title: CharSequence?): ToolbarHelper {
        val bar: ActionBar? = if (activity != null) {
            activity!!.supportActionBar
        } else {
            null
        }
        if (bar != null) {
            bar.title = title
        }
        return this
    }

    /**
     * 获取工具栏高度
     *
     * @param context 上下文
     */
    fun getToolbarHeight(context: Context): Int {
        var toolbarHeight = 0
        val attrs = intArrayOf(android.R.attr.actionBarSize)
        val values = TypedValue()
        // Resolves the theme's actionBarSize and converts it to pixels with the display metrics,
        // e.g. 56dp at density 3 gives 168 px; if the attribute cannot be resolved, 0 is returned.
        if (context.theme.resolveAttribute(attrs[0], values, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(values.data, context.resources.displayMetrics)
        }
        return toolbarHeight
    }

    /**
     * Property initializers and init blocks run in declaration order, so the null defaults above
     * are set first and then replaced here; moving this block above those properties would leave
     * both null.
     */
    init {
        this.toolbar = toolbar
        this.activity = activity
        activity.setSupportActionBar(toolbar)
    }

    companion object {
        /**
         * 创建ToolbarHelper
         */
        fun create(activity: AppCompatActivity, toolbar: Toolbar?): ToolbarHelper {
            return ToolbarHelper(activity, toolbar)
        }

        /**
         * 创建ToolbarHelper
         */
        fun create(fragment: Fragment, toolbar: Toolbar?): ToolbarHelper {
            // A fragment with no activity, or with one that is not an AppCompatActivity, makes
            // this cast throw.
            return ToolbarHelper(fragment.activity as AppCompatActivity, toolbar)
        }
    }
}
