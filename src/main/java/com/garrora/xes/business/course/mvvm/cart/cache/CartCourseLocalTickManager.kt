/*
 * Keeps the cart's tick (selection) state for each course class, keyed by classId, and carries
 * ticks across list refreshes and along linked stages. refreshCache rebuilds the link table and
 * the ClassItemWrapper entries from server pages, keeps earlier stage states when a class's split
 * layout is unchanged, and drops classes no longer listed. saveNoSplitChange and saveSplitChange
 * change one class and then follow mergeOrdersMap links, keyed "classId-stageNum", into other
 * classes. The getters read that state back for the UI and for amount requests. refreshCache must
 * run first, since the save methods do nothing for classIds that are not cached and linking needs
 * mergeOrdersMap.
 */
package com.garrora.xes.business.course.mvvm.cart.cache

import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean

class CartCourseLocalTickManager {

    /**
     * Set by refreshCache to the value on the last page it reads; while it is still null, no
     * refresh counts as a switch change.
     */
    var educationHallSwitch: Int? = null

    /**
     * key ->classId
     */
    private val classId2CacheValue = HashMap<String, ClassItemWrapper>()
    /**
     * Link table from "classId-stageNum" to the group entries whose ticks follow that stage; it is
     * cleared and refilled on every refresh, and its emptiness marks the first refresh.
     */
    private var mergeOrdersMap = mutableMapOf<String, MutableList<CartOrderListItemBean.CartGroupBean>>()

    fun refreshCache(
        list: List<CartOrderListItemBean>?,
        clearCachedSelectState: Boolean = false,
    ) {
        // True before the first refresh, or when the last refresh carried no merge links; only
        // then are reminder registIds collected and reported.
        val isFirstComing = mergeOrdersMap.isEmpty()
        var showingOrder: ArrayList<String>? =
            if (isFirstComing) ArrayList<String>() else {
                null
            }
        // Gathers the registId of every listed item, which is reported on every refresh.
        var allConCreOrder = ArrayList<String>()

        // Cleared before refilling so that links of removed classes do not survive.
        mergeOrdersMap.clear()
        if (clearCachedSelectState){
            classId2CacheValue.clear()
        }
        // Compares the stored switch with the first page's value; for example, stored 1 and new 0
        // gives true, while stored null always gives false.
        val hallSwitchChanged =
            educationHallSwitch?.let { it != (list?.firstOrNull()?.educationHallSwitch) } == true
        val availableClassId = ArrayList<String>()
        list?.forEach { page ->
            page.mergeOrdersMap?.let { map ->
                mergeOrdersMap.putAll(map)
            }
            educationHallSwitch = page.educationHallSwitch
            page.orderGroupData?.forEach { orderGroup ->
                orderGroup.items?.forEach { classItem ->
                    val cId = classItem.classId
                    // Items without a classId are neither cached nor used for pruning, but their
                    // registId is still reported.
                    if (cId != null) {
                        availableClassId.add(cId)
                        val cachedWrapper = classId2CacheValue[cId]

                        val newWrapper = if (cachedWrapper != null) {
                            // After a switch change, the old wrapper is first cleared through the
                            // normal save paths, so linked classes that allow cancel are cleared
                            // too; only links from pages read so far are present at this point.
                            if (hallSwitchChanged) {

                                saveNoSplitChange(classItem.classId, false)
                                classItem.stages?.forEach { stage ->
                                    saveSplitChange(classItem.classId, stage.stagesNum ?: 0, false)
                                }
                            }
                            // When the split flag or stage type differs, old per-stage ticks may
                            // not fit the new stages, so the class restarts from selectedDefault.
                            if ((cachedWrapper.classItem.isSplitStage != classItem.isSplitStage)
                                || cachedWrapper.classItem.stageType != classItem.stageType
                            ) {
                                ClassItemWrapper(classItem)
                            } else {

                                // Copies each old stage tick through setStageState, which keeps
                                // only stage numbers that still exist with canSelect == 1 and
                                // recomputes the whole-course flag.
                                ClassItemWrapper(classItem).also {
                                    //保留原状
                                    cachedWrapper.getAllStageState().forEach { (stageNum, state) ->
                                        it.setStageState(stageNum, state)
                                    }
                                }
                            }
                        } else ClassItemWrapper(classItem)


                        classId2CacheValue[cId] = newWrapper
                    }
                    classItem.registId?.let { allConCreOrder.add(it) }
                    // Only items whose reminderInfo has reminderType == 5 and that carry a
                    // registId are added.
                    showingOrder?.let { od ->
                        classItem.reminderInfo?.let { info ->
                            info.reminderType == 5
                        }?.takeIf {
                            it
                        }?.let {
                            classItem.registId?.let {
                                od.add(it)
                            }
                        }
                    }
                }
            }
        }
        // Prunes classes that are absent from this refresh; removing through the key-set iterator
        // deletes the map entry and avoids a concurrent-modification error.
        classId2CacheValue.keys.let { iter ->
            iter.iterator()
        }.apply {
            while (hasNext()) {
                if (!availableClassId.contains(next())) {
                    remove()
                }
            }
        }

        showingOrder?.let {
            if (it.isNotEmpty()) {
                TrackAgent.getInstance().track(
                    "view",
                    "view_OqtJ7kwl",
                    mapOf("registId" to it.joinToString(","))
                )
            }
        }
        if (allConCreOrder.isNotEmpty()) {
            TrackAgent.getInstance().track(
                "view",
                "view_TNL0IUcB",
                mapOf("registId" to allConCreOrder.joinToString(","))
            )
        }
    }

