// Stand-in for protobuf-javalite's lite ExtensionSchema.
package com.google.protobuf;

public class p_2 extends o_2 {
}
