/*
 * Serializable set of public string fields, nested inside OssConfigModel as filterPaths. Four of
 * the field names are spelled exactly like the values in Constants.OssFilePathKey.
 */
package com.garrora.saas.corebusiness.bean;

import java.io.Serializable;

public class FilterPathsBean implements Serializable {

    public String defaultKey;
    public String electronicSignature;
    public String feedback;
    public String intelligentJudge;
    public String wrongTitle;

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''.
        return "FilterPathsBean{" +
                "defaultKey='" + defaultKey + '\'' +
                ", electronicSignature='" + electronicSignature + '\'' +
                ", feedback='" + feedback + '\'' +
                ", intelligentJudge='" + intelligentJudge + '\'' +
                ", wrongTitle='" + wrongTitle + '\'' +
                '}';
    }
}
