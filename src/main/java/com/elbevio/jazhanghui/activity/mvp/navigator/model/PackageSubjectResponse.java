package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * A subject of a term's course packages, as the subject tabs show it.
 */
public class PackageSubjectResponse implements Serializable {
    public String subjectName;
    /** The standard subject's id; the list's first entry ("all") has none. */
    public String stdSubjectId;
}
