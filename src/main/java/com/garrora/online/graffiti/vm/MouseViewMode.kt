/*
 * Turns whiteboard pointer messages into cursor state for GraffitiMouseHolder. dealWxMessage
 * filters each message, builds a MousePointData and picks an icon key from the point type. Only
 * when the key or colour changed does it build a MouseBitmapData from the configured resource,
 * tinting a pen layer for the brush keys. Decoded source bitmaps are cached per key. Both results
 * are posted through mainHandler, the icon before the point, so the new icon is set before the
 * point arrives. mouseResConfig must be set first, or every message is dropped.
 */
package com.garrora.online.graffiti.vm

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.garrora.online.graffiti.log.IGraffitiLog
import com.garrora.online.graffiti.mode.MouseBitmapData
import com.garrora.online.graffiti.mode.MousePointData
import com.garrora.online.graffiti.mode.MouseResConfig
import com.evrirex.lib.graffiti.WXWBAction

internal class MouseViewMode internal constructor(application: Application) : AndroidViewModel(application) {

    var log: IGraffitiLog? = null
    /**
     * Maps icon keys, including the pen layer keys, to a resource and a size; while it is null
     * dealWxMessage returns early.
     */
    var mouseResConfig: Map<String, MouseResConfig>? = null
    val mouseDataLivePointData = MutableLiveData<MousePointData>()
    val mouseIconLiveData = MutableLiveData<MouseBitmapData>()
    /**
     * Holds decoded, untinted resource bitmaps by key; tinted composites are rebuilt on each call
     * and are not stored here.
     */
    private val mouseSourceIconCache = HashMap<String, Bitmap>()

    /**
     * Bound to the looper of the thread that constructs the view model; posting through it keeps
     * the LiveData setValue calls on that thread.
     */
    private val mainHandler: Handler = Handler()

    fun dealWxMessage(messageType: Int, pointType: Int, selectArea: WXWBAction.SelectAreaConfig?,
                      pointData: WXWBAction.PointData, strokeColor: Int) {
        if (messageType == 0 || messageType == 1 || messageType == 5 || mouseResConfig == null) {
            return
        }
        var curPointType = pointType
        //存在选中线条时使用选择图形图标
        if (selectArea != null && selectArea.lineIndexs != null && selectArea.lineIndexs.isNotEmpty()) {
            curPointType = 10
        }
        val mouseData = MousePointData(PointF(pointData.x, pointData.y), true)
        setMouseIsShow(messageType, mouseData, pointData)
        // The icon is only recomputed for positive coordinates, while the point itself is always
        // posted, whether shown or hidden.
        if (mouseData.point.x > 0 && mouseData.point.y > 0) {
            // The current LiveData value is the baseline for skipping unchanged icons; null means
            // no icon has been built yet.
            val bitmapData = getMouseDataFromPointType(curPointType, strokeColor, mouseIconLiveData.value)
            bitmapData?.run {
                mainHandler.post { mouseIconLiveData.value = this }
            }
        }
        mainHandler.post { mouseDataLivePointData.value = mouseData }

    }

    private fun setMouseIsShow(messageType: Int, mousePointData: MousePointData, pointData: WXWBAction.PointData) {
        log("messageType:${messageType}pointAction:${pointData.pointAction}")
        // Only messageType 10 with pointAction 2 hides the cursor; every other message leaves
        // isShow true.
        if (messageType == 10 && pointData.pointAction == 2) {
            mousePointData.isShow = false
        }
    }

    private fun getMouseDataFromPointType(pointType: Int, color: Int, lastBitmapData: MouseBitmapData?): MouseBitmapData? {
        val keyStr = switchPointTypeToIconKey(pointType)
        if (lastBitmapData == null) {
            log("getMouseDataFromPointType->firstLoadBitmap")
            return getMouseDataByIconKey(keyStr, color)
        }
        // The same key and colour return null, so no icon update is posted.
        if (keyStr == lastBitmapData.keyStr && lastBitmapData.color == color) {
            log("getMouseDataFromPointType->noUpdate")
            return null
        }
        // Once an icon exists, a fluorescent pen key with a positive colour keeps whatever icon is
        // already shown.
        if (keyStr == "GRAFFITI_FLUORESCENT_PEN_ICON_TYPE" && color > 0) {
            //荧光笔切颜色,不改变
            return null
        }
        log("getMouseDataFromPointType->update ")
        return getMouseDataByIconKey(keyStr, color)
    }

    /**
     * Returns null when the key has no config or decoding gives nothing; the caller then posts no
     * icon.
     */
    private fun getMouseDataByIconKey(keyStr: String, color: Int): MouseBitmapData? {
        val resConfig = getMouseResConfig(keyStr)
        if (resConfig != null) {
            val mouseBitmap = getResBitmapByTypeKey(keyStr, resConfig, color)
            if (mouseBitmap != null) {
                return MouseBitmapData(mouseBitmap, resConfig.size, keyStr, color)
            }
        }
        log("getMouseDataByPointType1->resConfig==null")
        return null
    }


