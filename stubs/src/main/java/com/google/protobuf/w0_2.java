// Stand-in for protobuf's NewInstanceSchemas: a = the full instantiator, b = the lite one.
package com.google.protobuf;

public final class w0_2 {
    public static final u0_2 a = new u0_2();
    public static final u0_2 b = new u0_2();

    private w0_2() {
    }
}
