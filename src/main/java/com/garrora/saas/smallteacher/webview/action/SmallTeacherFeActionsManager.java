/*
 * Maps action names to action classes and builds a fresh instance on each lookup. register keys
 * each annotated class by its name, or by its first alternate when the name is empty.
 * findWebAction tries that key first, then scans the registered classes for a matching name or any
 * alternate, and instantiates through the no-argument constructor.
 */
package com.garrora.saas.smallteacher.webview.action;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SmallTeacherFeActionsManager {

    /**
     * 用于保存解析到的Action定义
     */
    private Map<String, Class<SmallTeacherWebAction>>
            actions = new HashMap<>();


    /**
     * Classes without the annotation, or with an empty name and no alternates, are not stored. A
     * second class under the same key replaces the first.
     */
    public void register(Class<SmallTeacherWebAction> class0) {
        SmallTeacherFeAction annotation = class0.getAnnotation(SmallTeacherFeAction.class);

        if (annotation == null) {
            return;
        }
        // 如果没有指定Action的名称，则将第一个别名作为名称
        if (!annotation.name().isEmpty()) {
            actions.put(annotation.name(), class0);
        } else {
            String[] alternates = annotation.alternate();
            if (alternates.length != 0) {
                actions.put(alternates[0], class0);
            }
        }
    }

    public SmallTeacherWebAction findWebAction(String signal) {
        // A null signal throws NullPointerException here rather than returning null.
        if (signal.isEmpty()) {
            return null;
        }
        Class<SmallTeacherWebAction> action = actions.get(signal);
        // Example: a class registered with name "" and alternates {"b","c"} is stored under "b",
        // so "c" is only found by this scan.
        if (action == null) {
            // 如果以指令名作为键值未没法找到对应的Action，则尝试根据别名查找
            for (Class<SmallTeacherWebAction> class0 : actions.values()) {
                SmallTeacherFeAction annotation = class0.getAnnotation(SmallTeacherFeAction.class);
                if (annotation == null) {
                    continue;
                }
                if (signal.equals(annotation.name()) ||
                        (annotation.alternate().length != 0 &&
                                Arrays.asList(annotation.alternate()).contains(signal))) {
                    action = class0;
                    break;
                }
            }
        }

        if (action == null) {
            return null;
        }

        SmallTeacherWebAction webAction = null;
        try {
            // Instantiation failures are printed and leave webAction null, so callers see the same
            // result as for an unknown signal.
            webAction = action.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return webAction;
    }

    public void clear() {
        actions.clear();
    }
}
