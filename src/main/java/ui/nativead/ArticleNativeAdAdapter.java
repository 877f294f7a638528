/*
 * Extends ArticleAdapter so that ad rows are interleaved with its articles: AdPositionCalculator,
 * configured from FeatureConfig, decides which display positions are ads, and every other position
 * is turned back into an article index before ArticleAdapter handles it. A single NativeAd is
 * requested at construction and bound into every ad row, and ad positions the list asks about are
 * kept in pendingPositions so they can be redrawn when the ad arrives. View types 0 and 1 are ad
 * rows, at the top and further down.
 */
package ui.nativead;

import adapter.ArticleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.article.ArticleNativeAdViewHolder;
import app.ui.article.NativeAdViewHolder;

import com.google.android.gms.ads.nativead.NativeAd;

import config.FeatureConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.OnArticleListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import feed.model.Article;

import com.pritatra.newslibrary.R;

public final class ArticleNativeAdAdapter extends ArticleAdapter {

    private final Context context;
    private final String nativeAdId;
    private final AdPositionCalculator positionCalculator;

    /**
     * Null until the first load succeeds, and ad rows bound before then are left unfilled; a later
     * load replaces it for all ad rows.
     */
    private NativeAd nativeAd;
    /**
     * Set while a request is in flight so loadNativeAd starts no second one; the listener clears
     * it on success and on failure.
     */
    private boolean loading;

    /**
     * Display positions, not article indices, of the ad rows that getItemViewType has seen.
     */
    private final ArrayList<Integer> pendingPositions;

    public ArticleNativeAdAdapter(Context context,
                                  OnArticleListener onArticleListener,
                                  List<Article> articles,
                                  String nativeAdId) {
        super(context, onArticleListener, articles);
        this.context = context;
        this.nativeAdId = nativeAdId;

        positionCalculator = new AdPositionCalculator();

        pendingPositions = new ArrayList();

        loadNativeAd();

        FeatureConfig config = FeatureConfig.INSTANCE;
        // Until these setters run the calculator reports no ads; the keys give the first slot, the
        // maximum number of ads and the articles between slots.
        positionCalculator.setInitialIndex(config.getInt("NATIVE_AD_LIST_INITIAL_INDEX"));
        positionCalculator.setAmountOfAds(config.getInt("NATIVE_AD_LIST_AMOUNT_OF_ADS"));
        positionCalculator.setDataBetweenAds(config.getInt("NATIVE_AD_LIST_DATA_BETWEEN_ADS"));
    }

    /**
     * Takes an article index, adds the ad slots placed before it to get its display position, and
     * passes that to notifyItemChanged.
     */
    public final void notifyPositionShifted(int positionFrom) {
        // With initial index 2 and spacing 3, article 5 becomes display 7.
        int index = positionCalculator.toDisplayPosition(positionFrom);
        notifyItemChanged(index);
    }

    public final void loadNativeAd() {
        // A second call while loading does nothing; after a failure the flag is already cleared,
        // so calling again retries.
        if (loading) {
            return;
        }
        loading = true;

        AdRequest request = new AdRequest.Builder().build();
        FeatureConfig.INSTANCE
                .newAdLoaderBuilder(context, nativeAdId)
                .forNativeAd(nativeAd -> onNativeAdLoaded(nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        loading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        loading = false;
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .setReturnUrlsForImageAssets(false)
                        .build()
                ).build()
                .loadAd(request);
    }

    /**
     * Ad rows bound before the ad arrived stayed empty; every recorded slot is passed to notifyItemChanged again.
     * Duplicates never enter the list, but it is never cleared.
     */
    private final void onNativeAdLoaded(NativeAd nativeAd) {
        ArticleNativeAdAdapter this_ = this;
        this_.nativeAd = nativeAd;
        Iterator<Integer> it = pendingPositions.iterator();


        while (it.hasNext()) {
            int pendingPosition = it.next();
            notifyItemChanged(pendingPosition);
        }
    }

    @Override
    public int getItemCount() {
        // The ad count is derived from the article count: 10 articles with initial index 2,
        // spacing 3 and up to 5 ads give 3 ads, so 13 rows.
        return getArticles().size() + positionCalculator.getAdCount(getArticles().size());
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (positionCalculator.isAdAt(position)
                && positionCalculator.isAdGroupStart(position)) {
            if (!pendingPositions.contains(position)) {
                pendingPositions.add(position);
            }
            // 0: ad at the very top of the list, 1: ad further down
            viewType = position == 0
                    ? 0
                    : 1;
        } else {
            // Other rows take ArticleAdapter's type for the article index; display 7 maps to
            // article 5 with the settings above.
            viewType = super.getItemViewType(
                    positionCalculator.toOriginalPosition(position, getArticles().size())
            );
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case 0: {
                NativeAdViewHolder adHolder = (NativeAdViewHolder) viewHolder;
                // Without an ad the holder keeps its inflated layout; once the ad exists,
                // onNativeAdLoaded asks for a rebind of the recorded positions.
                if (nativeAd != null) {
                    adHolder.bind(nativeAd);
                }
                break;
            }

            case 1: {
                ArticleNativeAdViewHolder articleHolder = (ArticleNativeAdViewHolder) viewHolder;
                if (nativeAd != null) {
                    articleHolder.bind(nativeAd);
                }
                break;
            }

            default: {
                // Article rows are bound by article index so that ArticleAdapter reads the right
                // element of its list.
                super.onBindViewHolder(
                        viewHolder,
                        positionCalculator.toOriginalPosition(position, getArticles().size())
                );
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 uses the item_native_ad layout with NativeAdViewHolder and type 1 the
        // item_article_native_ad layout with ArticleNativeAdViewHolder; these holder classes must
        // match the casts in onBindViewHolder.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_native_ad,
                        parent,
                        false
                );
                holder = new NativeAdViewHolder(view);
                break;
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_article_native_ad,
                        parent,
                        false
                );
                holder = new ArticleNativeAdViewHolder(view);
                break;
            }
            default: {
                holder = super.onCreateViewHolder(parent, viewType);
            }
        }
        return holder;
    }

}
