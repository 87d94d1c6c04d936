/*
 * Wraps the tracking SDK. init configures TrackAgent with an upload endpoint chosen by the debug
 * flag, auto-click tracking, a page AB listener, encryption from a saved switch and a common
 * property set. The static CAN_GET_PRIVACY flag gates the track overloads and the common
 * properties, and setCanGetPrivacy changes it at runtime. abtest loads AB strategies from a
 * same-day cache or the network into abtestBean, and changeToList turns them into two lookup lists
 * that attach an ab_test_id to outgoing event and page properties; all of this state is static and
 * shared.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.trackerautosdk.VisualizedTrackAgent;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.update.model.ABtestBean;
import com.elbevio.jazhanghui.activity.mvp.update.model.StrateyBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 埋点
 */
public class TrackUtil {


    public final static class VERSION {
        public final static String VERSION_2 = "$0.0.2";
        public final static String VERSION_3 = "$0.0.3";  //这里更新新的版本
        public final static String VERSION_4 = "$0.0.4";  //这里更新新的版本
    }

    /**
     * 是否可收集隐私信息
     */
    public static boolean CAN_GET_PRIVACY = true;

    /**
     * Last loaded strategy set; changeToList must run after it changes, or the lookup lists below
     * stay stale.
     */
    private static ABtestBean abtestBean = new ABtestBean();
    /**
     * One map per strategy: each event id maps to itself and "key" maps to the strategy's
     * ab_test_id, so only the presence of an event id matters to findABValue.
     */
    private static List<Map<String,String>> strateyList = new ArrayList<>();
    /**
     * One map per strategy from page name to ab_test_id, empty when the strategy has no page_list.
     */
    private static List<Map<String,String>> pageList = new ArrayList<>();


    /**
     * Sets up tracking with privacy collection on, so common properties are pushed at once. Unlike
     * the three-argument overload, it also starts the visual tracking agent and turns on
     * MethodAgent.trackSwitch when the saved "trackervisualizedsdk" switch is true.
     */
    public static void init(Application app,boolean isDebug) {
        String url;
        if (isDebug) {
            url = "https://analytics-test.tracker.example/uploadMessage";
        } else {
            url = "https://analytics.tracker.example/uploadMessage";
        }
        TrackAgent.getInstance().init(app, isDebug, url, "YOUR_TRACK_APP_ID",
                XesSafeSystemUtils.xesAppOnlyDv(app, false), true);
        TrackAgent.getInstance().setAutoClickEnabled(true);

        //新增专项ab配置
        TrackAgent.getInstance().setABListener((properties, page) -> addABPageProperties(properties, page));

        VisualizedTrackAgent.getInstance().init(app, isDebug);
        TrackAgent.getInstance().setIsEncrypt(PreferenceUtil.getBoolTrue("track_encrypt_switch"));
        //是否开启全埋点
        if(PreferenceUtil.getBoolFalse("trackervisualizedsdk")){
            MethodAgent.trackSwitch = true;
        }
        setCommontPro(true);
        initCommonBusinessProperties();
    }

    /**
     * Takes the privacy decision up front: override sets CAN_GET_PRIVACY, is passed to TrackAgent,
     * and decides whether common properties are pushed now. TrackAgent is given
     * XesApplicationUtil.application rather than app, and the visual agent is not started.
     */
    public static void init(Application app, boolean isDebug, boolean override) {
        String url;
        if (isDebug) {
            url = "https://analytics-test.tracker.example/uploadMessage";
        } else {
            url = "https://analytics.tracker.example/uploadMessage";
        }
        CAN_GET_PRIVACY = override;
        TrackAgent.getInstance().init(XesApplicationUtil.application, isDebug, url, "YOUR_TRACK_APP_ID",
                XesSafeSystemUtils.xesAppOnlyDv(app, false), override, true);
        TrackAgent.getInstance().setAutoClickEnabled(true);
        //新增专项ab配置
        TrackAgent.getInstance().setABListener((properties, page) -> addABPageProperties(properties, page));
        TrackAgent.getInstance().setIsEncrypt(PreferenceUtil.getBoolTrue("track_encrypt_switch"));
        setCommontPro(override);
        initCommonBusinessProperties();

    }


