/*
 * Converts between the string form of a custom message and a CustomAttachment. The string is a
 * JSON object with an integer "type" and a "data" object. packData builds that string, and parse
 * reads it, picks the attachment class by type and hands it the data object through fromJson.
 * parse returns null instead of throwing when the text is not JSON or lacks data, and when the
 * type is absent or unknown. For example, packData(19, {"videoId":"v1"}) gives
 * {"type":19,"data":{"videoId":"v1"}}, and parse turns that into a LongVideoAttachment filled from
 * the inner object.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.garrora.xes.app.im.business.parser.BaseAttachParser;
import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息解析器，用于解析自定义消息string->CustomAttachment
 */

public class PeiYouCustomAttachParser implements BaseAttachParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * When data is null, only the type key is written. parse needs a data key, so it returns null
     * for such a string.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            if (data != null) {
                object.put(KEY_DATA, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public MsgAttachment parse(String content) {
        CustomAttachment attachment = null;
        try {
            // Text that is not a JSON object throws here and ends in the catch below, giving null.
            JSONObject object = new JSONObject(content);
            if (object.has(KEY_TYPE)) {
                int type = object.getInt(KEY_TYPE);
                // A missing or non-object data value throws before the switch, so no attachment is
                // created and the result is null.
                JSONObject data = object.getJSONObject(KEY_DATA);
                // message type -> attachment class
                switch (type) {
                    case 1:
                        attachment = new CustomConfirmAttachment();
                        break;
                    case 2:
                        attachment = new CustomNoTalkingAttachment();
                        break;

                    case 3:
                        attachment = new CustomFileAttachment();
                        break;
                    case 6:
                        attachment = new CustomWeiXinMsgAttachment();
                        break;
                    case 7:
                        attachment = new CustomImageWordAttachment();
                        break;
                    case 5:
                        attachment = new CustomAutoChatAttachment();
                        break;
                    case 104:
                        attachment = new CustomCommonQuestionAttachment();
                        break;
                    case 10:
                        // Types 10 to 13 share one class, and the code is passed in so the
                        // instance keeps the type it came from; types 15 to 18 do the same with
                        // CustomPersonShowAttachment.
                        attachment = new CustomITSAttachment(10);
                        break;
                    case 11:
                        attachment = new CustomITSAttachment(11);
                        break;
                    case 12:
                        attachment = new CustomITSAttachment(12);
                        break;
                    case 13:
                        attachment = new CustomITSAttachment(13);
                        break;
                    case 14:
                        attachment = new CustomStudentInfoAttachment();
                        break;
                    case 15:
                        attachment = new CustomPersonShowAttachment(15);
                        break;
                    case 16:
                        attachment = new CustomPersonShowAttachment(16);
                        break;
                    case 17:
                        attachment = new CustomPersonShowAttachment(17);
                        break;
                    case 18:
                        attachment = new CustomPersonShowAttachment(18);
                        break;
                    case 19:
                        attachment = new LongVideoAttachment();
                        break;

                    case 23:
                        attachment = new CustomWeekSimilarAttachment();
                        break;

                    case 24:
                        attachment = new CustomITSSimilarAttachment();
                        break;
                    case 22:
                        attachment = new CustomLessonPlanSimilarAttachment();
                        break;
                    case 21:
                        attachment = new CustomImagWordSimilarAttachment();
                        break;
                    case 25:
                        attachment=new CustomClassRoomSketchSimilarAttachment();
                        break;
                    case 26:
                        attachment=new CustomFileSimilarAttachment();
                        break;
                    case 103:
                        attachment = new CustomLessonPlanShareAttachment();
                        break;
                    // An unknown type leaves attachment null, so fromJson is skipped and parse
                    // returns null.
                    default:
                        break;
                }
                if (attachment != null) {
                    // This runs only after the class is chosen, so each attachment reads its own
                    // fields from the inner data object.
                    attachment.fromJson(data);
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return attachment;
    }
}
