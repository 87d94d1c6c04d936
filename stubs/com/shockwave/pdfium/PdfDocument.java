// Stand-in for android-pdf-viewer (com.github.barteksc; JitPack only) and its Pdfium binding: only the members this
// tree calls. Pages are drawn by Android's PdfRenderer; Pdfium's document info and outline are not read (none given).
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    /** The document's info fields (null when the document gives none). */
    public static class Meta {
        String title, author, subject, keywords, creator, producer, creationDate, modDate;
        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getSubject() { return subject; }
        public String getKeywords() { return keywords; }
        public String getCreator() { return creator; }
        public String getProducer() { return producer; }
        public String getCreationDate() { return creationDate; }
        public String getModDate() { return modDate; }
    }

    /** An outline entry: its title, its page (zero-based) and its children. */
    public static class Bookmark {
        final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;
        public List<Bookmark> getChildren() { return children; }
        public boolean hasChildren() { return !children.isEmpty(); }
        public String getTitle() { return title; }
        public long getPageIdx() { return pageIdx; }
    }
}
