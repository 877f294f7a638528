package app.di;

/**
 * Lives as long as an activity's retained state, so objects it caches outlast configuration
 * changes.
 */
public abstract class ActivityRetainedComponent implements z8.b_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, g9.a_2 {
}
