/*
 * Prepares handwriting-interaction question data in several stages that share state through the
 * mutable fields of the same bundle objects. baseToBlankQuestionBundle keeps the bundles that have
 * a template task and sets their originModel. getInitWebViewData builds the web view payload from
 * paper maps or originModel, and records a tempQueId when a paper's inner queId differs.
 * initBlankData builds each bundle's Extra list. assembleExtras then matches judge JSON to a
 * bundle by queId or tempQueId and writes into those extras, so it only updates bundles whose
 * extras already cover the incoming array. dealPaperAndConfigBundle judges paper bundles locally
 * or rebuilds userAnswerBundle, and the two report functions read the final extras and answer
 * state.
 */
package com.garrora.xol.newclass.interact.handwriting.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.global.InteractionTemplateInfo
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
 * Holds no instance state; every function lives in the companion object and works only on the
 * bundles and JSON passed in.
 */
class HandwritingDataUtils {

    companion object {
        /**
         * Used both as the main module of remote log entries and as the Logcat tag.
         */
        private const val TAG = "HandwritingDataUtils"
        /**
         * 基础题Bundle转填空题Bundle
         * @param questionDatas 基础题Bundle列表
         * @param interactionTemplateMapInfo 互动模板，可为空，用于按queId筛选题目
         */
        fun baseToBlankQuestionBundle(questionDatas: List<BaseQuestionBundle>?, interactionTemplateMapInfo: InteractionTemplateMapInfo?): List<BaseQuestionBundle> {
            // Collects the same bundle objects it receives, not copies, so setting originModel
            // below changes the caller's bundles too.
            val resultList = mutableListOf<BaseQuestionBundle>()

            /*
             * 题目queId，在互动模板tasks中有对应的，直接添加
             */
            if (questionDatas == null) {
                // A null input list yields an empty list, never null.
                return emptyList()
            }
            val clearNullQuestionData = questionDatas.filterNotNull()

            for (item in clearNullQuestionData) {
                // Stays null when queId is null or empty, or when the template map or its tasks
                // are null, and in those cases the item is dropped.
                var questionType: InteractionTemplateInfo.QueBodyModel? = null
                //需要根据queId决定是否将此题添加
                if (!item.queId.isNullOrEmpty()) {
                    questionType = interactionTemplateMapInfo?.tasks?.get(item.queId)
                }
                if (questionType != null) {
                    resultList.add(item)
                }
            }
            //统一在这里对originModel进行赋值
            for (item in resultList) {
                // A second lookup on the same map, so every kept item gets the non-null task it
                // was selected by; getInitWebViewData later needs this value for non-paper
                // bundles.
                item.originModel =
                    interactionTemplateMapInfo?.tasks?.get(item.queId)
            }
            return resultList
        }

        /**
         * 获取题目原始信息，paper题补齐sourceType和queType字段，其他题封装为HandwritingConfigData，用于请求webView的data
         */
        fun getInitWebViewData(questionDatas: List<BaseQuestionBundle>?): JSONArray {
            // Each question becomes one element of the form {"question": <object>, "type":
            // "question"}, in input order.
            val questionsJsonArray = JSONArray()

            if (questionDatas == null) {
                return questionsJsonArray
            }
            val clearNullQuestionData = questionDatas.filterNotNull()
            var jsonString = ""

            for (value in clearNullQuestionData.withIndex()) {
                try {
                    val questionJsonObject = JSONObject()
                    // Paper bundles are serialized from their own paper map, which is edited in
                    // place: "sourceType" and "queType" are added to the bundle's map itself. A
                    // null paper map gives null, and the question is then left out.
                    val jsonObject = if (value.value is PaperNewQuestionBundle) {
                        val bundle = value.value as PaperNewQuestionBundle
                            bundle.paper?.let { paperMap ->
                                paperMap["sourceType"] = "premium"
                                paperMap["queType"] = bundle.queType
                                val queId = paperMap["queId"]
                                // The queId inside the paper map can differ from the bundle's
                                // queId. It is then kept as tempQueId, which assembleExtras and
                                // dealPaperAndConfigBundle also match on and which
                                // getAnswersByBlank reports in preference to queId.
                                if (queId !=null && queId != value.value.queId){
                                    //保存大卷子中的queId，之后用于匹配bundle
                                    value.value.tempQueId = queId.toString()
                                }
                                // Null values in the map are kept as explicit JSON nulls rather
                                // than dropped.
                                GsonUtils.toJsonWithSerializeNulls(paperMap)
                            }
                    } else {
                        //获取第二套互动体系需要的json格式数据
                        val questionType = value.value.originModel
                        // Without an originModel, normally set by baseToBlankQuestionBundle, this
                        // gives null and the question is skipped.
                        questionType?.let { model ->
                            val handwritingConfigData = HandwritingConfigData(
                                model,
                                model.queType,
                                "custom_config"
                            )
                            // Overwrites the bundle's queId with the template model's queId as a
                            // side effect of building the payload.
                            value.value.queId = model.queId
                            Gson().toJson(handwritingConfigData)
                        }
                    }
                    if (jsonObject != null) {
                        // The string is parsed back into a JSONObject. If it is not a JSON object,
                        // this throws and the question is skipped by the catch below.
                        questionJsonObject.put("question", JSONObject(jsonObject))
                        questionJsonObject.put("type", "question")
                        questionsJsonArray.put(questionJsonObject)
                    }

                    jsonString = if (value.index == questionDatas.size - 1) {
                        "$jsonString$jsonObject"
                    } else {
                        "$jsonString$jsonObject,"
                    }
                } catch (e: Exception) {
                    // Failures are logged per question and the loop goes on, so one malformed
                    // question does not empty the whole array.
                    aliyunLog(TAG, "getInitWebViewData", e.message ?: "error")
                    e.printStackTrace()
                }
            }
            return questionsJsonArray
        }


        /**
         * 根据题目数据初始化每题的extra（填空信息）列表，用于本地显示，判断
         */
        fun initBlankData(questionDatas: List<BaseQuestionBundle>?): List<BaseQuestionBundle> {
            // A null input list yields an empty list.
            if (questionDatas == null) {
                return emptyList()
            }
            //过滤掉空和queType为空的bundle
            val clearNullQuestionData = questionDatas.filterNotNull()
                .filter { !it.queType.isNullOrEmpty() }

            for (bundle in clearNullQuestionData) {
                try {
                    //每次重新生成extra
                    val mExtras = ArrayList<Extra>()
                    if (bundle is PaperNewQuestionBundle) {
                        //单独处理paper
                        when (bundle.queType) {
                            "singleChoice", "multipleChoice" -> {
                                //选择等同于一个填空，先设为空，保证长度
                                mExtras.add(Extra("", 1, -1))

                                //从大卷子答案中获取答案数据
                                bundle.paperAnswer?.let { paperAnswer ->
                                    paperAnswer.optJSONObject("userData")?.let {
                                        // For a paper choice question, the single placeholder
                                        // (empty answer, index 1, score -1) is replaced only when
                                        // paperAnswer has a "userData" object. A missing "data"
                                        // string then throws, and the outer catch leaves this
                                        // bundle's extras unassigned.
                                        it.optBoolean("isAnwserData")
                                        val data = paperAnswer.getJSONObject("userData")
                                            .getString("data")
                                        // The score comes from the whole question's isRight: 100
                                        // when right, 0 otherwise. Elsewhere, -1 is the unanswered
                                        // value that getAnswersByBlank reports as "unanswered".
                                        val score = if (bundle.isRight) {
                                            100
                                        } else {
                                            0
                                        }
                                        //修改原有的填空信息列表
                                        mExtras[0] = Extra(data, 1, score)
                                    }
                                }
                            }

                            "blankFilling", "spellTheWord" -> {
                                // The blank count is the length of the paper's "answer" list, for
                                // example 3 gives extras with indexes 1, 2 and 3. Any other type
                                // gives 0 blanks, and the range 1..0 then adds nothing.
                                val size = when (val answer = bundle.paper["answer"]) {
                                    //answer为ArrayList时取其长度
                                    is ArrayList<*> -> {
                                        answer.size
                                    }

                                    else -> {
                                        0
                                    }
                                }
                                //修改原有的填空信息列表
                                mExtras.addAll((1..size).map {
                                    Extra("", it, -1)
                                })

                                //从大卷子答案中获取答案数据
                                bundle.paperAnswer?.let { paperAnswer ->
                                    paperAnswer.optJSONArray("extra")?.let { extraJSONArray ->
                                        for (i in 0 until extraJSONArray.length()) {
                                            extraJSONArray.optJSONObject(i)?.let { jsonObject ->
                                                //角标从1开始
                                                val index = jsonObject.optInt("index")
                                                // Indexes are 1-based. optInt returns 0 when the key
                                                // is missing, so such entries are skipped. An index
                                                // larger than the blank count throws inside the try,
                                                // and this bundle's extras are then not assigned.
                                                if (index > 0) {
                                                    val answer = jsonObject.getString("answer")
                                                    val score = jsonObject.getInt("score")
                                                    //修改原有的填空信息列表
                                                    mExtras[index - 1] =
                                                        Extra(answer, index, score)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                                //其他类型不属于本步骤内的处理，不填充extra数据
                            }
                        }
                    } else {
                        //处理非paper题目
                        when (bundle.queType) {
                            "singleChoice", "multipleChoice" -> {
                                //选择等同于一个填空
                                mExtras.add(Extra("", 1, -1))

                                // Only the first element of the user answer is used, and only when
                                // it is a non-empty ArrayList. Its items are joined with no
                                // separator, so ["A", "C"] becomes "AC", with the score taken from
                                // userAnswerBundle.
                                bundle.userAnswerBundle?.let { userAnswerBundle ->
                                    userAnswerBundle.answer?.firstOrNull()?.let { answer ->
                                        //将答案各项拼接为一个字符串
                                        if (answer is ArrayList<*>) {
                                            if (answer.isNotEmpty()) {
                                                var data = ""
                                                for (item in answer) {
                                                    data += "$item"
                                                }
                                                val score = userAnswerBundle.score
                                                //修改原有的填空信息列表
                                                mExtras[0] = Extra(data, 1, score)
                                            }
                                        }
                                    }
                                }
                            }

                            "blankFilling", "spellTheWord" -> {
                                // Fill-in questions that are not BlankQuestionBundle get an empty
                                // extras list.
                                if (bundle is BlankQuestionBundle) {
                                    val size= when (val answer = bundle.answer) {
                                        is ArrayList<*> -> {
                                            // The answer is a list of cell groups, and the blank
                                            // count is the total number of cells, so [[a, b], [c]]
                                            // gives 3. An element that is not a List throws
                                            // ClassCastException, which the outer catch handles.
                                            if (answer.isEmpty()) 0 else answer.sumOf { (it as List<*>).size }
                                        }
                                        else -> 0
                                    }
                                   //修改原有的填空信息列表
                                    mExtras.addAll((1..size).map { Extra("", it, -1) })
                                    // The user answer groups are flattened with a running offset.
                                    // For [[x, y], [z]], x and y land at extras 0 and 1, and z at
                                    // extra 2, which has index 3.
                                    bundle.userAnswerBundle?.let { userAnswerBundle ->
                                        userAnswerBundle.answer?.let { answer ->
                                            var index = 0
                                            for (i in answer) {
                                                //i为一个小blank格
                                                for (j in i.indices) {
                                                    // 答案为空时score为-1
                                                    val data = (i[j] ?: "").toString()
                                                    // A filled cell is scored 100 or 0 by the whole
                                                    // question's isRight, not per cell, and an empty or
                                                    // null cell gets -1.
                                                    val score = if (data.isNotEmpty()){
                                                        if (bundle.isRight) 100 else 0
                                                    }else {
                                                        // 没有答案，score强制改为-1
                                                        -1
                                                    }
                                                    //修改原有的填空信息列表
                                                    mExtras[j + index] =
                                                        Extra(data, j + index + 1, score)
                                                }
                                                //j循环结束后index增加i的大小，准备增进下一个i的循环（一个小blank格）
                                                index += i.size
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                                //其他类型不属于本步骤内的处理，不填充extra数据
                            }
                        }
                    }
                    // 将修改后的extra列表赋值给bundle
                    bundle.extras = mExtras
                } catch (e: Exception) {
                    // Logged per bundle. The loop goes on, and the bundle is still returned with
                    // its previous extras.
                    aliyunLog(TAG, "initBlankData", e.message ?: "error")
                    e.printStackTrace()
                }
            }
            // Returns the filtered list, so bundles without queType are missing from the result
            // even though they were in the input.
            return clearNullQuestionData
        }

        //根据判题数据更新对应题目
        @Throws(JSONException::class)
        fun assembleExtras(judgeData: JSONObject?, questionDatas: List<BaseQuestionBundle>?): BaseQuestionBundle? {
            // Returns null when there is no judge data, no "userData" object or no matching
            // bundle. Otherwise it returns the matched bundle after updating it in place.
            if (judgeData == null) {
                return null
            }
           val userData = judgeData.optJSONObject("userData") ?: return null
           val queId = userData.optString("queId")
            // The first non-null bundle whose queId or tempQueId equals the judged queId is
            // chosen.
            val questionBundle = questionDatas?.filterNotNull()
                ?.find { it.queId.equals(queId) || it.tempQueId == queId }
            if (questionBundle == null) return null
            if (questionBundle is PaperNewQuestionBundle) {
                //paper的改动是改动answerData
                try {
                    // The boolean from "isAnswerData" (false if missing) is stored under the key
                    // "isAnwserData", the spelling read in initBlankData.
                    userData.put("isAnwserData", userData.optBoolean("isAnswerData", false))

                    //仅对选择题的data进行concat处理，对填空不做处理
                    if (questionBundle.queType == "singleChoice" || questionBundle.queType == "multipleChoice"){
                        try {
                            // "data" must be a JSON string holding an array whose first element is
                            // the array of blank strings. A parse failure is caught just below and
                            // leaves "data" unchanged.
                            val answerData = JSONArray(userData.getString("data")).getJSONArray(0)
                           val answerDataLength =  answerData.length()
                            //concat字段的数据处理
                            var concatString = ""
                            //对所有的填空处理
                            for (i in 0 until answerDataLength) {
                                // Spaces are removed, empty blanks are skipped, and every
                                // remaining character is joined with commas. For example, ["A B",
                                // "", "C"] gives "A,B" and then "A,B,C".
                                var blankString = answerData.optString(i, "")
                                blankString = blankString.replace(" ","")
                                if (blankString.isNotEmpty()) {
                                    //不为空的填空，每个字符以,分隔拼接
                                    concatString += if (concatString.isEmpty()){
                                     ""
                                 }else{
                                     ","
                                 }
                                    for (j in blankString.indices) {
                                        concatString +=   if (j==0){
                                         blankString[j].toString()
                                     }else{
                                         "," + blankString[j]
                                     }

                                    }
                                }
                            }

                            // The array string is replaced by the flat comma-separated string.
                            // This happens for choice questions only; fill-in data is left as it
                            // arrived.
                            userData.put("data", concatString)
                        } catch (e: Exception) {
                            aliyunLog(TAG, "assembleExtras", e.message?: "error:data处理异常")
                            e.printStackTrace()
                        }
                    }
                    judgeData.put("userData", userData)
                } catch (e: Exception){
                    aliyunLog(TAG, "assembleExtras", e.message?: "error:userData拼接异常")
                    e.printStackTrace()
                }
                //更新paperAnswer，之后在judgeAnswer中本地判题
                Log.d(TAG, "拼接的json字符串为===>$judgeData")
                // The whole judge object becomes paperAnswer. judgeAnswer later reads its
                // "judgeResult", and initBlankData reads its "userData" and "extra".
                questionBundle.paperAnswer = judgeData
            }
            // This runs for every bundle type, paper or not, whenever the judge data carries an
            // "extra" array.
            judgeData.optJSONArray("extra")?.let { extraJSONArray ->
                //修改原有的填空信息列表
                val extrasOfQuestionBundle = questionBundle.extras
                //根据index重新排序，index从1开始
                if (extrasOfQuestionBundle.size > 1) {
                    // Sorting in place lets position i hold the extra with index i + 1, as long as
                    // the indexes run 1..n without gaps.
                    extrasOfQuestionBundle.sortBy { it.index }
                }
                //如果extrasOfQuestionBundle为空或长度不足，暂时不更新数据
                if (extrasOfQuestionBundle.isNotEmpty() && extrasOfQuestionBundle.size >= extraJSONArray.length()) {
                    for (i in 0 until extraJSONArray.length()) {
                        //注意：角标index是从1开始的
                        extraJSONArray.optJSONObject(i)?.let { jsonObject ->
                            val index = jsonObject.optInt("index", -1)
                            //角标不小于1都为合法角标
                            if (index > 0) {
                                val extra = extrasOfQuestionBundle[index - 1]
                                //确保角标正确
                                if (extra.index == index) {
                                    extra.answer = jsonObject.getString("answer")
                                    extra.score = jsonObject.getInt("score")
                                }
                            }
                        }
                    }
                }
            }
            return questionBundle
        }

        /**
         * Returns target unchanged on every path. The work is done on the bundle in questionDatas
         * that has the same queId or tempQueId.
         */
        fun dealPaperAndConfigBundle(target: BaseQuestionBundle?, questionDatas: List<BaseQuestionBundle>?): BaseQuestionBundle? {
            var bundle = target
            if (bundle == null || questionDatas == null) {
                return bundle
            }
            val queId = bundle.queId
            //统一赋值给question
            var questionBundle: BaseQuestionBundle? = questionDatas
                .find { it?.queId == queId || (it?.tempQueId != null && it.tempQueId.equals(queId)) }
            if (questionBundle == null) return bundle
            // Paper bundles are judged locally from paperAnswer, and no userAnswerBundle is
            // rebuilt for them.
            if (questionBundle is PaperNewQuestionBundle) {
                judgeAnswer(questionBundle)
                return bundle
            }
            // 构造questionBundle的userAnswerBundle
            // 按照extras列表进行拼接
            val answerList = ArrayList<List<String?>>()
            val answerSubList = ArrayList<String?>()
            val userAnswerBundle = UserAnswerBundle()
            userAnswerBundle.queId = bundle.queId
            // Extras are read from target, while the result is written onto the matched
            // questionBundle.
            val extras: List<Extra?>? = bundle.extras
            if (extras != null && extras.isNotEmpty()) {
                //当extra不空/不为0时，判断
                try {
                    var index = 0
                    when (questionBundle.queType) {
                        "blankFilling", "spellTheWord" -> {
                            if (questionBundle is BlankQuestionBundle) {
                                val answer = questionBundle.answer
                                answer?.let { i ->
                                    for (blankTemplates in i) {
                                        val templateCells = ArrayList<String?>()
                                        for (j in blankTemplates.indices) {
                                            if (j + index < extras.size) {
                                                val extraBlank = extras[j + index]
                                                // A null extra throws here. The catch below then
                                                // leaves answerList with only the groups built so
                                                // far.
                                                templateCells.add(extraBlank!!.answer)
                                            }
                                        }
                                        answerList.add(templateCells)
                                        index += blankTemplates.size
                                    }
                                }
                            }
                        }

                        "multipleChoice" -> {
                            //填空 答案
                            val answerString = extras[0]!!.answer
                            // Longer answers have spaces removed and each option is added once, in
                            // first-seen order, so "A C A" becomes [A, C]. One-character, empty or
                            // null answers are added as they are.
                            if (!answerString.isNullOrEmpty() && answerString.length > 1) {
                                //多选 为多个答案
                                val splitStr = answerString.replace(" ", "")
                                for (j in splitStr.indices) {
                                    //去重添加每个选项
                                    val str = splitStr[j]
                                    if (!answerSubList.contains(str.toString())) {
                                        answerSubList.add(str.toString())
                                    }
                                }
                            } else {
                                answerSubList.add(answerString)
                            }
                            answerList.add(answerSubList)
                        }

                        "singleChoice" -> {
                            // A single choice keeps only the last non-space character, so "A B"
                            // gives "B". An empty or null answer gives an empty group.
                            val answerString1 = extras[0]!!.answer
                            if (!answerString1.isNullOrEmpty()) {
                                val noSpace = answerString1.replace(" ", "")
                                if (noSpace.length > 1) {
                                    answerSubList.add(noSpace[noSpace.length - 1].toString()) //单选取最后一个
                                } else {
                                    answerSubList.add(noSpace)
                                }
                            }
                            answerList.add(answerSubList)
                        }
                    }
                } catch (e: Exception) {
                    // On failure, the partly built answerList is still assigned below.
                    aliyunLog(TAG, "dealPaperAndConfigBundle", e.message?: "error:拼接给外层config答案异常")
                    e.printStackTrace()
                }
            }
            // This is assigned even when extras are empty or the queType matched no case, which
            // replaces any earlier user answer with an empty list.
            userAnswerBundle.answer = answerList
            questionBundle.userAnswerBundle = userAnswerBundle

            return bundle
        }


        //根据paperAnswer中的judgeResult本地判题
        private fun judgeAnswer(mPaperQuestionBundle: PaperNewQuestionBundle?) {
            // judgeResult[0].judge holds one entry per blank. An entry of 1 counts as right. An
            // entry with no integer value falls back to -2 and counts as unanswered. Any other
            // value marks the question wrong with score 0 and stops the loop, so later blanks are
            // not counted.
            try {
                // null判断
                if (mPaperQuestionBundle != null) {
                    mPaperQuestionBundle.paperAnswer?.let {
                        var isRight = false
                        try {
                            var judgeArray: JSONArray = it.getJSONArray("judgeResult")
                            var hasPaperData = judgeArray.length() >= 1
                            var blanksArray: JSONArray =
                                judgeArray.getJSONObject(0).getJSONArray("judge")
                            var hasPaperBlankData = blanksArray.length() >= 1 // 题中有填空
                            var blankCount = blanksArray.length()
                            var rightBlankCount = 0
                            var voidBlankCount = 0
                            // Traces: [1, 1] gives score 100 and isRight true. [null, null] gives
                            // score -1. [1, null] gives score 0 because of the partial-answer
                            // rule. [1, 0] gives score 0. An empty judge array gives score 100 and
                            // then -1, with isRight false.
                            for (i in 0 until blanksArray.length()) {
                                val result = blanksArray.optInt(i, -2)
                                if (result == -2) {
                                    voidBlankCount++
                                } else {
                                    if (result == 1) {
                                        rightBlankCount++
                                        continue
                                    }
                                    hasPaperBlankData = false
                                    mPaperQuestionBundle.userAnswerBundle.score = 0
                                    break
                                }
                            }

                            //全对
                            if (rightBlankCount == blankCount) {
                                mPaperQuestionBundle.userAnswerBundle.score = 100
                                // isRight becomes true only with at least one judge entry and no
                                // wrong answer, which also excludes the empty array.
                                isRight = hasPaperData && hasPaperBlankData
                            }

                            //全部未做答
                            if (voidBlankCount == blankCount) {
                                mPaperQuestionBundle.userAnswerBundle.score = -1
                                hasPaperBlankData = false
                                isRight = hasPaperData && hasPaperBlankData
                            }

                            //部分作答，其余作答均正确：不算对
                            if (hasPaperBlankData && voidBlankCount > 0) {
                                mPaperQuestionBundle.userAnswerBundle.score = 0
                                isRight = false
                            }
                        } catch (e: JSONException) {
                            // A missing "judgeResult" or "judge" array counts as unanswered: the
                            // score is -1 and isRight stays false.
                            e.printStackTrace()
                            // 判题数据异常 默认题目未做答处理
                            mPaperQuestionBundle.userAnswerBundle.score = -1

                        }

                        // This runs after a JSONException as well, so isRight is then written as
                        // false.
                        mPaperQuestionBundle.isRight = isRight
                    }
                }
            } catch (e: Exception) {
                aliyunLog(TAG, "judgeAnswer", e.message ?: "error:paper本地判题异常")
                e.printStackTrace()
            }
        }

        //汇报使用到的数据
        //获取回答的题的数量
        fun getAnswersByQuestion(questionDatas: List<BaseQuestionBundle>?): Int {
            // A null or empty list counts 0. Otherwise each question whose isAnswer() returns true
            // adds 1.
            if (questionDatas == null || questionDatas.isEmpty()) {
                return 0
            }
            var count = 0
            questionDatas.forEach { question ->
                if (question.isAnswer()) {
                    count++
                }
            }
            return count
        }

        /**
         * Produces one map per extra of every non-null question that has extras. For example, a
         * question with tempQueId "q9" and Extra("A", 1, 100) gives questionId "q9", blankIndex 0,
         * result "correct" and answer "A".
         */
        fun getAnswersByBlank(questionDatas: List<BaseQuestionBundle>?): List<Map<String, Any?>> {
            val result = mutableListOf<Map<String, Any?>>()
            if (questionDatas != null) {
                val clearNullQuestionData = questionDatas.filterNotNull()
                    .filter { it.extras.isNotEmpty() }

                for (question in clearNullQuestionData) {
                    for (extra in question.extras) {
                        val answers = HashMap<String, Any?>()
                        // tempQueId wins when it is set, matching the id the paper judge data
                        // used.
                        answers["questionId"] = if (question.tempQueId.isNullOrEmpty())  question.queId else question.tempQueId
                        answers["blankIndex"] = extra.index - 1
                        // Score -1 means "unanswered" and 100 means "correct". Any other score,
                        // including 0, is reported as "wrong".
                        answers["result"] = when (extra.score) {
                            -1 -> {
                                "unanswered"
                            }

                            100 -> {
                                "correct"
                            }

                            else -> {
                                "wrong"
                            }
                        }
                        answers["answer"] = extra.answer
                        result.add(answers)
                    }
                }
            }
            return result
        }

        /**
         * Sends one remote log entry, with the main module set to the tag, the sub module set to
         * the calling function's name, and the exception message as the content.
         */
        private fun aliyunLog(main: String, sub: String, content: String) {
            AliyunLogManager.logger()
                .addMainModule(main)
                .addSubModule(sub)
                .addContent(content)
                .log()
        }
    }

}
