/*
 * Wraps an activity's Resources and sends each overridden lookup either to the dynamic package
 * layer or to the wrapped Resources, deciding anew on every call.
 */
package com.garrora.xes.app.dynamic.skin;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.garrora.xes.app.dynamic.skin.utils.SkinResourcesUtils;

import java.io.InputStream;

/**
 * An activity's Resources that look each text, drawable, raw file and movie up in the loaded
 * dynamic resource packages first (SkinResourcesUtils), falling back to the app's own
 * (getDefault). Before DynamicResourceManager.init it reads only the app's own.
 */
public class ProxyResources extends Resources {
    private final Resources defaultResources;

    /**
     * The superclass is built on the wrapped object's assets, display metrics and configuration,
     * so lookups not overridden here still read the app's own resources.
     */
    public ProxyResources(Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.defaultResources = resources;
    }

    /**
     * Returns the Resources this proxy was built from, which the dynamic packages do not affect.
     */
    public Resources getDefault() {
        return defaultResources;
    }

    /**
     * True once DynamicResourceManager.init has stored its context; it is checked per call, so a
     * proxy made earlier starts using the packages after init.
     */
    private static boolean dynamic() {
        return DynamicResourceManager.getContext() != null;
    }

    /**
     * Every override below follows one pattern: it passes the same arguments to SkinResourcesUtils
     * when dynamic() holds and to the wrapped Resources otherwise, so it throws or returns as that
     * side does.
     */
    @Override
    public CharSequence getText(int id) throws NotFoundException {
        return dynamic() ? SkinResourcesUtils.getInstance().getText(id) : defaultResources.getText(id);
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        return dynamic() ? SkinResourcesUtils.getInstance().getDrawable(id) : defaultResources.getDrawable(id);
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        // The theme goes unchanged to whichever side answers.
        return dynamic() ? SkinResourcesUtils.getInstance().getDrawable(id, theme) : defaultResources.getDrawable(id, theme);
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density) throws NotFoundException {
        return dynamic() ? SkinResourcesUtils.getInstance().getDrawableForDensity(id, density)
                : defaultResources.getDrawableForDensity(id, density);
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density, Theme theme) {
        return dynamic() ? SkinResourcesUtils.getInstance().getDrawableForDensity(id, density, theme)
                : defaultResources.getDrawableForDensity(id, density, theme);
    }

    @Override
    public InputStream openRawResource(int id) throws NotFoundException {
        // Streams are returned as opened; closing them is left to the caller.
        return dynamic() ? SkinResourcesUtils.getInstance().openRawResource(id) : defaultResources.openRawResource(id);
    }

    @Override
    public InputStream openRawResource(int id, TypedValue value) throws NotFoundException {
        return dynamic() ? SkinResourcesUtils.getInstance().openRawResource(id, value) : defaultResources.openRawResource(id, value);
    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) throws NotFoundException {
        return dynamic() ? SkinResourcesUtils.getInstance().openRawResourceFd(id) : defaultResources.openRawResourceFd(id);
    }

    @Override
    public Movie getMovie(int id) throws NotFoundException {
        return dynamic() ? SkinResourcesUtils.getInstance().getMovie(id) : defaultResources.getMovie(id);
    }
}
