/*
 * Holds a single CallbackViewModel reference so it can be passed around as one object.
 */
package app.screen.state;

public final class ViewModelHolder {
    public final CallbackViewModel viewModel;

    public ViewModelHolder(CallbackViewModel callbackViewModel) {
        this.viewModel = callbackViewModel;
    }
}
