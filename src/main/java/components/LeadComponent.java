package components;

import callback.ValueSupplier;

/** Built by the metrics library's ComponentProvider with the provider of the next component; nothing reads it further. */
public final class LeadComponent {
    public final ValueSupplier next;

    public LeadComponent(ValueSupplier next) {
        this.next = next;
    }
}
