/*
 * Holds a personal-showcase attachment whose type, passed to the constructor, selects the preview
 * and push text. parseData fills title, description, link and picture URL with optString, so
 * absent keys give empty strings, and packData writes the same four keys back. getType returns the
 * stored type, which drives two parallel branch chains mapping types 15 to 18 to string resources,
 * with an unknown-message fallback.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;

import org.json.JSONObject;

/**
 * Function: 个人风采消息
 */
public class CustomPersonShowAttachment extends CustomAttachment {
    private static final String KEY_TITLE = "title";
    /**
     * The description field mDesc is stored under the key "content".
     */
    private static final String KEY_CONTENT = "content";
    private static final String KEY_URL = "url";
    private static final String KEY_PICTURE_URL = "pictureUrl";

    private String mTitle;
    private String mDesc;
    private String mUrl;
    private String mPictureUrl;
    /**
     * Kept here as well as passed to super so that getType and both text methods can branch on it.
     */
    private int type;

    public CustomPersonShowAttachment(int type) {
        super(type);
        this.type = type;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        // optString does not throw for absent keys, so this catch only guards runtime errors such
        // as a null jsonObject.
        try {
            mTitle = jsonObject.optString(KEY_TITLE);
            mDesc = jsonObject.optString(KEY_CONTENT);
            mUrl = jsonObject.optString(KEY_URL);
            mPictureUrl = jsonObject.optString(KEY_PICTURE_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TITLE, mTitle);
            object.put(KEY_CONTENT, mDesc);
            object.put(KEY_URL, mUrl);
            object.put(KEY_PICTURE_URL, mPictureUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getContent() {
        // Tests 18 before 17, which is harmless because each branch checks a distinct value; type
        // 19, for example, reaches the unknown-message fallback.
        if (type == 15) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_person_show_classroom);
        } else if (type == 16) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_person_answer_question);
        }else if (type == 18) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_person_correct_error);
        }else if (type == 17) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_person_homework_star);
        }
        return NimHelper.getmContext()
                .getString(R.string.classgroup_im_custom_person_unknow_message);
    }

    @Override
    public String getPushContent() {
        // Mirrors getContent with push-specific strings for types 15 to 18. Any other type returns
        // the same unknown-message text as the preview.
        if (type == 15) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_person_show_classroom_push_content);
        } else if (type == 16) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_person_answer_question_push_content);
        }else if (type == 17) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_person_homework_star_push_content);
        }else if (type == 18) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_person_correct_error_push_content);
        }
        return NimHelper.getmContext()
                .getString(R.string.classgroup_im_custom_person_unknow_message);
    }
}
