/*
 * Keeps the home screen's tab layout, the cached tab configuration, and two city-and-grade
 * selections: one for specific-type course recommendation and one for nationwide recommendation.
 * All of these are persisted through PreferenceUtil. On first access the singleton rebuilds the
 * tab array from the configuration JSON cached by an earlier run, moves or clears stored city
 * selections to fit that configuration, and reports tab_num and national_effect as tracking common
 * properties. requestHomeTabConfig fetches a fresh configuration and stores it for the next start;
 * it applies the configuration at once through initTabConfig only when nothing is held in memory.
 * The show-city and show-grade getters fall back from the user's selection to the current city, a
 * fixed default, or grade preferences. The setters notify their listener list only when the city
 * code or grade id really changes, and a grade set for either type is written to both.
 */
package com.garrora.xes.business.course

import android.content.Context
import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.saas.corebusiness.network.exception.RxUtil
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesGradeBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.api.API
import com.garrora.xes.business.course.net.CourseNetManager
import com.elbevio.business.Business
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abstraction.home.TabConfigBean
import com.elbevio.business.util.CityHelper
import java.util.concurrent.TimeUnit

/**
 * 首页城市年级管理
 */
object HomeBaseInfoManager : IHomeBaseInfoManager {
    /**
     * Notified by setHomeTabs, and only when the new tab array differs in content from the current
     * one.
     */
    private val onHomeTabTypeChangedListeners = arrayListOf<IHomeBaseInfoManager.OnHomeTabTypeChangedListener>()
    /**
     * Receives (cityChanged, gradeChanged) flags from the nationwide setters, and (false, true)
     * when a specific-type grade write is copied into the nationwide selection.
     */
    private val onNationwideCityOrGradeChangedListeners =
        arrayListOf<IHomeBaseInfoManager.OnCityOrGradeChangedListener>()
    /**
     * Receives the specific-type setters' flags, and (false, true) when a nationwide grade write
     * is copied into the specific-type selection.
     */
    private val onSpecialCityOrGradeChangedListeners = arrayListOf<IHomeBaseInfoManager.OnCityOrGradeChangedListener>()

    /**
     * Holds the configuration JSON written by requestHomeTabConfig after a successful response;
     * the init block reads it on the next start.
     */
    private val PrefKEY_TAB_CONFIG = "tab_config"
    /**
     * Holds the id of the first tab last passed to setHomeTabs. The init block reads it only for a
     * one-count configuration whose city list has neither "all" nor "ALL".
     */
    private const val PrefRKEY_LAST_SHOW_TYPE = "LAST_SHOW_TYPE"
    /**
     * Stays null until a cached JSON is loaded or initTabConfig runs. While it is null,
     * isSpecialCity returns false and the show-city getters use their no-configuration fallbacks.
     */
    private var tabConfigBean: TabConfigBean? = null
    /**
     * Set to true after every request outcome (success, business failure or network failure), so
     * it tells that the request finished, not that it succeeded.
     */
    private var isTabConfigResponse = false
    /**
     * Makes init run its body once, even though init is called both from this object's init block
     * and through the interface.
     */
    private var initialized = false

    /**
     * 首页 TAB 展示面板
     */
    private lateinit var homeTabs: Array<IHomeBaseInfoManager.HomeTab>

    /**
     * 当前选中面板
     */
    private lateinit var homeSelectedTab: IHomeBaseInfoManager.HomeTab
    /**
     * Internal so that other code in the module can register. Each listener is called once for
     * every finished requestHomeTabConfig, whatever the outcome.
     */
    internal val onTabConfigResponseListeners = arrayListOf<IHomeBaseInfoManager.OnTabConfigResponseListener>()

    /**
     * Each manager loads its selection from its own preference keys when constructed, so the two
     * types' cities stay independent; only the grades are linked by the setters below.
     */
    private val uerSelectedNationwideTypeCityAndGradeManager = CityAndGradeManager(
        "user_home_nationwide_sell_city_code",
        "user_home_nationwide_sell_area_code",
        "user_home_nationwide_sell_area_name",
        "py_select_nationwide_course_grade_id",
        "py_select_nationwide_course_grade_name",
    )

    /**
     * Must be declared before the init block: property initializers and init blocks run in textual
     * order, and the init block reads and writes both managers.
     */
    private val uerSelectedSpecialTypeCityAndGradeManager = CityAndGradeManager(
        "user_home_sell_city_code",
        "user_home_sell_area_code",
        "user_home_sell_area_name",
        "py_select_cource_grade_id",
        "py_select_cource_grade_name",
    )