    /**
     * 批次关联勾选关系
     * @param claId 当前课程非拆分课勾选状态改变的课的claId
     */
    fun saveNoSplitChange(claId: String?, isSelected: Boolean) {
        // Ticks or unticks every canSelect stage of claId and then follows each stage's link key;
        // for stages 1 and 2 of "A" the keys are "A-1" and "A-2". A null or uncached claId finds
        // no wrapper and changes nothing.
        val current =
            classId2CacheValue[claId]

        current?.classItem?.stages
            ?.filter { it.canSelect == 1 }
            ?.forEach { stagesBic ->
                classId2CacheValue[claId]?.setStageState(stageNum = stagesBic.stagesNum, select = isSelected)
                //被关联到的课的stagesNum列表
                val linkKey = claId + "-" + stagesBic.stagesNum
                // Propagation goes one level deep, because setStageState on a linked class does
                // not follow that class's own links.
                mergeOrdersMap[linkKey]?.forEach { link2stageBic ->
                    //刷新单科单流选中或取消状态
                    if (classId2CacheValue[link2stageBic.classId]?.classItem?.stagingStyle
                        == CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_MULTI_ENABLE
                    ) {
                        // For this style and the next two, every canSelect stage of the linked
                        // class follows, not only the linked stage number.
                        classId2CacheValue[link2stageBic.classId]
                            ?.run {
                                classItem.stages
                                    ?.filter { it.canSelect == 1 }
                                    ?.forEach {
                                        // Selecting needs needSelected == 1 and deselecting needs
                                        // needCanceled == 1; for example, needSelected 1 with
                                        // needCanceled 0 lets a tick spread while an untick leaves
                                        // the linked class as it is.
                                        val canSelect = link2stageBic.needSelected == 1
                                        val canCancel = link2stageBic.needCanceled == 1
                                        if ((isSelected && canSelect)
                                            || (!isSelected && canCancel)
                                        ) {
                                            setStageState(stageNum = it.stagesNum, select = isSelected)
                                        }
                                    }
                            }
                    } else if (classId2CacheValue[link2stageBic.classId]?.classItem?.stagingStyle
                        == CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_SINGLE_ENABLE
                    ) {
                        classId2CacheValue[link2stageBic.classId]
                            ?.run {
                                classItem.stages
                                    ?.filter { it.canSelect == 1 }
                                    ?.forEach {
                                        val canSelect = link2stageBic.needSelected == 1
                                        val canCancel = link2stageBic.needCanceled == 1
                                        if ((isSelected && canSelect)
                                            || (!isSelected && canCancel)
                                        ) {
                                            setStageState(stageNum = it.stagesNum, select = isSelected)
                                        }
                                    }
                            }
                    } else if (classId2CacheValue[link2stageBic.classId]?.classItem?.stagingStyle
                        == CartOrderListItemBean.StagingStyle.STYLE_SPLIT_MERGE
                    ) {
                        classId2CacheValue[link2stageBic.classId]
                            ?.run {
                                classItem.stages
                                    ?.filter { it.canSelect == 1 }
                                    ?.forEach {
                                        val canSelect = link2stageBic.needSelected == 1
                                        val canCancel = link2stageBic.needCanceled == 1
                                        if ((isSelected && canSelect)
                                            || (!isSelected && canCancel)
                                        ) {
                                            setStageState(stageNum = it.stagesNum, select = isSelected)
                                        }
                                    }
                            }
                    } else {
                        // other styles: only the linked stage itself follows
                        classId2CacheValue[link2stageBic.classId]
                            ?.run {
                            // Only the stage whose number equals the link entry's stagesNum is
                            // touched, and only if it is selectable.
                            classItem.stages
                                ?.filter { it.stagesNum == link2stageBic.stagesNum }
                                ?.forEach {
                                    if (it.canSelect == 1) {
                                        val canSelect = link2stageBic.needSelected == 1
                                        val canCancel = link2stageBic.needCanceled == 1
                                        if ((isSelected && canSelect)
                                            || (!isSelected && canCancel)
                                        ) {
                                            setStageState(stageNum = it.stagesNum, select = isSelected)
                                        }
                                    }
                                }
                        }
                    }
                }
            }
    }

