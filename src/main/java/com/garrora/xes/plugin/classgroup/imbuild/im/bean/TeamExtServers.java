package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import java.io.Serializable;
import java.util.List;

public class TeamExtServers implements Serializable {
    private static final long serialVersionUID = -6495961563027148507L;

    public List<ExtServer> extServer;

    public static class ExtServer implements Serializable {
        public String type;
        public String id;
    }
}
