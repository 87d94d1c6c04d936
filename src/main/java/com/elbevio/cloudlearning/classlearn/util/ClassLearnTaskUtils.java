package com.elbevio.cloudlearning.classlearn.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程页任务聚合的展开状态（1 展开，其他收起），按 aggregationId 记在内存里；刷新课程或收起卡片时清空
 */
public class ClassLearnTaskUtils {
    private static final Map<String, Integer> TASK_STATE = new HashMap<>();

    /** The state last set for the aggregation, 0 (collapsed) when none was. */
    public static synchronized int getTaskState(String aggregationId) {
        Integer state = TASK_STATE.get(aggregationId);
        return state == null ? 0 : state;
    }

    public static synchronized void updateTaskState(String aggregationId, int state) {
        TASK_STATE.put(aggregationId, state);
    }

    public static synchronized void clearTaskState() {
        TASK_STATE.clear();
    }
}
