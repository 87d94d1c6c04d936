package com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;

import java.util.Map;

/**
 * Reads a teacher's "like" channel message into the rank list's like bundle.
 */
public class LikeMessageLogic {

    /**
     * The sender's role is read from the body's "role": the lecturer ("lecture", as the channel names it) becomes
     * "lecturer", the tutor stays "tutor"; a student's or an unknown role gives null, as does a message without a body.
     */
    public static LikeMessageBundle dealLikeData(TeacherPomeloManager.ChatMessage message) {
        if (message == null || message.body == null) {
            return null;
        }
        Map body = message.body;
        Object role = body.get("role");
        LikeMessageBundle.UserBundle userBundle = new LikeMessageBundle.UserBundle();
        if ("lecture".equals(role) || "lecturer".equals(role)) {
            userBundle.role = "lecturer";
        } else if ("tutor".equals(role)) {
            userBundle.role = "tutor";
        } else {
            return null;
        }
        LikeMessageBundle bundle = new LikeMessageBundle();
        bundle.userBundle = userBundle;
        return bundle;
    }
}
