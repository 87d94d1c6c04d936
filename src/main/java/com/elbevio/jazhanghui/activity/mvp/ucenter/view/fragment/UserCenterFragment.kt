package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange
import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess
import com.garrora.saas.corebusiness.eventbus.tab.EventTabMineRefresh
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils
import com.garrora.user.fusion.entity.TalAccReq
import com.garrora.xes.app.common.utils.CompleType
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesCompleteInfo
import com.garrora.xes.app.common.utils.XesGradeUtil
import com.garrora.xes.app.common.utils.manager.ActivityManager
import com.garrora.xes.app.message.event.RefreshUnreadMessage
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.widget.CircleImageView
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.app.web.XesWebViewActivity
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.checklogin.IGuestAction
import com.elbevio.business.model.AudioPlayControllerShow
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.BaseHomeInterface
import com.elbevio.jazhanghui.activity.base.MvpFragment
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey
import com.elbevio.jazhanghui.activity.mvp.message.event.ReportUnReadEvent
import com.elbevio.jazhanghui.activity.mvp.message.event.UnreadMessage
import com.elbevio.jazhanghui.activity.mvp.message.event.UserCenterShopEvent
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.UserCenterFlowAdapter
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.ClassReminderDialog
import com.elbevio.jazhanghui.activity.mvp.ucenter.helper.UserCenterModelHelper
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCenterBubbleContentBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.VersionPointBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyContract
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyPresenter
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity
import com.elbevio.jazhanghui.activity.mvp.ucenter.widget.UserCenterActivityView
import com.elbevio.jazhanghui.activity.mvp.ucenter.widget.UserCenterBubbleContent
import com.elbevio.jazhanghui.activity.utils.TimeUtils
import com.elbevio.jazhanghui.activity.utils.TrackUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserCenterFragment : MvpFragment<MyPresenter>(), MyContract.View, IGuestAction, View.OnClickListener,
    ICidTracker, UserCenterActivityView.OnListener {
    private val evaluationGuidanceManager: IAPPEvaluationGuidanceManager? = getImplementation<IAPPEvaluationGuidanceManager>(IAPPEvaluationGuidanceManager::class.java)
    private var mUserCenterAdapter: UserCenterFlowAdapter? = null
    var ItemList: MutableList<UserCardFlowBean> = ArrayList()

    private var ivUserCenterTopAvatar: CircleImageView? = null
    private var bubbleContent: UserCenterBubbleContent? = null
    private var tvUserCenterTopName: TextView? = null
    private var nestedScrollView: NestedScrollView? = null
    private var tvuseBadge: ImageView? = null
    private var imgSex: ImageView? = null

    private var mTitleContent: LinearLayout? = null
    private var mHeader: View? = null
    private var mUserCenterTitle: TextView? = null
    private var llUserCustomerGuide: ConstraintLayout? = null
    private var mIvScan: ImageView? = null
    private var mIvSetting: ImageView? = null
    private var tvSettingNum: TextView? = null
    private var tvUsermsgNum: TextView? = null
    private var tvUserNotCompleteNameTips:TextView? =null

    private var tvUserCertificate: ImageView? = null
    private var mIvZCode: ImageView? = null
    private var userCenterActBit: UserCenterActivityView? = null
    lateinit var recyclerView: XRecyclerView

    private var llCityGrade: LinearLayout? = null
    private var tvCity: TextView? = null
    private var vCuttingline: View? = null
    private var tvGrade: TextView? = null
    private var tvEmptyGrade: TextView? = null
    private var vSpan: View? = null
    private var menusMessage //消息
            : ConstraintLayout? = null
    private var userCardFlowBeans: List<UserCardFlowBean>? = null

    private var mineBadge: UserCardFlowBean.SubModuleBean? = null
    private var mineMessage: UserCardFlowBean.SubModuleBean? = null
    private var mineCertif: UserCardFlowBean.SubModuleBean? = null

    private var mineDisposable: Disposable? = null
    private var isRequest = false
    private var classReminderDialog: ClassReminderDialog? = null //上课提醒弹窗

    private var myBaseStatusBean: MyBaseConfigBean? = null
    override fun initInject() {
        fragmentComponent.injectF(this)
    }

    private var isEnterSecondPage = false //从主页进入其他页面时
    private var isCustomerGuide = false //是否已经显示了客服引导
    private var isCurrentFragmentShow = false //我的tab是否显示（选中）
    private var guideDisposable: Disposable? = null //强制定时器
    private var loginSource: String = ""
    override fun getLayoutId(): Int {
        return R.layout.layout_user_center
    }

    override fun initEventAndData() {
        EventBus.getDefault().register(this)
        initView()

        //延迟500毫秒后请求接口
        mineDisposable = Observable.just("mine").delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String?> {
                override fun accept(s: String?) {
                    mPresenter!!.getUserCenterFlowInfo()
                    mPresenter!!.getMyBaseStatus()
                    refreshUserCenter()
                }
            })
    }

    private fun initView() {
        bubbleContent = requireView().findViewById(R.id.rl_notice)
        nestedScrollView = requireView().findViewById(R.id.nestedScrollView)
        mHeader = requireView().findViewById(R.id.xes_fragment_usercenter_header)
        recyclerView = requireView().findViewById(R.id.user_center_recyle_view)

        mTitleContent = mView!!.findViewById(R.id.titleContent)
        vSpan = mView!!.findViewById(R.id.vStatusSpan)
        vSpan!!.getLayoutParams().height = ScreenUtil.getStatusBarHeight(activity)
        mUserCenterTitle = mView!!.findViewById(R.id.tvUserCenterTitle)
        llUserCustomerGuide = mView!!.findViewById(R.id.ll_user_center_guide)

        mHeader!!.setPadding(0, 0, 0, 0)
        val rl_top_user_center = mHeader!!.findViewById<RelativeLayout>(R.id.rl_top_user_center)
        ivUserCenterTopAvatar = mHeader!!.findViewById(R.id.iv_user_center_top_avatar)
        imgSex = mHeader!!.findViewById(R.id.img_user_center_sex)
        val layout_mine_user_name =
            mHeader!!.findViewById<LinearLayout>(R.id.layout_mine_user_name)
        tvUserCenterTopName = mHeader!!.findViewById(R.id.tv_user_center_top_name)
        mIvZCode = mHeader!!.findViewById(R.id.menu_zcode_icon)
        llCityGrade = mHeader!!.findViewById(R.id.layout_city_grade)
        tvCity = mHeader!!.findViewById(R.id.tv_user_center_top_city)
        vCuttingline = mHeader!!.findViewById(R.id.view_city_grade_cuttingline)
        tvGrade = mHeader!!.findViewById(R.id.tv_user_center_top_grade)
        tvEmptyGrade = mHeader!!.findViewById(R.id.tv_empty_grade)
        tvuseBadge = mHeader!!.findViewById(R.id.tv_user_center_badge)
        tvUserCertificate = mHeader!!.findViewById(R.id.tv_user_center_certificate)
        userCenterActBit = mView!!.findViewById(R.id.user_center_act_bit)
        menusMessage = requireView().findViewById(R.id.message_menu_const)
        tvUsermsgNum = mView!!.findViewById(R.id.tv_user_center_msg_num)
        mIvScan = mView!!.findViewById(R.id.scanning_coin)
        mIvSetting = mView!!.findViewById(R.id.img_setting)
        tvSettingNum = mView!!.findViewById(R.id.tv_setting_num)
        tvUserNotCompleteNameTips = mView!!.findViewById((R.id.tvCompleteUserName))


        tvEmptyGrade!!.setOnClickListener(this)
        tvUserCertificate!!.setOnClickListener(this)
        menusMessage!!.setOnClickListener(this)
        tvuseBadge!!.setOnClickListener(this)
        llUserCustomerGuide!!.setOnClickListener(this)
        ivUserCenterTopAvatar!!.setOnClickListener(this)
        ivUserCenterTopAvatar!!.setBorderWidth(ScreenUtil.dip2px(context, 2f))
        ivUserCenterTopAvatar!!.setBorderColor(context!!.getColor(R.color.COLOR_FFFFFF))
        layout_mine_user_name.setOnClickListener(this)
        mIvSetting!!.setOnClickListener(this)
        mIvScan!!.setOnClickListener(this)
        mIvZCode!!.setOnClickListener(this)
        rl_top_user_center.setOnClickListener(this)
        userCenterActBit!!.onListener = this

        recyclerView.setLoadingMoreEnabled(false)
        recyclerView.setPullRefreshEnabled(false) //消除(下拉刷新)的头
        nestedScrollView!!.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            val LIMMIT_HEIGHT = ScreenUtil.dip2px(getContext(), 10f)
            val controlAudioDialog = AudioPlayControllerShow()
            //显隐
            var preDy = 0
            var dy = 0

            override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                bubbleContent!!.setVisibility(View.GONE)
                if (null != mHeader) {
                    val alphaTop = Math.min(scrollY * 255 / LIMMIT_HEIGHT, 255)
                    mUserCenterTitle!!.setTextColor(Color.argb(alphaTop, 15, 17, 20))
                    mTitleContent!!.setBackgroundColor(Color.argb(alphaTop, 255, 255, 255))
                }
                dy = scrollY - oldScrollY
                if (dy > 0 && preDy <= 0) { //下滑
                    controlAudioDialog.isShow = false
                } else if (dy < 0 && preDy >= 0) {     //上拉
                    controlAudioDialog.isShow = true
                }
                EventBus.getDefault().post(controlAudioDialog)
                preDy = dy
            }
        })
        recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        mUserCenterAdapter = UserCenterFlowAdapter(this)
        recyclerView.setAdapter(mUserCenterAdapter)
    }


    override fun onClick(v: View) {
        val id = v.getId()
        if(v.getId()==R.id.img_setting){
            val intent = Intent(mContext, MySettingActivity::class.java)
            mContext.startActivity(intent)
            TrackUtil.track("129-4028")
        }else if (id == R.id.scanning_coin) {//扫码
            TrackUtil.track("14-001-016\$0.0.6")
            loginSource = "我的_顶部功能"
            go2Scanning()
        } else if (id == R.id.menu_zcode_icon) {//Z码
            check2CompleteCity { //完善年级
                TrackUtil.track("129-4030")
                go2Zcode()
            }
        } else if (id == R.id.layout_mine_user_name || id == R.id.iv_user_center_top_avatar) {//用户信息
            loginSource = "我的_头像登录"
            toUserCardListActivity()
            TrackUtil.track("14-001-018\$0.0.6")
        } else if (id == R.id.tv_user_center_certificate) {
            if (mineCertif == null) {
                mineCertif = UserCardFlowBean.SubModuleBean()
                mineCertif!!.setUrl("https://cert.example/certificateList")
                mineCertif!!.setName(getString(R.string.user_center_certificate))
            }
            go2H5Page(mineCertif)
        } else if (id == R.id.ll_user_center_guide) {
            recyclerView.scrollToPosition(mUserCenterAdapter!!.getItemCount() + 1)
        } else if (id == R.id.tv_user_center_badge) {
            check2CompleteCity { go2H5Page(mineBadge) }
        } else if (id == R.id.message_menu_const) { //消息
            loginSource = "我的_顶部功能"
            goAndTracker(mineMessage)
        } else if (id == R.id.tv_empty_grade) {
            loginSource = "我的_顶部功能"
            ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity").withString("fromType", loginSource)
                .withString("token", PrefKey.getToken()).navigation()
            TrackUtil.track("click_CHzJRgHT")
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUserCenter()

        if (!GuestBean.isGuest()) {
            if (myBaseStatusBean == null || !myBaseStatusBean!!.zoneOpenState || !myBaseStatusBean!!.stuId
                    .equals(PreferenceUtil.getStr("student_id"))
            ) {
                mPresenter!!.getMyBaseStatus()
            }
            if (!isRequest) {
                isRequest = true
                mPresenter!!.getPreselectedRemind()
            }
        } else {
            myBaseStatusBean = null
            refreshMyBaseUi()
        }
        showCustomerGuide() //显示客服引导
        TrackUtil.track("view", "view_DpUePRPZ", null)
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserCenter() {
        if (GuestBean.isGuest()) {
            //游客状态
            showGuestView()
        } else {
            //登录过的状态
            initAccountAndLeftPay()
            //游客不能访问接口
            if (!bubbleContent!!.hasShowToday()) {
                mPresenter!!.getBubbleContent()
            }
        }
        changeVersionPoint(null)
        if (mUserCenterAdapter != null && mUserCenterAdapter!!.currentBannerHolder != null) {
            mUserCenterAdapter!!.startAutoPlay(mUserCenterAdapter!!.currentBannerHolder!!)
        }
        refreshInfoUI()
    }

    //扫码
    private fun go2Scanning() {
        if (!CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")) {
            return
        }
        if (activity != null) {
            (activity as BaseHomeInterface).openPermissionCamera()
        }
    }

    /**
     * 跳转到z码
     */
    private fun go2Zcode() {
        if (!CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")) {
            return
        }
        ARouter.getInstance().build("/xes/app/QRNewActivity").navigation()
    }

    /**
     * 跳转到我的信息页面
     */
    private fun toUserCardListActivity() {
        if (!CheckLoginUtils.checkAndNavigateToLogin(loginSource, "我的（点击登录）")) {
            return
        }
        ARouter.getInstance().build("/xes/app/StudentCardActivity").navigation()
    }

    private fun goAndTracker(bean: UserCardFlowBean.SubModuleBean?) {
        if (!CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")) {
            return
        }
        if (bean == null) {
            return
        }
        check2CompleteInfo {
            //完善信息
            ARouter.getInstance().build(bean!!.getUrl()).navigation()
            userTracker(bean!!)
        }
    }

    private fun userTracker(userCardFlowBean: UserCardFlowBean.SubModuleBean) {
        val map = HashMap<String, String>()
        map["button_name"] = userCardFlowBean.entryName
        TrackUtil.track(userCardFlowBean.eventId, map)
    }

    private fun go2H5Page(userCardFlowBean: UserCardFlowBean.SubModuleBean?) {
        if (userCardFlowBean == null) {
            return
        }
        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
            .withString("url", userCardFlowBean.getUrl())
            .withString("title", userCardFlowBean.getName())
            .withBoolean("isReadH5Title", false)
            .withBoolean("hasToolBar",  !userCardFlowBean.getType().equals(11.toString()))
            .withBoolean("interceptorHttp", userCardFlowBean.getType().equals(11.toString()))
            .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
            .withString("APP_PAGE_FROM", "我的")
            .withSerializable("share_bean", null)
            .navigation(mContext)
        TrackUtil.track(userCardFlowBean.eventId)
    }

    /**
     * 初始化用户信息，包括：城市，年级，头像，昵称，z码等
     */
    private fun initAccountAndLeftPay() {
        /** 城市和年级信息  */
        llCityGrade!!.visibility = View.VISIBLE
        mIvZCode!!.visibility = View.VISIBLE
        refreshInfoUI()
        /** 获取商品购物车和余额信息（用于精确提示）  */
        mPresenter!!.getShoppingNumAndLeftPayNumInfoSuccess(PrefKey.getToken())
        mPresenter!!.getReportUnReadCount()
        mPresenter!!.getUnReadCount()
        val userIcon = PreferenceUtil.getStr("py_avatar")

        if (ivUserCenterTopAvatar != null && ivUserCenterTopAvatar!!.getContext() != null) {
            if (TextUtils.isEmpty(PreferenceUtil.getStr("user_sex"))) {
                ImageLoaderManager.getInstance()
                    .loadImage(userIcon, R.mipmap.xesapp_mine_ic_me_useravatar_icon, ivUserCenterTopAvatar!!)
            } else if(!TalAccReq.EditUserInfoReq.BOY.equals(PreferenceUtil.getStr("user_sex"))&&
                !TalAccReq.EditUserInfoReq.UNKNOWN.equals(PreferenceUtil.getStr("user_sex"))){
                //女
                ImageLoaderManager.getInstance()
                    .loadImage(userIcon, R.mipmap.xesapp_mine_consult_girl_default_icon, ivUserCenterTopAvatar!!)
            }else{
                //男
                ImageLoaderManager.getInstance()
                    .loadImage(userIcon, R.mipmap.xesapp_mine_consult_man_user_default_icon, ivUserCenterTopAvatar!!)
            }

        }
        tvUserCenterTopName!!.setText(PreferenceUtil.getStr("user_name"))

        mIvZCode!!.visibility = View.VISIBLE

        showUserInCompleteInfo()
    }

    /**
     * 刷新城市年级信息显示
     */
    fun refreshInfoUI() {
        if (tvCity == null) return
        if (XesCompleteInfo.getUnComplteType() !== CompleType.NONE) {
            tvCity!!.setVisibility(View.GONE)
            tvGrade!!.setVisibility(View.GONE)
            vCuttingline!!.setVisibility(View.GONE)

            val layoutParams = tvuseBadge!!.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.leftMargin = 0
            tvuseBadge!!.setLayoutParams(layoutParams)
            return
        }
        tvCity!!.setVisibility(View.VISIBLE)
        tvCity!!.setText(XesCityUtils.getUserCity().cityName)
        tvGrade!!.setVisibility(View.VISIBLE)
        val tempGradeText = tvGrade!!.getText()
        tvGrade!!.setText(XesGradeUtil.getGradeInfo().grade_name)
        if (!TextUtils.equals(tempGradeText, tvGrade!!.getText())) {
            mPresenter!!.getUserCenterFlowInfo()
        }
        tvEmptyGrade!!.visibility = View.GONE
        vCuttingline!!.setVisibility(View.VISIBLE)
    }

    @Subscribe
    fun changeVersionPoint(bean: VersionPointBean?) {
        if (!PreferenceUtil.getBoolFalse("have_touched_setting")
            && PreferenceUtil.getBoolFalse("have_new_version")) {
            tvSettingNum!!.setVisibility(View.VISIBLE)
            tvSettingNum!!.setText("")
        } else {
            tvSettingNum!!.setVisibility(View.GONE)
        }
    }

    private fun trackProperties(name: String) {
        val map: MutableMap<String, String> = HashMap()
        map["button_name"] = name
        TrackUtil.track("14-001-020\$0.0.6", map)
    }

    /**
     * 功能入口请求成功回调
     * @param userCardFlowBeans
     */
    override fun getUserCenterFlowSucc(userCardFlowBeans: List<UserCardFlowBean?>?) {
        if (userCardFlowBeans != null) {
            this.userCardFlowBeans = userCardFlowBeans as List<UserCardFlowBean>?
            ItemList.clear()
            val data = UserCenterModelHelper.getUserCenterMenuActivityData(userCardFlowBeans, myBaseStatusBean)
            userCenterActBit!!.setData(data)
            for (i in userCardFlowBeans.indices) {
                if ("1" == userCardFlowBeans[i]!!.type || "5" == userCardFlowBeans[i]!!.type) {
                    ItemList.add(userCardFlowBeans[i]!!)
                } else if ("7" == userCardFlowBeans[i]!!.type) {
                    //jzh服务
                    val tempList = userCardFlowBeans[i]!!.subModule
                    if (!ListUtils.isEmpty(tempList)) {
                        for (tempBean in tempList) {
                            if ("1102" == tempBean.id) {
                                mineBadge = tempBean
                            } else if ("1103" == tempBean.id) {
                                mineCertif = tempBean
                            }
                        }
                    }
                } else if ("6" == userCardFlowBeans[i]!!.type) {
                    //日常入口
                    val tempList = userCardFlowBeans[i]!!.subModule
                    if (!ListUtils.isEmpty(tempList)) {
                        for (tempBean in tempList) {
                            if ("1002" == tempBean.id) {
                                mineMessage = tempBean
                            }
                        }
                    }
                }
            }
            //如果用唔到,就隐藏掉
            if (mineBadge == null) {
                tvuseBadge!!.setVisibility(View.GONE)
            }
        }
        mUserCenterAdapter!!.addData(ItemList)
        mUserCenterAdapter!!.notifyDataSetChanged()
    }

    override fun shoppingNumAndLeftPayNumInfoSuccess(
        shoppingNum: Int,
        orderCount: Int,
        leftPayNum: String?,
        hasFreshVersion: Boolean
    ) {
        val event = UserCenterShopEvent()
        event.count = shoppingNum + orderCount + if (hasFreshVersion) 1 else 0
        EventBus.getDefault().post(event)

        setTipsNums(shoppingNum, orderCount, leftPayNum, hasFreshVersion)
    }

    override fun getUnReadCountSucc(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            try {
                // 更新信息个数
                setUnreadMessage(s!!.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getReportUnReadCountSucc(result: String?) {
        val event: ReportUnReadEvent = ReportUnReadEvent()
        event.count = if (TextUtils.isEmpty(result)) 0 else result!!.toInt()
        EventBus.getDefault().post(event)
        setReportUnreadCount(event.count)
    }

    override fun getMyBaseStatusSuccess(result: MyBaseConfigBean?) {
        myBaseStatusBean = result
        refreshMyBaseUi()
    }

    private fun refreshMyBaseUi() {
        val data = UserCenterModelHelper.getUserCenterMenuActivityData(userCardFlowBeans, myBaseStatusBean)
        userCenterActBit!!.setData(data)
    }

    override fun getClassRemindTipsSuccess(classRemindTips: MyBaseConfigBean) {
        val status = classRemindTips.status
        val subjectName = classRemindTips.subjectName
        var title = ""
        var content = ""
        when (status) {
            "0" -> {
                title = getString(R.string.class_reminder_go_class)
                content = getString(R.string.class_reminder_course_ready_go_class, subjectName)
                showClassReminderDialog("4", title, content, 5000)
            }
            "4" -> {
                title = getString(R.string.class_reminder_should_go_class)
                content = getString(R.string.class_reminder_go_class_get_gift, subjectName)
                showClassReminderDialog("0", title, content, 5000)
            }
            else -> {
                if (TextUtils.isEmpty(classRemindTips.jumpUrl)) {
                    return
                }
                val bean = UserCenterModelHelper.getMyBaseData(classRemindTips.jumpUrl)
                go2H5Page(bean)
                TrackUtil.track(bean.eventId)
            }
        }
    }

    /**
     * 获取气泡
     * @param bubbleContent
     */
    override fun getBubbleContentSuccess(bubbleContent: UserCenterBubbleContentBean?) {
        this.bubbleContent!!.setData(bubbleContent)
    }

    /**
     * 设置什么商品数量，余额
     */
    private fun setTipsNums(shoppingNum: Int, orderCount: Int, leftPayNum: String?, hasFreshVersion: Boolean) {
        mUserCenterAdapter!!.setUnreadNum(shoppingNum, orderCount, leftPayNum, hasFreshVersion)
        mUserCenterAdapter!!.notifyDataSetChanged()
    }

    /**
     * 游客状态显示
     */
    override fun showGuestView() {
        if (GuestBean.isGuest()) {
            if (tvUserCenterTopName != null) {
                tvUserCenterTopName!!.setText(mContext.getResources().getString(R.string.click_to_login))
            }

            if (llCityGrade != null) {
                llCityGrade!!.visibility = View.GONE
            }

            setUnreadMessage(0)

            val userIcon = PreferenceUtil.getStr("py_avatar")
            ImageLoaderManager.getInstance()
                .loadCircleImage(userIcon, R.mipmap.xesapp_mine_ic_me_useravatar_icon, ivUserCenterTopAvatar!!)
            val event = UserCenterShopEvent()
            event.count = 0
            EventBus.getDefault().post(event)
            setTipsNums(0, 0, null, false)
            showUserInCompleteInfo()
        }
    }

    fun showClassReminderDialog(type: String, title: String, content: String, countDownTime: Long) {
        if (null == classReminderDialog) {
            classReminderDialog = ClassReminderDialog(activity, type)
        }
        classReminderDialog!!.show()
        classReminderDialog!!.setTitle(title)
        classReminderDialog!!.setMessage(content)
        classReminderDialog!!.setCountDown(countDownTime)
        val properties = HashMap<String, String?>()
        if (type.equals("0")) {
            properties["biz_type"] = "课前强制退出提示"
            TrackUtil.track("view", "view_C2TcPQok", properties)
        } else if (type.equals("4")) {
            properties["biz_type"] = "课中强制退出提示"
            TrackUtil.track("view", "view_C2TcPQok", properties)
        }
    }

    override fun onShow() {
        super.onShow()
        isCurrentFragmentShow = true
        LogUtil.e("mineFragment onShow isCurrentFragmentShow =$isCurrentFragmentShow")
        if (!isAdded()) return
        refreshUserCenter()
        showCustomerGuide() //显示客服引导
        TrackUtil.track("view", "view_DpUePRPZ", null)
    }

    override fun onHide() {
        super.onHide()
        isCurrentFragmentShow = false
        LogUtil.e("mineFragment onHide isCurrentFragmentShow =$isCurrentFragmentShow")
        if (mUserCenterAdapter != null) {
            mUserCenterAdapter!!.stopAutoPlay()
        }
    }

    override fun getCid(): String {
        return "61_041"
    }

    override fun onGetLoginSuccSubscriber(eventLoginSuccess: EventLoginSuccess) {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mineDisposable != null) {
            mineDisposable!!.dispose()
            mineDisposable = null
        }

        if (guideDisposable != null && !guideDisposable!!.isDisposed) {
            guideDisposable!!.dispose()
            guideDisposable = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshInfoUI()
            if (evaluationGuidanceManager != null) {
                evaluationGuidanceManager.tryShowAPPEvaluationGuidance(activity)
            }
        }
    }

    /**
     * 显示预选提醒
     * @param level
     */
    override fun showRemind(level: String?) {
        if (!TextUtils.isEmpty(level)) {
            mUserCenterAdapter!!.setPreselectRemindTips(level)
            mUserCenterAdapter!!.setKuabaoClickListener(object : UserCenterFlowAdapter.ClickListener {
                override fun click() {
                    //异步提交用户点击的时间节点
                    mPresenter!!.recordUserCheckStatus()
                }
            })
            mUserCenterAdapter!!.notifyDataSetChanged()
        }
    }
    @Subscribe
    fun refreshUnreadMessage(msg: RefreshUnreadMessage) {
        if (msg.totalMessage == -1) {
            mPresenter!!.getUnReadCount()
        } else {
            setUnreadMessage(msg.totalMessage)
        }
    }

    @Subscribe
    fun refreshUserCenterFlow(eventTabMineRefresh: EventTabMineRefresh?) {
        isRequest = false
    }

    @Subscribe
    fun refreshUserCenterFlow(eventHomeCityGradeChange: EventHomeCityGradeChange?) {
        mPresenter!!.getUserCenterFlowInfo()
        if (!GuestBean.isGuest()) { //游客不用请求
            mPresenter!!.getUnReadCount()
            mPresenter!!.getReportUnReadCount()
        }
    }

    private fun setUnreadMessage(count: Int) {
        if (count > 0) {
            tvUsermsgNum!!.setVisibility(View.VISIBLE)
            var mCount = ""
            if (count > 99) {
                mCount = ""
                tvUsermsgNum!!.setBackgroundResource(R.drawable.xesapp_bg_oval_fd4c4c_99plus)
            } else {
                mCount = count.toString()
                tvUsermsgNum!!.setBackgroundResource(R.drawable.bg_oval_fd4c4c_14)
            }
            tvUsermsgNum!!.setText(mCount)
        } else {
            tvUsermsgNum!!.setVisibility(View.INVISIBLE)
        }

        val event = UnreadMessage()
        event.unreadMsg = count
        EventBus.getDefault().post(event)
    }

    private fun setReportUnreadCount(count: Int) {
        mUserCenterAdapter!!.setReportUnreadNum(count)
        mUserCenterAdapter!!.notifyDataSetChanged()
    }

    override fun getStr(resId: Int): String? {
        return getResources().getString(resId)
    }

    /**
     * 显示客服引导，强制定时延迟8s弹出
     */
    private fun showCustomerGuide() {
        if (ListUtils.isEmpty(ItemList)) {
            llUserCustomerGuide!!.setVisibility(View.GONE)
            return
        }
        var customerServiceItem = false
        for (tempBean in ItemList) {
            if ("5" == tempBean.type) {
                val tempList = tempBean.subModule
                if (!ListUtils.isEmpty(tempList)) {
                    for (tempSubModule in tempList) {
                        if ("70" == tempSubModule.id) {
                            customerServiceItem = true
                            break
                        }
                    }
                }
            }
        }
        val customerGuideLastTime = PreferenceUtil.getLong("USER_CENTER_CUSTOMER_GUIDE_TIME")
        val betweenDays = TimeUtils.getBetweenDays(customerGuideLastTime, System.currentTimeMillis()).toLong()
        var have7daysNoShow = false
        if (customerGuideLastTime == 0L || betweenDays >= 7) {
            have7daysNoShow = true
        }

        if (!isEnterSecondPage && !XesCityUtils.getUserCity().cityCode.equals("00852") && customerServiceItem
            && have7daysNoShow
        ) {
            guideDisposable = Observable.timer(8, TimeUnit.SECONDS) //如果8秒内没有跳转，强制显示引导
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long?> {
                    override fun accept(aLong: Long?) {
                        if (!isEnterSecondPage && !isCustomerGuide) {
                            PreferenceUtil.put(
                                "USER_CENTER_CUSTOMER_GUIDE_TIME",
                                System.currentTimeMillis()
                            )
                            llUserCustomerGuide!!.setVisibility(View.VISIBLE)
                            isCustomerGuide = true
                            startAnimation(true)
                            llUserCustomerGuide!!.postDelayed(Runnable {
                                llUserCustomerGuide!!.setVisibility(View.GONE)
                                startAnimation(false)
                            }, 5000)
                        }
                    }
                })
        } else {
            llUserCustomerGuide!!.setVisibility(View.GONE)
        }
    }

    //  完善信息
    private fun showUserInCompleteInfo() {
        if(LoginSpiManager.getInstance().isGuest){
            tvUserNotCompleteNameTips!!.setVisibility(View.INVISIBLE)
        }else if((PreferenceUtil.getBoolFalse("user_is_default_name")
                    ||CheckUserCompleteInfoUtils.userGradeOrCityIsEmpty())){
            tvUserNotCompleteNameTips!!.setVisibility(View.VISIBLE)
        }else
        {
            tvUserNotCompleteNameTips!!.setVisibility(View.INVISIBLE)
        }
    }
    private fun startAnimation(show: Boolean) {
        val animation =
            AnimationUtils.loadAnimation(mContext, if (show) R.anim.translate_customer_guide_top else R.anim.translate_customer_guide_bottom) as TranslateAnimation
        llUserCustomerGuide!!.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (!show) {
                    llUserCustomerGuide!!.clearAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun onStop() {
        super.onStop()
        if (mUserCenterAdapter != null) {
            mUserCenterAdapter!!.stopAutoPlay()
        }
        if (ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS == 0 || ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS == -1) {
            //保持线上逻辑
            if (ActivityManager.getInstance().isForeground && isCurrentFragmentShow) {
                isEnterSecondPage = true
            }
        } else {
            if (ActivityManager.getInstance().isForeground) {
                isEnterSecondPage = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        bubbleContent!!.setVisibility(View.GONE)
    }

    override fun onDKClick(userCardFlowBean: UserCardFlowBean.SubModuleBean) {
        mPresenter!!.getClassRemindTips()
    }

    //由ToCompleteInfoAspect切入，信息完善后才执行nextTask
    private fun check2CompleteInfo(nextTask: Runnable?) {
        if (nextTask != null) {
            nextTask.run()
        }
    }

    //由ToCompleteCityAspect切入，城市已选择时才执行nextTask
    private fun check2CompleteCity(nextTask: Runnable?) {
        if (nextTask != null) {
            nextTask.run()
        }
    }

    companion object {
        //扫码权限
        @JvmField
        var requestCam = 100

        @JvmStatic
        fun newInstance(): UserCenterFragment {
            val args = Bundle()
            val fragment = UserCenterFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