    // 默认配置
    init {
        // A missing or empty value leads to the else branch below, which leaves tabConfigBean null
        // and reports national_effect "0".
        val tabConfigJson = PreferenceUtil.getStr(PrefKEY_TAB_CONFIG)
        // Normalizes the cached tabCount so that later branches see only 1, 2 or some other value.
        // For example, a cached 4 becomes 1 and a cached 5 becomes 2.
        tabConfigBean = if (!tabConfigJson.isNullOrEmpty()) {
            GsonUtil.gson().fromJson(tabConfigJson, TabConfigBean::class.java).apply {
                // 如果是三或四，默认值是 1
                if (this.tabCount == 3 || this.tabCount == 4) {
                    this.tabCount = 1
                } else if (this.tabCount == 5) {
                    // 如果是五，默认值是2
                    this.tabCount = 2
                }

                // One-count layout: the specific-type city is kept only when threeTabOldPageCity
                // lists "ALL" or the city's code. The nationwide city is cleared when the list
                // holds "ALL" or that city's code.
                if (this.tabCount == 1) {
                    // 清除选中的城市
                    val oldSelectedSpecialCity = getUserSelectedSpecificTypeCity()
                    // Both selections are read before any setter runs, so the checks below compare
                    // against the values stored before this migration.
                    val oldSelectedNationwideCity = getUserSelectedNationwideTypeCity()
                    if (this@apply.threeTabOldPageCity?.contains("ALL") != true &&
                        oldSelectedSpecialCity != null &&
                        this@apply.threeTabOldPageCity?.contains(oldSelectedSpecialCity.cityCode) != true
                    ) {
                        setUserSelectedSpecificTypeCity(null)
                    }
                    if (this@apply.threeTabOldPageCity?.contains("ALL") != true &&
                        this@apply.threeTabOldPageCity?.contains(oldSelectedNationwideCity?.cityCode) == true
                    ) {
                        setUserSelectedNationwideTypeCity(null)
                    } else if (this@apply.threeTabOldPageCity?.contains("ALL") == true) {
                        setUserSelectedNationwideTypeCity(null)
                    }
                } else if (this.tabCount == 2) {
                    // 特型课选中的城市，不在 cut urls 的话
                    val oldSelectedSpecialCity = getUserSelectedSpecificTypeCity()
                    val oldSelectedNationwideCity = getUserSelectedNationwideTypeCity()
                    // Two-count layout: a specific-type city outside fourTabCutCity (when the list
                    // lacks "ALL") moves over to the nationwide selection.
                    if (this@apply.fourTabCutCity?.contains("ALL") != true &&
                        oldSelectedSpecialCity != null &&
                        this@apply.fourTabCutCity?.contains(oldSelectedSpecialCity.cityCode) != true
                    ) {
                        // Clearing first and then storing the old object as the nationwide city
                        // matters for the identity check further down.
                        setUserSelectedSpecificTypeCity(null)
                        setUserSelectedNationwideTypeCity(oldSelectedSpecialCity)
                    }
                    // A nationwide city whose code is in the cut list moves to the specific-type
                    // selection. For example, with cut list ["A"] and a nationwide city "A",
                    // specific becomes "A".
                    if (this@apply.fourTabCutCity?.contains("ALL") != true &&
                        this@apply.fourTabCutCity?.contains(oldSelectedNationwideCity?.cityCode) == true
                    ) {
                        // If the step above replaced the nationwide selection with the old
                        // specific city, that new object is kept. If the selection is still the
                        // same object read at the start, it is cleared.
                        setUserSelectedNationwideTypeCity(getUserSelectedNationwideTypeCity()?.takeIf { it !== oldSelectedNationwideCity })
                        setUserSelectedSpecificTypeCity(oldSelectedNationwideCity)
                    } else if (this@apply.fourTabCutCity?.contains("ALL") == true) {
                        setUserSelectedNationwideTypeCity(null)
                        setUserSelectedSpecificTypeCity(oldSelectedNationwideCity)
                    }
                }

                //sensor埋点，通过获取到的本地数据将national_effect字段加入到公共属性里
                val isNationalEffect = if (this@apply.threeTabOldPageCity?.contains("ALL") == true) "0" else "1"
                TrackAgent.getInstance().addBusinessCommonProperties(
                    mutableMapOf("national_effect" to isNationalEffect)
                )
            }
        } else {
            //sensor埋点，通过获取到的本地数据将national_effect字段加入到公共属性里
            TrackAgent.getInstance().addBusinessCommonProperties(
                mutableMapOf("national_effect" to "0")
            )
            // No cache means no configuration; tabCount is then treated as -1 below.
            null
        }
        // A null configuration maps to -1, and like any count other than 1 or 2 it gets the
        // four-tab, specific-first layout with tab_num "1".
        homeTabs = when (tabConfigBean?.tabCount ?: -1) {
            1 -> {
                //sensor埋点，通过获取到的本地数据将tab_num字段加入到公共属性里
                TrackAgent.getInstance().addBusinessCommonProperties(
                    mutableMapOf("tab_num" to "1")
                )
                // 三 TAB：配置含 all 或 ALL 时展示特型课，否则按上次展示的类型选择，默认国家课
                when {
                    // Both the lowercase "all" and the uppercase "ALL" entries select the
                    // specific-first layout here. The city migration above checks only "ALL".
                    getTabConfigBean()?.threeTabOldPageCity?.contains("all") == true -> {
                        arrayOf(
                            IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                            IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                            IHomeBaseInfoManager.HomeTab.TAB_AI,
                            IHomeBaseInfoManager.HomeTab.TAB_MINE
                        )
                    }

                    getTabConfigBean()?.threeTabOldPageCity?.contains("ALL") == true -> {
                        arrayOf(
                            IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                            IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                            IHomeBaseInfoManager.HomeTab.TAB_AI,
                            IHomeBaseInfoManager.HomeTab.TAB_MINE
                        )
                    }

                    else -> {
                        // Falls back to the first tab saved by setHomeTabs in an earlier run. The
                        // default -1 matches neither recommend id, so the nationwide-first layout
                        // is used.
                        when (PreferenceUtil.get(PrefRKEY_LAST_SHOW_TYPE, -1)) {
                            IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND.id -> {
                                arrayOf(
                                    IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                                    IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                                    IHomeBaseInfoManager.HomeTab.TAB_AI,
                                    IHomeBaseInfoManager.HomeTab.TAB_MINE
                                )
                            }

                            IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND.id -> {
                                arrayOf(
                                    IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND,
                                    IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                                    IHomeBaseInfoManager.HomeTab.TAB_AI,
                                    IHomeBaseInfoManager.HomeTab.TAB_MINE
                                )
                            }

                            else -> {
                                arrayOf(
                                    IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND,
                                    IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                                    IHomeBaseInfoManager.HomeTab.TAB_AI,
                                    IHomeBaseInfoManager.HomeTab.TAB_MINE
                                )
                            }
                        }
                    }
                }
            }

            // The only five-tab layout: both recommend tabs come first, and tab_num is reported as
            // "2".
            2 -> {
                //sensor埋点，通过获取到的本地数据将tab_num字段加入到公共属性里
                TrackAgent.getInstance().addBusinessCommonProperties(
                    mutableMapOf("tab_num" to "2")
                )
                // 如果是四 TAB 后
                arrayOf(
                    IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                    IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND,
                    IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                    IHomeBaseInfoManager.HomeTab.TAB_AI,
                    IHomeBaseInfoManager.HomeTab.TAB_MINE
                )
            }

            else -> {
                //sensor埋点，通过获取到的本地数据将tab_num字段加入到公共属性里
                TrackAgent.getInstance().addBusinessCommonProperties(
                    mutableMapOf("tab_num" to "1")
                )
                // 如果是默认或配置数据有误
                arrayOf(
                    IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                    IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                    IHomeBaseInfoManager.HomeTab.TAB_AI,
                    IHomeBaseInfoManager.HomeTab.TAB_MINE
                )
            }
        }
        // The first tab is selected; for every layout built above it is one of the two recommend
        // tabs.
        homeSelectedTab = homeTabs[0]
        // Runs while the object is still initializing, so the listener lists are empty and the
        // grade sync in init notifies no one. It requires the Business application to be available
        // the first time this object is touched.
        init(Business.getInstance().application)
    }

