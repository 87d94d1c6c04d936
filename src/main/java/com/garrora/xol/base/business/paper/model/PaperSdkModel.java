package com.garrora.xol.base.business.paper.model;

/**
 * One resource package of the paper (test sheet) SDK as the server lists it (parsed by Gson):
 * its type (11 is the SDK's zip), download address and the zip's MD5.
 */
public class PaperSdkModel {
    private int type;
    private String url;
    private String zipMd5;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getZipMd5() {
        return zipMd5;
    }
}
