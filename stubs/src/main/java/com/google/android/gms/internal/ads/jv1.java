// Stand-in for the ads SDK's shaded ImmutableList: B() copies a collection into an unmodifiable list.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Collection;

public final class jv1 extends AbstractList<Object> {
    private final Object[] items;

    private jv1(Object[] items) {
        this.items = items;
    }

    public static jv1 B(Collection<?> items) {
        // Keeps null items, which Guava's ImmutableList rejects with NullPointerException.
        return new jv1(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
