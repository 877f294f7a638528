package app.di;

import com.pritatra.newslibrary.widget.ArticlesWidgetServiceInjector;

/**
 * Scoped to one Service instance; fills the widget service's repository fields.
 */
public abstract class ServiceComponent implements ArticlesWidgetServiceInjector, z8.d_2, g9.a_2 {
}
