/*
 * Custom IM attachment of type COMMON_QUESTION that pairs a title with a NewCommonQuestionBean.
 * The bean travels as a JSON string nested inside the payload: Gson writes it in packData and
 * reads it back in parseData. The preview and push text are a fixed label.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonQuestionBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常见问题消息
 */

public class CustomCommonQuestionAttachment extends CustomAttachment {
    private final static String KEY_TITLE = "title";
    private final static String KEY_COMMON_QUESTION = "common_question";

    private String title;//内容
    private NewCommonQuestionBean commonQuestionBean;

    public CustomCommonQuestionAttachment() {
        super(CustomAttachmentType.COMMON_QUESTION);
    }

    public CustomCommonQuestionAttachment(String title, NewCommonQuestionBean questionBean) {
        super(CustomAttachmentType.COMMON_QUESTION);
        this.title = title;
        this.commonQuestionBean = questionBean;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // getString throws on a missing key. A payload without a title therefore leaves both
            // fields unset, and one without common_question keeps the title but gets no bean.
            title = data.getString(KEY_TITLE);
            String sketch = data.getString(KEY_COMMON_QUESTION);
            // An empty nested string skips Gson and leaves the bean as it was.
            if (!TextUtils.isEmpty(sketch)) {
                Gson gson = new Gson();
                commonQuestionBean = gson.fromJson(sketch, NewCommonQuestionBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_TITLE, title);
            Gson gson = new Gson();
            // The bean is stored as a string value, not as a nested object, which is the form
            // parseData reads back. A null bean becomes the string "null", which Gson parses back
            // to null.
            jsonObject.put(KEY_COMMON_QUESTION, gson.toJson(commonQuestionBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getContent() {
        return "[常见问题]";
    }

    @Override
    public String getPushContent() {
        return "[常见问题]";
    }

    public String getTitle() {
        return title;
    }

    public NewCommonQuestionBean getCommonQuestion() {
        return commonQuestionBean;
    }

}
