package com.garrora.xes.xeslogin.model;

/**
 * Posted on EventBus when the student's school or the current student changed (school pickers, student cards), so
 * screens showing the school read it again. It carries nothing: the new values are in the preferences.
 */
public class RefreshSchoolOtto {
}
