/*
 * Holds a student learning-situation attachment of type 14 with title, link, description, student
 * id and teacher id. parseData reads all five keys with optString, giving empty strings for
 * missing ones, and packData writes the same five keys, so the fields round-trip. The preview and
 * push texts are fixed string resources resolved through NimHelper.getmContext(), and they do not
 * depend on the parsed fields.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomStudentInfoAttachment extends CustomAttachment {

    private final String TITLE = "title";
    private final String URL = "url";
    private final String DES = "des";

    private final String STUID = "stuId";
    private final String TEACHID = "teachId";

    private String title;
    private String stuId;
    private String teachId;
    private String url;
    private String des;

    public CustomStudentInfoAttachment() {
        super(14);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        // No try block is needed because optString does not throw on absent keys.
        title = jsonObject.optString(TITLE);
        url = jsonObject.optString(URL);
        des = jsonObject.optString(DES);
        stuId = jsonObject.optString(STUID);
        teachId = jsonObject.optString(TEACHID);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(TITLE, title);
            jsonObject.put(URL, url);
            jsonObject.put(DES, des);
            jsonObject.put(STUID, stuId);
            jsonObject.put(TEACHID, teachId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDes() {
        return des;
    }

    @Override
    public String  getContent() {
        // Resolved on every call, and it returns the same text for every instance whatever its
        // ids.
        return NimHelper.getmContext().getString(R.string.classgroup_im_custom_student_info_learn_situation);
    }

    public String getStuId() {
        return stuId;
    }

    public String getTeachId() {
        return teachId;
    }

    @Override
    public String getPushContent() {
        return NimHelper.getmContext().getString(R.string.classgroup_im_custom_student_info_learn_situation_push_content);
    }
}
