package com.garrora.online_new_phone.newclassroom.vm;

import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;

/**
 * The phone's interaction layer state (activity-scoped: the phone's operate view takes it from the activity).
 */
public class LayerInteractionVM extends BaseLayerInteractionVM {
}
