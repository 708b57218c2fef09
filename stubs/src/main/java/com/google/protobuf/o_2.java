// Stand-in for protobuf's ExtensionSchema: a helper that a schema holds; nothing calls into it here.
package com.google.protobuf;

public class o_2 {
}
