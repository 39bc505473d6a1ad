package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;

/** Test access to Hilt's package-private entry point that hiltViewModel() reads from an activity component. */
public interface TestActivityCreatorEntryPoint extends HiltViewModelFactory.ActivityCreatorEntryPoint {
    @Override Map<Class<?>, Boolean> getViewModelKeys();

    @Override ViewModelComponentBuilder getViewModelComponentBuilder();
}
