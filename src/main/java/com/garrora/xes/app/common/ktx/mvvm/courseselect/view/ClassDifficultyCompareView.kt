package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.ClassDifficultyCompareAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultInOneModel

/**
 * The list of the class-difficulty compare sheet: one row per difficulty, shown by
 * ClassDifficultyCompareAdapter as a 1-to-1 card or a 1-to-n list by the item's type.
 */
class ClassDifficultyCompareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val compareAdapter = ClassDifficultyCompareAdapter<DifficultInOneModel>()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = compareAdapter
    }

    fun setData(data: List<DifficultInOneModel>?) {
        compareAdapter.setNewData(data?.toMutableList())
    }
}
