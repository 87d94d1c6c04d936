/*
 * Shows one of four course-selection cards inside a RelativeLayout, chosen by the type passed to
 * initView. initView inflates and binds only the layout for that type. setData then fills that
 * same binding, so it must run after initView. Each setData call reports a show event through
 * listener, and taps report a click event before opening a dialog or the diagnosis web page.
 * gotoTest is shared by the TEST and DIFFICULT_TEST_DIALOG cards, and showTextViewAll expands the
 * FIT card's truncated text.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.databinding.CommonKtxCourseItemClassFitBinding
import com.garrora.xes.app.common.ktx.databinding.CommonKtxCourseItemClassIntroduceBinding
import com.garrora.xes.app.common.ktx.databinding.CommonKtxCourseItemClassTestBinding
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.ClassDifficultyCompareDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.ClassFormIntroduceDialog
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil

/**
 * @ usage: 用于展示: 难度介绍 上课形式  能力测试
 */
class CourseIntroduceView : RelativeLayout {

    /**
     * Both constructors store the context in the lateinit mContext, which later drives inflation,
     * colors, dp conversion and navigation.
     */
    constructor(context: Context) : super(context) {
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
    }

    /**
     * Starts at 0, which matches none of the constants, so setData does nothing until initView has
     * set a real type.
     */
    private var mType = 0 //类型
    /**
     * Replaced on every setData call, since that parameter defaults to an empty string.
     */
    var requestId: String? = null
    /**
     * Receives a show map on each setData call and a click map on taps; when it is null, tracking
     * is skipped.
     */
    var listener: TrackListener? = null

    private lateinit var mContext: Context
    /**
     * Only the binding that matches mType is ever assigned. Touching another one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fitBinding: CommonKtxCourseItemClassFitBinding
    private lateinit var introduceBinding: CommonKtxCourseItemClassIntroduceBinding
    private lateinit var testBinding: CommonKtxCourseItemClassTestBinding
    /**
     * Becomes true after initView even when the type matched no branch and nothing was inflated.
     */
    var isInit = false

    /**
     * 初始化布局
     */
    fun initView(type: Int) {
        mType = type
        when (mType) {
            FIT -> {
                // inflate with this as root attaches the layout to this view, and bind wraps the
                // root it returns.
                fitBinding = CommonKtxCourseItemClassFitBinding.bind(
                    inflate(
                        mContext,
                        R.layout.common_ktx_course_item_class_fit,
                        this
                    )
                )
            }
            INTRODUCE -> {
                introduceBinding = CommonKtxCourseItemClassIntroduceBinding.bind(
                    inflate(
                        mContext,
                        R.layout.common_ktx_course_item_class_introduce,
                        this
                    )
                )
            }
            TEST -> {
                testBinding = CommonKtxCourseItemClassTestBinding.bind(
                    inflate(
                        mContext,
                        R.layout.common_ktx_course_item_class_test,
                        this
                    )
                )
            }
            // Reuses the introduce layout; setData later swaps its icon and text for the diagnosis
            // prompt.
            DIFFICULT_TEST_DIALOG -> {
                introduceBinding = CommonKtxCourseItemClassIntroduceBinding.bind(
                    inflate(
                        mContext,
                        R.layout.common_ktx_course_item_class_introduce,
                        this
                    )
                )
            }
        }
        isInit = true
    }

