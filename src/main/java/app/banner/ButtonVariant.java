/*
 * Defines three button variants, PRIMARY, SECONDARY and TERTIARY, each a distinct instance that is
 * compared by identity.
 */
package app.banner;

public final class ButtonVariant extends Variant {

    public static final ButtonVariant PRIMARY;

    public static final ButtonVariant SECONDARY;
    public static final ButtonVariant TERTIARY;

    static {
        PRIMARY = new ButtonVariant();

        SECONDARY = new ButtonVariant();

        TERTIARY = new ButtonVariant();
    }
}
