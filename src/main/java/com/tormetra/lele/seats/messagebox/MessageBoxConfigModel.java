/*
 * Serializable chat config: chatStatus empty or null opens chat, otherwise closes it.
 */
package com.tormetra.lele.seats.messagebox;

import java.io.Serializable;
import java.util.List;

public class MessageBoxConfigModel implements Serializable {
    public List<String> chatStatus;
    @Override
    public String toString() {
        return "MessageBoxConfigModel{" +
                "chatStatus=" + chatStatus +
                '}';
    }
}
