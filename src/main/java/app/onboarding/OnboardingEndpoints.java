package app.onboarding;

import onboarding.serializer.OnboardingContent;

/**
 * Pairs the onboarding serializer with the "onboardings" name.
 */
public abstract class OnboardingEndpoints {

  /**
   * Binds the onboarding serializer to the name "onboardings"; code that looks this descriptor up
   * depends on that exact name.
   */
  public static final aj.e_2 descriptor = new aj.e_2(
      OnboardingContent.Companion.serializer(),
      "onboardings"
  );
}
