/*
 * Callback contract for passing an updated read-state string through updateReaded.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.listener;

public interface TeamReadChangeWatcher {
   public void updateReaded(String readed);

}
