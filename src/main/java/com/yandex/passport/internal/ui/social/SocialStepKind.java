/*
 * Three stateless singleton steps, FIRST, SECOND and THIRD; with no fields and no equals override,
 * they can be told apart only by reference.
 */
package com.yandex.passport.internal.ui.social;

public final class SocialStepKind extends SocialStep {
    public static final SocialStepKind FIRST = new SocialStepKind();
    public static final SocialStepKind SECOND = new SocialStepKind();
    public static final SocialStepKind THIRD = new SocialStepKind();
}
