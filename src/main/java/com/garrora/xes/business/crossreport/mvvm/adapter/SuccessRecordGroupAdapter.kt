/*
 * Shows the success records as a list of groups, each row holding a title over its own nested list
 * of cards, with every card's taps forwarded to the dispatcher together with that card's group.
 * setData replaces the rows and records the moment of loading. For a card still waiting on its
 * order, its bind starts a one-second countdown from the time left to pay. Each countdown is
 * tracked in three places: the card's holder, its row's CardAdapter and the shared timers list.
 * That lets a rebound card, a recycled row, new data or ON_DESTROY of the lifecycle given to
 * setLifeCycle each stop exactly the countdowns they own.
 */
package com.garrora.xes.business.crossreport.mvvm.adapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.CrossReportGroup
import com.garrora.xes.business.crossreport.bean.SubjectClassGroup
import com.garrora.xes.business.crossreport.databinding.CrossreportSucRecordGroupListItemLayoutBinding
import com.garrora.xes.business.crossreport.databinding.CrossreportSucRecordListItemLayoutBinding
import com.garrora.xes.business.crossreport.weight.CrossReportSucCardView

/**
 * The success records of the cross report, one row a group (SubjectClassGroup: its title over its cards, one
 * CrossReportSucCardView a CrossReportGroup). A card's buttons are handed to the dispatcher with the card's group.
 * A cross-package card waiting for its order (kuabaoType 3, kuabaoStatus 4, no order yet) counts its time to pay
 * down each second; the counts stop when the lifecycle given by setLifeCycle is destroyed.
 */
class SuccessRecordGroupAdapter : RecyclerView.Adapter<SuccessRecordGroupAdapter.GroupVH>() {

    private val data = mutableListOf<SubjectClassGroup>()
    private var dispatcher: OnSubViewClickEventDispatcher? = null
    /**
     * Every running countdown from every row, so that setData and ON_DESTROY can cancel all of
     * them at once.
     */
    private val timers = mutableListOf<CountDownTimer>()
    /**
     * Elapsed-realtime of the last setData, used to subtract the time the list has been on screen
     * since the server time arrived.
     */
    private var loadedAt = 0L

