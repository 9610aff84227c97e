/*
 * Base session that closes once and builds its coroutine context lazily. The context is a
 * supervisor job, an IO dispatcher and a name derived from the session name. Closing completes
 * that job.
 */
package app.session2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class BaseSession implements Session {
  /**
   * The updater works on the volatile int field named "closed"; renaming that field or changing
   * its type breaks creating the updater.
   */
  public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(BaseSession.class, "closed");
  public final Lazy config;
  public final Lazy<CoroutineContext> coroutineContext;
  private volatile int closed;
  public final String name;

  public BaseSession(String name) {
    closed = 0;
    this.name = name;
    // Both lazies are built from the same factory with different kinds. Only the coroutine context
    // reads config, so building the context also builds the dispatcher.
    config = LazyKt.lazy(new SessionContextFactory(this, 0));
    coroutineContext = LazyKt.lazy(new SessionContextFactory(this, 1));
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    return this.coroutineContext.getValue();
  }

  @Override
  public void close() {
    // Only the first call completes the job
    if (!closedUpdater.compareAndSet(this, 0, 1)) {
      return;
    }
    Element element = this.getCoroutineContext().get(Job.Key);
    // If the context holds no completable job, close only sets the flag.
    CompletableJob job = element instanceof CompletableJob ? (CompletableJob)element : null;
    if (job == null) {
      return;
    }
    job.complete();
  }

  @Override
  public Set getFeatures() {
    return EmptySet.INSTANCE;
  }
}
