/*
 * Keeps, for each logged-in user, which shopping-cart classes and which of their renewal stages
 * are selected, and stores that state in preferences as JSON string lists. Every public method
 * shares three in-memory lists: the class ids already seen in the cart, the selected stage keys
 * and the disabled stage keys, where a stage key joins a class id and a stage number with "$".
 * Each public method first calls checkLoadCache, which reads preferences only while the id list is
 * still null, then changes the lists and usually calls saveSp to write them back. A class seen for
 * the first time gets default selections: a stage is selected when the class has isDefaultChange,
 * the stage is due for payment, needRxcs and batchRegist are false and ablePayByOnline is true.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CartYouhuiBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountRequest
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList

object ShoppingHistoryHelper {
    /**
     * Entries come from createStageInfo; before each add a contains check keeps the list free of
     * duplicates.
     */
    private val localSelectedCache = LinkedList<String>()           //存储本地已选中班级key-续时期
    private val localDisableCache = LinkedList<String>()  //存储本地未选中的班级key-续时期
    /**
     * Class ids already seen in the cart. Null means preferences have not been read yet, which is
     * exactly what checkLoadCache tests.
     */
    private var localCacheIds:ArrayList<String>? = null


    //从最新购物车列表保存购物车缓存
    @Synchronized
    fun saveLocal(classInfoList: List<ClassInfoBean?>? = null ,amounts: List<CurrentAmountRequest.CurrentAmount?>?) {
        checkLoadCache()
        // The selected list is rebuilt wholly from the amounts, while the disabled list is left as
        // it was.
        localSelectedCache.clear()
        amounts?.forEach { amountStage ->
            amountStage?.stages?.forEach {
                val stageClaInfo = createStageInfo(amountStage.classId,it)
                if(!localSelectedCache.contains(stageClaInfo)) {
                    localSelectedCache.add(stageClaInfo)
                }
            }
        }
        // The cache is loaded above, so the list already exists here. A later checkLoadCache will not
        // overwrite these values with the stored ones.
        if(localCacheIds == null) {
            localCacheIds = ArrayList()
        }
        // The id list is replaced, not merged, with the ids of the given classes, and classes with
        // a null classId are skipped.
        localCacheIds?.clear()
        classInfoList?.forEach {
            if(it?.classId != null) {
                localCacheIds?.add(it.classId)
            }
        }
        saveSp()
    }

    //删除班级时处理缓存
    fun deleteByClaId(claId: String?) {
        if(claId == null) {
            return
        }
        checkLoadCache()
        var needSave = false
        // Removes the id and every stage key of that class from both stage lists, and writes
        // preferences only if something changed.
        if (localCacheIds?.contains(claId) == true) {
            localCacheIds?.remove(claId)
            needSave = true
        }
        // Removing through the iterator lets entries be deleted while walking the LinkedList
        // without a ConcurrentModificationException.
        var iterator = localSelectedCache.iterator()
        while (iterator.hasNext()) {
            val selected = iterator.next()
            if(selected != null && getClaIdFromStageInfo(selected) == claId) {
                iterator.remove()
                needSave = true
            }
        }
        iterator = localDisableCache.iterator()
        while (iterator.hasNext()) {
            val disable = iterator.next()
            if(disable != null && getClaIdFromStageInfo(disable) == claId) {
                iterator.remove()
                needSave = true
            }
        }
        if(needSave) {
            saveSp()
        }
    }

    //清除全部缓存
    fun clearCache() {
        // Loading first means the stored lists are read and then emptied. Without it, a later load
        // would bring the old stored values back.
        checkLoadCache()
        var needSave = false
        if(localCacheIds?.isNotEmpty() == true) {
            localCacheIds?.clear()
            needSave = true
        }
        if(localSelectedCache.isNotEmpty()) {
            localSelectedCache.clear()
            needSave = true
        }
        if(localDisableCache.isNotEmpty()) {
            localDisableCache.clear()
            needSave = true
        }
        if(needSave) {
            saveSp()
        }
    }

    //核对购物车列表缓存数据合法性
    fun checkLocalLegal(cartYouhuiBeanList: List<CartYouhuiBean?>?) {
        // A null or empty cart list returns without loading or changing anything, so old entries
        // stay until a non-empty cart is checked.
        if(ListUtils.isEmpty(cartYouhuiBeanList)) {
            return
        }
        checkLoadCache()
        val allClassIds = ArrayList<String>()
        val newClassList = ArrayList<ClassInfoBean>()
        // Collects every class id in the cart. A class whose id is not in the seen list counts as
        // new.
        cartYouhuiBeanList?.forEach {
            it?.items?.forEach {
                if(it != null) {
                    allClassIds.add(it.classId)
                    if(localCacheIds?.contains(it.classId) == false) {    //缓存没有记录即为新加入班级
                        newClassList.add(it)
                    }
                }
            }
        }
        if(newClassList.isNotEmpty()) {
            newClassList.forEach {
                // Only new classes with isDefaultChange get stage keys: payable stages go to the
                // selected list and the rest to the disabled list.
                if(it.isDefaultChange) {
                    it.stages?.forEach { stage ->
                        val stageClaInfo = createStageInfo(it.classId,stage.stagesNum)
                        if(stage != null && it.isTimeToPay(stage.payTime)
                            && !it.needRxcs && !it.batchRegist  && it.ablePayByOnline) { //符合缴费条件的续时期默认选中
                            if(!localSelectedCache.contains(stageClaInfo)) {
                                localSelectedCache.add(stageClaInfo)
                            }
                        } else {
                            if(!localDisableCache.contains(stageClaInfo)) {
                                localDisableCache.add(stageClaInfo)
                            }
                        }
                    }
                }
            }
        }
        // Prunes stage keys of classes no longer in the cart. Example: seen ids [A, B] and a cart
        // holding B and C give C its defaults, remove A's keys and leave the seen list as [B, C].
        var iterator = localDisableCache.iterator()
        while (iterator.hasNext()) {
            if(!allClassIds.contains(getClaIdFromStageInfo(iterator.next()))) {
                iterator.remove()
            }
        }
        iterator = localSelectedCache.iterator()
        while (iterator.hasNext()) {
            if(!allClassIds.contains(getClaIdFromStageInfo(iterator.next()))) {
                iterator.remove()
            }
        }
        localCacheIds?.clear()
        localCacheIds?.addAll(allClassIds)
        saveSp()
    }

    //判断班级在购物车中是否被选择
    fun isClassSelected(classInfoBean: ClassInfoBean?):Boolean {
        // For a class already seen, it counts as selected when any of its stage keys is in the
        // selected list, and the disabled list is not consulted.
        checkLoadCache()
        if(classInfoBean == null) {
            return false
        }
        val cached = localCacheIds?.contains(classInfoBean.classId)    //判断购物车历史是否有班级缓存
        if(cached == true) {
            localSelectedCache.forEach {
                if(it != null && getClaIdFromStageInfo(it) == classInfoBean.classId) { //已选
                    return true
                }
            }
            return false
        } else if(cached == false) {
            // An unseen class is recorded at once, so this default selection runs only on its
            // first query. Unlike getClassStageSelected, its non-payable stages are not added to
            // the disabled list here.
            localCacheIds?.add(classInfoBean.classId)
            if(classInfoBean.isDefaultChange) {
                var selected = false
                classInfoBean.stages.forEach {
                    val stageClaInfo = createStageInfo(classInfoBean.classId,it?.stagesNum)
                    if(it != null && classInfoBean.isTimeToPay(it.payTime)
                        && !classInfoBean.needRxcs && !classInfoBean.batchRegist && classInfoBean.ablePayByOnline) { //符合缴费条件的续时期默认选中
                        selected = true
                        if(!localSelectedCache.contains(stageClaInfo)) {
                            localSelectedCache.add(stageClaInfo)
                        }
                    }
                }
                saveSp()
                // Returns true only if a stage met the payment conditions.
                return selected
            } else {
                saveSp()
                return false
            }
        }
        // Reached only when cached is null, that is, when localCacheIds is null.
        return false
    }

    /**
     * Returns the distinct stage numbers selected for the class, collected in a HashSet, or null
     * when there are none or the class is null.
     */
    fun getClassStageSelected(classInfoBean: ClassInfoBean?): List<String>? {
        checkLoadCache()
        if(classInfoBean == null) {
            return null
        }
        val selectedStages = HashSet<String>()
        val cached = localCacheIds?.contains(classInfoBean.classId)    //判断购物车历史是否有班级缓存
        if(cached == true) {
            localSelectedCache.forEach {
                if(it != null && getClaIdFromStageInfo(it) == classInfoBean.classId) {  //已选
                    selectedStages.add(getStageNumFromStageInfo(it))
                }
            }
            // Disabled stages of this class that getAbleStage now finds payable move to the
            // selected list and are reported as selected. This branch calls no saveSp, so the move
            // stays in memory until a later save.
            val iterator = localDisableCache.iterator()
            while (iterator.hasNext()) {
                val disableStage = iterator.next()
                if(disableStage != null && getClaIdFromStageInfo(disableStage) == classInfoBean.classId) {
                    if(getAbleStage(classInfoBean,getStageNumFromStageInfo(disableStage)) != null) {
                        localSelectedCache.add(disableStage)
                        selectedStages.add(getStageNumFromStageInfo(disableStage))
                        iterator.remove()
                    }
                }
            }
            return if(selectedStages.isNotEmpty()) {
                selectedStages.toList()
            } else {
                null
            }
        } else if(cached == false) {
            localCacheIds?.add(classInfoBean.classId)
            if(classInfoBean.isDefaultChange) {
                classInfoBean.stages.forEach {
                    val stageClaInfo = createStageInfo(classInfoBean.classId,it.stagesNum)
                    if(it != null && classInfoBean.isTimeToPay(it.payTime)
                        && !classInfoBean.needRxcs && !classInfoBean.batchRegist  && classInfoBean.ablePayByOnline) { //符合缴费条件的续时期默认选中
                        if(!localSelectedCache.contains(stageClaInfo)) {
                            localSelectedCache.add(stageClaInfo)
                            selectedStages.add(it.stagesNum)
                        }
                    } else {
                        if(!localDisableCache.contains(stageClaInfo)) {
                            localDisableCache.add(stageClaInfo)
                        }
                    }
                }
                saveSp()
                return if(selectedStages.isNotEmpty()) {
                    selectedStages.toList()
                } else {
                    null
                }
            } else {
                saveSp()
                return null
            }
        }
        return null
    }

    /**
     * Returns the class's stage with that number when its isTimeToPay flag is set and the class
     * passes the same online-payment checks used for default selection, otherwise null.
     */
    private fun getAbleStage(classInfoBean: ClassInfoBean?, stageNum: String): ClassInfoBean.Stages ?{
        classInfoBean?.stages?.forEach {
            if(it != null && stageNum == it.stagesNum && it.isTimeToPay
                && !classInfoBean.needRxcs && !classInfoBean.batchRegist && classInfoBean.ablePayByOnline) {
                return it
            }
        }
        return null
    }

    @Synchronized
    private fun saveSp() {
        // Each key is a prefix plus the uid stored in preferences, so each user has separate
        // lists, and all values go to preferences in one put call.
        val map = HashMap<String, Any>()
        map[PrefKey.SHOPPINGCART_SELECTED + PreferenceUtil.getStr(PrefKey.USER_UID)] = Gson().toJson(localSelectedCache)
        map[PrefKey.SHOPPINGCART_DISABLE + PreferenceUtil.getStr(PrefKey.USER_UID)] = Gson().toJson(localDisableCache)
        // The seen-id list is written only when it exists, while both stage lists are always
        // written, as "[]" when empty.
        localCacheIds?.apply {
            map[PrefKey.SHOPPINGCART_CACHE_IDS + PreferenceUtil.getStr(PrefKey.USER_UID)] = Gson().toJson(localCacheIds)
        }
        PreferenceUtil.put(map,false)
    }

    @Synchronized
    private fun checkLoadCache() {
        // Once localCacheIds is set it is never reset to null, so only the first call after start
        // reads preferences and later calls return here.
        if(localCacheIds != null) {
            return
        }
        localCacheIds = ArrayList()
        localSelectedCache.clear()
        var cacheIdsString = PreferenceUtil.getStr(PrefKey.SHOPPINGCART_CACHE_IDS + PreferenceUtil.getStr(PrefKey.USER_UID))
        var temp: List<String>?
        temp = if(cacheIdsString.isNullOrEmpty()) {
            null
        } else {
            // The TypeToken keeps the List<String> type for Gson. A stored JSON null parses to
            // null, and nothing is added.
            GsonUtil.gson().fromJson<List<String>?>(cacheIdsString, object : TypeToken<List<String>?>() {}.type)
        }
        if (temp != null) {
            localCacheIds?.addAll(temp)
        }
        val disableStr = PreferenceUtil.getStr(PrefKey.SHOPPINGCART_DISABLE + PreferenceUtil.getStr(PrefKey.USER_UID))
        temp = if(cacheIdsString.isNullOrEmpty()) {
            null
        } else {
            GsonUtil.gson().fromJson<List<String>?>(disableStr, object : TypeToken<List<String>?>() {}.type)
        }
        if (temp != null) {
            localDisableCache.addAll(temp)
        }
        val selectedStr = PreferenceUtil.getStr(PrefKey.SHOPPINGCART_SELECTED + PreferenceUtil.getStr(PrefKey.USER_UID))
        temp = if(cacheIdsString.isNullOrEmpty()) {
            null
        } else {
            GsonUtil.gson().fromJson<List<String>?>(selectedStr, object : TypeToken<List<String>?>() {}.type)
        }

        if (temp != null) {
            localSelectedCache.addAll(temp)
        }
    }

    /**
     * Example: claId "1001" and stageNum "2" give "1001$2".
     */
    private fun createStageInfo(claId: String?, stageNum: String?): String {
        return claId + "$" + stageNum
    }
    /**
     * Returns the part before the first "$", or "" for null or empty input.
     */
    private fun getClaIdFromStageInfo(stageInfo: String?): String {
        return try {
            if (stageInfo == null || stageInfo.isEmpty()) {
                ""
            } else {
                val index = stageInfo.split("$")
                index[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }
    /**
     * Returns the part between the first and any next "$". A key without "$" makes index[1] throw,
     * which is caught and gives "".
     */
    private fun getStageNumFromStageInfo(stageInfo: String?): String {
        return try {
            if (stageInfo == null || stageInfo.isEmpty()) {
                ""
            } else {
                val index = stageInfo.split("$")
                index[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }
}
