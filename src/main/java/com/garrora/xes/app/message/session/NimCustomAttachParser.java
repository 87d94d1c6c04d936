/*
 * Builds an attachment from a custom message's JSON. card_type is checked first against the
 * push-notice codes. Only when it is not one of them is type compared with the course card code.
 * The chosen attachment then receives the parsed object through fromJson. Unknown codes or
 * malformed JSON give null.
 */
package com.garrora.xes.app.message.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.garrora.xes.app.im.business.parser.BaseAttachParser;
import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义推送消息附件解析
 */
public class NimCustomAttachParser implements BaseAttachParser {
    //解析自定义消息的 json，返回一个带数据的附件实例
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            String cardType = object.optString("card_type");//父端卡片类型
            // For example, card_type "5" becomes CustomPushNoticeAttachment(5), while card_type
            // "4" is not a notice code and falls through to the type check.
            if (isPushNotice(cardType)) {//父端推送消息卡片
                // parseInt cannot throw here, since every matched code is all digits.
                attachment = new CustomPushNoticeAttachment(Integer.parseInt(cardType));
            } else {
                String type = object.optString("type");
                // Only type "40" is recognised. Any other value leaves attachment null.
                if (CustomCardType.TYPE_COURSE_CARD.type.equals(type)) {//课程卡片
                    attachment = new CourseCardAttachment(Integer.parseInt(type));
                }
            }
            if (attachment != null) {
                attachment.fromJson(object);//把 json 中的数据传递到 attachment 对象中
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and the method returns null.
            e.printStackTrace();
        }
        return attachment;
    }

    /**
     * 判断父端消息类型是否是推送消息
     */
    private boolean isPushNotice(String content) {
        // Codes 1 to 3, 5 to 12 and 14 count as push notices, while 4 and 13 do not.
        return CustomCardType.TYPE_ORIGIN_1.type.equals(content) || CustomCardType.TYPE_ORIGIN_2.type.equals(content) ||
                CustomCardType.TYPE_ORIGIN_3.type.equals(content) || CustomCardType.TYPE_ORIGIN_5.type.equals(content) ||
                CustomCardType.TYPE_ORIGIN_6.type.equals(content) || CustomCardType.TYPE_ORIGIN_7.type.equals(content) ||
                CustomCardType.TYPE_ORIGIN_8.type.equals(content) || CustomCardType.TYPE_ORIGIN_9.type.equals(content) ||
                CustomCardType.TYPE_ORIGIN_10.type.equals(content) || CustomCardType.TYPE_ORIGIN_11.type.equals(content) ||
                CustomCardType.TYPE_ORIGIN_12.type.equals(content) || CustomCardType.TYPE_ORIGIN_14.type.equals(content);

    }
}
