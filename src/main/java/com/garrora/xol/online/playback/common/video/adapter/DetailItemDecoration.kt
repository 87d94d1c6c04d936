/*
 * Draws a timeline-style catalog list as RecyclerView decorations: a header row above each group
 * holding an icon, the ellipsized catalog name, a formatted duration and a rounded "播放" pill, plus
 * a dot and connecting line in a left gutter beside each item. getItemOffsets reserves the header
 * and gutter space, onDraw paints in-list headers, dots and lines, and onDrawOver paints a sticky
 * header for the first visible child that the next group's header pushes upward. Each drawTitle
 * call records its header rectangle in clickAreas by adapter position, and onInterceptTouchEvent
 * hit-tests taps against the rectangles recorded during the latest draw pass. The grouping rules
 * and the catalog data all come from the StickyHeaderProvider.
 */
package com.garrora.xol.online.playback.common.video.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextPaint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.utility.TimeUtil
import com.garrora.xol.newclass.online.utility.ScreenUtils
import com.garrora.xol.online.playback.R
import com.garrora.xol.online.playback.common.model.CatalogItem

/**
 * Acts as both an item decoration and an item touch listener, so header taps only work when the
 * same instance is also registered with addOnItemTouchListener.
 */
class DetailItemDecoration(val headerProvider: StickyHeaderProvider, val mContext : Context)
    : RecyclerView.ItemDecoration() , RecyclerView.OnItemTouchListener
{

    private val TAG = "DetailItemDecoration"

    // Called with the adapter position of the tapped header.
    private var onHeaderClick: ((Int) -> Unit)? = null

    // 标题高度
    private var titleHeight = ScreenUtils.dp2px(53f)

    // Used twice: it is added to the header height in init, and it lifts the bottom of the play
    // pill above the header's bottom edge.
    private val titleHeightBottomPadding = when(AppGlobal.getInstance().getmDeviceType()) {
        DeviceType.PAD -> ScreenUtils.dp2px(12f)
        else -> ScreenUtils.dp2px(8f)
    }

    // 普通Item顶部间距
    private val commonHeight = ScreenUtils.dp2px(5f)

    // 普通Item底部padding
    private val commonBottom = when(AppGlobal.getInstance().getmDeviceType()) {
        DeviceType.PAD -> ScreenUtils.dp2px(12f)
        else -> ScreenUtils.dp2px(8f)
    }

    // 普通Item左侧padding
    private var commonLeftPadding = ScreenUtils.dp2px(20f)

    // 标题圆角度
    private val headerCorner = ScreenUtils.dp2px(24f)

    // 标题文字左侧间距
    private val titlePaddingLeft = ScreenUtils.dp2px(5f)

    // 播放title 左右间距
    private val playPaddingWidth =  ScreenUtils.dp2px(10f)

    // 播放icon 和文字间距
    private val playIconGap =  ScreenUtils.dp2px(3f)

    // 播放 按钮 上下间距
    private val playPaddingTop = ScreenUtils.dp2px(5f)


    /* ---------- 背景（模糊好的缩略图） ---------- */

    // 缩略图缩放比例（越小越快）
    private val blurDownscaleFactor = 0.15f

    // RenderScript 模糊半径（0..25，实际上限）
    private val blurRadius = 25f

    // 白雾叠加透明度
    private val blurOverlayAlpha = 0.18f

    /* 缓存 */

    // 上次模糊区域
    private var lastBlurRect: Rect? = null

    // 是否正在更新模糊
    private var isBlurUpdating = false

    // 点击区域 按照Item的position
    private val clickAreas = mutableMapOf<Int, Rect>()

    // Label drawn inside the play pill; its measured width fixes where the pill starts.
    private val playStr = "播放"

    // Stays -1 until the first onDraw, which latches the first laid-out child's width and keeps it
    // afterwards; in-list headers use it as their right edge.
    private var itemWidth = -1

    private lateinit var mBitmapPaint: Paint

    private lateinit var mTextPaint: TextPaint

    private lateinit var mLinePaint: Paint

    private lateinit var mPlayBgPaint: Paint

    private lateinit var mPlayPaint: Paint

    private lateinit var mTimePaint: Paint

    private lateinit var mBgPaint: Paint

    // Created in init and used only by blurBitmapRS, which returns null when this is null.
    private var blurRs: RenderScript? = null
    private var catalogBitmap: Bitmap? = null
    private var playBitmap: Bitmap? = null
    private var blurBitmap: Bitmap? = null


    init {
        // For example, if 53dp were 159 px and the padding 24 px, every group-first item would get
        // a 183 px top offset.
        titleHeight = titleHeight + titleHeightBottomPadding

        mBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        mTextPaint = TextPaint().apply {
            color = Color.WHITE
            textSize = when(AppGlobal.getInstance().getmDeviceType()) {
                DeviceType.PAD -> ScreenUtils.dp2px(18f).toFloat()
                else -> ScreenUtils.dp2px(14f).toFloat()
            }
        }

        mLinePaint = Paint().apply {
            color = Color.WHITE
            strokeWidth = 1f
        }

        mPlayBgPaint = Paint().apply {
            color = mContext.getColor(R.color.online_xolsc_playback_ffffff_15)
        }

        mPlayPaint = Paint().apply {
            color = Color.WHITE
            textSize = ScreenUtils.dp2px(12f).toFloat()
        }

        mTimePaint = Paint().apply {
            color = Color.WHITE
            textSize = when(AppGlobal.getInstance().getmDeviceType()) {
                DeviceType.PAD -> ScreenUtils.dp2px(16f).toFloat()
                else -> ScreenUtils.dp2px(12f).toFloat()
            }
        }.apply {
            isAntiAlias = true
        }

        mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        // Uses the application context so the RenderScript context is not tied to the passed
        // Context.
        blurRs = RenderScript.create(mContext.applicationContext)

        catalogBitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.online_xolsc_playback_catalog)

        // The gutter is as wide as the header icon, or 20dp if decoding fails, plus
        // titlePaddingLeft, so the item text lines up with the header name.
        commonLeftPadding = catalogBitmap?.width ?: commonLeftPadding
        commonLeftPadding += titlePaddingLeft

        playBitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.online_xolsc_playback_keypoint_play)

        blurBitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.online_xolsc_playback_catalog_header_blur)

        // 裁掉左侧约 0.5% 的宽度
        blurBitmap?.let {
            val totalWidth = it.width
            val totalHeight = it.height
            // A 400 px wide image gives desiredWidth 398 and cropX 2, so the copy starts at x = 2
            // and is 398 px wide.
            val desiredWidth = totalWidth * 0.995
            val cropX = totalWidth - desiredWidth
            blurBitmap = Bitmap.createBitmap(it, cropX.toInt(), 0, (totalWidth - cropX).toInt(), totalHeight)
        }

    }

    fun setOnHeaderClickListener(listener: (Int) -> Unit) {
        this.onHeaderClick = listener
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Group-first items get a top offset exactly as tall as the header that onDraw paints into
        // it, with no bottom offset; all other items get small top and bottom gaps. Every item is
        // shifted right by the gutter width.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (headerProvider.isFirstInGroup(position)) {
            outRect.top = titleHeight
        } else {
            outRect.top = commonHeight
            outRect.bottom = commonBottom
        }
        outRect.left = commonLeftPadding
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        if (childCount <= 0) return

        // Cleared on every pass, so the touch handler only sees headers that were drawn in the
        // latest frame.
        clickAreas.clear()
        for (i in 0 until childCount){
            val itemView = parent.getChildAt(i)
            if (itemWidth <= 0){
                itemWidth = itemView.width
            }

            val position = parent.getChildAdapterPosition(itemView)
            if (position == RecyclerView.NO_POSITION) continue

            // 头部标题绘制
            if (headerProvider.isFirstInGroup(position) && i != 0){
                // The header fills the reserved strip from the gutter's left edge to the item's
                // right edge and ends at the item's top. Index 0 is skipped because onDrawOver
                // draws the first visible child's header as the sticky one.
                drawTitle(c, position, itemView.x - commonLeftPadding, itemView.y - titleHeight , itemView.x + itemWidth, itemView.y, parent)
            }

            // fake item 不用绘制点和线
            if (headerProvider.isFakeItem(position)){
                // Fake items can still get a header but no dot or line.
                continue
            }

            // 绘制线和点
            drawCircles(c, itemView)
            // The connecting line is omitted on the last item of a group so it does not run into
            // the next header.
            if (!headerProvider.isLastInGroup(position)){
                drawLine(c, itemView)
            }

        }
    }

    // Runs after onDraw, so the sticky header covers list content and is also the last rectangle
    // written to clickAreas.
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (parent.childCount <=0) return
        val itemView = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(itemView)
        if (position == RecyclerView.NO_POSITION) return
        // 下一组标题靠近时把悬浮标题向上推
        val titleBarTop = position.let {
            val childCount = parent.childCount
            var next = 0f
            var findNext = false
            for (i in 0 until childCount){
                val childView = parent.getChildAt(i)
                val childPosition = parent.getChildAdapterPosition(childView)
                if (childPosition == RecyclerView.NO_POSITION) continue
                // Looks only at the first visible child that starts a different group, then stops
                // scanning.
                if (headerProvider.isFirstInGroup(childPosition) && childPosition != position){
                    // That child's header occupies top - titleHeight to top, so it touches the
                    // sticky header once top falls below 2 * titleHeight. With titleHeight 180 and
                    // top 300 the offset is -60, sliding the sticky header 60 px up; with top 400
                    // it stays at 0.
                    if (childView.top < titleHeight*2){
                        next = (childView.top - titleHeight*2).toFloat()
                        findNext = true
                    }
                    break
                }
            }
            if (!findNext) next = 0f
            next
        }
        c.save()
        c.translate(0f, titleBarTop)

        drawTitle(c, position, 0f, 0f, parent.width.toFloat(),  titleHeight.toFloat(), parent,true)
        // The rectangle was recorded in untranslated coordinates, so it is moved by the same
        // offset to match where the sticky header appears on screen.
        clickAreas[position]?.offset(0, titleBarTop.toInt())
        c.restore()
    }


    /**
     * 绘制目录标题（名称、时长和播放按钮）
     */
    private fun drawTitle(c: Canvas, position: Int, titleLeft:Float, titleTop:Float,  titleRight : Float, titleBottom : Float, parent: RecyclerView, floatBg: Boolean = false) {
        // Both callers already filter NO_POSITION; this guard keeps getCatalogItem from being
        // asked for it.
        if (position == RecyclerView.NO_POSITION) return
        val rect = Rect(titleLeft.toInt(), titleTop.toInt(), titleRight.toInt(), titleBottom.toInt())
        val item = headerProvider.getCatalogItem(position)

        if (floatBg){
            // A gradient bitmap is built only when the header image failed to decode; it is then
            // stored in blurBitmap, so it is created once and later drawn stretched into whatever
            // rectangle is passed.
            if (blurBitmap == null){
                val bitmap = Bitmap.createBitmap(rect.right-rect.left, rect.bottom- rect.top, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                mBgPaint?.apply {
                    shader = LinearGradient(
                        rect.left.toFloat(), rect.top.toFloat(),
                        rect.right.toFloat(), rect.bottom.toFloat(),
                        intArrayOf(
                            mContext.getColor(R.color.online_xolsc_playback_start),
                            mContext.getColor(R.color.online_xolsc_playback_mid),
                            mContext.getColor(R.color.online_xolsc_playback_end)
                        ),
                        floatArrayOf(0f, 0.45f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    canvas.drawRect(0f, 0f, titleRight, titleBottom, this)
                }

                blurBitmap = bitmap
            }

            blurBitmap?.let {
                // A null source rectangle scales the whole bitmap into rect.
                c.drawBitmap(it, null, rect, mBitmapPaint)
            }

        }

        // 记录点击区域
        clickAreas[position] = rect

        // 3) 画 Header 图
        catalogBitmap?.let {
            // The icon is drawn at the header's top-left corner unscaled, and its height sets the
            // first text row.
            c.drawBitmap(it, titleLeft, titleTop, null)
        }

        // 4) 画Title文字
        mTextPaint?.let {

            // 图片右侧留一点空隙
            var startX = titleLeft + (catalogBitmap?.width?:0) + titlePaddingLeft
            val areaLength = titleRight - startX
            val maxTextWidth = areaLength.coerceAtLeast(0f)

            val fm: Paint.FontMetrics = it.fontMetrics
            // Subtracting the average of the font's top and bottom extents centres the glyphs on
            // the icon's vertical middle.
            val baseline = titleTop + (catalogBitmap?.height ?: 0) / 2f - (fm.top + fm.bottom) / 2f

            // 文本截断
            val truncated = TextUtils.ellipsize(
                item.catalogName,
                it,
                maxTextWidth,
                TextUtils.TruncateAt.END
            ).toString()

            // The available width is clamped to zero so a very narrow header yields an ellipsized
            // or empty string rather than a negative width.
            c.drawText(truncated, startX.toFloat(), baseline.toFloat(), it)

        }

        // 计算播放按钮位置
        val playWidth = titleBottom - titleHeightBottomPadding

        // The pill is laid out from the right edge leftward: label, then icon, then padding. Its
        // background runs from playBgPadding to titleRight, from just below the icon row down to
        // playWidth, which is used as a bottom coordinate.
        mPlayPaint?.let {
            // 计算按钮大小
            val textWidth = it.measureText(playStr)

            val fm: Paint.FontMetrics = it.fontMetrics

            // 计算按钮文字位置
            var textStartX = titleRight - playPaddingWidth - textWidth
            // 计算图标位置
            var playStartX = textStartX - playIconGap - (playBitmap?.width?:0)
            // 计算按钮左侧位置
            var playBgPadding = playStartX - playPaddingWidth
            // 计算按钮顶部位置
            val playTop = (catalogBitmap?.height ?: 0) + titleTop + playPaddingTop
            // 计算按钮中心位置
            val playceCenter = playTop + (playWidth - playTop)/2

            // 画背景
            mPlayBgPaint?.let {
                c.drawRoundRect(
                    playBgPadding, playTop, titleRight,  playWidth, headerCorner.toFloat(), headerCorner.toFloat(), it

                )
            }

            // 播放Icon
            playBitmap?.let {
                // The icon sits at playStartX and is offset from the pill's centre line by half
                // its width.
                c.drawBitmap(it, playStartX , playceCenter - it.width/2, mBitmapPaint)
            }

            // 文字Y坐标
            val baseline = playceCenter - (fm.top + fm.bottom) / 2f

            // 绘制文字
            c.drawText(playStr, textStartX, baseline, it)

            mTimePaint?.let {

                val fm: Paint.FontMetrics = it.fontMetrics

                // 图片右侧留一点空隙
                var startX = titleLeft + (catalogBitmap?.width?:0) + titlePaddingLeft

                // 文字Y坐标
                val baseline = playceCenter - (fm.top + fm.bottom) / 2f

                // The duration shares the name's left edge but is centred on the pill's centre
                // line, so it forms a second row under the name.
                c.drawText(TimeUtil.convertTimeFormat(item.catalogTime.toLong()), startX, baseline, it)

            }

        }

    }

    // Borrows mTextPaint and sets its color back to white afterwards, because drawTitle draws
    // header names with that same paint.
    private fun drawCircles(c: Canvas, childView: View) {
        mTextPaint?.let { paint ->
            val viewGroup = childView as? ViewGroup

            // 圆心Y
            val titleCenter = viewGroup?.getChildAt(0)?.height?.div(2) ?: 0

            // 画圆心X
            val titleCircleX = childView.x - (commonLeftPadding + titlePaddingLeft)/2

            // The dot is centred on the first inner child of the item, or on the item's top if the
            // item is not a ViewGroup; the x position uses integer division of the gutter sum.
            val circleY = childView.y + titleCenter

            paint.color = mContext.getColor(R.color.online_xolsc_playback_9A9A9A9A_21)
            // A 15 px translucent ring under a 6 px white centre, both in raw pixels.
            c.drawCircle(titleCircleX, circleY, 15f, paint)

            paint.color = Color.WHITE
            c.drawCircle(titleCircleX, circleY, 6f, paint)

        }
    }

    // Also reuses mTextPaint and restores white for the header text.
    private fun drawLine(c: Canvas, childView: View) {
        mTextPaint?.let { paint ->

            val isVg = childView is ViewGroup
            val vg = if (isVg) childView as ViewGroup else null

            val titleCenter = vg?.getChildAt(0)?.height?.div(2) ?: 0
            val titleCircleX = childView.x - (commonLeftPadding + titlePaddingLeft)/2

            val vg2 = if (isVg) childView as ViewGroup else null

            // 标题还有个间距
            val titleTopPadding = vg2?.getChildAt(1)?.layoutParams?.let{
                (it as? ViewGroup.MarginLayoutParams)?.topMargin
            } ?: 0

            val origin = childView.y

            // The line starts below the item's first inner child, with that child's height rebuilt
            // from its integer half, plus the second child's top margin. It runs for the second
            // child's height and has zero length when those children are absent.
            val startY = origin + (titleCenter * 2) + titleTopPadding

            val endY = startY + (vg2?.getChildAt(1)?.height ?: 0)

            paint.color = mContext.getColor(R.color.online_xolsc_playback_d9d9d9_40)
            c.drawLine(titleCircleX, startY, titleCircleX, endY, paint)

            paint.color = Color.WHITE
        }
    }

    // Returns the first laid-out child of the list, or null when none is attached.
    private fun getParentView(parentV: RecyclerView): View? {
        val cc = parentV.childCount
        if (cc <= 0) return null
        return parentV.getChildAt(0)
    }

    /** 根据标题区 targetRect 从 parentV/parentView 低分辨率截屏并做模糊，返回截屏得到的小图 */
    @Suppress("unused")
    private fun captureAndBlurRecyclerView(
        parentView: View?,
        parentV: RecyclerView,
        targetRect: Rect,
    ): Bitmap? {
        // Returns null for an empty target rectangle, a missing view or an unmeasured list; any
        // exception during capture or blur also yields null.
        if (targetRect.width() <= 0 || targetRect.height() <= 0 || parentView == null || parentV.width <= 0 || parentV.height <= 0) return null
        return try {
            // 1) 先“按目标尺寸”低分辨率采样（比全分辨率快一个量级）
            val sample = captureDownscaled(parentV, parentView, targetRect) ?: return null
            // 2) 真正模糊
            val blurred = blurBitmapRS(sample,15f)
            // 3) 放大回目标尺寸
            if (blurred != null) {
                Bitmap.createScaledBitmap(
                    blurred, targetRect.width(), targetRect.height(), true
                )
            }
            sample
        } catch (e: Exception) {
            null
        }
    }

    /** 低分辨率截屏：把 parentView 按 scale 绘制到小图里 */
    private fun captureDownscaled(
        parentV: RecyclerView,
        parentView: View,
        captureRect: Rect
    ): Bitmap? {
        // At the 0.15 factor a 1000 x 180 target becomes 150 x 27; any side under 7 px truncates
        // to 0 and ends the capture.
        val smallW = (captureRect.width()  * blurDownscaleFactor).toInt()
        val smallH = (captureRect.height() * blurDownscaleFactor).toInt()
        if (smallW <= 0 || smallH <= 0) return null

        // 截屏期间暂时把列表 alpha 设为 0，结束后恢复
        val prevAlpha = parentV.alpha
        // The finally block restores the saved alpha even when bitmap creation or drawing throws.
        parentV.alpha = 0f
        return try {
            val small = Bitmap.createBitmap(smallW, smallH, Bitmap.Config.ARGB_8888)
            val c = Canvas(small)

            // 把 parentView 画到小画布：先按比例缩放，再按 captureRect 平移
            val m = Matrix()
            // Scaling is applied first and the translation is given in already-scaled units, so
            // the capture rectangle's top-left lands at the small bitmap's origin.
            m.preScale(blurDownscaleFactor, blurDownscaleFactor)
            // 注意：要在“未缩放”坐标系下使用 captureRect 的偏移
            m.postTranslate(
                (-captureRect.left + parentView.left) * blurDownscaleFactor,
                (-captureRect.top + parentView.top) * blurDownscaleFactor
            )
            c.setMatrix(m)
            parentView.draw(c)
            small
        } finally {
            parentV.alpha = prevAlpha
        }
    }


    private fun blurBitmapRS(src: Bitmap, radius: Float): Bitmap? {
        val rs = blurRs ?: return null
        val r = radius.coerceIn(0f, 25f)
        // A zero radius returns the input bitmap itself, not a new one; values above 25 are
        // clamped to the intrinsic's limit.
        if (r <= 0f) return src

        val input = Allocation.createFromBitmap(rs, src)
        val output = Allocation.createTyped(rs, input.type)
        // U8_4 matches four 8-bit channels per pixel, as in ARGB_8888 bitmaps.
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(r)
        script.setInput(input)
        script.forEach(output)

        val result = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        // The output allocation has the input's type, so a result bitmap of the source size
        // receives it exactly.
        output.copyTo(result)

        return result
    }

    // -------------- 点击事件监听
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Only a finger lift while the list is idle counts, so releasing a drag or fling over a
        // header does not fire a click.
        if (e.action == MotionEvent.ACTION_UP && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val x = e.x.toInt()
            val y = e.y.toInt()

            // Entries are checked newest first; the sticky header is inserted last, so it wins
            // where it overlaps an in-list header. The return inside the inline forEach leaves
            // onInterceptTouchEvent and claims the gesture.
            clickAreas.entries.reversed().forEach { (position, rect) ->
                if (rect.contains(x, y)) {
                    onHeaderClick?.invoke(position)
                    return true
                }
            }
        }
        return false
    }

    // Nothing is needed here; a claimed tap has already been handled during interception.
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    // Ignored, so interception still runs when a child asks the list not to intercept.
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /**
     * 提供者接口
     */
    interface StickyHeaderProvider {
        /**
         * 如果position 位置是每组的第一个位置，则返回true,否则返回false(注意：必须实现)
         */
        fun isFirstInGroup(position: Int): Boolean

        /**
         * 如果position 位置是每组的最后一个位置，则返回true,否则返回false(注意：必须实现)
         */
        fun isLastInGroup(position: Int): Boolean

        /**
         * 如果position 位置是fake Item，则返回true,否则返回false(注意：必须实现)
         */
        fun isFakeItem(position: Int): Boolean

        /**
         * 根据位置获取组的名称
         */
        fun getCatalogItem(position: Int): CatalogItem
    }

}
