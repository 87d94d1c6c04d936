// Stand-in for the drawing engine's circle shape (com.evrirex.lib.graffiti.draw.shape.basic.CustomCircular): only its
// factory, which the host registers under a drawable id. The stand-in engine draws every action as its stroke.
package com.evrirex.lib.graffiti.draw.shape.basic;

import com.evrirex.lib.graffiti.WXTGraffitiEngineImpl;

public class CustomCircular {
    public static final WXTGraffitiEngineImpl.DrawableOBJFactory.Factory FACTORY = () -> "CustomCircular";
}
