/*
 * Holds one FetchRequest in a final field and adds no behaviour.
 */
package wrapper;

import app.fetch.FetchRequest;

public final class ValueWrapper {

    public final FetchRequest delegate;

    public ValueWrapper(FetchRequest delegate) {
        this.delegate = delegate;
    }

}
