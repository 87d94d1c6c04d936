/*
 * Maps each card kind to the string code carried in message JSON. The parser treats the ORIGIN
 * codes as push notices and "40" as a course card.
 */
package com.garrora.xes.app.message.session;

/**
 * <b>功能描述：</b>父端消息卡片类型<br />
 */
public enum CustomCardType {
    TYPE_ORIGIN_1("1"),
    TYPE_ORIGIN_2("2"),
    TYPE_ORIGIN_3("3"),
    TYPE_ORIGIN_5("5"),
    TYPE_ORIGIN_6("6"),
    TYPE_ORIGIN_7("7"),
    TYPE_ORIGIN_8("8"),
    TYPE_ORIGIN_9("9"),
    TYPE_ORIGIN_10("10"),
    TYPE_ORIGIN_11("11"),
    TYPE_ORIGIN_12("12"),
    TYPE_ORIGIN_14("14"),
    TYPE_COURSE_CARD("40");//课程卡片

    public String type;

    CustomCardType(String type) {
        this.type = type;
    }
}
