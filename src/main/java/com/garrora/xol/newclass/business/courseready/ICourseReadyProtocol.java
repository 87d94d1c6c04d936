/*
 * Actions the pre-class preparation flow can ask for: start previews, show fragments, or report
 * unsupported hardware.
 */
package com.garrora.xol.newclass.business.courseready;

/**
 * 课前准备回调
 */

public interface ICourseReadyProtocol {
    void startPreviewRecord();

    void startPreviewCamera();

    void showAvatarFragment();

    void showCompileInfoFragment(CompileInfoEnum type);

    void showHardwareNoSupport();
}
