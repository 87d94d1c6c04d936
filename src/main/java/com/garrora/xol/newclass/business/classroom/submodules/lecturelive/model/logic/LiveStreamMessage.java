package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.logic;

import java.util.Map;

/**
 * One entry of the recovered "liveStream" list: its type and its body (priority, role, status).
 */
public class LiveStreamMessage {
    public String type;
    public Map<String, Object> body;
}
