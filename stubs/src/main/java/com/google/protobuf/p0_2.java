// Stand-in for protobuf-javalite's MessageLite (package-private internals, not on the class path):
// the type of a message value.
package com.google.protobuf;

public interface p0_2 {
}
