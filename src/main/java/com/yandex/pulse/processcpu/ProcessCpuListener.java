/*
 * Empty marker interface; MeasurementTask keeps a listener of this type, and ProcessCpuMonitor
 * implements it.
 */
package com.yandex.pulse.processcpu;

public interface ProcessCpuListener {
}
