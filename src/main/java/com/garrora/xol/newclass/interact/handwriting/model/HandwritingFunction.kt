package com.garrora.xol.newclass.interact.handwriting.model

import com.garrora.xol.newclass.interact.handwriting.HwLayerType
import com.garrora.xol.newclass.interact.handwriting.HwToolType
import com.garrora.xol.newclass.interact.handwriting.model.bean.AnswerItem

import org.json.JSONObject

/**
 * Commands fall into three groups: setup, trace events, and answer (judging) events. A nullable
 * layerType or pageIndex lets the caller leave out the target. For clearHistory, a null layer
 * means every layer. clearAnswer takes one blankId that joins the question id and the blank index,
 * while the other answer calls take questionId and blankIndex separately.
 */
interface HandwritingFunction {
    /**
     * 初始化
     * @param width 使用RecognitionQuestionView，表示题目view的 宽度；使用HalfHandwritingWebView、HandwritingDraftWebView，表示webview 宽度
     * @param height 使用RecognitionQuestionView，表示题目view的 高度；使用HalfHandwritingWebView、HandwritingDraftWebView，表示webview 高度
     * @param padding 内容的内边距
     */
    fun init(width: Int?, height: Int?, minimumConfidenceThreshold: Float?, padding: Int?)
    /**
     * 查询手写是否启用。
     */
    fun queryHandwritingEnable()
    /**
     * 使用changeTool命令设置使用的工具(pen - 笔 或 eraser-橡皮）
     * @param toolType 类型（pen\eraser）
     */
    fun changeTool(toolType: HwToolType)
    /**
     * 使用changeLayer命令设置当前操作的图层（handwriting-默认，correction-批改，draft-草稿）
     * @param layerType 类型（handwriting\correction\draft）
     */
    fun changeLayer(layerType: HwLayerType)
    /**
     * 查询是否可以执行undo
     * @param layerType string 查询指定图层的undo状态：（handwriting/correction/draft）
     * @param pageIndex 指定页索引
     */
    fun checkUndo(layerType: HwLayerType?, pageIndex: Int?)
    /**
     * 查询是否可以执行redo
     * @param layerType string 查询指定图层的redo状态：（handwriting/correction/draft）
     * @param pageIndex 指定页索引
     */
    fun checkRedo(layerType: HwLayerType?, pageIndex: Int?)
    /**
     * 设置手写是否启用
     * @param enable bool 是否启用手写
     */
    fun setHandwritingEnable(enable: Boolean)


    /* 轨迹事件 */
    /**
     * 设置手写
     * @param data 手写相关参数
     */
    fun loadData(data: String)
    /**
     * 批量设置轨迹
     * @param traces 轨迹数据
     */
    fun setTraces(traces: JSONObject)
    /**
     * 清除指定的图层（或全部图层）中的ink数据
     * @param layerType 指定某个图层（handwriting、correction、draft），不指定为全部
     * @param pageIndex 指定页索引
     */
    fun clearHistory(layerType: HwLayerType?, pageIndex: Int?)
    /**
     * 撤销
     * @param layerType 指定图层
     * @param pageIndex 指定页索引
     */
    fun undo(layerType: HwLayerType?, pageIndex: Int?)
    /**
     * 重做
     * @param layerType 指定图层
     * @param pageIndex 指定页索引
     */
    fun redo(layerType: HwLayerType?, pageIndex: Int?)
    /**
     * 滚动到指定题目
     * @param questionId 题目id
     */
    fun scrollToQuestion(questionId: String)


    /* 作答（判题）事件 */

    /**
     * 初始化手写数据
     * @param data 题目-答案集合
     */
    fun setAnswerDataList(data: List<AnswerItem>)
    /**
     * 手写数据发送到了Native
     * @param questionId number 题目id
     * @param blankIndex number 第几个空位
     * @param answerData Object[][][] 笔画数据集合
     */
    fun setAnswerData(questionId: String, blankIndex: Int, answerData: String)
    /**
     * 设置判题结果
     * @param questionId string 题目id
     * @param blankIndex number 空位index
     * @param result 判题结果
     */
    fun setAnswerResult(questionId: String, blankIndex: Int,result:String)
    /**
     * 批量设置判题结果
     * @param data 判题结果集合
     */
    fun setAnswerResults(data: List<Map<String, Any?>>)
    /**
     * 清除某一空的所有数据
     * @param blankId string 题目id+填空index
     * @param layerType 指定图层
     * @param pageIndex 指定页索引
     */
    fun clearAnswer(blankId: String?, layerType: HwLayerType?, pageIndex: Int?)
    /**
     * 请求判题
     * @param questionId 题目id
     * @param answer 正确答案
     * @param blankIndex 空位index
     * @param confidence 置信度
     * @param answerList 答案集合
     */
    fun checkRequest(questionId: String, answer: String, blankIndex: Int,
                     confidence: Double?, answerList: List<List<*>>?)

}
