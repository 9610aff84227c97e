/*
 * Saves the locals of DownloadManager2.download while it is suspended; each resume calls download
 * again with this object.
 */
package app.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link DownloadManager2#download}.
 */
public final class SyncFileContinuation extends ContinuationImpl {

  public final DownloadManager2 owner;

  public SyncFileContinuation(DownloadManager2 owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object objDownload;
    this.result = obj;
    // The sign bit marks a resume, so download restores name, text, path, index and timestamp from
    // these fields and ignores its null arguments.
    this.label |= Integer.MIN_VALUE;
    objDownload = this.owner.download(0, null, null, null, this);
    return objDownload;
  }

  public DownloadManager2 source;
  public String name;
  public String text;
  public String path;
  public int index;
  public long timestamp;
  public Object result;
  public int label;
}