    override fun isTabConfigResponse(): Boolean {
        return isTabConfigResponse
    }


    /**
     * Called only from the request callbacks in requestHomeTabConfig.
     */
    fun setTabConfigResponse(isTabConfigResponse: Boolean) {
        this.isTabConfigResponse = isTabConfigResponse
    }

    override fun getTabConfigBean(): TabConfigBean? {
        return tabConfigBean
    }

    /**
     * Replaces the in-memory configuration only; it neither persists it nor rebuilds tabs.
     * Persisting happens in requestHomeTabConfig and tab changes in initTabConfig.
     */
    fun setTabConfigBean(value: TabConfigBean?) {
        tabConfigBean = value
        //sensor埋点，通过网络数据将national_effect字段加入到公共属性里
        val isNationalEffect = if (getTabConfigBean() == null || getTabConfigBean()?.threeTabOldPageCity?.contains("ALL") == true) "0" else "1"
        TrackAgent.getInstance().addBusinessCommonProperties(
            mutableMapOf("national_effect" to isNationalEffect)
        )
    }

    override fun getHomeTabs(): Array<IHomeBaseInfoManager.HomeTab> {
        return homeTabs
    }

    /**
     * Content-equal arrays return early, so no tracking, preference write or listener call
     * happens. The array must be non-empty because its first element is stored.
     */
    override fun setHomeTabs(value: Array<IHomeBaseInfoManager.HomeTab>) {
        if (homeTabs.size == value.size &&
            homeTabs.contentEquals(value)
        ) {
            return
        }
        // tab_num is the size minus three, so four tabs report "1" and five report "2", matching
        // the values the init block reports.
        homeTabs = value
        //sensor埋点，通过网络数据将tab_num字段加入到公共属性里
        TrackAgent.getInstance().addBusinessCommonProperties(
            mutableMapOf("tab_num" to (value.size - 3).toString())
        )
        //存储当前展示的首个 Tab 类型
        PreferenceUtil.put(PrefRKEY_LAST_SHOW_TYPE, value[0].id)
        onHomeTabTypeChangedListeners.forEach {
            it.onHomeTabTypeChanged()
        }
    }

    /**
     * Selects which recommend tab a request is for. For example, with TAB_CLASSROOM selected in
     * the five-tab layout, this returns the first tab, TAB_SPECIFIC_CITY_CLASS_RECOMMEND.
     */
    override fun getHomeTab4Request(): IHomeBaseInfoManager.HomeTab {
        return if (getHomeSelectedTab() == IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND ||
            getHomeSelectedTab() == IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND
        ) {
            getHomeSelectedTab()
        } else {
            getHomeTabs()[0]
        }
    }

    override fun getHomeSelectedTab(): IHomeBaseInfoManager.HomeTab {
        return homeSelectedTab
    }

    override fun setHomeSelectedTab(homeSelectedTab: IHomeBaseInfoManager.HomeTab) {
        this.homeSelectedTab = homeSelectedTab
    }

    /**
     * Returns the user's specific-type selection if one exists. Otherwise it derives a city
     * without storing it, and it reports sell_city_name and sell_city_id on every call.
     */
    override fun getSpecificTypeShowCity(): XesCityUtils.City {
        return getUserSelectedSpecificTypeCity() ?: run {
            val userCityInfo = XesCityUtils.getUserCityInfo()
            // Fixed fallback used when the user's current city is not in the configured list.
            val defaultSpecificCity = XesCityUtils.City("010", "北京市", "010", true)
            // The user's current city is used when the list for the current tabCount (three-tab
            // list for 1, cut list for 2) holds "ALL" or that city's code. Otherwise the default
            // is used, as it is for any other count. With no configuration the current city is
            // used. For example, with tabCount 2, cut list ["021"] and a user in "0571", the
            // default is returned.
            getTabConfigBean()?.let {
                when (it.tabCount) {
                    1 -> {
                        if (getTabConfigBean()?.threeTabOldPageCity?.contains("ALL") == true ||
                            getTabConfigBean()?.threeTabOldPageCity?.contains(userCityInfo.cityCode) == true
                        ) {
                            // 加粗城市
                            return@let userCityInfo
                        } else {
                            // 正常城市
                            return@let defaultSpecificCity
                        }
                    }

                    2 -> {
                        if (getTabConfigBean()?.fourTabCutCity?.contains("ALL") == true ||
                            getTabConfigBean()?.fourTabCutCity?.contains(userCityInfo.cityCode) == true
                        ) {
                            // 加粗城市
                            return@let userCityInfo
                        } else {
                            //  正常城市
                            return@let defaultSpecificCity
                        }
                    }

                    else -> {
                        // 正常城市
                        return@let defaultSpecificCity
                    }
                }
            } ?: userCityInfo
        }.also {
            //sensor埋点，通过本地数据将sell_city_name和sell_city_id字段加入到公共属性里
            TrackAgent.getInstance().addBusinessCommonProperties(
                HashMap<String, String?>().apply {
                    // Runs for both the selected and the derived city, so each call overwrites the
                    // tracked sell city.
                    putAll(
                        mutableMapOf(
                            "sell_city_name" to it.cityName,
                            "sell_city_id" to it.cityCode
                        )
                    )
                }
            )
        }
    }