    /**
     * With the switch at 1, returns false as soon as any non-split class is fully ticked or, when
     * claId is given, any other split class has a ticked stage; a return inside forEach leaves the
     * whole function. If claId is null, split classes are not checked.
     */
    fun checkEducationHallSelect(educationHallSwitch: Int?, claId: String?): Boolean {
        if(educationHallSwitch?.let { it == 1 }==true){
            classId2CacheValue.forEach { entry ->
                if (entry.value.classItem.isSplitStage==false){
                    if (entry.value.getNoSplitSelectState()){
                        return false
                    }
                }else{
                    claId?.let { selectedClassId ->
                        entry.value.getAllStageState().forEach {
                            if (it.value){
                                if((selectedClassId != entry.value.classItem.classId)){
                                    return false
                                }
                            }
                        }
                    }
                }
            }
            return true
        }else return true
    }

    /**
     * @param claId 当前要变更的课的classId
     */
    fun saveSplitChange(claId: String?, stageNum: Int?, isSelected: Boolean) {
        // Unlike saveNoSplitChange, only the one stage changes and only its own link key, such as
        // "A-3", is followed; a null stageNum gives the key "A-null".
        if (!classId2CacheValue.containsKey(claId)) {
            return
        }
        val current =
            classId2CacheValue[claId]

        // It is silently ignored if the stage is missing or has canSelect other than 1.
        current?.setStageState(stageNum = stageNum, select = isSelected)
        //被关联到的课的stagesNum列表
        val linkKey = claId + "-" + stageNum
        mergeOrdersMap[linkKey]?.forEach { link2stageBic ->
            //刷新单科单流选中或取消状态
            if (classId2CacheValue[link2stageBic.classId]?.classItem?.stagingStyle
                == CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_MULTI_ENABLE
            ) {
                classId2CacheValue[link2stageBic.classId]
                    ?.run {
                        classItem.stages
                            ?.filter { it.canSelect == 1 }
                            ?.forEach {
                                val canSelect = link2stageBic.needSelected == 1
                                val canCancel = link2stageBic.needCanceled == 1
                                if (isSelected && canSelect || !isSelected && canCancel) {
                                    setStageState(stageNum = it.stagesNum, select = isSelected)
                                }
                            }
                    }
            } else if (classId2CacheValue[link2stageBic.classId]?.classItem?.stagingStyle
                == CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_SINGLE_ENABLE
            ) {
                classId2CacheValue[link2stageBic.classId]
                    ?.run {
                        classItem.stages
                            ?.filter { it.canSelect == 1 }
                            ?.forEach {
                                val canSelect = link2stageBic.needSelected == 1
                                val canCancel = link2stageBic.needCanceled == 1
                                if (isSelected && canSelect || !isSelected && canCancel) {
                                    setStageState(stageNum = it.stagesNum, select = isSelected)
                                }
                            }
                    }
            } else if (classId2CacheValue[link2stageBic.classId]?.classItem?.stagingStyle
                == CartOrderListItemBean.StagingStyle.STYLE_SPLIT_MERGE
            ) {
                classId2CacheValue[link2stageBic.classId]
                    ?.run {
                        classItem.stages
                            ?.filter { it.canSelect == 1 }
                            ?.forEach {
                                val canSelect = link2stageBic.needSelected == 1
                                val canCancel = link2stageBic.needCanceled == 1
                                if ((isSelected && canSelect)
                                    || (!isSelected && canCancel)
                                ) {
                                    setStageState(stageNum = it.stagesNum, select = isSelected)
                                }
                            }
                    }
            } else {
                // other styles: only the linked stage itself follows
                classId2CacheValue[link2stageBic.classId]
                    ?.run {
                        classItem.stages
                            ?.filter { it.stagesNum == link2stageBic.stagesNum }
                            ?.forEach {
                                if (it.canSelect == 1) {
                                    val canSelect = link2stageBic.needSelected == 1
                                    val canCancel = link2stageBic.needCanceled == 1
                                    if ((isSelected && canSelect)
                                        || (!isSelected && canCancel)
                                    ) {
                                        setStageState(stageNum = it.stagesNum, select = isSelected)
                                    }
                                }
                            }
                    }
            }
        }
    }

