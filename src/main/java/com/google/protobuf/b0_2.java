/*
 * Delegates equals, hashCode and toString to the value returned by the inherited a(null). The a_2
 * entry wraps a map entry holding a b0_2, so reads return a(null) and writes replace the stored
 * p0_2. The b_2 iterator wraps another iterator and swaps in an a_2 for each entry whose value is
 * a b0_2, so callers iterating a map see values in place of b0_2 holders.
 */
package com.google.protobuf;

import java.util.Iterator;
import java.util.Map;

/**
 * Lazily parsed field whose equality, hash code and string form come from the parsed
 * {@link p0_2}.
 */
public final class b0_2 extends c0_2 {

    @Override
    public final boolean equals(Object obj) {
        return a(null).equals(obj);
    }

    @Override
    public final int hashCode() {
        return a(null).hashCode();
    }

    @Override
    public final String toString() {
        return a(null).toString();
    }

    public static final class a_2<K> implements Map.Entry<K, Object> {

        public Map.Entry<K, b0_2> C;

        public a_2() {
            // Always throws; a_2(0) is the usable constructor, with C assigned afterwards.
            throw null;
        }

        public a_2(int unused) {}

        @Override
        public final K getKey() {
            return C.getKey();
        }

        @Override
        public final Object getValue() {
            b0_2 field = C.getValue();
            // A null holder reads as null rather than failing.
            if (field == null) {
                return null;
            }
            return field.a(null);
        }

        @Override
        public final Object setValue(Object value) {
            // Anything not a p0_2 is rejected before the holder is touched.
            if (!(value instanceof p0_2)) {
                throw new IllegalArgumentException(
                        "LazyField now only used for MessageSet, "
                                + "and the value of MessageSet must be an instance of MessageLite");
            }
            b0_2 field = C.getValue();
            // Returns the previous a directly, not a(null); b is cleared and the new value goes
            // into a.
            p0_2 oldValue = field.a;
            field.b = null;
            field.a = (p0_2) value;
            return oldValue;
        }
    }

    public static final class b_2<K> implements Iterator<Map.Entry<K, Object>> {

        public final Iterator<Map.Entry<K, Object>> C;

        public b_2(Iterator<Map.Entry<K, Object>> iterator) {
            this.C = iterator;
        }

        @Override
        public final boolean hasNext() {
            return C.hasNext();
        }

        @Override
        public final Map.Entry<K, Object> next() {
            Map.Entry<K, Object> entry = C.next();
            // Other entries pass through unchanged; each next creates a fresh a_2 around the
            // entry.
            if (entry.getValue() instanceof b0_2) {
                a_2<K> lazyEntry = new a_2<>(0);
                lazyEntry.C = (Map.Entry) entry;
                return lazyEntry;
            }
            return entry;
        }

        @Override
        public final void remove() {
            // Removes through the underlying iterator, so the entry leaves its backing collection.
            C.remove();
        }
    }
}