    /**
     * Returns the specific-type selection, otherwise a grade built from preferences. The built
     * grade is not stored as the selection.
     */
    override fun getSpecificTypeShowGrade(): XesGradeBean {
        val userSlectedSpecificTypeGrade = getUserSelectedSpecificTypeGrade()
        if (userSlectedSpecificTypeGrade != null) {
            return userSlectedSpecificTypeGrade
        } else {
            var gradeId = PreferenceUtil.getStr("user_grade_id")
            var gradeName = PreferenceUtil.getStr("user_grade_name")
            var gradeIsDefault = false
            // The user grade keys are used first. Only when the id is empty do the default grade
            // keys apply, and the result is then flagged as default.
            if (gradeId.isNullOrEmpty()) {
                // 创建默认年级
                gradeId = PreferenceUtil.getStr("default_user_grade_id")
                gradeName = PreferenceUtil.getStr("default_user_grade_name")
                gradeIsDefault = true
            }
            return XesGradeBean(gradeId, gradeName, gradeIsDefault)
        }
    }

    /**
     * Synchronized so that concurrent first calls run the body once.
     */
    override fun init(context: Context) {
        synchronized(this) {
            if (initialized) {
                return
            }
            initialized = true

            // Copies the specific-type grade into the nationwide selection through
            // setSelectedGrade. If the specific grade is null, the nationwide grade is cleared as
            // well.
            setSelectedGrade(getUserSelectedSpecificTypeGrade())
        }
    }

    /**
     * Fetches the tab configuration on RxUtil's schedulers. Each outcome sets the response flag
     * and calls onTabConfigResponseListeners.
     */
    override fun requestHomeTabConfig(forceRefresh: Boolean) {
        var observable =
            CourseNetManager.getApi().getTabConfig().compose(RxUtil.rxSchedulerHelper())
        // Without a cached configuration the fetch is limited to two seconds. With one, no timeout
        // is added.
        if (getTabConfigBean() == null) {
            // 如果没有缓存，就 2s 超时
            observable = observable.timeout(2L, TimeUnit.SECONDS)
        }
        observable.subscribeWith(object : NetSubscriber<BaseResponse<TabConfigBean>>(null) {
            override fun onDataWithoutView(bean: BaseResponse<TabConfigBean>?) {
                val tabConfigBean = bean?.data
                if (bean?.isSuccess == true && tabConfigBean != null) {
                    // Cache times are in minutes (milliseconds / 1000 / 60). A forced refresh
                    // stamps the new configuration with the current minute and keeps the server's
                    // tabCount.
                    if (forceRefresh) {
                        // 强制刷新，将缓存时间设置为现在
                        tabConfigBean.local_cacheTime = System.currentTimeMillis() / 1000 / 60
                    } else {
                        // The cached configuration is expired when its cache time plus the
                        // server's tabExpire is at or before now. For example, with cache time
                        // 1000 and tabExpire 60, at minute 1059 the cached time and cached
                        // tabCount are kept; at minute 1060 the server's tabCount is taken and
                        // stamped 1060.
                        getTabConfigBean()?.let {
                            // 如果缓存时间加 ttl 比当前时间小了，则设置为当前时间
                            if (it.local_cacheTime + tabConfigBean.tabExpire <= System.currentTimeMillis() / 1000 / 60) {
                                tabConfigBean.local_cacheTime = System.currentTimeMillis() / 1000 / 60
                            } else {
                                // 缓存未过期，沿用缓存的 cacheTime 和 tabCount
                                tabConfigBean.local_cacheTime = it.local_cacheTime
                                tabConfigBean.tabCount = it.tabCount
                            }
                        } ?: run {
                            tabConfigBean.local_cacheTime = System.currentTimeMillis() / 1000 / 60
                        }
                    }
                    // The raw server tabCount is saved here; the init block normalizes values such
                    // as 3, 4 or 5 on the next start.
                    PreferenceUtil.put(
                        PrefKEY_TAB_CONFIG,
                        GsonUtil.gson().toJson(tabConfigBean, TabConfigBean::class.java)
                    )
                    // An in-memory configuration is not replaced here, so a configuration already
                    // held applies only from the next start. Without one, it is applied at once.
                    if (getTabConfigBean() == null) {
                        initTabConfig(tabConfigBean)
                    }
                }
                // Reached even for a response without success or data, which is then neither saved
                // nor applied.
                setTabConfigResponse(true)
                onTabConfigResponseListeners.forEach { it.onTabConfigResponse() }
            }

            // A business failure leaves both the saved and the in-memory configuration unchanged.
            override fun onDataFailWithoutView(bean: BaseResponse<TabConfigBean>?) {
                super.onDataFailWithoutView(bean)
                setTabConfigResponse(true)
                onTabConfigResponseListeners.forEach { it.onTabConfigResponse() }
            }

            // A network failure, including the two-second timeout, leaves the configuration
            // unchanged.
            override fun onNetFailed(code: Int, message: String?) {
                super.onNetFailed(code, message)
                setTabConfigResponse(true)
                onTabConfigResponseListeners.forEach { it.onTabConfigResponse() }
            }
        })
    }

