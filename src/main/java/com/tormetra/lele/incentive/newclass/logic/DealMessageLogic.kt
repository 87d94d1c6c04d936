/*
 * Turns incoming JSON message bodies into view-data beans for incentive screens: note stamps,
 * points, early gold, team tasks, team PK settlement and settlement box opening. Several parsers
 * look up the logged-in student's stuId through AppGlobal and read only that student's entry from
 * a list. dealPointData also writes each changed student's point total back into AppGlobal's
 * student store as a side effect. The object keeps no state of its own, and each call builds fresh
 * result objects, so the methods can be called in any order.
 */
package com.tormetra.lele.incentive.newclass.logic

import android.text.TextUtils

import com.tormetra.lele.incentive.earlyGold.EarlyGoldData
import com.tormetra.lele.incentive.newclass.messagebean.PointMessageBean
import com.tormetra.lele.incentive.newclass.messagebean.PointStuBean
import com.tormetra.lele.incentive.newclass.messagebean.TeamBean
import com.tormetra.lele.incentive.notestamp.bean.NoteStampFinishViewData
import com.tormetra.lele.incentive.teamaward.model.TeamPkSettleAccountFinishData
import com.tormetra.lele.incentive.teamaward.model.TeamSettlementOpenBoxData
import com.tormetra.lele.incentive.teamtask.model.TeamBoxProgressData
import com.tormetra.lele.incentive.teamtask.model.TeamRequestTaskListData
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.StudentModel
import com.tormetra.lele.lib_base.model.incentive.TeamPraiseReceiveBoxData

import java.util.Objects

import org.json.JSONObject

object DealMessageLogic {

    /**
     * Returns null only when stuList is absent; when no user is logged in or no entry matches, it
     * returns an empty NoteStampFinishViewData.
     */
    fun dealNoteStampFinish(body: JSONObject): NoteStampFinishViewData? {
        val jsonStuList = body.optJSONArray("stuList") ?: return null
        val data = NoteStampFinishViewData()
        for (i in 0 until jsonStuList.length()) {
            val item = jsonStuList.getJSONObject(i) ?: continue
            // optInt gives 0 for a missing stuId, so such an entry can match only a user whose
            // stuId is 0.
            val stuId = item.optInt("stuId")
            if (AppGlobal.getInstance().userInfo != null
                && AppGlobal.getInstance().userInfo.stuId == stuId
            ) {
                data.setStuId(stuId)
                val jsonSealImgs = item.optJSONArray("sealImgs")
                // A missing sealImgs array still sets an empty list rather than leaving the field
                // untouched.
                if (jsonSealImgs == null) {
                    data.setSealImgs(ArrayList())
                } else {
                    val sealImgs = mutableListOf<String>()
                    for (index in 0 until jsonSealImgs.length()) {
                        val imgUrl = jsonSealImgs.getString(index)
                        // Empty URLs are dropped, so ["a", "", "b"] becomes ["a", "b"].
                        if (!TextUtils.isEmpty(imgUrl)) {
                            sealImgs.add(imgUrl)
                        }
                    }
                    data.setSealImgs(sealImgs)
                }
                data.setLevel(item.optInt("level"))
                data.setPoint(item.optInt("point"))
                // The first matching entry wins, and any later duplicate for the same stuId is
                // ignored.
                return data
            }
        }
        return data
    }

    /**
     * Builds one TeamBean per object in groupAllDto and one PointStuBean per excitationChanges
     * item whose excitationType is "point", updating AppGlobal for each such student.
     */
    fun dealPointData(body: JSONObject): PointMessageBean {
        val messageBean = PointMessageBean()
        val pointStuBeans = mutableListOf<PointStuBean>()
        messageBean.stuList = pointStuBeans
        val isMuteAudio = body.optInt("isMuteAudio")
        // Mute is encoded as the integer 2, so any other value, including a missing key read as 0,
        // means not muted.
        messageBean.isMuteAudio = isMuteAudio == 2

        val teamBeans = mutableListOf<TeamBean>()
        messageBean.groupAllList = teamBeans
        val jsonGroupAllDtoList = body.optJSONArray("groupAllDto")  //积分数据
        if (jsonGroupAllDtoList != null) {
            for (j in 0 until jsonGroupAllDtoList.length()) {
                val item = jsonGroupAllDtoList.optJSONObject(j)
                // optJSONObject yields null for non-object entries, and those entries are skipped.
                if (item != null) {
                    val teamBean = TeamBean()
                    teamBean.groupId = item.optInt("groupId")
                    teamBean.groupCoin = item.optInt("groupCoin")
                    teamBeans.add(teamBean)
                }
            }
        }

        val messageType = body.optString("type")
        val jsonExcitationChanges = body.optJSONArray("excitationChanges")  //积分数据
        if (jsonExcitationChanges != null && jsonExcitationChanges.length() > 0) {
            for (i in 0 until jsonExcitationChanges.length()) {
                // This cast throws if an element is not a JSON object, unlike the null check used
                // for groupAllDto.
                val item = jsonExcitationChanges.get(i) as JSONObject
                if (TextUtils.equals(item.optString("excitationType"), "point")) {
                    val pointBean = PointStuBean((item.optInt("stuId").toString()))
                    pointBean.pointNum = item.optInt("excitationIncrement")
                    pointBean.pointTotal = item.optInt("excitationTotal")
                    // Avatar and name are filled only for the two coin-bank pool types and
                    // otherwise keep PointStuBean's defaults.
                    if (isPointPool(messageType)) {
                        pointBean.stuAvatar = Objects.requireNonNull(item.optString("stuAvatar"))
                        pointBean.stuName = Objects.requireNonNull(item.optString("stuName"))
                    }
                    // Group fields are set only when groupDto is present.
                    val jsonTeam = item.optJSONObject("groupDto")
                    if (jsonTeam != null) {
                        pointBean.groupId = jsonTeam.optInt("groupId")
                        pointBean.groupCoin= jsonTeam.optInt("groupCoin")
                    }
                    pointStuBeans.add(pointBean)

                    // A cached student is reused; an unknown stuId gets a new StudentModel that
                    // carries only its id, so the new total can still be stored.
                    val studentModel =
                        AppGlobal.getInstance().getStudentInfo(item.optInt("stuId").toString())
                            ?: StudentModel().apply {
                                id= item.optInt("stuId").toString()
                            }
                    studentModel.setPoints(item.optInt("excitationTotal"))
                    AppGlobal.getInstance().updateStudentInfo(studentModel)
                }
            }
        }
        return messageBean
    }

