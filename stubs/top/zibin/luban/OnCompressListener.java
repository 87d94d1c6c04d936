// Stand-in for Luban's compress listener (top.zibin.luban, not served): told when a compression starts, what file it
// gave, or why it failed.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
