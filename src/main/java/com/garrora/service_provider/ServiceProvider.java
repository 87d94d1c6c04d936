/*
 * Process-wide registry that maps a service interface to one AbsService instance, stored in a
 * ConcurrentHashMap. install keys a service by the one IService-extending interface its runtime
 * class declares directly; findService reads by that interface; unInstall removes by instance.
 * release releases every service and then clears the map and the logger. While debug mode is on,
 * findService also checks that the caller is an AbsService subclass.
 */
package com.garrora.service_provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider extends Provider<ServiceProvider> {

    private final static ServiceProvider instance;

    static {
        // The instance comes from the holder's static field, which is created when the holder
        // class is first used; here that happens during this class's static initialization.
        instance = ServiceHolder.provider;
    }

    /**
     * Debug checks in findService are on by default; release turns them off.
     */
    private boolean isDebug = true;

    private Map<Class<IService>, AbsService> servicesMap;

    private final String iServiceName = IService.class.getCanonicalName();


    {
        servicesMap = new ConcurrentHashMap<>();
    }

    public static ServiceProvider getInstance() {
        return instance;
    }


    public void setDebug(boolean loggable) {
        isDebug = loggable;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void install(AbsService absService) {
        String serviceName = absService.getClass().getSimpleName();
        // getInterfaces returns only the interfaces the runtime class declares itself, so
        // interfaces declared only by a superclass are not counted.
        Class<?>[] interfaces = absService.getClass().getInterfaces();
        List<Class> mList = new ArrayList<>();
        if (interfaces.length != 0) {
            for (Class<?> anInterface : interfaces) {
                if (IService.class.isAssignableFrom(anInterface)) {
                    mList.add(anInterface);
                }
            }
        }
        // Exactly one match is needed. For example, FooService extends AbsService implements IFoo,
        // with IFoo extends IService, registers under IFoo. A second service declaring IFoo
        // throws.
        if (mList.size() == 1) {
            Class serviceClass = mList.get(0);
            if (servicesMap.containsKey(serviceClass)) {
                throw new ServiceException("服务注册失败[" + serviceName + "]: 服务接口必须唯一 ", new Throwable());
            } else {
                SLog.d("服务注册成功[" + serviceName + "]= " + serviceClass.getCanonicalName());
                servicesMap.put(serviceClass, absService);
                return;
            }
        }
        // This is reached with zero or with several matching interfaces, and both throw; the error
        // log is written only in the several-match case.
        String msg = "服务注册失败[" + serviceName + "]: 必须扩展自接口 " + iServiceName;
        if (!mList.isEmpty()) {
            SLog.e("服务注册失败[" + serviceName + "]: 仅支持扩展一个接口 " + iServiceName);
        }
        throw new ServiceException(msg, new Throwable());

    }


    public void unInstall(AbsService absService) {
        // This removes the entry whose value equals the instance; an instance that was never
        // registered leaves the map unchanged.
        servicesMap.values().remove(absService);
    }


    public <T extends IService> T findService(Class<T> clazz) {
        // In debug mode the class named at index 3 of the current thread's stack trace must be an
        // AbsService subclass, or a ServiceException is thrown. A name that cannot be loaded
        // becomes a RuntimeException.
        if (isDebug) {
            try {
                Class<AbsService> serviceClass = AbsService.class;
                String className = Thread.currentThread().getStackTrace()[3].getClassName();
                Class<?> invokeClass = Class.forName(className);
                if (!serviceClass.isAssignableFrom(invokeClass)) {
                    throw new ServiceException("服务只能在<" + AbsService.class.getCanonicalName() + ">子类中调用 : " + className, new Throwable());
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        // This returns null when nothing is registered under clazz.
        return (T) servicesMap.get(clazz);
    }

    public List<AbsService> getAllServices() {
        // The returned list is a snapshot copy, so later installs and removals do not change it.
        return new ArrayList<>(servicesMap.values());
    }


    public void release() {
        isDebug = false;
        // A service's default release uninstalls itself while this loop iterates;
        // ConcurrentHashMap iteration tolerates that without throwing.
        for (AbsService absService : servicesMap.values()) {
            if (absService != null) {
                absService.release();
            }
        }
        // The map is cleared in any case, so services whose release does not uninstall are dropped
        // as well.
        servicesMap.clear();
        // 释放logger
        logger = null;
    }

    private static class ServiceHolder {
        static private ServiceProvider provider = new ServiceProvider();
    }

}
