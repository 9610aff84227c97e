/*
 * Declares one named kind, keyed person-profile, with the flag set and id 3. The field profile is
 * an alias for the same instance.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class PersonProfileKind extends NamedKind {

    public static final PersonProfileKind PERSON_PROFILE = new PersonProfileKind("person-profile", true, 3);

    public static final PersonProfileKind profile = PERSON_PROFILE;

    public PersonProfileKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
