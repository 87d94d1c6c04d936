/*
 * Process-wide singleton that measures the screen and picks phone or pad values by device type. It
 * hands layout requests to a layer adapter chosen by attention mode. That adapter is built lazily
 * and cached, so its sizes last until setAttention switches mode or release drops it. The seat
 * sizes instead use a fresh non-attention LayerSizeAdapter on each call, while the spacing always
 * goes through the cached adapter.
 */
package com.garrora.xol.base.business.utility.split;

import android.graphics.RectF;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.DensityUtil;

public class LayerSizeAdapterUtil {

    /**
     * Created by getInstance and cleared by destroyInstance, both synchronized on the class.
     */
    private static LayerSizeAdapterUtil mInstance;//单例对象
    private ISizeAdapter sizeAdapter;
    private ILayerSizeAdapter layerSizeAdapter;
    private int availableHeight = 0;//可用高度
    private int availableWidth = 0;//可用宽度

    public static synchronized LayerSizeAdapterUtil getInstance() {
        //保证异步处理安全操作
        if (mInstance == null) {
            mInstance = new LayerSizeAdapterUtil();
        }
        return mInstance;
    }

    public static synchronized void destroyInstance() {
        if (mInstance != null) {
            mInstance.release();
            mInstance = null;
        }
    }

    private LayerSizeAdapterUtil() {
        checkSizeAdapter();
    }

    private void checkSizeAdapter() {
        // Re-measures after release has cleared the adapter or when a dimension came out zero. The
        // navigation height is taken off the usable height here, and the layer adapters add it
        // back as a top offset.
        if (sizeAdapter == null || availableHeight == 0 || availableWidth == 0) {
            sizeAdapter = getSizeAdapter();
            availableHeight = DensityUtil.getMiSupplementScreenHeight(OnlineApplication.APPLICATION) - sizeAdapter.getNavigationHeight();//可用高度
            availableWidth = DensityUtil.getScreenWidth(OnlineApplication.APPLICATION);//可用宽度
        }
    }

    private ISizeAdapter getSizeAdapter(){
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            return new PhoneSizeAdapter();
        } else {
            return new PadSizeAdapter();
        }
    }

    private boolean isAttention = false;

    public void setAttention(boolean attention) {
        // isAttention starts false, so a first setAttention(false) builds nothing and leaves the
        // work to getLayerSizeAdapter.
        if (isAttention == attention) {
            return;
        }
        checkSizeAdapter();
        if (attention) {
            // A new adapter starts with empty size caches.
            layerSizeAdapter = new LayerAttentionSizeAdapter(sizeAdapter, availableHeight, availableWidth);
        }else{
            layerSizeAdapter = new LayerSizeAdapter(sizeAdapter, availableHeight, availableWidth);
        }
        isAttention = attention;
    }

    private boolean isPlayback;

    public void setPlayback(boolean playback) {
        // The flag is only stored; a cached layer adapter keeps the sizes it computed with the
        // earlier flag.
        this.isPlayback = playback;
    }

    /**
     * 聊天区域宽度
     */
    public int getChatSeatWidth(){
        checkSizeAdapter();
        LayerSizeAdapter adapter = new LayerSizeAdapter(sizeAdapter, availableHeight, availableWidth);
        // Each term is truncated to int separately. With a safety width of 2456, a courseware
        // width of 1920 and a spacing of 19, the chat width is 517.
        return (int) adapter.getSafetyAreaRectF(isPlayback).width() - (int) adapter.getCourseWareRectF(isPlayback).width() - getSpaceLineWidth();
    }

    /**
     * 学生区域宽度
     */
    public int getStudentSeatWidth(){
        checkSizeAdapter();
        LayerSizeAdapter adapter = new LayerSizeAdapter(sizeAdapter, availableHeight, availableWidth);
        return (int) (adapter.getCourseWareRectF(isPlayback).width());
    }

    /**
     * 学生区域高度
     */
    public int getStudentSeatHeight(){
        checkSizeAdapter();
        LayerSizeAdapter adapter = new LayerSizeAdapter(sizeAdapter, availableHeight, availableWidth);
        // Safety height minus courseware height, minus the same spacing that is used horizontally.
        return (int) adapter.getSafetyAreaRectF(isPlayback).height() - (int) adapter.getCourseWareRectF(isPlayback).height() - getSpaceLineWidth();
    }

    /**
     * 拖拽区域大小
     */
    public RectF getTeachingDragRectF() {
        checkSizeAdapter();
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = sizeAdapter.getNavigationHeight();
        // Covers the full screen below the navigation bar, using the plain screen height rather
        // than the supplemented height used for the usable area.
        rectF.right = DensityUtil.getScreenWidth(OnlineApplication.APPLICATION);
        rectF.bottom = DensityUtil.getScreenHeight(OnlineApplication.APPLICATION);
        return rectF;
    }

    //获得安全区域的大小
    public RectF getSafetyAreaRectF(){
        return getLayerSizeAdapter().getSafetyAreaRectF(isPlayback);
    }

    //获取课件区域大小
    public RectF getCourseWareRectF(){
       return getLayerSizeAdapter().getCourseWareRectF(isPlayback);
    }

    /**
     * 区域之间的间距
     */
    public int getSpaceLineWidth(){
        // The spacing is what remains of the safety width after the courseware width and a
        // 516/2456 share of the safety width, less one pixel: 2456 - 1920 - 516 - 1 = 19. It reads
        // the cached adapter, which may be the attention variant.
        return (int) (getSafetyAreaRectF().width() - getCourseWareRectF().width() - getSafetyAreaRectF().width() * 516 / 2456f - 1f);
    }

    private ILayerSizeAdapter getLayerSizeAdapter(){
        if (layerSizeAdapter == null) {
            checkSizeAdapter();
            if (isAttention) {
                layerSizeAdapter = new LayerAttentionSizeAdapter(sizeAdapter, availableHeight, availableWidth);
            }else{
                layerSizeAdapter = new LayerSizeAdapter(sizeAdapter, availableHeight, availableWidth);
            }
        }

        return layerSizeAdapter;
    }


    public void release(){
        // A null sizeAdapter makes the next checkSizeAdapter re-measure; isPlayback is kept.
        sizeAdapter = null;
        layerSizeAdapter = null;
        isAttention = false;
    }

}
