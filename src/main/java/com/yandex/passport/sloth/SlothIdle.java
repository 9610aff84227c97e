/*
 * Three distinct instances of one message type, told apart by identity since equals is not
 * overridden.
 */
package com.yandex.passport.sloth;

public final class SlothIdle implements SlothMessage {

    public static final SlothIdle PRIMARY = new SlothIdle();
    public static final SlothIdle SECONDARY = new SlothIdle();
    public static final SlothIdle TERTIARY = new SlothIdle();
}
