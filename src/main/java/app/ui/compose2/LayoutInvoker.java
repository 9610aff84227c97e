/*
 * Function2 that stores every argument of ViewFactory.layout except the Composer and can replay
 * that call. When invoked it takes the Composer from its first argument, sets the lowest bit of
 * the stored change flags and passes them through ComposerUtils.updateFlags. It then calls layout
 * with the saved text, text provider, status, snackbar host, bottom bar and floating action
 * button, and returns Unit.
 */
package app.ui.compose2;

import app.collections.ContentLambda;

import app.ui.callbacks.ViewFactory;

import runtime.Composer;
import runtime.ComposerUtils;

import core.Unit;

import functions.Function0;
import functions.Function2;

public final class LayoutInvoker implements Function2 {
    public final int $changed;
    public final int $defaults;
    public final String $text;
    public final Function2 $textProvider;
    public final Function2 $bottomBar;
    public final Function2 $snackbarHost;
    public final ContentLambda $floatingActionButton;
    public final Function0 $status;

    /**
     * The two trailing Function2 arguments map to snackbar host and then bottom bar, and invoke
     * passes them back in that order.
     */
    public LayoutInvoker(String str, Function2 function2, Function0 function0, Function2 function22, Function2 function23, ContentLambda contentLambda, int i, int i2) {
        this.$text = str;
        this.$textProvider = function2;
        this.$status = function0;
        this.$snackbarHost = function22;
        this.$bottomBar = function23;
        this.$floatingActionButton = contentLambda;
        this.$changed = i;
        this.$defaults = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is not read.
        Composer composer = (Composer) obj;
        // OR-ing 1 sets only the lowest bit: 4 becomes 5, and 5 is unchanged.
        int changedFlags = ComposerUtils.updateFlags(this.$changed | 1);
        String str = this.$text;
        Function2 function2 = this.$textProvider;
        Function0 function0 = this.$status;
        Function2 function22 = this.$snackbarHost;
        Function2 function23 = this.$bottomBar;
        ContentLambda contentLambda = this.$floatingActionButton;
        int i = this.$defaults;
        ViewFactory.layout(str, function2, function0, function22, function23, contentLambda, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
