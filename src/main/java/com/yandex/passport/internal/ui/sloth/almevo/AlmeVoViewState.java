/*
 * A mutable holder for layout values: corner radius, horizontal and vertical margins, height and a
 * vertical bias code. Equality and hashing use all five fields, and toString prints the bias as a
 * label.
 */
package com.yandex.passport.internal.ui.sloth.almevo;

public final class AlmeVoViewState {

    public float cornerRadius;

    public int hMargins;

    public int vMargins;

    public int height;

    /**
     * Stored as an int code. toString reads 1, 2 and 3 as labels and prints null for any other
     * value, such as 0.
     */
    public int vBias;

    public AlmeVoViewState(float cornerRadius, int hMargins, int vMargins, int height, int vBias) {
        this.cornerRadius = cornerRadius;
        this.hMargins = hMargins;
        this.vMargins = vMargins;
        this.height = height;
        this.vBias = vBias;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlmeVoViewState)) {
            return false;
        }
        AlmeVoViewState almeVoViewState = (AlmeVoViewState) obj;
        // Float.compare is used instead of == so that two NaN radii count as equal and 0.0f
        // differs from -0.0f, which matches Float.hashCode.
        return Float.compare(this.cornerRadius, almeVoViewState.cornerRadius) == 0 && this.hMargins == almeVoViewState.hMargins && this.vMargins == almeVoViewState.vMargins && this.height == almeVoViewState.height && this.vBias == almeVoViewState.vBias;
    }

    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, as
        // ((((radius*31+h)*31+v)*31+height)*31)+vBias. The fields are mutable, so changing one
        // changes the hash of an object already stored as a key.
        return Integer.hashCode(this.vBias) + (((Float.hashCode(this.cornerRadius) * 31 + this.hMargins) * 31 + this.vMargins) * 31 + this.height) * 31;
    }

    public final String toString() {
        float f = this.cornerRadius;
        int i = this.hMargins;
        int i2 = this.vMargins;
        int i3 = this.height;
        int i4 = this.vBias;
        StringBuilder sb2 = new StringBuilder("ViewState(cornerRadius=");
        sb2.append(f);
        sb2.append(", hMargins=");
        sb2.append(i);
        sb2.append(", vMargins=");
        sb2.append(i2);
        sb2.append(", height=");
        sb2.append(i3);
        sb2.append(", vBias=");
        // vBias is printed through its label (1 top, 2 center, 3 bottom), not as a raw int.
        sb2.append(i4 == 1 ? "TOP" : i4 == 2 ? "CENTER" : i4 == 3 ? "BOTTOM" : "null");
        sb2.append(")");
        return sb2.toString();
    }
}
