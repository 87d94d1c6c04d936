package com.cytato.logger.exception;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.cytato.commonutils.WcrCommonExecutors;
import com.cytato.logger.log.LogManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

public class DefaultExceptionHandlerUitils {
    final private static String TAG = DefaultExceptionHandlerUitils.class.getSimpleName();

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    static class MyExceptionHandler implements Thread.UncaughtExceptionHandler{
        private final static MyExceptionHandler INSTANCE = new MyExceptionHandler();
        private Thread.UncaughtExceptionHandler defaultExceptionHandler;
        private Context context;

        private MyExceptionHandler(){}


        /**
         * Only one instance exists, so each call replaces the context and the forwarded handler
         * for every registration, unless the handler passed is this instance itself.
         */
        public static MyExceptionHandler getInstance(Context context, Thread.UncaughtExceptionHandler defaultExceptionHandler){
            INSTANCE.context = context.getApplicationContext();
            if (defaultExceptionHandler != INSTANCE) {
                INSTANCE.defaultExceptionHandler = defaultExceptionHandler;
            }
            return INSTANCE;

        }

        //收集错误信息，写入本地日志，再交给原默认处理器
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Failures while logging are caught so the crash still reaches the previous handler.
            try {

                handleException(t,e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // getInstance never stores this instance as the previous default, so a second
            // registerCrash keeps the first one; with no handler before, the crash ends here.
            if(defaultExceptionHandler!=null && defaultExceptionHandler!=this){
                defaultExceptionHandler.uncaughtException(t, e);
            }
        }

        private void handleException(final Thread t, final Throwable e) throws Exception {
            // LogManager.log writes on the log thread, which runs its tasks in order; waiting for
            // an empty task there lets both entries reach the file before the crash is passed on.
            LogManager logger = LogManager.getLogger("CRASH", "crash");
            final String info = getErrorInfo(e);
            Log.e(TAG, "Your application is crashed : ==========>\n"+info);
            logger.log(dumpPhoneInfo());
            logger.log("exception: =======>\n %s", info);
            WcrCommonExecutors.getInstance().logThread().submit(() -> { }).get(2, TimeUnit.SECONDS);

        }


        /**
         * 记录本地手机信息
         */
        private String dumpPhoneInfo() {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            sb.append("SDK Version: ");
            sb.append("1.5.0.2-saas");
            sb.append('_');
            sb.append(115);
            sb.append("\n");
            sb.append("OS Version: ");
            sb.append(Build.VERSION.RELEASE);
            sb.append("_");
            sb.append(Build.VERSION.SDK_INT);
            sb.append("\n");
            sb.append("Vendor: ");
            sb.append(Build.MANUFACTURER);
            sb.append("\n");
            sb.append("Model: ");
            sb.append(Build.MODEL);
            sb.append("\n");
            sb.append("CPU ABI: ");
            String[] abis = Build.SUPPORTED_ABIS;
            // Every ABI is followed by a comma, including the last one.
            if (null != abis && abis.length > 0) {
                for (int i = 0; i < abis.length; i++) {
                    sb.append(abis[i]);
                    sb.append(",");
                }
            }
            return sb.toString();
        }

        /*错误堆栈信息*/
        private  String getErrorInfo(Throwable throwable) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // The output includes the "Caused by" chains.
            throwable.printStackTrace(pw);
            pw.close();
            return sw.toString();
        }
    }

    /**
     * 使用Thread.setDefaultUncaughtExceptionHandler捕获异常，记录错误信息后交给原默认处理器
     */
    public static void registerCrash(Context context){
        // The current default handler is captured before it is replaced, so crashes are still
        // passed on to it afterwards.
        Thread.setDefaultUncaughtExceptionHandler(MyExceptionHandler.getInstance(context, Thread.getDefaultUncaughtExceptionHandler()));
    }

}
