/*
 * Holds one play identifier, boxed so it may be null.
 */
package com.garrora.xol.newclass.newclassroom.player;

public class  LiveCutPlayer {
    public Long playId;
}
