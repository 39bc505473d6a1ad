/*
 * Supplies Logger to Dagger through one shared stateless factory instance, whose get builds a new
 * Logger.
 */
package au.com.calretec.qstreaming.common.log;

import dagger.internal.Factory;

public final class Logger_Factory implements Factory<Logger> {
    private static final Logger_Factory INSTANCE = new Logger_Factory();

    @Override
    public Logger get() {
        return new Logger();
    }

    public static Factory<Logger> create() {
        return INSTANCE;
    }
}
