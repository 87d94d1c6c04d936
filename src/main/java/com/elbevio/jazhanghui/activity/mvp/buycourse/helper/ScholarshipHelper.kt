/*
 * Keeps the voucher list for a course purchase in step with the classes the user picked, by
 * recording, in each voucher, which spring and winter class it is applied to. Each voucher gets
 * two working lists, dealSpringClassGroup and dealWinterClassGroup, built from its server groups;
 * an entry counts as applied to a voucher only when isAdd is true and bindScholarshipId equals
 * that voucher's voucherId, and nearly every method checks for that pair.
 * dealScholarshipResponseData builds these lists, restores choices from
 * ScholarshipSaveDataHelper.getDataByUid() and saves the result back. The other methods bind,
 * clear or copy those applied entries across vouchers and read from them totals, id lists and
 * per-class request data.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.helper

import android.text.TextUtils
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountRequest
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipClassRequestBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipClassResponseBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult

object ScholarshipHelper {

    /**
     * 匹配classId字段
     * */
     fun dealScholarshipResponseData(
        selectClassList: List<ClassInfoBean>?,
        allList: List<ScholarshipResponseBean>?
    ) {
        // A null or empty list returns early, so nothing is saved through
        // ScholarshipSaveDataHelper in that case.
        if(allList.isNullOrEmpty()){
            return
        }
        for(bean in allList){
            // Every voucher starts unselected and marked manual, with fresh working lists, before
            // any saved state is applied.
            bean?.isSelect = false
            bean?.isManually = true
            bean?.dealSpringClassGroup = arrayListOf()
            bean?.dealWinterClassGroup = arrayListOf()

            bean?.springClassGroup?.forEach {
                // classId comes from the matched selected class, not the server entry, so a class
                // missing from selectClassList yields an entry with null classId, name and tags
                // that still keeps the server's selectedStockIds.
                val classData = selectClassList?.firstOrNull { item -> item?.classId == it?.classId }
                val classResponseBean = ScholarshipClassResponseBean().apply {
                    classId = classData?.classId
                    selectedStockIds = it?.selectedStockIds
                    className = classData?.className
                    tagId = classData?.tagId
                    tagName = classData?.tagName
                }
                bean?.dealSpringClassGroup?.add(classResponseBean)
            }
            bean?.winterClassGroup?.forEach {
                val classData = selectClassList?.firstOrNull { item -> item?.classId == it?.classId }
                val classResponseBean = ScholarshipClassResponseBean().apply {
                    classId = classData?.classId
                    selectedStockIds = it?.selectedStockIds
                    className = classData?.className
                    tagId = classData?.tagId
                    tagName = classData?.tagName
                }
                bean?.dealWinterClassGroup?.add(classResponseBean)
            }

            // Read again for every voucher; with no saved data at all, a voucher with unique == 1
            // is selected and its first spring and first winter entries are bound to it, for
            // example spring [A, B] and winter [C] bind A and C.
            val saveList = ScholarshipSaveDataHelper.getDataByUid()
            if(saveList.isNullOrEmpty()){
                val isUnique = bean?.unique
                if(isUnique != null && isUnique == 1) {
                    bean.isSelect = true
                    if(!bean.dealSpringClassGroup.isNullOrEmpty()){
                        bean.dealSpringClassGroup?.get(0)?.isAdd = true
                        bean.dealSpringClassGroup?.get(0)?.bindScholarshipId = bean.voucherId
                    }
                    if(!bean.dealWinterClassGroup.isNullOrEmpty()){
                        bean.dealWinterClassGroup?.get(0)?.isAdd = true
                        bean.dealWinterClassGroup?.get(0)?.bindScholarshipId = bean.voucherId
                    }

                }
                continue
            }
            // A voucher absent from the saved data gets the same default as when nothing is saved.
            val saveItem = saveList.firstOrNull { bean?.voucherId == it.voucherId }
            if(saveItem == null){
                val isUnique = bean?.unique
                if(isUnique != null && isUnique == 1) {
                    bean.isSelect = true
                    if(!bean.dealSpringClassGroup.isNullOrEmpty()){
                        bean.dealSpringClassGroup?.get(0)?.isAdd = true
                        bean.dealSpringClassGroup?.get(0)?.bindScholarshipId = bean.voucherId
                    }
                    if(!bean.dealWinterClassGroup.isNullOrEmpty()){
                        bean.dealWinterClassGroup?.get(0)?.isAdd = true
                        bean.dealWinterClassGroup?.get(0)?.bindScholarshipId = bean.voucherId
                    }

                }
                continue
            }
            if(saveItem.isSelect){
                //已经选中的代金卷避免本次的班级数据已经不存在，需要判断这个代金卷所选的班级是否全部存在当前数据中
                val saveSpringSelectClassId = saveItem.dealSpringClassGroup?.firstOrNull { item -> item.isAdd && item.bindScholarshipId ==  bean.voucherId}?.classId
                // Restoring needs the saved spring class to still be in this voucher's server
                // group and in selectClassList; the winter check below only runs if this passes,
                // so both seasons must survive for the voucher to come back selected.
                val springSelectClassId = bean.springClassGroup?.firstOrNull { item -> item?.classId != null && item.classId == saveSpringSelectClassId  }?.classId
                val selectClassData = selectClassList?.firstOrNull { item -> item?.classId == springSelectClassId }
                if(selectClassData != null){
                    val saveWinterSelectClassId = saveItem.dealWinterClassGroup?.firstOrNull { item -> item.isAdd && item.bindScholarshipId ==  bean.voucherId }?.classId
                    val winterSelectClassId = bean.winterClassGroup?.firstOrNull { item -> item?.classId != null && item.classId == saveWinterSelectClassId }?.classId
                    val selectClassData2 = selectClassList?.firstOrNull { item -> item?.classId == winterSelectClassId }
                    if(selectClassData2 != null){
                        //本次已经把选择适用班级全部加上选中
                        bean.isManually = saveItem.isManually
                        bean.isSelect = true
                        val saveSpring = saveItem.dealSpringClassGroup?.firstOrNull { item ->  item.isAdd && item.bindScholarshipId == bean.voucherId}?.classId
                        val springSelectItem = bean.dealSpringClassGroup?.firstOrNull { item -> item.classId == saveSpring }
                        springSelectItem?.isAdd = true
                        springSelectItem?.bindScholarshipId = bean.voucherId


                        val saveWinter = saveItem.dealWinterClassGroup?.firstOrNull { item ->  item.isAdd && item.bindScholarshipId == bean.voucherId}?.classId
                        val winterSelectItem = bean.dealWinterClassGroup?.firstOrNull { item -> item.classId == saveWinter }
                        winterSelectItem?.isAdd = true
                        winterSelectItem?.bindScholarshipId = bean.voucherId
                    }
                }

            }

            //如果是独一无二且之前手动选择过的代金卷，重新选一个适用班级
            val isUnique = bean?.unique
            // This runs after the restore above, so for a unique voucher saved as manual the
            // restored bindings are cleared and replaced by the first spring and winter entries.
            if(isUnique != null && isUnique == 1 && saveItem.isManually) {
                //应用之前选择的
                bean.isManually = saveItem.isManually
                bean.isSelect = true
                classNoSelect(bean)
                if(!bean.dealSpringClassGroup.isNullOrEmpty()){
                    bean.dealSpringClassGroup?.get(0)?.isAdd = true
                    bean.dealSpringClassGroup?.get(0)?.bindScholarshipId = bean.voucherId
                }
                if(!bean.dealWinterClassGroup.isNullOrEmpty()){
                    bean.dealWinterClassGroup?.get(0)?.isAdd = true
                    bean.dealWinterClassGroup?.get(0)?.bindScholarshipId = bean.voucherId
                }
            }
        }

        // The whole processed list is written back, and the next call compares against it as the
        // saved state.
        ScholarshipSaveDataHelper.saveDataByUid(allList,true)
    }

    /**
     * Maps each class one to one into a request bean; a null input gives null and an empty input
     * gives an empty list.
     */
    fun getSelectRequestListByViewSelectList(classList: List<ClassInfoBean>?): List<ScholarshipClassRequestBean>? {
        return classList?.let {
            val list = mutableListOf<ScholarshipClassRequestBean>()
            for(classInfoBean in it){
                val requestBean = ScholarshipClassRequestBean().apply {
                    classId = classInfoBean?.classId
                    gradeId = classInfoBean?.gradeId
                    subjectId = classInfoBean?.subjectId
                    termId = classInfoBean?.termId
                    year = classInfoBean?.year
                    stages = classInfoBean?.stages
                }
                list.add(requestBean)
            }
            return@let list
        }
    }


    //获取已选择的代金卷价格
    fun getSelectScholarshipPrice(addData: List<ScholarshipResponseBean>?): Int {
        // Adds up denomination over the given list, counting null entries or values as 0, so [100,
        // null, 50] gives 150 and an empty list gives 0.
        var amount = 0
        if(addData.isNullOrEmpty()){
            return amount
        }

        val amountSum = addData.sumOf {
            it?.denomination ?: 0
        }
        amount = amountSum
        return amount
    }

    //获取已选中代金卷list
    fun getSelectListInAll(allData: List<ScholarshipResponseBean>?): MutableList<ScholarshipResponseBean>?{
        // Keeps only entries whose isSelect is true; null entries and unselected ones are dropped.
        return allData?.filter { it?.isSelect == true }?.toMutableList()
    }

    //根据代金卷id获取到匹配的代金卷数据
    fun findScholarshipById(id: String?, allData: List<ScholarshipResponseBean>?): ScholarshipResponseBean? {
        // An empty or null id returns null before the list is searched; otherwise the first
        // voucher with an equal voucherId wins.
        if (TextUtils.isEmpty(id)) {
            return null
        }
        if (allData.isNullOrEmpty()) {
            return null
        }

        return allData.firstOrNull { item -> id == item?.voucherId }
    }

    //清空当前代金卷的应用班级(包括春冬班，不包括无适用班级)
    fun classNoSelect(scholarshipResponseBean: ScholarshipResponseBean?){
        // Only entries bound to this voucher are reset, so entries showing another voucher's
        // binding stay as they are.
        scholarshipResponseBean?.dealSpringClassGroup?.forEach {
            if(it.bindScholarshipId == scholarshipResponseBean.voucherId){
                it.isAdd = false
                it.bindScholarshipId = ""
            }
        }
        scholarshipResponseBean?.dealWinterClassGroup?.forEach {
            if(it.bindScholarshipId == scholarshipResponseBean.voucherId){
                it.isAdd = false
                it.bindScholarshipId = ""
            }
        }
    }
    //为代金卷的春冬班各加一个未被选中的应用班级
    fun dealScholarshipOneAdd(scholarshipResponseBean: ScholarshipResponseBean?) {
        // Binds the first unapplied winter entry and the first unapplied spring entry to this
        // voucher; a season with no free entry is left unchanged.
        scholarshipResponseBean?.dealWinterClassGroup?.firstOrNull{!it.isAdd}?.apply {
            isAdd = true
            bindScholarshipId = scholarshipResponseBean.voucherId
        }
        scholarshipResponseBean?.dealSpringClassGroup?.apply {
            firstOrNull{!it.isAdd}?.apply {
                isAdd = true
                bindScholarshipId = scholarshipResponseBean.voucherId
            }
        }
    }
    //处理其他代金卷取消选中应用班级(其他代金卷中与当前代金卷选中的应用班级相同的班级取消选中)(包括春冬班，不包括无适用班级)
    fun dealOtherScholarshipClassNoSelect(scholarshipResponseBean: ScholarshipResponseBean?, allData: List<ScholarshipResponseBean>?) {
        // For each other voucher, the first spring and first winter entry with the same classId as
        // this voucher's applied class is unbound, so one class is not left applied under two
        // vouchers.
        allData?.filter { it?.voucherId != scholarshipResponseBean?.voucherId }?.forEach {
                //春季班
                it?.dealSpringClassGroup?.apply{
                    // The inner lookup is repeated per voucher; if this voucher has no applied
                    // spring entry it yields null, and the match is then against entries whose
                    // classId is null.
                    firstOrNull{ it2 -> it2.classId == scholarshipResponseBean?.dealSpringClassGroup?.firstOrNull{ it4 -> it4.isAdd && it4.bindScholarshipId == scholarshipResponseBean.voucherId}?.classId }?.let {
                        it.isAdd = false
                        it.bindScholarshipId = ""
                    }
                }
                //冬季班
                it?.dealWinterClassGroup?.apply{
                    firstOrNull{ it2 -> it2.classId == scholarshipResponseBean?.dealWinterClassGroup?.firstOrNull{ it4 -> it4.isAdd && it4.bindScholarshipId == scholarshipResponseBean.voucherId}?.classId }?.let {
                        it.isAdd = false
                        it.bindScholarshipId = ""
                    }
                }
            }
    }
    //处理其他代金卷取消选中应用班级(其他代金卷中与当前代金卷选中的应用班级相同的班级取消选中)(包括春冬班，不包括无适用班级)
    fun dealOtherScholarshipClassChange(scholarshipResponseBean: ScholarshipResponseBean?, allData: List<ScholarshipResponseBean>?) {
        // Performs the same steps as dealOtherScholarshipClassNoSelect: same-class spring and
        // winter entries in the other vouchers are unbound.
        allData?.filter { it?.voucherId != scholarshipResponseBean?.voucherId }?.forEach {
            //春季班
            it?.dealSpringClassGroup?.apply{
                firstOrNull{ it2 -> it2.classId == scholarshipResponseBean?.dealSpringClassGroup?.firstOrNull{ it4 -> it4.isAdd && it4.bindScholarshipId == scholarshipResponseBean.voucherId}?.classId }?.let {
                    it.isAdd = false
                    it.bindScholarshipId = ""
                }
            }
            //冬季班
            it?.dealWinterClassGroup?.apply{
                firstOrNull{ it2 -> it2.classId == scholarshipResponseBean?.dealWinterClassGroup?.firstOrNull{ it4 -> it4.isAdd && it4.bindScholarshipId == scholarshipResponseBean.voucherId}?.classId }?.let {
                    it.isAdd = false
                    it.bindScholarshipId = ""
                }
            }
        }
    }
    //对比界面数据与保存的数据，选中状态或选中的应用班级不一致的代金卷取消手动选择标记
    fun compareUiDataAndSaveData(
        uiList: List<ScholarshipResponseBean>?
    ) {
        // Compares against the saved list; isManually is only ever cleared here, never set, and
        // nothing is saved back.
        val newList = uiList
        val saveList = ScholarshipSaveDataHelper.getDataByUid()
        newList?.forEach {
            // Unselected vouchers lose their own bindings first, so the later class comparisons
            // see null for them.
            if(it?.isSelect == false){
                classNoSelect(it)
            }
            // A voucher absent from the saved data, with a different selection state, or with a
            // different applied spring or winter classId is no longer treated as manual.
            val saveItem = saveList?.firstOrNull { item -> item.voucherId == it?.voucherId }
            if(saveItem == null){
                it?.isManually = false
                return@forEach
            }

            if(saveItem.isSelect != it?.isSelect){
                it?.isManually = false
                return@forEach
            }
            // Both sides are matched against the saved voucherId, so a classId of null on both
            // sides counts as equal.
            val saveSpringSelectClassId = saveItem?.dealSpringClassGroup?.firstOrNull { item -> item.isAdd && item.bindScholarshipId == saveItem.voucherId }?.classId
            val springSelectClassId = it?.dealSpringClassGroup?.firstOrNull { item -> item.isAdd && item.bindScholarshipId == saveItem?.voucherId }?.classId
            if(saveSpringSelectClassId != springSelectClassId){
                it?.isManually = false
                return@forEach
            }
            val saveWinterSelectClassId = saveItem?.dealWinterClassGroup?.firstOrNull { item -> item.isAdd && item.bindScholarshipId ==  saveItem.voucherId }?.classId
            val winterSelectClassId = it?.dealWinterClassGroup?.firstOrNull { item -> item.isAdd && item.bindScholarshipId == saveItem?.voucherId }?.classId
            if(saveWinterSelectClassId != winterSelectClassId) {
                it?.isManually = false
                return@forEach
            }
        }
    }
    //清空应用班级的班级数据，春冬班都有选中的应用班级时把代金卷置为选中(包括春冬班，不包括无适用班级)
    fun judgeScholarshipIsSelect(scholarshipResponseBean: ScholarshipResponseBean?) {
        // The attached ClassInfoBean data is dropped from every entry before the check.
        scholarshipResponseBean?.dealSpringClassGroup?.forEach{
            it.classData = null
        }
        scholarshipResponseBean?.dealWinterClassGroup?.forEach{
            it.classData = null
        }
        val springItem = scholarshipResponseBean?.dealSpringClassGroup?.firstOrNull{
            it.isAdd && it.bindScholarshipId == scholarshipResponseBean.voucherId
        }
        val winterItem = scholarshipResponseBean?.dealWinterClassGroup?.firstOrNull{
            it.isAdd && it.bindScholarshipId == scholarshipResponseBean.voucherId
        }
        // Selection is only switched on when both seasons have an applied entry; a voucher that
        // lacks one keeps whatever isSelect it had.
        if(springItem != null && winterItem != null){
            scholarshipResponseBean?.isSelect = true
        }
    }

    /**
     * Attaches to each entry the selected class with the same classId, or null when none matches,
     * overwriting any earlier value.
     */
    fun dealClassInfoToClassResponse(
        classResponseBeanList: List<ScholarshipClassResponseBean>?,
        selectClassList: List<ClassInfoBean>?
    ) {
        classResponseBeanList?.forEach {
            val selectClassItem = selectClassList?.firstOrNull { classInfoBean -> classInfoBean.classId == it.classId }
            it.classData = selectClassItem
        }
    }

    //查询当前代金卷的班级是否在其他代金卷中被选中,如果存在，把选中状态和绑定的代金卷id同步到当前代金卷的班级
    fun dealSearchCurClassInOtherScholarshipSelect(
        curScholarship: ScholarshipResponseBean?,
        allData: List<ScholarshipResponseBean>?
    ) {
        // A null voucher or an empty list leaves everything unchanged.
        if(curScholarship == null || allData.isNullOrEmpty()){
            return
        }
        //除去当前的代金卷
        val filterScholarshipList = allData.filter{ it?.voucherId != curScholarship.voucherId}
        // For each entry of the current voucher, any other voucher that has the same classId
        // applied to itself copies its isAdd and voucher id onto this entry; with several matches
        // the last in list order wins, and entries with no match are not reset.
        curScholarship.dealSpringClassGroup?.forEach{
                scholarshipClassResponseBean ->
                filterScholarshipList.forEach{
                    scholarshipResponseBean ->
                    scholarshipResponseBean?.dealSpringClassGroup
                        ?.firstOrNull{it?.isAdd == true && it.bindScholarshipId == scholarshipResponseBean.voucherId && it.classId == scholarshipClassResponseBean.classId}
                        ?.let {
                            scholarshipClassResponseBean.isAdd = it.isAdd
                            scholarshipClassResponseBean.bindScholarshipId = it.bindScholarshipId
                        }
                }
        }
        curScholarship.dealWinterClassGroup?.forEach{
                scholarshipClassResponseBean ->
            filterScholarshipList.forEach{
                    scholarshipResponseBean ->
                scholarshipResponseBean?.dealWinterClassGroup
                    ?.firstOrNull{it?.isAdd == true && it.bindScholarshipId == scholarshipResponseBean.voucherId && it.classId == scholarshipClassResponseBean.classId}
                    ?.let {
                        scholarshipClassResponseBean.isAdd = it.isAdd
                        scholarshipClassResponseBean.bindScholarshipId = it.bindScholarshipId
                    }
            }
        }
    }
    //当选择某没选择的班级后，需要将所有代金卷中该班级的isAdd字段改成true，并绑定选中的代金卷id
    fun dealSelectClassToOtherScholarshipClass(
        selectScholarshipResponseBean: ScholarshipResponseBean?,
        allData: List<ScholarshipResponseBean>?
    ) {

        // The applied spring and winter entries of the chosen voucher give the classIds to spread.
        val selectSpringClassResponseBean = selectScholarshipResponseBean?.dealSpringClassGroup?.firstOrNull{
            it.isAdd && it.bindScholarshipId == selectScholarshipResponseBean.voucherId
        }
        val selectWinterClassResponseBean = selectScholarshipResponseBean?.dealWinterClassGroup?.firstOrNull {
            it.isAdd && it.bindScholarshipId == selectScholarshipResponseBean.voucherId
        }
        // Every voucher, the chosen one included, gets its first same-class entry marked applied
        // and bound to the chosen voucher's id.
        allData?.forEach {
            it?.dealSpringClassGroup?.firstOrNull{item -> item.classId == selectSpringClassResponseBean?.classId}?.apply {
                isAdd = true
                bindScholarshipId = selectSpringClassResponseBean?.bindScholarshipId
            }
            it?.dealWinterClassGroup?.firstOrNull{item -> item.classId == selectWinterClassResponseBean?.classId}?.apply{
                isAdd = true
                bindScholarshipId = selectWinterClassResponseBean?.bindScholarshipId
            }
        }
    }
    //判断当前的代金卷是否只有一个春冬班都没有被选中的应用班级
    fun isScholarshipHaveOneCanSelect(scholarshipResponseBean: ScholarshipResponseBean?): Boolean {
        // True only when each season has exactly one entry and that entry is not applied; a
        // voucher with two winter entries, even both free, gives false.
        return scholarshipResponseBean?.dealWinterClassGroup.takeIf { it?.size == 1 }?.count { !it.isAdd } == 1 && scholarshipResponseBean?.dealSpringClassGroup.takeIf { it?.size == 1 }?.count { !it.isAdd } == 1
    }

    /**
     * True only when both a spring and a winter entry are applied to this voucher; a null voucher
     * gives false.
     */
    fun isScholarshipClassSelect(scholarshipResponseBean: ScholarshipResponseBean?): Boolean {
        var springIsSelect = false
        var winterIsSelect = false
        scholarshipResponseBean?.dealSpringClassGroup?.firstOrNull{
            it.isAdd && it.bindScholarshipId == scholarshipResponseBean.voucherId
        }?.let {
            springIsSelect = true
        }
        scholarshipResponseBean?.dealWinterClassGroup?.firstOrNull{
            it.isAdd && it.bindScholarshipId == scholarshipResponseBean.voucherId
        }?.let {
            winterIsSelect = true
        }
        return springIsSelect && winterIsSelect
    }
    //处理已经选中的班级应该显示的代金卷价格
    fun dealScholarIdToSelectClassToShowPrice(
        selectClassList: ArrayList<ClassInfoBean>?,
        currentAmountRequest: CurrentAmountRequest?,
        selectScholarshipResponseBean: List<ScholarshipResponseBean>?
    ) {
        // Every request entry first loses its voucher and stage numbers, so a class no longer
        // covered by a voucher ends with voucherId "" and null stage numbers.
        currentAmountRequest?.selected?.forEach {
            it.voucherId = ""
            it.selectedStagesNums = null
            // The first voucher whose applied spring or winter class equals this entry's classId
            // supplies the voucher id.
            val scholarshipResponseBean = selectScholarshipResponseBean?.firstOrNull{ scholarshipResponseBean ->
                scholarshipResponseBean?.dealSpringClassGroup?.firstOrNull { it1 -> it1.isAdd && it1.bindScholarshipId == scholarshipResponseBean.voucherId}?.classId == it.classId
                    ||scholarshipResponseBean?.dealWinterClassGroup?.firstOrNull { it1 -> it1.isAdd && it1.bindScholarshipId == scholarshipResponseBean.voucherId}?.classId == it.classId
            }
            if(scholarshipResponseBean != null){
                it.apply {
                    voucherId = scholarshipResponseBean.voucherId
                    val selectedStagesNums = ArrayList<String>()
                    // The voucher's stock ids for this class are matched against the stages of
                    // every selected class, and each matching stage's stagesNum is collected.
                    val selectStagesIds = findSelectedStockIdsByClassId(it.classId,scholarshipResponseBean)
                    selectStagesIds?.forEach{ id ->
                        selectClassList?.forEach {   classInfoBean ->
                            classInfoBean.stages?.firstOrNull { stage -> stage?.stockId == id }?.apply {
                                selectedStagesNums.add(this.stagesNum)
                            }
                        }
                    }
                    // When no stage matches, selectedStagesNums stays null from the reset above
                    // rather than becoming an empty list.
                    if(selectedStagesNums.isNotEmpty()){
                        this.selectedStagesNums = selectedStagesNums
                    }
                }
            }
        }
    }
    //根据班级id在被选中的代金卷中找
    fun findClassIdInScholarship(
        classId: String?,
        selectScholarshipResponseBean: List<ScholarshipResponseBean>?
    ): ScholarshipResponseBean? {
        // Returns the first voucher whose applied spring or winter class has this classId, or null
        // when none does.
        val findItem = selectScholarshipResponseBean?.firstOrNull { scholarshipResponseBean ->
            scholarshipResponseBean?.dealSpringClassGroup?.firstOrNull { it1 -> it1.isAdd && it1.bindScholarshipId == scholarshipResponseBean.voucherId }?.classId == classId
                ||scholarshipResponseBean?.dealWinterClassGroup?.firstOrNull { it1 -> it1.isAdd && it1.bindScholarshipId == scholarshipResponseBean.voucherId }?.classId == classId
        }
        return findItem?.let { it }
    }

    /**
     * Takes the spring group's selectedStockIds for the class and falls back to the winter group
     * when that is null or empty; the result may still be null.
     */
    fun findSelectedStockIdsByClassId(classId: String?, selectScholarship: ScholarshipResponseBean?): List<String>? {
        var springStockIdsList: List<String>? = selectScholarship?.springClassGroup?.firstOrNull{ it?.classId == classId }?.selectedStockIds
        if(springStockIdsList.isNullOrEmpty()){
            springStockIdsList = selectScholarship?.winterClassGroup?.firstOrNull{ it?.classId == classId }?.selectedStockIds
        }
        return springStockIdsList
    }
    //得到该代金券选中的班级id列表
    fun getAddClassIdList(selectScholarship: ScholarshipResponseBean?): List<String> {
        // Winter id first, then spring; at most two ids, and a voucher with no applied entries
        // gives an empty list.
        val list = arrayListOf<String>()
        selectScholarship?.dealWinterClassGroup?.firstOrNull { it?.isAdd == true && it.bindScholarshipId == selectScholarship.voucherId }?.let {
            if(it.classId != null){
                it.classId?.let {
                    id -> list.add(id)
                }
            }
        }
        selectScholarship?.dealSpringClassGroup?.firstOrNull { it?.isAdd == true && it.bindScholarshipId == selectScholarship.voucherId}?.let {
            if(it.classId != null){
                it.classId?.let {
                        id -> list.add(id)
                }
            }
        }
        return list
    }

    /**
     * Collects ids of selected vouchers in list order; a selected voucher with a null id adds "".
     */
    fun getAddScholarshipIdList(allData: List<ScholarshipResponseBean>?): List<String> {
        val list = arrayListOf<String>()
        allData?.forEach {
            if(it?.isSelect == true){
                val addItemId = it.voucherId ?: ""
                list.add(addItemId)
            }
        }
        return list
    }

    /**
     * Flattens the classes of every promotion group in the order result; a null classId is added
     * as "", so the list length equals the class count.
     */
    fun getPaySuccessClassIdList(createOrderResult: CreateOrderResult?): List<String>{
        val list = arrayListOf<String>()
        createOrderResult?.promotGroups?.forEach{
            val classResultList = it.classes
            classResultList?.forEach{
                val addItemId = it.classId ?: ""
                list.add(addItemId)
            }
        }
        return list
    }
    //判断是否存在未被选择且春冬班都有未被选中的应用班级的代金卷
    fun isHaveScholarshipNoSelect(allData: List<ScholarshipResponseBean>?): Boolean {
        // Each unselected voucher is first updated with bindings from other vouchers, so this
        // check also changes those vouchers' entries.
        val filterResult = allData?.filter { it?.isSelect == false }
        var result = false
        filterResult?.forEach {
            //依次判断代金卷里面的应用班级是否都被其他代金卷选择
            ScholarshipHelper.dealSearchCurClassInOtherScholarshipSelect(it,allData)
            // Returns true at the first unselected voucher that still has at least one unapplied
            // spring entry and at least one unapplied winter entry; otherwise false.
            val selectSpringCount = it.dealSpringClassGroup?.count { it1 -> !it1.isAdd } ?: 0
            if(selectSpringCount > 0){
                val selectWinterCount = it.dealWinterClassGroup?.count { it1 -> !it1.isAdd } ?: 0
                if(selectWinterCount > 0){
                    //如果存在代金卷的春冬班同时没有被选中的班，那么直接结束循环返回true
                    result = true
                    return result
                }
            }
        }
        return result
    }

    /**
     * Keeps the selected classes that no given voucher has applied to itself in either season; a
     * null class list gives null.
     */
    fun getNoAddSelectClass(
        selectClassList: List<ClassInfoBean>?,
        selectScholarship: List<ScholarshipResponseBean>?
    ): List<ClassInfoBean>? {
        // A class counts as covered only if the matching entry is both applied and bound to that
        // same voucher.
        return selectClassList?.filter{
            val findItem = selectScholarship?.firstOrNull { scholarshipResponseBean ->
                scholarshipResponseBean.dealSpringClassGroup?.firstOrNull {
                    it1 -> it1.classId == it.classId && it1.isAdd && it1.bindScholarshipId == scholarshipResponseBean.voucherId
                } != null
                ||
                        scholarshipResponseBean.dealWinterClassGroup?.firstOrNull {
                            it1 -> it1.classId == it.classId && it1.isAdd && it1.bindScholarshipId == scholarshipResponseBean.voucherId
                        } != null
            }
            findItem == null
        }
        ?.toMutableList()
    }

    /**
     * A null list gives true, and an empty list also gives true because all holds for no elements.
     */
    fun isAllScholarshipSelect(
        noAddSelectClassReturnList: List<ScholarshipResponseBean>?,
        selectScholarship: List<ScholarshipResponseBean>?
    ): Boolean {
        if(noAddSelectClassReturnList == null){
            return true
        }
        // Each voucher must have an entry with the same voucherId in selectScholarship whose
        // isSelect is true; a missing entry counts as unselected.
        return noAddSelectClassReturnList.all {
            selectScholarship?.firstOrNull { it1 -> it1.voucherId == it.voucherId }?.isSelect == true
        }
    }

}
