/*
 * Stateless ViewState variant whose INSTANCE is created at class load. Any two ErrorState objects
 * are equal, the hash is a fixed constant and the text form is "Error". serializer() reads a lazy
 * built in PUBLICATION mode from DependencyFactory(26), so concurrent first reads may each run the
 * factory while one shared result is kept.
 */
package midaTro;

import app.callbacks.DependencyFactory;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ErrorState extends ViewState {
    public static final ErrorState INSTANCE;

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) lazyInstanceSerializer).getValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1852632727;
    }

    @Override
    public final String toString() {
        return "Error";
    }

    public static final Object lazyInstanceSerializer;

    static {
        ErrorState errorState = new ErrorState();
        INSTANCE = errorState;
        lazyInstanceSerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory(26));
    }
}
