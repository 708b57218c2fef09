// Stand-in for protobuf's SchemaUtil: a = the base of full (non-lite) message classes, b / c = the
// proto2 / proto3 unknown-field schemas of full messages, d = the unknown-field schema of lite ones.
package com.google.protobuf;

public final class f1_2 {
    public static final Class<?> a = GeneratedMessageV3.class;
    public static final k1_2 b = new k1_2();
    public static final k1_2 c = new k1_2();
    public static final m1_2 d = new m1_2();

    private f1_2() {
    }

    /** Base of full message classes; like v_2 its default instance carries the message info. */
    public abstract static class GeneratedMessageV3 implements p0_2, n0_2 {
        @Override
        public boolean a() {
            return false;
        }

        @Override
        public z0_2 b() {
            return z0_2.PROTO2;
        }

        @Override
        public p0_2 c() {
            return this;
        }
    }
}
