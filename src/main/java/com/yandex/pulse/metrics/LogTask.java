/*
 * Runnable with two jobs chosen by taskType. Type 0 works on an UploadTask: when uploading is
 * disabled it cancels the scheduler and schedules it again after
 * ProcessDeleteContinuation.INITIAL_DELAY; when neither queue has logs it restarts the scheduler;
 * otherwise it stages a log, creates the sender on first use and sends the log with its
 * hex-encoded hash. Any other type works on a MetricsController and always ends by calling
 * scheduleSend on its DelayedUploadTask, preparing an upload first unless the controller has
 * already started.
 */
package com.yandex.pulse.metrics;

import com.yandex.pulse.SenderFactory;
import com.yandex.pulse.utils.RunnableScheduler;

import upload.UploadTask;

public final class LogTask implements Runnable {

    public final Object target;
    public final int taskType;

    public LogTask(final int taskType, final Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
    	switch (taskType) {
    	case 0: {
        final UploadTask messageImpl = (UploadTask) target;
        // Throws NullPointerException here if target is null.
        messageImpl.getClass();
        if (!messageImpl.enabled) {
            // Uploads disabled: any pending run is cancelled and retried after INITIAL_DELAY, and
            // the queues are left untouched.
            final RunnableScheduler scheduler = (ProcessDeleteContinuation) messageImpl.scheduler;
            scheduler.cancel();
            scheduler.schedule(ProcessDeleteContinuation.INITIAL_DELAY);
        }
        else {
            final LogStoreSet logStores = (LogStoreSet) messageImpl.logStoreSet;
            // Nothing queued in either store: restart(true) is called on the scheduler instead of
            // sending.
            if (!logStores.hasLogs()) {
                final ProcessDeleteContinuation scheduler2 = (ProcessDeleteContinuation) messageImpl.scheduler;
                scheduler2.cancel();
                scheduler2.restart(true);
            }
            else {
                final LoadUrlContinuation ongoingLogStore = logStores.ongoingLogStore;
                final boolean ongoingStaged = ongoingLogStore.hasStagedLog();
                final LoadUrlContinuation persistentLogStore = logStores.persistentLogStore;
                // A log is staged only when neither queue already has one, so an already staged
                // log is the one sent. The ongoing queue wins, and its last element at index size
                // - 1 is staged; with three ongoing logs stagedIndex becomes 2.
                if (!ongoingStaged && !persistentLogStore.hasStagedLog()) {
                    if (ongoingLogStore.logs.size() > 0) {
                    	if (ongoingLogStore.logs.size() == 0) {
                            throw new IllegalStateException("No logs to stage.");
                        }
                        ongoingLogStore.stagedIndex = ongoingLogStore.logs.size() - 1;
                    }
                    else {
                        if (persistentLogStore.logs.size() == 0) {
                            throw new IllegalStateException("No logs to stage.");
                        }
                        persistentLogStore.stagedIndex = persistentLogStore.logs.size() - 1;
                    }
                }
                // The sender is created once and kept on the UploadTask; its callback wraps that
                // UploadTask.
                if (messageImpl.metricsSender == null) {
                    final SenderFactory logSenderFactory = (SenderFactory) messageImpl.factory;
                    messageImpl.metricsSender = logSenderFactory.createSender(logSenderFactory.config, new HistogramCallback(messageImpl));
                }
                final byte[] hash;
                // Ongoing staging takes priority over persistent both for the hash here and for
                // the data sent below, so both always come from the same log.
                if (ongoingLogStore.hasStagedLog()) {
                    hash = ((DeletableAccountData) ongoingLogStore.logs.get(ongoingLogStore.stagedIndex)).hash;
                }
                else {
                    hash = ((DeletableAccountData) persistentLogStore.logs.get(persistentLogStore.stagedIndex)).hash;
                }
                // Hex-encode the staged log's hash.
                final char[] buffer = new char[hash.length * 2];
                for (int i = 0; i < hash.length; ++i) {
                    final byte b = hash[i];
                    final int n = i * 2;
                    final char[] hex_DIGITS = ApiException.HEX_DIGITS;
                    // High nibble first: b >> 4 sign-extends a negative byte and & 0xF keeps its
                    // low four bits, so byte 0xAB (-85) gives indexes 10 and 11; a 16-byte hash
                    // yields 32 characters.
                    buffer[n] = hex_DIGITS[b >> 4 & 0xF];
                    buffer[n + 1] = hex_DIGITS[b & 0xF];
                }
                final String s = new String(buffer);
                final LogSender metricsSender = (LogSender) messageImpl.metricsSender;
                if (ongoingLogStore.hasStagedLog()) {
                	metricsSender.send(s, ((DeletableAccountData) ongoingLogStore.logs.get(ongoingLogStore.stagedIndex)).data);
                }
                else {
                    metricsSender.send(s, ((DeletableAccountData) persistentLogStore.logs.get(persistentLogStore.stagedIndex)).data);
                }
            }
        }
        return;
    	}
    	default: {
            final MetricsController messageImpl2 = (MetricsController) target;
            // Already started: any pending upload is replaced by a fresh delay from scheduleSend.
            if (messageImpl2.started) {
                messageImpl2.scheduler.cancel();
                messageImpl2.scheduler.scheduleSend();
            }
            else if (((LogStoreSet) messageImpl2.metricsSender.logStores).hasLogs()) {
                messageImpl2.metricsSender.prepareUpload();
                messageImpl2.scheduler.scheduleSend();
            }
            else {
                // First run with empty queues: current state is flushed before the upload is
                // prepared, and started is set only after scheduling.
                messageImpl2.flushState();
                messageImpl2.metricsSender.prepareUpload();
                messageImpl2.scheduler.scheduleSend();
                messageImpl2.started = true;
            }
    		return;
        }
    }
    }
}
