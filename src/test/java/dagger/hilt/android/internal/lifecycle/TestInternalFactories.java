package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;

/** Test access to Hilt's package-private view model factory factory (what a generated component hands out). */
public final class TestInternalFactories {
    private TestInternalFactories() {}

    public static DefaultViewModelFactories.InternalFactoryFactory create(Map<Class<?>, Boolean> keys, ViewModelComponentBuilder builder) {
        return new DefaultViewModelFactories.InternalFactoryFactory(keys, builder);
    }
}
