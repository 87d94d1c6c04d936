/*
 * Shows the scholarship entry row of the new-course screen. It starts hidden, and
 * setScholarshipData fills its title and button from the selected classes, the chosen scholarships
 * and the full scholarship list. Those lists stay in fields so the throttled button click can pass
 * the classes and the full list to the selection screen, which is opened for a result with
 * INTENT_SCHOLARSHIP_SELECT_CODE. Each click event carries the button's current text, so the
 * tracked text is whatever setScholarshipData set last.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.view

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding2.view.RxView
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ScholarshipHelper
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import java.util.concurrent.TimeUnit

/**
 * 选择新课ui中的课表中的"使用奖学金"入口
 */
class ScholarshipEntranceView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val INTENT_SCHOLARSHIP_SELECT_CODE = 0x1002
    }
    /**
     * 选择新课ui中课表详细信息
     */
    private var selectClass :ArrayList<ClassInfoBean>?= null
    /**
     * 已选择的奖学金
     */
    private var addScholarshipList:ArrayList<ScholarshipResponseBean>?= null
    /**
     * 所有的奖学金
     */
    private var allScholarshipList:ArrayList<ScholarshipResponseBean>?= null

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.layout_scholarship_entrance, this)
        // The view starts hidden and nothing in this class shows it again, so the owner must set
        // its visibility.
        this.visibility = GONE
        setClick()
    }
    /**
     * 点击跳转选择奖学金，1秒内只响应一次
     */
    private fun setClick() {
        // throttleFirst lets the first click through and drops any further clicks for one second
        // after it, so a quick double tap opens the screen only once.
        RxView.clicks(findViewById<TextView>(R.id.btn_to_select_scholarship)).throttleFirst(1L,TimeUnit.SECONDS).subscribe{
            onGotoSelectScholarship(selectClass,allScholarshipList)
        }
    }

    /**
     * Stores the lists and rewrites the two texts, but leaves visibility unchanged. A click before
     * the first call passes null lists.
     */
    fun setScholarshipData(newSelectClass :ArrayList<ClassInfoBean>?,
                           newAddScholarshipList: MutableList<ScholarshipResponseBean>?,
                           newAllScholarshipList:ArrayList<ScholarshipResponseBean>?){
        this.selectClass = newSelectClass
        // The as? cast keeps the list only if it is an ArrayList. Any other MutableList is stored
        // as null and falls into the empty branch below.
        this.addScholarshipList = newAddScholarshipList as? ArrayList<ScholarshipResponseBean>
        this.allScholarshipList = newAllScholarshipList
        if (addScholarshipList== null || addScholarshipList!!.isEmpty()){
            //title 无可用奖学金
            findViewById<TextView>(R.id.tv_title).text = context.resources.getString(R.string.no_select_scholarship)
            findViewById<TextView>(R.id.btn_to_select_scholarship).text = context.resources.getString(R.string.use_coupon)
        }else{
            //title 已选奖学金金额
            //是否有未选择的奖学金 有则提示可使用更多
            if (addScholarshipList?.size!= allScholarshipList?.size && ScholarshipHelper.isHaveScholarshipNoSelect(newAllScholarshipList)){
                findViewById<TextView>(R.id.tv_title).text = getAmount(ScholarshipHelper.getSelectScholarshipPrice(addScholarshipList).toString(),context.resources.getString(R.string.can_use_more_scholarship))
                findViewById<TextView>(R.id.btn_to_select_scholarship).text = context.resources.getString(R.string.check_details)
            }else{
                findViewById<TextView>(R.id.tv_title).text = getAmount(ScholarshipHelper.getSelectScholarshipPrice(addScholarshipList).toString(),null)
                findViewById<TextView>(R.id.btn_to_select_scholarship).text = context.resources.getString(R.string.check_details)
            }
        }
    }
    /**
     * Builds the text as prefix, space, price label, price, then otherStr, and colours the span
     * from the space through the price. Example: a 5-char prefix, 1-char label, price "30" and
     * 6-char otherStr give 15 chars, coloured from index 5 up to 9. A null price returns the
     * prefix alone, uncoloured.
     */
    private fun getAmount(price:String?,otherStr:String?):SpannableString{
        val pro = context.resources.getString(R.string.have_select_scholarship)
        if (price==null) return SpannableString(pro)
        val spanString = SpannableString("$pro ${InternationalizeUtils.priceLabel()}$price${otherStr ?: ""}")
        val foreColorSpan = ForegroundColorSpan(resources.getColor(R.color.COLOR_FF4D26))
        spanString.setSpan(foreColorSpan,pro.length,spanString.length- (otherStr?.length?:0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanString
    }
    /**
     * 跳转展示奖学金activity
     */
    private fun onGotoSelectScholarship(selectClass :ArrayList<ClassInfoBean>?,
                                        allScholarshipList:ArrayList<ScholarshipResponseBean>?){
        (context as?Activity)?.apply {
            // Runs only when the view's context is an Activity. The tracking below runs in either
            // case.
            ARouter.getInstance().build("/xes/app/SelectScholarshipActivity")
                .withSerializable("selectClass", selectClass)
                .withParcelableArrayList("allScScholarshipList", allScholarshipList)
                .navigation(this, INTENT_SCHOLARSHIP_SELECT_CODE)
        }
        //插点 button_name：当前按钮文案
        var map = mutableMapOf<String, Any>()
        map.apply {
            put("button_name", findViewById<TextView>(R.id.btn_to_select_scholarship).text.toString())
        }
        TrackUtil.track("click", "129-2451", map)
    }
}
