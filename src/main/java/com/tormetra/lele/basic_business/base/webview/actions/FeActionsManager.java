/*
 * Maps action names to annotated WebAction classes and builds a new instance on each lookup;
 * register stores one key per class, and findWebAction falls back to scanning every stored class's
 * name and aliases.
 */
package com.tormetra.lele.basic_business.base.webview.actions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Action管理
 */
public class FeActionsManager {
    private Map<String, Class<WebAction>> actions = new HashMap<>();

    /**
     * Unannotated classes are ignored; a non-empty name is the key, otherwise only the first
     * alias, and a later class with the same key replaces the earlier one.
     */
    public void register(Class<WebAction> clazz) {
        FeAction feAction = clazz.getAnnotation(FeAction.class);
        if (feAction == null) {
            return;
        }
        if (!feAction.name().isEmpty()) {
            actions.put(feAction.name(), clazz);
            return;
        }
        String[] alternate = feAction.alternate();
        if (alternate.length != 0) {
            actions.put(alternate[0], clazz);
        }
    }

    /**
     * action must not be null. Example: a class stored under alias a with aliases {a, b} misses
     * the map for b, then the scan matches b in its alternate list.
     */
    public WebAction findWebAction(String action) {
        if (action.isEmpty()) {
            return null;
        }
        Class clazz = actions.get(action);
        if (clazz == null) {
            for (Class<WebAction> feAction : actions.values()) {
                FeAction annotation = feAction.getAnnotation(FeAction.class);
                if (annotation == null) {
                    continue;
                }
                if (action.equals(annotation.name())) {
                    clazz = feAction;
                    break;
                }
                String[] alternate = annotation.alternate();
                if (alternate.length != 0 && Arrays.asList(alternate).contains(action)) {
                    clazz = feAction;
                    break;
                }

            }
        }
        if (clazz == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; on access or instantiation failure the
            // trace is printed and null is returned.
            return (WebAction) clazz.newInstance();
        } catch (java.lang.IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clear() {
        actions.clear();
    }
}
