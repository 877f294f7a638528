/*
 * Singleton that builds an information dialog for a news Source. It inflates a layout, shows the
 * source URL as an underlined clickable link and uses the source's title as the dialog title.
 * Clicking the link opens the URL through LinkOpener, and the single positive button dismisses the
 * dialog. The dialog is returned created but not shown, so the caller decides when to display it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import feed.model.Source;

import app.util.LinkOpener;

import com.pritatra.newslibrary.R;

import kotlin.jvm.internal.Intrinsics;

public final class SourceInfoDialog {
    public static final SourceInfoDialog INSTANCE = new SourceInfoDialog();

    private SourceInfoDialog() {
    }

    private static final void openUrl(FragmentActivity activity, String url, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(url, "$url");
        LinkOpener.INSTANCE.openLink(activity, url);
    }

    private static final void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public final AlertDialog createDialog(FragmentActivity activity, Source source) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(source, "source");
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_source_info, null);
        String url = source.getUrl();
        // An empty URL is shown as "-", and that dash is also what a click on the link would pass
        // to LinkOpener.
        if (url.length() == 0) {
            url = "-";
        }
        TextView textView = (TextView) inflate.findViewById(R.id.source_url);
        // The link is wired only when the layout has a source_url view; without it, the dialog
        // still builds, just without the link.
        if (textView != null) {
            textView.setText(url);
            textView.getPaint().setUnderlineText(true);
            String linkUrl = url;
            textView.setOnClickListener(view -> openUrl(activity, linkUrl, view));
        }
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(inflate).setTitle(source.getTitle()).setPositiveButton(activity.getString(R.string.dismiss), (dialogInterface, which) -> dismissDialog(dialogInterface, which)).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuild…) }\n            .create()");
        return dialog;
    }
}
