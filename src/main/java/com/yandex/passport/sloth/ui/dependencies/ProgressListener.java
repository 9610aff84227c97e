/*
 * Callback taking an int progress value; DependencyProvider's default branch supplies it from
 * wishConsumer.
 */
package com.yandex.passport.sloth.ui.dependencies;

public interface ProgressListener {
    void onProgress(int i);
}
