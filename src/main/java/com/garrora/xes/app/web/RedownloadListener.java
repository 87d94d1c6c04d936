package com.garrora.xes.app.web;

/** Told when an H5 package unpacked before has lost its files (H5ResourceUtil), so that it is fetched again. */
public interface RedownloadListener {
    /** fileName: the package's name without its suffix. */
    void onRedownload(String fileName);
}
