// Stand-in for protobuf-javalite's MessageInfo: what the schema registry needs to know of a message
// class (a = message-set wire format, b = syntax, c = default instance).
package com.google.protobuf;

public interface n0_2 {
    boolean a();

    z0_2 b();

    p0_2 c();
}
