package com.tormetra.lele.basic_business.online.floatlayer.layer;

/**
 * Base of this package's float-layer managers: the xol one (ToastLayerManager extends it by this name).
 */
public abstract class BaseLayerManager extends com.garrora.xol.newclass.online.floatlayer.layer.BaseLayerManager {
}
