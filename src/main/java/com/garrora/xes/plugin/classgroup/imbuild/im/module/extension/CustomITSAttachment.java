/*
 * Holds a custom chat attachment whose numeric type, given at construction, picks its preview and
 * notification text. parseData reads five string fields from a JSON object under fixed keys, and
 * packData writes the same five keys back. The getters expose those fields, but getContent and
 * getPushContent ignore them: they map the type to a string resource looked up through the context
 * from NimHelper.getmContext().
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomITSAttachment extends CustomAttachment {

    /**
     * JSON keys shared by parseData and packData; the icon field is read from and written to
     * "faceUrl", not "icon".
     */
    private final String TITLE = "title";
    private final String URL = "url";
    private final String ICON = "faceUrl";
    private final String DES = "des";
    private final String MESSAGETYPENAME = "messageTypeName";

    /**
     * Kept alongside the value passed to super so that getType and both text methods can branch on
     * it.
     */
    private int type;

    private String title;
    private String url;
    private String icon;
    private String des;
    private String messageTypeName;

    public CustomITSAttachment(int type) {
        super(type);
        this.type = type;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        // getString throws on a missing or null key, so parsing stops at the first such key.
        // Fields read before it stay set, later ones keep their earlier value (null on a fresh
        // instance), and the exception is only printed.
        try {
            title = jsonObject.getString(TITLE);
            url = jsonObject.getString(URL);
            icon = jsonObject.getString(ICON);
            des = jsonObject.getString(DES);
            messageTypeName = jsonObject.getString(MESSAGETYPENAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(TITLE, title);
            jsonObject.put(URL, url);
            jsonObject.put(ICON, icon);
            jsonObject.put(DES, des);
            jsonObject.put(MESSAGETYPENAME, messageTypeName);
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

    public String getIcon() {
        return icon;
    }

    public String getDes() {
        return des;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    @Override
    public String getContent() {
        // Types 10 to 13 each have their own label; any other value, for example 14, falls through
        // to the unknown-message string.
        if (type == 10) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_its_honor_list);
        } else if (type == 11) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_its_class_show);
        }
        else if (type == 12) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_its_correct_report);
        }
        else if (type == 13) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_its_group_honor_list);
        }
        return NimHelper.getmContext()
                .getString(R.string.classgroup_im_custom_its_unknow_message);
    }

    @Override
    public String getPushContent() {
        // Uses the same type mapping as getContent but with push-specific strings, and the same
        // unknown-message fallback for other types.
        if (type == 10) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_its_push_content);
        } else if (type == 11) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_its_answer_report_push_content);
        }
        else if (type == 12) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_its_correct_report_push_content);
        }
        else if (type == 13) {
            return NimHelper.getmContext()
                    .getString(R.string.classgroup_im_custom_its_medal_card_push_content);
        }
        return NimHelper.getmContext()
                .getString(R.string.classgroup_im_custom_its_unknow_message);
    }
}
