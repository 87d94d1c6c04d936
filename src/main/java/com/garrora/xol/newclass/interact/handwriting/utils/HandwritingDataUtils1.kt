/*
 * Prepares handwriting question bundles for a web view and then merges the answers and judging
 * results that come back into those same bundles. baseToBlankQuestionBundle attaches template
 * models, getInitWebViewData serializes every bundle into a JSONArray of question entries, and
 * initBlankData builds one Extra per blank from any answers already on the bundle. assembleExtras
 * takes one judge JSON, finds its bundle by queId or tempQueId and copies the per-blank answers
 * and scores into that bundle's extras. dealPaperAndConfigBundle then rebuilds a UserAnswerBundle
 * from those extras, or scores paper bundles locally, and the getAnswers methods summarize the
 * result. All state lives on the bundles, which are mutated in place, so getInitWebViewData must
 * run before matching (it sets tempQueId) and initBlankData before assembleExtras (it creates the
 * extras being updated).
 */
package com.garrora.xol.newclass.interact.handwriting.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.newclass.interact.handwriting.model.bean.Extra
import com.garrora.xol.newclass.interact.handwriting.model.bean.HandwritingConfigData
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only companion functions; it is never used as an instance.
 */
class HandwritingDataUtils1 {
    companion object {
        /**
         * Used both as the logcat tag and as the main module name for every remote log written by
         * aliyunLog.
         */
        private const val TAG = "HandwritingDataUtils"

        /**
         * 为普通挖空题目保存原始数据
         */
        fun baseToBlankQuestionBundle(
            list: List<BaseQuestionBundle>,
            interactionTemplateMapInfo: InteractionTemplateMapInfo?
        ):List<BaseQuestionBundle> {
            // Mutates each bundle in place and returns the same list; a bundle whose queId has no
            // task entry, or any bundle when the map info is null, keeps its previous originModel.
            list.forEach {
                val queBodyModel = interactionTemplateMapInfo?.tasks?.get(it.queId)
                if (queBodyModel != null) {
                    it.originModel = queBodyModel
                }
            }
            return list
        }

        /**
         * Returns null for a null or empty list; otherwise returns an array that can be shorter
         * than the input, or even empty, because failing bundles are skipped.
         */
        fun getInitWebViewData(questionDatas: List<BaseQuestionBundle>?): JSONArray? {
            if (questionDatas.isNullOrEmpty()) {
                return null
            }
            val array = JSONArray()
            var dataList = ""
            questionDatas.forEachIndexed { index, it ->
                try {
                    val jsonObject = JSONObject()
                    var config:String? = null
                    // Paper bundles send their own paper map, after sourceType and queType are
                    // written into that same map, so the bundle keeps these keys afterwards.
                    if (it is PaperNewQuestionBundle) {
                        it.paper.put("sourceType", "premium")
                        it.paper.put("queType", it.queType)
                        // 为paper类型题目，存储原始的题目id
                        val originPaperId = it?.paper?.get("queId")
                        if (originPaperId != it.queId) {
                            it.tempQueId = originPaperId.toString()
                        }
                        // Keeps null fields in the JSON so the web side receives every paper key.
                        config = GsonUtils.toJsonWithSerializeNulls(it.paper)
                    }else {
                        // Non-paper bundles rely on the originModel set by
                        // baseToBlankQuestionBundle, wrapped with the "custom_config" marker.
                        val originConfig = it.originModel
                        val queType = originConfig.queType
                        val handwritingConfigData = HandwritingConfigData(originConfig, queType, "custom_config")
                        // Overwrites the bundle's queId with the template's, so later matching by
                        // queId uses the template id.
                        it.queId = originConfig.queId
                        config = Gson().toJson(handwritingConfigData)
                    }

                    if (config != null) {
                        // Re-parses the serialized string into a JSONObject; a parse failure
                        // throws and is caught below, dropping only this question.
                        jsonObject.put("question", JSONObject(config))
                        jsonObject.put("type", "question")
                        array.put(jsonObject)
                    }

                    if (index == questionDatas.size - 1) {
                        dataList += config
                    } else {
                        dataList += "$config,"
                    }
                }catch (e:Exception) {
                    aliyunLog(TAG, "getInitWebViewData", e.message?:"error")
                    e.printStackTrace()
                }
            }
            return array
        }


        /**
         * 根据题目类型初始化空值
         */
        fun initBlankData(questionDatas: List<BaseQuestionBundle>?) {
            // Each bundle gets a list of Extra entries, one per blank, with 1-based indexes; a
            // score of -1 marks a blank as unanswered, as getAnswersByBlank reads it.
            if (questionDatas.isNullOrEmpty()) {
                return
            }

            questionDatas.forEach {
                val extras = mutableListOf<Extra>()
                try {
                    when (it) {
                        is PaperNewQuestionBundle -> {
                            when(it.queType) {
                                //填空题和拼写单词需要将属性answer中的所有空的数量填充到外层
                                "blankFilling", "spellTheWord" -> {
                                    //拿到正确答案的总空数
                                    val answer = it.paper["answer"]
                                    var blankLength = 0
                                    if (answer is ArrayList<*>) {
                                        blankLength = answer.size
                                    }
                                    for (i in 0 until blankLength) {
                                        extras.add(Extra("", i+1, -1))
                                    }

                                    // Overlays answers already judged for this paper. An entry
                                    // {index:2, answer:"x", score:100} replaces the second
                                    // placeholder; an index larger than the blank count throws, is
                                    // caught below, and leaves this bundle's extras unchanged.
                                    val paperAnswerJONObject = it.paperAnswer
                                    if (paperAnswerJONObject != null && paperAnswerJONObject.has("extra")) {
                                        val extraJSONArray = paperAnswerJONObject.getJSONArray("extra")
                                        val length = extraJSONArray.length()
                                        for (i in 0 until length) {
                                            val optJSONObject = extraJSONArray.optJSONObject(i)
                                            if (optJSONObject != null) {
                                                val index = optJSONObject.optInt("index")
                                                if (index > 0) {
                                                    val answer = optJSONObject.getString("answer")
                                                    val score = optJSONObject.getInt("score")
                                                    extras[index-1] = Extra(answer, index, score)
                                                }
                                            }
                                        }
                                    }

                                }
                                //单选题和多选题取userData中的data属性
                                "multipleChoice", "singleChoice" -> {
                                    // Choice questions always have exactly one slot holding the
                                    // whole selection.
                                    extras.add(Extra("", 1, -1))

                                    val paperAnswerJONObject = it.paperAnswer
                                    if (paperAnswerJONObject != null && paperAnswerJONObject.has("userData")) {
                                        val userData = paperAnswerJONObject.getJSONObject("userData")
                                        // Reads the "isAnwserData" key exactly as assembleExtras
                                        // writes it; the score comes from the bundle's isRight,
                                        // 100 or 0, not from the judge data.
                                        if (userData.optBoolean("isAnwserData")) {
                                            val data = userData.getString("data")
                                            val score = if (it.isRight) {
                                                100
                                            }else {
                                                0
                                            }
                                            extras[0] = Extra(data, 1, score)
                                        }
                                    }
                                }
                            }

                        }
                        else -> {
                            when(it.queType) {
                                //填空和拼写单词直接将答案的总空数放入空
                                "blankFilling", "spellTheWord" -> {
                                    if (it is BlankQuestionBundle) {
                                        val answerBundle = (it as BlankQuestionBundle).answer

                                        // The blank count is the total size of all answer groups;
                                        // for example [[a,b],[c]] gives 3 placeholders.
                                        var queBlankLength = 0
                                        if (answerBundle is ArrayList<*>) {
                                            if (answerBundle.size > 0) {
                                                 for (i in answerBundle) {
                                                     queBlankLength+=i.size
                                                 }
                                            }
                                        }

                                        for (i in 0 until queBlankLength) {
                                            extras.add(Extra("", i+1, -1))
                                        }

                                        val userAnswerBundle = (it as BlankQuestionBundle).userAnswerBundle
                                        if (userAnswerBundle != null) {
                                            val answer = userAnswerBundle.answer
                                            if (!answer.isNullOrEmpty()) {
                                                // 空的序号在所有答案分组之间连续递增
                                                var blankIndex = 0
                                                answer.forEach { item ->
                                                    if (!item.isNullOrEmpty()) {
                                                        for (index in item.indices) {
                                                            val value = item[index]?:""
                                                            val answer = value.toString()
                                                            var score = -1
                                                            if (!TextUtils.isEmpty(answer)) {
                                                                score = if (it.isRight) 100 else 0
                                                            }
                                                            extras[blankIndex] = Extra(answer, blankIndex+1, score)
                                                            blankIndex++
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                                "multipleChoice","singleChoice" -> {
                                    extras.add(Extra("", 1, -1))
                                    val userAnswerBundle = it.userAnswerBundle
                                    userAnswerBundle?.let {
                                        val answer = userAnswerBundle.answer
                                        if (!answer.isNullOrEmpty()) {
                                            // Only the first answer group is used; its items are
                                            // concatenated with no separator, so ["A","C"] becomes
                                            // "AC", and the score is copied from the user answer
                                            // bundle.
                                            val answerObjects = answer[0]
                                            var answerBlankString:String = ""
                                            if (answerObjects is ArrayList<*> && answerObjects.size > 0) {
                                                 answerObjects.forEach {
                                                     answerBlankString+=it
                                                 }
                                                extras[0] = Extra(answerBlankString, 1, userAnswerBundle.score)
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // Assigned only when no exception occurred, so a failing bundle keeps whatever
                    // extras it had before.
                    it.extras = extras
                }catch (e:Exception) {
                    // Logged per bundle; the loop continues with the remaining questions.
                    aliyunLog(TAG, "initBlankData", e.message?:"error")
                    e.printStackTrace()

                }

            }
        }

        /**
         * 为pad类型的挖空题补充extras
         */
        @Throws(JSONException::class)
        fun assembleExtras(judgeData:JSONObject?, questionDatas: List<BaseQuestionBundle>?): BaseQuestionBundle? {
            // Returns the matched bundle, or null when input is missing, userData has no queId, or
            // no bundle matches.
            if (judgeData == null || questionDatas.isNullOrEmpty()) return null
            val userData = judgeData.optJSONObject("userData")
            if (userData != null && userData.has("queId")) {
                val queId = userData.optString("queId")
                for (it in questionDatas) {
                    // The first bundle whose queId or tempQueId equals the judged queId wins;
                    // tempQueId covers paper bundles whose paper id differs from the bundle id.
                    if ((it.queId == queId) || (it.tempQueId != null && it.tempQueId == queId)) {
                        if (it is PaperNewQuestionBundle) {
                            try {
                                // Copies isAnswerData into the "isAnwserData" key that
                                // initBlankData reads; if isAnswerData is missing, getBoolean
                                // throws, the outer catch skips data normalization, and the judge
                                // JSON is still stored below.
                                userData.put("isAnwserData", userData.getBoolean("isAnswerData"))
                                //单选和多选要将json数组的data，拼接成逗号分隔的答案字符串
                                if (it.queType == "singleChoice" || it.queType == "multipleChoice") {
                                    var ans = ""
                                    try {
                                        // The data field is a JSON string holding nested arrays,
                                        // and only the first inner array is read. Spaces are
                                        // removed and every character becomes its own
                                        // comma-separated entry, so [["A","B C"]] yields "A,B,C".
                                        val data = JSONArray(userData.getString("data"))
                                        val jsonArray = data.getJSONArray(0)
                                        val length = jsonArray.length()
                                        for (i in 0 until length) {
                                            val option = jsonArray.optString(i, "")
                                            val replace = option.replace(" ", "")
                                            if (!TextUtils.isEmpty(replace)) {
                                                val charList = replace.toCharArray()
                                                charList.forEachIndexed { index, c ->
                                                    if (ans.isNotEmpty() && index == 0) {
                                                        ans += ","
                                                    }
                                                    ans += if (index == 0) c else ",$c"

                                                }

                                            }
                                        }
                                        // Replaces the array string with the joined string, which
                                        // initBlankData later copies into the single choice Extra.
                                        userData.put("data", ans)
                                    }catch (e:Exception) {
                                        aliyunLog(TAG, "assembleExtras", e.message?:"error:data处理异常")
                                        e.printStackTrace()
                                    }
                                }

                                judgeData.put("userData", userData)
                            }catch (e:Exception) {
                                aliyunLog(TAG, "assembleExtras", e.message?:"error:userData拼接异常")
                                e.printStackTrace()
                            }

                            Log.d(TAG, "拼接的json字符串为===>$judgeData")
                            // The whole judge JSON becomes the paper answer that judgeAnswer and
                            // initBlankData read.
                            it.paperAnswer = judgeData

                        }

                        // Each existing extra takes the answer and score of the first judge entry
                        // with the same positive index; extras with no matching entry keep their
                        // values. A matching entry without answer or score throws JSONException
                        // out of this method, as declared.
                        val judgeArrays = judgeData.optJSONArray("extra")
                        if (judgeArrays != null) {
                            it.extras.forEach {extra ->
                                val length = judgeArrays.length()
                                var shouldCycle = false
                                for (i in 0 until length) {
                                   val optJSONObject = judgeArrays.optJSONObject(i)

                                    if (optJSONObject != null) {
                                        val index = optJSONObject.optInt("index", -1)
                                        if (index > 0) {
                                            if (extra.index == index) {
                                                val answer = optJSONObject.getString("answer")
                                                val score = optJSONObject.getInt("score")
                                                //赋值
                                                extra.answer = answer
                                                extra.score = score
                                                shouldCycle = true
                                            }
                                        }

                                    }

                                    if (shouldCycle) {
                                        break
                                    }
                                }

                                if (!shouldCycle) {
                                    val jsonObject = JSONObject().apply {
                                        put("index", extra.index)
                                        put("answer", extra.answer)
                                        put("score", extra.score)
                                    }
                                }
                            }
                        }

                        // Returns the matched bundle for both paper and non-paper questions.
                        return it
                    }

                }
            }


            return null
        }

        /**
         * 拼接Paper和Config普通挖空题目的userAnswerBundle
         */
        fun dealPaperAndConfigBundle(
            target: BaseQuestionBundle?,
            questionDatas: List<BaseQuestionBundle>?
        ): BaseQuestionBundle? {
            // A null target or empty list returns the target unchanged.
            if (questionDatas.isNullOrEmpty() || target == null) return target
            for (it in questionDatas) {
                if ((it.queId == target.queId) || (it.tempQueId != null && it.tempQueId == target.queId)) {
                    if (it is PaperNewQuestionBundle) {
                        // Paper bundles are scored locally from their stored judge JSON, and the
                        // target is returned instead of the matched list element.
                        judgeAnswer(it)
                        return target
                    }

                    val answer = ArrayList<List<String>>()
                    val stringList = mutableListOf<String>()

                    // A fresh UserAnswerBundle replaces the matched bundle's previous one
                    // entirely, so earlier answers not rebuilt here are dropped.
                    val userAnswerBundle = UserAnswerBundle()
                    userAnswerBundle.queId = target.queId
                    //为userAnswerBundle初始化答案
                    val extras = target.extras
                    if (!extras.isNullOrEmpty()) {
                        try {
                            when (it.queType) {
                                "blankFilling","spellTheWord" -> {
                                    //自定义题目的填空，需要判断题目答案是否是数组
                                    if (it is BlankQuestionBundle) {
                                        // Regroups the flat extras into the shape of the
                                        // question's answer groups: shape [[a,b],[c]] with extras
                                        // "x","y","z" gives [["x","y"],["z"]]. Extras are read
                                        // from the target while the shape comes from the matched
                                        // bundle, and if there are fewer extras the later groups
                                        // come out shorter.
                                        val answerQue = it.answer
                                        if (answerQue is ArrayList<*> && answerQue.size > 0) {
                                            var index = 0
                                            answerQue.forEach {
                                                val newQueBlankList = ArrayList<String>()
                                                var blankSize = it.size
                                                for (i in 0 until blankSize) {
                                                    if (index < extras.size) {
                                                        val extra = extras[index]
                                                        newQueBlankList.add(extra.answer)
                                                        index++
                                                    }
                                                }
                                                answer.add(newQueBlankList)
                                            }
                                        }
                                    }
                                }
                                "singleChoice" -> {
                                    val firstExtra = extras[0]

                                    val stringAnswer = firstExtra.answer
                                    if (!TextUtils.isEmpty(stringAnswer)) {
                                        val replaceStringAnswer = stringAnswer.replace(" ", "")
                                        //单选题的答案只保留用户最新选择的一项
                                        val length = replaceStringAnswer.length
                                        // Keeps only the last character after spaces are stripped,
                                        // so "AB" becomes ["B"]; an empty answer leaves the group
                                        // empty.
                                        if (length > 1) {
                                            val lastAnswer = replaceStringAnswer.last().toString()
                                            stringList.add(lastAnswer)
                                        }else {
                                            stringList.add(replaceStringAnswer)
                                        }
                                    }

                                    answer.add(stringList)
                                }
                                "multipleChoice" -> {
                                    val firstExtra = extras[0]
                                    val stringAnswer = firstExtra.answer
                                    // Longer answers are split into distinct characters in
                                    // first-seen order, so "ACA" gives ["A","C"]; a single
                                    // character or an empty string is added as it is, so "" gives
                                    // [""].
                                    if (!TextUtils.isEmpty(stringAnswer) && stringAnswer.length > 1) {
                                        val charArray = stringAnswer.replace(" ", "").toCharArray()
                                        charArray.forEach {
                                            if (!stringList.contains(it.toString())) {
                                                stringList.add(it.toString())
                                            }
                                        }
                                    }else {
                                        stringList.add(stringAnswer)
                                    }
                                    answer.add(stringList)
                                }
                            }
                        }catch (e:Exception) {
                            // On failure the answer groups built so far are still stored below.
                            aliyunLog(TAG, "dealPaperAndConfigBundle", e.message?:"error:拼接给外层config答案异常")
                            e.printStackTrace()
                        }

                    }

                    userAnswerBundle.answer = answer
                    it.userAnswerBundle = userAnswerBundle
                    // Returns the matched list element rather than the target, so callers receive
                    // the bundle holding the new UserAnswerBundle.
                    return it
                }
            }

            // No matching bundle leaves the target as it was.
            return target
        }

        /**
         * paper题本地修改isRight以及score方法
         */
        private fun judgeAnswer(paperBundle: PaperNewQuestionBundle?) {
            // Scores a paper bundle from judgeResult[0].judge. Each entry is -2 (counted as
            // other), 1 (right) or anything else, which sets score 0 and stops the loop.
            try {
                if (paperBundle != null && paperBundle.paperAnswer != null) {
                    val json = paperBundle.paperAnswer
                    var allRight = true
                    try {
                        val judgeResultArray = json?.getJSONArray("judgeResult")
                        if (judgeResultArray?.length()?:0 < 1) {
                            allRight = false
                        }
                        val judgeResult = judgeResultArray?.getJSONObject(0)
                        val array = judgeResult?.getJSONArray("judge")
                        var length = array?.length()?:0
                        if (length < 1) {
                            allRight = false
                        }
                        var otherCount = 0
                        var rightCount = 0

                        for (i in 0 until length) {
                            val correctPercent = array?.get(i)
                            if (correctPercent == -2) {
                                otherCount++
                                continue
                            } else if (correctPercent == 1) {
                                rightCount++
                                continue
                            } else {
                                paperBundle.userAnswerBundle.score = 0
                                allRight = false
                                break
                            }
                        }
                        // Worked cases: [1,1] gives 100 and right; [-2,-2] gives -1; [1,-2] ends
                        // at 0 through the check below; [1,0] gives 0 at the break. An empty judge
                        // array first sets 100, then -1 here, and ends not right.
                        if (rightCount == length) {
                            paperBundle.userAnswerBundle.score = 100
                            allRight = true
                        }
                        if (otherCount == length) {
                            paperBundle.userAnswerBundle.score = -1
                            allRight = false
                        }

                        if (allRight && otherCount > 0) {
                            paperBundle.userAnswerBundle.score = 0
                            allRight = false
                        }

                    }catch (e:JSONException) {
                        e.printStackTrace()
                        paperBundle.userAnswerBundle.score = -1
                        allRight = false
                    }


                    // isRight is written even when scoring failed, and initBlankData later uses it
                    // to turn answered blanks into 100 or 0.
                    paperBundle.isRight = allRight
                }
            }catch (e:Exception) {
                aliyunLog(TAG, "judgeAnswer", e.message?:"error:paper本地判题异常")
                e.printStackTrace()

            }

        }

        /**
         * 算出当前提交空数据的题目数量
         */
        fun getAnswersByQuestion(questionDatas: List<BaseQuestionBundle>?): Int {
            // Counts the bundles whose isAnswer() returns true; a null or empty list gives 0.
            if (questionDatas.isNullOrEmpty()) {
                return 0
            }
            var count = 0
            questionDatas.forEach {
                if (it.isAnswer()) {
                    count++
                }
            }
            return count
        }

        /**
         * 根据题目组合每个空的答题结果
         */
        fun getAnswersByBlank(questionDatas: List<BaseQuestionBundle>):List<Map<String, Any?>> {
            // Produces one map per Extra across all bundles in list order; bundles with null
            // extras contribute nothing.
            val resultList = mutableListOf<HashMap<String, Any?>>()

            questionDatas.forEach { bundle ->
                val extras = bundle.extras

                extras?.forEach {
                    val itemData = HashMap<String, Any?>()
                    // Reports the paper id kept in tempQueId when present, otherwise the bundle's
                    // queId.
                    itemData["questionId"] = if (!TextUtils.isEmpty(bundle.tempQueId)) bundle.tempQueId else bundle.queId
                    // Extra indexes are 1-based, so the reported blankIndex is zero-based, with
                    // extra 1 reported as 0.
                    itemData["blankIndex"] = it.index -1
                    // Only -1 means unanswered and only 100 means correct; any other score, such
                    // as 0 or 50, is reported as wrong.
                    itemData["result"] = if (it.score == -1) "unanswered" else if (it.score == 100) "correct" else "wrong"
                    itemData["answer"] = it.answer
                    resultList.add(itemData)
                }
            }

            return resultList
        }

        private fun aliyunLog(main:String?, sub:String?, content: String) {
            // Sends one remote log entry with the main module, sub-module and message; every catch
            // in this file reports through it.
            AliyunLogManager.logger().addMainModule(main).addSubModule(sub).addContent(content).log()
        }
    }
}
