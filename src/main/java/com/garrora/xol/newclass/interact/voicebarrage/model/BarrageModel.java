package com.garrora.xol.newclass.interact.voicebarrage.model;

import java.util.List;

/**
 * The barrage list the server recommends for a voice-barrage interaction (the getBScreenRecommend
 * reply, parsed by Gson): the students whose barrages are shown, in the server's order.
 */
public class BarrageModel {

    public List<StuInfo> stuInfoList;

    /** One student in the list. */
    public static class StuInfo {
        public String stuId;
    }
}
