/*
 * Reports in one call whether a courseware exists and whether it has finished loading.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

public interface ICourseWareStateCheck {

    void onIsExistAndLoadFinished(boolean isExist, boolean isLoadFinished);
}
