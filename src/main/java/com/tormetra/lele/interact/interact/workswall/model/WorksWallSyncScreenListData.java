/*
 * Carries one page of the projected works wall: the groups shown on it plus the paging numbers,
 * with nothing beyond plain getters and setters.
 */
package com.tormetra.lele.interact.interact.workswall.model;

import java.util.List;

/** One page of the works wall that the teacher projects: the page's groups and the paging. */
public class WorksWallSyncScreenListData {
    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Starts null, unlike the student list in WorksWallGroupData, so readers must handle a page
     * whose groups were never set.
     */
    private List<WorksWallGroupData> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<WorksWallGroupData> getList() {
        return list;
    }

    public void setList(List<WorksWallGroupData> list) {
        this.list = list;
    }
}
