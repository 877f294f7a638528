/*
 * Shows the editable list of news sources and turns row gestures into EditSourceListener calls.
 * Clicks open, show or hide, delete or edit a source. Pressing the reorder handle asks the
 * StartDragListener to start a drag, each move during the drag swaps two items in a copied list
 * that is submitted back, and when the drag ends the view holder reports every source's new
 * position counted from 1. List changes come in through submitList and are diffed with
 * DIFF_CALLBACK.
 */
package com.pritatra.newslibrary.ui.editsource;

import android.annotation.SuppressLint;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import listener.EditSourceListener;

import feed.model.Source;

import com.pritatra.newslibrary.R;

import touch.ItemTouchAdapter;
import touch.ItemTouchViewHolder;
import touch.StartDragListener;

public final class EditSourceAdapter extends ListAdapter<Source, EditSourceAdapter.EditSourceViewHolder> implements ItemTouchAdapter {
   public static final EditSourceAdapter.Companion Companion = new EditSourceAdapter.Companion(null);
   /**
    * Tells ListAdapter which rows changed when a new list is submitted: item identity is full
    * Source equality, and content equality is matching ids.
    */
   private static final DiffUtil.ItemCallback<Source> DIFF_CALLBACK = new DiffUtil.ItemCallback<Source>() {
      @Override
      public boolean areItemsTheSame(Source oldItem, Source newItem) {
         return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(Source oldItem, Source newItem) {
         return oldItem.getId() == newItem.getId();
      }
   };
   /**
    * Receives every row action and is shared by all view holders.
    */
   private final EditSourceListener editSourceListener;
   private final StartDragListener startDragListener;

   public EditSourceAdapter(EditSourceListener onEditSourceListener, StartDragListener onStartDragListener) {
      super(DIFF_CALLBACK);
      this.editSourceListener = onEditSourceListener;
      this.startDragListener = onStartDragListener;
   }

   /**
    * Static accessor the inner view holder uses to reach the listener when a drag ends.
    */
   public static final EditSourceListener getEditSourceListener(EditSourceAdapter adapter) {
      return adapter.editSourceListener;
   }

   private static final void onRowClick(EditSourceAdapter adapter, Source source, View view) {
      adapter.editSourceListener.openSource(source);
   }

   private static final void onCheckBoxClick(EditSourceAdapter adapter, Source source, View view) {
      adapter.editSourceListener.onChangeVisibility(source.getId());
   }

   private static final void onDeleteClick(EditSourceAdapter adapter, Source source, View view) {
      adapter.editSourceListener.onDelete(source.getId());
   }

   private static final void onEditClick(EditSourceAdapter adapter, Source source, View view) {
      adapter.editSourceListener.onEdit(source);
   }

   private static final boolean onReorderTouch(EditSourceAdapter adapter, EditSourceViewHolder viewHolder, View view, MotionEvent event) {
      // dragging starts as soon as the reorder handle is pressed
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
         adapter.startDragListener.onStartDrag(viewHolder);
      }

      // Returning false leaves the touch unconsumed, so the handle's own touch handling still
      // runs.
      return false;
   }

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public void onBindViewHolder(EditSourceAdapter.EditSourceViewHolder viewHolder, int position) {
      // Listeners are set again on each bind so that a recycled holder acts on the source now at
      // this position, not on the one it showed before.
      Source source = this.getItem(position);
      viewHolder.getRowView().setOnClickListener(view -> onRowClick(this, source, view));
      viewHolder.getTitleView().setText(source.getTitle());
      CheckBox checkBox = viewHolder.getCheckBox();
      // The checkbox shows visibility: checked means the source is not hidden.
      checkBox.setChecked(!source.isHidden());
      checkBox.setOnClickListener(view -> onCheckBoxClick(this, source, view));
      View deleteButton = viewHolder.getDeleteButton();
      // Delete and edit are shown only for sources the user added; other sources can only be
      // hidden, opened or reordered.
      deleteButton.setVisibility(source.isUserAdded() ? View.VISIBLE : View.GONE);
      deleteButton.setOnClickListener(view -> onDeleteClick(this, source, view));
      View editButton = viewHolder.getEditButton();
      editButton.setVisibility(!source.isUserAdded() ? View.GONE : View.VISIBLE);
      editButton.setOnClickListener(view -> onEditClick(this, source, view));
      // The touch lambda captures this holder, which is the one handed to the drag listener.
      viewHolder.getReorderButton().setOnTouchListener((view, event) -> onReorderTouch(this, viewHolder, view, event));
   }

   @Override
   public EditSourceAdapter.EditSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_source, parent, false);
      return new EditSourceAdapter.EditSourceViewHolder(view);
   }

   /**
    * Swiping does nothing; the list reacts only to moves.
    */
   @Override
   public void onItemDismiss(int position) {
   }

   @Override
   public boolean onItemMove(int fromPosition, int toPosition) {
      // getCurrentList is read-only, so a mutable copy is swapped and submitted. Example: [A, B,
      // C] with fromPosition 0 and toPosition 1 becomes [B, A, C].
      List<Source> currentList = this.getCurrentList();
      List reordered = kotlin.collections.CollectionsKt.toMutableList(currentList);
      Collections.swap(reordered, fromPosition, toPosition);
      this.submitList(reordered);
      // Returning true reports the move as carried out.
      return true;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Holds the row's subviews, looked up once per inflated row, and receives the start and end of
    * a drag on its row.
    */
   public final class EditSourceViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
      private final View rowView;
      private final TextView titleView;
      private final ImageView deleteButton;
      private final ImageView editButton;
      private final CheckBox checkBox;
      private final ImageView reorderButton;

      public EditSourceViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.edit_list_row);
         this.rowView = view;
         view = itemView.findViewById(R.id.source_title);
         this.titleView = (TextView)view;
         view = itemView.findViewById(R.id.source_delete);
         this.deleteButton = (ImageView)view;
         view = itemView.findViewById(R.id.source_edit);
         this.editButton = (ImageView)view;
         view = itemView.findViewById(R.id.source_checkbox);
         this.checkBox = (CheckBox)view;
         view = itemView.findViewById(R.id.source_reorder);
         this.reorderButton = (ImageView)view;
      }

      public final CheckBox getCheckBox() {
         return this.checkBox;
      }

      public final ImageView getDeleteButton() {
         return this.deleteButton;
      }

      public final ImageView getEditButton() {
         return this.editButton;
      }

      public final View getRowView() {
         return this.rowView;
      }

      public final ImageView getReorderButton() {
         return this.reorderButton;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }

      @Override
      public void onItemClear() {
         // saves the current order, positions counted from 1
         LongSparseArray<Integer> positions = new LongSparseArray<>(EditSourceAdapter.this.getCurrentList().size());
         int position = 1;
         for (Source source : EditSourceAdapter.this.getCurrentList()) {
            positions.append(source.getId(), position);
            position++;
         }

         EditSourceAdapter.getEditSourceListener(EditSourceAdapter.this).onPositionUpdated(positions);
      }

      /**
       * Nothing happens when a drag starts; the order is saved only when it ends.
       */
      @Override
      public void onItemSelected() {
      }
   }
}
