/*
 * Installs a Toolbar as the support action bar of an activity as soon as it is built, then changes
 * the home-as-up icon and the title through that action bar. Instances come only from create,
 * given either an activity or a fragment's host activity. Each setter returns the same helper so
 * calls can be chained. getToolbarHeight does not use the toolbar and reads the theme's
 * actionBarSize instead.
 */
package com.garrora.xol.base.business.utility

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

class ToolbarHelper private constructor(
    activity: AppCompatActivity,
    toolbar: Toolbar?
) {

    private var toolbar: Toolbar? = toolbar
    private var activity: AppCompatActivity? = activity

    init {
        // The setters read supportActionBar, so they act on this toolbar only because it is
        // installed here first.
        this.activity?.setSupportActionBar(toolbar)
    }

    fun setHomeAsUp(resId: Int): ToolbarHelper {
        val actionBar: ActionBar? = activity?.supportActionBar
        // With no action bar, neither the up flag nor the icon is set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            toolbar?.setNavigationIcon(resId)
        }
        return this
    }

    /**
     * 隐藏标题
     */
    fun hideTitle(): ToolbarHelper {
        return setTitle(null as CharSequence?)
    }

    /**
     * 设置标题
     */
    fun setTitle(resId: Int): ToolbarHelper {
        val actionBar: ActionBar? = activity?.supportActionBar
        actionBar?.setTitle(resId)
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(title: CharSequence?): ToolbarHelper {
        val actionBar: ActionBar? = activity?.supportActionBar
        actionBar?.setTitle(title)
        return this
    }

    /**
     * 获取toolBar高度
     */
    fun getToolbarHeight(context: Context): Int {
        val typedValue = TypedValue()
        // If the theme lacks actionBarSize, this returns 0. Otherwise the dimension is converted
        // to pixels; for example, 56dp at density 3.0 gives 168.
        if (context.theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        }
        return 0
    }

    companion object {

        /**
         * 创建实例
         */
        fun create(activity: AppCompatActivity, toolbar: Toolbar?): ToolbarHelper {
            return ToolbarHelper(activity, toolbar)
        }

        /**
         * 创建实例
         */
        fun create(fragment: Fragment, toolbar: Toolbar?): ToolbarHelper {
            // The cast fails if the fragment is detached or its host is not an AppCompatActivity.
            val activity: AppCompatActivity = fragment.activity as AppCompatActivity
            return ToolbarHelper(activity, toolbar)
        }
    }
}
