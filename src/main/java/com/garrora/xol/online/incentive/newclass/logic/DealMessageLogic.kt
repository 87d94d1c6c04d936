/*
 * Turns teacher chat message bodies, which are maps, into models for emblems, group points, points
 * and note stamps, and keeps the global student cache's point totals in step. Numbers arrive as
 * Double and are cast and then truncated or rounded to Int. A null body or a missing top-level
 * list returns null, while a missing or mistyped field inside throws at its cast. dealPointData
 * and dealAddPointData both read the current user from AppGlobal and write StudentModel entries
 * back through updateStudentInfo, so that cache is shared state touched on every point message.
 * Private helpers classify message subtypes by exact type-string comparison.
 */
package com.garrora.xol.online.incentive.newclass.logic

import android.text.TextUtils

import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.StudentModel
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager
import com.garrora.xol.online.incentive.newclass.emblem.EmblemModel
import com.garrora.xol.online.incentive.newclass.messagebean.AutoGroupPointModel
import com.garrora.xol.online.incentive.newclass.messagebean.BaseStuBean
import com.garrora.xol.online.incentive.newclass.messagebean.GroupExcitationModel
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean
import com.garrora.xol.online.incentive.newclass.messagebean.PointStuBean
import com.garrora.xol.online.incentive.newclass.messagebean.PointType
import com.garrora.xol.online.incentive.newclass.notestamp.bean.NoteStampFinishViewData

import kotlin.math.roundToInt

object DealMessageLogic {

    /**
     * 字典:
     * key "emblem"
     * value:
     *  type        徽章类型
     *  level       徽章等级
     *  name        徽章名称
     *  emblemUrl   lottie地址
     */
    fun dealEmblemData(message: TeacherPomeloManager.ChatMessage): EmblemModel? {
        // Only a missing body yields null; a missing or non-map "emblem" entry throws at the cast
        // below.
        val body = message.body ?: return null
        val emblem = body["emblem"] as Map<String, Any>

        // toString on a missing key gives the text "null" rather than a null value.
        val type = emblem["type"].toString()
        // Level arrives as a Double; toInt truncates, so 3.0 gives 3 and 2.9 would give 2.
        val level = (emblem["level"] as Double).toInt()
        val name = emblem["name"].toString()
        val emblemUrl = emblem["emblemUrl"].toString()
        // isDegrade keeps its default false here; since it is a var, callers can set it
        // afterwards.
        return EmblemModel(name, type, level, emblemUrl)
    }


    /**
     * 策略组内pk
     * 字典:
     * excitationType 激励类型
     * groups     组信息:
     * groupId    组id
     * groupName  组名称
     * excitationIncrement 激励新增数量
     * icon  图标地址
     * iconName 图标名称
     */
    fun dealAutoGroupPointData(message: TeacherPomeloManager.ChatMessage): AutoGroupPointModel? {
        val body = message.body ?: return null

        // As in dealEmblemData, absent keys become the text "null" rather than null.
        val excitationType = body["excitationType"].toString()
        val icon = body["icon"].toString()
        val iconName = body["iconName"].toString()
        val list = ArrayList<GroupExcitationModel>()
        // Each group's id and increment are Doubles truncated to Int; a missing groupName or
        // number throws at its cast.
        val groups = body["groups"] as List<Map<String, Any>>
        for(item in groups) {
            val groupId = (item["groupId"] as Double).toInt()
            val groupName = item["groupName"] as String
            val excitationIncrement = (item["excitationIncrement"] as Double).toInt()
            list.add(GroupExcitationModel(groupId, groupName, excitationIncrement))
        }
        return AutoGroupPointModel(excitationType, icon, iconName, list)
    }


    /**
     * Builds a client-side point message holding a single entry for the current user.
     */
    fun dealAddPointData(point: Int): PointMessageBean {
        val stuId = AppGlobal.getInstance().userInfo.stuId.toString()
        var studentModel = AppGlobal.getInstance().getStudentInfo(stuId)
        if(studentModel == null){
            studentModel = StudentModel()
            studentModel.id = stuId
        }
        // pointTotal carries the cached total from before this change; the model is stored back
        // unchanged, so a student absent from the cache just gains a new entry with default
        // points.
        val originPoint = studentModel.points
        AppGlobal.getInstance().updateStudentInfo(studentModel)

        val list = ArrayList<PointStuBean>()
        val pointMessageBean = PointMessageBean()
        pointMessageBean.stuList = list
        pointMessageBean.pointType = PointType.CLIENT
        pointMessageBean.pointChangeNum = point
        val pointStuBean = PointStuBean(stuId)
        pointStuBean.stuName = AppGlobal.getInstance().userInfo.userName
        pointStuBean.stuAvatar = AppGlobal.getInstance().userInfo.avatar
        pointStuBean.pointNum = point
        pointStuBean.pointTotal = originPoint
        // Type 1 marks a point added on the client; dealPointData sets 2 for the current user in
        // interaction games.
        pointStuBean.addPointType = 1
        list.add(pointStuBean)

        return pointMessageBean
    }

