// Stand-in for com.online.performance.ThreadHookUtil (the classroom's thread-creation hook, a native library no registry
// serves): the hook is not installed here, so the thread count is the process's live threads as the JVM sees them.
package com.online.performance;

public class ThreadHookUtil {
    /** Threads of the process (the hook's count of the threads created and still alive). */
    public static int getThreadCount() {
        return Thread.getAllStackTraces().size();
    }
}
