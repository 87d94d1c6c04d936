/*
 * Opens the homework screens and defines the intent extra keys they share. A JSON item click is
 * parsed into a WebBean wrapping OpenDtDetailData. Type 2 opens the completed page in the web view
 * at the bean's url; any other type copies the bean's title and url into the data and opens
 * DtDetailActivity. The detail and completed screens use request code 1, while the answer sheet
 * uses the caller's code.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.helper;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.AnswerSheet;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.OpenDtDetailData;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.view.DtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.garrora.xes.app.web.model.WebBean;

public class UiUtil {
    /**
     * Extra keys shared between the launching and receiving screens; both sides must use these
     * exact strings.
     */
    public static final String OPEN_DT_DETAIL_DATA = "OPEN_DT_DETAIL_DATA";
    public static final String FINISH_ACTION = "FINISH_ACTION";
    public static final String INDEX = "INDEX";
    public static final String ANSWER_SHEET_CLICK_INDEX = "ANSWER_SHEET_CLICK_INDEX";
    public static final String ANSWER_SHEET = "ANSWER_SHEET";

    public static void showDtDetailActivity(Activity activit, OpenDtDetailData openDtDetailData) {
        Intent intent = new Intent();
        intent.setClass(activit, DtDetailActivity.class);
        intent.putExtra(OPEN_DT_DETAIL_DATA, openDtDetailData);
        // Fixed request code 1, the same one showCompletedActivity uses, so the caller cannot tell
        // the two results apart by code alone.
        activit.startActivityForResult(intent, 1);
    }

    public static void showDtAnswerSheetActivity(Activity activit, int requestCode, OpenDtDetailData data,AnswerSheet answerSheet) {
        Intent intent = new Intent();
        intent.setClass(activit, AppWebViewActivity.class);
        // The url and title go under the literal keys "url" and "title" rather than the constants
        // above.
        intent.putExtra("url", HomeWorkURL.URL_DOUBLE_TEACHERS_ANSWER_SHEETS);
        intent.putExtra("title", activit.getString(R.string.online_work_datika));
        intent.putExtra(OPEN_DT_DETAIL_DATA, data);
        intent.putExtra(ANSWER_SHEET, answerSheet);
        activit.startActivityForResult(intent, requestCode);
    }

    public static void showCompletedActivity(Activity activit, String url, OpenDtDetailData openDtDetailData) {
        Intent intent = new Intent();
        intent.setClass(activit, AppWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", activit.getString(R.string.online_work_prize));
        intent.putExtra(OPEN_DT_DETAIL_DATA, openDtDetailData);
        activit.startActivityForResult(intent, 1);
    }

    public static void onClickDtHomeWorkItem(Activity activit, String data) {
        // The TypeToken keeps the generic argument, so Gson builds the nested data as
        // OpenDtDetailData instead of a map.
        WebBean<OpenDtDetailData> webBean = GsonUtil.gson().fromJson(data, new TypeToken<WebBean<OpenDtDetailData>>() {
        }.getType());
        //因为存data的时候不一定会给url,传递对象时也包含了url,所以这里给url赋值。
        if (webBean != null && webBean.getData() != null) {
            OpenDtDetailData openDtDetailData = webBean.getData();
            if (openDtDetailData.getType() == 2) {
                // In this branch the bean's title and url are not copied into the data; the url is
                // passed as its own argument.
                showCompletedActivity(activit, webBean.getUrl(), openDtDetailData);
            } else {
                openDtDetailData.setTitle(webBean.getTitle());
                openDtDetailData.setUrl(webBean.getUrl());
                showDtDetailActivity(activit, openDtDetailData);
            }
        }
    }
}
