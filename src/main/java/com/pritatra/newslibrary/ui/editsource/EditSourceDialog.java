/*
 * Dialog for entering a source title, used both to add a new source when no source is given and to
 * rename an existing one. onCreateDialog inflates a text field filled with the current title,
 * focuses it and shows the keyboard shortly afterwards. OK sends the text to the listener as
 * onAdded or as onUpdated with the source's id, and both buttons close the dialog. An instance
 * recreated through the no-argument constructor has no listener and dismisses itself in onCreate.
 */
package com.pritatra.newslibrary.ui.editsource;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import listener.EditSourceListener;

import feed.model.Source;

import com.pritatra.newslibrary.R;

public final class EditSourceDialog extends DialogFragment {
   /**
    * Simple class name, used as the fragment tag through getDialogTag or the companion's getTAG.
    */
   private static final String TAG;
   public static final EditSourceDialog.Companion Companion = new EditSourceDialog.Companion(null);
   /**
    * Set only by the two-argument constructor; null in an instance recreated from saved state.
    */
   private final EditSourceListener editSourceListener;
   /**
    * Null means add mode; non-null means edit mode for this source.
    */
   private final Source source;

   static {
      TAG = EditSourceDialog.class.getSimpleName();
   }

   public EditSourceDialog(Source source, EditSourceListener onEditSourceListener) {
      super();
      this.source = source;
      this.editSourceListener = onEditSourceListener;
   }

   /**
    * Used by the fragment manager when it restores the dialog; with no listener to report to, the
    * restored dialog closes.
    */
   public EditSourceDialog() {
      this(null, null);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.editSourceListener == null) {
         // Dismissing while allowing state loss lets this run even when the state has already been
         // saved.
         this.dismissAllowingStateLoss();
      }
   }

   private static final void showKeyboard(EditText editText) {
      InputMethodManager manager = ContextCompat.getSystemService(editText.getContext(), InputMethodManager.class);
      if (manager != null) {
         manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }
   }

   private static final void onNegativeClick(DialogInterface dialogInterface, int which) {
      dialogInterface.cancel();
   }

   private static final void onPositiveClick(EditText editText, EditSourceDialog dialog, DialogInterface dialogInterface, int which) {
      // The title is passed on as typed, with no trimming or empty check.
      String title = String.valueOf(editText != null ? editText.getText() : null);
      Source source = dialog.source;
      EditSourceListener listener = dialog.editSourceListener;
      // The source given at construction picks the callback: with none, a new source gets this
      // title; otherwise the existing source's id is paired with the new title.
      if (source == null) {
         listener.onAdded(title);
      } else {
         listener.onUpdated(source.getId(), title);
      }

      dialogInterface.cancel();
   }

   public static final String getDialogTag() {
      return TAG;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = this.requireActivity().getLayoutInflater();
      // The root is null because setView later places the view inside the dialog.
      View view = layoutInflater.inflate(R.layout.dialog_edit_source, null);
      int titleRes = this.source == null ? R.string.add_source : R.string.edit_source;
      EditText editText = view != null ? (EditText) view.findViewById(R.id.source_title) : null;
      if (editText != null) {
         editText.setText(this.source != null ? this.source.getTitle() : null);
      }

      if (editText != null) {
         editText.requestFocus();
      }

      // showSoftInput is called 100 ms later, after the field has been focused and attached.
      if (editText != null) {
         // the keyboard is shown once the field is laid out
         editText.postDelayed(() -> showKeyboard(editText), 100L);
      }

      // Both buttons end in cancel, which closes the dialog; only the positive button reports to
      // the listener first.
      AlertDialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.requireContext())
            .setView(view)
            .setTitle(titleRes)
            .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> onPositiveClick(editText, this, dialogInterface, which))
            .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> onNegativeClick(dialogInterface, which))
            .create();
      return dialog;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      public final String getTAG() {
         return EditSourceDialog.getDialogTag();
      }
   }
}
