package com.tormetra.lele.lele_sdk.layer.system.navigation.help.model;

import java.util.List;

/**
 * The fault-report configuration (the getFaultReport answer, read by Gson): how the help popup asks
 * (status 0: options start unselected; 1: all options selected and locked; 2: no popup, customer service
 * opens at once), the customer-service page's address and the fault options offered.
 */
public class FeedbackMsg {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int status;
        private String customerH5Url;
        private List<MsgInfo> list;

        public int getStatus() {
            return status;
        }

        public String getCustomerH5Url() {
            return customerH5Url;
        }

        public List<MsgInfo> getList() {
            return list;
        }
    }
}
