/*
 * Serializable SheetMarker subtype carrying one int, whose equality, hash and string form all
 * depend only on value.
 */
package app.model3;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CounterBadge extends SheetMarker {
    public static final CounterBadgeCompanion Companion = new CounterBadgeCompanion();
    public final int value;

    public CounterBadge(int i, int i2) {
        // Bit 0 of the presence mask i marks value as decoded; if it is clear, as for i = 0, the
        // missing field is reported against the descriptor of CounterBadgeSerializer.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, 
                CounterBadgeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CounterBadge)) {
            return false;
        }
        return this.value == ((CounterBadge) obj).value;
    }

    @Override
    public final int hashCode() {
        // The hash is value itself in every case, zero included, so equal badges hash alike.
        int i = this.value;
        if (i == 0) {
            return 0;
        }
        return i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("YteamSdkHeaderIconButtonCounterBadge(value=").append(this.value).append(")").toString();
    }
}
