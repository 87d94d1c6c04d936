/*
 * Gathers the key names for message extension values and the consult message type codes in one
 * constants holder.
 */
package com.garrora.xes.app.message.session.model;

/**
 * 消息扩展字段集合
 */
public class MsgExt {
    /**
     * 消息内容
     */
    public static final String KEY_MSG_CONTENT = "msg";

    /**
     * 消息类型
     */
    public static final String KEY_MESSAGE_TYPE = "messageType";
    /**
     * 外键
     */
    public static final String KEY_FOREIGN_ID = "foreignId";

    /**
     * 评论状态
     */
    public static final String KEY_EVALUATE_STATE = "evaluateStatus";
    /**
     * 客服类型
     */
    public static final String KEY_FUNCTION_TYPE = "functionType";
    /**
     * 顾问类型
     */
    public static final String KEY_ADVISER_TYPE = "advisorType";

    /**
     * Codes are strings and are not declared in numeric order, so match on value, not ordinal():
     * MESSAGE_TYPE_CONSULT_DISPATCH_FROM_OLD has ordinal 4 but value "13". To find a constant from
     * a received code, compare that code with value across values().
     */
    public enum MessageType {
        MESSAGE_TYPE_NEW_CONSULT("11"),//新会话
        MESSAGE_TYPE_CONSULT_END("12"),//会话结束
        MESSAGE_TYPE_CONSULT_DISPATCH_SUCCESS_FROM_NEW("17"),//初调窗口接受初调顾问调度成功
        //老后台在接受调度某些场景不能调出，老后台会主动调度回来，新后台无此逻辑
        MESSAGE_TYPE_CONSULT_DISPATCH_REVERT_SUCCESS_FROM_OLD("18"),//老后台调度回来成功
        MESSAGE_TYPE_CONSULT_DISPATCH_FROM_OLD("13"),//老后台向初调发起调度
        MESSAGE_TYPE_CONSULT_DISPATCH_REVERT_FROM_NEW("14");//新后台发起调度回到老后台
        public String value;

        MessageType(String value) {
            this.value = value;
        }
    }
}
