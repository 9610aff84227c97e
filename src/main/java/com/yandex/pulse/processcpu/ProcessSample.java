/*
 * Holds the immutable result of one process read. The constructor takes processor first, then
 * cpuTime and memoryBytes.
 */
package com.yandex.pulse.processcpu;

public final class ProcessSample {

    public final long cpuTime;
    public final long memoryBytes;
    public final int processor;

    public ProcessSample(int processor, long cpuTime, long memoryBytes) {
        this.cpuTime = cpuTime;
        this.processor = processor;
        this.memoryBytes = memoryBytes;
    }
}
