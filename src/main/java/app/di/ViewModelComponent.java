/*
 * Declares the view model component type; ViewModelComponentImpl implements its view model map
 * accessor.
 */
package app.di;

public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
