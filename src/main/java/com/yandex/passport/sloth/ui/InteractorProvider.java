/*
 * Abstract base for provider singletons; every subclass reaches the one static interactorFactory.
 */
package com.yandex.passport.sloth.ui;

public abstract class InteractorProvider {
    public static final InteractorFactory interactorFactory = new InteractorFactory();
}
