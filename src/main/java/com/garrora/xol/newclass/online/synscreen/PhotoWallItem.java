/*
 * Serializable public-field record for one photo-wall entry: a student's note ids, display data,
 * image URL lists, a sealed flag, a submit time string and an integer weight.
 */
package com.garrora.xol.newclass.online.synscreen;

import java.io.Serializable;
import java.util.List;

public class PhotoWallItem implements Serializable {

    public String noteId;

    public String stuId;

    public String stuName;

    public String stuAvatar;

    public String contentUrl;

    public boolean sealed;

    public List<String> replyImgs;
    public List<String> answerImgs;

    public List<String> achievements;

    public String submitTime;

    public int weight;

}
