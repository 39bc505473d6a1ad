/*
 * Produces a DataStore from a Context and a PackageInfo, both taken from injected providers at the
 * moment get() runs. The constructor and create() only capture the providers, so no lookup happens
 * until get().
 */
package au.com.calretec.qstreaming.common.data;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class DataStore_Factory implements Factory<DataStore> {
    private final Provider<Context> contextProvider;

    private final Provider<PackageInfo> packageInfoProvider;

    public DataStore_Factory(final Provider<Context> contextProvider,
            final Provider<PackageInfo> packageInfoProvider) {
        this.contextProvider = contextProvider;
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override
    public DataStore get() {
        // Each call builds a separate DataStore, and both providers are queried again every time.
        return new DataStore(this.contextProvider.get(), this.packageInfoProvider.get());
    }

    public static Factory<DataStore> create(final Provider<Context> contextProvider,
            final Provider<PackageInfo> packageInfoProvider) {
        return new DataStore_Factory(contextProvider, packageInfoProvider);
    }
}
