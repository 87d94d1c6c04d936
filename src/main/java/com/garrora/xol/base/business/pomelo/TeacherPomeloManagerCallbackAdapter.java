/*
 * Implements every ITeacherPomeloManagerCallback method with an empty body, so a listener can
 * extend it and override only the Pomelo events it needs; any event it does not override is
 * ignored.
 */
package com.garrora.xol.base.business.pomelo;

import org.json.JSONObject;

public class TeacherPomeloManagerCallbackAdapter implements ITeacherPomeloManagerCallback {
    @Override
    public void connectErrorPomelo() {

    }

    @Override
    public void connectClosePomelo() {

    }

    @Override
    public void getPomeloMessage(JSONObject messageObject) {

    }

    @Override
    public void haveChatMessage(TeacherPomeloManager.ChatMessage chatMessage) {

    }

    @Override
    public void kickPomelo() {

    }

    @Override
    public void gateErrorPomelo() {

    }

    @Override
    public void closeGatePomelo() {

    }
}
