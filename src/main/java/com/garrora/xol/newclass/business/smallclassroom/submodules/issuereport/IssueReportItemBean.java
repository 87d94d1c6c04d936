/*
 * Holds one row of the issue list: up to two issue labels, each with a flag the adapter flips when
 * that label is tapped.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.issuereport;

import java.io.Serializable;

public class IssueReportItemBean implements Serializable {
    public String issue1;
    public String issue2;
    public boolean issue1_clicked;
    public boolean issue2_clicked;
}
