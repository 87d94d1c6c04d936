/*
 * Declares the adapter that SeatsListView drives: it registers
 * SeatsListView.AdapterDataSetObserver instances, reports the view limit, item width and spacing,
 * creates and binds SeatsListView.ViewHolder instances by index, and exposes the backing
 * LinkedList of SeatItemVM with its loop time. Further members rebind holders while children move:
 * one updateViewHolder overload assigns a SeatItemVM together with a primary SeatItemVM at a
 * position, the other takes no arguments and returns a nullable SeatItemVM, and moveViewFinish
 * corrects a holder once movement stops.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import android.view.ViewGroup

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM

import java.util.LinkedList

interface ISeatsAdapter {
    fun registerDataSetObserver(observer: SeatsListView.AdapterDataSetObserver)

    fun unregisterDataSetObserver(observer: SeatsListView.AdapterDataSetObserver)

    fun getViewsMaxLimit(): Int

    fun getItemWidth(): Int?

    fun getItemSpace(): Int?

    fun contains(seatItemVM: Any?): Boolean

    fun createdView(index: Int, parent: ViewGroup): SeatsListView.ViewHolder<*>

    fun loadData(holder: SeatsListView.ViewHolder<*>, index: Int): Boolean

    fun getCount(): Int

    /**
     * 赋值流
     */
    fun updateViewHolder(
        holder: SeatsListView.ViewHolder<*>,
        position: Int,
        seatItemVM: SeatItemVM,
        primarySeatItemVM: SeatItemVM
    )

    /**
     * 停止移动动画，校正显示的流
     */
    fun moveViewFinish(holder: SeatsListView.ViewHolder<*>)

    fun updateViewHolderByOldViewItem(holder: SeatsListView.ViewHolder<*>, seatItemVM: SeatItemVM): Boolean

    fun updateViewHolderByNewViewItem(holder: SeatsListView.ViewHolder<*>, seatItemVM: SeatItemVM): Boolean

    fun updateMoveViewData(holder: SeatsListView.ViewHolder<*>, index: Int)

    fun getListData(): LinkedList<SeatItemVM>

    fun getLoopTime(): Long

    fun clear()

    fun updateViewHolder(): SeatItemVM?
}
