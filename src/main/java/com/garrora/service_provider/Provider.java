/*
 * Base for the provider, holding the logger used for its messages. config returns the subclass
 * type so calls can be chained.
 */
package com.garrora.service_provider;

public class Provider<T extends Provider> {
    public ILogger logger;

    Provider() {
    }

    /**
     * 用来配置一些对外api
     *
     * @param logger logger实现类
     */
    @SuppressWarnings("unchecked")
    public T config(ILogger logger) {
        this.logger = logger;
        // The cast returns this typed as the subclass, so
        // ServiceProvider.getInstance().config(logger) still yields a ServiceProvider.
        return (T) this;
    }

}
