/*
 * Hands out objects from a backing pool, asking the factory for a new one when the pool yields
 * null, and on release marks Poolable objects as released and resets them before handing them back
 * to the pool; the fields are stored as Object and cast on each use.
 */
package app.pool;

import android.util.Log;
import pooling.Factory;
import pooling.HeadersProvider;
import pooling.Poolable;
import util.Pool;

/**
 * Wraps a {@link Pool} so that its acquire method will never return null.
 */
public final class FactoryPool {
  public Object pool;
  public Object factory;
  public Object resetter;

  public FactoryPool(Pool pool, Factory factory, HeadersProvider resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  public Object acquire() {
    Object result = ((Pool) pool).acquire();
    if (result == null) {
      result = ((Factory) factory).create();
      if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
        Log.v("FactoryPools", "Created new " + result.getClass());
      }
    }
    // Clearing the flag here pairs with release setting it, so a Poolable's verifier records
    // whether it is currently checked out.
    if (result instanceof Poolable) {
      ((Poolable) result).getVerifier().released = false;
    }
    return result;
  }

  public boolean release(Object object) {
    if (object instanceof Poolable) {
      ((Poolable) object).getVerifier().released = true;
    }
    ((HeadersProvider) resetter).reset(object);
    // Reset runs before the pool sees the object, even when the pool then returns false.
    return ((Pool) pool).release(object);
  }

  public FactoryPool() {}
}
