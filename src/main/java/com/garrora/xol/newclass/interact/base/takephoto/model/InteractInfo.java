/*
 * Plain holder for a question id, a question type and an interaction id, with public fields and no
 * behaviour.
 */
package com.garrora.xol.newclass.interact.base.takephoto.model;

public class InteractInfo {
    public String queId;
    public String queType;
    public String interactID;
}
