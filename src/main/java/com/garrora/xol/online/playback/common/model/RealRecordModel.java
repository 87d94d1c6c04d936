/*
 * Holds a recorded lesson's data: duration, offset, layout, snapshot, interaction actions,
 * definition lines and firstFinishClass.
 */
package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;
import java.util.List;

public class RealRecordModel implements Serializable {

    public int videoDuration;

    public int offset;

    public int layout;

    public String videoSnapshot;

    public List<PlayBackInteractionTimesModel> actions;

    public Definitions definitions;

    public int firstFinishClass;

    /**
     * Leaves out layout and firstFinishClass.
     */
    @Override
    public String toString() {
        return "RealRecordModel{" +
                "videoDuration=" + videoDuration +
                ", offset=" + offset +
                ", videoSnapshot='" + videoSnapshot + '\'' +
                ", actions=" + actions +
                ", definitions=" + definitions +
                '}';
    }

    public static class Definitions {
        public List<String> line720;
        public List<String> line360;

        /**
         * Unlike the other Definitions classes in this package, prints both URL lists, which
         * RealRecordModel.toString shows through definitions.
         */
        @Override
        public String toString() {
            return "Definitions{" +
                    "line720=" + line720 +
                    ", line360=" + line360 +
                    '}';
        }
    }

}
