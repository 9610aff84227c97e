/*
 * Mutable registry with separate interceptor and installer lists, both starting empty, and an
 * enabled flag that starts true.
 */
package app.exceptions;

import java.util.ArrayList;

public final class PluginRegistry {
    public final ArrayList interceptors;
    public final ArrayList installers;
    public boolean enabled;

    public PluginRegistry() {
        this.interceptors = new ArrayList();
        this.installers = new ArrayList();
        this.enabled = true;
    }
}
