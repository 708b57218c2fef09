// Stand-in for protobuf's MapFieldSchema: a helper that a schema holds; nothing calls into it here.
package com.google.protobuf;

public class k0 {
}
