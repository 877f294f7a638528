/*
 * Shows the articles of one news source as swipeable pages, one page per endpoint of the Source
 * read from the launching intent, with each tab titled by its endpoint. openArticle shows a cached
 * interstitial ad first if one exists, otherwise opens the article at once; either way showArticle
 * then logs an analytics event and starts the article screen. onResume loads an ad when the ad
 * manager says one is due, and the ad state sits in static fields that all instances share. The
 * menu offers Up and a source information dialog.
 */
package com.pritatra.newslibrary.ui.feed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import ads.InterstitialAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.dialog.SourceInfoDialog;
import dialog.DialogUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import feed.model.Article;
import feed.model.Source;
import feed.model.SourceEndpoint;

import util.AppUtils;

import com.pritatra.newslibrary.R;

import analytics.Analytics;
import app.Navigator;

/**
 * The Activity that holds the {@link FeedFragment} for the {@link ViewPager2}.
 */
public final class FeedActivity extends FeedBaseActivity {
    /**
     * Static, so it survives a single activity instance. It is true from the load request until
     * the load callback reports success or failure, which keeps onResume from starting a second
     * load.
     */
    private static boolean interstitialRequested = false;
    /**
     * Non-null means an ad is ready. It is cleared when the ad is dismissed, fails to show, fails
     * to load, or when any instance is destroyed.
     */
    private static InterstitialAd interstitialAd = null;

    public static final Companion Companion = new Companion(null);
    /**
     * All three views are looked up on first access and the result is cached, so they must be used
     * only after setContentView in onCreate.
     */
    private final Lazy toolbarLazy = LazyKt.lazy(new Function0() {
        @Override
        public final MaterialToolbar invoke() {
            return (MaterialToolbar) FeedActivity.this.findViewById(R.id.toolbar);
        }
    });
    private final Lazy viewPagerLazy = LazyKt.lazy(new Function0() {
        @Override
        public final ViewPager2 invoke() {
            return (ViewPager2) FeedActivity.this.findViewById(R.id.view_pager);
        }
    });
    private final Lazy tabLayoutLazy = LazyKt.lazy(new Function0() {
        @Override
        public final TabLayout invoke() {
            return (TabLayout) FeedActivity.this.findViewById(R.id.tab_layout);
        }
    });
    /**
     * Read from the intent in onCreate. When it is null, the pager has no pages and the title is
     * null.
     */
    private Source source;
    private AlertDialog startupDialog;
    private AlertDialog optionsDialog;
    /**
     * Stored before any ad is shown, because the ad callbacks run later and need to know which
     * article to open.
     */
    private Article selectedArticle;
    /**
     * Called by TabLayoutMediator for each page. The tab gets the title of the endpoint at the
     * same position, or null when there is no source or endpoint list. For example, endpoints [A,
     * B] give tab 0 the title of A and tab 1 the title of B.
     */
    private static final void configureTab(FeedActivity activity, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Source feedSource = activity.source;
        List<SourceEndpoint> endpoints;
        SourceEndpoint endpoint;
        String title;
        if (feedSource != null && (endpoints = feedSource.getEndpoints()) != null && (endpoint = endpoints.get(position)) != null) {
            title = endpoint.getTitle();
        } else {
            title = null;
        }

        tab.setText(title);
    }

    private final MaterialToolbar getToolbar() {
        return (MaterialToolbar) this.toolbarLazy.getValue();
    }

    private final ViewPager2 getViewPager() {
        return (ViewPager2) this.viewPagerLazy.getValue();
    }

    private final TabLayout getTabLayout() {
        return (TabLayout) this.tabLayoutLazy.getValue();
    }

