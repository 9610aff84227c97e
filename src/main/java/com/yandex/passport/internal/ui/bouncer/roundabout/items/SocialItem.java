/*
 * Roundabout item for a social login provider, held as an int code. The code is the only state, so
 * equality, hashing and the text form all derive from it.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class SocialItem implements RoundaboutItem {
    public final int provider;

    public SocialItem(int provider) {
        // Zero is the encoded absence of a provider, so it is rejected with a NullPointerException
        // naming provider; negative or large codes pass this check.
        if (provider == 0) {
            throw new NullPointerException("provider");
        }
        this.provider = provider;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialItem)) {
            return false;
        }
        SocialItem another = (SocialItem) obj;
        // Two items are equal exactly when their provider codes match, which agrees with hashCode
        // below.
        return provider == another.provider;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so provider 6 hashes to 6.
        return Integer.hashCode(provider);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Social(provider=");
        String name;
        // provider is stored as a 1-based ordinal
        switch (provider) {
            case 1:
                name = "VKONTAKTE";
                break;
            case 2:
                name = "FACEBOOK";
                break;
            case 3:
                name = "TWITTER";
                break;
            case 4:
                name = "ODNOKLASSNIKI";
                break;
            case 5:
                name = "MAILRU";
                break;
            case 6:
                name = "GOOGLE";
                break;
            case 7:
                name = "ESIA";
                break;
            // Codes outside 1 to 7 still print, as Social(provider=null); provider 6 gives
            // Social(provider=GOOGLE).
            default:
                name = "null";
                break;
        }
        return builder.append(name).append(')').toString();
    }
}
