/*
 * Holds two lists of game records in package-private fields without accessors.
 */
package com.garrora.saas.smallteacher.bean;

import java.util.List;

public class SmallTeacherGameModel {
    List<SmallTeacherGameServerModel> gameRecordSyncData;
    List<SmallTeacherGameServerModel> gameRecordEventData;
}
