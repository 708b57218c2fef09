// Stand-in for protobuf-javalite's LazyFieldLite: a = the message value, b = its memoized serialized
// bytes; a(defaultInstance) gives the value, taking the default when none is set (no bytes are
// parsed here).
package com.google.protobuf;

public class c0_2 {
    public p0_2 a;
    public byte[] b;

    public p0_2 a(p0_2 defaultInstance) {
        if (a == null) {
            a = defaultInstance;
        }
        return a;
    }
}
