package com.garrora.xes.app.web.model;

import java.io.Serializable;

/** The client's identity told to a page: app access and client ids, client type and version, device id, token. */
public class ClientInfoForH5 implements Serializable {
    public String accessId;
    public String clientId;
    public String clientType;
    public String clientVersion;
    public String dv;
    public String token;

    public ClientInfoForH5(String accessId, String clientId, String clientType, String clientVersion, String dv,
                           String token) {
        this.accessId = accessId;
        this.clientId = clientId;
        this.clientType = clientType;
        this.clientVersion = clientVersion;
        this.dv = dv;
        this.token = token;
    }
}
