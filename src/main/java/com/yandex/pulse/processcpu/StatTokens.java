package com.yandex.pulse.processcpu;

import java.util.StringTokenizer;

/** Reads /proc/PID/stat fields. */
final class StatTokens {
    private StatTokens() {
    }

    /**
     * Consumes fields 1 to 36 of a stat line and returns the process's cpu time in clock ticks,
     * utime (field 14) plus stime (field 15). The command name (field 2) may hold spaces.
     */
    static long readCpuTime(StringTokenizer tokens) {
        String token = tokens.nextToken();
        token = tokens.nextToken();
        while (!token.endsWith(")")) {
            token = tokens.nextToken();
        }
        for (int field = 3; field < 14; field++) {
            tokens.nextToken();
        }
        long cpuTime = Long.parseLong(tokens.nextToken()) + Long.parseLong(tokens.nextToken());
        for (int field = 16; field <= 36; field++) {
            tokens.nextToken();
        }
        return cpuTime;
    }
}