    fun dealPointData(message: TeacherPomeloManager.ChatMessage): PointMessageBean? {
        val body = message.body ?: return null

        // A missing type or excitationChanges list returns null, and so does an empty list.
        val type = body["type"] as String? ?: return null
        val list = body["excitationChanges"] as List<Map<String, Any>>? ?: return null
        if(list.isEmpty()) {
            return null
        }

        var stuList = ArrayList<PointStuBean>()
        var pointMessageBean = PointMessageBean()
        pointMessageBean.stuList = stuList
        pointMessageBean.pointType = PointType.SERVER
        for(i in list.indices) {
            val point = list[i] as Map<String, Any>
            val excitationType = point["excitationType"] as String?

            if(!TextUtils.equals(excitationType, "point")) continue
            // The id is rounded, e.g. 1024.0 gives 1024, while the increment and total below are
            // truncated.
            val stuId = (point["stuId"] as Double).roundToInt()
            val pointStuBean = PointStuBean(stuId.toString())

            //互动游戏
            if (isPointInteract(type)){
                if(AppGlobal.getInstance().userInfo.stuId == stuId){
                    pointStuBean.addPointType = 2
                }
            }
            pointStuBean.pointNum = (point["excitationIncrement"] as Double).toInt()
            pointStuBean.pointTotal = (point["excitationTotal"] as Double).toInt()
            // Name and avatar are read only for coin-bank pool types, and these casts throw if
            // either field is absent.
            if (isPointPool(type)){
                pointStuBean.stuAvatar = point["stuAvatar"] as String
                pointStuBean.stuName = point["stuName"] as String
            }
            stuList.add(pointStuBean)

            // Cache sync: the student's points are overwritten with excitationTotal, and an entry
            // is created first if none exists.
            var studentModel = AppGlobal.getInstance().getStudentInfo(stuId.toString())
            if(studentModel == null){
                studentModel = StudentModel()
                studentModel.id = stuId.toString()
            }
            studentModel.points = (point["excitationTotal"] as Double).toInt()
            AppGlobal.getInstance().updateStudentInfo(studentModel)
        }
        return pointMessageBean
    }

    private fun isPointPool(type: String) : Boolean {
        return TextUtils.equals(type, "lecturer_coinbank_pool") || TextUtils.equals(type, "tutor_coinbank_pool")
    }
    private fun isPointInteract(type: String) : Boolean {
        return TextUtils.equals(type, "interaction") || TextUtils.equals(type, "ability_interactiveGame")
    }


    /**
     * An empty list gives false at once; otherwise the current user's id, as a string, is compared
     * with each entry's stuId.
     */
    fun isContainMe(list: List<BaseStuBean>): Boolean {
        if (list.isEmpty()) return false
        val stuId = AppGlobal.getInstance().userInfo.stuId.toString()
        return list.any { TextUtils.equals(stuId, it.stuId) }
    }

    /**
     * showScope 为 private 时返回 true
     */
    fun isPrivateDirectPoint(message: TeacherPomeloManager.ChatMessage): Boolean {
        // A missing showScope, or any value other than "private", gives false.
        val showScope = message.body["showScope"] as String?
        return TextUtils.equals(showScope, "private")
    }


    /**
    stuId: 学生id
    level: 等级
    point: 积分
    sealImgs：笔记印章图片
     **/
    fun dealNoteStampFinish(message: TeacherPomeloManager.ChatMessage): NoteStampFinishViewData? {
        var body = message.body ?: return null
        // A null body or a missing stuList returns null, and so does an empty list.
        var stuList = body["stuList"] as List<Map<String, Any>?>? ?: return null
        if (stuList.isNullOrEmpty()){
            return null
        }
        var bean = NoteStampFinishViewData()

        for (index in stuList.indices){
            val item = stuList[index]
            val stuId = item!!["stuId"] as Double

            // Entries are skipped when there is no current user or the stuId differs, so only the
            // user's own entry fills the bean.
            if (AppGlobal.getInstance().userInfo == null){
                continue
            }
            if (AppGlobal.getInstance().userInfo.stuId != stuId.toInt()){
                continue
            }
            bean.stuId = stuId.toInt()
            // The cast is to a nullable list, so a missing sealImgs leaves the field null.
            bean.sealImgs = item!!["sealImgs"] as MutableList<String>?
            bean.level = (item!!["level"] as Double).toInt()
            bean.point = (item!!["point"] as Double).toInt()
            // Returns at the first matching entry; if none matches, the empty bean below is
            // returned rather than null.
            return bean
        }
        return bean
    }
}
