/*
 * Holds a plan payload: header strings plus a list of function items, each with display texts and
 * optional seat and stage variants in ExtBean. The classes are plain public-field holders with no
 * logic; only FunctionItemBean prints its fields.
 */
package com.tormetra.lele.lib_base.business.global;

import java.util.List;

public class ServerPlanBean {
    public String terminal;
    public String deviceText;
    public String deviceType;
    public String version;
    public String params;
    public String hashcode;
    public String configNam;
    public List<FunctionItemBean> data;

    /**
     * One entry of data; strategy, priority and the text fields are kept as raw strings, so none
     * of them is checked or converted here.
     */
    public static class FunctionItemBean{
        public String uniqueId;
        public String name;
        public String strategy;
        public String degradeText;
        public String perfText;
        public String nonsupportText;
        public String priority;
        public String image;
        public ExtBean ext;

        @Override
        public String toString() {
            return "FunctionItemBean{" +
                    "uniqueId='" + uniqueId + '\'' +
                    ", name='" + name + '\'' +
                    ", strategy='" + strategy + '\'' +
                    ", degradeText='" + degradeText + '\'' +
                    ", perfText='" + perfText + '\'' +
                    ", nonsupportText='" + nonsupportText + '\'' +
                    ", priority='" + priority + '\'' +
                    ", image='" + image + '\'' +
                    ", ext=" + ext +
                    '}';
        }
    }

    /**
     * Has no toString override, so FunctionItemBean.toString prints ext in the default
     * class-name-and-hash form, not its contents.
     */
    public static class ExtBean{
        public ExtFunctionBean seat;
        public ExtFunctionBean stage;
    }

    public static class ExtFunctionBean{
        public String name;
        public String degradeText;
        public String perfText;
        public String nonsupportText;
    }


}
