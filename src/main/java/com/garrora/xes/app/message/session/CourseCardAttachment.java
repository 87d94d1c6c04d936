/*
 * Turns a course card into a custom chat attachment. parseData reads the card from the incoming
 * JSON's "data" string with Gson. packData serializes the held card back into a JSONObject. Both
 * content getters show the card's class name in corner brackets. The card can also be set
 * directly, and an isSend flag defaults to true.
 */
package com.garrora.xes.app.message.session;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.session.model.CourseCard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>功能描述：</b>课程卡片类型自定义消息<br />
 */
public class CourseCardAttachment extends CustomAttachment {

    private CourseCard mCourseCard;

    private boolean isSend = true;

    public CourseCardAttachment(int type) {
        super(type);
    }

    /**
     * 解析对方自定义消息
     */
    @Override
    protected void parseData(JSONObject data) {
        if (data == null) {
            return;
        }
        LogUtil.d("自定义卡片消息 要解析的数据 " + data.toString());
        // The card arrives as a JSON string under "data", not as a nested object, so it is read as
        // text and then parsed with Gson.
        String dataString = data.optString("data");
        mCourseCard = new Gson().fromJson(dataString, new TypeToken<CourseCard>() {
        }.getType());
    }

    /**
     * 传输自定义课程卡片消息
     */
    @Override
    protected JSONObject packData() {
        // With no card set, there is nothing to send and null is returned.
        if (mCourseCard == null) {
            return null;
        }
        JSONObject data = null;
        try {
            // Gson output is parsed again into an org.json object; on a JSONException the trace is
            // printed and null is returned.
            data = new JSONObject(new Gson().toJson(mCourseCard));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public String getContent() {
        // A class name of "Math" yields "「Math」", while a missing card or an empty name yields an
        // empty string.
        if (mCourseCard != null && !StringUtil.isEmpty(mCourseCard.className)) {
            return "「" + mCourseCard.className + "」";
        }
        return "";
    }

    @Override
    public String getPushContent() {
        if (mCourseCard != null && !StringUtil.isEmpty(mCourseCard.className)) {
            return "「" + mCourseCard.className + "」";
        }
        return "";
    }

    public void setCourseCard(CourseCard courseCard) {
        mCourseCard = courseCard;
    }

    public CourseCard getCourseCard() {
        return mCourseCard;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }
}
