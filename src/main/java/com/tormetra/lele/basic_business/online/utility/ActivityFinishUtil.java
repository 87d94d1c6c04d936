/*
 * Finishes an activity after releasing the shared service provider and stopping shared media
 * playback; a null activity or one already finishing is skipped, so these releases are not
 * repeated.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.app.Activity;

import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.garrora.service_provider.ServiceProvider;

public class ActivityFinishUtil {
    public static void finishActivity(Activity activity){
        if (activity == null || activity.isFinishing()){
            return;
        }

        ServiceProvider.getInstance().release();
        MediaPlayUtil.getInstance().stopMediaPlayer();
        activity.finish();
    }
}