    /**
     * Changes consent at runtime. Device details are handed to TrackAgent only when consent is
     * granted, before the agent's flag is switched, and common properties are re-sent only then
     * because setCommontPro returns early on false.
     */
    public static void setCanGetPrivacy(Context context, boolean override) {
        CAN_GET_PRIVACY = override;

        if(override){
            TrackAgent.getInstance().initDeviceMessage(XesSafeSystemUtils.xesAppOnlyAd(context, false),
                    XesSafeSystemUtils.xesAppOnlyV(context, false),
                    XesSafeSystemUtils.xesAppOnlyBm(context, false),
                    XesSafeSystemUtils.xesAppOnlyDb(context, false));
        }

        TrackAgent.getInstance().setCanGetPrivacy(override, XesSafeSystemUtils.xesAppOnlyDv(context, false));
        setCommontPro(override);
    }

    /**
     *
     * @param stragetryName
     * @param stragetry 多个用逗号分割！！！
     * @param expTime  1443486000 过期时间留空并传入1970年  0L
     */
    public static void setStragetry(String stragetryName,String stragetry,long expTime){
        TrackAgent.getInstance().setStragetry(stragetryName,stragetry,expTime);
    }

    /**
     * 自定义事件track
     *
     * @param domain
     * @param type
     * @param eventName
     * @param action
     * @param properties
     */
    public static void track(String domain, String type, String eventName, String action,
                             Map properties) {
        // While consent is withheld, every track overload drops the event silently. Here the AB
        // lookup key is type, not eventName; the raw map is treated as String to String, and a
        // non-null map may get ab_test_id put into it in place.
        if (!CAN_GET_PRIVACY) {
            return;
        }
        Map<String, String> pro = addABProperties(properties, type);
        TrackAgent.getInstance().track(domain, type, eventName, action, pro);
    }

    /**
     * 3级事件
     *
     * @param domain
     * @param type
     * @param properties
     */
    public static void track(String domain, String type, Map properties) {
        if (!CAN_GET_PRIVACY) {
            return;
        }
        Map<String, String> pro = addABProperties(properties, type);
        TrackAgent.getInstance().track(domain, type, pro);
    }

    /**
     * 2级事件
     *
     * @param eventName
     * @param properties
     */
    public static void track(String eventName, Map properties) {
        if (!CAN_GET_PRIVACY) {
            return;
        }
        // The AB lookup key is eventName, with any text after a "$" ignored by findABValue.
        Map<String, String> pro = addABProperties(properties, eventName);
        TrackAgent.getInstance().track(eventName, pro);
    }

    /**
     * 无参track
     *
     * @param eventName
     */
    public static void track(String eventName) {
        if (!CAN_GET_PRIVACY) {
            return;
        }
        // properties start as null, so the event is sent with a null map unless an AB id is found.
        Map<String, String> pro = addABProperties(null, eventName);
        TrackAgent.getInstance().track(eventName, pro);
    }