    /**
     * The check is an exact, case-sensitive match against the lecturer and tutor pool type
     * strings.
     */
    private fun isPointPool(messageType: String): Boolean {
        return TextUtils.equals(messageType, "lecturer_coinbank_pool") ||
                TextUtils.equals(messageType, "tutor_coinbank_pool")
    }

    /**
     * Copies four top-level fields, and missing numeric keys become 0 through optInt.
     */
    fun dealEarlyGoldData(body: JSONObject): EarlyGoldData {
        val data = EarlyGoldData()
        data.setCoin(body.optInt("coin"))
        data.setNextArrivalMaxCoin(body.optInt("nextArrivalMaxCoin"))
        data.setArrivalStatus(body.optString("arrivalStatus"))
        data.setArrivalStatusCount(body.optInt("arrivalStatusCount"))
        return data
    }

    /**
     * Returns one entry per usable initList item, or an empty list when initList is absent.
     */
    fun dealTeamTaskListData(body: JSONObject):List<TeamRequestTaskListData>{
        val teamRequestTaskListDataList = mutableListOf<TeamRequestTaskListData>()
        val jsonInitList = body.optJSONArray("initList")
        // When initList is missing, the elvis return leaves the whole function before the loop
        // starts.
        for (i in 0 until  (jsonInitList?.length()?:return teamRequestTaskListDataList)){
            val jsonItem = jsonInitList.getJSONObject(i) ?:continue

            val item = TeamRequestTaskListData()
            item.groupId = jsonItem.optInt("groupId")
            // A missing or non-object leDto makes this cast throw, which aborts the whole parse.
            val jsonLeDto =  jsonItem.opt("leDto") as JSONObject

            item.totalCoin = jsonLeDto.optInt("totalCoin")
            item.groupCoin= jsonLeDto.optInt("groupCoin")
            // optDouble gives NaN for a missing groupRate, so groupRate becomes Float.NaN.
            item.groupRate = jsonLeDto.optDouble("groupRate").toFloat()
            val jsonArrayBoxDto = jsonLeDto.getJSONArray("boxDtoList")
            // An empty boxDtoList drops the whole group from the result, not just its boxes.
            if (jsonArrayBoxDto == null || jsonArrayBoxDto.length() == 0)
                continue
            val boxList = mutableListOf<TeamBoxProgressData>()
            for (j in 0 until  jsonArrayBoxDto.length()) {
                val jsonBoxItem = jsonArrayBoxDto.getJSONObject(j) ?: continue
                val boxDataItem = TeamBoxProgressData()
                boxDataItem.boxName = jsonBoxItem.optString("name")
                boxDataItem.currentProgressPoint = jsonBoxItem.optInt("coin")
                boxDataItem.desc = jsonBoxItem.optString("desc")
                // A missing rate likewise becomes Float.NaN.
                boxDataItem.currentProgress = jsonBoxItem.optDouble("rate").toFloat()
                val imgList = mutableListOf<TeamPraiseReceiveBoxData>()
                // Each box must carry an imgList array, because getJSONArray throws when the key
                // is absent.
                val imgJsonArray = jsonBoxItem.getJSONArray("imgList")
                for (k in 0 until imgJsonArray.length()){
                    val imgJsonArrayItem = imgJsonArray.getJSONObject(k) ?: continue
                    val imgData = TeamPraiseReceiveBoxData()
                    imgData.awardName = imgJsonArrayItem.optString("name")
                    imgData.id = imgJsonArrayItem.optInt("id")
                    imgData.type = imgJsonArrayItem.optString("type")
                    imgData.awardUrl = imgJsonArrayItem.optString("iconUrl")
                    imgList.add(imgData)
                }
                boxDataItem.imgList = imgList
                boxList.add(boxDataItem)
                // The same list is assigned on each pass, so after the loop it holds all of the
                // group's boxes.
                item.boxList = boxList
            }
            teamRequestTaskListDataList.add(item)
        }
        return  teamRequestTaskListDataList
    }