    /**
     * A city is special when the list for the current tabCount holds "ALL" or its code. A null or
     * empty code, a null configuration, or a count other than 1 or 2 gives false.
     */
    override fun isSpecialCity(cityCode: String?): Boolean {
        if (cityCode.isNullOrEmpty()) {
            return false
        }
        when (getTabConfigBean()?.tabCount) {
            1 -> {
                return getTabConfigBean()?.threeTabOldPageCity?.contains("ALL") == true ||
                        getTabConfigBean()?.threeTabOldPageCity?.contains(cityCode) == true
            }

            2 -> {
                return getTabConfigBean()?.fourTabCutCity?.contains("ALL") == true ||
                        getTabConfigBean()?.fourTabCutCity?.contains(cityCode) == true
            }
        }
        return false
    }

    /**
     * 接口拿到信息，进行初始化
     */
    internal fun initTabConfig(configBean: TabConfigBean) {
        // Applies only once, while no configuration is held; later calls return here. It migrates
        // city selections as the init block does, rebuilds the tabs and stores the configuration
        // last.
        if (getTabConfigBean() != null) {
            return
        }
        // 对变的城市选择进行处理
        if (configBean.tabCount == 1) {
            // 特型课选中的城市，不在 ALL 或者 three tab urls 的话
            val oldSelectedSpecialCity = getUserSelectedSpecificTypeCity()
            val oldSelectedNationwideCity = getUserSelectedNationwideTypeCity()
            // Same rule as the init block: a specific-type city outside the three-tab list is
            // cleared unless the list holds "ALL".
            if (configBean.threeTabOldPageCity?.contains("ALL") != true &&
                oldSelectedSpecialCity != null &&
                configBean.threeTabOldPageCity?.contains(oldSelectedSpecialCity.cityCode) != true
            ) {
                setUserSelectedSpecificTypeCity(null)
            }
            // The nationwide city is cleared when its code is in the list or the list holds "ALL".
            if (configBean.threeTabOldPageCity?.contains("ALL") != true &&
                configBean.threeTabOldPageCity?.contains(oldSelectedNationwideCity?.cityCode) == true
            ) {
                setUserSelectedNationwideTypeCity(null)
            } else if (configBean.threeTabOldPageCity?.contains("ALL") == true) {
                setUserSelectedNationwideTypeCity(null)
            }
        } else if (configBean.tabCount == 2) {
            val oldSelectedSpecialCity = getUserSelectedSpecificTypeCity()
            val oldSelectedNationwideCity = getUserSelectedNationwideTypeCity()
            // A specific-type city outside the cut list moves to the nationwide selection.
            if (configBean.fourTabCutCity?.contains("ALL") != true &&
                oldSelectedSpecialCity != null &&
                configBean.fourTabCutCity?.contains(oldSelectedSpecialCity.cityCode) != true
            ) {
                setUserSelectedSpecificTypeCity(null)
                setUserSelectedNationwideTypeCity(oldSelectedSpecialCity)
            }
            if (configBean.fourTabCutCity?.contains("ALL") != true &&
                configBean.fourTabCutCity?.contains(oldSelectedNationwideCity?.cityCode) == true
            ) {
                // Keeps the nationwide city just moved in above, or clears the selection if it is
                // still the object read at the start. The old nationwide city then becomes the
                // specific-type one.
                setUserSelectedNationwideTypeCity(getUserSelectedNationwideTypeCity()?.takeIf { it !== oldSelectedNationwideCity })
                setUserSelectedSpecificTypeCity(oldSelectedNationwideCity)
            } else if (configBean.fourTabCutCity?.contains("ALL") == true) {
                setUserSelectedNationwideTypeCity(null)
                setUserSelectedSpecificTypeCity(oldSelectedNationwideCity)
            }
        }
        // 切换 TAB
        val newTabs = when (configBean.tabCount) {
            // Branches on tabCount as received, without the 3/4/5 normalization done at start, so
            // only 1 and 2 get their own layouts.
            1 -> {
                if (configBean.threeTabOldPageCity?.contains("all") == true ||
                    configBean.threeTabOldPageCity?.contains("ALL") == true
                ) {
                    // 加粗老版本课程推荐
                    arrayOf(
                        IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                        IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                        IHomeBaseInfoManager.HomeTab.TAB_AI,
                        IHomeBaseInfoManager.HomeTab.TAB_MINE
                    )
                } else {
                    // The configuration is still null at this point, so this returns the stored
                    // specific-type city or else the user's current city. It also reports the sell
                    // city tracking properties.
                    val specificTypeShowCity = getSpecificTypeShowCity()
                    if (configBean.threeTabOldPageCity?.contains(specificTypeShowCity.cityCode) == true) {
                        // 加粗老版本课程推荐
                        arrayOf(
                            IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                            IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                            IHomeBaseInfoManager.HomeTab.TAB_AI,
                            IHomeBaseInfoManager.HomeTab.TAB_MINE
                        )
                    } else {
                        // 加粗国家课程推荐
                        arrayOf(
                            IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND,
                            IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                            IHomeBaseInfoManager.HomeTab.TAB_AI,
                            IHomeBaseInfoManager.HomeTab.TAB_MINE
                        )
                    }
                }
            }

            2 -> {
                arrayOf(
                    IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                    IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND,
                    IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                    IHomeBaseInfoManager.HomeTab.TAB_AI,
                    IHomeBaseInfoManager.HomeTab.TAB_MINE
                )
            }

            else -> {
                arrayOf(
                    IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                    IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                    IHomeBaseInfoManager.HomeTab.TAB_AI,
                    IHomeBaseInfoManager.HomeTab.TAB_MINE
                )
            }
        }
        // setHomeTabs notifies tab listeners and records the first tab. The selected tab is reset
        // afterwards, and the configuration is stored last so that the null-configuration
        // fallbacks apply during this method.
        setHomeTabs(newTabs)
        setHomeSelectedTab(getHomeTabs()[0])
        setTabConfigBean(configBean)
    }

