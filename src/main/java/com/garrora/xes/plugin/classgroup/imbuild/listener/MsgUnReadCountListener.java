/*
 * Receives an unread message count as a plain integer.
 */
package com.garrora.xes.plugin.classgroup.imbuild.listener;

public interface MsgUnReadCountListener {
    public void unReadCount(int count) ;
}
