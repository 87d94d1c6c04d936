// Stand-in for the whiteboard's protractor extension (com.evrirex.tborad.extensions.rule): its factory only.
package com.evrirex.tborad.extensions.rule;

import com.evrirex.lib.graffiti.WXTGraffitiEngine;

public class ProtractorRulerExtension {
    public static final WXTGraffitiEngine.ExtensionFactory FACTORY15 = () -> 15;
}
