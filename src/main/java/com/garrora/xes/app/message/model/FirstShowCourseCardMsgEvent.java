/*
 * Empty marker class with no fields; only its type carries meaning to whoever receives it.
 */
package com.garrora.xes.app.message.model;

public class FirstShowCourseCardMsgEvent {
}
