/*
 * Wraps a source; the first close releases one reference on its PoolEntry under the pool lock and
 * removes a disposed entry that has no references left.
 */
package app.stream;

import Fe.e_2;
import Fe.s_2;

import java.io.IOException;

/**
 * A source wrapper that releases its pool entry when closed.
 */
public final class PooledStream extends s_2 {
    public boolean closed;
    public final ConnectionPool pool;
    public final PoolEntry entry;

    public PooledStream(e_2 source, ConnectionPool pool, PoolEntry entry) {
        super(source);
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();

        // The closed flag limits the decrement to one per stream, however often close is called.
        if (!closed) {
            closed = true;
            synchronized (pool) {
                entry.referenceCount--;
                if (entry.referenceCount == 0 && entry.disposed) {
                    pool.removeEntry(entry);
                }
            }
        }
    }
}
