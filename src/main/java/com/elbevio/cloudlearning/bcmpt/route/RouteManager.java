/*
 * Thin wrapper over ARouter. build() starts a Postcard for the path and returns a Builder. Each
 * with* method adds to that same Postcard and returns the Builder, so calls chain. The navigation
 * methods hand the finished Postcard to ARouter, so every extra must be added before navigation is
 * called.
 */
package com.elbevio.cloudlearning.bcmpt.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/** Opens a page by its route path through ARouter: RouteManager.build(path).withString(...).navigation(context). */
public class RouteManager {

    public static Builder build(String path) {
        // ARouter.getInstance() requires ARouter.init to have run first, and each call to build()
        // starts a new, independent Postcard.
        return new Builder(ARouter.getInstance().build(path));
    }

    /** The extras and flags of one navigation. */
    public static class Builder {
        private final Postcard postcard;

        Builder(Postcard postcard) {
            this.postcard = postcard;
        }

        public Builder withString(String key, String value) {
            postcard.withString(key, value);
            return this;
        }

        public Builder withInt(String key, int value) {
            postcard.withInt(key, value);
            return this;
        }

        public Builder withBoolean(String key, boolean value) {
            postcard.withBoolean(key, value);
            return this;
        }

        public Builder withSerializable(String key, Serializable value) {
            postcard.withSerializable(key, value);
            return this;
        }

        /**
         * withObject depends on ARouter's SerializationService to turn the object into a string
         * extra.
         */
        public Builder withObject(String key, Object value) {
            postcard.withObject(key, value);
            return this;
        }

        public Builder withFlags(int flags) {
            postcard.withFlags(flags);
            return this;
        }

        /**
         * When the bundle is non-null, ARouter's with(Bundle) replaces the extras collected so
         * far, so call it before the other with* methods.
         */
        public Builder with(Bundle bundle) {
            postcard.with(bundle);
            return this;
        }

        /**
         * Returns what ARouter returns, such as the instance for a fragment route or null for an
         * activity route.
         */
        public Object navigation(Context context) {
            return postcard.navigation(context);
        }

        public Object navigation(Context context, NavigationCallback callback) {
            return postcard.navigation(context, callback);
        }

        /**
         * Starts the page for a result, which comes back to this activity's onActivityResult with
         * requestCode. Unlike the other navigation methods, it returns nothing.
         */
        public void navigation(Activity activity, int requestCode) {
            postcard.navigation(activity, requestCode);
        }
    }
}
