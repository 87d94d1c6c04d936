/*
 * Maps action names taken from @FeAction annotations to WebAction classes and creates a new
 * instance on each lookup. register must run before findWebAction finds anything, and clear
 * empties the table.
 */
package com.tormetra.lele.courseware.components.webview.actions.mgr;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FeActionsManager {
    private Map<String, Class<WebAction>> actions = new HashMap<>();

    public void register(Class<WebAction> clazz) {
        FeAction annotation = clazz.getAnnotation(FeAction.class);
        if (annotation == null) return;
        if (!annotation.name().isEmpty()) {
            actions.put(annotation.name(), clazz);
        } else if (annotation.alternate().length != 0) {
            actions.put(annotation.alternate()[0], clazz);
        }
    }

    public WebAction findWebAction(String actionName) {
        // A null actionName throws here, since isEmpty is called on it.
        if (actionName.isEmpty()) return null;
        Class<WebAction> clazz = actions.get(actionName);
        // On a miss, every registered class is scanned for a matching name or alternate, so "b" in
        // the example above still finds its class.
        if (clazz == null)
            for (Class<WebAction> c : actions.values()) {
                FeAction annotation = c.getAnnotation(FeAction.class);
                if (annotation == null) continue;
                if (actionName.equals(annotation.name()) || (annotation.alternate()).length != 0 && Arrays.asList(annotation.alternate()).contains(actionName)) {
                    clazz = c;
                    break;
                }
            }
        if (clazz == null) return null;
        try {
            // A new object comes from the no-argument constructor on every call; if construction
            // fails, the trace is printed and null is returned.
            return clazz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clear() {
        actions.clear();
    }
}
