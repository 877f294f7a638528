/*
 * Opens a URL in a Custom Tab with default settings; if parsing or launching throws, a short toast
 * with the error_no_browser string is shown instead and nothing propagates.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.pritatra.newslibrary.R;

import kotlin.jvm.internal.Intrinsics;

public final class LinkOpener {

    public static final LinkOpener INSTANCE = new LinkOpener();

    private LinkOpener() {}

    public final void openLink(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.error_no_browser), Toast.LENGTH_SHORT).show();
        }
    }
}
