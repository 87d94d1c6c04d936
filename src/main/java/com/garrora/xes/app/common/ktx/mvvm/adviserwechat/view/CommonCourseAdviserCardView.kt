/*
 * Builds an adviser card whose layout depends on where the card is shown, fills it with adviser
 * data and decides what a tap does. Call initView first: it picks and inflates a layout, keeps the
 * source page, and looks up the child views. setData then writes a bean into those views and
 * installs the click handler. On click, guests go to login, the info check may navigate away, and
 * everyone else reaches mOnViewClickListener.
 */
package com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.business.spi.login.LoginSpiManager

/**
 * 课程页加微信卡片 布局
 */
class CommonCourseAdviserCardView : ConstraintLayout{
    /**
     * Read later by setData, which leaves the intro untouched for the float card, and by
     * getSourcePage, which builds the login fromType.
     */
    private var sourcePage: SourcePage = SourcePage.TYPE_HOME

    enum class SourcePage{
        TYPE_HOME,      //首页点击
        TYPE_FLOAT,     //悬浮框点击
        TYPE_NATION,    //精品课点击
        /**
         * initView has no branch for TYPE_CUSTOMER, so it falls into else and inflates nothing.
         */
        TYPE_CUSTOMER   //客服相关
    }

    private lateinit var containerView: View

    private var imgAvatarBg: View? = null
    private var imgAvatar: ImageView? = null
    private var tvAdviserName: TextView? = null
    private var tvAdviserIntro: TextView? = null
    private var tvAdviserAdd: TextView? = null
    private var rootBg: ImageView? = null

    /**
     * Set only after a layout is inflated, so a call that returned early can be repeated with
     * other arguments, while a successful one is never redone.
     */
    private var isInit: Boolean = false

    /**
     * Receives the bean bound in setData, but only for non-guest users whose info check did not
     * navigate elsewhere.
     */
    var mOnViewClickListener : ((AdviserWechatBean)-> Unit) ?= null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * HOME or NATION with cardType "1" picks its own layout, and "2" picks the shared customer
     * layout. For example, (TYPE_NATION, "2") inflates the customer layout. Any other cardType
     * shows no card. FLOAT ignores cardType.
     */
    fun initView(sourcePage: SourcePage = SourcePage.TYPE_HOME, cardType: String = ""){
        if (isInit){
            return
        }

        this.sourcePage = sourcePage

        var layoutId = 0

        when(sourcePage){
            SourcePage.TYPE_HOME, SourcePage.TYPE_NATION->{
                if (cardType == "1"){
                    layoutId = if (sourcePage == SourcePage.TYPE_HOME){
                        R.layout.common_ktx_item_course_adviser_home
                    }else{
                        R.layout.common_ktx_item_course_adviser_nation
                    }
                }else if (cardType == "2"){
                    layoutId = R.layout.common_ktx_item_course_adviser_customer
                }else{
                    //不显示卡片
                    return
                }
            }

            SourcePage.TYPE_FLOAT->{
                layoutId = R.layout.common_ktx_item_course_adviser_float
            }

            else->{
                return
            }
        }

        // With attachToRoot true, inflate returns the root passed in, so containerView is this
        // card view itself. The background, padding and click handler below therefore apply to the
        // whole card.
        containerView = LayoutInflater.from(context).inflate(layoutId, this, true)

        if(sourcePage == SourcePage.TYPE_FLOAT){
            containerView.setBackgroundResource(R.drawable.common_ktx_shape_radius_21_e8c28b)
            // Padding is left 4, top 4, right 14 and bottom 4 dp, each converted to pixels.
            containerView.setPadding(ScreenUtil.dip2px(containerView.getContext(), 4F), ScreenUtil.dip2px(containerView.getContext(), 4F), ScreenUtil.dip2px(containerView.getContext(), 14F), ScreenUtil.dip2px(containerView.getContext(), 4F))
        }

        // Not every layout has to contain each id, so the fields stay nullable and setData skips
        // missing views through ?.
        imgAvatar = containerView.findViewById(R.id.img_avatar)
        imgAvatarBg = containerView.findViewById(R.id.img_avatar_bg)
        rootBg = containerView.findViewById(R.id.root_bg)
        tvAdviserName = containerView.findViewById(R.id.tv_adviser_name)
        tvAdviserIntro = containerView.findViewById(R.id.tv_adviser_intro)
        tvAdviserAdd = containerView.findViewById(R.id.tv_adviser_add)

        isInit = true
    }

    /**
     * A null bean changes nothing. A non-null bean needs a completed initView, because
     * containerView is lateinit and is used below.
     */
    fun setData(bean: AdviserWechatBean?) {
        bean?.let {
            // A null teacherImg is passed as an empty string, and the default avatar serves as the
            // placeholder.
            ImageLoaderManager.getInstance().loadCircleImage(it.teacherImg ?: "", R.mipmap.common_ktx_adviser_default_avatar, imgAvatar)
            if (it.teacherName.isNullOrEmpty()){
                tvAdviserName?.text = context.getString(R.string.common_ktx_adviser_wechat_adviser_name)
            }else{
                tvAdviserName?.text = it.teacherName
            }
            if (sourcePage != SourcePage.TYPE_FLOAT){
                if (it.desc.isNullOrEmpty()){
                    tvAdviserIntro?.visibility = View.GONE
                }else{
                    tvAdviserIntro?.visibility = View.VISIBLE
                    tvAdviserIntro?.text = it.desc
                }
            }

            if (it.buttonText.isNullOrEmpty()){
                tvAdviserAdd?.visibility = View.GONE
            }else{
                tvAdviserAdd?.visibility = View.VISIBLE
                tvAdviserAdd?.text = it.buttonText
            }

            // The lambda parameter is named image so that it does not shadow the bean's it.
            rootBg?.let {image->
                ImageLoaderManager.getInstance().loadImage(
                    bean.backgroundImg, R.drawable.common_ktx_shape_radius_12_white, image)
            }

            // Only consultantType 1 shows the avatar background, and any other value hides it.
            if(bean.consultantType == 1){
                imgAvatarBg?.visible()
            }else{
                imgAvatarBg?.gone()
            }

            // The handler captures this bean, so a tap reports whatever data was last bound
            // through this call.
            containerView.onNoDoubleClick {
                TrackAgent.getInstance().track("click_T0T5Lv4y")
                // Guests are sent to the login route with user type 1 and a fromType that depends
                // on the source page.
                if(LoginSpiManager.instance.isGuest()){
                    //游客
                    ARouter.getInstance().build("/xeslogin/LoginActivity")
                            .withInt("login_user_type", 1)
                            .withString("fromType", getSourcePage())
                            .navigation()
                }else{
                    // If the check returns true, the tap ends here and the listener is not called.
                    if(CheckUserCompleteInfoUtils.checkAndNavigateToSelectCityAndGrade("")){
                        return@onNoDoubleClick
                    }

                    mOnViewClickListener?.invoke(bean)
                }

            }
        }
    }

    /**
     * Only HOME and NATION have labels. FLOAT and CUSTOMER yield an empty string.
     */
    private fun getSourcePage() :String{
        return if(SourcePage.TYPE_HOME == sourcePage){
            "本地精品_学习加V"
        }else if(SourcePage.TYPE_NATION == sourcePage){
            "全国优课_学习加v"
        }else ""
    }
}
