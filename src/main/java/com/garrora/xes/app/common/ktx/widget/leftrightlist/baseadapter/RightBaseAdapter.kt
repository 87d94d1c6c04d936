/*
 * Base for the per-data-type adapters that RightListAdapter2 delegates to. It holds the extra
 * view-type-to-layout pairs it contributes and a context that the combined adapter sets before
 * each bind. Its own convert does nothing, so a subclass supplies all binding.
 */
package com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import kotlin.Pair

open class RightBaseAdapter<T : DataTypeChildBean>(
    var context: Context? = null,
    layoutHashMap: List<Pair<Int, Int>>? = null,
    data: List<T>? = null
) : BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {

    /**
     * Each pair is (item view type, layout resource); RightListAdapter2 registers these on itself
     * at construction.
     */
    val itemTypeList: List<Pair<Int, Int>>? = layoutHashMap
    var listData: List<T>? = data

    /**
     * Returns a child fragment manager for a Fragment and otherwise casts to AppCompatActivity, so
     * any other Context type fails with ClassCastException.
     */
    fun getFragmentManager(context: Context): FragmentManager {
        return if (context is Fragment) {
            context.childFragmentManager
        } else {
            (context as AppCompatActivity).supportFragmentManager
        }
    }

    /**
     * Made public so RightListAdapter2 can call it directly with its own holder and item.
     */
    public override fun convert(holder: BaseViewHolder?, item: T) {

    }

}
