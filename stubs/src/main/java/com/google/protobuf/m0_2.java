// Stand-in for protobuf's MapFieldSchemas: a = the full map schema, b = the lite one.
package com.google.protobuf;

public final class m0_2 {
    public static final k0 a = new k0();
    public static final k0 b = new k0();

    private m0_2() {
    }
}
