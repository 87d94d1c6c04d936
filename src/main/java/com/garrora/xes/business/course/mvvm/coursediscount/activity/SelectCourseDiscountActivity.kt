/*
 * Lists the course packages that a promotion or coupon applies to, split into one tab per subject
 * over a swipeable course pager. initView builds a CoursePkgCardListReqBean from the launch extras
 * and the current city, then asks the screen's view model for the subject tab list. The observed
 * result goes to onTabListCallBack, which rebuilds the tabs and pager or shows an empty view. The
 * activity is registered on EventBus between onCreate and onDestroy, so picking a city in the city
 * dialog posts an event that reissues the same request with the new city code.
 */
package com.garrora.xes.business.course.mvvm.coursediscount.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.base.BaseFullScreenMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.app.trackersdk.collecter.inter.IPageTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityDiscountCourseBinding
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.SubjectListBean
import com.garrora.xes.business.course.mvvm.coursediscount.viewmodel.SelectCourseDiscountViewModel
import com.garrora.xes.business.course.mvvm.coursediscount.viewpager.SelectCourseDiscountVpAdapter
import com.garrora.xes.business.course.mvvm.home.event.SelectCourseChangeCityEvent
import com.garrora.xes.business.course.mvvm.home.fragment.SelectCourseCityDialogFragment
import com.garrora.xes.business.course.mvvm.home.viewmodel.SelectCourseSubjectsViewModel
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Uses two view models: mViewModel, from the base class, loads the subject tab list, and the
 * lazily created viewModel supplies the city list for the city dialog.
 */
