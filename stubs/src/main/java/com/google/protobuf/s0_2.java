// Stand-in for protobuf's MessageSchema: the schema of a plain message, holding its message info and
// the helpers chosen for it (A = newSchema).
package com.google.protobuf;

/**
 * Keeps the given helpers only; unlike protobuf's MessageSchema, this stub builds no field tables
 * and parses or writes no messages.
 */
public final class s0_2<T> implements e1_2<T> {
    public final n0_2 messageInfo;
    public final u0_2 newInstanceSchema;
    public final f0_2 listFieldSchema;
    public final k1_2 unknownFieldSchema;
    public final o_2 extensionSchema;
    public final k0 mapFieldSchema;

    private s0_2(n0_2 messageInfo, u0_2 newInstanceSchema, f0_2 listFieldSchema, k1_2 unknownFieldSchema,
            o_2 extensionSchema, k0 mapFieldSchema) {
        this.messageInfo = messageInfo;
        this.newInstanceSchema = newInstanceSchema;
        this.listFieldSchema = listFieldSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.mapFieldSchema = mapFieldSchema;
    }

    public static <T> s0_2<T> A(n0_2 messageInfo, u0_2 newInstanceSchema, f0_2 listFieldSchema,
            k1_2 unknownFieldSchema, o_2 extensionSchema, k0 mapFieldSchema) {
        return new s0_2<>(messageInfo, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema,
                mapFieldSchema);
    }
}
