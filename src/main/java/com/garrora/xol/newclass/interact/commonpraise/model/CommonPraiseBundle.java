/*
 * Serializable carrier for a praise interaction: its question model, a default volume and a title,
 * which start as zero and an empty string.
 */
package com.garrora.xol.newclass.interact.commonpraise.model;

import java.io.Serializable;

public class CommonPraiseBundle implements Serializable{
    // 互动题目要求模型
    public CommonPraiseModel commonPraiseModel;

    public int defaultVolume = 0;

    // "你的回答很{厉害}" or "你的回答真{聪明}"
    public String title;

    public CommonPraiseBundle() {
        this.title = "";
        this.defaultVolume = 0;
    }

}
