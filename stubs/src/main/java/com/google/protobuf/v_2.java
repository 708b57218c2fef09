// Stand-in for protobuf-javalite's GeneratedMessageLite: the base of lite message classes. Its
// default instance carries the message info: by default not a message set, proto2, itself as the
// default message; a message class overrides what differs.
package com.google.protobuf;

public abstract class v_2 implements p0_2, n0_2 {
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
