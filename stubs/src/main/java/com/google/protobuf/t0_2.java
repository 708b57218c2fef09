// Stand-in for protobuf's MessageSetSchema: the schema of a message-set message, holding its
// unknown-field schema, extension schema and default message.
package com.google.protobuf;

public final class t0_2<T> implements e1_2<T> {
    public final k1_2 unknownFieldSchema;
    public final o_2 extensionSchema;
    public final p0_2 defaultInstance;

    public t0_2(k1_2 unknownFieldSchema, o_2 extensionSchema, p0_2 defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }
}
