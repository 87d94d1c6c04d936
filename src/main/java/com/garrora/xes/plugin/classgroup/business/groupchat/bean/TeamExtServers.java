/*
 * Holds a list of extra server entries, each a type and id pair.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;
import java.util.List;

public class TeamExtServers implements Serializable {

    private static final long serialVersionUID = -6495961563027148507L;
    public List<ExtServer> extServer;

    /**
     * Inner (non-static) class, so each ExtServer holds a reference to its TeamExtServers, and
     * Java serialization writes that outer object too.
     */
    public class ExtServer implements Serializable {
        public String type;
        public String id;
    }
}
