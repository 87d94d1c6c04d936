package com.garrora.xes.app.im.business.parser;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/** A parser of custom message attachments (registered with MsgService). */
public interface BaseAttachParser extends MsgAttachmentParser {
}
