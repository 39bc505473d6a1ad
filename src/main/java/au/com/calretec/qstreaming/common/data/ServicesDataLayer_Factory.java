/*
 * Assembles a ServicesDataLayer from four injected dependencies: a ServicesCache, an
 * APIRegistryService, a Context and a SerializerUtil. The factory only stores the providers. get()
 * resolves all four and hands them to the constructor in the order cache, service, context,
 * serializer.
 */
package au.com.calretec.qstreaming.common.data;

import android.content.Context;

import au.com.calretec.qstreaming.common.data.caches.ServicesCache;
import au.com.calretec.qstreaming.common.network.SerializerUtil;
import au.com.calretec.qstreaming.common.network.services.APIRegistryService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class ServicesDataLayer_Factory implements Factory<ServicesDataLayer> {
    private final Provider<ServicesCache> cacheProvider;

    private final Provider<Context> contextProvider;

    private final Provider<APIRegistryService> serviceProvider;

    private final Provider<SerializerUtil> serializerUtilProvider;

    /**
     * The parameter order here (cache, service, context, serializer) differs from the field
     * declaration order, so calls to this constructor and to create() must follow the parameter
     * order.
     */
    public ServicesDataLayer_Factory(final Provider<ServicesCache> cacheProvider,
            final Provider<APIRegistryService> serviceProvider, final Provider<Context> contextProvider,
            final Provider<SerializerUtil> serializerUtilProvider) {
        this.cacheProvider = cacheProvider;
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
        this.serializerUtilProvider = serializerUtilProvider;
    }

    @Override
    public ServicesDataLayer get() {
        // Every call resolves all four providers afresh and returns a new data layer.
        return new ServicesDataLayer(this.cacheProvider.get(), this.serviceProvider.get(), this.contextProvider.get(),
                this.serializerUtilProvider.get());
    }

    public static Factory<ServicesDataLayer> create(final Provider<ServicesCache> cacheProvider,
            final Provider<APIRegistryService> serviceProvider, final Provider<Context> contextProvider,
            final Provider<SerializerUtil> serializerUtilProvider) {
        return new ServicesDataLayer_Factory(cacheProvider, serviceProvider, contextProvider, serializerUtilProvider);
    }
}
