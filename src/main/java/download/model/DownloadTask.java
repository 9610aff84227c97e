/*
 * Adapts a runner's worker to TaskBase: doWork runs the worker on the calling thread and returns
 * null, and onCancel only sets the worker's cancelled flag.
 */
package download.model;

import java.io.IOException;

import util.TaskBase;

public final class DownloadTask extends TaskBase {

  public final DisablePhonishContinuation runner;

  public DownloadTask(DisablePhonishContinuation runner) {
    this.runner = runner;
  }


  @Override
  public final void onCancel() {
    this.runner.worker.cancelled = true;
  }


  @Override
  public final Object doWork() throws IOException {
      this.runner.worker.run();
      return null;
  }


}
