/*
 * Builds the phone's graffiti cursor table: a map from string keys to MouseResConfig entries, each
 * pairing a drawable with one shared square size. getMouseConfig creates the map and an anonymous
 * ClassTypeUtil whose four class-type callbacks all run initMouse on that same map, which it then
 * returns. Every callback fills the map with the same eight entries.
 */
package com.garrora.online_new_phone.newclassroom.graffiti;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Size;

import com.garrora.online.graffiti.mode.MouseResConfig;
import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.DensityUtil;

import java.util.Map;

public class GraffitiPhoneLogic {

    /**
     * Returns the map object itself, so entries written by any of the callbacks below reach the
     * caller through that reference; if none of them runs, the caller holds an empty map.
     */
    public static Map<String, MouseResConfig> getMouseConfig(Context context) {
        Map<String, MouseResConfig> graffitiResCon = new ArrayMap<>();

        // The instance is not kept, and its four overrides differ only in which class type they
        // handle, not in what they store.
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                initMouse(graffitiResCon, context);
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                initMouse(graffitiResCon, context);
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                initMouse(graffitiResCon, context);
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                initMouse(graffitiResCon, context);
            }
        };

        return graffitiResCon;
    }

    /**
     * Calling this more than once does not grow the map: put replaces the value under an existing
     * key, so the map stays at eight entries.
     */
    private static void initMouse(Map<String, MouseResConfig> graffitiResCon, Context context) {
        // One size is computed per call and shared by all eight configs, so every cursor is the
        // same 36 dp square converted to pixels.
        int size = DensityUtil.dip2px(context, 36.0F);
        Size mouseSize = new Size(size, size);
        MouseResConfig choose = new MouseResConfig(R.drawable.online_xolsc_phone_graffiti_choose,
                mouseSize);
        MouseResConfig brushPen = new MouseResConfig(R.drawable.online_xolsc_phone_graffiti_brush_pen,
                mouseSize);
        MouseResConfig brushBg = new MouseResConfig(R.drawable.online_xolsc_phone_graffiti_brush_bg,
                mouseSize);
        MouseResConfig shape = new MouseResConfig(R.drawable.online_xolsc_phone_graffiti_shape,
                mouseSize);
        MouseResConfig erase = new MouseResConfig(R.drawable.online_xolsc_phone_graffiti_erase,
                mouseSize);
        MouseResConfig chooseShape = new MouseResConfig(R.drawable.online_xolsc_phone_graffiti_choose_shape,
                mouseSize);
        MouseResConfig fluorescentPen = new MouseResConfig(R.drawable.online_xolsc_phone_graffiti_fluorescent_bg,
                mouseSize);
        MouseResConfig fluorescentPenView = new MouseResConfig(R.drawable.online_xolsc_phone_graffiti_fluorescent_pen,
                mouseSize);

        graffitiResCon.put("GRAFFITI_CHOOSE_ICON_TYPE", choose);
        graffitiResCon.put("GRAFFITI_BRUSH_ICON_PEN_TYPE", brushPen);
        graffitiResCon.put("GRAFFITI_BRUSH_ICON_TYPE", brushBg);
        graffitiResCon.put("GRAFFITI_SHAPE_ICON_TYPE", shape);
        graffitiResCon.put("GRAFFITI_ERASER_ICON_TYPE", erase);
        graffitiResCon.put("GRAFFITI_CHOOSE_SHAPE_ICON_TYPE", chooseShape);
        // The two fluorescent keys differ in spelling and case, so they are separate entries: this
        // one gets the fluorescent background drawable, the next one the fluorescent pen drawable.
        graffitiResCon.put("GRAFFITI_FLUORESCENT_PEN_ICON_TYPE", fluorescentPen);
        graffitiResCon.put("GRAFFITI_Fluorescent_PEN_TYPE", fluorescentPenView);
    }
}
