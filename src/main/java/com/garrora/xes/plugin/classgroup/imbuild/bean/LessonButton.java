/*
 * Serializable pair holding a lesson button's display name and its target URL.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import java.io.Serializable;

public class LessonButton implements Serializable {
    public String similar_button_name;//名称
    public String similar_button_url;//地址

}
