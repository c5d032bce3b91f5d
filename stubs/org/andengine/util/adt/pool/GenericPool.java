/*
 * Hands out pooled or newly allocated items. Unlike AndEngine's GenericPool, it has no
 * recyclePoolItem to take them back.
 */
package org.andengine.util.adt.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for AndEngine's GenericPool (stubs/: plain engine stand-in, no rendering). */
public abstract class GenericPool<T> {
    private final List<T> mAvailableItems = new ArrayList<T>();

    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(final T pItem) {
    }

    protected void onHandleRecycleItem(final T pItem) {
    }

    public synchronized T obtainPoolItem() {
        final T item;
        if (this.mAvailableItems.isEmpty()) {
            item = this.onAllocatePoolItem();
        } else {
            item = this.mAvailableItems.remove(this.mAvailableItems.size() - 1);
        }
        this.onHandleObtainItem(item);
        return item;
    }

    public synchronized void batchAllocatePoolItems(final int pCount) {
        for (int i = 0; i < pCount; i++) {
            this.mAvailableItems.add(this.onAllocatePoolItem());
        }
    }

    public synchronized void shufflePoolItems() {
        Collections.shuffle(this.mAvailableItems);
    }

    public synchronized int getAvailableItemCount() {
        return this.mAvailableItems.size();
    }
}
