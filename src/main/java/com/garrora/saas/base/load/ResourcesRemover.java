/*
 * Deletes downloaded resources older than seven days, at most once per calendar day.
 * removeDownloadFiles gathers expired unzipped entries through Check and expired entries directly
 * under the zip root, then removeFiles sorts them again on an IO task. Files directly under the
 * zip root go to DownloadEngine by name; everything else is deleted recursively here, along with
 * parent folders it leaves empty. The run time is stored in SpResStorage, and isExecuteRemoved
 * reads it to skip any later run on the same day.
 */
package com.garrora.saas.base.load;

import com.garrora.saas.base.load.storage.SpResStorage;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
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
     * Age threshold for removal: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still fits in an
     * int before it widens to long.
     */
    private long expireMillis = 7 * 24 * 60 * 60 * 1000; // 7天 毫秒数

    /**
     * exceptNames protect entries directly under the zip root by exact file name; they are not
     * applied to unzipped directories. onRemove may be null. When a removal already ran today, the
     * callback fires at once on the caller's thread and nothing is scanned.
     */
    public void removeDownloadFiles(List<String> exceptNames, Callback onRemove) {
        if (isExecuteRemoved()) {
            ResourcesLog.logD(TAG, "今日已经执行过移除操作");
            if (onRemove != null) {
                onRemove.onFinish();
            }
            return;
        }

        // Unzipped directories are gathered first, then zips are appended to the same list.
        // removeFiles later separates them again by where they lie.
        List<File> collect = collectNeedRemoveUnzips();
        collect.addAll(collectNeedRemoveZips(exceptNames));

        removeFiles(collect, onRemove);
    }

    // 删除zip压缩包
    private List<File> collectNeedRemoveZips(List<String> exceptNames) {
        File dirZip = new File(DownloadConfig.getDownloadZipRootPath());
        List<File> zipList = new ArrayList<>();
        File[] listFiles = dirZip.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return zipList;
        }

        for (File item : listFiles) {
            if (exceptNames != null && exceptNames.contains(item.getName())) {
                continue;
            }

            if (removeHitTest(item)) {
                zipList.add(item);
            }
        }

        return zipList;
    }

    // 删除解压缩的目录文件
    private List<File> collectNeedRemoveUnzips() {
        File dirUnZip = new File(DownloadConfig.getDownloadUnzipRootPath());
        return new Check().check(dirUnZip).getTarget();
    }

    /**
     * Collects the shallowest expired entries to delete. An entry that is not expired is skipped
     * along with everything beneath it. An expired entry that is empty, or is a plain file
     * (listFiles gives null), is taken whole. An expired directory that directly holds a
     * non-hidden file is taken whole. Otherwise each child is checked on its own. Example: an
     * expired /unzip/a holding only subdirectory b and .nomedia has b and .nomedia tested
     * separately, and a itself is not added.
     */
    class Check {
        private final List<File> target = new ArrayList<>();

        public Check() {

        }

        Check check(File file) {
            if (!removeHitTest(file)) {
                return this;
            }

            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                // 目录下文件全部移除，则整个目录都删除
                target.add(file);
                return this;
            }

            // 目录下直接含有非隐藏文件时整体删除，否则继续检查子项
            boolean find = false;
            for (File ff : files) {
                if (!ff.getName().startsWith(".") && ff.isFile()) {
                    find = true;
                    break;
                }
            }

            if (find) {
                target.add(file);
            } else {
                for (File ff : files) {
                    check(ff);
                }
            }

            return this;
        }

        public List<File> getTarget() {
            return target;
        }
    }

    /**
     * With nothing collected, this returns at once and invokes the callback on the caller's
     * thread; no IO task is queued and the stored remove time is not updated. Otherwise all
     * deletion and the callback run on the IO task thread.
     */
    private void removeFiles(final List<File> collect, final Callback onRemove) {
        if (collect == null || collect.isEmpty()) {
            if (onRemove != null) {
                onRemove.onFinish();
            }
            return;
        }

        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("ResourcesRemover") {
            @Override
            public void runTask() {
                List<String> zipList = new ArrayList<>();
                List<File> unzips = new ArrayList<>();

                // 区分zip压缩包和解压目录
                for (File item : collect) {
                    // Files directly under the zip root go to the download engine as names
                    // relative to that root. Directories and other files are removed here.
                    if (item.isDirectory()
                            || !new File(DownloadConfig.getDownloadZipRootPath()).equals(item.getParentFile())) {
                        unzips.add(item);
                    } else {
                        zipList.add(item.getName());
                    }
                }

                if (!zipList.isEmpty()) {
                    LogUtil.d("Remover", "删除zip list size " + zipList.size());
                    DownloadEngine.getInstance().deleteDownloadedFiles(DownloadConfig.getDownloadZipRootPath(), zipList);
                }

                if (!unzips.isEmpty()) {
                    LogUtil.d("Remover", "删除解压缩 list size " + unzips.size());
                    removeDir(unzips);
                }

                // The time is saved after both deletions are issued and before the callback, so a
                // caller reacting to onFinish sees isExecuteRemoved return true for the rest of
                // the day.
                SpResStorage.INSTANCE.setRemoveTime(System.currentTimeMillis());

                if (onRemove != null) {
                    onRemove.onFinish();
                }
            }

            // Deletes each collected entry depth-first: first its files, then its subdirectories
            // recursively, then the directory itself. File.delete reports failure by returning
            // false, which is ignored here, so a partly deleted tree is left as it is.
            private void removeDir(List<File> collect) {
                class Remover {
                    void remove(File file) {
                        if (file == null) {
                            return;
                        }

                        File[] files = file.listFiles();
                        if (files == null || files.length == 0) {
                            delete(file);
                            return;
                        }

                        for (File ff : files) {
                            if (ff == null) {
                                continue;
                            }

                            if (ff.isDirectory()) {
                                remove(ff);
                            } else {
                                delete(ff);
                            }
                        }

                        delete(file);
                    }

                    private void delete(File file) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                Remover remover = new Remover();
                if (collect == null || collect.isEmpty()) {
                    return;
                }
                String rootPath = DownloadConfig.getDownloadUnzipRootPath();
                for (File file : collect) {
                    if (file == null) {
                        continue;
                    }

                    remover.remove(file);
                    // Deletes the entry again after the recursive remover; for an entry already
                    // gone, this call only returns false.
                    file.delete();

                    // 向上删除空的父目录直至我们的解压目录为止
                    File parent = file.getParentFile();
                    // Climbs while each parent is empty. It stops at the first non-empty or
                    // unlistable folder, or at the folder whose path string equals the unzip root,
                    // and that folder is not deleted. Example: removing /unzip/x/y/z deletes y,
                    // then x, as each becomes empty.
                    while (parent != null && !rootPath.equals(parent.getPath())) {
                        File[] files = parent.listFiles();
                        if (files == null || files.length != 0) {
                            break;
                        }
                        parent.delete();
                        parent = parent.getParentFile();
                    }
                }
            }
        });
    }

    /**
     * True when the file's age, measured against the server-adjusted clock, is at least
     * expireMillis. Example: a file modified eight days ago gives 691,200,000 ms, which is at or
     * above 604,800,000, so it is expired. A missing file has lastModified 0 and so counts as
     * expired.
     */
    private boolean removeHitTest(File file) {
        long ms = getServerTime() - file.lastModified();
        return ms >= this.expireMillis;
    }

    private long getServerTime() {
        // Adds the offset stored under server_local_time_gap to local time, so ages follow the
        // server's clock.
        return System.currentTimeMillis() + PreferenceUtil.getLong("server_local_time_gap");
    }

    /**
     * True when the last saved run falls in the same calendar year and day of year as now, in the
     * default time zone. A stored time of zero or less means no run was recorded. Example: a run
     * at 23:50 and a call at 00:10 the next day fall on different days, so removal runs again.
     */
    private boolean isExecuteRemoved() {
        long lastTime = SpResStorage.INSTANCE.getRemoveTime();
        if (lastTime <= 0) return false;

        long currentTimeMillis = System.currentTimeMillis();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentTimeMillis);

        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastTime);
        return currentCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR)
                && currentCalendar.get(Calendar.DAY_OF_YEAR) == lastCalendar.get(Calendar.DAY_OF_YEAR);
    }

    public interface Callback {
        void onFinish();
    }
}
