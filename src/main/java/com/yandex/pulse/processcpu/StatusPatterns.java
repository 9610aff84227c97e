package com.yandex.pulse.processcpu;

import java.util.regex.Pattern;

/** Lines of /proc/PID/status read by the measurement. */
final class StatusPatterns {
    /** The swapped-out part (kB) that is added to resident minus shared memory. */
    static final Pattern RSS = Pattern.compile("^VmSwap:\\s+(\\d+)\\s+kB");

    private StatusPatterns() {
    }
}