    override fun getUserSelectedNationwideTypeCity(): XesCityUtils.City? {
        return uerSelectedNationwideTypeCityAndGradeManager.getSelectedCity()
    }

    override fun getUserSelectedNationwideTypeGrade(): XesGradeBean? {
        return uerSelectedNationwideTypeCityAndGradeManager.getSelectedGrade()
    }

    /**
     * Counts as changed only when the objects differ and their city codes differ too. For example,
     * a city with the same code but another name is stored without notifying.
     */
    override fun setUserSelectedNationwideTypeCity(city: XesCityUtils.City?) {
        var cityChanged = uerSelectedNationwideTypeCityAndGradeManager.getSelectedCity() != city &&
                uerSelectedNationwideTypeCityAndGradeManager.getSelectedCity()?.cityCode != city?.cityCode
        // A city with a null or empty code is stored as null, which clears its preference keys,
        // while cityChanged still compares the city as passed in.
        val validated = city?.takeUnless { it.cityCode.isNullOrEmpty() }
        uerSelectedNationwideTypeCityAndGradeManager.setSelectedCity(validated)
        if (cityChanged) {
            onNationwideCityOrGradeChangedListeners.forEach {
                it.onCityOrGradeChanged(true, false)
            }
        }
    }

    /**
     * Grades are linked: this writes the specific-type grade first and then the nationwide one,
     * notifying each list separately.
     */
    override fun setUserSelectedNationwideTypeGrade(grade: XesGradeBean?) {
        setSelectedGrade(grade)
    }

    /**
     * Nationwide listeners get one call carrying both flags. The specific-type grade is then
     * synced and may notify its own listeners.
     */
    override fun setUserSelectedNationwideTypeCityAndGrade(city: XesCityUtils.City?, grade: XesGradeBean?) {
        var cityChanged = uerSelectedNationwideTypeCityAndGradeManager.getSelectedCity() != city &&
                uerSelectedNationwideTypeCityAndGradeManager.getSelectedCity()?.cityCode != city?.cityCode
        uerSelectedNationwideTypeCityAndGradeManager.setSelectedCity(
            city?.takeUnless { it.cityCode.isNullOrEmpty() }
        )

        // Grades are compared by object and then by grade_id. A grade with an empty id is stored
        // as null.
        var gradeChanged = uerSelectedNationwideTypeCityAndGradeManager.getSelectedGrade() != grade &&
                uerSelectedNationwideTypeCityAndGradeManager.getSelectedGrade()?.grade_id != grade?.grade_id
        uerSelectedNationwideTypeCityAndGradeManager.setSelectedGrade(
            grade?.takeUnless { it.grade_id.isNullOrEmpty() }
        )

        if (cityChanged || gradeChanged) {
            onNationwideCityOrGradeChangedListeners.forEach {
                it.onCityOrGradeChanged(cityChanged, gradeChanged)
            }
        }

        // 国家课和特型课年级联动，除非要改成分开选择
        gradeChanged = uerSelectedSpecialTypeCityAndGradeManager.getSelectedGrade() != grade &&
                uerSelectedSpecialTypeCityAndGradeManager.getSelectedGrade()?.grade_id != grade?.grade_id
        // The specific-type grade is overwritten with the same grade, so both types end up holding
        // the same value.
        uerSelectedSpecialTypeCityAndGradeManager.setSelectedGrade(
            grade?.takeUnless { it.grade_id.isNullOrEmpty() }
        )

        if (gradeChanged) {
            onSpecialCityOrGradeChangedListeners.forEach {
                it.onCityOrGradeChanged(false, true)
            }
        }
    }

    /**
     * Returns the user's nationwide selection if one exists. Otherwise it derives a city, the
     * reverse of getSpecificTypeShowCity, and it reports the nationwide sell city properties on
     * every call.
     */
    override fun getNationwideTypeShowCity(): XesCityUtils.City {
        val nationwideTypeUserSelectedCity = getUserSelectedNationwideTypeCity()
        //如果国家课选中的了城市，则优先显示选中的城市
        return nationwideTypeUserSelectedCity ?: run {
            //默认城市
            val defaultNationwideCity = XesCityUtils.City("0311", "石家庄市", "0311", true)
            // A user whose current city is special (listed, or the list holds "ALL") gets the
            // default nationwide city; any other user gets their current city. Counts other than 1
            // or 2, or no configuration, give the default.
            getTabConfigBean()?.let {
                //根据用户当前使用城市的情况，判断是否需要显示默认城市
                val userCityInfo = XesCityUtils.getUserCityInfo()
                when (it.tabCount) {
                    1 -> {
                        if (getTabConfigBean()?.threeTabOldPageCity?.contains("ALL") == true ||
                            getTabConfigBean()?.threeTabOldPageCity?.contains(userCityInfo.cityCode) == true
                        ) {
                            return@let defaultNationwideCity
                        } else {
                            return@let userCityInfo
                        }
                    }

                    2 -> {
                        if (getTabConfigBean()?.fourTabCutCity?.contains("ALL") == true ||
                            getTabConfigBean()?.fourTabCutCity?.contains(userCityInfo.cityCode) == true
                        ) {
                            return@let defaultNationwideCity
                        } else {
                            return@let userCityInfo
                        }
                    }

                    else -> {
                        return@let defaultNationwideCity
                    }
                }
            } ?: defaultNationwideCity
        }.also {
            //sensor埋点，城市信息追加到公共属性里
            TrackAgent.getInstance().addBusinessCommonProperties(
                mutableMapOf(
                    "nationalcoursesellcityid" to it.cityCode,
                    "nationalcoursesellcity_name" to it.cityName
                )
            )
        }
    }

