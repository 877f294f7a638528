/*
 * Lists a source's endpoints in a RecyclerView. Each row shows a title, a reorder handle, and edit
 * and delete icons that appear only for user-added endpoints. Delete clicks send the endpoint's id
 * to the EditSourceEndpointListener, edit clicks send the whole endpoint, and pressing the handle
 * asks the StartDragListener to begin a drag. Each drag step swaps two items in a copy of the
 * current list and resubmits that copy. When the drag ends, the view holder reports the one-based
 * position of every endpoint, keyed by id, for the source of the first item.
 */
package com.pritatra.newslibrary.ui.editsourceendpoint;

import android.annotation.SuppressLint;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatra.newslibrary.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import feed.model.SourceEndpoint;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listener.EditSourceEndpointListener;

import touch.ItemTouchAdapter;
import touch.ItemTouchViewHolder;
import touch.StartDragListener;

/**
 * {@link RecyclerView.Adapter} for {@link SourceEndpoint} objects.
 */
public final class EditSourceEndpointAdapter extends ListAdapter< SourceEndpoint, EditSourceEndpointAdapter.SourceEndpointViewHolder> implements ItemTouchAdapter {
    public static final Companion Companion = new Companion(null);

    /**
     * Listener for start drag and drop.
     */
    private final StartDragListener dragListener;

    /**
     * Listener for click events.
     */
    private final EditSourceEndpointListener editListener;

    /**
     * {@link DiffUtil} callback comparing two {@link SourceEndpoint}s.
     */
    private static final DiffUtil.ItemCallback< SourceEndpoint> diffCallback = new DiffUtil.ItemCallback<SourceEndpoint>() {
        @Override
        public boolean areContentsTheSame(SourceEndpoint oldItem, SourceEndpoint newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content equality relies on SourceEndpoint's equals, so any changed field makes
            // DiffUtil rebind the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SourceEndpoint oldItem, SourceEndpoint newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are matched by id alone, so an endpoint whose title or url changed keeps its
            // row instead of being removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }
    };

    /**
     * Both listeners are required, and the Kotlin parameter checks throw on null before anything
     * is stored.
     */
    public EditSourceEndpointAdapter(EditSourceEndpointListener editListener, StartDragListener dragListener) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(editListener, "onEditSourceEndpointListener");
        Intrinsics.checkNotNullParameter(dragListener, "onStartDragListener");
        this.editListener = editListener;
        this.dragListener = dragListener;
    }

    /**
     * Swipe dismissal is ignored here; endpoints are removed only through the delete icon's
     * listener call.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The current list is copied because the list ListAdapter exposes is read-only. Swapping
        // positions 0 and 1 of [A, B, C] gives [B, A, C], which submitList then diffs and
        // animates. Every move is accepted.
        List<SourceEndpoint> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        List mutableList = CollectionsKt.toMutableList(currentList);
        Collections.swap(mutableList, fromPosition, toPosition);
        submitList(mutableList);
        return true;
    }

    @Override
    public SourceEndpointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source_endpoint, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SourceEndpointViewHolder(view);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(SourceEndpointViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        SourceEndpoint sourceEndpoint = getItem(position);
        viewHolder.getTitleView().setText(sourceEndpoint.getTitle());
        View deleteView = viewHolder.getDeleteView();
        // Delete and edit icons use the same condition, so built-in endpoints show only their
        // title and reorder handle.
        deleteView.setVisibility(sourceEndpoint.isUserAdded() ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind, so a recycled holder reports the endpoint it
        // shows now, captured here.
        deleteView.setOnClickListener(view -> onDeleteClick(this, sourceEndpoint, view));

        View editView = viewHolder.getEditView();
        editView.setVisibility(!sourceEndpoint.isUserAdded() ? View.GONE : View.VISIBLE);

        editView.setOnClickListener(view -> onEditClick(this, sourceEndpoint, view));

        // The touch listener captures this holder, so the drag starts on the row whose handle was
        // pressed.
        viewHolder.getReorderView().setOnTouchListener((view, motionEvent) -> onReorderTouch(this, viewHolder, view, motionEvent));
    }

    /**
     * Click handler which triggers a delete event.
     *
     * @param adapter        Adapter owning the clicked item.
     * @param sourceEndpoint Clicked {@link SourceEndpoint} object.
     * @param view           Clicked view.
     */
    private static final void onDeleteClick(EditSourceEndpointAdapter adapter, SourceEndpoint sourceEndpoint, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Delete passes only the id, while edit passes the whole endpoint so the listener can
        // prefill it.
        adapter.editListener.onDelete(sourceEndpoint.getId());
    }

