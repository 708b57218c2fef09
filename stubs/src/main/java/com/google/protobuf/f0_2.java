// Stand-in for protobuf's ListFieldSchema: a = the full list schema, b = the lite one; a schema
// holds one, nothing calls into it here.
package com.google.protobuf;

public final class f0_2 {
    public static final f0_2 a = new f0_2();
    public static final f0_2 b = new f0_2();

    private f0_2() {
    }
}
