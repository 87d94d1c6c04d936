/*
 * Two entry points share the four static fields below: onStartCommand copies the report fields
 * from the Intent and stops right away, and onStartJob later reads them. If no start command has
 * set server yet, the job ends at once and nothing is uploaded. The upload runs on its own thread.
 * Once its loop ends, listeners are told and the job is finished, whether or not any file got
 * through.
 */
package com.cytato.logger.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.cytato.commonutils.ApplicationUtils;
import com.cytato.logger.log.LogManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the live room's log files. Started as a service with the report's user, class, institution and
 * server (LogManager.reportLog), it keeps them; run as a job, it posts every file under the app's wcrlog folder
 * to that server (multipart, with those fields) on a background thread, then tells LogManager's upload listeners
 * the server it reported to. A file the server accepted is deleted.
 */
public class LogUploadJobService extends JobService {
    /**
     * One client serves every run, so its connection pool is reused across uploads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * These are volatile because the service's callbacks write them and the "log-upload" thread
     * reads them.
     */
    private static volatile String userId;
    private static volatile String classId;
    private static volatile String instId;
    private static volatile String server;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            userId = intent.getStringExtra("user_id");
            classId = intent.getStringExtra("classid");
            instId = intent.getStringExtra("inst_id");
            server = intent.getStringExtra("oss_url");
        }
        // The service only records the fields and does no work as a started service;
        // stopSelf(startId) stops it only if no later start has arrived.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // The server is read once into a local, so the thread posts to the same server it later
        // reports, even if a new start command replaces the field meanwhile.
        String url = server;
        if (url == null || url.isEmpty()) {
            // Returning false tells the system the job is already done, so no jobFinished call is
            // expected.
            return false;
        }
        new Thread(() -> {
            upload(url);
            LogManager.dispatchUploadListener(url);
            // Passing false means no reschedule, even when some files failed and stay on disk.
            jobFinished(params, false);
        }, "log-upload").start();
        // Returning true keeps the job open until the thread calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // A job the system stops is not rescheduled, and the upload thread is not interrupted.
        return false;
    }

    private static void upload(String url) {
        if (ApplicationUtils.getApplication() == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        // Files are gathered up front, recursively through subfolders.
        collect(new File(ApplicationUtils.getApplication().getFilesDir(), "wcrlog"), files);
        for (File file : files) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("text/plain"), file));
            addField(body, "user_id", userId);
            addField(body, "classid", classId);
            addField(body, "inst_id", instId);
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
                if (response.isSuccessful()) {
                    // A non-2xx answer leaves the file in place for a later run.
                    file.delete();
                }
            } catch (IOException | IllegalArgumentException e) {
                // The first network error, or a URL the request builder rejects, ends the whole
                // run and leaves this file and all later ones.
                return;
            }
        }
    }

    private static void addField(MultipartBody.Builder body, String name, String value) {
        if (value != null) {
            body.addFormDataPart(name, value);
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        // listFiles gives null when the folder is missing or is not a directory, for example
        // before any log was written.
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (f.length() > 0) {
                out.add(f);
            }
        }
    }
}
