/*
 * Provides the shared top bar for a handwriting answer screen, in a layout that each subclass
 * supplies. It forwards pen, eraser, draft, undo and redo taps and the submit tap to an
 * HwTopBarCallback. It shows either a countdown or a count-up timer in a text view. After
 * answering, it switches to an analysis mode with a question number strip paged five at a time.
 * Construction inflates the layout, lets the subclass bind its views and then attaches listeners.
 * The timer fields and the paging state (mCurrentPageNum, questionDatas) are shared by the click,
 * timer and refresh methods.
 */
package com.garrora.xol.newclass.interact.handwriting.view.subview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.utility.DateUtil
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.interact.newquestion.pop.AddTimePop
import com.garrora.xol.newclass.interact.questiontopbar.adapter.AnswerTopBarAdapter
import com.garrora.xol.newclass.interact.questiontopbar.view.AbstractTopBarView
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle
import com.elbevio.basedatasupport.asm.MethodAgent

import kotlin.math.abs

/**
 * Subclasses supply the layout, assign the protected view fields in initView and give the item
 * layout for the number strip.
 */
abstract class AbstractHandWritingTopBarView : FrameLayout, View.OnClickListener {

    private val TAG = "AbstractHandWritingTopBarView"
    /**
     * startTimer only acts on IS_THE_TIMING and positive values, so passing TIMER_NO or
     * RECORD_UNLIMITED starts no timer.
     */
    val TIMER_NO: Long = -1
    /**
     * 正计时
     */
    val IS_THE_TIMING: Long = -2
    val RECORD_UNLIMITED: Long = -3

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, the span the count-up timer runs before it stops.
     */
    val maxTime = 1000 * 60 * 60 * 24L   // 正计时的最长时间为24小时
    //countDownTimer 计时方式使用  -- 设置间隔
    val TIME_GAP:Long = 1000

    /**
     * These stay null until initView assigns them, and every use below goes through a null-safe
     * call, so a view a layout lacks is simply skipped.
     */
    protected var handwritingToolsView: HandwritingToolsView? = null
    protected var tvAnswerSubmit: AppCompatTextView? = null
    protected var groupHandwritingTools: Group? = null
    protected var topBarDivider: View? = null
    protected var ivAnswerLeftArrow: AppCompatImageView? = null
    protected var rvNumber: RecyclerView? = null
    protected var ivAnswerRightArrow: AppCompatImageView? = null
    protected var groupAnswerList: Group? = null
    protected var tvAnswerCommitNum : AppCompatTextView? =  null//已完成题目数量
    protected var tvCountTime: AppCompatTextView? = null//计时view

    //计时器
    private var mTimer: CountDownTimer? = null
    /**
     * An offset in ms added to the elapsed time shown by the count-up timer.
     */
    private var currentTime = 0L
    /**
     * Value in ms, written on each countdown tick and by updateTime, and read back by
     * getRemainTime.
     */
    private var timeRemaining = 0L   //剩余计时时间

    protected abstract fun initView()
    protected abstract fun getLayoutId(): Int
    //题号列表条目布局
    protected abstract fun setAdapterLayout():Int

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var callBack: HwTopBarCallback? = null
    private var hwFunctionCallback: HandwritingToolsView.HwFunctionCallback? = null

    /**
     * Kotlin runs this after the fields declared above it are initialized but before those
     * declared below it, so values written to mCurrentPageNum, questionDatas or
     * answerTopBarAdapter during init are replaced by their initializers.
     */
    init {
        init()
    }

    private var mCurrentPageNum = 0                       // 记录分析页当前所在的分页数
    private var questionDatas: List<BaseQuestionBundle>? = null
    private var answerTopBarAdapter: AnswerTopBarAdapter? = null

    /**
     * Inflating first lets initView find the views, and initListener runs last so the listeners
     * land on views that are already bound.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        initView()
        handwritingToolsView?.initMyView()
        initListener()
    }

    /**
     * The tool callback is created once and reused, and it only relays each tool tap to whatever
     * HwTopBarCallback is set at that moment.
     */
    fun initListener() {
        if (null == hwFunctionCallback) {
            hwFunctionCallback = object : HandwritingToolsView.HwFunctionCallback {
                //写题过程
                override fun clickPen() {
                    callBack?.clickPen()
                }

                override fun clickEraser() {
                    callBack?.clickEraser()
                }

                override fun clickDraft() {
                    LogUtil.i(TAG, { "clickDraft..." })
                    callBack?.clickDraft()
                }

                override fun clickBackward() {
                    callBack?.clickBackward()
                }

                override fun clickForward() {
                    callBack?.clickForward()
                }

            }
        }

        handwritingToolsView?.setHwFunctionCallback(hwFunctionCallback)
        tvAnswerSubmit?.setOnClickListener(this)
        ivAnswerLeftArrow?.setOnClickListener(this)
        ivAnswerRightArrow?.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // When the tracking switch is on, the click is only recorded and no paging or submit
        // happens.
        if (MethodAgent.trackSwitch) {
            return
        }
        var id: Int? = v?.id
        when (id) {
            tvAnswerSubmit?.id -> callBack?.submitClick()
            ivAnswerLeftArrow?.id -> {
                // Going back one page selects the last number of that page, e.g. from page 2 to
                // page 1 gives position (1 + 1) * 5 - 1 = 9.
                if (questionDatas != null && mCurrentPageNum > 0) {
                    mCurrentPageNum--
                    val mCurrentPosition = (mCurrentPageNum + 1) * 5 - 1   // 界面显示的数字要左滑一格
                    updateTopBarView(mCurrentPosition, questionDatas!!)
                    callBack?.onItemClick(mCurrentPosition)
                }
            }
            ivAnswerRightArrow?.id -> {
                // Moves forward only if the next page has a question, e.g. on page 1 with 12
                // questions 10 < 12, so page 2 opens at position 10; with 10 questions it does
                // nothing.
                if (questionDatas != null && mCurrentPageNum >= 0 && (mCurrentPageNum + 1) * 5 < questionDatas!!.size) {
                    mCurrentPageNum++
                    val list = questionDatas
                    updateTopBarView(mCurrentPageNum * 5, list!!)
                    callBack?.onItemClick(mCurrentPageNum * 5)
                }
            }
        }
    }