    /**
     * A null id returns null without a lookup.
     */
    fun getCacheInfo(cId: String?): ClassItemWrapper? {
        return cId?.let {
            classId2CacheValue[cId]
        }
    }

    /**
     * Builds one AmountItem for every cached class, including classes with nothing ticked, which
     * get an empty stage list. Stage numbers become strings and must be both ticked and
     * selectable; with stages 1, 2 and 3, stages 1 and 3 ticked and only 1 and 2 selectable, the
     * result is ["1"].
     */
    fun getSelectedInfo4Request(): HashMap<String, CartAmountRequestBean.AmountItem> {
        val selectIDMap: HashMap<String, CartAmountRequestBean.AmountItem> = HashMap()
        classId2CacheValue.keys.forEach { cId ->
            val cpcListBean = classId2CacheValue[cId]

            val amountItem = CartAmountRequestBean.AmountItem(cpcListBean?.classItem)
            val selectStageIds = ArrayList<String>()
            classId2CacheValue[cId]?.let { wrapper ->
            wrapper.classItem.stages
                ?.filter {
                    wrapper.getStageState(it.stagesNum) && (it.canSelect == 1)
                }?.forEach {
                    selectStageIds.add("${it.stagesNum}")
                }
            }
            amountItem.stages = selectStageIds
            selectIDMap[cId] = amountItem
        }
        return selectIDMap
    }

    /**
     * Returns the ticked, selectable stage numbers of one class as Ints, skipping stages whose
     * number is null; an unknown claId gives an empty list.
     */
    fun getSelectedStagesByClassId(claId: String?): ArrayList<Int> {
        val stageArray = ArrayList<Int>()
        classId2CacheValue[claId]?.run {
            val amountItem = CartAmountRequestBean.AmountItem(classItem)
            val selectStageIds = ArrayList<String>()
            classItem.stages
                ?.filter {
                    getStageState(it.stagesNum) && (it.canSelect == 1)
                }?.forEach {
                    it.stagesNum?.let {
                        stageArray.add(it)
                    }
                }
            amountItem.stages = selectStageIds
        }
        return stageArray
    }

    /**
     * Holds one class's ticks as a map from stage number to a boolean, with a null stage number
     * stored as -1, plus a whole-course flag used for non-split classes.
     */
    class ClassItemWrapper(
        val classItem: CartOrderListItemBean.OrderClassItem,
    ) {
        private var stagesTickStatus =
            HashMap<Int?/*stageNum*/, Boolean /*select*/>()
        private var courseSelectStatus: Boolean = false

        /**
         * Every stage, and the course flag, starts as ticked only when selectedDefault == 1;
         * stages with a null number share the -1 slot.
         */
        init {
            courseSelectStatus = classItem.selectedDefault?.let {
                it==1
            }==true
            stagesTickStatus.clear()
            classItem.stages?.forEach {
                stagesTickStatus[it.stagesNum?:-1] = classItem.selectedDefault?.let {
                    it==1
                }==true
            }
        }

        /**
         * A stage that was never recorded reads as unticked.
         */
        fun getStageState(stageNum: Int?/*-1 means no split*/): Boolean {
            return stagesTickStatus[stageNum?:-1] ?: false
        }

        /**
         * Writes only when a selectable stage has exactly this number; the course flag then
         * becomes the AND of all selectable stages. For example, with selectable stages 1 (ticked)
         * and 2, ticking 2 makes it true and unticking 1 makes it false. With no selectable stages
         * it stays true.
         */
        fun setStageState(stageNum: Int?/*-1 means no split*/, select: Boolean) {
            courseSelectStatus=true
            classItem.stages?.forEach {
                if(it.canSelect==1){
                    if(it.stagesNum==stageNum){
                        stagesTickStatus[stageNum ?: -1] = select
                    }
                    courseSelectStatus = courseSelectStatus&&(stagesTickStatus[it.stagesNum ?: -1]?:false)
                }
            }
        }

        /**
         * Returns the wrapper's own map, so changes made by a caller change this wrapper.
         */
        fun getAllStageState(): HashMap<Int?, Boolean> {
            return stagesTickStatus
        }

        /**
         * Reflects selectedDefault until the first setStageState call, and after that the AND
         * computed there.
         */
        fun getNoSplitSelectState(): Boolean {
            return courseSelectStatus
        }
    }
}
