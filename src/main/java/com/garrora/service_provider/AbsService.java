/*
 * Base class for services kept in the ServiceProvider singleton. install and unInstall are final
 * and delegate to the provider. release defaults to uninstalling, the lifecycle hooks are empty
 * defaults, and findService looks up another registered service by its interface.
 */
package com.garrora.service_provider;

public abstract class AbsService implements IService, ILiveClassLifecycle {
    public <T extends IService> T findService(Class<T> clazz){
        return ServiceProvider.getInstance().findService(clazz);
    }

    @Override
    public final void install() {
        ServiceProvider.getInstance().install(this);
    }

    @Override
    public final void unInstall() {
        ServiceProvider.getInstance().unInstall(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void release() {
        unInstall();
    }
}
