package com.garrora.xol.newclass.newclassroom.vm;

import androidx.lifecycle.ViewModel;

/**
 * The seats layer's state, shared in the activity (the operate view and the seat loaders take it from the
 * activity's view models).
 */
public class BaseLayerUserSeatVM extends ViewModel {
}
