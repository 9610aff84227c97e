/*
 * A disposable callback with three untyped slots and a variant number that selects what run does.
 * Variant 0 removes an owner object from an item list and from a tracker's entries. Any other
 * variant copies a value provider's current values into a repository's saved-values map. run casts
 * the slots without checking, so each constructor call must pass objects whose types match its
 * variant.
 */
package app.animation;

import app.auth.AuthRepository;
import app.auth.ValueProvider;
import app.snapshot.MutableItemList;
import java.util.Map;
import runtime.Disposable;
import store.KeyedStore;

public final class DeferredAction implements Disposable {
    public final int variant;
    public final Object map;
    public final Object owner;
    public final Object key;

    public DeferredAction(Object obj, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        this.map = obj;
        this.owner = obj2;
        this.key = obj3;
    }

    @Override
    public final void run() {
        // Only 0 has its own case; every other variant value takes the default branch.
        switch (this.variant) {
            case 0:
                MutableItemList itemList = (MutableItemList) this.map;
                Object obj = this.owner;
                // The same owner object is dropped from both the list and the tracker's entries,
                // which keeps the two in step.
                itemList.remove(obj);
                ((ItemTracker) this.key).entries.discard(obj);
                break;
            default:
                AuthRepository authRepository = (AuthRepository) this.map;
                KeyedStore registry = authRepository.registry;
                Object obj2 = this.owner;
                Object current = registry.find(obj2);
                ValueProvider provider = (ValueProvider) this.key;
                // This is an identity comparison: values are synced only while this provider is
                // still the one registered under the key, so a provider that has since been
                // replaced does not overwrite the newer provider's values.
                if (current == provider) {
                    Map values = provider.currentValues();
                    boolean isEmpty = values.isEmpty();
                    Map savedValues = authRepository.values;
                    // An empty snapshot removes the key instead of storing an empty map, so the
                    // saved-values map never keeps an empty entry for this key.
                    if (isEmpty) {
                        savedValues.remove(obj2);
                        break;
                    } else {
                        savedValues.put(obj2, values);
                        break;
                    }
                }
                break;
        }
    }
}
