// Stand-in for protobuf-javalite's ManifestSchemaFactory: its field a is the message-info factory,
// which makes a message class's default instance (no-argument constructor) and reads the message
// info that the instance carries.
package com.google.protobuf;

public final class h0_2 {
    public final InfoFactory a = messageType -> {
        try {
            return (n0_2) messageType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    };

    public interface InfoFactory {
        n0_2 a(Class<?> messageType);
    }
}
