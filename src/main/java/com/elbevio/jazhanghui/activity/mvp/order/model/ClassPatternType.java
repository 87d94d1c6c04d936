/*
 * Holds a numeric class state and its display name.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class ClassPatternType implements Serializable {
        public int classState;
        public String classStateName;//课程状态名称
}