    fun setData(
        coursePkgHeaderBean: CoursePkgHeaderBean?,
        requestId: String = "",
        mDifficultShowTest: Boolean = false
    ) {
        this.requestId = requestId
        when (mType) {
            FIT -> {
                val data = coursePkgHeaderBean?.diagnosisData?.diagnosisEndContext
                val header = data?.header

                val levelList = data?.levelList
                // For levelList ["A","B"] this gives "：A、B". An empty list gives just "：", and a
                // null list gives null, which then becomes "".
                val sb = levelList?.joinToString(separator = "、", prefix = "：")
                val builder = SpannableStringBuilder((header ?: "") + (sb ?: ""))
                if (header != null) {
                    // Colors the header plus the one character after it, the colon. minOf keeps
                    // the end within bounds when no list text follows. For example, a 4-character
                    // header with "：A、B" gives length 8, so the span is 0 to 5.
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                mContext, R.color.COLOR_TEXT_BRAND
                            )
                        ), 0, minOf(header.length + 1, builder.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                fitBinding.tvFitDifficult.text = builder
                val params = fitBinding.tvFitDifficult.layoutParams as LayoutParams
                // post waits until the text has been laid out. Ellipsis on the last line means the
                // text was truncated, and a null layout counts as 0.
                fitBinding.tvFitDifficult.post {
                    val ellipsisCount =
                        fitBinding.tvFitDifficult.layout?.getEllipsisCount(fitBinding.tvFitDifficult.lineCount - 1)
                            ?: 0
                    // When truncated, the "show more" row appears and the text's bottom margin
                    // shrinks to 4dp. Otherwise the margin is 16dp.
                    if (ellipsisCount > 0) {
                        fitBinding.llShowMore.visible()
                        params.bottomMargin = ScreenUtil.dip2px(mContext, 4f)
                    } else {
                        fitBinding.llShowMore.gone()
                        params.bottomMargin = ScreenUtil.dip2px(mContext, 16f)
                    }
                    fitBinding.tvFitDifficult.layoutParams = params
                }
                fitBinding.llShowMore.setOnClickListener {
                    showTextViewAll(
                        fitBinding.tvFitDifficult,
                        fitBinding.llShowMore
                    )
                }
                fitBinding.rlRootFit.setOnClickListener {
                    // page_name is "课态优先" only when clientConfig is "1"; any other value,
                    // including null, gives "难度优先".
                    listener?.click(mapOf("type" to "诊断成绩", "page_name" to if (coursePkgHeaderBean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表","request_id" to requestId))
                }
                // Sent on every setData call, whether or not the card is actually on screen.
                listener?.show(mapOf("type" to "诊断成绩", "page_name" to if (coursePkgHeaderBean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表","request_id" to requestId))
            }
            TEST -> {
                val diagnosisContext = coursePkgHeaderBean?.diagnosisData?.diagnosisContext
                // A missing diagnosisContext leaves both texts empty.
                testBinding.tvTestName.text = diagnosisContext?.header
                testBinding.tvTestDes.text = diagnosisContext?.body
                testBinding.rlRootTest.setOnClickListener {
                    listener?.click(
                        mapOf(
                            "type" to "诊断提醒",
                            "page_name" to if (coursePkgHeaderBean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表",
                            "request_id" to requestId
                        )
                    )
                    // The click is reported before gotoTest, which may not navigate if the login
                    // check fails.
                    gotoTest(coursePkgHeaderBean)
                }
                listener?.show(
                    mapOf(
                        "type" to "诊断提醒",
                        "page_name" to if (coursePkgHeaderBean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表",
                        "request_id" to requestId
                    )
                )
            }
            INTRODUCE -> {
                introduceBinding.tvIntroduce.text = coursePkgHeaderBean?.context
                // Hides the whole view when the list for the current config is empty. Other
                // configs leave it visible, and click and show are still wired either way.
                when (coursePkgHeaderBean?.clientConfig) {
                    "1" -> {
                        if (coursePkgHeaderBean.levelDegrees.isNullOrEmpty()) {
                            this.gone()
                        }
                    }
                    "2" -> {
                        if (coursePkgHeaderBean.courseStyle.isNullOrEmpty()) {
                            this.gone()
                        }
                    }
                }
                introduceBinding.rlRoot.setOnClickListener {
                    listener?.click(
                        mapOf(
                            "type" to
                                    if (coursePkgHeaderBean?.clientConfig == "1") "难度介绍" else "上课形式介绍",
                            "page_name" to
                                    if (coursePkgHeaderBean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表",
                            "request_id" to requestId
                        )
                    )
                    // The dialogs open only for a non-empty list.
                    when (coursePkgHeaderBean?.clientConfig) {
                        "1" -> {
                            val levelDegrees = coursePkgHeaderBean.levelDegrees
                            levelDegrees?.forEach {
                                // initData runs on every level before either dialog receives the
                                // list.
                                it.initData()
                            }
                            // The dialog gets the header bean only when mDifficultShowTest is
                            // true; otherwise it gets null.
                            if (mDifficultShowTest) {
                                if (levelDegrees != null && levelDegrees.isNotEmpty()) {
                                    // The view's context must be an AppCompatActivity to reach its
                                    // supportFragmentManager.
                                    ClassDifficultyCompareDialog.showDialog(
                                        (context as AppCompatActivity).supportFragmentManager,
                                        levelDegrees,
                                        coursePkgHeaderBean,
                                        requestId,
                                        "顶部提示"
                                    )
                                }
                            } else {
                                if (levelDegrees != null && levelDegrees.isNotEmpty()) {
                                    ClassDifficultyCompareDialog.showDialog(
                                        (context as AppCompatActivity).supportFragmentManager,
                                        levelDegrees,
                                        null,
                                        requestId,
                                        "顶部提示"
                                    )
                                }
                            }
                        }
                        "2" -> {
                            val levelDegrees = coursePkgHeaderBean.courseStyle
                            if (levelDegrees != null && levelDegrees.isNotEmpty()) {
                                ClassFormIntroduceDialog.showDialog(
                                    (context as AppCompatActivity).supportFragmentManager,
                                    levelDegrees,
                                    requestId,
                                    "顶部提示",
                                    if (coursePkgHeaderBean.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表"
                                )
                            }
                        }
                    }
                }
                // "type" is "难度介绍" for config "1" and "上课形式介绍" for anything else.
                listener?.show(
                    mapOf(
                        "type" to
                                if (coursePkgHeaderBean?.clientConfig == "1") "难度介绍" else "上课形式介绍",
                        "page_name" to
                                if (coursePkgHeaderBean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表",
                        "request_id" to requestId
                    )
                )

            }
            DIFFICULT_TEST_DIALOG -> {
                // This type sets no show event, and its click passes a null map.
                introduceBinding.tvIntroduceIcon.setImageResource(R.mipmap.common_ktx_select_course_test)
                introduceBinding.tvIntroduce.text = coursePkgHeaderBean?.diagnosisData?.diagnosisContext?.body
                introduceBinding.rlRoot.setOnClickListener {
                    gotoTest(coursePkgHeaderBean)
                    listener?.click(null)
                }
            }
        }
    }

    fun gotoTest(coursePkgHeaderBean: CoursePkgHeaderBean?) {
        // Navigation and the preference flag happen only when the login check returns true.
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            LogUtil.d("CourseIntroduceView 点击诊断跳转")
            val jumpUrl = coursePkgHeaderBean?.diagnosisData?.jumpUrl
            // Opens the web page route with the diagnosis jumpUrl, which may be null, and asks it
            // to take its title from the page.
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                .withString("url", jumpUrl)
                .withBoolean("isReadH5Title", true).navigation(mContext)
            // Recorded after navigation is requested, under the key "course_if_test_bottom_show".
            PreferenceUtil.put("course_if_test_bottom_show", true)
        }
    }

    /**
     * 获取当前类型
     * @return Int
     */
    fun getIntroduceViewType(): Int = mType

    /**
     * 展开文字
     */
    private fun showTextViewAll(tv: AppCompatTextView?, hideView: View?) {
        tv?.let {
            //lineCount包含Ellipsis的顺序上的次序
            //从0开始索引，比如一共5行，
            //那么最后一行的行索引则为4
            val lineCount = tv.layout.getEllipsisCount(tv.lineCount - 1)
            if (lineCount > 0) {
                // Raising maxHeight to the screen height lets every line show, but only when the
                // last line was truncated.
                tv.maxHeight = tv.context.resources.displayMetrics.heightPixels
            }
            // Hides the "show more" row and restores the 16dp margin used for untruncated text. It
            // always adjusts fitBinding, whatever tv is passed.
            hideView?.gone()
            val params = fitBinding.tvFitDifficult.layoutParams as LayoutParams
            params.bottomMargin = ScreenUtil.dip2px(mContext, 16f)
            fitBinding.tvFitDifficult.layoutParams = params
        }
    }

    /**
     * Type codes for initView. Any other value inflates nothing and makes setData a no-op.
     */
    companion object {
        const val FIT = 1
        const val INTRODUCE = 2
        const val TEST = 3
        const val DIFFICULT_TEST_DIALOG = 4
    }

    /**
     * Each map carries "type", "page_name" and "request_id"; the DIFFICULT_TEST_DIALOG click
     * passes null.
     */
    interface TrackListener {
        fun show(map: Map<*, *>?)
        fun click(map: Map<*, *>?)
    }

}
