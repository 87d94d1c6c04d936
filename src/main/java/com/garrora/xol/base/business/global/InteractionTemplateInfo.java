package com.garrora.xol.base.business.global;

import java.util.List;

/**
 * One interaction template as the server sends it: the interaction's type and timing, its
 * extension settings and its tasks (questions), each with its question body and, for compound
 * questions, the child questions.
 */
public class InteractionTemplateInfo {
    public String actTempId;
    public String actType;
    public int actIndex;
    public long actTime;
    public ExtModel ext;
    public List<TaskModel> tasks;

    public static class ExtModel {
        /** Where the questions come from ("config", "paper"). */
        public String queSource;
    }

    public static class TaskModel {
        public String queType;
        public QueBodyModel queBody;
        public List<ChildQueBodyModel> childTasks;
    }

    public static class QueBodyModel {
        public String queId;
        public String queType;
    }

    /** A child question of a compound question, filed under its parent's queId. */
    public static class ChildQueBodyModel {
        public String parentQueId;
        public QueBodyModel queBody;
    }
}
