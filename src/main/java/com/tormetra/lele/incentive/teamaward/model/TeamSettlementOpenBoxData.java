/*
 * Holds a box's id, name, description, coin amount and its list of award items; toString prints
 * every field, including the list.
 */
package com.tormetra.lele.incentive.teamaward.model;

import com.tormetra.lele.lib_base.model.incentive.TeamPraiseReceiveBoxData;

import java.util.List;

public class TeamSettlementOpenBoxData {
    public int id;
    public String name;
    public String desc;
    public int coin;
    public List<TeamPraiseReceiveBoxData> imgList;

    @Override
    public String toString() {
        return "TeamSettlementOpenBoxData{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", coin=" + coin +
                ", imgList=" + imgList +
                '}';
    }
}
