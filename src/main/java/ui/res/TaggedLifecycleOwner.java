package ui.res;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes a ViewModelStore.
 */
public interface TaggedLifecycleOwner extends LifecycleOwner {
    ViewModelStore getStore();
}
