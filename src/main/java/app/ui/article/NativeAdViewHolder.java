/*
 * Holds the headline, body and icon views of a native ad row, found once in the constructor. bind
 * copies the ad's headline and body text and lets AdImageBinder fill the icon. The icon's
 * visibility follows the boolean AdImageBinder returns, so a reused row hides or shows its icon
 * anew for each ad.
 */
package app.ui.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pritatra.newslibrary.R;

import app.util.AdImageBinder;

/**
 * A native ad row: headline, body and icon; the icon is hidden when the ad has none.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    private final TextView headline;
    private final TextView body;
    private final ImageView icon;

    public NativeAdViewHolder(View view) {
        super(view);
        headline = view.findViewById(R.id.ad_headline);
        body = view.findViewById(R.id.ad_body);
        icon = view.findViewById(R.id.ad_icon);
    }

    public void bind(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        boolean hasIcon = AdImageBinder.INSTANCE.bindAdImage(itemView.getContext(), icon, nativeAd);
        icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
    }
}
