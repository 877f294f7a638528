/*
 * Declares the service component type; its only app-specific role is
 * ArticlesWidgetServiceInjector, implemented by ServiceComponentImpl.
 */
package app.di;

import com.pritatra.newslibrary.widget.ArticlesWidgetServiceInjector;

public abstract class ServiceComponent implements ArticlesWidgetServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
