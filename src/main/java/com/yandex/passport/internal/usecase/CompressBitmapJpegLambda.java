/*
 * Coroutine block that encodes a bitmap as JPEG at quality 85, recycles that bitmap and a second
 * one, and returns the encoded bytes.
 */
package com.yandex.passport.internal.usecase;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class CompressBitmapJpegLambda extends nc.i_2 implements wc.n_2 {
    public final Bitmap $bitmap;
    public final Bitmap $thumbnail;

    public CompressBitmapJpegLambda(Bitmap bitmap, Bitmap bitmap2, lc.e_2 continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.$thumbnail = bitmap2;
    }

    @Override
    public final lc.e_2 create(Object obj, lc.e_2 continuation) {
        return new CompressBitmapJpegLambda(this.$bitmap, this.$thumbnail, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CompressBitmapJpegLambda) create((Sd.C_2) coroutineScope, (lc.e_2) continuation)).invokeSuspend(hc.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = this.$bitmap;
        Bitmap bitmap2 = this.$thumbnail;
        byte[] byteArray;
        try {
            // Compression comes before either recycle because a recycled bitmap no longer holds
            // pixels to encode.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
            // If compress throws, control skips to the catch before these lines, and neither
            // bitmap is recycled.
            bitmap2.recycle();
            bitmap.recycle();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            // The error is rethrown, and the finally still hands the stream and the error to
            // Ve.c_2.j.
            try {
                throw th;
            } finally {
                Ve.c_2.j(byteArrayOutputStream, th);
            }
        }
        // On success the same call gets null in place of an error.
        Ve.c_2.j(byteArrayOutputStream, null);
        return byteArray;
    }
}
