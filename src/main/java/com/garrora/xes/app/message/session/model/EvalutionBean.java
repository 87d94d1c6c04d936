/*
 * Holds two result flags, operation and has_exist, both false until set.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

public class EvalutionBean implements Serializable {


    /**
     * operation : true
     * has_exist : true
     */

    public boolean operation;
    public boolean has_exist;
}
