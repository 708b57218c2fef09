/*
 * Caches one schema per message class in a concurrent map; c is the shared instance. On a cache
 * miss, a(Class) checks the class, gets its message info from the h0_2 factory, and builds either
 * a t0_2 or an s0_2.A schema from parts chosen by class kind and syntax. putIfAbsent settles races
 * so every caller gets the same schema. The constructor rethrows any failure from creating h0_2,
 * checked or not.
 */
package com.google.protobuf;

import java.util.concurrent.ConcurrentHashMap;

public final class a1_2 {

    public static final a1_2 c = new a1_2();

    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public final h0_2 a;

    /**
     * Returns the cached schema for the message class, creating and caching it on first use.
     */
    public final <T> e1_2<T> a(Class<T> messageType) {
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        // Fast path: we most likely already have the schema.
        e1_2 schema = (e1_2) b.get(messageType);
        if (schema == null) {
            // Slow path: build the schema from the message info.
            h0_2 schemaFactory = a;
            // Classes that are not v_2 must extend f1_2.a; when f1_2.a is null the check is
            // skipped.
            if (!v_2.class.isAssignableFrom(messageType)) {
                Class generatedMessageClass = f1_2.a;
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                }
            }
            n0_2 messageInfo = schemaFactory.a.a(messageType);
            // This branch builds a t0_2 from the default message; v_2 classes use f1_2.d and
            // q_2.a, others f1_2.b and q_2.b, which must be non-null.
            if (messageInfo.a()) {
                if (v_2.class.isAssignableFrom(messageType)) {
                    m1_2 fieldSchema = f1_2.d;
                    p_2 extensionSchema = q_2.a;
                    p0_2 defaultMessage = messageInfo.c();
                    schema = new t0_2<>(fieldSchema, extensionSchema, defaultMessage);
                } else {
                    k1_2 fieldSchema = f1_2.b;
                    o_2 extensionSchema = q_2.b;
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    p0_2 defaultMessage = messageInfo.c();
                    schema = new t0_2<>(fieldSchema, extensionSchema, defaultMessage);
                }
            } else {
                boolean isLite = v_2.class.isAssignableFrom(messageType);
                z0_2 proto2 = z0_2.PROTO2;
                u0_2 instantiator;
                f0_2 listSchema;
                k1_2 fieldSchema;
                o_2 extensionSchema;
                k0 mapSchema;
                // v_2 classes take the .b instantiator, list and map parts with f1_2.d, plus q_2.a
                // only under PROTO2. Other classes take the .a parts, with f1_2.b and a required
                // q_2.b under PROTO2, or f1_2.c and no extension schema otherwise.
                if (isLite) {
                    if (messageInfo.b() == proto2) {
                        instantiator = w0_2.b;
                        listSchema = f0_2.b;
                        fieldSchema = f1_2.d;
                        extensionSchema = q_2.a;
                    } else {
                        instantiator = w0_2.b;
                        listSchema = f0_2.b;
                        fieldSchema = f1_2.d;
                        extensionSchema = null;
                    }
                    mapSchema = m0_2.b;
                } else if (messageInfo.b() == proto2) {
                    instantiator = w0_2.a;
                    listSchema = f0_2.a;
                    fieldSchema = f1_2.b;
                    extensionSchema = q_2.b;
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    mapSchema = m0_2.a;
                } else {
                    instantiator = w0_2.a;
                    listSchema = f0_2.a;
                    fieldSchema = f1_2.c;
                    extensionSchema = null;
                    mapSchema = m0_2.a;
                }
                schema = s0_2.A(messageInfo, instantiator, listSchema, fieldSchema, extensionSchema, mapSchema);
            }
            // Another thread may have cached a schema meanwhile; prefer that one.
            e1_2 previous = (e1_2) b.putIfAbsent(messageType, schema);
            // This thread's schema is discarded when it loses the race.
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    public a1_2() {
        try {
            a = new h0_2();
        } catch (Throwable ex) {
            // The RuntimeException return type lets this be written as a throw, so the compiler
            // sees the constructor end here.
            throw rethrow(ex);
        }
    }

    // Rethrows the given throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unwrapped.
        throw (T) thrown;
    }
}
