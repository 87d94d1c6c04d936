/*
 * Shows a PDF named by intent extras, keeping the downloaded copy in a per-URL folder under the
 * app's external files directory so a later visit can load it without the network. setListener
 * reads the extras, builds pdfFilePath and pdfFileName, and calls browsePdf. browsePdf either
 * loads the cached file or starts downloadPdf, and both routes end by loading the PDFView and
 * calling updateBottomBtn. The print, share and save buttons all act on the same file, pdfFilePath
 * plus pdfFileName, so setListener must set those fields before any button can run.
 * isDownloadFinished, set by the cache check and the download listener, decides whether onDestroy
 * deletes the folder and cancels the download.
 */
package com.garrora.saas.corebusiness.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.github.barteksc.pdfviewer.PDFView;
import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.weight.EmptyView;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.commonservice.CommonServiceManager;
import com.garrora.xes.app.commonservice.LeduHDToolsService;
import com.garrora.xes.app.net.download.DownloadHelper;
import com.garrora.xes.app.net.download.DownloadListener;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.utils.ClickUtils;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonPDFBrowseActivity extends BaseActivity implements View.OnClickListener {

    private PDFView pdfView;

    private TextView btnPrint;
    private TextView btnShare;
    private TextView btnDownload;

    /**
     * Cache directory for the current URL. It ends with a separator so pdfFileName can be appended
     * directly, and it is built once in setListener.
     */
    private String pdfFilePath;
    private String pdfFileName;

    /**
     * Tracking value from the "source" extra. When it is empty, browsePdf, openPdf and printPdf
     * skip their track calls, while promptUserToSaveFile still tracks with an empty item.
     */
    private String source;

    private LottieAnimationView lottie;

    private LinearLayout llLoader;

    private EmptyView commonEmptyView;
    private String pdfUrl;

    /**
     * Kept so onDestroy can cancel a download that is still running. It stays null when the file
     * came from the cache.
     */
    private DownloadHelper downloadHelper;

    /**
     * The download listener or a found cached file sets this to true. onDestroy keeps the cache
     * directory only when it is true.
     */
    private boolean isDownloadFinished = false;

    /**
     * Request code that ties the document picker started in promptUserToSaveFile to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SAVE_FILE = 1000010;
    /**
     * File waiting to be saved. It is set only after the picker starts and is read in
     * onActivityResult once the user picks a target.
     */
    private File currentSourceFile;

    @Override
    public int getLayout() {
        return R.layout.cb_activity_common_pdf_browse;
    }

    @Override
    public void initEventAndData() {
        // Only looks up views. setListener dereferences these fields, so it relies on this lookup
        // having run first.
        btnPrint = findViewById(R.id.btn_print);
        btnShare = findViewById(R.id.btn_share);
        btnDownload = findViewById(R.id.btn_download);
        commonEmptyView = findViewById(R.id.fragment_order_pay_errorView);
        llLoader = findViewById(R.id.ll_start_loading);
        lottie = findViewById(R.id.lottie_start);
        pdfView = findViewById(R.id.pdfview);
    }

    @Override
    public void setListener() {
        btnPrint.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnDownload.setOnClickListener(this);

        // Missing extras become empty strings so later path building and isEmpty checks never see
        // null. An empty URL still gets a cache path and, with no cached file, a download call.
        pdfUrl = getIntent().getStringExtra("fileUrl");
        if (pdfUrl == null) {
            pdfUrl = "";
        }
        pdfFileName = getIntent().getStringExtra("fileName");
        if (pdfFileName == null) {
            pdfFileName = "";
        }
        // Keeps only the last path segment, so an extra such as "docs/report" becomes "report" and
        // cannot add subfolders under the cache directory.
        pdfFileName = new File(pdfFileName).getName();

        source = getIntent().getStringExtra("source");
        if (source == null) {
            source = "";
        }

        // One folder per URL, named by the encodeMD5 value of pdfUrl, so two URLs whose file names
        // match still get separate files.
        pdfFilePath = AppConfigManager.getApplication().getExternalFilesDir(null).toString() + File.separator + "commonpdfbrowse" + File.separator + MD5Utils.encodeMD5(pdfUrl) + File.separator;

        String titleName = getIntent().getStringExtra("titleName");
        if (StringUtil.isEmpty(titleName)) {
            tvTitle.setText("文件预览");
        } else {
            tvTitle.setText(titleName);
        }
        
        // Worked cases: with no name extra and a URL path of "/files/guide.pdf", the name becomes
        // "guide.pdf". A name extra of "report" becomes "report.pdf". The suffix check is case
        // sensitive, so "A.PDF" becomes "A.PDF.pdf". A name taken from the URL is used as it is,
        // with no suffix added.
        if (StringUtil.isEmpty(pdfFileName)) {
            // 如果文件名为空，尝试从URL中获取
            pdfFileName = getFileNameFromUrl(pdfUrl);
            // getFileNameFromUrl returns null when the URL cannot be parsed, and an empty name when
            // the path ends with a slash. Then a name made from the current milliseconds plus ".pdf"
            // is used.
            if (StringUtil.isEmpty(pdfFileName)) {
                // 生成默认文件名
                pdfFileName = System.currentTimeMillis() + ".pdf";
            }
        } else if (!pdfFileName.endsWith(".pdf")) {
            // 如果文件名存在但没有.pdf后缀，添加后缀
            pdfFileName += ".pdf";
        }
        
        llLoader.setVisibility(View.VISIBLE);
        browsePdf();
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        // Each branch works on pdfFilePath + pdfFileName. The buttons become visible only after a
        // successful load, through updateBottomBtn.
        int id = view.getId();
        if (id == R.id.btn_print) {
            printPdf();
        } else if (id == R.id.btn_share) {
            openPdf();
        } else if (id == R.id.btn_download) {
            File sourceFile = new File(pdfFilePath + pdfFileName);
            promptUserToSaveFile(sourceFile, pdfFileName);
        }
    }

    /**
     * Used for the first load and by the retry button in showErrorView. Each call resets the
     * loader and hides the error view before choosing between the cache and the network.
     */
    private void browsePdf() {
        if (!StringUtil.isEmpty(source)) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("item", source);
            TrackAgent.getInstance().track("view", "view_PDF", extraMap);
        }

        llLoader.setVisibility(View.VISIBLE);
        lottie.playAnimation();
        commonEmptyView.setVisibility(View.GONE);
        // 检查本地是否有缓存文件
        File pdfFile = new File(pdfFilePath + pdfFileName);
        // An existing file counts as complete. It is marked finished so onDestroy keeps it, and it
        // loads at once with no download. The error, cancel and unfinished onDestroy paths all
        // delete the folder.
        if (FileUtil.isFileExists(pdfFile)) {
            isDownloadFinished = true;
            pdfView.fromFile(new File(pdfFilePath + pdfFileName))
                    .enableSwipe(true) // 允许滑动
                    .enableAntialiasing(true) // 提升清晰度
                    .load();
            llLoader.setVisibility(View.GONE);
            lottie.clearAnimation();
            updateBottomBtn();
        } else {
            downloadPdf();
        }
    }

    /**
     * Writes straight to the final cache path. Each listener callback updates isDownloadFinished
     * so onDestroy can tell a finished file from a partial one.
     */
    private void downloadPdf() {
        downloadHelper = new DownloadHelper(new DownloadListener() {
            @Override
            public void onStart(long totalByte) {
                isDownloadFinished = false;
            }

            @Override
            public void onProgress(int progress) {

            }

            // Loads the path the download just wrote, then reveals the allowed buttons, so print,
            // share and save act on a finished file.
            @Override
            public void onFinish(long totalByte) {
                isDownloadFinished = true;
                pdfView.fromFile(new File(pdfFilePath + pdfFileName))
                        .enableSwipe(true) // 允许滑动
                        .enableAntialiasing(true) // 提升清晰度
                        .load();
                llLoader.setVisibility(View.GONE);
                lottie.clearAnimation();
                updateBottomBtn();
            }

            // Cancel clears the folder and hides the loader but shows no error view. onError does
            // the same cleanup and also offers a retry.
            @Override
            public void onCancel() {
                isDownloadFinished = false;
                FileUtil.deleteDir(pdfFilePath);
                llLoader.setVisibility(View.GONE);
                lottie.clearAnimation();
            }

            @Override
            public void onError(String errorInfo) {
                isDownloadFinished = false;
                llLoader.setVisibility(View.GONE);
                lottie.clearAnimation();
                FileUtil.deleteDir(pdfFilePath);
                showErrorView();
            }
        });
        downloadHelper.download(pdfUrl, new File(pdfFilePath + pdfFileName));
    }

    /**
     * Shares the cached file as a FileProvider content URI with a temporary read grant. The
     * provider authority is chosen by device type, and the URI is built from the absolute file.
     */
    private void openPdf() {
        if (!StringUtil.isEmpty(source)) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("item", source);
            TrackAgent.getInstance().track("click", "click_pdfshare", extraMap);
        }
        
        File pdfFile = new File(pdfFilePath + pdfFileName);
        if (FileUtil.isFileExists(pdfFile)) {
            Uri uri = FileProvider.getUriForFile(this,
                    AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET
                            ? "com.dadaabc.zhuozan.dadateacherhd.file.provider"
                            : "com.dadaabc.zhuozan.dadateacher.file.provider",
                    pdfFile.getAbsoluteFile());

            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // getService may return null. Then the share goes through the system chooser, as
                // it does when the service's pad check returns false.
                LeduHDToolsService leduHDToolsService = CommonServiceManager.getService(LeduHDToolsService.class);

                if (leduHDToolsService != null && leduHDToolsService.isLeduPad()) {
                    startActivity(shareIntent);
                } else {
                    startActivity(Intent.createChooser(shareIntent, "Share PDF"));
                }

            } catch (Exception e) {
                ToastUtil.show(this, "当前设备暂不支持打印");
            }
        } else {
            ToastUtil.show(this, "PDF file does not exist");
        }
    }

    /**
     * Getting PrintManager is guarded twice: an exception and a null service both end with the
     * same toast and no print job.
     */
    private void printPdf() {
        if (!StringUtil.isEmpty(source)) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("item", source);
            TrackAgent.getInstance().track("click", "click_pdfprint", extraMap);
        }
        
        File pdfFile = new File(pdfFilePath + pdfFileName);
        if (FileUtil.isFileExists(pdfFile)) {
            PrintManager printManager = null;
            try {
                printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            } catch (Exception e) {
                ToastUtil.show(this, "当前设备不支持打印功能");
                return;
            }
            if(printManager == null){
                ToastUtil.show(this, "当前设备不支持打印功能");
                return;
            }
            try {
                // 创建 PrintDocumentAdapter
                PrintDocumentAdapter printAdapter = new PdfDocumentAdapter(this, pdfFile.getAbsolutePath());
                // 配置 PrintAttributes（可选）
                PrintAttributes printAttributes = new PrintAttributes.Builder().build();
                // The job name depends on device type. The adapter streams the file itself, and
                // the empty PrintAttributes set no preferences.
                printManager.print(AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE ? "乐读APP Document" : "乐读HD Document", printAdapter, printAttributes);
            } catch (Exception e) {
                ToastUtil.show(this, "当前设备不支持打印功能");
            }
        } else {
            ToastUtil.show(this, "PDF file does not exist");
        }
    }

    /**
     * getPath drops any query string, so a path of "/files/guide.pdf" with "?v=2" after it still
     * yields "guide.pdf". lastIndexOf finds the slash just before the name.
     */
    private String getFileNameFromUrl(String url) {
        try {
            URL urlObject = new URL(url);
            String path = urlObject.getPath();
            // 获取最后一个 '/' 后的内容作为文件名
            return path.substring(path.lastIndexOf('/') + 1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retry calls browsePdf only when ClickUtils.isFastClick returns true. browsePdf hides this
     * view again before its cache check.
     */
    private void showErrorView() {
        commonEmptyView.showEmptyViewNew("文件加载失败", "请稍后重试", true, 0, R.drawable.cb_bg_radius_8_ff4b4b, -1);
        commonEmptyView.setVisibility(View.VISIBLE);
        commonEmptyView.setRetryClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                browsePdf();
            }
        });
    }

    /**
     * Codes "1", "2" and "3" reveal print, share and save. Unknown codes are ignored and repeated
     * codes are harmless. This method never hides a button, so a missing or empty list leaves each
     * button as the layout set it.
     */
    private void updateBottomBtn() {
        ArrayList<String> activityTypes = getIntent().getStringArrayListExtra("activityTypes");
        if (activityTypes != null && activityTypes.size() > 0) {
            for (String activityType : activityTypes) {
                if (TextUtils.equals(activityType, "1")) {
                    btnPrint.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(activityType, "2")) {
                    btnShare.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(activityType, "3")) {
                    btnDownload.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 当界面销毁时，如果没有下载成功，则删除当前文件
     */
    @Override
    protected void onDestroy() {
        // 如果下载未完成，取消下载并删除文件
        if (!isDownloadFinished) {
            // 删除不完整的文件，因为当前文件存在多个层级目录，需要删除目录
            FileUtil.deleteDir(pdfFilePath);
            // 取消下载任务
            if (downloadHelper != null) {
                // Only an unfinished download is cancelled. A cached or completed file leaves
                // downloadHelper alone.
                downloadHelper.cancel();
                downloadHelper = null;
            }
        }
        super.onDestroy();
    }

    //打印适配器，拷贝的缓存文件内容
    public static class PdfDocumentAdapter extends PrintDocumentAdapter {

        private Context context;
        private String pdfFilePath;

        /**
         * The adapter keeps only a path and opens the file when onWrite runs, so the file must
         * still exist when the print dialog asks for data.
         */
        public PdfDocumentAdapter(Context context, String pdfFilePath) {
            this.context = context;
            this.pdfFilePath = pdfFilePath;
        }

        /**
         * Layout ignores the attributes. It reports one document with an unknown page count and
         * passes true for changed content, which leads the framework to request a write.
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }

            // Create a PrintDocumentInfo object.
            PrintDocumentInfo info = new PrintDocumentInfo.Builder("file.pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();

            callback.onLayoutFinished(info, true);
        }

        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // Copies the raw PDF bytes in 1024-byte chunks. read returns -1 at end of file,
                // which ends the loop.
                input = new FileInputStream(pdfFilePath); // Use a stream to read the PDF
                output = new FileOutputStream(destination.getFileDescriptor());
                byte[] buf = new byte[1024];
                int bytesRead;
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
                // Reports all pages whatever pageRanges asked for, because the whole file is
                // written.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (Exception e) {
                // getMessage may be null, and that value is passed to onWriteFailed as it is.
                callback.onWriteFailed(e.getMessage());
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 提示用户保存文件
     */
    private void promptUserToSaveFile(File sourceFile, String fileName) {
        // Unlike the other tracking calls, this one always fires, with an empty item when source
        // is empty.
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("item", TextUtils.isEmpty(source) ? "" : source);
        TrackAgent.getInstance().track("click", "click_download", extraMap);

        // 使用SAF方式让用户选择保存位置
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);

        try {
            // currentSourceFile is assigned after startActivityForResult returns, before
            // onActivityResult can read it. If no activity handles the picker, the exception skips
            // that assignment. The fallback then moves the file to public documents and deletes
            // the cached copy, so the next visit to the same URL downloads it again.
            startActivityForResult(intent, REQUEST_CODE_SAVE_FILE);
            this.currentSourceFile = sourceFile;
        } catch (ActivityNotFoundException e) {
            // 如果没有文件管理器应用，显示提示并尝试保存到公共文档目录
            ToastUtil.show(this, "未找到文件管理器应用");
            // 降级处理：移动到公共文档目录
            try {
                FileUtil.moveFileToPublicDocuments(sourceFile, fileName);
                FileUtil.deleteFile(sourceFile);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the save request is handled. RESULT_OK with a URI copies currentSourceFile there
        // through FileUtil.saveFileToSelectedLocation and toasts the outcome. RESULT_OK without
        // data does nothing more, and any other result code counts as a cancel.
        if (requestCode == REQUEST_CODE_SAVE_FILE) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {
                    Uri treeUri = data.getData();
                    try {
                        // 保存文件到用户选择的位置
                        FileUtil.saveFileToSelectedLocation(currentSourceFile, treeUri);

                        ToastUtil.show(this, "文件保存成功");
                        LogUtil.d("CommonPDFBrowseActivity", "文件已保存到用户选择的位置");

                        handleDownloadResultCallback(true, "文件已保存到用户选择的位置");

                    } catch (Exception e) {
                        ToastUtil.show(this, "文件保存失败" + ": " + e.getMessage());
                        LogUtil.e("CommonPDFBrowseActivity", "保存文件失败: " + e.getMessage());
                        handleDownloadResultCallback(false, "保存文件失败," + e.getMessage());
                    }
                }
            } else {
                // 用户取消了保存
                handleDownloadResultCallback(false, "保存文件失败");
            }
        }
        // hideLoadingDialog runs for every request code, not only for the save request.
        hideLoadingDialog();
    }

    /**
     * 处理下载结果回调
     */
    private void handleDownloadResultCallback(boolean success, String message) {
        try {
            JSONObject resultData = new JSONObject();
            resultData.put("success", success ? "1" : "0");
            resultData.put("error", message);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call between a start and an end
        // ActivityAgent.onTrace call that carry the class and method names. Only the super call
        // lies between the two trace points.
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
