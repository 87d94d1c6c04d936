package com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes;

/**
 * One note shown before the exam: its title and text.
 */
public class NotesBundle {
    public String title;
    public String content;
}
