/*
 * Holds the application object for static lookup; getContext returns it through the static
 * instance, or null while no instance is assigned.
 */
package app.context;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    public Application application;
    public static AppContextHolder instance;

    public AppContextHolder(Application application){
        this.application=application;

    }

    public synchronized static Context getContext(){
        if(null==instance){
            return null;
        }
        return instance.application;
    }

}
