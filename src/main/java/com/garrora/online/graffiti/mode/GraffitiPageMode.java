/*
 * Keeps the drawing actions of one page, identified by pageId, and appends or replaces them as new
 * actions and page switches arrive.
 */
package com.garrora.online.graffiti.mode;

import android.text.TextUtils;

import com.evrirex.lib.graffiti.WXWBAction;

import java.util.ArrayList;
import java.util.List;

public class GraffitiPageMode {
    //涂鸦的页面
    private String pageId;
    //涂鸦的数据，过滤该pageId的数据
    private List<WXWBAction> actionList;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public List<WXWBAction> getActionList() {
        return actionList;
    }

    public void setActionList(List<WXWBAction> actionList) {
        this.actionList = actionList;
    }

    /**
     * 添加当前新的发送的数据
     *
     * @param wxwbAction
     */
    public void addSendAction(WXWBAction wxwbAction) {
        // Appends only when the action's page key equals this page and a list exists; otherwise
        // the action is dropped.
        if (TextUtils.equals(pageId, wxwbAction.getPageKey()) && actionList != null) {
            actionList.add(wxwbAction);
        }

    }

    /**
     * 更新pageId
     *
     * @param pageId
     */
    public void updateActionList(String pageId, List<WXWBAction> wxwbActionList) {
        // An empty or null page id leaves the state unchanged.
        if (TextUtils.isEmpty(pageId)) {
            return;
        }

        // For the same page the actions are appended, creating the list if needed; a different
        // page replaces both the id and the list reference, which may then be null, so switching
        // from page A to B with null discards A's actions.
        if (TextUtils.equals(this.pageId, pageId)) {
            if (actionList == null) {
                actionList = new ArrayList<>();
            }

            if (wxwbActionList != null) {
                actionList.addAll(wxwbActionList);
            }
        } else {
            this.pageId = pageId;

            setActionList(wxwbActionList);
        }
    }
}
