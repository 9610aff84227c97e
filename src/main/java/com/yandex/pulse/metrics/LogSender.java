/*
 * Sends one encoded log; LogTask passes the hex-encoded hash of the staged log as url and its
 * bytes as data.
 */
package com.yandex.pulse.metrics;

public interface LogSender {
	
	public abstract void send(String url, byte[] data);
}
