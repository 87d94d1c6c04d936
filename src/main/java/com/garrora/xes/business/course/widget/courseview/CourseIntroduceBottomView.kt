/*
 * A dismissible bottom banner for a class list, filled from a CoursePkgHeaderBean. Type 2 shows a
 * difficulty-level or class-form introduction, type 3 shows an assessment reminder, and any other
 * type keeps only the tap tip set in initView. The host calls setBottomViewData first. It stores
 * the type, bean and request id that trackShow later reads, wires the close icon to
 * OnCourseBottomListener.onFinish and the banner tap to a dialog or web page, and returns true
 * when it hid the view for lack of content. Handled taps log a click event and then call the
 * separate Listener.click.
 */
package com.garrora.xes.business.course.widget.courseview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.ClassDifficultyCompareDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.ClassFormIntroduceDialog
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R

class CourseIntroduceBottomView : RelativeLayout {

    /**
     * Bean from the last setBottomViewData call; trackShow reads its clientConfig to pick both
     * labels.
     */
    private var mBean: CoursePkgHeaderBean? = null

    private val mContext: Context

    /**
     * Banner kind from the last setBottomViewData call, 0 until then; passed to onFinish and
     * returned by getIntroduceViewType.
     */
    private var mType = 0

    /**
     * Used only by the show event; click events use the requestId captured when the click
     * listeners were set.
     */
    private var mRequestId: String? = null

