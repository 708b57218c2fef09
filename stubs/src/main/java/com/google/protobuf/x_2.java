// Stand-in for protobuf's Internal: d_2 = Internal.ProtobufList (o = mutableCopyWithCapacity).
package com.google.protobuf;

import java.util.List;

public final class x_2 {
    private x_2() {
    }

    public interface d_2<E> extends List<E> {
        d_2<E> o(int capacity);
    }
}
