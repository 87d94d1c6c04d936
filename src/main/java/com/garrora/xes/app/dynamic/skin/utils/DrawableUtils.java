package com.garrora.xes.app.dynamic.skin.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/** Inflates an xml drawable of the app's resources from a parser at its root element. */
class DrawableUtils {

    static Drawable createFromXmlInner(Context context, XmlPullParser parser, AttributeSet attrs, int id)
            throws XmlPullParserException, IOException {
        Resources resources = context.getResources();
        return Drawable.createFromXmlInner(resources, parser, attrs, context.getTheme());
    }
}
