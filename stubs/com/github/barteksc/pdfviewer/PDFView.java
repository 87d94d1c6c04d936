// Stand-in for android-pdf-viewer (com.github.barteksc; JitPack only) and its Pdfium binding: only the members this
// tree calls (the class group's PDF viewer and the other parts' fromFile(..).enableSwipe(..).enableAntialiasing(..)
// .load(), getPageCount()). Pages are drawn by Android's PdfRenderer, one under another; Pdfium's document info and outline are not read (none given).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A PDF shown page under page, scrolled; the page at the top is the current one. */
public class PDFView extends RelativeLayout {
    private final ScrollView scroll;
    private final LinearLayout pages;
    private final PdfDocument.Meta meta = new PdfDocument.Meta();
    private int pageCount;
    private int currentPage = -1;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroll.getViewTreeObserver().addOnScrollChangedListener(this::updateCurrentPage);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    public int getPageCount() {
        return pageCount;
    }

    private void updateCurrentPage() {
        int y = scroll.getScrollY();
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getBottom() > y) {
                setCurrentPage(i);
                return;
            }
        }
    }

    private void setCurrentPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) pageChangeListener.onPageChanged(page, pageCount);
        }
    }

    private void show(Configurator c) {
        pages.removeAllViews();
        pageCount = 0;
        currentPage = -1;
        pageChangeListener = c.pageChange;
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    image.setImageBitmap(bitmap);
                } catch (RuntimeException e) {
                    if (c.pageError != null) c.pageError.onPageError(i, e);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = i == 0 ? 0 : c.spacingPx;
                pages.addView(image, lp);
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // The file is no PDF the renderer can open (or no renderer here): its first page fails.
            if (c.pageError != null) c.pageError.onPageError(0, e);
            return;
        }
        if (c.load != null) c.load.loadComplete(pageCount);
        int start = Math.max(0, Math.min(c.defaultPage, pageCount - 1));
        post(() -> {
            if (start < pages.getChildCount()) scroll.scrollTo(0, pages.getChildAt(start).getTop());
            setCurrentPage(start);
        });
    }

    /** How to show the document; load() shows it. */
    public class Configurator {
        final File file;
        OnPageChangeListener pageChange;
        OnLoadCompleteListener load;
        OnPageErrorListener pageError;
        int defaultPage;
        int spacingPx;

        Configurator(File file) { this.file = file; }

        public Configurator onPageChange(OnPageChangeListener l) { pageChange = l; return this; }
        public Configurator onLoad(OnLoadCompleteListener l) { load = l; return this; }
        public Configurator onPageError(OnPageErrorListener l) { pageError = l; return this; }
        public Configurator defaultPage(int page) { defaultPage = page; return this; }
        /** Kept: the pages scroll (no swiping page by page). */
        public Configurator enableSwipe(boolean enable) { return this; }
        /** Kept: PdfRenderer draws as it draws. */
        public Configurator enableAntialiasing(boolean enable) { return this; }
        /** Kept: PdfRenderer draws no annotations of its own choosing. */
        public Configurator enableAnnotationRendering(boolean on) { return this; }
        /** The gap between pages, in dp. */
        public Configurator spacing(int dp) { spacingPx = Math.round(dp * getResources().getDisplayMetrics().density); return this; }
        public void load() { show(this); }
    }
}
