/*
 * Supplies SerializerUtil objects that need no dependencies; create always returns one shared
 * factory, yet each get constructs a new SerializerUtil.
 */
package au.com.calretec.qstreaming.common.network;

import dagger.internal.Factory;

public final class SerializerUtil_Factory implements Factory<SerializerUtil> {
    private static final SerializerUtil_Factory INSTANCE = new SerializerUtil_Factory();

    @Override
    public SerializerUtil get() {
        return new SerializerUtil();
    }

    public static Factory<SerializerUtil> create() {
        return INSTANCE;
    }
}
