/*
 * Builds the list of actions for the input panel's "more" area: an image action followed by a
 * video action. Each action uses the icon from the shared configuration, or a built-in drawable
 * when that value is 0.
 */
package com.garrora.xes.plugin.classgroup.imbuild;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.BaseAction;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.ImageAction;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.VideoAction;

import java.util.ArrayList;
import java.util.List;

public class ImBuildSetTeacher {



    public static List<BaseAction> getBaseInputPanelMoreItem(String guid) {
        List<BaseAction> actions = new ArrayList<>();
        // Only 0 selects the fallback. When no configuration exists, the helper returns -1, which
        // is not 0, so -1 is passed on as the resource.
        int picRes = ImBuildHelper.getInstance().getInputPannelImagesPicBg() != 0 ? ImBuildHelper.getInstance().getInputPannelImagesPicBg() : R.drawable.classgroup_image_more;
        actions.add(new ImageAction(picRes, guid));
        int picResa = ImBuildHelper.getInstance().getInputPannelCameraPicBg() != 0 ? ImBuildHelper.getInstance().getInputPannelCameraPicBg() : R.drawable.classgroup_new_more_shoot;
        actions.add(new VideoAction(picResa));
        return actions;
    }


}
