package com.elbevio.business.model;

/** A server to talk to: its display name and its base url (stored as JSON in preferences). */
public class ChangeServers {

    public String name;
    public String url;

    public ChangeServers(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