    private fun getMouseResConfig(keyStr: String): MouseResConfig? {
        if (mouseResConfig != null && mouseResConfig!![keyStr] != null) {
            return mouseResConfig!![keyStr]
        }
        return null
    }

    /**
     * Decodes the key's base icon once and caches it. For brush and fluorescent pen keys it also
     * loads a separate pen layer under its own key and composites that layer tinted with
     * colorValue.
     */
    private fun getResBitmapByTypeKey(keyStr: String, resConfig: MouseResConfig, colorValue: Int): Bitmap? {
        var mouseBitmap = mouseSourceIconCache[keyStr]
        if (mouseBitmap == null) {
            mouseBitmap = BitmapFactory.decodeResource(getApplication<Application>().resources, resConfig.resId)
            mouseSourceIconCache[keyStr] = mouseBitmap
            log("getResBitmapByTypeKey->firstLoadIcon")
        }
        if (keyStr == "GRAFFITI_BRUSH_ICON_TYPE" || keyStr == "GRAFFITI_FLUORESCENT_PEN_ICON_TYPE") {
            //如果是笔类型需要进行颜色添加
            val brushType = if (keyStr == "GRAFFITI_BRUSH_ICON_TYPE") {
                "GRAFFITI_BRUSH_ICON_PEN_TYPE"
            } else {
                "GRAFFITI_Fluorescent_PEN_TYPE"
            }
            var brushColorBitmap = mouseSourceIconCache[brushType]
            if (brushColorBitmap == null) {
                // A missing pen layer config throws at the !! and is caught, leaving
                // brushColorBitmap null, so the untinted base icon is returned.
                try {
                    brushColorBitmap = BitmapFactory.decodeResource(getApplication<Application>()
                            .resources, getMouseResConfig(brushType)!!.resId)
                    mouseSourceIconCache[brushType] = brushColorBitmap
                    log("getResBitmapByTypeKey->firstLoadBrushPenIcon")
                } catch (e: Exception) {
                    log("getResBitmapByTypeKey->err" + Log.getStackTraceString(e))
                }
            }
            if (mouseBitmap != null) {
                mouseBitmap = getMergeBrushIcon(colorValue, mouseBitmap, brushColorBitmap)
            }
        }
        return mouseBitmap
    }

    private fun getMergeBrushIcon(targetColor: Int, backBitmap: Bitmap, patchLocationBitmap: Bitmap?): Bitmap {
        //存在笔图层则进行图片合成,否则默认使用背景图片
        if (patchLocationBitmap != null) {
            log("targetColor:$targetColor")
            return createTargetColorIcon(targetColor, backBitmap, patchLocationBitmap)
        }
        return backBitmap
    }

    /**
     * SRC_ATOP paints targetColor only where the copied pen layer already has alpha, which keeps
     * its shape, and the mutable copy leaves the cached layer untouched. The LayerDrawable then
     * draws the base icon with the tinted layer on top into a new bitmap sized by the drawable's
     * intrinsic size.
     */
    private fun createTargetColorIcon(targetColor: Int, backBitmap: Bitmap, patchLocationBitmap: Bitmap): Bitmap {
        //绘制颜色图片
        val colorBitmap = patchLocationBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val colorCanvas = Canvas(colorBitmap)
        colorCanvas.drawColor(targetColor, PorterDuff.Mode.SRC_ATOP)
        colorCanvas.save()
        val longerDrawable = LayerDrawable(arrayOf<Drawable>(BitmapDrawable(getApplication<Application>().resources, backBitmap), BitmapDrawable(getApplication<Application>().resources, colorBitmap)))
        val background = Bitmap.createBitmap(longerDrawable.intrinsicWidth, longerDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(background)
        longerDrawable.setBounds(Rect(0, 0, canvas.width, canvas.height))
        longerDrawable.draw(canvas)
        log("createColorIcon")
        return background
    }


    /**
     * Worked case: pointType 3 maps to the shape icon and 1002 to the eraser, while 21 lies
     * outside every listed range and gets the choose icon.
     */
    private fun switchPointTypeToIconKey(pointType: Int): String {
        log("pointType:$pointType")
        return when (pointType) {
            0 -> "GRAFFITI_BRUSH_ICON_TYPE"
            1, 1002 -> "GRAFFITI_ERASER_ICON_TYPE"
            in 2..9, in 11..20, in 22..24, 49 -> "GRAFFITI_SHAPE_ICON_TYPE"
            10 -> "GRAFFITI_CHOOSE_SHAPE_ICON_TYPE"
            1000 -> "GRAFFITI_FLUORESCENT_PEN_ICON_TYPE"
            else -> "GRAFFITI_CHOOSE_ICON_TYPE"
        }
    }

    /**
     * Does nothing when no IGraffitiLog has been set.
     */
    private fun log(content: String) {
        log?.run {
            logI(TAG, content)
        }
    }

    companion object {
        private const val TAG = "MouseViewMode"
    }
}
