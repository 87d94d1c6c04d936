/*
 * Mutable event carrying common-question data for a group chat. It holds the group id, the
 * question bean and its detail list, a title, virtual status and group owner, plus flags for first
 * join, team messages loaded and online class. Every field is reached only through plain getters
 * and setters with no checks, so any reference may be null.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonQuestionBean;

import java.util.ArrayList;

public class MsgCommonQuestionEvent {

    /**
     * Values 1, 2 and 3 are int codes for the event kinds. Keep them distinct from the -1 default
     * of from.
     */
    public static final int EVENT_IS_FIRST_JOIN_GROUP = 1;
    public static final int EVENT_TEAM_MSG_LOADED = 2;
    public static final int EVENT_GROUP_OWNER = 3;

    private String groupId;
    private NewCommonQuestionBean commonQuestions;
    private String virtualStatus;
    private ArrayList<NewCommonQuestionBean.DetailQuestion> problemList;
    private boolean isFirstJoinGroup;
    private boolean isTeamMsgLoaded;
    /**
     * Starts at -1, a value none of the EVENT_ constants use, so an event that was never given a
     * source reads as unset until setFrom is called.
     */
    private int from = -1;
    private String commonQuestionTitle;
    private String groupOwner;
    private boolean isOnlineClass;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public NewCommonQuestionBean getCommonQuestions() {
        return commonQuestions;
    }

    public void setCommonQuestions(NewCommonQuestionBean commonQuestions) {
        this.commonQuestions = commonQuestions;
    }

    public String getVirtualStatus() {
        return virtualStatus;
    }

    public void setVirtualStatus(String virtualStatus) {
        this.virtualStatus = virtualStatus;
    }

    public ArrayList<NewCommonQuestionBean.DetailQuestion> getProblemList() {
        return problemList;
    }

    public void setProblemList(ArrayList<NewCommonQuestionBean.DetailQuestion> problemList) {
        this.problemList = problemList;
    }

    public boolean isFirstJoinGroup() {
        return isFirstJoinGroup;
    }

    public void setFirstJoinGroup(boolean firstJoinGroup) {
        isFirstJoinGroup = firstJoinGroup;
    }

    public boolean isTeamMsgLoaded() {
        return isTeamMsgLoaded;
    }

    public void setTeamMsgLoaded(boolean teamMsgLoaded) {
        isTeamMsgLoaded = teamMsgLoaded;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getCommonQuestionTitle() {
        return commonQuestionTitle;
    }

    public void setCommonQuestionTitle(String commonQuestionTitle) {
        this.commonQuestionTitle = commonQuestionTitle;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(String groupOwner) {
        this.groupOwner = groupOwner;
    }

    public boolean isOnlineClass() {
        return isOnlineClass;
    }

    public void setOnlineClass(boolean onlineClass) {
        isOnlineClass = onlineClass;
    }
}
