/*
 * Lays out source tiles in a list that BaseNativeAdAdapter also fills with native ad rows. Sources
 * arrive through submitSources, which hands them to the base class to hold. Creating and binding
 * both check for TYPE_SOURCE and build or fill a SourceViewHolder. Any other view type is passed
 * to the base adapter, which handles the ad rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritatra.newslibrary.R;

import java.util.List;

import app.ui.article.SourceViewHolder;
import feed.model.Source;
import listener.SourceItemListener;
import ui.nativead.BaseNativeAdAdapter;

/**
 * Source tiles with native ad rows between them.
 */
public final class SourceAdapter extends BaseNativeAdAdapter {
    /**
     * This must match the view type the base adapter gives source items, or the source branches
     * below never run.
     */
    private static final int TYPE_SOURCE = 1;

    private final SourceItemListener listener;

    public SourceAdapter(Context context, SourceItemListener listener, String nativeAdId) {
        super(context, nativeAdId);
        this.listener = listener;
    }

    public void submitSources(List<Source> sources) {
        setItems(sources);
    }

    /** Asks for a fresh native ad, as the screen comes back. */
    public void refresh() {
        loadNativeAd();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SOURCE) {
            return new SourceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source, parent, false), listener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check uses the holder's own type, fixed when it was created above, so the cast to
        // SourceViewHolder and the cast of getItem to Source line up.
        if (holder.getItemViewType() == TYPE_SOURCE) {
            ((SourceViewHolder) holder).bind((Source) getItem(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
