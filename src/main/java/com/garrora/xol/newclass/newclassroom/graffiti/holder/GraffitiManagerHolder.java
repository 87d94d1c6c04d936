/*
 * Owns a graffiti manager together with its network service and applies server chat messages to
 * that service. dealMessage handles two message types: graffitiNotification turns history messages
 * on or off, and graffitiChannel switches the channel with a timestamp. Other types and null
 * messages are ignored. destroy releases only the manager and leaves the service untouched.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.holder;

import android.text.TextUtils;

import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.newclassroom.graffiti.net.MarsGraffitiNetService;

import java.util.Map;

public class GraffitiManagerHolder {
    private final IGraffitiManager graffitiManager;
    private final MarsGraffitiNetService graffitiNetService;
    public GraffitiManagerHolder(IGraffitiManager graffitiManager,MarsGraffitiNetService graffitiNetService) {
        this.graffitiManager = graffitiManager;
        this.graffitiNetService = graffitiNetService;
    }

    public IGraffitiManager getGraffitiManager() {
        return graffitiManager;
    }

    public void dealMessage(TeacherPomeloManager.ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }

        // Only the exact content "false" disables history. A null body, missing content or any
        // other value enables it; for example, "true" or "" both result in enabled.
        if (TextUtils.equals(chatMessage.type, "graffitiNotification")) {
            // The cast is unchecked, so a content value that is not a String throws
            // ClassCastException when it is assigned to status.
            Map<String, String> body = (Map<String, String>) chatMessage.body;
            String status;
            if (body != null) {
                status = body.get("content");
            } else {
                status = "";
            }
            final boolean forbidden = TextUtils.equals("false", status);
            graffitiNetService.setEnableHistoryMessage(!forbidden);

        } else if (TextUtils.equals(chatMessage.type, "graffitiChannel")) {
            Map<String, Object> body = (Map<String, Object>) chatMessage.body;
            if (body != null) {
                String channel = (String) body.get("channel");
                // The timestamp must arrive as a Double; it is truncated to whole milliseconds, so
                // 1.7E12 becomes 1700000000000.
                Double timestampValue = (Double) body.get("timestamp");
                long timestamp = timestampValue == null ? 0 : (long) timestampValue.doubleValue();
                // An empty channel, or a timestamp that is missing or zero, leaves the current
                // channel unchanged.
                if (TextUtils.isEmpty(channel) || timestamp == 0) {
                    return;
                }
                graffitiNetService.setGraffitiChannel(channel, timestamp);
            }
        }

    }

    public void destroy() {
        if (graffitiManager != null) {
            graffitiManager.destroy();
        }

    }


}