    /**
     * A positive value counts down that many seconds, a null value does nothing, and among other
     * values only IS_THE_TIMING has an effect.
     */
    fun startTimer(time : Long?) {
        time?.let {
            if (it > 0) {
                //设置 倒计时
                dealNegativeTimer(it)
            } else if (it == IS_THE_TIMING) {
                dealPositiveTimer(it)
            }
        }

    }

    /**
     * 答题过程中修改计时
     */
    fun updateTime(time: Int) {
        // Only acts while a timer exists; time is in seconds and timeRemaining in ms, e.g. 30,000
        // ms left with time -40 gives -10,000, so the timer is cancelled and onFinish notifies the
        // callback.
        if (null != mTimer) {
            timeRemaining += time * 1000L
            if (timeRemaining <= 0) {
                mTimer?.cancel()
                mTimer?.onFinish()
                return
            } else {
                showTimeUpdateToast(time)
                // Restarts the countdown from whole seconds, so 95,400 + 60,000 = 155,400 ms
                // becomes 155 s and the sub-second rest is dropped.
                stopTimer()
                //重载计时器
                dealNegativeTimer(timeRemaining / 1000)
            }
        }
    }

    /**
     * 告诉学生答题时间已更改
     */
    private fun showTimeUpdateToast(time: Int) {
        // Builds the notice from minutes and seconds of the absolute change, e.g. time -90 gives
        // "已减少1分30秒作答时长".
        var timeStr = StringBuilder()
        timeStr.append("已")
        if (time > 0) {
            timeStr.append("增加")
        } else {
            timeStr.append("减少")
        }

        val t = abs(time)    //求绝对值
        val mm: Int = t / 60
        val ss: Int = t % 60

        if (mm > 0) {
            timeStr.append(mm).append("分")
        }
        if (ss > 0) {
            timeStr.append(ss).append("秒")
        }
        timeStr.append("作答时长")

        showAddTimeView(timeStr.toString())
        callBack?.onShowAddTimeView(timeStr.toString())
    }

    /**
     * 有截止时间的计时
     * CountDownTimer 类计时方式
     */
    private fun dealNegativeTimer(time: Long) {
        // stopTimer always sets mTimer to null, so the check below always passes and the new timer
        // replaces any running one.
        stopTimer() //避免重复启动计时，先清除
        if (mTimer == null) {
            //countDownTimer计时方式
            val transferredPeriod = time * 1000
            val timeString = DateUtil.timeFormat(transferredPeriod)
            setTime(timeString)
            mTimer =
                object : CountDownTimer(transferredPeriod, TIME_GAP) {
                    override fun onTick(millisUntilFinished: Long) {
                        timeRemaining = millisUntilFinished
                        val timeString = DateUtil.timeFormat(millisUntilFinished)
                        setTime(timeString)
                    }

                    override fun onFinish() {
                        // Clears the timer reference before notifying, so a callback may start a
                        // new timer.
                        stopTimer()
                        callBack?.onTimerFinish()
                    }
                }.apply { start() }
        }
    }

    /**
     * 正计时
     */
    private fun dealPositiveTimer(time: Long) {
        stopTimer()//避免重复启动计时，先清除
        if (mTimer == null) {
            //countDownTimer计时方式
            val timeString = "00:00"
            setTime(timeString)
            mTimer =
                object : CountDownTimer(maxTime, TIME_GAP) {
                    override fun onTick(millisUntilFinished: Long) {
                        val timeString = DateUtil.timeFormat(maxTime - millisUntilFinished + currentTime)
                        setTime(timeString)
                    }

                    override fun onFinish() {
                    }
                }.apply { start() }
        }
    }

