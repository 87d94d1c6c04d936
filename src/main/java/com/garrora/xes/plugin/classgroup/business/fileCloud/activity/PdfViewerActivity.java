/*
 * Displays a local PDF file full-screen, with the title tracking the current page and a share
 * button. onCreate reads the file path and name from the launching intent. initView then wires the
 * title bar and hands the path to openFile, which loads it into the PDFView with this activity as
 * the page-change, load and page-error listener. onPageChanged keeps pageNumber and the title in
 * step with the visible page, while loadComplete only logs the document metadata and bookmark
 * tree. When a view intent carries no data, an empty-state layout is added to the root instead,
 * and nothing is loaded because the path stays null.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.shockwave.pdfium.PdfDocument;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.List;

public class PdfViewerActivity extends BaseImActivity implements
        OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    private final String TAG = PdfViewerActivity.class.getSimpleName();
    private ImCommonTitleView mTitleView;
    private LinearLayout mLlRoot;
    private PDFView pdfView;
    /**
     * Zero-based index of the last page reported by onPageChanged. openFile passes it as
     * defaultPage, so a later load would reopen at that page; it starts at 0, the first page.
     */
    private int pageNumber = 0;

    /**
     * Local path taken from a view intent's URI. It stays null for any other intent, which makes
     * openFile return early and the share button show a toast.
     */
    private String mFilePath;
    private String mFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace calls bracket each lifecycle method: true before the super call, false after it.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_nim_pdf_viewer);
        // Extras must be read before initView, because initView uses mFileName for the title and
        // mFilePath for loading.
        getIntentExtra(getIntent());
        initView();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity", "onCreate",
                false);
    }

    private void initView() {
        mLlRoot = (LinearLayout) searchViewById(R.id.ll_root);
        mTitleView = (ImCommonTitleView) searchViewById(R.id.parent_group_filedetail_titleview);
        // Concatenating with an empty string turns a missing title extra into the text null
        // instead of passing a null reference.
        mTitleView.setMiddleTitle(mFileName+"");
        mTitleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is first reported to MethodAgent; when its trackSwitch flag is set,
                // the handler returns without acting.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        mTitleView.setRightButtonBg(R.drawable.classgroup_im_share_icon);
        mTitleView.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // With a path, the file is handed to a system app through FileUtil; with none, a
                // toast reports the path problem instead.
                if (!StringUtil.isEmptyOrNull(mFilePath)) {
                    File file = new File(mFilePath);
                    FileUtil.openFileWithSysApp(PdfViewerActivity.this, file);
                } else {
                    ToastUtil.show(mActivity, getString(R.string.classgroup_im_pdfviewer_file_path_exception));
                }
            }
        });
        pdfView = (PDFView) searchViewById(R.id.pdfView);
        // Light grey backdrop that shows in the gaps between pages.
        pdfView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        openFile(mFilePath);
    }


    private void getIntentExtra(Intent intent) {
        if (intent != null) {
            // The display name comes from the title_name extra, whatever the action is.
            mFileName = intent.getStringExtra("title_name");
            String action = intent.getAction();
            // Only a view action supplies a file, so mFilePath stays null for every other action.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (uri == null) {
                    fillNodataPage();
                    return;
                }
                mFilePath = uri.getPath();
            }
        }
    }

    private void fillNodataPage() {
        // Called from getIntentExtra before initView has looked up the root layout
        if (mLlRoot == null) {
            mLlRoot = (LinearLayout) searchViewById(R.id.ll_root);
        }
        // Inflated without a parent, so the fill-parent layout params are given explicitly when
        // the view is added to the root.
        View view = LayoutInflater.from(this).inflate(R.layout.classgroup_empty_lesson, null);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLlRoot.addView(view, layoutParams);
    }

    private void openFile(String filePath) {
        if (StringUtil.isEmptyOrNull(filePath)) {
            return;
        }
        File file = new File(filePath);
        // The chain starts at pageNumber, renders annotations, sets a spacing of 10 between pages
        // and routes all three callbacks to this activity; load() starts the work.
        pdfView.fromFile(file).onPageChange(this).onLoad(this).defaultPage(pageNumber)
                .enableAnnotationRendering(true)
                .spacing(10)
                .onPageError(this).load();
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e(TAG, "Cannot load page " + page);
    }

    @Override
    public void loadComplete(int nbPages) {
        // Runs once the document is open. Metadata and bookmarks are only written to the error
        // log, and nothing on screen changes.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Walks bookmarks depth-first, adding one dash per level. For example, a chapter at page index
     * 0 logs as "- Intro, p 0" and its child at index 2 as "-- Part, p 2".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based, so page 0 of 12 shows as "name 1 / 12". It is kept so that a reload
        // through openFile starts on the same page.
        pageNumber = page;
        if(mTitleView != null){
            mTitleView.setMiddleTitle(String.format("%s %s / %s", mFileName, page + 1, pageCount));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 42042 opens the picker, and only when the first permission in the
        // result was granted.
        if (requestCode == 42042 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchPicker();
        }
    }

    private void launchPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        try {
            // Asks any app that handles GET_CONTENT for a PDF, using request code 42; if no app
            // can handle it, the exception is logged and nothing else happens.
            startActivityForResult(intent, 42);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Unable to pick file. Check status of file manager");
        }
    }


    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
