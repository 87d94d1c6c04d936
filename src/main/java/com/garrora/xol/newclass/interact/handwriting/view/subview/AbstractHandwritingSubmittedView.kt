/*
 * Displays a student's finished-answer summary: answer count, accuracy, answer time, a countdown
 * while waiting for the teacher, and a grid of question indices. Construction inflates the
 * subclass's layout and then calls initView, where the subclass must assign the nullable view
 * fields. Every setter uses safe calls, so a view the subclass never assigned is skipped without
 * error. setAnswers builds the grid, adapter and hint visibility only on its first call. Clicks on
 * grid items are forwarded to the single Callback.
 */
package com.garrora.xol.newclass.interact.handwriting.view.subview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xol.base.business.utility.DateUtil
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.newclass.interact.handwriting.adapter.HwFrameViewAdapter
import com.garrora.xol.newclass.interact.handwriting.adapter.HwFrameViewAdapter.Type
import com.garrora.xol.newclass.interact.newquestion.adapter.FrameViewAdapter
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle

/**
 *   A stutent exercises answer  end  view
 */

abstract class AbstractHandwritingSubmittedView : FrameLayout {

    /**
     * Null until the subclass's initView assigns them.
     */
    protected var tvAnswerCount: AppCompatTextView? = null
    protected var tvAccuracy: AppCompatTextView? = null
    protected var tvAnswerTime: AppCompatTextView? = null
    protected var tvRemainTime: AppCompatTextView? = null
    protected var rvQuestions: RecyclerView? = null
    protected var tvRightHint: AppCompatTextView? = null
    protected var tvWrongHint: AppCompatTextView? = null
    protected var tvAnswerDoneHint: AppCompatTextView? = null



    // 一行列数
    protected var cloum = 10;

    /**
     * Non-null once setAnswers has built the grid, so later calls skip setup and only renumber the
     * given list.
     */
    protected var gridItemDecoration: HwFrameViewAdapter.GridItemDecoration? = null

    /**
     * The running countdown, or null when none is running.
     */
    protected var mTimer: CountDownTimer? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // Attaches the inflated layout to this view before initView runs. This happens inside the
        // superclass constructor, so subclass property initializers have not yet run when initView
        // is called.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        initView()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()


    /**
     * 问题作答数目刷新
     */
    fun setAnswerCount(count: Int, sumCount: Int) {
        // For example, 3 answered out of 10 shows "3/10".
        tvAnswerCount?.text = "$count/$sumCount"
    }

    fun setAccuracy(accuracy: Int) {
        tvAccuracy?.text = accuracy.toString()
    }

    fun setAnswerTime(time: Long) {
        // Shows the raw number with no unit or formatting.
        tvAnswerTime?.text = time.toString()
    }

    fun setTime(time: String) {
        tvRemainTime?.text = "等待老师结束互动 $time"
    }

    /**
     * handle count down
     */
    fun startTimer(leftTime: Long?) {
        // A null time returns at once and leaves any running timer untouched.
        leftTime ?: return
        // stopTimer sets mTimer to null, so the check below always passes and a new timer replaces
        // the old one.
        stopTimer()
        if (mTimer == null) {
            // Converts seconds to milliseconds and shows the full time at once, before any tick
            // arrives. For example, 90 becomes 90000 ms.
            setTime(DateUtil.timeFormat(leftTime * 1000))
            // Ticks once per second; each tick shows the milliseconds still left.
            mTimer = object : CountDownTimer(leftTime * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    setTime(DateUtil.timeFormat(millisUntilFinished))
                }

                override fun onFinish() {
                    // Only clears the reference; the text from the last tick stays on screen.
                    stopTimer()
                }
            }.start()
        }
    }

    fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * 答案索引设置（底部列表索引）
     */
    fun setAnswers(answerList : List<BaseQuestionBundle>, type: Type) {
        // Sets the list's currIndex values before the adapter is built on the first call.
        setDataIndex(answerList)
        if (gridItemDecoration == null) {
            //添加分割线
            gridItemDecoration = HwFrameViewAdapter.GridItemDecoration(
                DensityUtil.dip2px(context, 20f),
                cloum
            )
            // Added only once, so repeated calls do not stack dividers.
            rvQuestions?.addItemDecoration(gridItemDecoration!!)
            val adapter = HwFrameViewAdapter(context, answerList, -1, type)
            val fullScreenLayoutManager: FrameViewAdapter.MyGridLayoutManager =
                FrameViewAdapter.MyGridLayoutManager(context, cloum)
            fullScreenLayoutManager.orientation =
                RecyclerView.VERTICAL
            rvQuestions?.layoutManager = fullScreenLayoutManager
            rvQuestions?.adapter = adapter
            adapter.setListener(object : HwFrameViewAdapter.ItemClickListener {
                override fun itemClick(position: Int) {
                    // callBack is read at click time, so setCallback may be called before or after
                    // setAnswers.
                    callBack?.onItemClick(position)
                }
            })

            // Shows either the single done hint or the right/wrong pair; any other type leaves the
            // layout's default visibility.
            when(type) {
                Type.ANSWER_OR_NOANSWER -> {
                    tvAnswerDoneHint?.visibility = View.VISIBLE
                    tvRightHint?.visibility = View.GONE
                    tvWrongHint?.visibility = View.GONE
                }

                Type.RIGHT_OR_WRONG -> {
                    tvAnswerDoneHint?.visibility = View.GONE
                    tvRightHint?.visibility = View.VISIBLE
                    tvWrongHint?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    fun setDataIndex(answerList : List<BaseQuestionBundle>) {
        var index = 0
        // Numbers items 0 to n-1 in list order. For example, three items get 0, 1 and 2.
        answerList.onEach {
            it.currIndex = index
            index++
        }
    }


    //用于点击事件的回调
    interface Callback {
        fun onItemClick(position : Int)
    }

    /**
     * Holds one listener; a later setCallback replaces the earlier one.
     */
    private var callBack : Callback? = null
    fun setCallback(listener: Callback) {
        callBack = listener
    }
}
