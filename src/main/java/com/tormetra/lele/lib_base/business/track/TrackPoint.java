package com.tormetra.lele.lib_base.business.track;

public class TrackPoint {
    public String name;
    public String desc;

    private TrackPoint(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * The only way to build a TrackPoint, since the constructor is private.
     */
    public static TrackPoint N(String name, String desc) {
        return new TrackPoint(name, desc);
    }

    /** The same as N: most callers build their points under this name. */
    public static TrackPoint create(String name, String desc) {
        return N(name, desc);
    }


}
