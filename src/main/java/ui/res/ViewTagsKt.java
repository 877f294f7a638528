/*
 * Stores a TaggedLifecycleOwner on a view as the tag keyed by ViewTagIds.viewTag.
 */
package ui.res;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTagsKt {
    public static final void setTreeOwner(View view, TaggedLifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ViewTagIds.viewTag, owner);
    }
}
