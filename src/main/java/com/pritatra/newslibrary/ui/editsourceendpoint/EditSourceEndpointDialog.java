package com.pritatra.newslibrary.ui.editsourceendpoint;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.pritatra.newslibrary.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import feed.model.SourceEndpoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listener.EditSourceEndpointListener;

/**
 * Dialog for adding an endpoint when sourceEndpoint is null, or editing it otherwise.
 */
public final class EditSourceEndpointDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;

    /**
     * {@link SourceEndpoint} object.
     */
    private final SourceEndpoint sourceEndpoint;

    /**
     * {@link Source} object unique identifier.
     */
    private final long sourceId;

    /**
     * Listener for edit source events.
     */
    private final EditSourceEndpointListener listener;

    static {
        String simpleName = EditSourceEndpointDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "EditSourceEndpointDialog::class.java.simpleName");
        TAG = simpleName;
    }

    public EditSourceEndpointDialog(long sourceId, SourceEndpoint sourceEndpoint, EditSourceEndpointListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "onEditSourceEndpointListener");
        this.sourceId = sourceId;
        this.sourceEndpoint = sourceEndpoint;
        this.listener = listener;
    }

    /**
     * Used by the fragment manager when it restores the dialog; with no listener to report to, the
     * restored dialog closes.
     */
    public EditSourceEndpointDialog() {
        super();
        this.sourceId = 0L;
        this.sourceEndpoint = null;
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.listener == null) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        int titleRes;
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_source_endpoint, null);
        // The title and the later save action both depend only on whether an endpoint was given.
        if (this.sourceEndpoint == null) {
            titleRes = R.string.add_source_endpoint;
        } else {
            titleRes = R.string.edit_source_endpoint;
        }

        EditText editText = view != null ? (EditText) view.findViewById(R.id.source_endpoint_title) : null;
        if (editText != null) editText.setText(this.sourceEndpoint == null ? null : sourceEndpoint.getTitle());
        if (editText != null) editText.requestFocus();
        // The keyboard is shown after a 100 ms delay, because showSoftInput can be ignored before
        // the dialog window has focus.
        if (editText != null) editText.postDelayed(() -> showKeyboard(editText), 100);
        EditText editText2 = view != null ? (EditText) view.findViewById(R.id.source_endpoint_url) : null;
        if (editText2 != null) editText2.setText(this.sourceEndpoint == null ? null : sourceEndpoint.getUrl());
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireContext()).setView(view).setTitle(titleRes)
                .setPositiveButton(android.R.string.ok, (di, i) -> onSaveClick(editText, editText2, this, di, i))
                .setNegativeButton(android.R.string.cancel, (di, i) -> onCancelClick(di, i)).create();

        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026) }\n            .create()");
        return alertDialog;
    }

    /**
     * Shows the soft keyboard for the given {@link EditText}.
     *
     * @param editText {@link EditText} receiving the input.
     */
    private static final void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(editText.getContext(), InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * OnClickListener which triggers an add or update event.
     *
     * @param editText        Title {@link EditText}.
     * @param editText2       URL {@link EditText}.
     * @param dialogFragment  Dialog holding the edited data.
     * @param dialogInterface {@link DialogInterface} object.
     * @param i               Clicked button in this dialog.
     */
    private static final void onSaveClick(EditText editText, EditText editText2, EditSourceEndpointDialog dialogFragment, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        // String.valueOf turns a missing field into the text "null", not an empty string.
        String title = String.valueOf(editText == null ? null : editText.getText());
        String url = String.valueOf(editText2 == null ? null : editText2.getText());
        // Add uses the source id; update uses only the existing endpoint's id.
        if (dialogFragment.sourceEndpoint == null) {
            dialogFragment.listener.onAdded(dialogFragment.sourceId, title, url);
        } else {
            dialogFragment.listener.onUpdated(dialogFragment.sourceEndpoint.getId(), title, url);
        }
        // The dialog is dismissed after the listener call, whatever the listener did with the
        // input.
        dialogInterface.dismiss();
    }

    /**
     * OnClickListener which triggers a cancel event.
     *
     * @param dialogInterface {@link DialogInterface} object.
     * @param i               Clicked button in this dialog.
     */
    private static final void onCancelClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    /**
     * Companion holding the dialog tag.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return EditSourceEndpointDialog.TAG;
        }
    }
}
