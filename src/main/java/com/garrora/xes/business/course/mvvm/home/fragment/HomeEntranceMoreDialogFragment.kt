/*
 * Shows a bottom dialog that lays out the given entrance items in a four-column grid. It closes
 * when its close icon is tapped or when a HomeEntranceDismissEvent is posted on the default
 * EventBus. The caller sets entranceItems before the dialog initializes. initData registers with
 * EventBus and onDestroy unregisters, so the dismiss subscription lasts from initialization until
 * destruction.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeEntranceMoreAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.home.event.HomeEntranceDismissEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 功    能:  更多入口Dialog
 */
class HomeEntranceMoreDialogFragment : BottomAnimDialog() {

    /**
     * Must be set before initData runs; if it is still null there, the grid gets no adapter and
     * stays empty.
     */
    var entranceItems: List<HomeEntranceItemBean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.course_fragment_dialog_entrance_more, container)
    }


    override fun getLayoutHeight(): Float {
        return 0f
    }

    override fun initData() {
        super.initData()
        // Registered here and unregistered in onDestroy, so onDismiss only receives events between
        // those two calls.
        EventBus.getDefault().register(this)
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        //四列网格布局
        requireView().findViewById<RecyclerView>(R.id.rvHomeEntranceDialog).layoutManager =
            GridLayoutManager(requireContext(), 4)

        // Copied into a local val so the null check smart-casts to a non-null list for the
        // adapter.
        val entrances = entranceItems
        if (entrances != null) {
            requireView().findViewById<RecyclerView>(R.id.rvHomeEntranceDialog).adapter =
                HomeEntranceMoreAdapter(requireContext(), entranceItems = entrances)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs for every HomeEntranceDismissEvent posted to the default bus, whoever posts it, and
     * closes this dialog.
     */
    @Subscribe
    fun onDismiss(event: HomeEntranceDismissEvent) {
        dismiss()
    }


}
