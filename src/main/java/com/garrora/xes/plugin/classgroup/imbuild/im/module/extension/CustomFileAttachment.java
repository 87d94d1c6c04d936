/*
 * Custom IM attachment of type CUSTOMFILE that describes a file by name, size, size unit, file
 * type, id and sending teacher id, all kept as strings in the layout shown above. The six-argument
 * constructor fills them for sending, and parseData fills them from a received payload. packData
 * writes them back under the same keys, and the file name serves as both the preview and the push
 * text.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送的文件消息，格式如下：
 * {
 *  "unit":"kb",
 *  "name":"这里是个文件名大王.doc",
 *  "size":"52.3",
 *  "type":"doc",
 *  "fromTeacherId":"1000001",
 *  "id":"1000002"
 * }
 */

public class CustomFileAttachment extends CustomAttachment {

    private final String mUNIT = "unit";
    private final String mSIZE = "size";
    private final String mNAME = "name";
    private final String mTYPE = "type";
    private final String mID = "id";
    private final String mFROMTEACHERID = "fromTeacherId";

    private String unit;
    private String name;
    /**
     * The size stays a string such as "52.3" with its unit held separately, so nothing here parses
     * it as a number.
     */
    private String size;
    private String fileType;
    private String id;
    private String fromTeacherId;


    /**
     * The argument order is unit, size, name, type, id, fromTeacherId, which differs from the key
     * order of the JSON example, so callers must follow this signature.
     */
    public CustomFileAttachment(String unit,String size,String name,String type,String id,String fromTeacherId) {
        this();
        this.name = name;
        this.unit = unit;
        this.size = size;
        this.fileType = type;
        this.id = id;
        this.fromTeacherId = fromTeacherId;
    }

    public CustomFileAttachment() {
        super(CustomAttachmentType.CUSTOMFILE);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // Reading stops at the first missing key. If type is absent, name, unit and size are
            // set, while fileType, id and fromTeacherId keep their previous values.
            name = data.getString(mNAME);
            unit= data.getString(mUNIT);
            size = data.getString(mSIZE);
            fileType = data.getString(mTYPE);
            id = data.getString(mID);
            fromTeacherId = data.getString(mFROMTEACHERID);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(mUNIT,unit);
            data.put(mNAME,name);
            data.put(mSIZE,size);
            data.put(mTYPE,fileType);
            data.put(mID,id);
            data.put(mFROMTEACHERID,fromTeacherId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public String getContent() {
        return name;
    }

    @Override
    public String getPushContent() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public String getFromTeacherId() {
        return fromTeacherId;
    }
}