    /**
     * Same fallback order as getSpecificTypeShowGrade but starting from the nationwide selection.
     * The result built from preferences is not stored.
     */
    override fun getNationwideTypeShowGrade(): XesGradeBean {
        return getUserSelectedNationwideTypeGrade() ?: run {
            var gradeId = PreferenceUtil.getStr("user_grade_id")
            var gradeName = PreferenceUtil.getStr("user_grade_name")
            var gradeIsDefault = false
            if (gradeId.isNullOrEmpty()) {
                // 创建默认年级
                gradeId = PreferenceUtil.getStr("default_user_grade_id")
                gradeName = PreferenceUtil.getStr("default_user_grade_name")
                gradeIsDefault = true
            }
            return XesGradeBean(gradeId, gradeName, gradeIsDefault)
        }
    }


    override fun getUserSelectedSpecificTypeCity(): XesCityUtils.City? =
        uerSelectedSpecialTypeCityAndGradeManager.getSelectedCity()

    override fun getUserSelectedSpecificTypeGrade(): XesGradeBean? {
        return uerSelectedSpecialTypeCityAndGradeManager.getSelectedGrade()
    }

    /**
     * Changes only the specific-type city. The nationwide selection and its listeners are
     * untouched.
     */
    override fun setUserSelectedSpecificTypeCity(city: XesCityUtils.City?) {
        val cityChanged = uerSelectedSpecialTypeCityAndGradeManager.getSelectedCity() != city &&
                uerSelectedSpecialTypeCityAndGradeManager.getSelectedCity()?.cityCode != city?.cityCode
        uerSelectedSpecialTypeCityAndGradeManager.setSelectedCity(
            city?.takeUnless { it.cityCode.isNullOrEmpty() }
        )

        if (cityChanged) {
            onSpecialCityOrGradeChangedListeners.forEach {
                it.onCityOrGradeChanged(true, false)
            }
        }
    }

    override fun setUserSelectedSpecificTypeGrade(grade: XesGradeBean?) {
        setSelectedGrade(grade)
    }

    /**
     * Shared by both grade setters and init. The specific-type manager is written and notified
     * first, then the nationwide one, each with the flags (false, true).
     */
    private fun setSelectedGrade(grade: XesGradeBean?) {
        var gradeChanged = uerSelectedSpecialTypeCityAndGradeManager.getSelectedGrade() != grade &&
                uerSelectedSpecialTypeCityAndGradeManager.getSelectedGrade()?.grade_id != grade?.grade_id
        uerSelectedSpecialTypeCityAndGradeManager.setSelectedGrade(
            grade?.takeUnless { it.grade_id.isNullOrEmpty() }
        )

        // Each list is notified only if its own stored grade differed by object and by grade_id.
        if (gradeChanged) {
            onSpecialCityOrGradeChangedListeners.forEach {
                it.onCityOrGradeChanged(false, true)
            }
        }

        // 国家课和特型课年级联动，除非要改成分开选择
        gradeChanged = uerSelectedNationwideTypeCityAndGradeManager.getSelectedGrade() != grade &&
                uerSelectedNationwideTypeCityAndGradeManager.getSelectedGrade()?.grade_id != grade?.grade_id
        uerSelectedNationwideTypeCityAndGradeManager.setSelectedGrade(
            grade?.takeUnless { it.grade_id.isNullOrEmpty() }
        )

        if (gradeChanged) {
            onNationwideCityOrGradeChangedListeners.forEach {
                it.onCityOrGradeChanged(false, true)
            }
        }
    }

    /**
     * Mirror of the nationwide city-and-grade setter: specific-type listeners get one call with
     * both flags, then the nationwide grade is synced.
     */
    override fun setUserSelectedSpecificTypeCityAndGrade(city: XesCityUtils.City?, grade: XesGradeBean?) {
        var cityChanged = uerSelectedSpecialTypeCityAndGradeManager.getSelectedCity() != city &&
                uerSelectedSpecialTypeCityAndGradeManager.getSelectedCity()?.cityCode != city?.cityCode
        uerSelectedSpecialTypeCityAndGradeManager.setSelectedCity(
            city?.takeUnless { it.cityCode.isNullOrEmpty() }
        )

        var gradeChanged = uerSelectedSpecialTypeCityAndGradeManager.getSelectedGrade() != grade &&
                uerSelectedSpecialTypeCityAndGradeManager.getSelectedGrade()?.grade_id != grade?.grade_id
        uerSelectedSpecialTypeCityAndGradeManager.setSelectedGrade(
            grade?.takeUnless { it.grade_id.isNullOrEmpty() }
        )

        if (cityChanged || gradeChanged) {
            onSpecialCityOrGradeChangedListeners.forEach {
                it.onCityOrGradeChanged(cityChanged, gradeChanged)
            }
        }

        // 国家课和特型课年级联动，除非要改成分开选择
        gradeChanged = uerSelectedNationwideTypeCityAndGradeManager.getSelectedGrade() != grade &&
                uerSelectedNationwideTypeCityAndGradeManager.getSelectedGrade()?.grade_id != grade?.grade_id
        uerSelectedNationwideTypeCityAndGradeManager.setSelectedGrade(
            grade?.takeUnless { it.grade_id.isNullOrEmpty() }
        )

        if (gradeChanged) {
            onNationwideCityOrGradeChangedListeners.forEach {
                it.onCityOrGradeChanged(false, true)
            }
        }
    }

    /**
     * Null is ignored. The list does not check for duplicates, so a listener added twice is called
     * twice, and each remove takes out one occurrence.
     */
    override fun addOnHomeTabTypeChangedListener(listener: IHomeBaseInfoManager.OnHomeTabTypeChangedListener?) {
        if (listener != null) {
            onHomeTabTypeChangedListeners.add(listener)
        }
    }

