package com.garrora.xol.newclass.business.classroom.submodules.customerservice.model;

import java.util.Map;

/**
 * The customer-service status answer: its gray map, keyed by gray id (the service's is "604"), each
 * entry a map of values (the status is under "1").
 */
public class CustomerServiceStatusModel {
    private Map<String, Map<String, String>> gray;

    public Map<String, Map<String, String>> getGray() {
        return gray;
    }
}
