/*
 * Routes outgoing messages to the tutor, lecturer or tutor-solo manager it was last given through
 * reset. It owns no managers itself; ChannelConnector refills it after each connect, and release
 * drops all three references.
 */
package com.synenix.channel.api.pomelo;

import com.google.gson.JsonObject;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.synenix.channel.base.business.pomelo.TeacherPomeloManager;

public final class MessageSender {
    private TeacherPomeloManager tutorManager;
    private TeacherPomeloManager lecturerManager;
    private TeacherPomeloManager tutorSoloManager;

    /**
     * Replaces all three references at once; a null argument makes later posts to that channel do
     * nothing.
     */
    public void reset(TeacherPomeloManager tutorManager, TeacherPomeloManager lecturerManager, TeacherPomeloManager tutorSoloManager){
        this.tutorManager = tutorManager;
        this.lecturerManager = lecturerManager;
        this.tutorSoloManager = tutorSoloManager;
    }

    public MessageSender postMessageToTutorChannel(JsonObject body, String command, PomeloConnectManager.IPostMessageCallback callback){
        return postMessage(tutorManager, body, command, callback);
    }

    public MessageSender postMessageToLecturerChannel(JsonObject body, String command, PomeloConnectManager.IPostMessageCallback callback){
        return postMessage(lecturerManager, body, command, callback);
    }

    public MessageSender postMessageToTutorSoloChannel(JsonObject body, String command, PomeloConnectManager.IPostMessageCallback callback){
        return postMessage(tutorSoloManager, body, command, callback);
    }

    /**
     * With a null manager nothing is sent and the callback is never invoked; this is returned
     * either way so posts can be chained.
     */
    private MessageSender postMessage(TeacherPomeloManager manager, JsonObject body, String command, PomeloConnectManager.IPostMessageCallback callback){
        if (manager != null){
            manager.postMessage(body, command, callback);
        }
        return this;
    }

    public void release(){
        tutorManager = null;
        lecturerManager = null;
        tutorSoloManager = null;
    }
}
