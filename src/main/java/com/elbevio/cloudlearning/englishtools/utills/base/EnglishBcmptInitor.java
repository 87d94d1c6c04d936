/*
 * Application-start setup for the English tools: keeps the Application in a static field, passes
 * the version number to EnglishConfig and configures the FileDownloader library.
 */
package com.elbevio.cloudlearning.englishtools.utills.base;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.englishtools.utills.constant.EnglishConfig;

public class EnglishBcmptInitor {
    /**
     * Copied once when the class is initialised; later changes to BcmptInitor.DEBUG are not seen
     * here.
     */
    public static boolean DEBUG = BcmptInitor.DEBUG;
    public static Application context;

    public void init(Application application, int ver) {

        // Must be assigned before initFileDownload, which reads this static field.
        context = application;
        EnglishConfig.init(ver);

        initFileDownload();
    }

    private void initFileDownload() {
        // Connections use 15,000 ms connect and read timeouts, and at most 3 downloads use the
        // network at once.
        FileDownloader.setupOnApplicationOnCreate(context)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        // set connection timeout.
                        .connectTimeout(15_000) // 15s
                        // set read timeout.
                        .readTimeout(15_000)  // 15s
                )).commit();

        FileDownloader.getImpl().setMaxNetworkThreadCount(3);
    }
}
