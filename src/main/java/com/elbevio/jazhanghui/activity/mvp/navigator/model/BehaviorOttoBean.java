/*
 * Event payload whose isStop flag starts false and is set afterwards by its users.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

public class BehaviorOttoBean {
    public boolean isStop = false;
    public BehaviorOttoBean(){

    }
}
