package com.hpplay.sdk.source.bean;

/**
 * Stand-in for the HPPlay (Lelink) cast SDK's search settings: which ways of finding receivers the
 * search uses (Lelink, DLNA, Bluetooth LE, sound).
 */
public class BrowserConfigBean {
    public boolean useLelink;
    public boolean useDlna;
    public boolean useBLE;
    public boolean useSonic;
}
