/*
 * Shows a bottom dialog for picking a grade, loading grade groups for one city through
 * CityAndGradeViewModel and listing them vertically. initData creates the view model, observes
 * viewDataGrade, starts the query and shows loading. Each emitted state goes to onGetGradeList,
 * which hides loading and, on a non-empty success, rebuilds the list in updateUI. onViewCreated
 * sets the title and hint, decides whether the city-switch header shows, and wires the retry,
 * location and close clicks. Location taps go to the OnLocationClick passed to the secondary
 * constructor; without that constructor initCity stays unset and the dialog dismisses itself.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.FragmentViewBinding
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesCompleteInfo
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentDialogGradeBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeDialogGradeAdapter
import com.garrora.xes.business.course.mvvm.home.entity.GradeGroupBean
import com.garrora.xes.business.course.mvvm.home.viewmodel.CityAndGradeViewModel
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager

class HomeGradeDialogFragment() : MVVMBottomAnimDialog<CityAndGradeViewModel>() {
    /**
     * Set only by the secondary constructor; used for the grade query, the location label and the
     * fourTabCutCity lookup.
     */
    private lateinit var initCity: XesCityUtils.City
    private var onLocationClick: OnLocationClick? = null
    /**
     * Falls back to course_select_grade when the no-arg constructor is used.
     */
    private var titleRes = R.string.course_select_grade
    val mBinding: CourseFragmentDialogGradeBinding by FragmentViewBinding(CourseFragmentDialogGradeBinding::class.java, this)

    constructor(title: Int, initCity: XesCityUtils.City, onLocationClick: OnLocationClick?) : this() {
        this.titleRes = title
        this.initCity = initCity
        this.onLocationClick = onLocationClick
    }

    interface OnLocationClick {
        fun onLocationClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.course_fragment_dialog_grade, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Android recreates fragments through the no-arg constructor, which leaves initCity unset,
        // so the dialog closes and returns before super.onViewCreated and any code that reads it.
        if (!::initCity.isInitialized) {
            dismiss()
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // This view gets the title resource, while the city name goes to tvHomeDialogGradeLocation
        // in updateUI.
        mBinding.tvHomeDialogCity.text = resources.getString(titleRes)

        mBinding.emptyGradeDialog.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                // The retry repeats the same query for initCity, and the observer from initData
                // handles the result.
                showLoading()
                mViewModel.queryGradeList(initCity)
            }
        })
        //当前地点 点击
        mBinding.layoutHomeDialogGradeLocation.setOnClickListener {
            onLocationClick?.onLocationClick()
        }
        //选择打底城市
        mBinding.vDefaultCitySignClick.setOnClickListener {
            onLocationClick?.onLocationClick()
        }
        //关闭
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing preference also selects the
        // built-in hint.
        val CONFIG_GRADE_SELECT_TIP = PreferenceUtil.getStr("CONFIG_GRADE_SELECT_TIP")
        if (TextUtils.isEmpty(CONFIG_GRADE_SELECT_TIP)) {
            requireView().findViewById<TextView>(R.id.tv_select_grade_hint).text = "请选择孩子当前校内在读年级"
        } else {
            requireView().findViewById<TextView>(R.id.tv_select_grade_hint).text = CONFIG_GRADE_SELECT_TIP
        }

        var fourTabCound = false
        val impl = getImplementation(IHomeBaseInfoManager::class.java)
        // Only exactly five home tabs sets the flag; a null implementation or tab list compares
        // null to 5 and leaves it false.
        if (impl?.getHomeTabs()?.size == 5) fourTabCound = true
        var isFourTabCityHide = false
        if (fourTabCound) {
            // The header is hidden only when the fourTabCutCity list exists and lacks the city
            // code. For example, five tabs with a list of other codes gives contains false, so the
            // header is hidden. A null config yields null == false, which is false, so the header
            // shows.
            isFourTabCityHide =
                getImplementation(IHomeBaseInfoManager::class.java)?.getTabConfigBean()?.fourTabCutCity?.contains(initCity.cityCode) == false
        }
        if (isFourTabCityHide) {
            //四大学科短版视频城市不展示切换地点标识
            requireView().findViewById<View>(R.id.divHomeDialogCityT).gone()
            requireView().findViewById<View>(R.id.divHomeDialogCityB).gone()
            requireView().findViewById<TextView>(R.id.tvHomeDialogCity).gone()
            requireView().findViewById<ImageView>(R.id.ivHomeDialogGradeLocation).gone()
            requireView().findViewById<LinearLayout>(R.id.layoutHomeDialogGradeLocation).gone()
            requireView().findViewById<Group>(R.id.groupCitySign).gone()
            (requireView().findViewById<RecyclerView>(R.id.rvHomeDialogGrade).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                ScreenUtil.dip2px(context, 20F)
        } else {
            requireView().findViewById<View>(R.id.divHomeDialogCityT).visible()
            requireView().findViewById<View>(R.id.divHomeDialogCityB).visible()
            requireView().findViewById<TextView>(R.id.tvHomeDialogCity).visible()
            requireView().findViewById<ImageView>(R.id.ivHomeDialogGradeLocation).visible()
            requireView().findViewById<LinearLayout>(R.id.layoutHomeDialogGradeLocation).visible()
            requireView().findViewById<Group>(R.id.groupCitySign).visible()
        }
    }

    private fun onGetGradeList(uiState: BaseMvvmUiState<List<GradeGroupBean>>) {
        dismissLoading()
        // On failure or an empty list the user gets a toast only; the list and empty view are left
        // as they were.
        if (uiState.isSuccess && uiState.data != null && uiState.data!!.isNotEmpty()) {
            mBinding.emptyGradeDialog.visibility = View.GONE
            val viewDataGrade = (mViewModel.viewDataGrade.value)
            if (viewDataGrade != null && viewDataGrade.data != null) {
                if (viewDataGrade.data!!.isEmpty()) {
                    mBinding.emptyGradeDialog.setSystemErrorView(
                        getString(R.string.course_common_tips_no_data)
                    )
                }
            } else {
                mBinding.emptyGradeDialog.setSystemErrorView("")
            }
            updateUI()
        } else {
            //获取年级数据失败，提示稍后重试！
            CenterToastUtil.showFail(context,  getString(R.string.course_home_retry_later))
        }
    }

    override fun initData() {
        // The ViewModel is scoped to this fragment, so each dialog instance queries and holds its
        // own grade state.
        mViewModel = ViewModelProvider(this).get(CityAndGradeViewModel::class.java)
        observe(mViewModel.viewDataGrade) {
            onGetGradeList(it)
        }
        //加载年级数据
        mViewModel.queryGradeList(initCity)
        showLoading()


        // This runs before the query has answered; if no value is stored yet, only the location
        // label and sign group are updated.
        updateUI()
    }

    private fun updateUI() {

        // Unchecked cast of the stored state; a null state or null data skips the list setup.
        val value = mViewModel.viewDataGrade.value as BaseMvvmUiState<MutableList<GradeGroupBean>>?
        val data = value?.data
        if (value != null && data != null) {
            // A new layout manager and adapter are set on each call, so the list is rebuilt from
            // the latest data, not diffed.
            mBinding.rvHomeDialogGrade
                .setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            mBinding.rvHomeDialogGrade
                .setAdapter(HomeDialogGradeAdapter(requireContext(), data!!))

            mBinding.rvHomeDialogGrade.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }

        // This label shows the city name, while tvHomeDialogCity holds the title.
        mBinding.tvHomeDialogGradeLocation.text = initCity.cityName

        //取消 这里的登录判断
        if (LoginSpiManager.instance.isGuest()) {
            //是游客
            mBinding.groupCitySign.setVisibility(View.GONE)
        } else {
            //完成基本信息
            if (XesCompleteInfo.userInfoIsComple()) {
                //隐藏状态
                mBinding.groupCitySign.setVisibility(View.GONE)
            } else {
                //尚未完成基本信息
                mBinding.groupCitySign.setVisibility(View.GONE)
            }
        }
    }

    override fun getLayoutHeight(): Float {
        return 0.8f
    }
}
