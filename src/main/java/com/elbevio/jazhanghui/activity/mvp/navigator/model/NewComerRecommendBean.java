package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The home page's recommendation for a new user; the home page keeps it as it came.
 */
public class NewComerRecommendBean implements Serializable {
}
