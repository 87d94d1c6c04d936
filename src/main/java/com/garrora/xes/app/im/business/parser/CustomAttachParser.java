package com.garrora.xes.app.im.business.parser;

import com.garrora.xes.app.message.session.NimCustomAttachParser;

/**
 * The IM kit's parser of the app's custom messages (push notice cards, course cards): the message module's parser.
 */
public class CustomAttachParser extends NimCustomAttachParser {
}
