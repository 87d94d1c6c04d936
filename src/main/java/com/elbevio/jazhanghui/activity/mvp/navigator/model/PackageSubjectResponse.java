package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * A subject of a term's course packages, as the subject tabs show it.
 */
public class PackageSubjectResponse implements Serializable {
    public String subjectName;
}
