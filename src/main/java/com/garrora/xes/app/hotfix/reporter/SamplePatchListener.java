package com.garrora.xes.app.hotfix.reporter;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * Tinker's patch listener for the app: the check of a received patch file is reported to
 * SampleTinkerReport before the patch service runs.
 */
public class SamplePatchListener extends DefaultPatchListener {

    public SamplePatchListener(Context context) {
        super(context);
    }

    @Override
    protected int patchCheck(String path, String patchMd5) {
        int returnCode = super.patchCheck(path, patchMd5);
        SampleTinkerReport.onTryApply(returnCode == ShareConstants.ERROR_PATCH_OK);
        return returnCode;
    }
}