    /**
     * Opens the given article, showing the interstitial ad first when one is loaded.
     */
    public final void openArticle(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.selectedArticle = article;
        if (interstitialAd != null) {
            // Restarts the counter as the ad is shown.
            InterstitialAdManager.INSTANCE.updateInterstitialCounter(this, "INTERSTITIAL_FEED");
            InterstitialAd ad;
            if ((ad = interstitialAd) != null) {
                // Both callbacks clear the shared ad, so a later openArticle does not reuse it.
                // Both then open the article, so the user reaches it whether or not the ad was
                // shown.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        FeedActivity.interstitialAd = null;
                        FeedActivity.this.showArticle();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intrinsics.checkNotNullParameter(adError, "adError");
                        // On a show failure the ad is cleared and the article opens at once.
                        FeedActivity.interstitialAd = null;
                        FeedActivity.this.showArticle();
                    }
                });
                ad = interstitialAd;
                if (ad != null) {
                    // The article is not opened here; it opens from one of the callbacks above
                    // once the ad closes or fails.
                    ad.show(this);
                }
            }
        } else {
            // Without a cached ad, the article opens at once, and the counter advances only while
            // no ad is due.
            if (!InterstitialAdManager.INSTANCE.isInterstitialDue(this, "INTERSTITIAL_FEED")) {
                InterstitialAdManager.INSTANCE.updateInterstitialCounter(this, "INTERSTITIAL_FEED");
            }
            this.showArticle();
        }
    }

    /**
     * Does nothing if no article was selected. Otherwise it logs the source title under
     * "article_list" and starts the Intent that Navigator builds from the article id.
     */
    private final void showArticle() {
        Article article = this.selectedArticle;
        if (article != null) {
            Analytics.INSTANCE.logEvent(article.getSource().getTitle(), "article_list");
            this.startActivity(Navigator.INSTANCE.openArticle(this, article.getId()));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feed);
        // Only created here, not shown; it is stored so onDestroy can dismiss it.
        this.startupDialog = DialogUtils.INSTANCE.createDialog(this);
        // Being offline only shows a toast; the rest of the setup still runs.
        if (!AppUtils.INSTANCE.isConnected(this.getApplicationContext())) {
            Toast.makeText(this.getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }

        Source intentSource;
        // From TIRAMISU on, the typed getParcelable overload is used; older releases use the
        // untyped one with a cast. Either branch yields null when the intent or its extras are
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = this.getIntent();
            Bundle extras;
            if (intent != null && (extras = intent.getExtras()) != null) {
                intentSource = extras.getParcelable("INTENT_SOURCE", Source.class);
            } else {
                intentSource = null;
            }
        } else {
            Intent intent = this.getIntent();
            Bundle extras;
            if (intent != null && (extras = intent.getExtras()) != null) {
                intentSource = (Source) extras.getParcelable("INTENT_SOURCE");
            } else {
                intentSource = null;
            }
        }

        this.source = intentSource;
        this.setSupportActionBar(this.getToolbar());
        ActionBar actionBar;
        if ((actionBar = this.getSupportActionBar()) != null) {
            Source currentSource = this.source;
            actionBar.setTitle(currentSource != null ? currentSource.getTitle() : null);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The adapter is set before mediator.attach(), because TabLayoutMediator requires the
        // pager to have an adapter when it attaches.
        this.getViewPager().setAdapter(new FeedActivity.FeedPagerAdapter(this));
        TabLayoutMediator mediator = new TabLayoutMediator(this.getTabLayout(), this.getViewPager(),
                (tab, position) -> configureTab(this, tab, position));
        mediator.attach();
        // A source with a single endpoint needs no tabs.
        Source feedSource = this.source;
        List<SourceEndpoint> endpoints;
        if (feedSource != null && (endpoints = feedSource.getEndpoints()) != null && endpoints.size() == 1) {
            this.getTabLayout().setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_feed, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The static ad is dropped whenever any instance is destroyed, including on recreation, so
        // the next onResume may request a new one.
        interstitialAd = null;
        // Both stored dialogs are dismissed so neither outlives the activity's window.
        AppCompatDialog dialog = this.startupDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = this.optionsDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Every item returns true, so the superclass handler is never called from here.
        if (itemId == android.R.id.home) {
            this.finish();
        } else if (itemId == R.id.action_source_info) {
            Source currentSource;
            if ((currentSource = this.source) != null) {
                // A new dialog is built each time and overwrites the stored one, so onDestroy
                // dismisses only the latest.
                this.optionsDialog = SourceInfoDialog.INSTANCE.createDialog(this, currentSource);
                AlertDialog dialog = this.optionsDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stops a second load request while one is in progress; the load callback resets
        // it.
        if (!interstitialRequested && interstitialAd == null) {
            // Loads only when nothing is cached, no request is pending and the manager says an ad
            // is due. The shared callback from Companion stores the result.
            if (InterstitialAdManager.INSTANCE.isInterstitialDue(this, "INTERSTITIAL_FEED")) {
                interstitialRequested = true;
                InterstitialAdManager.INSTANCE.loadInterstitialAd(this, "INTERSTITIAL_FEED", Companion.createAdCallback());
            }
        }

    }

    /**
     * Gives one page per endpoint of the source. getItemCount is 0 when there is no source or
     * endpoint list, so createFragment is then never asked for a page.
     */
    private final class FeedPagerAdapter extends FragmentStateAdapter {

        public FeedPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        }

        @Override
        public Fragment createFragment(int position) {
            FeedFragment.Factory factory = FeedFragment.Factory;
            Source currentSource = FeedActivity.this.source;
            List<SourceEndpoint> endpoints;
            SourceEndpoint endpoint;
            if (currentSource != null && (endpoints = currentSource.getEndpoints()) != null) {
                // Uses the same index as configureTab, so the endpoint of page n matches the title
                // of tab n.
                endpoint = endpoints.get(position);
            } else {
                endpoint = null;
            }

            // With no endpoint list, the source and a null endpoint are both passed to the
            // factory.
            return factory.newInstance(currentSource, endpoint);
        }

        @Override
        public int getItemCount() {
            int itemCount;
            List<SourceEndpoint> endpoints;
            Source currentSource;
            if ((currentSource = FeedActivity.this.source) != null && (endpoints = currentSource.getEndpoints()) != null) {
                itemCount = endpoints.size();
            } else {
                itemCount = 0;
            }

            return itemCount;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Just delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a callback that keeps the loaded interstitial ad, or clears it when loading fails.
         */
        public final InterstitialAdLoadCallback createAdCallback() {
            // Both outcomes reset interstitialRequested so onResume can ask again. A successful
            // load stores the ad in the shared static field, where openArticle picks it up.
            return new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    FeedActivity.interstitialAd = null;
                    FeedActivity.interstitialRequested = false;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                    FeedActivity.interstitialAd = interstitialAd;
                    FeedActivity.interstitialRequested = false;
                }
            };
        }
    }
}
