/*
 * Serializable record that decides whether a service is shown. type either fixes the answer (shown
 * or hidden) or defers to the developerMenu and server flags, checked against experiment flags.
 * The masked constructor takes a bit mask of the fields present in decoded input, requires type
 * and defaults the booleans to false. The one-argument constructor sets the same defaults
 * directly.
 */
package app.services.visibility;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ServiceVisibility {
    public static final ServiceVisibilityCompanion Companion = new ServiceVisibilityCompanion();
    /**
     * Only index 2 (type) needs its own serializer; the null entries stand for the two boolean
     * fields.
     */
    public static final KSerializer[] childSerializers = {null, null, VisibilityFlag.Companion.serializer()};
    public final boolean developerMenu;
    public final boolean server;
    public final VisibilityFlag type;

    /**
     * Bit 0 marks developerMenu as present, bit 1 server, and bit 2 type. For example, mask 5
     * keeps developerMenu and type and leaves server false, while mask 3 lacks type and throws.
     */
    public ServiceVisibility(int i, boolean z, boolean z2, VisibilityFlag visibilityFlag) {
        // bit 2 (type) is required; bits 0 and 1 fall back to false
        if (4 != (i & 4)) {
            PluginExceptionsKt.throwMissingFieldException(i, 4, ServiceVisibilitySerializer.INSTANCE.getDescriptor());
            // The throw is never reached after throwMissingFieldException. It ends the path so the
            // final fields need no assignment here.
            throw null;
        }
        if ((i & 1) == 0) {
            this.developerMenu = false;
        } else {
            this.developerMenu = z;
        }
        if ((i & 2) == 0) {
            this.server = false;
        } else {
            this.server = z2;
        }
        this.type = visibilityFlag;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceVisibility)) {
            return false;
        }
        ServiceVisibility serviceVisibility = (ServiceVisibility) other;
        return this.developerMenu == serviceVisibility.developerMenu && this.server == serviceVisibility.server && this.type == serviceVisibility.type;
    }

    public final int hashCode() {
        // Combines developerMenu, server and then type with the 31 multiplier, using the same
        // three fields as equals, so equal records hash the same.
        return this.type.hashCode() + (Boolean.hashCode(this.developerMenu) * 31 + Boolean.hashCode(this.server)) * 31;
    }

    public final String toString() {
        return "ServiceVisibility(developerMenu=" + this.developerMenu + ", server=" + this.server + ", type=" + this.type + ")";
    }

    /**
     * The catalog's filter: "yes" shows, "no" hides, "byFlag" shows when a flag this record names
     * (developerMenu, server) is on in the experiments.
     */
    public final boolean isVisible(app.experiments.ServiceFlags experiments) {
        switch (this.type) {
            case YES: return true;
            case NO: return false;
            // For BY_FLAG, one matching flag is enough. developerMenu true with the experiments'
            // developer menu on gives true even if server is false, and both false always gives
            // false.
            default: return (this.developerMenu && experiments.getDeveloperMenu()) || (this.server && experiments.getServer());
        }
    }

    /**
     * Leaves both flags false, so a BY_FLAG record built here is never visible.
     */
    public ServiceVisibility(VisibilityFlag visibilityFlag) {
        this.developerMenu = false;
        this.server = false;
        this.type = visibilityFlag;
    }
}
