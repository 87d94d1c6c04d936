/*
 * Lazily created singleton that holds one PlayerListeren. A player's current position can be
 * passed through it to whichever component registered the listener.
 */
package com.garrora.xol.base.business.utility;

public class AppListerenUtil {

    public static final String listerenTag = "AppListerenUtil";
    private volatile static AppListerenUtil instance = null;
    private PlayerListeren mPlayerListeren;


    public static AppListerenUtil getInstance() {
        if (instance == null) {
            synchronized (AppListerenUtil.class) {
                if (instance == null) {
                    instance = new AppListerenUtil();
                }
            }
        }
        return instance;
    }

    public PlayerListeren getmPlayerListeren() {
        return mPlayerListeren;
    }

    public void setmPlayerListeren(PlayerListeren mPlayerListeren) {
        this.mPlayerListeren = mPlayerListeren;
    }


    /**
     * Clears the listener and the static instance, so the next getInstance call builds a fresh
     * object with no listener.
     */
    public void release() {
        if (instance != null) {
            instance.setmPlayerListeren(null);
            instance = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        instance = null;
    }


    /**
     * 播放回调
     */
    public interface PlayerListeren {

        /**
         * 设置player当前的播放进度
         **/
        void setCurrentPostion(long time);
    }


}
