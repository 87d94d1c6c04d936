package com.garrora.xol.newclass.interact.handwriting.model

import com.garrora.xol.newclass.interact.handwriting.HwLayerType
import com.garrora.xol.newclass.interact.handwriting.HwToolType

/**
 * The draft controller sends initHalf from onPageFinished with DRAFT as the active layer, penOnly
 * true and stroke width 5. Its pen, eraser, draft, back and forward buttons map to setTool(PEN),
 * setTool(ERASER), clearLayer(DRAFT), undo and redo.
 */
interface HalfHandwritingFunction {
    /**
     * 初始化
     * @param width webview 宽度
     * @param height webview 高度
     * @param backgroundColor 内容的背景色
     * @param strokeColor 书写的颜色
     * @param strokeWidth 笔画宽度
     * @param isInteractive 初始化后，草稿是否可以立即使用
     * @param activeLayer 当前绘制的图层（handwriting、correction、draft）
     */
    fun initHalf(
        width: Int?, height: Int?, penOnly: Boolean?, backgroundColor: String?, strokeColor:
        String?, strokeWidth: Int?, isInteractive: Boolean?, activeLayer: HwLayerType?)
    /**
     * 设置背景色
     * @param color 可以是rgba(255,255,255,0.85)，也可以是#000000等
     */
    fun setBackgroundColor(color: String)
    /**
     * 设置某个图层的背景颜色
     * @param color 可以是rgba(255,255,255,0.85)，也可以是#000000等
     * @param layerType 指定某个图层（handwriting、correction、draft）
     */
    fun setLayerBackgroundColor(color: String, layerType: HwLayerType?)
    /**
     * 设置书写的颜色
     * @param color 可以是rgba(255,255,255,0.85)，也可以是#000000等
     */
    fun setStrokeColor(color: String)
    /**
     * 设置某个图层的书写颜色
     * @param color 可以是rgba(255,255,255,0.85)，也可以是#000000等
     * @param layerType 指定某个图层（handwriting、correction、draft）
     */
    fun setLayerStrokeColor(color: String, layerType: HwLayerType?)
    /**
     * 设置笔画宽度
     * @param width 笔画宽度
     */
    fun setStrokeWidth(width: Int)
    /**
     * 设置某个图层的笔画宽度
     * @param width 笔画宽度
     * @param layerType 指定某个图层（handwriting、correction、draft）
     */
    fun setLayerStrokeWidth(width: Int, layerType: HwLayerType?)
    /**
     * 设置是否只能笔书写
     * @param penOnly true：只有笔可以书写，无法使用橡皮。false：手指也可以使用橡皮或书写
     */
    fun setPenOnly(penOnly: Boolean)
    /**
     * 设置使用的工具（pen、eraser）
     * @param toolType HwToolType
     */
    fun setTool(toolType: HwToolType)
    /**
     * 切换当前图层（handwriting、correction、draft）
     * @param layerType 指定某个图层（handwriting、correction、draft）
     */
    fun setActiveLayer(layerType: HwLayerType)
    /**
     * 检测笔迹和输入设备。可以检测当前正在使用的输入设备，以及切换设备
     * @param timeOut 超时时间，单位毫秒，表示该命令执行多长时间
     * @param continuous 是否持续检测
     */
    fun detectInputType(timeOut: Int, continuous: Boolean)
    /**
     * 停止输入检测该命令会停止detectInputType命令
     */
    fun stopInputDetection()
    /**
     * 清空某个图层
     * @param layerType 指定某个图层（handwriting、correction、draft）
     */
    fun clearLayer(layerType: HwLayerType?)
    /**
     * 撤销上一次变更
     */
    fun undo()
    /**
     * 恢复上一次变更
     */
    fun redo()
}
