/*
 * ChallengeAction that carries a single boolean and compares equal by that flag.
 */
package com.yandex.passport.internal.ui.challenge;

public final class Result implements ChallengeAction {
    public final boolean result;

    public Result(boolean result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result another = (Result) obj;
        return result == another.result;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0; the next step leaves both values unchanged, so equal
        // results hash alike.
        int value = this.result ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        // Starts the text with Result(result= and passes the flag and the closing ')' to the
        // helper.
        return helpers.BooleanToStringHelper.appendBooleanAndClose(new StringBuilder("Result(result="), result, ')');
    }
}
