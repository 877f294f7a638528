package app.di;

/**
 * Root component created once per application; every other component reaches back to it.
 */
public abstract class SingletonComponent implements AppInjector, a9.a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.g_2.a_2, g9.a_2 {
}
