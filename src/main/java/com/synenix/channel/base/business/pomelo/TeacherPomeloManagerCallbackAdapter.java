/*
 * An instance can be passed wherever an ITeacherPomeloManagerCallback is required; each chat,
 * error, close, gate, response and kick event is dropped unless a subclass overrides its method.
 */
package com.synenix.channel.base.business.pomelo;

import org.json.JSONObject;

/**
 * ITeacherPomeloManagerCallback 的空实现，按需覆写
 */
public class TeacherPomeloManagerCallbackAdapter implements ITeacherPomeloManagerCallback {
    @Override
    public void haveChatMessage(JSONObject jsonObject) {

    }

    @Override
    public void connectErrorPomelo() {

    }

    @Override
    public void closeGatePomelo() {

    }

    @Override
    public void connectClosePomelo() {

    }

    @Override
    public void gateErrorPomelo() {

    }

    @Override
    public void getPomeloMessage(JSONObject pomeloResponseObject) {

    }

    @Override
    public void kickPomelo() {

    }


}
