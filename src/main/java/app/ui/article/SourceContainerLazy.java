package app.ui.article;

import android.view.View;
import android.view.ViewGroup;

import ktfunctions.Function0;
import ktinternal.Lambda;

import res.ResourceIds;

/**
 * Lazy lookup of the clickable container ViewGroup inside the source row; runs at most once per
 * holder through its Lazy.
 */
final class SourceContainerLazy extends Lambda<ViewGroup> implements Function0<ViewGroup> {
    final View view;

    SourceContainerLazy(View $view) {
        super(0);
        this.view = $view;
    }

    @Override
    public final ViewGroup invoke() {
        final View itemView = this.view;
        return (ViewGroup) itemView.findViewById(ResourceIds.source_container);
    }
}
