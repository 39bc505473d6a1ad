package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Test access to the entry points of Hilt's package-private ActivityRetainedComponentManager. */
public final class TestRetainedEntryPoints {
    private TestRetainedEntryPoints() {}

    public interface Builder extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
        @Override ActivityRetainedComponentBuilder retainedComponentBuilder();
    }

    public interface Lifecycle extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
        @Override ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }
}