    override fun removeOnHomeTabTypeChangedListener(listener: IHomeBaseInfoManager.OnHomeTabTypeChangedListener?) {
        if (listener != null) {
            onHomeTabTypeChangedListeners.remove(listener)
        }
    }

    override fun addOnNationwideTypeCityOrGradeChangedListener(listener: IHomeBaseInfoManager.OnCityOrGradeChangedListener?) {
        if (listener != null) {
            onNationwideCityOrGradeChangedListeners.add(listener)
        }
    }

    override fun removeOnNationwideTypeCityOrGradeChangedListener(listener: IHomeBaseInfoManager.OnCityOrGradeChangedListener?) {
        if (listener != null) {
            onNationwideCityOrGradeChangedListeners.remove(listener)
        }
    }

    override fun addOnSpecificTypeCityOrGradeChangedListener(listener: IHomeBaseInfoManager.OnCityOrGradeChangedListener?) {
        if (listener != null) {
            onSpecialCityOrGradeChangedListeners.add(listener)
        }
    }

    override fun removeOnSpecificTypeCityOrGradeChangedListener(listener: IHomeBaseInfoManager.OnCityOrGradeChangedListener?) {
        if (listener != null) {
            onSpecialCityOrGradeChangedListeners.remove(listener)
        }
    }

    override fun addOnTabConfigResponseListener(listener: IHomeBaseInfoManager.OnTabConfigResponseListener?) {
        if (listener != null) {
            onTabConfigResponseListeners.add(listener)
        }
    }

    override fun removeOnTabConfigResponseListener(listener: IHomeBaseInfoManager.OnTabConfigResponseListener?) {
        if (listener != null) {
            onTabConfigResponseListeners.remove(listener)
        }
    }


    /**
     * Holds one type's city and grade in memory and mirrors every write into its five preference
     * keys. Values are loaded once, in the constructor.
     */
    private class CityAndGradeManager constructor(
        private val preferKey_CityCode: String,
        private val preferKey_AreaCode: String,
        private val preferKey_AreaName: String,
        private val preferKey_GradeId: String,
        private val preferKey_GradeName: String,
    ) {
        private var selectedCity: XesCityUtils.City? = null
        private var selectedGrade: XesGradeBean? = null

        init {
            // 读入城市信息
            val cityCodeStr = PreferenceUtil.getStr(preferKey_CityCode)
            val cityNameStr = PreferenceUtil.getStr(preferKey_AreaName)
            // The standard form needs a city code, name and area code all non-empty. A city code
            // with a missing name or area yields no city. With an empty city code and a non-empty
            // area code other than "1111", the area code becomes the city code and the area comes
            // from CityHelper, or is the area code itself when CityHelper returns null.
            val areaCodeStr = PreferenceUtil.getStr(preferKey_AreaCode)

            // 先尝试读取标准格式：cityCode、cityName、areaCode 均有值
            selectedCity = cityCodeStr
                .takeIf { !it.isNullOrEmpty() }
                ?.let { validCityCode ->
                    // 同时具有 cityName 和 areaCode
                    val areaCodeValue = areaCodeStr.takeIf { !cityNameStr.isNullOrEmpty() && !it.isNullOrEmpty() }
                    // 返回标准城市对象
                    areaCodeValue?.let { XesCityUtils.City(validCityCode, cityNameStr, it, false) }
                }
                ?: run {
                    // 读取非标准格式：没有 cityCode，只有 areaCode
                    areaCodeStr.takeIf { cityCodeStr.isNullOrEmpty() && !it.isNullOrEmpty() && it != "1111" }?.let { validAreaCode ->
                        // 通过 areaCode 查询城市区域，查不到则直接使用 areaCode
                        val areaCode = CityHelper.getCityArea(validAreaCode) ?: validAreaCode
                        // 返回标准城市对象
                        XesCityUtils.City(validAreaCode, cityNameStr, areaCode, false)
                    }
                }

            // 读取年级信息
            val userGradeId = PreferenceUtil.getStr(preferKey_GradeId)
            // A grade is restored only when both id and name are non-empty; otherwise the
            // selection starts as null.
            val userGradeName = PreferenceUtil.getStr(preferKey_GradeName)
            selectedGrade = if (!userGradeId.isNullOrEmpty() && !userGradeName.isNullOrEmpty()) {
                XesGradeBean(userGradeId, userGradeName)
            } else {
                null
            }
        }

        fun getSelectedCity(): XesCityUtils.City? = selectedCity

        /**
         * Non-null values write code, area code and name under their keys. Null removes all three
         * keys, so the next load yields no city.
         */
        fun setSelectedCity(value: XesCityUtils.City?) {
            selectedCity = value
            value?.let {
                // 保存值
                PreferenceUtil.put(
                    mapOf(
                        preferKey_CityCode to it.cityCode,
                        preferKey_AreaCode to it.areaCode,
                        preferKey_AreaName to it.cityName
                    ),
                    true
                )
            } ?: run {
                // 清除值
                PreferenceUtil.clearKey(
                    preferKey_CityCode,
                    preferKey_AreaCode,
                    preferKey_AreaName
                )
            }
        }

        fun getSelectedGrade(): XesGradeBean? = selectedGrade

        /**
         * Non-null values write id and name. Null removes both keys.
         */
        fun setSelectedGrade(value: XesGradeBean?) {
            selectedGrade = value
            value?.let {
                // 保存值
                PreferenceUtil.put(
                    mapOf(
                        preferKey_GradeId to it.grade_id,
                        preferKey_GradeName to it.grade_name
                    ),
                    true
                )
            } ?: run {
                // 清除值
                PreferenceUtil.clearKey(preferKey_GradeName, preferKey_GradeId)
            }
        }
    }

}
