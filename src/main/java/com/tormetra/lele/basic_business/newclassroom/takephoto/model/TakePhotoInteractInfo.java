/*
 * Plain holder of the question id, question type and interaction id.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.model;

public class TakePhotoInteractInfo {
    public String queId;
    public String queType;
    public String interactID;
}