    /**
     * 所有event上传参数
     */
    public static void setCommontPro(boolean can) {
        if (!can) {
            return;
        }

        Map<String,String> common = new HashMap<>();
        common.put("gid", XesSafeSystemUtils.xesAppOnlyDv(XesApplicationUtil.application,false));
        common.put("uid", PreferenceUtil.getStr("uid"));
        common.put("user_id", PreferenceUtil.getStr("student_id"));
        common.put("user_role","1");
        // city_code and city come from getUserCity, while city_id comes from getLocalCity.
        common.put("city_code", XesCityUtils.getUserCity().getCityCode());
        common.put("city", XesCityUtils.getUserCity().getCityName());
        common.put("city_id",XesCityUtils.getLocalCity().getCityCode());
        // Optional fields are added only when the stored value is non-empty, so missing user data
        // leaves the key out instead of sending an empty string.
        if(!TextUtils.isEmpty(PreferenceUtil.getStr("user_name"))){
            common.put("user_name", PreferenceUtil.getStr("user_name"));
        }

        String sex=PreferenceUtil.getStr("user_sex");
        // Maps the stored sex code: BOY gives "男", UNKNOWN gives "未知", and any other value,
        // including an empty one, gives "女".
        common.put("sex", TalAccReq.EditUserInfoReq.BOY.equals(sex) ? "男" : TalAccReq.EditUserInfoReq.UNKNOWN.equals(sex) ? "未知" : "女");

        if(!TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_name"))){
            common.put("grade", PreferenceUtil.getStr("user_grade_name"));
        }
        if(!TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))){
            common.put("grade_id", PreferenceUtil.getStr("user_grade_id"));
        }
        if(!TextUtils.isEmpty(PrefKey.getTalId())){
            common.put("tal_id", PrefKey.getTalId());
        }
        TrackAgent.getInstance().trackCommonProerties(common);
    }


    //初始化业务所需的自定义数据
    private static void initCommonBusinessProperties() {
        Map<String, String> common = new HashMap<String, String>();
        TrackAgent.getInstance().addBusinessCommonProperties(common);
    }

    //自定义数据参数里，添加ABtest属性ab_test_id
    private static Map<String,String> addABProperties(Map<String,String> properties,String eventid){
        // An existing non-empty ab_test_id from the caller wins and is never overwritten. A new
        // map is created only when an id was found, so a null input with no match stays null.
        if(null != properties && !TextUtils.isEmpty(properties.get("ab_test_id"))){
            return properties;
        }
        String ab_id = findABValue(eventid);
        if(TextUtils.isEmpty(ab_id)){
            return properties;
        }

        if(properties == null){
            properties = new HashMap<>();
        }
        properties.put("ab_test_id",ab_id);

        return properties;
    }

    //自定义数据参数里，添加ABtest属性ab_test_id
    private static Map<String,String> addABPageProperties(Map<String,String> properties,String eventid){
        // Same rules as addABProperties, but the id comes from the page lookup; TrackAgent calls
        // this through the listener registered in init.
        if(null != properties && !TextUtils.isEmpty(properties.get("ab_test_id"))){
            return properties;
        }
        String ab_id = findABPageValue(eventid);
        if(TextUtils.isEmpty(ab_id)){
            return properties;
        }

        if(properties == null){
            properties = new HashMap<>();
        }
        properties.put("ab_test_id",ab_id);

        return properties;
    }

    //页面专项ab配置 获取ab_test_id
    private static String findABPageValue(String page){
        String value = "";
        if(TextUtils.isEmpty(page)){
            return "";
        }

        //search abtest
        if(ListUtils.isEmpty(pageList)){
            return "";
        }

        // Returns the first strategy's id for the page in list order; later strategies listing the
        // same page are ignored, unlike findABValue, which joins them all.
        for(int i=0;i<pageList.size();i++){
            if(!TextUtils.isEmpty(pageList.get(i).get(page))){
                value = pageList.get(i).get(page);
                break;
            }
        }

        return value;
    }

    //专项ab配置 获取ab_test_id
    private static String findABValue(String eventid){
        String value = "";
        if(TextUtils.isEmpty(eventid)){
            return "";
        }

        // Only the part before the first "$" is matched, so "tap_buy$home" is looked up as
        // "tap_buy".
        String[] event = eventid.split("\\$");
        String tempID = event[0];

        //search abtest
        if(ListUtils.isEmpty(strateyList)){
            return "";
        }

        // Joins the key of every strategy containing the event, in list order. Example: strategies
        // A (e1, e2) and B (e1) give ",A,B" for e1, and the leading comma is cut to leave "A,B".
        for(int i=0;i<strateyList.size();i++){
            if(!TextUtils.isEmpty(strateyList.get(i).get(tempID))){
                value = value+","+strateyList.get(i).get("key");
            }
        }

        if(!TextUtils.isEmpty(value)){
            value = value.substring(1);
        }

        return value;
    }

    /**
     * Rebuilds both lookup lists from abtestBean.data; clearing first means an empty data list
     * leaves both lists empty and every lookup returns an empty string.
     */
    private static void changeToList(){
        strateyList.clear();
        //列表存放
        if(!ListUtils.isEmpty(abtestBean.data)){
            for(int i=0;i<abtestBean.data.size();i++){
                StrateyBean bean = abtestBean.data.get(i);
                Map<String,String> item = new HashMap<>();

                item.put("key",bean.ab_test_id);
                for(int j=0;j<bean.event_ids.size();j++){
                    item.put(bean.event_ids.get(j),bean.event_ids.get(j));
                }

                strateyList.add(item);
            }
        }

        pageList.clear();
        if(!ListUtils.isEmpty(abtestBean.data)) {
            for (int i = 0; i < abtestBean.data.size(); i++) {
                StrateyBean bean = abtestBean.data.get(i);
                Map<String, String> item = new HashMap<>();
                if(null != bean.page_list) {
                    for (int j = 0; j < bean.page_list.size(); j++) {
                        item.put(bean.page_list.get(j), bean.ab_test_id);
                    }
                }
                pageList.add(item);
            }
        }
    }

    /**
     * Set when abtest starts so the response handler can log how long the request took.
     */
    public static long startAbTest = 0L;

    //获取专项abtest数据
    public static void abtest(boolean isStart){
        // Nothing is loaded until the app safety policy is agreed, so lookups stay empty until
        // then.
        if(!XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()){
            return;
        }
        startAbTest = System.currentTimeMillis();

        // Date in the default time zone; the cache is reused only within the same calendar day.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

        // On start, a cache stamped today is used without a network call. An empty cached JSON, as
        // left after a failed request clears it, falls through to fetching.
        if(isStart && PreferenceUtil.getStr("ab_test_date").equals(date )){
            String cachedJson = PreferenceUtil.getStr("ab_test_data");
            if (!TextUtils.isEmpty(cachedJson)) {
                abtestBean = GsonUtil.gson().fromJson(cachedJson, ABtestBean.class);
                changeToList();
                return;
            }
        }

        XesAPPComponent.appComponent.retrofitHelper().getABtest()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<StrateyBean>>>(null){
                    @Override
                    public void onDataWithoutView(BaseResponse<List<StrateyBean>> baseResponse) {
                        if(baseResponse == null){
                            return;
                        }
                        Log.d("TTTTInit","StartActvity abtest："+(System.currentTimeMillis()-startAbTest));
                        // Only status "0" is accepted; any other status returns here and keeps the
                        // current data and lists.
                        if(!"0".equals(baseResponse.getStatus())){
                            return;
                        }
                        // The whole bean is cached as JSON so the start path can parse it back
                        // with fromJson.
                        abtestBean.data = baseResponse.getData();
                        PreferenceUtil.put("ab_test_data", GsonUtil.gson().toJson(abtestBean));
                        changeToList();
                        // Only a start fetch stamps the date, so a refresh with isStart false
                        // updates the cache without marking it as today's.
                        if(isStart){
                            PreferenceUtil.put("ab_test_date",date);
                        }
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<List<StrateyBean>> baseResponse) {
                        super.onDataFailWithoutView(baseResponse);

                        // On failure the strategies, both lookup lists and the cached JSON are
                        // cleared, so events go out without ab_test_id until a later fetch
                        // succeeds.
                        if(abtestBean != null && !ListUtils.isEmpty(abtestBean.data) ){
                            abtestBean.data.clear();
                        }
                        strateyList.clear();
                        pageList.clear();
                        PreferenceUtil.clearKey("ab_test_data");
                    }

                    @Override
                    public void onNetFailed(int code, String message) {
                        super.onNetFailed(code, message);
                        if(abtestBean != null && !ListUtils.isEmpty(abtestBean.data) ){
                            abtestBean.data.clear();
                        }
                        strateyList.clear();
                        pageList.clear();
                        PreferenceUtil.clearKey("ab_test_data");
                    }
                });
    }


    public static void trackPos(){
    }
}
