package com.elbevio.english.enpassivelisten.bean;

import java.io.Serializable;

/**
 * The Chinese library book a listening list belongs to, and whether its map entrance is open.
 */
public class CnLibraryInfoBean implements Serializable {
    private boolean entranceState;
    private String bookId;
    private String bookName;
    private String bookGradeId;

    public boolean isEntranceState() {
        return entranceState;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookGradeId() {
        return bookGradeId;
    }
}
