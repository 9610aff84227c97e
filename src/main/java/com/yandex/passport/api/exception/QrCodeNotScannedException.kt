package com.yandex.passport.api.exception

/**
 * This exception is thrown when a QR sign-in is asked for before its code was confirmed (a picture
 * challenge still waits on the other device); [code] tells what the sign-in still waits for.
 */
public class QrCodeNotScannedException(public val code: Int) : PassportException("QR code is not confirmed yet")
