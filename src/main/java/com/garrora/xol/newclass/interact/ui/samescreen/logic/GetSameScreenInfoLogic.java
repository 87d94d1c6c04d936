/*
 * Requests the same-screen statistics for a class and item, parses the JSON into
 * SameScreenInfoBean and turns each option into a HistogramBean for the views. getInfo calls back
 * only when parsing yields a non-empty option list. The list it passes keeps the server's option
 * order. isSetRightAnswer lets callers check whether any converted option is already marked
 * correct.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.logic;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.SameScreenInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理信息
 */

public class GetSameScreenInfoLogic {
    /**
     * The result arrives asynchronously through callBack, which may be null.
     */
    public static void getInfo(long clId, String itemId, final CallBack callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance()
                .getApi().getSameScreenInfo(clId, itemId), new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable t) {

            }

            @Override
            public void onResponse(String response) {
                SameScreenInfoBean infoBean = GsonUtils.parseJsonWithGson(response, SameScreenInfoBean.class);
                // A null bean or a null or empty option list ends here quietly, so onSuccess never
                // receives an empty list.
                if (infoBean != null && infoBean.contentList != null && infoBean.contentList.size() != 0) {
                    Log.d("SameScreenLogic", "infoBean:" + infoBean.toString());
                    List<HistogramBean> list = processSameScreenInfoBean2HistogramBeanList(infoBean);
                    if (callBack != null) callBack.onSuccess(list);
                }

            }
        });
    }

    /**
     * Returns true at the first bean with isRight set; a null or empty list gives false.
     */
    public static boolean isSetRightAnswer(List<HistogramBean> dataList) {
        if (dataList != null && dataList.size() != 0) {
            for (HistogramBean bean : dataList) {
                if (bean.isRight) return true;
            }
        }
        return false;
    }

    /**
     * Expects contentList and every option's stuInfoList to be non-null, since both are read
     * without checks.
     */
    public static List<HistogramBean> processSameScreenInfoBean2HistogramBeanList
            (SameScreenInfoBean info) {
        List<HistogramBean> list = new ArrayList<>();
        for (int i = 0; i < info.contentList.size(); i++) {
            HistogramBean bean = new HistogramBean();
            SameScreenInfoBean.OptionInfo optionInfo = info.contentList.get(i);
            bean.option = optionInfo.content;
            bean.num = optionInfo.stuInfoList.size();
            bean.allCount = info.answerStuCount;//总答题人数
            // A non-positive answer count gives 0 instead of dividing by zero. Otherwise integer
            // division rounds down: 3 of 7 gives 300 / 7 = 42.
            if (info.answerStuCount <= 0) bean.percent = 0;
            else bean.percent = bean.num * 100 / info.answerStuCount;//百分比
            bean.isShowHead = isContainMe(optionInfo.stuInfoList);
            // TextUtils.equals tolerates null, and two null values count as equal.
            bean.isRight = TextUtils.equals(info.rightAnswer, optionInfo.content);
            //list
            bean.stuInfoList = new ArrayList<>();
            // Each student is copied field by field, because the histogram uses its own StuInfo
            // type.
            for (SameScreenInfoBean.StuInfo stuInfo : optionInfo.stuInfoList) {
                HistogramBean.StuInfo stuInfo1 = new HistogramBean.StuInfo();
                stuInfo1.puPicUrl = stuInfo.puPicUrl;
                stuInfo1.stuId = stuInfo.stuId;
                stuInfo1.stuName = stuInfo.stuName;
                stuInfo1.totalWinPinYin = stuInfo.totalWinPinYin;
                bean.stuInfoList.add(stuInfo1);
            }
            list.add(bean);
        }
        return list;
    }


    /**
     * Scans for the logged-in user's stuId and returns true on the first match, or false if there
     * is none.
     */
    private static boolean isContainMe(List<SameScreenInfoBean.StuInfo> kidsList) {
        for (int i = 0; i < kidsList.size(); i++) {
            if (AppGlobal.getInstance().getUserInfo().stuId == kidsList.get(i).stuId) {
                return true;
            }
        }
        return false;
    }

    public interface CallBack {
        void onSuccess(List<HistogramBean> list);
    }
}
