package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * A recommended package of the home page; the home page keeps it as it came.
 */
public class HomePageBaleRecomend implements Serializable {
}
