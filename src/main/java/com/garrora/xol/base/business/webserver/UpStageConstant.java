/*
 * Type name, student entry page and folder name for the upstage game web content.
 */
package com.garrora.xol.base.business.webserver;

public class UpStageConstant {

    public static final String UPSTAGE_GAME_TYPE = "stageGame";
    public static final String UPSTAGE_GAME_PATH = "student/index.html";
    public static final String UPSTAGE_PATH = "upstage";
}
