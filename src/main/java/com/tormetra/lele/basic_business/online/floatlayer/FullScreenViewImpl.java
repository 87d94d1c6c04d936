package com.tormetra.lele.basic_business.online.floatlayer;

/**
 * The classroom's full-screen float layer: the xol one (this package's layer managers make it by this name).
 */
public class FullScreenViewImpl extends com.garrora.xol.newclass.online.floatlayer.FullScreenViewImpl {
}
