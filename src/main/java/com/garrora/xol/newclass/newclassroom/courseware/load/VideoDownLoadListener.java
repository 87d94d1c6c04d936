package com.garrora.xol.newclass.newclassroom.courseware.load;

/**
 * Listener handed to CourseWareVideoUtils.start for the courseware's videos; that start downloads
 * nothing, so no event is defined for it.
 */
public interface VideoDownLoadListener {
}
