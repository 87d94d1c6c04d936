package com.garrora.xol.base.business.classdispatch.model.logics;

import java.util.List;

/**
 * The fault-report configuration the classroom's help button asks for (FaultReportLogic's
 * getFaultReport answer, read by Gson): how the help popup behaves (status 0: only the options;
 * 2: customer service opens without the popup; otherwise both) and the fault options offered.
 */
public class FeedbackMsg {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int status;
        private List<MsgInfo> list;

        public int getStatus() {
            return status;
        }

        public List<MsgInfo> getList() {
            return list;
        }
    }
}
