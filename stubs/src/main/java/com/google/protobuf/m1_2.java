// Stand-in for protobuf-javalite's lite UnknownFieldSchema.
package com.google.protobuf;

public class m1_2 extends k1_2 {
}
