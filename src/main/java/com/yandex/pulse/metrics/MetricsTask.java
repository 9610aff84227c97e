/*
 * Carries out one of two background jobs, chosen by kind. Kind 0 writes a byte array to the target
 * file through a temporary file, prefixed by an 8-byte big-endian CRC32 of the bytes. It records
 * bucket 0 of a histogram on success and bucket 1 on any IOException. Any other kind runs the
 * payload runnable at background priority and always notifies its owner when it finishes.
 */
package com.yandex.pulse.metrics;

import android.os.Binder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

public final class MetricsTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MetricsTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                byte[] fileContents = (byte[]) payload;

                // The temporary file sits beside the target, for example a target at /x/metrics
                // gives /x/metrics.tmp.
                final File newFile = new File(((File) target).getPath() + ".tmp");
                FileOutputStream out = null;
                try {
                    try {
                        out = new FileOutputStream(newFile);
                        CRC32 checksum = new CRC32();
                        checksum.update(fileContents);
                        // The checksum fits in the low 32 bits of the long, so the header's first
                        // four bytes are zero; a 100-byte payload yields a 108-byte file.
                        ByteBuffer baos = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
                        baos.putLong(checksum.getValue());
                        out.write(baos.array());
                        out.write(fileContents);
                    } finally {
                        ApiException.closeQuietly(out);
                    }
                    // A failed rename is counted as a write failure, like an IOException.
                    if (!newFile.renameTo((File) target)) {
                        throw new IOException();
                    }
                    StartDeleteFlowContinuation.histogram.record(0);
                } catch (IOException e) {
                    StartDeleteFlowContinuation.histogram.record(1);
                } finally {
                    // Deleting removes the temporary file after a failure; after a successful
                    // rename it no longer exists and the delete has no effect.
                    newFile.delete();
                }
                break;

            default:
                Runnable task = (Runnable) payload;
                TaskOwner owner = (TaskOwner) target;
                try {
                    // Runs the task at background priority.
                    android.os.Process.setThreadPriority(10);
                    task.run();
                    Binder.flushPendingCommands();
                } finally {
                    // The owner is notified even when the task throws.
                    owner.onTaskFinished();
                }
        }
    }
}
