/*
 * A group message parsed from JSON: its type, id and content; an optional attachment given by
 * type, name, URL and size; template fields for image-and-text messages; the send time; read,
 * student and class counts; and the receivers. The MESSAGE_TYPE and ATTACHMENT_TYPE constants hold
 * the string values for messageType and messageAttachmentType.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupMessageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These values are exact lower-case strings. The image type is picture and the image-and-text
     * type is template, not the constant names.
     */
    public final static String MESSAGE_TYPE_TXT = "txt";
    public final static String MESSAGE_TYPE_IMAGE = "picture";
    public final static String MESSAGE_TYPE_IMAGE_TXT = "template";
    public final static String MESSAGE_TYPE_AUDIO = "audio";
    // 消息带附件
    public final static String MESSAGE_TYPE_ATTACHMENT = "attachment";
    // 替换 getMessageTemplateId 获取txt,picture
    public final static String MESSAGE_TYPE_TXT_PERSONAL = "txt_personal";
    /**
     * The personal variants add _personal to txt and picture.
     */
    public final static String MESSAGE_TYPE_IMAGE_PERSONAL = "picture_personal";

    //附件文件类型，pdf、excel、word
    public final static String ATTACHMENT_TYPE_PDF = "pdf";
    /**
     * Attachment type strings. An attachment type with any other value matches none of these
     * three.
     */
    public final static String ATTACHMENT_TYPE_EXCEL = "excel";
    public final static String ATTACHMENT_TYPE_WORD = "word";

    /**
     * 消息类型，通知，作业，幻灯片，通知…
     */
    @SerializedName("messageType")
    public String messageType;

    /**
     * 消息id
     */
    @SerializedName("messageId")
    public String messageId;

    /**
     * 消息带附件类型，pdf、excel、word
     * 此类型不为空，则表示消息带附件的
     */
    @SerializedName("messageAttachmentType")
    public String messageAttachmentType;

    /**
     * 消息带附件名称
     * 此字段不为空，则表示消息带附件的
     */
    @SerializedName("messageAttachmentName")
    public String messageAttachmentName;

    /**
     * 消息带附件地址
     * 此字段不为空，则表示消息带附件的
     */
    @SerializedName("messageAttachmentUrl")
    public String messageAttachmentUrl;

    /**
     * 消息带附件大小
     */
    @SerializedName("messageAttachmentSize")
    public String messageAttachmentSize;

    /**
     * messageType为template(后段标题作用，图文类型)
     */
    @SerializedName("messageTemplateId")
    public String messageTemplateId;

    /**
     * 用于图片类型的
     */
    @SerializedName("messageTemplateImageUrl")
    public String messageTemplateImageUrl;

    /**
     * 用于标题，如“幻灯片”等
     */
    @SerializedName("messageTemplateTitle")
    public String messageTemplateTitle;

    /**
     * 用于内容，投放为standard的类型
     */
    @SerializedName("messageTemplateSummary")
    public String messageTemplateSummary;

    /**
     * 用于跳转地址
     */
    @SerializedName("messageTemplateUrl")
    public String messageTemplateUrl;

    /**
     * 消息内容
     */
    @SerializedName("messageContent")
    public String messageContent;

    /**
     * 消息时间
     */
    @SerializedName("sendtime")
    public long messageTime;

    /**
     * 消息已读数
     */
    @SerializedName("readCount")
    public int messageReadNum;

    /**
     * studentNum and classNum are ints, so a missing studentCount or classCount key leaves them at
     * 0.
     */
    @SerializedName("studentCount")
    public int studentNum;

    @SerializedName("classCount")
    public int classNum;

    /**
     * Has no annotation, so Gson reads and writes it under its own field name, messageFromId.
     */
    public String messageFromId;

    /**
     * The JSON key receiveBean is singular even though it holds a list of ReceiveBean entries. The
     * field is null when the key is absent.
     */
    @SerializedName("receiveBean")
    public ArrayList<ReceiveBean> receiveList;

    /**
     * 判断是否为普通文本消息  0：两种都行(普通文本消息，文本中带附件消息)   1：附件消息
     */
    @SerializedName("existatta")
    public int isHasAttachment;

}
