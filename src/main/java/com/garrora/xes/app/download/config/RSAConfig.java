package com.garrora.xes.app.download.config;

/**
 * The public key the md5 of a file is signed with; set by DownloadEngine.init. When empty, md5 values are
 * compared as given.
 */
public class RSAConfig {
    public static String sRsaPublicKey;
}
