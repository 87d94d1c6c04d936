/*
 * Caches the classroom display configuration and checks whether a class is live.
 * getClassRoomConfig fetches the configuration and saves it as JSON under the "classroom_config"
 * preference key, which setClassRoomConfigBean also writes and getABTestConfigBean reads back.
 * isHaveLive reports through an IClassLive callback whether a class is running now. It then
 * schedules itself again for when that class ends or the next one starts.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.config;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ClassLivingBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassConfig {

    /**
     * Saves the server's VersionDisplayBean as pretty-printed Gson JSON. When shuldRefrsh is true
     * it also posts the bean on the default EventBus with shouldChangeFragment false and
     * reloadView true. A null payload or a failed request writes nothing here.
     */
    public static void getClassRoomConfig(boolean shuldRefrsh) {
        XesAPPComponent.appComponent.retrofitHelper().betaVersionDisplay()
                .compose(RxUtil.<BaseResponse<VersionDisplayBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<VersionDisplayBean>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<VersionDisplayBean> response) {
                        super.onDataWithoutView(response);
                        VersionDisplayBean data = response.getData();
                        if (data != null) {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.setPrettyPrinting();
                            PreferenceUtil.put("classroom_config", gsonBuilder.create().toJson(data));
                            // The flags are changed only after serializing, so the saved JSON
                            // keeps the server's values.
                            if (shuldRefrsh){
                                data.shouldChangeFragment = false;
                                data.reloadView = true;
                                EventBus.getDefault().post(data);
                            }
                        }
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<VersionDisplayBean> response) {
                        super.onDataFailWithoutView(response);

                    }
                });
    }

    /**
     * Calls success when a returned class has start <= now <= end, and failed otherwise, including
     * on an empty list or a failed request. The list is scanned twice: first for a running class,
     * then, if none is running, for the nearest start.
     */
    public static void isHaveLive(IClassLive iClassLive) {
        XesAPPComponent.appComponent.retrofitHelper().studyIsHaveLive().compose(
                RxUtil.<BaseResponse<List<ClassLivingBean>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<ClassLivingBean>>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<List<ClassLivingBean>> response) {
                        super.onDataWithoutView(response);
                        if (response != null && !ListUtils.isEmpty(response.getData())) {
                            boolean isLive = false;
                            List<ClassLivingBean> datas = response.getData();
                            for (ClassLivingBean living : datas) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Both bounds are parsed with DateUtil.dateTimeformat into epoch
                                // milliseconds, and both comparisons are inclusive.
                                long startDateTime = DateUtil.stringToLongMs(living.startDateTime, DateUtil.dateTimeformat);
                                long endDateTime = DateUtil.stringToLongMs(living.endDateTime, DateUtil.dateTimeformat);
                                // 是正开课的
                                if (currentTimeMillis - endDateTime <= 0 && currentTimeMillis - startDateTime >= 0) {
                                    isLive = true;
                                    // Both tasks use a Handler on the current thread's Looper and
                                    // fire at the class's end time. One re-runs the query to pick
                                    // up the next class, and the other tells the callback the
                                    // class is over.
                                    new Handler().postDelayed(() -> {
                                        isHaveLive(iClassLive);
                                    }, (int) (endDateTime - currentTimeMillis));
                                    new Handler().postDelayed(() -> {
                                        if (iClassLive!=null){
                                            iClassLive.failed("");
                                        }
                                    }, endDateTime - currentTimeMillis);// 课程结束
                                    // Only the first running class found schedules tasks.
                                    break;
                                }
                            }

                            if (!isLive) {
                                // min stays 0 until an upcoming class is seen, so 0 means none,
                                // and the smallest wait wins. For example, classes starting in
                                // 5000 ms and 2000 ms give min 2000, so the query re-runs after 2
                                // s.
                                int min = 0;
                                for (ClassLivingBean living : datas) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    long startDateTime = DateUtil.stringToLongMs(living.startDateTime, DateUtil.dateTimeformat);
                                    long endDateTime = DateUtil.stringToLongMs(living.endDateTime, DateUtil.dateTimeformat);
                                    // 是即将开课的
                                    if (currentTimeMillis - endDateTime < 0 && currentTimeMillis - startDateTime < 0) {
                                        int untilStart = (int) (startDateTime - currentTimeMillis);// 课程开始时间-系统当前时间
                                        if (min != 0) {
                                            if (untilStart < min)
                                                min = untilStart;
                                        } else {
                                            min = untilStart;
                                        }
                                    }
                                }

                                // 延迟刷新页面
                                if (min > 0)
                                    new Handler().postDelayed(() -> isHaveLive(iClassLive), min);
                            }

                            // The result is reported at once, in addition to any scheduled
                            // re-check.
                            if (iClassLive != null)
                                if (isLive)
                                    iClassLive.success();
                                else iClassLive.failed("");
                        } else {
                            if (iClassLive != null)
                                iClassLive.failed("");
                        }
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<List<ClassLivingBean>> response) {
                        super.onDataFailWithoutView(response);
                        // Passes the server's message from the failed response.
                        if (iClassLive != null)
                            iClassLive.failed(response.getMsg());
                    }
                });
    }

    /**
     * Parses the saved JSON with fastjson and returns null if nothing is stored. The first group
     * whose id is "1" is removed from selectGroup before returning.
     */
    public static VersionDisplayBean getABTestConfigBean() {
        String abTestConfig = PreferenceUtil.getStr("classroom_config");
        if (!TextUtils.isEmpty(abTestConfig)) {
            JSONObject object = JSONObject.parseObject(abTestConfig);
            VersionDisplayBean data = JSON.toJavaObject(object, VersionDisplayBean.class);
            if (data != null && data.selectGroup != null){
                SelectGroupBean selectGroupBean = null;
                for (SelectGroupBean selectGroupBean1 : data.selectGroup){
                    if ("1".equals(selectGroupBean1.id)) {
                        selectGroupBean = selectGroupBean1;
                        break;
                    }
                }
                if (selectGroupBean != null)
                    data.selectGroup.remove(selectGroupBean);
            }
            return data;
        }
        return null;
    }

    /**
     * Returns true only when the A/B test strategy status is 1 or 2.
     */
    public static boolean isShowNewCourse() {
        return ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 2 ||
                ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 1;
    }

    /**
     * Stores the status as a string under "TEST_AB_TEST_VALUE".
     */
    public static void setNewCourseStatus(int status) {
        PreferenceUtil.put("TEST_AB_TEST_VALUE",String.valueOf(status));
    }

    /**
     * Uses the same pretty-printed Gson form as getClassRoomConfig, so getABTestConfigBean reads
     * either source.
     */
    public static void setClassRoomConfigBean(VersionDisplayBean versionDisplayBean) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        PreferenceUtil.put("classroom_config", gsonBuilder.create().toJson(versionDisplayBean));
    }

}
