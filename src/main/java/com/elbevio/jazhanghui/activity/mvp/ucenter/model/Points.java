/*
 * Serializable pair of int point counts, both 0 until assigned.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class Points implements Serializable {

    public int points;
    public int ips_points;
}
