/*
 * Declares the root component type, combining AppInjector with Hilt's entry points for the
 * fragment context flag and the retained-activity and service component builders.
 */
package app.di;

public abstract class SingletonComponent implements AppInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
