// Stand-in for the whiteboard's compasses extension (com.evrirex.tborad.extensions.rule): its factory only.
package com.evrirex.tborad.extensions.rule;

import com.evrirex.lib.graffiti.WXTGraffitiEngine;

public class CompassesExtension {
    public static final WXTGraffitiEngine.ExtensionFactory FACTORY13 = () -> 13;
}
