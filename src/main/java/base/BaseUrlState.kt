package base

/**
 * Base of the web engine's variants that open a given URL for an account (a payment page, a
 * pushed web page).
 */
abstract class BaseUrlState : B6.c_2()
