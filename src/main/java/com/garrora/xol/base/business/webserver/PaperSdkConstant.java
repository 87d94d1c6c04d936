/*
 * Type code, entry page and folder name for the paper SDK web content.
 */
package com.garrora.xol.base.business.webserver;

public class PaperSdkConstant {
    public static final int PAPER_SDK_TYPE = 11;
    public static final String PAPER_SDK_INDEX = "index.html";
    public static final String PAPER_SDK_PATH = "paper_sdk";
}
