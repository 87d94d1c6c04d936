package com.elbevio.cloudlearning.bcmpt.utils;

/** The class context of the page the student opened, shared with requests and reports. */
public class SensorsInfo {
    private static final SensorsInfo INSTANCE = new SensorsInfo();

    private volatile String sensorsClassCityCode;

    public static SensorsInfo getInstance() {
        return INSTANCE;
    }

    /** The area code of the class being learnt (sent as the classAreaCode header). */
    public String getSensorsClassCityCode() {
        return sensorsClassCityCode;
    }

    public void setSensorsClassCityCode(String cityCode) {
        this.sensorsClassCityCode = cityCode;
    }
}
