/*
 * Binds SeatItemVM models to seat item views inside SeatsListView holders and moves a seat's video
 * between the list and a separate stage view. Subclasses supply the item view and background for
 * each binding; vmHashMap records which model each holder last showed and is the only route from a
 * model back to its holder. Sending a seat to the stage marks the model lose-view, records its
 * window position and size in an ItemViewDataBus, builds a new stage view and rebinds the list
 * holder to show its background; setSeatItemView reverses this. Every bind ends in
 * changeItemVisibility, which decides whether the model's stream plays.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager

/**
 * SeatsListView 的座位 adapter
 */
abstract class SeatAdapter<B : ViewBinding>(context: Context) : SeatsBaseAdapter(context) {
    /**
     * Passed to bindLiveData on each list and stage bind; it stays null until setLifecycleOwner is
     * called, and null is passed on as is.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Item size in pixels, applied to each created item's root layout params and copied into
     * ItemViewDataBus for the stage; both stay 0 until setItemSize is called.
     */
    private var itemW = 0
    private var itemH = 0
    private var itemSpace: Int = 0
    /**
     * Keyed by holder, so a rebind overwrites the holder's previous model; searched by value to
     * find a model's holder, using equals in containsValue and identity in getItemViewHolder.
     */
    private val vmHashMap: MutableMap<SeatsListView.ViewHolder<B>, SeatItemVM> = HashMap()
    /**
     * Read on every bind, so a change through setShowItemStatusIcon reaches only views bound
     * afterwards.
     */
    private var isShowIcon = true

    override fun getItemWidth(): Int {
        return itemW
    }

    override fun getItemSpace(): Int {
        return itemSpace
    }

    /**
     * Requires the root to already carry layout params, since they are read and modified in place
     * rather than created.
     */
    protected open fun onCreateItem(seatItemView: B) {
        val layoutParams = seatItemView.root.layoutParams
        layoutParams.width = itemW
        layoutParams.height = itemH
        seatItemView.root.layoutParams = layoutParams
    }

    /**
     * Unbinds the holder's item view; the holder's vmHashMap entry remains until it is rebound or
     * the map is cleared.
     */
    override fun removeData(holder: SeatsListView.ViewHolder<*>, first: SeatItemVM) {
        getSeatItemView(holder.binding as B).unBind()

    }

    override fun removeDataByViewHolder(staticHolder: SeatsListView.ViewHolder<*>) {
        getSeatItemView(staticHolder.binding as B).unBind()
    }

    /**
     * Rebinds only when the view holds a different model instance, compared by identity, so
     * repeated calls with the same model leave the binding and stream untouched.
     */
    override fun loadData(holder: SeatsListView.ViewHolder<*>, seatItemVM: SeatItemVM) {
        //当前是否可见判断代理给子view SeatItemView 内部实现。
        val itemView = getSeatItemView(holder.binding as B)

        //仅在Item VM实例发生变化时刷新
        if (itemView.seatItemVM !== seatItemVM) {
            itemView.setShowIcon(isShowIcon)
            // Recording this link is what later lets getItemViewHolder find the holder when the
            // seat goes to or returns from the stage.
            vmHashMap[holder as SeatsListView.ViewHolder<B>] = seatItemVM
            onBindViewItemVM(itemView, seatItemVM)
            //临时区域视频流打成马赛克
            if (seatItemVM.isLoseView) {
                itemView.visibility = View.GONE
                setItemBgVisibility(holder.binding as B, View.VISIBLE)
            } else {
                itemView.visibility = View.VISIBLE
                setItemBgVisibility(holder.binding as B, View.GONE)
                itemView.updateVideoView()
            }

            changeItemVisibility(seatItemVM, true)
        }
    }

    /**
     * Returns true only when the holder's view shows a model with the same stuId; TextUtils.equals
     * also treats two null ids as equal, and a view with no model gives false.
     */
    override fun dealSeatAdapterContainOldItemVM(
        holder: SeatsListView.ViewHolder<*>,
        seatItemVM: SeatItemVM
    ): Boolean {
        val itemView = getSeatItemView(holder.binding as B)
        if (itemView.getSeatItemVM() != null) {
            if (TextUtils.equals(itemView.getSeatItemVM()!!.stuId, seatItemVM.stuId)) {
                LogUtil.e(TAG) { "SeatItem====找到当前关闭摄像头学生的名字 " + seatItemVM.stuName }
                return true
            }
        }
        return false
    }

