package com.garrora.xol.base.business.global;

import java.util.List;
import java.util.Map;

/**
 * An interaction template as the app keeps it (TemplateStorage): the question bodies keyed by
 * queId, and the child questions of compound questions keyed by their parent's queId.
 */
public class InteractionTemplateMapInfo {
    public String actTempId;
    public String actType;
    public int actIndex;
    public long actTime;
    public String queSource;
    public Map<String, InteractionTemplateInfo.QueBodyModel> tasks;
    public Map<String, List<InteractionTemplateInfo.ChildQueBodyModel>> childTasks;
}
