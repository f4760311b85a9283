/*
 * Provides a RAM size source that passes the --memory argument to EnvAbstractHwinfo and reads the
 * Memory Size key as a byte count, using the shared TypeLongBytes instance.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongBytes;

public class EnvRamSizeHwinfo extends EnvAbstractHwinfo {
    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    private static final EnvRamSizeHwinfo i = new EnvRamSizeHwinfo();

    public static EnvRamSizeHwinfo get() {
        return i;
    }

    public EnvRamSizeHwinfo() {
        super("--memory");
        this.setKey("Memory Size");
        this.setType(TypeLongBytes.get());
    }
}