    /**
     * Inverse of the old-item check: false when the holder already shows a model with the same
     * stuId, true otherwise, including when the view has no model yet.
     */
    override fun dealSeatAdapterContainNewItemVM(
        holder: SeatsListView.ViewHolder<*>,
        seatItemVM: SeatItemVM
    ): Boolean {
        val itemView = getSeatItemView(holder.binding as B)
        if (itemView.getSeatItemVM() != null) {
            if (TextUtils.equals(itemView.getSeatItemVM()!!.stuId, seatItemVM.stuId)) {
                LogUtil.e(TAG) { "SeatItem====当前view中已经包含当前view " + seatItemVM.stuName }
                return false
            }
        }
        return true
    }

    /**
     * Repeats the loadData steps without its identity check and with the caller's visibility, so
     * it rebinds even when the view already holds this instance; the stage paths need this because
     * they change isLoseView on the same instance. A null holder does nothing.
     */
    private fun refreshItem(holder: SeatsListView.ViewHolder<*>?, seatItemVM: SeatItemVM, isVisible: Boolean) {
        if (holder != null) {
            val itemView = getSeatItemView(holder.binding as B)
            itemView.setShowIcon(isShowIcon)
            vmHashMap[holder as SeatsListView.ViewHolder<B>] = seatItemVM
            onBindViewItemVM(itemView, seatItemVM)
            //临时区域视频流打成马赛克
            if (seatItemVM.isLoseView) {
                itemView.visibility = View.GONE
                setItemBgVisibility(holder.binding, View.VISIBLE)
            } else {
                itemView.visibility = View.VISIBLE
                setItemBgVisibility(holder.binding, View.GONE)
                itemView.updateVideoView()
            }

            changeItemVisibility(seatItemVM, isVisible)
        }
    }

