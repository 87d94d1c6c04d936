/*
 * Plain holder for a star level and a list of per-student records; CalculateClassRankView.loadDate
 * accepts only a curStar from 1 to 3 and splits stuList into rows.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.model;

import java.util.List;

public class CalculateRankData {

    private  int curStar;
    /**
     * A null or empty list makes that view show its empty state instead of rows.
     */
    private  List<CalculateSkillsData> stuList;


    public int getCurStar() {
        return curStar;
    }

    public void setCurStar(int curStar) {
        this.curStar = curStar;
    }
    public List<CalculateSkillsData> getStuList() {
        return stuList;
    }

    public void setStuList(List<CalculateSkillsData> stuList) {
        this.stuList = stuList;
    }

    @Override
    public String toString() {
        return "CalculateRankDate{" +
                "curStar=" + curStar +
                ", stuList=" + stuList +
                '}';
    }
}
