/*
 * Bundles live course filter inputs, namely a condition string, client version, subject, grade and
 * area codes, as public fields with no logic.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

public class LiveFliterBean implements Serializable {
    public String conditionStr;
    public String clientVersion;
    public String subjectId;
    public String subjectName;
    public String gradeId;
    public String gradeName;
    public String localAreaCode;
    public String areaCode;
}
