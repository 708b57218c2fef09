// Stand-in for protobuf's UnknownFieldSchema: a helper that a schema holds; nothing calls into it here.
package com.google.protobuf;

public class k1_2 {
}
