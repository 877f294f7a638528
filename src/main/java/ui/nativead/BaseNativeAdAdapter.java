/*
 * Abstract RecyclerView adapter over a generic item list, with native ad rows interleaved by an
 * AdPositionCalculator configured from FeatureConfig. One NativeAd is requested at construction
 * and bound into each ad row, and ad positions seen by getItemViewType are kept so that
 * onNativeAdLoaded can redraw them. Item rows have view type 1 and ad rows type 2. This class
 * creates a NativeAdViewHolder for every view type and binds only ad rows, leaving item rows to
 * subclasses.
 */
package ui.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.article.NativeAdViewHolder;

import com.google.android.gms.ads.nativead.NativeAd;

import config.FeatureConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.pritatra.newslibrary.R;

public abstract class BaseNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final String nativeAdId;

    /**
     * Holds its own copy of the list given to setItems, indexed by item position rather than
     * display position.
     */
    private ArrayList<Object> items;
    private final AdPositionCalculator positionCalculator;

    private NativeAd nativeAd;
    private boolean loading;

    /**
     * Display positions of ad rows; setItems leaves its entries in place.
     */
    private ArrayList<Integer> pendingPositions;

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion companion = new Companion();

    public BaseNativeAdAdapter(Context context, String nativeAdId) {
        super();
        this.context = context;
        this.nativeAdId = nativeAdId;

        items = new ArrayList();
        positionCalculator = new AdPositionCalculator();

        pendingPositions = new ArrayList();

        loadNativeAd();

        FeatureConfig config = FeatureConfig.INSTANCE;
        positionCalculator.setInitialIndex(config.getInt("NATIVE_AD_LIST_INITIAL_INDEX"));
        positionCalculator.setAmountOfAds(config.getInt("NATIVE_AD_LIST_AMOUNT_OF_ADS"));
        positionCalculator.setDataBetweenAds(config.getInt("NATIVE_AD_LIST_DATA_BETWEEN_ADS"));
    }

    public final Object getItem(int position) {
        // Removes the ad slots before the position; an ad position also maps to an item, so with
        // initial index 2 display 2 gives item 1.
        int originalPosition = positionCalculator.toOriginalPosition(position, items.size());
        Object item = items.get(originalPosition);
        return item;
    }

    public final void setItems(List<? extends Object> items) {
        // Clears and refills the same list, so later changes to the caller's list are not seen
        // here.
        this.items.clear();
        this.items.addAll(items);
        // Refreshes the whole list, since both the item count and the ad positions may change.
        notifyDataSetChanged();
    }

    public final void loadNativeAd() {
        // Only one request runs at a time; both listener callbacks clear the flag, so a failed
        // load can be retried by calling again.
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
     * Slots bound before the ad arrived were left empty; every slot recorded so far is
     * passed to notifyItemChanged so it can pick up the ad. The list is never cleared.
     */
    private final void onNativeAdLoaded(NativeAd nativeAd) {
        BaseNativeAdAdapter this_ = this;
        this_.nativeAd = nativeAd;
        Iterator<Integer> it = pendingPositions.iterator();


        while (it.hasNext()) {
            int pendingPosition = it.next();
            notifyItemChanged(pendingPosition);
        }
    }

    @Override
    public int getItemCount() {
        // Ads are counted from items.size(), so 10 items with initial index 2 and spacing 3 give
        // at most 3 ads.
        return items.size() + positionCalculator.getAdCount(items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // ad slots are remembered so they can be refreshed once the ad has loaded
        int viewType = 1;
        if (positionCalculator.isAdAt(position)
                && positionCalculator.isAdGroupStart(position)
        ) {
            if (!pendingPositions.contains(position)) {
                pendingPositions.add(position);
            }
            viewType = 2;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case 2: {
                // Before the ad arrives the row keeps its inflated layout; its position is already
                // recorded, so it is rebound once onNativeAdLoaded runs.
                if (nativeAd != null) {
                    NativeAdViewHolder itemViewHolder = (NativeAdViewHolder) viewHolder;
                    itemViewHolder.bind(nativeAd);
                }
                break;
            }
            default: {
                // let implementing subclass handle the item
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and never reads viewType, so item rows get this
        // holder too unless a subclass overrides this method.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_native_ad,
                parent,
                false
        );
        return new NativeAdViewHolder(view);
    }

}
