/*
 * A lifecycle owner that also exposes a ViewModelStore through getStore.
 */
package ui.res;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

public interface TaggedLifecycleOwner extends LifecycleOwner {
    ViewModelStore getStore();
}
