/*
 * Deletes downloaded courseware whose last-modified time is at least seven days old, at most once
 * per calendar day. removeDownloadFiles checks the stored run time, gathers stale entries from the
 * unzip tree and stale top-level entries from the zip root, skipping the md5 names the caller
 * passes, and hands them to removeFiles. removeFiles deletes them on an IO thread, records the run
 * time in SpResStorage and then calls back. When there is nothing to do, the callback runs at once
 * on the caller's thread.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.storage.SpResStorage;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ResourcesRemover {

    private static final String TAG = "ResourcesRemover";

    /**
     * Age threshold in milliseconds: 7*24*60*60*1000 = 604,800,000.
     */
    private long time = 7 * 24 * 60 * 60 * 1000;   //最后修改时间在7天前的开始删除

    public interface Callback {
        void onFinish();
    }

    /**
     * md5s names zip-root entries to keep however old they are; null keeps nothing extra.
     */
    public void removeDownloadFiles(List<String> md5s, Callback callback) {
        if (isExecuteRemoved()) {
            ResourcesLog.logD(TAG, "今日已经执行过移除操作");
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // The order of the two lists does not matter, because removeFiles splits them again by
        // location.
        List<File> list = collectNeedRemoveUnzips();
        list.addAll(collectNeedRemoveZips(md5s));
        removeFiles(list, callback);
    }

    private List<File> collectNeedRemoveZips(List<String> excludeMd5s) {
        File zipRoot = new File(DownloadConfig.getDownloadZipRootPath());
        List<File> filesToRemove = new ArrayList<>();
        File[] files = zipRoot.listFiles();
        if (files == null || files.length == 0) {
            return filesToRemove;
        }
        // Only direct children of the zip root are tested, and a name in excludeMd5s is kept
        // whatever its age.
        for (File md5Source : files) {
            if ((excludeMd5s != null && excludeMd5s.contains(md5Source.getName())) ||
                    !removeHitTest(md5Source)) {
                continue;
            }

            filesToRemove.add(md5Source);
        }

        return filesToRemove;
    }

    private List<File> collectNeedRemoveUnzips() {
        File unzipRoot = new File(DownloadConfig.getDownloadUnzipRootPath());
        // The walk starts at the unzip root itself, so a root that fails the age test yields
        // nothing.
        return new Check().check(unzipRoot).pending;
    }

    /**
     * Recursive walk that collects the highest stale entries that are files, empty directories or
     * directories directly holding a non-hidden file. A directory holding only subdirectories or
     * hidden files is searched deeper.
     */
    private class Check {

        final List<File> pending = new ArrayList<>();

        Check check(File file) {
            // A directory that fails the age test is not descended into, so stale files below a
            // recently modified directory are not collected.
            if (!removeHitTest(file)) {
                return this;
            }

            // 空目录或直接包含非隐藏文件的目录整体删除，否则继续向下查找
            boolean hitRemove = false;
            File[] files = file.listFiles();
            // listFiles returns null for a plain file, so a stale file is queued itself.
            if (files == null || files.length == 0) {
                hitRemove = true;
            } else {
                for (File f : files) {
                    if (!f.getName().startsWith(".") && f.isFile()) {
                        hitRemove = true;
                        break;
                    }
                }
            }
            if (hitRemove) {
                pending.add(file);
            } else {
                // files is non-null here, because a null listing already set hitRemove.
                for (File f : files) {
                    check(f);
                }
            }
            return this;
        }
    }

    /**
     * Files directly under the zip root are passed to DownloadEngine by bare name, relative to
     * that root. Directories and other files are deleted here.
     */
    private void removeFiles(final List<File> files, final Callback callback) {
        // An empty list returns without recording a run time, so a later call on the same day
        // scans again.
        if (files == null || files.isEmpty()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }

        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("ResourcesRemover") {
            @Override
            public void runTask() {
                List<String> listZip = new ArrayList<>();
                List<File> listUnzip = new ArrayList<>();
                for (File file : files) {
                    // Only a file whose parent equals the zip root goes to DownloadEngine by name.
                    // File.equals compares pathnames, so the configured root must have the same
                    // form as the parent path of the listed files.
                    if (file.isDirectory()
                            || !new File(DownloadConfig.getDownloadZipRootPath()).equals(file.getParentFile())) {
                        listUnzip.add(file);
                    } else {
                        listZip.add(file.getName());
                    }
                }
                if (!listZip.isEmpty()) {
                    LogUtil.d("Remover", "删除zip list size " + listZip.size());
                    DownloadEngine.getInstance().deleteDownloadedFiles(DownloadConfig.getDownloadZipRootPath(), listZip);
                }
                if (!listUnzip.isEmpty()) {
                    LogUtil.d("Remover", "删除解压缩 list size " + listUnzip.size());
                    removeDir(listUnzip);
                }
                // Recording the time here makes isExecuteRemoved skip further runs until the
                // calendar day changes.
                SpResStorage.INSTANCE.setRemoveTime(System.currentTimeMillis());
                if (callback != null) {
                    callback.onFinish();
                }
            }

            // Deletes each queued entry recursively, then climbs its parents and deletes each one
            // that has become empty. It stops at the unzip root (compared by path string), at a
            // non-empty directory or at one it cannot list.
            private void removeDir(List<File> files) {
                Remover remover = new Remover();
                if (files != null && !files.isEmpty()) {
                    String root = DownloadConfig.getDownloadUnzipRootPath();
                    for (File file : files) {
                        if (file == null) {
                            continue;
                        }
                        remover.remove(file);
                        file.delete();
                        // 向上删除变空的父目录，直到解压根目录
                        File parentFile = file.getParentFile();
                        while (parentFile != null && !root.equals(parentFile.getPath())) {
                            File[] files1 = parentFile.listFiles();
                            if (files1 == null || files1.length != 0) {
                                break;
                            }
                            parentFile.delete();
                            parentFile = parentFile.getParentFile();
                        }
                    }
                }
            }
        });

    }

    /**
     * Depth-first delete: children go first, so each directory is empty by the time its own delete
     * runs. Failures are ignored, so a directory with an undeletable child stays.
     */
    private class Remover {

        void remove(File file) {
            if (file == null) {
                return;
            }
            File[] files = file.listFiles();
            // A plain file (null listing) or an empty directory is deleted directly.
            if (files == null || files.length == 0) {
                deleteFile(file);
                return;
            }
            for (File f : files) {
                if (f == null) {
                    continue;
                }
                if (f.isDirectory()) {
                    remove(f);
                } else {
                    deleteFile(f);
                }
            }
            deleteFile(file);
        }

        private void deleteFile(File file) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private boolean removeHitTest(File file) {
        // Stale when the SyncTimerManager time minus lastModified is at least the threshold.
        // lastModified is 0 for a missing or unreadable file, so such a file counts as stale.
        return SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - file.lastModified() >= time;
    }

    private boolean isExecuteRemoved() {
        long lastRemoveTime = SpResStorage.INSTANCE.getRemoveTime();
        // A stored time of 0 or less means no run has been recorded, so removal proceeds.
        if (lastRemoveTime > 0) {
            long time = System.currentTimeMillis();
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(time);
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(lastRemoveTime);
            int day1 = current.get(Calendar.DAY_OF_YEAR);
            int day2 = last.get(Calendar.DAY_OF_YEAR);
            // Same day means the same YEAR and DAY_OF_YEAR in the default time zone. For example,
            // a run at 23:50 and a call at 00:10 the next day fall on different days, so removal
            // runs again.
            return current.get(Calendar.YEAR) == last.get(Calendar.YEAR) && day1 == day2;
        }
        return false;
    }

}
