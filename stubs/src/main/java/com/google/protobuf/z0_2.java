// Stand-in for protobuf's ProtoSyntax.
package com.google.protobuf;

public enum z0_2 {
    PROTO2,
    PROTO3
}
