package com.garrora.xol.base.business.global;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WhiteListBean {
    /**
     * PARSE_KEY is both the JSON key for mFunctionWhiteList and the suffix of LOCAL_KEY. Changing
     * it alters both, so data stored under the old LOCAL_KEY would no longer be found.
     */
    private final static String PARSE_KEY = "funcWhiteList";

    /**
     * The parts join with no separator, giving "lele_white_listfuncWhiteList".
     */
    public static final String LOCAL_KEY = "lele_white_list" + PARSE_KEY;

    @SerializedName(PARSE_KEY)
    public FunctionWhiteList mFunctionWhiteList;


    @Override
    public String toString() {
        return "WhiteListBean{" +
                "mFunctionWhiteList=" + mFunctionWhiteList +
                '}';
    }

    /**
     * toString prints toastText and each list item through their own toString overrides.
     */
    public static class FunctionWhiteList {
        public ToastTextBean toastText;
        public List<FunctionItemBean> funcList;


        @Override
        public String toString() {
            return "FunctionWhiteList{" +
                    "toastText=" + toastText +
                    ", funcList=" + funcList +
                    '}';
        }
    }

    public static class ClientCustomItemBean {
        public String name;
        public String uniqueId;
        public String text;


        @Override
        public String toString() {
            return "ClientCustomItemBean{" +
                    "name='" + name + '\'' +
                    ", uniqueId='" + uniqueId + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    public static class ToastTextBean {
        public String clientDefault;
        public List<ClientCustomItemBean> clientCustom;

        /**
         * Version bounds stay as strings, and no comparison happens here.
         */
        public String versionLower;
        public String versionUpper;


        @Override
        public String toString() {
            return "ToastTextBean{" +
                    "clientCustom=" + clientCustom +
                    ", clientDefault='" + clientDefault + '\'' +
                    ", versionLower='" + versionLower + '\'' +
                    ", versionUpper='" + versionUpper + '\'' +
                    '}';
        }
    }

    /**
     * A different class from ServerPlanBean.FunctionItemBean despite the shared name, so imports
     * must pick the right one. supportState is false unless set.
     */
    public static class FunctionItemBean {
        public String versionState;
        public boolean supportState;
        public String name;
        public String uniqueId;
        public String type;
        public String desc;

        @Override
        public String toString() {
            return "FunctionItemBean{" +
                    "versionState='" + versionState + '\'' +
                    ", supportState=" + supportState +
                    ", name='" + name + '\'' +
                    ", uniqueId='" + uniqueId + '\'' +
                    ", type='" + type + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}
