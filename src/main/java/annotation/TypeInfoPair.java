/*
 * Pairs a javax.inject Qualifier with an e_2 value, and the constructor sets both final fields
 * once.
 */
package annotation;

import W7.e_2;

import javax.inject.Qualifier;

public final class TypeInfoPair {
    public final Qualifier qualifier;
    public final e_2 typeInfo;

    public TypeInfoPair(Qualifier qualifier, e_2 typeInfo) {

        super();
        this.qualifier = qualifier;
        this.typeInfo = typeInfo;
    }
}
