/*
 * Wraps a RequestProcessor in a final field for later use.
 */
package app.download;

import app.gap.network.RequestProcessor;

public final class SyncSourceHolder {

  public final RequestProcessor store;

  public SyncSourceHolder(RequestProcessor store) {
    this.store = store;
  }
}
