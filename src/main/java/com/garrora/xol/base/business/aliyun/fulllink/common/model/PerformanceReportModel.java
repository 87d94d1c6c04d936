package com.garrora.xol.base.business.aliyun.fulllink.common.model;

import java.util.List;

/**
 * Same shape as NetReportModel: an event name plus an EventContent of sample lists.
 */
public class PerformanceReportModel {
    private String event_name;

    private EventContent event_content;


    public PerformanceReportModel(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    public static class EventContent {
        private List<Long> ctime;
        private List<Integer> total_cpu_rate;
        private List<Integer> app_cpu_rate;
        private List<Integer> total_mem_rate;
        private List<Integer> app_mem_rate;

        /**
         * The lists are stored by reference and are not null-checked. A caller that keeps adding
         * to a list after construction changes what this content holds.
         */
        public EventContent(List<Long> ctime, List<Integer> total_cpu_rate, List<Integer> app_cpu_rate, List<Integer> total_mem_rate, List<Integer> app_mem_rate) {
            this.ctime = ctime;
            this.total_cpu_rate = total_cpu_rate;
            this.app_cpu_rate = app_cpu_rate;
            this.total_mem_rate = total_mem_rate;
            this.app_mem_rate = app_mem_rate;
        }

        /**
         * Getters return the internal list itself, so changing the returned list changes this
         * content.
         */
        public List<Long> getCtime() {
            return ctime;
        }

        /**
         * Setters swap in the caller's list without copying it, so both sides then share one list.
         */
        public void setCtime(List<Long> ctime) {
            this.ctime = ctime;
        }

        public List<Integer> getTotal_cpu_rate() {
            return total_cpu_rate;
        }

        public void setTotal_cpu_rate(List<Integer> total_cpu_rate) {
            this.total_cpu_rate = total_cpu_rate;
        }

        public List<Integer> getApp_cpu_rate() {
            return app_cpu_rate;
        }

        public void setApp_cpu_rate(List<Integer> app_cpu_rate) {
            this.app_cpu_rate = app_cpu_rate;
        }

        public List<Integer> getTotal_mem_rate() {
            return total_mem_rate;
        }

        public void setTotal_mem_rate(List<Integer> total_mem_rate) {
            this.total_mem_rate = total_mem_rate;
        }

        public List<Integer> getApp_mem_rate() {
            return app_mem_rate;
        }

        public void setApp_mem_rate(List<Integer> app_mem_rate) {
            this.app_mem_rate = app_mem_rate;
        }
    }
}
