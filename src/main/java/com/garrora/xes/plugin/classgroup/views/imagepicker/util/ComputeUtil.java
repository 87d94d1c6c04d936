/*
 * Formats byte counts and millisecond durations as short display strings, and checks a picked
 * media entry against video limits. Both limit checks treat a Photo.type of 2 as a video. When a
 * rule is broken they show a message through ViewUtil and return true, meaning the pick is
 * refused; false lets it through.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.util;

import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;

import java.math.BigDecimal;
import java.util.List;

public class ComputeUtil {

    public static final int LIMIT_VIDEO_SIZE_OF_3 = 3;
    public static final int LIMIT_VIDEO_SIZE_OF_30 = 30;

    /**
     * Units step by 1024: under 1024 gives whole bytes, under 1 MiB rounds half-up to whole K,
     * under 1 GiB rounds to one decimal M, and anything larger to two decimals GB. Zero or a
     * negative size gives "". For example, 1536 is 1.5 K and rounds to "2K", while 1572864 gives
     * "1.5M".
     */
    public static String getFileSizeString(long filesize) {
        if(filesize <= 0) return "";
        if (filesize < 1024){
            return filesize + "B";
        } else if (filesize >= 1024 && filesize < 1024 * 1024){
            int result = new BigDecimal((filesize * 1.0) / 1024.0).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            return result + "K";
        } else if (filesize >= 1024 * 1024 && filesize < 1024 * 1024 * 1024){
            double result = new BigDecimal((filesize * 1.0) / (1024.0 * 1024.0)).setScale(1, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            return result + "M";
        } else {
            double result = new BigDecimal((filesize * 1.0) / (1024.0 * 1024.0 * 1024.0)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            return  result + "GB";
        }
    }

    /**
     * 返回视频文件显示时长
     * @param duration 时长，单位：ms
     * @return
     */
    public static String getDuration(long duration){
        String result;
        if(duration < 1000){
            result = "0:00";
        }else if(duration < (1000 * 60 * 100)){
            long _minute = duration / (1000 * 60);
            long _second = (duration % (1000 * 60)) / 1000;
            result = _minute + ":" + (_second < 10 ? "0" + _second : "" + _second);
        }else if((duration >= (1000 * 60 * 100)) && (duration <= (1000 * 60 * 60 * 10))){
            int _hour = (int) ((duration % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
            long _minute = ((duration % (1000 * 60 * 60)) / (1000 * 60));
            long _second = (duration % (1000 * 60)) / 1000;
            result = _hour + ":" + (_minute < 10 ? "0" + _minute : "" + _minute)
                    + ":" + (_second < 10 ? "0" + _second : "" +_second);
        }else{
            //大于 10 小时的不显示
            result = "99h+";
        }
        return result;
    }

    /**
     * Only type 2 entries are checked, against the limit set chosen by type; any other type skips
     * both checks and returns false. Duration uses >=, so 181000 ms (3:01) is refused while 180999
     * passes. Sizes must strictly exceed the byte cap.
     */
    public static boolean limitVideoSize(List<Photo> paths, int position,int type){
        switch (type){
            case LIMIT_VIDEO_SIZE_OF_3:
                if(paths.get(position).type == 2 && paths.get(position).duration >=181000){
                    ViewUtil.showMessage("不能发送超过3分钟的视频");
                    return true;
                }
                if(paths.get(position).type == 2 && paths.get(position).size >400*1024*1024){
                    ViewUtil.showMessage("不能发送超过400MB的视频");
                    return true;
                }
                break;
            case LIMIT_VIDEO_SIZE_OF_30:
                if(paths.get(position).type == 2 && paths.get(position).duration >=1801000){
                    ViewUtil.showMessage("不支持30分钟以上视频上传");
                    return true;
                }
                // The long literals keep this product from overflowing int.
                if(paths.get(position).type == 2 && paths.get(position).size >4L*1024L*1024L*1024L){
                    ViewUtil.showMessage("不能发送超过4G的视频"+paths.get(position).size);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Images (type 1) always pass. For any other entry, the pick is refused when an entry already
     * marked chosen in the list is a video.
     */
    public static boolean limitVideoCount(List<Photo> photos,int position){
        if(photos.get(position).type == 1){
            return false;
        }
        List<Photo> photoList = MediaDAO.getChooseMedia(photos);
        for (int i = 0; i < photoList.size(); i++) {
            if(photoList.get(i).type==2){
                ViewUtil.showMessage("选择的视频数量不能多于一个");
                return true;
            }
        }
        return false;
    }
}
