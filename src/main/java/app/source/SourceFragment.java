/*
 * Shows a grid of news sources from a shared view model and opens the one the user taps, sometimes
 * behind a full-screen interstitial ad. Sources arrive through LiveData observed in onViewCreated
 * and are passed to the adapter, which reports taps to onSourceClick. onResume requests an ad when
 * the ad manager says one is due and none is loaded or loading, and InterstitialLoadCallback
 * stores the result in static fields shared by every instance. A click either shows the stored ad
 * and opens the source once it closes, or opens the source at once.
 */
package app.source;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatra.newslibrary.ui.home.source.SourceFragmentViewModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import analytics.Analytics;
import app.Navigator;
import ads.InterstitialAdManager;
import feed.model.Source;
import adapter.SourceAdapter;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import listener.SourceItemListener;
import com.pritatra.newslibrary.R;
import app.util.ItemDecorations;
import app.util.LinkOpener;

public final class SourceFragment extends InjectableFragment implements SourceItemListener {

    /**
     * Resolved on the first getViewModel call. The store, extras and factory all come from the
     * hosting activity, so the instance outlives this fragment's view and is shared with anything
     * in that activity that asks for the same class.
     */
    @NonNull
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SourceFragmentViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this)
    );

    /**
     * The view references stay null until onCreateView and the adapter until onViewCreated, so the
     * callbacks check for null before using them.
     */
    @Nullable private ProgressBar progressBar;
    @Nullable private RecyclerView recyclerView;
    @Nullable private SourceAdapter adapter;

    /**
     * These are static, so InterstitialLoadCallback can set them and all instances share them;
     * pending stays true from the load request until the callback fires.
     */
    private static boolean interstitialPending = false;
    @Nullable private static InterstitialAd interstitialAd = null;
    public static final Companion Companion = new Companion(null);
    /**
     * Last clicked source, kept so openSource can run later from an ad callback.
     */
    @Nullable private Source source = null;

    public static final class Companion {
        @NonNull
        public final SourceFragment createFragment() {
            return new SourceFragment();
        }

        @NonNull
        public final InterstitialAdLoadCallback createAdCallback() {
            return new InterstitialLoadCallback();
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private SourceFragmentViewModel getViewModel() {
        return (SourceFragmentViewModel) viewModelDelegate.getValue();
    }

    /**
     * Called for each LiveData emission; the progress bar is hidden after the first one and stays
     * hidden.
     */
    private static void onSourcesLoaded(SourceFragment fragment, List<Source> sources) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SourceAdapter adapter = fragment.adapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(sources, "sources");
            adapter.submitSources(sources);
        }
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing if no source has been clicked. Webpage sources go to the link opener, and the
     * rest start the activity built by Navigator.
     */
    private void openSource() {
        Source source = this.source;
        if (source != null) {
            Analytics.INSTANCE.logSourceClick(source.getTitle());
            if (source.isWebpage()) {
                LinkOpener.INSTANCE.openLink(requireContext(), source.getUrl());
            } else {
                startActivity(Navigator.INSTANCE.openSource(requireContext(), source));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragmentsource, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The held ad is discarded with the view, so a later onResume may request a new one.
        interstitialAd = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request while a load is in flight or an ad is already held, so no second
        // request starts while one is outstanding.
        if (!interstitialPending && interstitialAd == null) {
            if (InterstitialAdManager.INSTANCE.isInterstitialDue(requireContext(), "INTERSTITIAL_SOURCE")) {
                interstitialPending = true;
                InterstitialAdManager.INSTANCE.loadInterstitialAd(
                        requireContext(),
                        "INTERSTITIAL_SOURCE",
                        Companion.createAdCallback()
                );
            }
        }
        SourceAdapter adapter = this.adapter;
        if (adapter != null) {
            // The adapter is asked to refresh on every resume, including the first.
            adapter.refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Two columns when the screen is wider than 720dp
        int spanCount = (getResources().getDisplayMetrics().widthPixels / ((float)getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) > 720.0f)
                ? 2
                : 1;
        // spanCount is the width in dp compared with 720: a 1440 px screen at 480 dpi is 1440 /
        // (480 / 160) = 480 dp, giving one column, while 2560 px at 320 dpi is 1280 dp, giving
        // two.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), spanCount);
        // The adapter is stored in the field as well, so onSourcesLoaded and onResume can reach
        // it.
        SourceAdapter adapter = this.adapter = new SourceAdapter(
                requireContext(),
                this,
                "NATIVE_SOURCE"
        );
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(ItemDecorations.INSTANCE.create(requireContext()));
            recyclerView.setLayoutManager(gridManager);
        }
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view subscribes again.
        getViewModel().getSources().observe(getViewLifecycleOwner(), sources -> onSourcesLoaded(this, sources));
    }

    @Override
    public void onSourceClick(@NonNull Source clickedSource) {
        Intrinsics.checkNotNullParameter(clickedSource, "clickedSource");
        // Stored before any ad is shown, because openSource reads it later from the ad callback.
        source = clickedSource;
        // With an ad ready, the source opens only after the ad is dismissed, or at once if showing
        // fails.
        if (interstitialAd != null) {
            // On this path the counter advances each time a held ad is shown.
            InterstitialAdManager.INSTANCE.updateInterstitialCounter(requireContext(), "INTERSTITIAL_SOURCE");
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the static ad lets a later onResume request a fresh one, and
                        // then the stored source opens.
                        setInterstitialAd(null);
                        continueAfterAd(SourceFragment.this);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Intrinsics.checkNotNullParameter(adError, "adError");
                        setInterstitialAd(null);
                        continueAfterAd(SourceFragment.this);
                    }
                });
            }
            InterstitialAd showAd = interstitialAd;
            if (showAd != null) {
                // The source is opened from one of the two callbacks above, not here.
                showAd.show(requireActivity());
            }
            return;
        }

        // When no ad is due yet, the counter advances before the source opens.
        if (!InterstitialAdManager.INSTANCE.isInterstitialDue(requireContext(), "INTERSTITIAL_SOURCE")) {
            InterstitialAdManager.INSTANCE.updateInterstitialCounter(requireContext(), "INTERSTITIAL_SOURCE");
        }
        openSource();
    }

    /**
     * InterstitialLoadCallback calls this to end a pending load.
     */
    public static final void setInterstitialPending(boolean value) {
        interstitialPending = value;
    }

    public static final void setInterstitialAd(@Nullable InterstitialAd ad) {
        interstitialAd = ad;
    }

    /**
     * Opens the fragment's last clicked source; both ad callbacks use it.
     */
    public static final void continueAfterAd(SourceFragment fragment) {
        fragment.openSource();
    }
}
