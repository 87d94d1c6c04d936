/*
 * Holds a lesson-plan share attachment of type 103 carrying a title, author id, lesson plan id and
 * lesson collect id. parseData and packData use the same four key constants, so these fields
 * round-trip through JSON. Both the preview and the push text are one fixed string resource,
 * independent of the parsed fields.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomLessonPlanShareAttachment extends CustomAttachment {
    /**
     * These keys are public, unlike the private keys in the sibling attachments, so code outside
     * this class can refer to them.
     */
    public static final String TITLE = "title";
    public static final String SHAREURL = "lessonCollectId";
    public static final String AUTHORID = "authorId";
    public static final String LESSONPLANID = "lessonPlanId";
    public static final String LESSONCOLLECTID = "lessonCollectId";

    private String title;
    private String shareUrl;
    private String authorId;
    private String lessonPlanId;
    private String lessonCollectId;

    public CustomLessonPlanShareAttachment() {
        super(103);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        try {
            // Because getString throws, parsing stops at the first missing or null key. Fields
            // read before it stay set, and the exception is only printed.
            title = jsonObject.getString(TITLE);
            authorId = jsonObject.getString(AUTHORID);
            lessonPlanId = jsonObject.getString(LESSONPLANID);
            lessonCollectId = jsonObject.getString(LESSONCOLLECTID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TITLE, title);
            jsonObject.put(AUTHORID, authorId);
            jsonObject.put(LESSONPLANID, lessonPlanId);
            jsonObject.put(LESSONCOLLECTID, lessonCollectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getLessonPlanId() {
        return lessonPlanId;
    }

    public String getLessonCollectId() {
        return lessonCollectId;
    }

    @Override
    public String getContent() {
        // The text is resolved through NimHelper.getmContext() on each call rather than cached.
        return NimHelper.getmContext()
                .getString(R.string.classgroup_im_custom_lesson_plan_share);
    }

    @Override
    public String getPushContent() {
        return NimHelper.getmContext()
                .getString(R.string.classgroup_im_custom_lesson_plan_share);
    }
}