    /**
     * The stage path in getSeatItemView makes the same two calls but with StagePlayView as the key
     * instead of SeatPlayView.
     */
    private fun onBindViewItemVM(itemView: SeatBaseItemView, seatItemVM: SeatItemVM) {
        itemView.bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.SeatPlayView)
        itemView.bindLiveData(lifecycleOwner)
    }

    /**
     * Every bind, unbind and window-location lookup in this class reaches the item view through
     * this method.
     */
    protected abstract fun getSeatItemView(binding: B): SeatBaseItemView

    /**
     * Called with VISIBLE when the model is lose-view and GONE otherwise, always the opposite of
     * the item view's own visibility.
     */
    protected abstract fun setItemBgVisibility(binding: B, visibility: Int)
    /**
     * Called only from the stage path, so each trip to the stage gets a newly created view.
     */
    abstract fun createSeatItemView(): SeatBaseItemView

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setShowItemStatusIcon(isShowIcon: Boolean) {
        this.isShowIcon = isShowIcon
    }

    fun setData(stuLiveDataList: List<SeatItemVM>) {
        setDataList(stuLiveDataList)
    }

    override fun onClear() {
        SeatLog.info(TAG, "seat adapter clearData ")
        vmHashMap.clear()
    }

    /**
     * After this, getItemViewHolder finds no holder for any model until holders are bound again.
     */
    override fun reset() {
        vmHashMap.clear()
    }

    fun setItemSize(itemW: Int, itemH: Int) {
        this.itemW = itemW
        this.itemH = itemH
    }

    fun setItemSpace(itemSpace: Int) {
        this.itemSpace = itemSpace
    }

    protected open fun onCreatItem(seatItemView: B) {
        val layoutParams = seatItemView.root.layoutParams
        layoutParams.width = itemW
        layoutParams.height = itemH
        seatItemView.root.layoutParams = layoutParams
    }

    /**
     * 为上台的学生创建新的item view，并把坐标、尺寸和view写入 itemViewDataBus
     */
    fun getSeatItemView(
        itemViewDataBus: ItemViewDataBus,
        seatItemVM: SeatItemVM?
    ): ItemViewDataBus {
        // Every path returns the same bus; when the model is null or already on stage, the view
        // field is left as it was.
        if (seatItemVM != null) {
            // A model already marked lose-view is on stage, so a second request builds no second
            // view.
            if (seatItemVM.isLoseView) {
                SeatLog.info(TAG, "getSeatItemView  adapter ItemView isLoseView return null View")
                return itemViewDataBus
            }
            // Set before binding so that changeItemVisibility below keeps the stream on and the
            // holder refresh further down shows the background.
            seatItemVM.setLoseViewState(true)
            getSeatItemLocation(itemViewDataBus, seatItemVM)
            val itemView = createSeatItemView()

            itemView.bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.StagePlayView)
            itemView.bindLiveData(lifecycleOwner)
            // Copies the bus's stage info into the model's item info; skipped when seatItemInfo is
            // null.
            if (seatItemVM.seatItemInfo != null) {
                seatItemVM.seatItemInfo!!.stageModel = itemViewDataBus.stageInfo
            }
            changeItemVisibility(seatItemVM, true)

            itemViewDataBus.view = itemView as View
        } else {
            SeatLog.info(TAG, "上台获取view error" + " seatitemVM == null")
            return itemViewDataBus
        }
        // A model bound to no holder gets only the stage view, since there is no list slot to
        // update.
        if (!vmHashMap.containsValue(seatItemVM)) {
            SeatLog.info(TAG, "上台  未找到item stuId = " + itemViewDataBus.stuId)
            return itemViewDataBus
        }

        val holder: SeatsListView.ViewHolder<B>? = getItemViewHolder(seatItemVM)
        if (holder != null) {
            // isVisible is false, but isLoseView is now true, so the holder hides its item view,
            // shows the background, and changeItemVisibility still turns the stream on.
            refreshItem(holder, seatItemVM, false)
        }

        return itemViewDataBus
    }

    /**
     * 获取学生连接点坐标信息
     */
    fun getSeatItemLocation(itemViewDataBus: ItemViewDataBus, stuVM: SeatItemVM) {
        val flag = vmHashMap.containsValue(stuVM)
        if (flag) {
            val holder: SeatsListView.ViewHolder<B>? = getItemViewHolder(stuVM)
            if (holder != null && holder.binding != null) {
                val location = IntArray(2)
                getSeatItemView(holder.binding).getLocationInWindow(location)
                // Written only when at least one coordinate is positive: (0, 120) is copied, while
                // (0, 0) leaves the bus's previous x and y.
                if (location[0] > 0 || location[1] > 0) {
                    itemViewDataBus.x = location[0]
                    itemViewDataBus.y = location[1]
                }
            }
        }
        // The size is written even when no holder was found, so the stage view always receives the
        // item size.
        itemViewDataBus.height = itemH
        itemViewDataBus.width = itemW
    }

    /**
     * Linear scan by identity; if several holders map to the same instance, the first one in
     * HashMap iteration order is returned.
     */
    private fun getItemViewHolder(seatItemVM: SeatItemVM): SeatsListView.ViewHolder<B>? {
        for (entry in vmHashMap.entries) {
            if (entry.value === seatItemVM) {
                return entry.key
            }
        }
        return null
    }

    /**
     * Returns the model last bound to this holder, or null if none was bound since the last clear.
     */
    override fun getItemVm(key: SeatsListView.ViewHolder<*>): SeatItemVM? {
        return vmHashMap[key]
    }

    /**
     * 连接点 结束上台 给seatAdapter视频流和数据赋值
     */
    fun setSeatItemView(itemViewDataBus: ItemViewDataBus, seatItemVM: SeatItemVM) {
        if (itemViewDataBus.view is SeatBaseItemView) {
            (itemViewDataBus.view as SeatBaseItemView).unBind()
        }
        // Cleared before the refresh so the holder shows its item view instead of the background,
        // and changeItemVisibility honours isVisible again.
        seatItemVM.setLoseViewState(false)

        // If a holder still shows this model, it is rebound and marked visible; otherwise only the
        // stream is turned off, because no list view shows it.
        if (vmHashMap.containsValue(seatItemVM)) {
            val holder: SeatsListView.ViewHolder<B>? = getItemViewHolder(seatItemVM)
            refreshItem(holder, seatItemVM, true)
            SeatLog.info(TAG, "下台 seatItemVMList 设置view " + itemInfoToStr(seatItemVM.seatItemInfo))
        } else {
            changeItemVisibility(seatItemVM, false)
            SeatLog.info(
                TAG, "下台 addItemCacheList 设置view ：" + itemInfoToStr(
                    seatItemVM.seatItemInfo
                )
            )
        }
        itemViewDataBus.clearViewReferences()
    }

    private fun itemInfoToStr(info: SeatItemInfo?): String {
        return info?.toString() ?: ""
    }

    /**
     * While a model is on stage, its stream stays on whatever the flag says: lose-view with false
     * still calls checkStream(true), while a listed model with false calls checkStream(false).
     */
    fun changeItemVisibility(itemVM: SeatItemVM, isVisibile: Boolean) {
        if (itemVM.isLoseView) {
            //在上台过程中 上台区域view保持显示状态
            itemVM.checkStream(true)
            SeatLog.info(TAG, "设置 item View 是否可见 上台中 " + true)
        } else {
            SeatLog.info(TAG, "设置 item View 是否可见 $isVisibile")
            itemVM.checkStream(isVisibile)
        }
    }

    companion object {
        private const val TAG = "SeatAdapter"
        const val SHOW_ITEM = 7
    }
}