    /**
     * 设置增加时间 统计的 弹出框
     */
    private fun showAddTimeView(content: String) {
        var xoff = 0
        var yoff = 0
        // The dp offsets differ per device type and are turned into pixels; any other type shows
        // the popup at offset 0, 0.
        when (AppGlobal.getInstance().getmDeviceType()) {
            DeviceType.PAD -> {
                xoff = DensityUtil.dip2px(context, 39f)
                yoff = -DensityUtil.dip2px(context, 80f)
            }
            DeviceType.PHONE -> {
                xoff = DensityUtil.dip2px(context, 15f)
                yoff = -DensityUtil.dip2px(context, 77f)
            }
            else -> {}
        }
        AddTimePop(context)
            .showPopupWindow(this, content, xoff, yoff)
    }


    /**
     * 获取剩余时间
     */
    fun getRemainTime(): Long {
        return timeRemaining
    }

    /**
     * Can be called any number of times; it cancels without firing onFinish and drops the
     * reference.
     */
    fun stopTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTimer = null
    }

    fun setTime(time: String) {
        if (null != tvCountTime) {
            tvCountTime!!.text = time
        }
    }

    /**
     * @param count 已完成题目数量
     * @param sum 题目总数
     */
    fun setFinishedSubjects(count: Int, sum : Int?) {
        // If sum is null the count text is left unchanged.
        sum?.let {
            tvAnswerCommitNum?.let {
                it.text = "已完成$count/$sum" + "题"
            }
        }
    }

    fun setPen(enable: Boolean) {
        handwritingToolsView?.setPen(enable)

    }

    fun setEraser(enable: Boolean) {
        handwritingToolsView?.setEraser(enable)
    }

    fun setDraft(enable: Boolean) {
        handwritingToolsView?.setDraft(enable)
    }

    /**
     * Backward maps to the tools view's undo and forward to its redo.
     */
    fun setBackward(enable: Boolean) {
        handwritingToolsView?.setUndo(enable)
    }

    fun setForward(enable: Boolean) {
        handwritingToolsView?.setRedo(enable)
    }

    /**
     * 去解析
     */
    fun gotoAnalysis(mCurrentPosition: Int, questionDatas: List<BaseQuestionBundle>) {
        // Switching to analysis hides the writing tools, stores the question list for arrow paging
        // and then shows the number strip.
        groupHandwritingTools?.let {
            it.visibility = GONE
        }
        this.questionDatas = questionDatas
        updateTopBarView(mCurrentPosition, questionDatas)
        groupAnswerList?.let {
            it.visibility = VISIBLE
        }
    }

    /***隐藏画笔和草稿纸***/
    fun hideHandwritingTool() {
        groupHandwritingTools?.let {
            it.visibility = GONE
        }
    }

    fun hideDivider() {
        topBarDivider?.let {
            it.visibility = GONE
        }
    }

    /**
     * 刷新选项卡
     */
    fun updateTopBarView(mCurrentPosition: Int, questionDatas: List<BaseQuestionBundle>) {
        // The page is the position divided by five, e.g. position 7 gives page 1, and the adapter
        // gets that page index.
        mCurrentPageNum = mCurrentPosition / 5
        this.questionDatas = questionDatas
        val padNum = mCurrentPageNum
        // The adapter and its listener are made on the first call only, and later calls refresh
        // the same adapter with the new data.
        if (null == answerTopBarAdapter) {
            answerTopBarAdapter =
                AnswerTopBarAdapter(setAdapterLayout(),
                    context, questionDatas, mCurrentPosition, padNum, AbstractTopBarView.State.ANALYSIS)
            rvNumber?.adapter = answerTopBarAdapter
            answerTopBarAdapter?.setListener(object : AnswerTopBarAdapter.ItemClickListener {
                override fun itemClick(index: Int) {
                    // Turns the index within the page into a list position using the page current
                    // at click time, and positions beyond the list are not forwarded.
                    val mCurrentPosition = index + mCurrentPageNum * 5
                    // 防止点击到页面没有的数字
                    if (mCurrentPosition >= 0 && mCurrentPosition < (this@AbstractHandWritingTopBarView.questionDatas?.size ?: 0)) {
                        callBack?.onItemClick(mCurrentPosition)
                    }

                }
            })
        } else {
            answerTopBarAdapter?.refresh(questionDatas, mCurrentPosition, padNum, AbstractTopBarView.State.ANALYSIS)
        }
    }

    fun commited() {
        // With the callback cleared, later taps and the timer's finish are no longer passed on.
        callBack = null
        tvAnswerSubmit?.let {
            it.visibility = GONE
        }
    }

    /**
     * Stops the timer, drops callbacks and list data, and removes the inflated child views.
     */
    fun destroy() {
        stopTimer()
        this.callBack = null
        this.hwFunctionCallback = null
        answerTopBarAdapter = null
        questionDatas = null
        removeAllViews()
    }


    fun setHwTopBarCallback(callback: HwTopBarCallback) {
        callBack = callback
    }
    /**
     * Implemented by the screen that hosts the bar, and receives tool taps, the chosen question
     * position, submit, timer end and the time-change text.
     */
    interface HwTopBarCallback {
        fun clickPen()
        fun clickEraser()
        fun clickDraft()
        fun clickBackward()
        fun clickForward()
        fun onItemClick(index:Int)
        fun submitClick()
        fun onExitInteract()
        fun onTimerFinish()
        fun onShowAddTimeView(content : String)
    }


}
