/*
 * Shows a slide-in achievement ranking panel whose data is fetched over the network and listed in
 * a RecyclerView, with subclasses supplying the layout, adapter and error image. Opening makes the
 * view visible, slides the panel in over 300 ms, reports the toggle state to the incentive
 * interact service and requests data. Closing reverses the slide and hides the panel and root view
 * when the animation ends. The first successful load builds the adapter, while later loads compute
 * a DiffUtil result on a worker thread and pass it to a main-looper Handler that applies it.
 * Loading and error states switch visibility between the progress bar, the error layout and the
 * list, and a retry button repeats the request.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveInteractService
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.AchievementRankModel
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.EncourageCardLogic
import kotlin.concurrent.thread

abstract class AbstractAchievementRankView : ConstraintLayout {
    /**
     * Latest model from a successful request, set before a diff starts so the Handler can pass it
     * to the adapter.
     */
    protected var mNewAchievementRankModel: AchievementRankModel? = null
    /**
     * Model the adapter currently reflects. It stays null until the first successful load, and
     * that decides whether showAchievementRank builds the adapter or computes a diff.
     */
    protected var mOldAchievementRankModel: AchievementRankModel? = null
    /**
     * Assigned on the first successful load, in the same branch that sets
     * mOldAchievementRankModel, so the diff path and the Handler only run after it exists.
     */
    protected lateinit var mAbstractAchievementRankAdapter: AbstractAchievementRankAdapter
    // 根布局
    protected lateinit var mGroupRootView: View
    // 排行榜是否打开
    private var isBoardOpen = false
    /**
     * Built on the first open and reused for every later open; closeAnimator is built and reused
     * the same way on close.
     */
    private var openAnimator: ObjectAnimator? = null
    private var closeAnimator: ObjectAnimator? = null
    protected lateinit var mGroupRankView: ConstraintLayout
    // 标题
    protected lateinit var mGroupRankTitle: TextView
    // 列表
    protected lateinit var mGroupRecyclerView: RecyclerView

    // loading
    protected lateinit var mProgressBarLoading: ProgressBar
    // load error
    protected lateinit var mLoadingError: LinearLayout
    protected lateinit var mLoadingErrorImageView: ImageView
    protected lateinit var mLoadingErrorTextView: TextView
    protected lateinit var mLoadingErrorButton: TextView
    // 使用 Handler 分发数据更新
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the diff computed on the worker thread reaches the adapter
        // on the UI thread.
        override fun handleMessage(msg: Message) {
            if (msg.what == H_UPDATE) {
                val result: DiffUtil.DiffResult = msg.obj as DiffUtil.DiffResult
                LogUtil.d(TAG){ "差异数据为 $result" }
                // 在主线程分发差异结果
                result.dispatchUpdatesTo(mAbstractAchievementRankAdapter)
                // 更新数据
                mAbstractAchievementRankAdapter.refreshData(mNewAchievementRankModel!!)
                // Moving the baseline here makes the next diff compare against the data now shown.
                mOldAchievementRankModel = mNewAchievementRankModel
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * getLayout is called here during base-class construction, before a subclass's own properties
     * are initialized, so implementations should return a fixed resource id that does not depend
     * on subclass state.
     */
    init {
        initView()
    }

    abstract fun getLayout(): Int

    abstract fun getAdapter(context: Context, achievementRankModel: AchievementRankModel?): AbstractAchievementRankAdapter

    /**
     * 展示排行榜页
     */
    fun showRankView() {
        // Chooses open or close from the panel's visibility, not from isBoardOpen. Example: a GONE
        // panel opens, isBoardOpen becomes true, and loading plus a request follow; a VISIBLE
        // panel closes and no request is sent.
        changeBoardSwitch()
        if (isBoardOpen) {
            showLoading(true)
            getAchievementRankData()
        }
    }

    /**
     * 关闭排行榜
     */
    public fun closeRankView() {
        // Either condition is enough, so the panel is closed even if the flag and visibility
        // disagree; closeBoardAnimator itself only animates a visible panel.
        if (isBoardOpen || mGroupRankView.visibility == View.VISIBLE) {
            closeBoardAnimator()
        }
    }

    /**
     * 切换排行榜开关
     */
    private fun changeBoardSwitch() {
        if (mGroupRankView.visibility == View.GONE) {
            openBoardAnimator()
        } else {
            closeBoardAnimator()
        }
    }

    /**
     * Inflates with attachToRoot true, so mGroupRootView is this view itself, and hiding it in the
     * close listener hides the whole component.
     */
    private fun initView() {
        // 初始化加载布局
        mGroupRootView = LayoutInflater.from(context).inflate(getLayout(), this, true)
        // 初始化成就排行滑出View
        mGroupRankView = findViewById(com.garrora.xol.online.incentive.R.id.group_root_view)
        // 初始化成就标题
        mGroupRankTitle = findViewById(com.garrora.xol.online.incentive.R.id.score_title)
        // 初始化recyclerView
        mGroupRecyclerView = findViewById(com.garrora.xol.online.incentive.R.id.group_rank_recycler)
        // 初始化loading
        mProgressBarLoading = findViewById(com.garrora.xol.online.incentive.R.id.group_rank_loading)
        // 初始化loadingError
        mLoadingError = findViewById(com.garrora.xol.online.incentive.R.id.group_rank_load_error)
        // 初始化loadingErrorImg
        mLoadingErrorImageView = findViewById(com.garrora.xol.online.incentive.R.id.load_error_image)
        // 初始化loadingErrorText
        mLoadingErrorTextView = findViewById(com.garrora.xol.online.incentive.R.id.load_error_text)
        // 初始化loadingErrorButton
        mLoadingErrorButton = findViewById(com.garrora.xol.online.incentive.R.id.load_error_btn)
        // 设置重试点击
        mLoadingErrorButton.setOnClickListener {
            // Retry shows the loading bar and repeats the same request. The error layout stays
            // until the response arrives.
            showLoading(true)
            getAchievementRankData()
        }
        // 创建ItemDecoration
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // 获取Drawable
        val dividerDrawable =
            ContextCompat.getDrawable(context, com.garrora.xol.online.incentive.R.drawable.online_shape_bg_achievement_rank_item)
        // If the drawable cannot be loaded, DividerItemDecoration keeps its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        // 添加ItemDecoration到RecyclerView
        mGroupRecyclerView.addItemDecoration(dividerItemDecoration)
        // 设置线性布局管理器
        val linearLayoutManager = LinearLayoutManager(context)
        mGroupRecyclerView.layoutManager = linearLayoutManager
        // The whole view starts hidden and only openBoardAnimator makes it visible.
        visibility = View.GONE
    }

    /**
     * 获取成就排行榜数据
     */
    private fun getAchievementRankData() {
        // Both callbacks hide loading. A successful response with a null model is handled like an
        // error.
        EncourageCardLogic.getAchievementRank(object : EncourageCardLogic.IAchievementRankNetWorkCallBack {
            override fun onSuccess(achievementRankModel: AchievementRankModel?) {
                LogUtil.d(TAG) { "成就排行榜数据为 $achievementRankModel" }
                // 数据请求成功关闭loading
                showLoading(false)
                // 数据成功不展示error
                showError(false)
                if (achievementRankModel != null) {
                    // 将自己所在集体组的排行提到第一位
                    changeMyItemIntoListHead(achievementRankModel)
                    // 缓存数据
                    mNewAchievementRankModel = achievementRankModel
                    // 展示数据
                    showAchievementRank(achievementRankModel)
                } else {
                    // 展示error出口
                    showError(true)
                }
            }

            override fun onError() {
                LogUtil.d(TAG) { "获取成就排行榜数据 error !" }
                // 数据请求关闭loading
                showLoading(false)
                // 数据失败展示error
                showError(true)
            }
        })
    }

    /**
     * 更换自己列表为第一位
     * @param achievementRankModel AchievementRankModel
     */
    private fun changeMyItemIntoListHead(achievementRankModel: AchievementRankModel){
        // Moves the first group whose groupId equals the user's own group id to the front and
        // keeps the others in order, so [A, B, C] with C as the own group becomes [C, A, B]. A
        // list with no match, or an empty list, is left as is; groupRank must be mutable.
        val groupCount = achievementRankModel.groupRank.size
        for (index in 0 until groupCount) {
            val group = achievementRankModel.groupRank[index]
            if (group.groupId == AppGlobal.getInstance().mineAutoGroupId) {
                val myGroup = achievementRankModel.groupRank.removeAt(index)
                achievementRankModel.groupRank.add(0, myGroup)
                // Breaking right after the move keeps the loop off indices that shifted during the
                // removal and insertion.
                break
            }
        }
        LogUtil.d(TAG)  { "小组列表数据 ${achievementRankModel.groupRank}" }
    }

    /**
     * 展示成就排行榜页面
     * @param achievementRankModel
     */
    private fun showAchievementRank(achievementRankModel: AchievementRankModel) {
        // The diff uses detectMoves true, so the reordering from changeMyItemIntoListHead can be
        // reported as moves. The result is posted to the Handler rather than applied here because
        // the adapter must be updated on the main thread.
        if (mOldAchievementRankModel != null) {
            // 开启子线程，定义执行任务
            thread {
                // 进行差异判断
                val result = DiffUtil.calculateDiff(
                    AchievementRankDiffCallback(mOldAchievementRankModel!!, achievementRankModel),
                    true
                )
                // 生成消息体
                val message = mHandler.obtainMessage(H_UPDATE)
                // 将结果放入消息体
                message.obj = result
                // 发送消息
                message.sendToTarget()
            }
        } else {
            // On the first load the adapter is built straight from the model with no diff, and
            // that model becomes the baseline for later diffs.
            mAbstractAchievementRankAdapter = this.getAdapter(context, achievementRankModel)
            mGroupRecyclerView.adapter = mAbstractAchievementRankAdapter
            mOldAchievementRankModel = achievementRankModel
        }
    }

    /**
     * 展示loading
     * @param isOpen Boolean
     */
    private fun showLoading(isOpen: Boolean) {
        if (isOpen) {
            mProgressBarLoading.visibility = View.VISIBLE
        } else {
            mProgressBarLoading.visibility = View.GONE
        }
    }

    /**
     * 展示异常界面
     * @param isError Boolean
     */
    private fun showError(isError: Boolean) {
        // The error layout and the list exclude each other: showing one hides the other.
        if (isError) {
            mLoadingError.visibility = View.VISIBLE
            mLoadingErrorImageView.setImageResource(getErrorImage())
            mGroupRecyclerView.visibility = View.GONE
        } else {
            mLoadingError.visibility = View.GONE
            mGroupRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Drawable resource for the error image, read again each time the error state is shown.
     */
    abstract fun getErrorImage(): Int

    /**
     * 滑出成就排行榜
     */
    private fun openBoardAnimator() {
        LogUtil.d(TAG)  { "打开成就排行榜" }
        // 打开展示页
        visibility = View.VISIBLE
        // 设置排行状态
        setAchievementState(true)
        // 展示页状态
        isBoardOpen = true
        if (openAnimator == null) {
            // Example: with a width dimension of 600 px, the panel starts 600 px right of its
            // laid-out position and slides to 0 in 300 ms.
            openAnimator = ObjectAnimator.ofFloat(
                mGroupRankView,
                "translationX",
                resources.getDimensionPixelSize(com.garrora.xol.online.incentive.R.dimen.online_xolsc_achievement_rank_width).toFloat(),  // 初始位置为不可见
                0f  // 最终位置填充整个容器
            )
            openAnimator?.duration = 300  // 动画持续时间

            // 添加动画监听器，在开始动画时将GONE设置为VISIBLE
            openAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The panel must still be GONE when start is called, which the check below
                    // requires, so it becomes visible only as the slide begins.
                    mGroupRankView.visibility = View.VISIBLE
                }
            })
        }

        // isStarted is false again once a run ends, so the animator can replay. The GONE check
        // stops an already shown panel from sliding in again.
        if (openAnimator?.isStarted == false && mGroupRankView.visibility == View.GONE) {
            openAnimator?.start()
        }
    }

    /**
     * 退出成就排行榜
     */
    private fun closeBoardAnimator() {
        LogUtil.d(TAG)  { "关闭成就排行榜" }
        // 展示页状态
        isBoardOpen = false
        // 设置排行状态
        setAchievementState(false)
        if (closeAnimator == null) {
            // Slides from 0 back out by the same width, mirroring the open animation.
            closeAnimator = ObjectAnimator.ofFloat(
                mGroupRankView,
                "translationX",
                0f,  // 从显示到消失
                resources.getDimensionPixelSize(com.garrora.xol.online.incentive.R.dimen.online_xolsc_achievement_rank_width).toFloat() // 最终位置移出可见区域
            )
            closeAnimator?.duration = 300  // 动画持续时间

            // 添加动画监听器，在动画结束时执行操作
            closeAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hiding both views only after the slide finishes keeps the panel visible
                    // while it moves out.
                    mGroupRankView.visibility = View.GONE
                    mGroupRootView.visibility = View.GONE
                }
            })
        }

        // 启动动画
        if (closeAnimator?.isStarted == false && mGroupRankView.visibility == View.VISIBLE) {
            // Starts only if the panel is visible and not already closing, so repeated closes
            // during the slide add no animation. The flag and the service state are still updated
            // on every call.
            closeAnimator?.start()
        }
    }

    /**
     * 设置成就排行榜状态
     * @param isOpen Boolean 展示排行是否为开
     */
    private fun setAchievementState(isOpen: Boolean) {
        // Every open and close reports the new state through the service found at this route.
        val target = ARouter.getInstance().build("/online_new/incentive/incentiveinteract").navigation()
        (target as IIncentiveInteractService).setClassRankToggleState(isOpen)
    }

    // 处理触摸事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns true for every event, so touches that reach this view are consumed here whether
        // or not the board closes.
        LogUtil.d(TAG)  { "onTouchEvent" }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 检查是否点击在排行榜左侧区域
                val x = event.x
                val y = event.y
                // Only ACTION_DOWN is checked. Example: with the panel's left at 400 and height
                // 900, a press at (120, 50) closes the board, while one at (450, 50) or (120, 950)
                // does not.
                if(x >= 0 && x < mGroupRankView.left){
                    if(y > 0 && y < mGroupRankView.height){
                        // 关闭成就排行榜
                        closeBoardAnimator()
                    }
                }
            }
        }
        // 消费事件
        return true
    }

    companion object {
        private const val TAG = "AbstractAchievementRankView"
        /**
         * Message code shared by the worker thread's obtainMessage and the Handler's check.
         */
        private const val H_UPDATE = 1
    }
}
