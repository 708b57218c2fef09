// Stand-in for protobuf's Schema: the type of what the schema registry (a1_2) caches per class.
package com.google.protobuf;

public interface e1_2<T> {
}
