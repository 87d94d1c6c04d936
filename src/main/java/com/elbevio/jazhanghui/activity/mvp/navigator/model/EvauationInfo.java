package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The student's entrance-test details that the test page is opened with (RuXueUtils.getParamsMap
 * turns them into the page's parameters; that class is not in the tree yet, so no field is read).
 */
public class EvauationInfo implements Serializable {
}
