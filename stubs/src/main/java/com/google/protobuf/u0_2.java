// Stand-in for protobuf's NewInstanceSchema: a helper that a schema holds; nothing calls into it here.
package com.google.protobuf;

public class u0_2 {
}
