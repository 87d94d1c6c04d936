/*
 * Registers the preview courseware's JavaScript bridge actions with a FeActionsManager in one
 * static call. Nineteen action classes are collected in a list and handed to the manager one at a
 * time. The two actions shown here bind to their commands through an FeAction annotation naming a
 * PreviewJsConstant value. Nothing is kept between calls, so calling the method twice passes every
 * class to the manager again.
 */
package com.tormetra.lele.preview.courseware.actions.mgr;

import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.preview.courseware.actions.PreviewCloudControlWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewCommitAnswerResultWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewCoursewarePlayOverWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewFrameReadyWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewGameRecordCancelWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewGameRecordEndWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewGameRecordStartWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewGameScreenShotWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewGetCatalogueInfoWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewGetStorageWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewInitParamsWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewPutStorageWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewSpeechDiscontinueWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewSpeechEndWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewSpeechLinkBrokenWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewSpeechStartWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewStoreMccQuotaWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewUploadImageWebAction;
import com.tormetra.lele.preview.courseware.actions.PreviewWebGlContextLostWebAction;

import java.util.ArrayList;
import java.util.List;

public class WebActionsInstaller {

    /**
     * 安装Action
     */
    public static void installWebAction(FeActionsManager manager) {
        // The list holds raw Class values, so the compiler does not check that an entry is an
        // action; a wrong class added here is caught, if at all, only by the manager.
        List<Class> actions = new ArrayList<>();

        // To expose a new bridge command, add its action class to this list; a class left out here
        // is never registered by this method.
        actions.add(PreviewInitParamsWebAction.class);
        actions.add(PreviewGetCatalogueInfoWebAction.class);
        actions.add(PreviewFrameReadyWebAction.class);
        actions.add(PreviewCloudControlWebAction.class);
        actions.add(PreviewCommitAnswerResultWebAction.class);
        actions.add(PreviewGameRecordStartWebAction.class);
        actions.add(PreviewGameRecordEndWebAction.class);
        actions.add(PreviewGameRecordCancelWebAction.class);
        actions.add(PreviewUploadImageWebAction.class);
        actions.add(PreviewGameScreenShotWebAction.class);
        actions.add(PreviewSpeechStartWebAction.class);
        actions.add(PreviewSpeechEndWebAction.class);
        actions.add(PreviewSpeechLinkBrokenWebAction.class);
        actions.add(PreviewSpeechDiscontinueWebAction.class);
        actions.add(PreviewPutStorageWebAction.class);
        actions.add(PreviewStoreMccQuotaWebAction.class);
        actions.add(PreviewGetStorageWebAction.class);
        actions.add(PreviewCoursewarePlayOverWebAction.class);
        actions.add(PreviewWebGlContextLostWebAction.class);
        // Registration follows list order, from PreviewInitParamsWebAction to
        // PreviewWebGlContextLostWebAction, and if register throws for one class, the classes
        // after it are not registered.
        for (Class item : actions) {
            manager.register(item);
        }
    }

}
