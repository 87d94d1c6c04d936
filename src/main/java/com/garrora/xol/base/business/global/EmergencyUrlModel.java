package com.garrora.xol.base.business.global;

public class EmergencyUrlModel {
    /**
     * Null until set; the value is not checked.
     */
    private String emergencyUrl;

    public String getEmergencyUrl() {
        return emergencyUrl;
    }

    public void setEmergencyUrl(String emergencyUrl) {
        this.emergencyUrl = emergencyUrl;
    }

}
