/*
 * Plain data holder for a meme message's avatar, type and ids.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.meme.model;

public class MemeMessageBundle {
    public String avatar;
    public String type;
    public int id;
    public int lottieId;
}
