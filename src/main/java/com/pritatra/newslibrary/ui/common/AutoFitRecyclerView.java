/*
 * Lays items out in a grid whose column count follows the view's width. Construction reads an
 * optional column width from the layout attributes and installs a one-column GridLayoutManager,
 * then each measure pass divides the measured width by that column width to reset the span count.
 * Without a positive column width the grid stays at one column.
 */
package com.pritatra.newslibrary.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AutoFitRecyclerView extends RecyclerView {
   /**
    * Column width in pixels, -1 when unset; only a positive value lets onMeasure change the span
    * count.
    */
   private int columnWidth;
   private GridLayoutManager gridLayoutManager;

   public AutoFitRecyclerView(Context context) {
      super(context);
      this.columnWidth = -1;
      this.applyAttributes(context, null);
   }

   public AutoFitRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.columnWidth = -1;
      this.applyAttributes(context, attrs);
   }

   private final void applyAttributes(Context context, AttributeSet attrs) {
      if (attrs != null) {
         TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
         this.columnWidth = array.getDimensionPixelSize(0, -1);
         array.recycle();
      }

      this.gridLayoutManager = new GridLayoutManager(this.getContext(), 1);
      this.setLayoutManager(this.gridLayoutManager);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      if (this.columnWidth > 0) {
         // as many columns as fit into the measured width, at least one
         int spanCount = Math.max(1, this.getMeasuredWidth() / this.columnWidth);
         GridLayoutManager manager = this.gridLayoutManager;
         if (manager != null) {
            manager.setSpanCount(spanCount);
         }
      }

   }
}
