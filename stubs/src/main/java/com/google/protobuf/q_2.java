// Stand-in for protobuf's ExtensionSchemas: a = the lite extension schema, b = the full one.
package com.google.protobuf;

public final class q_2 {
    public static final p_2 a = new p_2();
    public static final o_2 b = new o_2();

    private q_2() {
    }
}