    /**
     * Copies the logged-in student's PK results from list and returns as soon as it finds their
     * row.
     */
    fun dealTeamPkSettleFinishData(body: JSONObject):TeamPkSettleAccountFinishData {
        val teamPkFinishData = TeamPkSettleAccountFinishData()
        // The list key is required, and a missing key throws.
        val jsonArray = body.getJSONArray("list")
        for (i in 0 until  jsonArray.length()){
            val jsonItem = jsonArray.get(i) as JSONObject
            // studentId is written before the match check, so with rows for stuIds 5 and 7 and a
            // user of 9, the result keeps studentId 7 and all other fields at their defaults.
            teamPkFinishData.studentId= jsonItem.optInt("stuId")
            // This reads userInfo directly, so a logged-in user is required.
            if (AppGlobal.getInstance().userInfo.stuId == teamPkFinishData.studentId){
                teamPkFinishData.answerAcquirePoint = jsonItem.optInt("rightQuePoint")
                teamPkFinishData.answerQuestionNum = jsonItem.optInt("rightQueNum")
                teamPkFinishData.groupBankPoint = jsonItem.optInt("rankPoint")
                teamPkFinishData.groupRank = jsonItem.optInt("rank")
                teamPkFinishData.received = jsonItem.optBoolean("received")
                return  teamPkFinishData
            }
        }
        return teamPkFinishData
    }

    /**
     * Collects the logged-in student's boxes with their award images. The early returns below can
     * yield an empty or partial list.
     */
    fun dealTeamSettlementOpenBoxData(body: JSONObject):List<TeamSettlementOpenBoxData>{
        val finishBoxListData = mutableListOf<TeamSettlementOpenBoxData>()
        val jsonArray = body.getJSONArray("list")?:return finishBoxListData
        for (i in 0 until  jsonArray.length()){
            // A null item here returns at once with what has been collected, rather than skipping
            // the item.
            val jsonItem = jsonArray.getJSONObject(i) ?:return finishBoxListData
            val stuId= jsonItem.optInt("stuId")
            // Only the first entry that matches the user is processed, and the function returns
            // right after it.
            if (AppGlobal.getInstance().userInfo.stuId == stuId){
                val jsonBoxDtoList = jsonItem.getJSONArray("boxDtoList")?:return finishBoxListData
                for (i in 0 until  jsonBoxDtoList.length()){
                    val jsonBoxDtoItem = jsonBoxDtoList.getJSONObject(i) ?:continue
                    val data = TeamSettlementOpenBoxData()
                    data.coin = jsonBoxDtoItem.optInt("coin")
                    data.id = jsonBoxDtoItem.optInt("id")
                    val name = jsonBoxDtoItem.optString("name")
                    // name and desc are set only when non-empty, so otherwise they keep
                    // TeamSettlementOpenBoxData's defaults.
                    if (!TextUtils.isEmpty(name))
                        data.name =  name
                    val desc = jsonBoxDtoItem.optString("desc")
                    if (!TextUtils.isEmpty(desc))
                        data.desc =  desc
                    // A box without imgList ends the parse. With three boxes where the second
                    // lacks imgList, only the first box is returned.
                    val imgListJsonArray =  jsonBoxDtoItem.optJSONArray("imgList")?:return finishBoxListData
                    val imgList = mutableListOf<TeamPraiseReceiveBoxData>()
                    for (j in 0 until  imgListJsonArray.length()) {
                        // A null image entry likewise returns, and the current box is not added.
                        val imgJsonItem =imgListJsonArray.getJSONObject(j) ?:return finishBoxListData
                        val imgItemData = TeamPraiseReceiveBoxData()
                        imgItemData.id =  imgJsonItem.optInt("id")
                        imgItemData.awardName =  imgJsonItem.optString("name")
                        imgItemData.type =  imgJsonItem.optString("type")
                        imgItemData.awardUrl =  imgJsonItem.optString("iconUrl")
                        // Unlike dealTeamTaskListData, this parser also reads each award's num.
                        imgItemData.num =  imgJsonItem.optInt("num")
                        imgList.add(imgItemData)
                    }
                    data.imgList = imgList
                    finishBoxListData.add(data)
                }
                return  finishBoxListData
            }
        }
         // This line is reached when list is empty or no entry matches the user, so the list is
         // still empty.
         return finishBoxListData
    }
}
