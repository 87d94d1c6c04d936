/*
 * Unchecked exception that carries only a message string, so callers need not declare or catch it.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.exception;

public class ActionExecption extends RuntimeException {
    public ActionExecption(String message) {
        super(message);
    }
}
