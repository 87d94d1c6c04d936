package com.garrora.xol.newclass.newclassroom.incentive;

import java.util.List;

/**
 * Points the teacher gives directly: who gives them (role), how many each student gets, to what
 * range (radius) and the students who get them.
 */
public class DirectPointsBundle {
    public String role;
    public int points;
    public String radius;
    public List<DirectPointUserBundle> userBundleList;
}
