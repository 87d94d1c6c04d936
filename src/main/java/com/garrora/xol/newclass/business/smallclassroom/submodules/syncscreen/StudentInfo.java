package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen;

/**
 * One student's work shown on the shared screen (同屏): the student's name, the work's picture address, its
 * answer id and the rotation the teacher set (degrees, 0 for none).
 */
public class StudentInfo {
    public String name;
    public String contentUrl;
    public String answerId;
    public int rotation;

    @Override
    public String toString() {
        return "StudentInfo{name='" + name + "', contentUrl='" + contentUrl + "', answerId='" + answerId
                + "', rotation=" + rotation + '}';
    }
}
