// Stand-in for protobuf's AbstractProtobufList: C = mutable (true until cleared), d() throws when a
// change is tried on an immutable list.
package com.google.protobuf;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> implements x_2.d_2<E> {
    public boolean C = true;

    public final void d() {
        if (!C) {
            throw new UnsupportedOperationException();
        }
    }
}
