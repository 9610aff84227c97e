/*
 * Defines the shared warm_up_web_view event with a null parent; web view start, finish and destroy
 * events use it.
 */
package com.yandex.passport.internal.report;


public final class WarmUpWebViewEvent extends Event {
    public static final WarmUpWebViewEvent INSTANCE = new WarmUpWebViewEvent(null, "warm_up_web_view");


    public WarmUpWebViewEvent(Event parent, String str) {
        super(parent, str);
    }
}
