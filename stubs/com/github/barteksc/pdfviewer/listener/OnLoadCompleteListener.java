// Stand-in for android-pdf-viewer (com.github.barteksc; JitPack only) and its Pdfium binding: only the members this
// tree calls. Pages are drawn by Android's PdfRenderer; Pdfium's document info and outline are not read (none given).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