    fun setLifeCycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancelTimers()
        })
    }

    fun setOnSubViewClickEventDispatcher(dispatcher: OnSubViewClickEventDispatcher) {
        this.dispatcher = dispatcher
    }

    fun setData(groups: List<SubjectClassGroup>?) {
        // Stops the old cards' countdowns first, or they would keep writing onto views that are
        // about to be rebound to the new data.
        cancelTimers()
        data.clear()
        // A null list leaves the adapter empty.
        groups?.let { data.addAll(it) }
        loadedAt = SystemClock.elapsedRealtime()
        notifyDataSetChanged()
    }

    private fun cancelTimers() {
        timers.forEach { it.cancel() }
        timers.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupVH {
        return GroupVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.crossreport_suc_record_group_list_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: GroupVH, position: Int) {
        val group = data[position]
        holder.vBinding.tvGroupTitle.text = group.title
        holder.vBinding.tvGroupTitle.visibleOrGone(!group.title.isNullOrEmpty())
        holder.vBinding.rvCrossReport.layoutManager = LinearLayoutManager(holder.itemView.context)
        (holder.vBinding.rvCrossReport.adapter as? CardAdapter)?.cancelCardTimers()
        holder.vBinding.rvCrossReport.adapter = CardAdapter(group.classGroups ?: emptyList())
    }

    override fun getItemCount(): Int = data.size

    /**
     * A row leaving the screen stops its cards' countdowns; binding it again builds a fresh
     * CardAdapter that starts new ones.
     */
    override fun onViewRecycled(holder: GroupVH) {
        (holder.vBinding.rvCrossReport.adapter as? CardAdapter)?.cancelCardTimers()
    }

    class GroupVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vBinding: CrossreportSucRecordGroupListItemLayoutBinding by ViewHolderViewBinding(
            CrossreportSucRecordGroupListItemLayoutBinding::class.java
        )
    }

    class CardVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vBinding: CrossreportSucRecordListItemLayoutBinding by ViewHolderViewBinding(
            CrossreportSucRecordListItemLayoutBinding::class.java
        )
        /**
         * The countdown now drawing on this card, kept so that a rebind of the holder can cancel
         * it.
         */
        var timer: CountDownTimer? = null
    }

    private inner class CardAdapter(private val cards: List<CrossReportGroup>) : RecyclerView.Adapter<CardVH>() {
        /**
         * This row's share of the shared timers, so that one row can be stopped without touching
         * the others.
         */
        private val cardTimers = mutableListOf<CountDownTimer>()

        fun cancelCardTimers() {
            // Each timer is also taken out of the shared list, so that list holds only timers that
            // are still live.
            cardTimers.forEach { it.cancel(); timers.remove(it) }
            cardTimers.clear()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
            return CardVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.crossreport_suc_record_list_item_layout, parent, false)
            )
        }

        override fun onBindViewHolder(holder: CardVH, position: Int) {
            val group = cards[position]
            val card = holder.vBinding.crscvCard
            card.setData(group)
            // The listener is set again on every bind and captures this position's group, so a
            // reused card reports the group it now shows; with no dispatcher set, taps do nothing.
            card.setOnCardSubViewClickListener(object : CrossReportSucCardView.OnCardSubViewClickListener {
                override fun onOriginalClassClick() {
                    dispatcher?.popOriginalClassInfo(group)
                }

                override fun onMyPreselectionClick() {
                    dispatcher?.popMyPreselection(group)
                }

                override fun onReCrossReportClick() {
                    dispatcher?.reCrossReport(group)
                }

                override fun onShowCancelOrderClick() {
                    dispatcher?.reCrossReportDialog(group)
                }

                override fun onGoPayClick() {
                    dispatcher?.goPay(group)
                }

                override fun onGoTransferOrderClick() {
                    dispatcher?.goTransferOrder(group)
                }

                override fun onGoWaitOrderClick() {
                    dispatcher?.goWaitOrder(group)
                }
            })
            // the time left to pay, counted down on the card (the card shows it once as setData finds it)
            holder.timer?.let {
                // A reused holder may still own the previous group's countdown, which would
                // otherwise go on updating this card.
                it.cancel()
                timers.remove(it)
                cardTimers.remove(it)
            }
            holder.timer = null
            // orderCreated must be exactly false, so a null value starts no countdown.
            if (group.kuabaoType == 3 && group.kuabaoStatus == 4 && group.orderCreated == false) {
                // The deadline is validStartTime plus the expiry in milliseconds, less the server
                // time and the time since loading; e.g. 1,000,000 + 900 × 1000 − 1,500,000 −
                // 100,000 leaves 300,000 ms, five minutes.
                val left = (group.validStartTime + group.kuabaoExpireSeconds * 1000) - group.serverTime -
                    (SystemClock.elapsedRealtime() - loadedAt)
                if (left > 0) {
                    // Ticks once a second, and each tick passes the milliseconds still left.
                    val timer = object : CountDownTimer(left, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            card.setDescData(millisUntilFinished, group)
                        }

                        override fun onFinish() {
                            card.setDescData(0, group)
                        }
                    }
                    // Registered in all three places, so any of the holder, the row or the whole
                    // adapter can cancel it.
                    holder.timer = timer
                    timers.add(timer)
                    cardTimers.add(timer)
                    timer.start()
                } else {
                    // Time already ran out, so the card shows zero at once and no timer is
                    // started.
                    card.setDescData(0, group)
                }
            }
        }

        override fun getItemCount(): Int = cards.size
    }

    /** What the cards' buttons ask of the screen, each with the card's group. */
    interface OnSubViewClickEventDispatcher {
        /** 原班级信息 */
        fun popOriginalClassInfo(group: CrossReportGroup?)

        /** 我的预选 */
        fun popMyPreselection(group: CrossReportGroup?)

        /** 已有订单时的重新跨报提示 */
        fun reCrossReportDialog(group: CrossReportGroup?)

        /** 待支付订单去结算 */
        fun goWaitOrder(group: CrossReportGroup?)

        /** 转班订单去支付 */
        fun goTransferOrder(group: CrossReportGroup?)

        /** 去结算（购物车） */
        fun goPay(group: CrossReportGroup?)

        /** 重新跨报 */
        fun reCrossReport(group: CrossReportGroup?)
    }
}
