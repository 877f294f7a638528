package app.news;

/**
 * The injector for [LatestNewsFragment].
 */
public interface LatestNewsFragmentInjector {
    /**
     * BaseFragment calls this at most once per fragment instance.
     */
    void inject(LatestNewsFragment fragment);
}
