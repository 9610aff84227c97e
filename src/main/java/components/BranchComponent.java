package components;

import callback.ValueSupplier;

/** Built by the metrics library's ComponentProvider with the provider of the next component; nothing reads it further. */
public final class BranchComponent {
    public final ValueSupplier next;

    public BranchComponent(ValueSupplier next) {
        this.next = next;
    }
}
