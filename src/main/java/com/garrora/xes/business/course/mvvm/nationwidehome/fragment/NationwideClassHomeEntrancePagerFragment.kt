/*
 * Shows one page of home entrance items in a five-column vertical grid. newInstance stores a copy
 * of the list as the serializable "data" argument, and initEventAndData reads it back, sets up the
 * RecyclerView and passes the list to the lazily created adapter. refreshData later replaces that
 * list, and onDestroyView detaches the adapter.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.resource.base.BaseFragment
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeEntranceAdapter

class NationwideClassHomeEntrancePagerFragment : BaseFragment(){

    companion object {

        fun newInstance(data: List<HomeEntranceItemBean>): NationwideClassHomeEntrancePagerFragment {
            val fragment = NationwideClassHomeEntrancePagerFragment()
            val bundle = Bundle()
            // The list is copied into an ArrayList because putSerializable takes a Serializable,
            // which a plain List is not guaranteed to be.
            val list = ArrayList<HomeEntranceItemBean>(data)
            bundle.putSerializable("data", list)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var recyclerview: RecyclerView? = null

    private val mAdapter by lazy { NationwideClassHomeEntranceAdapter() }

    override fun getLayoutId(): Int = R.layout.course_fragment_nationwide_class_home_entrance_pager

    override fun initEventAndData() {
        recyclerview = view?.findViewById<RecyclerView>(R.id.rvEntrance)
        val dataList = arguments?.getSerializable("data")
        var data: List<HomeEntranceItemBean>? = null
        // If the argument is missing or not a list, data stays null and the adapter receives null.
        if (dataList is MutableList<*>) {
            data =  dataList as List<HomeEntranceItemBean>
        }
        recyclerview?.let {
            it.layoutManager = GridLayoutManager(activity, 5, GridLayoutManager.VERTICAL, false)
            it.adapter = mAdapter
        }
        mAdapter.setData(data)
    }

    /**
     * Replaces the adapter's whole list for this page.
     */
    fun refreshData(position: Int, pageData: List<HomeEntranceItemBean>) {
        mAdapter.setData(pageData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is unhooked from the
        // destroyed RecyclerView here.
        recyclerview?.adapter = null
    }
}