    /**
     * Click handler which triggers an edit event.
     *
     * @param adapter        Adapter owning the clicked item.
     * @param sourceEndpoint Clicked {@link SourceEndpoint} object.
     * @param view           Clicked view.
     */
    private static final void onEditClick(EditSourceEndpointAdapter adapter, SourceEndpoint sourceEndpoint, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        EditSourceEndpointListener editSourceEndpointListener = adapter.editListener;
        Intrinsics.checkNotNullExpressionValue(sourceEndpoint, "sourceEndpoint");
        editSourceEndpointListener.onEndpointSelected(sourceEndpoint);
    }

    /**
     * Touch handler which starts a drag-and-drop event.
     *
     * @param adapter     Adapter owning the touched item.
     * @param viewHolder  {@link SourceEndpointViewHolder} object.
     * @param view        Touched view.
     * @param motionEvent Touch event.
     */
    private static final boolean onReorderTouch(EditSourceEndpointAdapter adapter, SourceEndpointViewHolder viewHolder, View view, MotionEvent motionEvent) {
        // Starting on ACTION_DOWN begins the drag as soon as the handle is pressed, with no long
        // press; move and up events do nothing here.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // Returning false leaves the event unconsumed so other touch handling still runs.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) adapter.dragListener.onStartDrag(viewHolder);
        return false;
    }

    @Override
    public int getItemCount() {
        // Reflects the list last applied by the differ, not a list still being diffed after
        // submitList.
        return getCurrentList().size();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * {@link RecyclerView.ViewHolder} for {@link EditSourceEndpointAdapter} items.
     */
    public final class SourceEndpointViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        /**
         * Delete icon for every item.
         */
        private final ImageView deleteView;

        /**
         * Edit icon for every item.
         */
        private final ImageView editView;

        /**
         * Re-order icon for every item.
         */
        private final ImageView reorderView;

        /**
         * Title of every item.
         */
        private final TextView titleView;

        /**
         * Each child is looked up once at creation so binds skip findViewById. The layout must
         * contain all four ids, or the null checks throw.
         */
        public SourceEndpointViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View titleViewById = view.findViewById(R.id.source_endpoint_title);
            Intrinsics.checkNotNullExpressionValue(titleViewById, "itemView.findViewById(R.id.source_endpoint_title)");
            this.titleView = (TextView) titleViewById;
            View deleteViewById = view.findViewById(R.id.source_endpoint_delete);
            Intrinsics.checkNotNullExpressionValue(deleteViewById, "itemView.findViewById(R.id.source_endpoint_delete)");
            this.deleteView = (ImageView) deleteViewById;
            View editViewById = view.findViewById(R.id.source_endpoint_edit);
            Intrinsics.checkNotNullExpressionValue(editViewById, "itemView.findViewById(R.id.source_endpoint_edit)");
            this.editView = (ImageView) editViewById;
            View reorderViewById = view.findViewById(R.id.source_endpoint_reorder);
            Intrinsics.checkNotNullExpressionValue(reorderViewById, "itemView.findViewById(R.\u2026.source_endpoint_reorder)");
            this.reorderView = (ImageView) reorderViewById;
        }

        public final ImageView getDeleteView() {
            return this.deleteView;
        }

        public final ImageView getEditView() {
            return this.editView;
        }

        public final ImageView getReorderView() {
            return this.reorderView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        /**
         * Nothing on the row changes when a drag starts.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            // Runs when a drag ends and needs at least one item, because the source id is taken
            // from the first endpoint. Positions are one-based in the current order: for ids [7,
            // 3, 9] the map becomes 7→1, 3→2, 9→3. append is fastest with ascending keys, and
            // unsorted ids are still stored correctly.
            long sourceId = EditSourceEndpointAdapter.this.getItem(0).getSourceId();
            LongSparseArray<Integer> positions = new LongSparseArray<>(EditSourceEndpointAdapter.this.getCurrentList().size());
            int i = 1;
            Iterator<SourceEndpoint> it = EditSourceEndpointAdapter.this.getCurrentList().iterator();
            while (it.hasNext()) {
                positions.append(it.next().getId(), i);
                i++;
            }
            // The listener gets the whole order in one call, only after every item has been
            // walked.
            EditSourceEndpointListener editListener = EditSourceEndpointAdapter.this.editListener;
            editListener.onPositionUpdated(sourceId, positions);
        }
    }
}
