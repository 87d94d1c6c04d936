package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view;

/**
 * One line (stream route) of the teacher's live picture as the line pickers list it: its name
 * ("线路一" ...) and whether the player is on it now.
 */
public class LectureLiveViewBundle {
    public String lineName;
    public boolean isSelected;
}
