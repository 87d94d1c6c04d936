package com.elbevio.cloudlearning.classlearn.bean;

import java.util.LinkedHashMap;

/**
 * 智能测评的跳转参数：kept whole (every key the server sends), as nothing in the app reads a field of it.
 */
public class JumpToIntelligenceBean extends LinkedHashMap<String, Object> {
}