class SelectCourseDiscountActivity :
    BaseFullScreenMvvmActivity<CourseActivityDiscountCourseBinding, SelectCourseDiscountViewModel>(),
    IPageTracker, ICidTracker {

    /**
     * This view model is scoped to this activity and is only used for the city list, through
     * viewDataCity and queryCityList.
     */
    val viewModel: SelectCourseSubjectsViewModel by lazy {
        ViewModelProviders.of(this).get(SelectCourseSubjectsViewModel::class.java)
    }

    /**
     * Description:课程包列表参数
     */
    lateinit var mCardListReqBean: CoursePkgCardListReqBean

    /**
     * Description:标题
     */
    var mTitle: String? = null

    /**
     * Taken from type: 0 when type is "1" and 1 for anything else, including null.
     */
    var gradeType: Int? = null

    var mGroupType: String? = null

    /**
     * The value "1" changes the grade type, the tracking url and cid, and what an empty subject
     * list shows.
     */
    var type: String? = null
    /**
     * cityName is the label shown in tvCity, while selectCity is the code sent in the request and
     * passed to the city dialog.
     */
    private var cityName: String? = ""
    private var tvCity: TextView? = null
    private var selectCity = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so any code that runs inside it and reads type already sees
        // the launch value.
        type = intent?.getStringExtra("type")
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; while registered, onChangeCityGrade receives
        // city changes.
        EventBus.getDefault().register(this)
    }

    override fun setListener() {

    }

    override fun initView() {
        //标题
        mTitle = intent?.getStringExtra("title") ?: ""

        type = intent?.getStringExtra("type")
        // For example, the coupon starter passes type "1", which gives gradeType 0; the other
        // starter sets no type, so gradeType is 1.
        gradeType = if (type == "1") 0 else 1

        mGroupType = intent?.getStringExtra("groupType")
        findViewById<TextView>(R.id.course_toolbar_title_tv).text = mTitle//设置标题
        tvCity = findViewById(R.id.tvCity)

        // Picks the starting city: the specific-type city when there are exactly five home tabs or
        // the first tab is the specific-city recommend tab, else the nationwide city. If no
        // implementation is found, cityName and selectCity stay empty.
        getImplementation<IHomeBaseInfoManager>()?.apply {
            val homeTabs = this.getHomeTabs()
            if (homeTabs.size == 5) {
                cityName = specificTypeShowCity.cityName
                selectCity = specificTypeShowCity.cityCode
            } else if (homeTabs[0] == IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND) {
                cityName = specificTypeShowCity.cityName
                selectCity = specificTypeShowCity.cityCode
            } else {
                cityName = nationwideTypeShowCity.cityName
                selectCity = nationwideTypeShowCity.cityCode
            }
        }
        tvCity?.text = cityName ?: ""
        // The lambda reads selectCity when the click happens, so after a city change the dialog
        // opens with the new code.
        tvCity?.onNoDoubleClick {
            showSelectCityDialog(selectCity)
        }

        val coursePkgBean = intent?.getParcelableExtra<CoursePkgCardListReqBean>("coursePkgBean")
        //请求课程列表的参数
        mCardListReqBean = coursePkgBean ?: CoursePkgCardListReqBean()
        mCardListReqBean.groupType = mGroupType?.toInt()
        mCardListReqBean.gradeType = gradeType
        mCardListReqBean.gradeId = intent?.getStringExtra("gradeId")
        mCardListReqBean.promotionId = intent?.getStringExtra("promotionId")
        mCardListReqBean.couponId = intent?.getStringExtra("couponId")
        mCardListReqBean.couponType = intent?.getStringExtra("couponType")
        mCardListReqBean.couponClassType = intent?.getStringExtra("couponClassType")
        mCardListReqBean.years = intent?.getStringArrayListExtra("year")

        // Sent as 1 when the stored preference is true, otherwise 0.
        mCardListReqBean.isLocationOn =
            if (PreferenceUtil.getBoolTrue("privacy_recommend_location")) 1 else 0
        mCardListReqBean.selectCity = selectCity

        // The initView call, the retry listener and onChangeCityGrade all send the same five
        // arguments from mCardListReqBean, so the request stays in step with selectCity.
        mViewModel
            .getPkgDiscountTabList(
                mCardListReqBean.promotionId,
                mGroupType,
                mCardListReqBean.couponId,
                gradeType,
                mCardListReqBean.selectCity
            )

        setSupportActionBar(mBinding.activityDiscountToolbar)
        mBinding.activityDiscountToolbar.setNavigationOnClickListener { onBackPressed() }


        // Every tab list result, success or failure, goes to onTabListCallBack.
        observe(this, mViewModel.tabListLiveData) {
            onTabListCallBack(it)
        }

        // Retry reissues the tab request. For type "1" with no subjects, onTabListCallBack
        // replaces this listener with a customer-service link, and it stays replaced from then on.
        mBinding.errorView.setErrorClickListener(object :
            EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                mViewModel.getPkgDiscountTabList(
                    mCardListReqBean.promotionId,
                    mGroupType,
                    mCardListReqBean.couponId,
                    gradeType,
                    mCardListReqBean.selectCity
                )
            }
        })

        mBinding.errorView.setBackgroundColor(ContextCompat.getColor(this, R.color.COMMON_KTX_COLOR_F7F9FA))

        // Starts page tracking with the three coupon fields, which are null when the starter did
        // not pass them.
        TrackAgent.getInstance().trackPageStartWithExtraData(
            mContext,
            mutableMapOf(
                "coupon_id" to mCardListReqBean.couponId,
                "coupon_type" to mCardListReqBean.couponType,
                "coupon_classtype" to mCardListReqBean.couponClassType
            )
        )

    }

    /**
     * Set while the city dialog exists. It is cleared by the dialog's dismiss listener, so the
     * next tap can build a fresh dialog.
     */
    private var cityDialog: SelectCourseCityDialogFragment? = null

    /**
     * Kept so a later result can detach the old tab/pager binding before a new one is attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    private fun showSelectCityDialog(selectCity: String) {
        // Prevents a second dialog while one is already added.
        if (cityDialog?.isAdded == true) return
        val data = viewModel.viewDataCity.value
        // If the cities are not loaded yet, this tap only starts the query and opens nothing; the
        // user must tap again after the data arrives.
        if (data?.data == null) {
            viewModel.queryCityList()
            return
        }
        val viewDataCity = viewModel.viewDataCity.value
        cityDialog = SelectCourseCityDialogFragment(viewDataCity?.data?.toMutableList(), selectCity).apply {
            setOnFragmentDialogDismissListener(object : BaseDialogFragment.OnFragmentDialogDismissListener {
                override fun onFragmentDismiss() {
                    cityDialog = null
                }
            })
        }
        cityDialog?.show(supportFragmentManager, "SelectCourseCityDialogFragment")

        // Tracks the dialog open with the current label, or "" when it is null.
        TrackAgent.getInstance().track("click_ZQo1OxfY", mapOf("city_name" to (cityName ?: ""), "page" to "3"))
    }

    /**
     * Description:获取tabList
     * @param uiState SubjectListBean
     */
    internal fun onTabListCallBack(uiState: BaseMvvmUiState<SubjectListBean>) {
        // Only a successful result changes the views. A null subject list skips the tab rebuild
        // but still reaches the empty-state check below.
        if (uiState.isSuccess) {
            val subjectList = uiState.data?.subjectList
            subjectList?.let {
                // The old mediator and listeners are removed first, so repeated results (for
                // example after a city change) do not stack listeners or bind the pager twice.
                tabMediator?.detach()
                mBinding.tabLayoutCourse.clearOnTabSelectedListeners()
                mBinding.tabLayoutCourse.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.customView?.let { customView ->
                            (customView as TextView).apply {
                                // All three callbacks keep the text non-bold. Selected and
                                // reselected tabs use the major text color; unselected tabs go
                                // back to the minor color.
                                paint.isFakeBoldText = false
                                setTextColor(ContextCompat.getColor(this@SelectCourseDiscountActivity, R.color.COLOR_TEXT_MAJOR))
                            }
                        }
                        // The position falls back to 0 for a null tab, and runCatching swallows
                        // any failure from the index lookup or the tracking call.
                        runCatching {
                            TrackAgent.getInstance()
                                .track("129-3244", hashMapOf("tab_name" to it[tab?.position ?: 0].subjectName.toString()))
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.customView?.let { customView ->
                            (customView as TextView).apply {
                                paint.isFakeBoldText = false
                                setTextColor(ContextCompat.getColor(this@SelectCourseDiscountActivity, R.color.COLOR_TEXT_MINOR))
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        tab?.customView?.let { customView ->
                            (customView as TextView).apply {
                                paint.isFakeBoldText = false
                                setTextColor(ContextCompat.getColor(this@SelectCourseDiscountActivity, R.color.COLOR_TEXT_MAJOR))
                            }
                        }
                    }
                })
                val courseDiscountVpAdapter =
                    SelectCourseDiscountVpAdapter(this, it, mCardListReqBean)
                // Keeps up to five pages on each side of the current one alive, so switching
                // between nearby tabs does not rebuild their lists.
                mBinding.vpCourseList.offscreenPageLimit = 5
                mBinding.vpCourseList.adapter = courseDiscountVpAdapter
                // Each tab gets a 15sp TextView in the minor color. The selection listener added
                // above recolors it, and the custom view is what the listener casts to TextView.
                tabMediator = TabLayoutMediator(mBinding.tabLayoutCourse, mBinding.vpCourseList) { tab, position ->
                    val textView = TextView(this)
                    textView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textView.text = it[position]?.subjectName
                    textView.textSize = 15f
                    textView.setTextColor(ContextCompat.getColor(this, R.color.COLOR_TEXT_MINOR))
                    tab.customView = textView

                }
                tabMediator?.attach()

                // The tab strip only shows when there are at least two subjects; with zero or one
                // subject it is hidden.
                if (courseDiscountVpAdapter.itemCount > 1) {
                    mBinding.tabLayoutCourse.visible()
                } else {
                    mBinding.tabLayoutCourse.gone()
                }
            }

            // For type "1", a null or empty list clears the scroll flags of the app bar's first
            // child so the header stops collapsing. It also turns the error view into a no-courses
            // message whose button opens customer service through the router. In every other case
            // the error view is hidden and the pager shown, even if it is empty.
            if ("1" == type && (subjectList?.size ?: 0) == 0) {
                val childAt = mBinding.appBarLayout.getChildAt(0)
                val layoutParams = childAt.layoutParams as AppBarLayout.LayoutParams
                layoutParams.scrollFlags = 0
                mBinding.errorView.setErrorClickListener(object : EmptyView.ErrorClickListener {
                    override fun onErrorClick(option: Int) {
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url", "talxesapp://sobotchat/startSobotChat?from=适用课程")
                            .navigation(this@SelectCourseDiscountActivity)
                    }
                })

                mBinding.errorView.setClickStyle(R.drawable.course_bg_radius_4_ff4b4b, R.color.COLOR_WHITE)
                mBinding.errorView.setNoDataView(getString(R.string.course_no_applicable_courses), getString(R.string.course_py_customer_service))
                mBinding.errorView.visible()
                mBinding.vpCourseList.gone()
            } else {
                mBinding.errorView.gone()
                mBinding.vpCourseList.visible()
            }
        } else {
            // A failed result is only logged, and the previous tabs or error view stay as they
            // were.
            LogUtil.d("请求失败")
        }


    }

    /**
     * Applies a city chosen in the dialog. It stores the code in the activity and the request
     * bean, and dismissing the dialog also clears cityDialog through its dismiss listener. It then
     * reloads the city list, updates the label and requests the tab list again.
     */
    @Subscribe
    fun onChangeCityGrade(event: SelectCourseChangeCityEvent) {
        LogUtil.d("SelectCourseChangeCityEvent")
        selectCity = event.selectCity
        cityDialog?.dismissAllowingStateLoss()
        viewModel.queryCityList()
        mCardListReqBean.selectCity = selectCity

        cityName = event.cityName
        tvCity?.text = event.cityName
        mViewModel
            .getPkgDiscountTabList(
                mCardListReqBean.promotionId,
                mGroupType,
                mCardListReqBean.couponId,
                gradeType,
                mCardListReqBean.selectCity
            )
    }

    /**
     * Description:设置ActionBar高度
     */
    fun setActionBarHeight(addTabHeight: Boolean) {
        // The base height is 44dp, and another 44dp is added when the tab row is included. The
        // height is only applied when the converted value is positive.
        var height = ScreenUtil.dip2px(this, 44f)
        if (addTabHeight) {
            height += ScreenUtil.dip2px(this, 44f)
        }
        if (height > 0) {
            mBinding.tbCourseList.layoutParams.height = height
            mBinding.tbCourseList.requestLayout()
        }
    }

    fun setHeaderTitleStyle(isShow: Boolean) {
        // Shows the header background drawable when true and removes the background when false.
        if (isShow)
            mBinding.tbCourseList.background =
                ContextCompat.getDrawable(this, R.drawable.course_bg_select_course_header)
        else mBinding.tbCourseList.background = null
    }

    companion object {
        /**
         * The promotion entry: it passes title, groupType, gradeId, promotionId, years and an
         * optional bean, but no type. So gradeType becomes 1 and getCid returns "61_063".
         */
        fun startActivity(
            context: Context,
            title: String?,
            groupType: String?,
            gradeId: String?,
            promotionId: String?,
            discountList: ArrayList<String>?,
            years: ArrayList<String>?,
            bean: CoursePkgCardListReqBean = CoursePkgCardListReqBean()
        ) {
            val intent = Intent(context, SelectCourseDiscountActivity::class.java)
            intent.putExtra("title", title)
            intent.putStringArrayListExtra("discountList", discountList)
            intent.putExtra("gradeId", gradeId)
            intent.putExtra("groupType", groupType)
            intent.putExtra("promotionId", promotionId)
            intent.putExtra("coursePkgBean", bean)
            intent.putStringArrayListExtra("year", years)
            context.startActivity(intent)

        }

        /**
         * The coupon entry: it passes type and coupon fields but no bean, groupType, gradeId or
         * years. So the request starts from a fresh bean with those fields null.
         */
        fun startActivity(
            context: Context,
            title: String?,
            type: String?,
            couponId: String?,
            couponType: String?,
            couponClassType: String?
        ) {
            val intent = Intent(context, SelectCourseDiscountActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            //券ID
            intent.putExtra("couponId", couponId)
            //券类型
            intent.putExtra("couponType", couponType)
            intent.putExtra("couponClassType", couponClassType)
            context.startActivity(intent)

        }
    }

    override fun getUrl(): String? {
        // Coupon entry (type "1") reports "coupon"; any other type reports an empty url.
        return if ("1" == type) "coupon" else ""
    }

    override fun getCid(): String {
        // The page cid depends only on type: "61_07" for "1", otherwise "61_063".
        return if ("1" == type) "61_07" else "61_063"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds each string item into the tvClassDiscountName view of the header item layout.
     */
    class ClassDisCountHeaderAdapter(data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.course_view_course_discount_header, data
        ) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tvClassDiscountName, item)
        }
    }

}