    /**
     * Receives onFinish(mType) from the close icon; also assigned by setListener.
     */
    var mListener : OnCourseBottomListener? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
    }

    /**
     * Both constructors call this, so the layout exists before setBottomViewData looks up its
     * views; the tip listener stays until setBottomViewData replaces it.
     */
    fun initView() {
        inflate(mContext, R.layout.course_view_course_introduce_bottom, this)
        findViewById<RelativeLayout>(R.id.rlIntroduceBottom).setOnClickListener {
            CenterToastUtil.showTips(mContext,"点击 找到合适班型")
        }
    }

    /**
     * 类型 2难度/上课形式介绍，3评估提醒
     * 返回 true 表示没有可展示的内容，视图已隐藏
     */
    fun setBottomViewData(type: Int, bean: CoursePkgHeaderBean?, requestId: String?, mDifficultShowTest: Boolean = false) : Boolean {
        // Fields are stored before any early return, so trackShow and getIntroduceViewType reflect
        // even a hidden banner.
        mType = type
        mBean = bean
        mRequestId = requestId
        when(type) {
            2 -> {
                // Hides and returns true when the selected config lacks its data: clientConfig "1"
                // needs levelDegrees, "2" needs courseStyle; a null bean or any other config
                // passes on, and a null bean leaves the text empty.
                if(bean?.clientConfig == "1" && bean.levelDegrees.isNullOrEmpty()) {
                    gone()
                    return true
                }
                if(bean?.clientConfig == "2" && bean.courseStyle.isNullOrEmpty()) {
                    gone()
                    return true
                }
                findViewById<ImageView>(R.id.tvClose).setOnClickListener {
                    mListener?.onFinish(mType)
                }
                findViewById<TextView>(R.id.tvIntroduce).text = bean?.context
                findViewById<RelativeLayout>(R.id.rlIntroduceBottom).setOnClickListener {
                    // Config "1" logs the first label pair; every other config, including a null
                    // bean, logs the second pair.
                    trackClick(if(bean?.clientConfig == "1") "难度介绍" else "上课形式介绍", if(bean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表", requestId)
                    if(bean?.clientConfig == "1") {
                        bean.levelDegrees?.let {
                            for(levelDegree in it) {
                                // Each level degree gets initData before the list reaches the
                                // dialog.
                                levelDegree.initData()
                            }
                        }
                        // The flag only decides whether the bean is passed to the dialog along
                        // with the levels; both paths cast the context to AppCompatActivity, so
                        // the view must be hosted by one.
                        if(mDifficultShowTest) {
                            if(!bean.levelDegrees.isNullOrEmpty()) {
                                (context as AppCompatActivity).supportFragmentManager.apply {
                                    ClassDifficultyCompareDialog.showDialog(this, bean.levelDegrees!!, bean, requestId,"底部提示")
                                }
                            }
                        } else {
                            if(!bean.levelDegrees.isNullOrEmpty()) {
                                (context as AppCompatActivity).supportFragmentManager.apply {
                                    ClassDifficultyCompareDialog.showDialog(this,bean.levelDegrees!!,null,requestId,"底部提示")
                                }
                            }
                        }
                    } else if (bean?.clientConfig == "2") {
                        if(!bean.courseStyle.isNullOrEmpty()) {
                            (context as AppCompatActivity).supportFragmentManager.apply {
                                // Inside this branch clientConfig is "2", so the last argument
                                // always takes the second page label.
                                ClassFormIntroduceDialog.showDialog(this, bean.courseStyle!!,requestId,"底部提示", if(bean.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表")
                            }
                        } else {
                            gone()
                        }
                    }
                    // Runs after whichever branch ran, even when no dialog was opened.
                    listener?.click()
                }
            }
            3 -> {
                findViewById<ImageView>(R.id.tvClose).setOnClickListener {
                    mListener?.onFinish(mType)
                }
                findViewById<TextView>(R.id.tvIntroduce).text = bean?.diagnosisData?.diagnosisContext?.body

                // Without a jump URL it returns false and leaves the body text shown. The tap then
                // shows the same tip as the listener set in initView.
                bean?.diagnosisData?.jumpUrl ?: run {
                    findViewById<RelativeLayout>(R.id.rlIntroduceBottom).setOnClickListener {
                        CenterToastUtil.showTips(mContext,"点击 找到合适班型")
                    }
                    return false
                }
                findViewById<RelativeLayout>(R.id.rlIntroduceBottom).setOnClickListener {
                    // bean is smart-cast non-null here because the elvis above returned when bean
                    // or jumpUrl was null.
                    trackClick("评估提醒", if(bean.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表", requestId)
                    gotoTest(bean)
                    listener?.click()
                }
            }
        }
        // Type 2 with content, type 3 and any other type all report the view as still shown.
        return false
    }

    /**
     * Separate from mListener: called after each handled banner tap, never on close.
     */
    var listener: Listener? = null

    interface Listener {
        fun click()
    }

    /**
     * Opens the web view only when checkAndNavigateToLogin returns true, then stores true under
     * the bottom-test preference key; a null bean sends a null url.
     */
    fun gotoTest(coursePkgHeaderBean: CoursePkgHeaderBean?) {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                .withString("url", coursePkgHeaderBean?.diagnosisData?.jumpUrl)
                .withBoolean("isReadH5Title", true)
                .navigation(mContext)
            PreferenceUtil.put("course_if_test_bottom_show",true)
        }
    }

    fun getIntroduceViewType() : Int {
        return mType
    }

    /**
     * Reads the state stored by setBottomViewData; if called before it, mBean is null and the
     * labels fall back to the non-"1" pair. Example: mType 3 with clientConfig "1" gives the
     * assessment type label and the first page label.
     */
    fun trackShow() {
        val map = HashMap<String, String?>()
        map["type"] = if(mType == 3) "评估提醒" else if(mBean?.clientConfig == "1") "难度介绍" else "上课形式介绍"
        map["page_name"] = if(mBean?.clientConfig == "1") "课态优先-班级列表" else "难度优先-班级列表"
        map["request_id"] = mRequestId
        TrackAgent.getInstance()
            .track("view", "129-3372", map)
    }

    /**
     * Unlike trackShow, this uses the track overload without the "view" argument.
     */
    fun trackClick(type : String,page_name : String, requestId: String?) {
        val map = HashMap<String, String?>()
        map["type"] = type
        map["page_name"] = page_name
        map["request_id"] = requestId
        TrackAgent.getInstance()
            .track("129-3371", map)
    }

    /**
     * Sets mListener only; the tap callback is assigned through the listener property.
     */
    fun setListener(onFinishListener: OnCourseBottomListener) {
        mListener = onFinishListener
    }

    interface OnCourseBottomListener {
        fun onFinish(type : Int)
    }
}
