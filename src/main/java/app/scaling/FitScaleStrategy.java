/*
 * Scores a candidate preview size against a wanted size and computes the rectangle in which to
 * draw it, with one of three rules picked by mode. Higher scores are better; ScaleComparator uses
 * them to rank candidates. Mode 0 fits the preview inside the wanted size, mode 1 scales it to
 * cover, and any other mode compares raw sizes and aspect ratios. A preview with a width or height
 * of zero or less always scores 0. All division is float division, so a zero wanted dimension
 * gives infinity or NaN rather than an exception.
 */
package app.scaling;

import android.graphics.Rect;
import android.util.Log;

import geometry.RoundaboutWidgetHolder;

public final class FitScaleStrategy extends ScaleStrategy {
    public final int mode;

    public FitScaleStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public final float computeScore(RoundaboutWidgetHolder preview, RoundaboutWidgetHolder want) {
        switch (mode) {
            case 0: {
                float f = 0.0f;
                if (preview.width > 0 && preview.height > 0) {
                    RoundaboutWidgetHolder rect1 = preview.scaleInside(want);

                    float scaleX = 1.0f * rect1.width / (float)preview.width;

                    // Upscaling is penalized: a factor of 2 becomes 0.5^1.1, about 0.47.
                    if(scaleX > 1.0f) {
                        scaleX = (float)Math.pow(1.0f / scaleX, 1.1d);
                    }

                    // Adds the covered fraction of the wanted width and height. Example: rect1
                    // 960x540 from a 1920x1080 preview, want 960x720: scaleX 0.5, scaleXY 1 + 0.75
                    // = 1.75, f = 0.5 / 3.0625 ≈ 0.163.
                    float scaleXY = 1.0f * rect1.width / (float)want.width + 1.0f * rect1.height / (float)want.height;

                    f = 1.0f / scaleXY / scaleXY;
                    f = f * scaleX;
                }

                return f;
            }
            case 1: {
                float f = 0.0f;
                if (preview.width > 0 && preview.height > 0) {
                    RoundaboutWidgetHolder rect1 = preview.scaleOutside(want);

                    float scaleX = 1.0f * rect1.width / (float)preview.width;

                    if(scaleX > 1.0f) {
                        scaleX = (float)Math.pow(1.0f / scaleX, 1.1d);
                    }

                    // The product of the two ratios is the share of the scaled area that is
                    // visible. For rect1 1280x960 and want 1280x720 it is 0.75, and its cube,
                    // 0.42, divides scaleX, about 2.37 × scaleX.
                    float scaleXY = 1.0f * want.height / (float)rect1.height * (1.0f * want.width / (float)rect1.width);

                    f = 1.0f / scaleXY / scaleXY / scaleXY * scaleX;
                }

                return f;
            }
            default: {
                float f = 0.0f;
                if (preview.width > 0 && preview.height > 0) {
                    // Each axis ratio is folded to at least 1, so a preview half as wide and one
                    // twice as wide score the same.
                    float scaleX = 1.0f * preview.width / (float)want.width;
                    if (scaleX < 1.0f) {
                        scaleX = 1.0f / scaleX;
                    }

                    float scaleY = 1.0f * preview.height / (float)want.height;
                    if (scaleY < 1.0f) {
                        scaleY = 1.0f / scaleY;
                    }

                    float scaleXY = 1.0f / scaleX / scaleY;

                    // Aspect mismatch, also folded to at least 1 and cubed. Example: preview
                    // 1280x960 and want 1280x720 give scaleXY 0.75 and scaleLock 1.333, so f ≈
                    // 0.75 / 2.37 ≈ 0.32.
                    float scaleLock = 1.0f * preview.width / (float)preview.height / (1.0f * want.width / (float)want.height);

                    if (scaleLock < 1.0f) {
                        scaleLock = 1.0f / scaleLock;
                    }

                    f = 1.0f / scaleLock / scaleLock / scaleLock * scaleXY;
                }

                return f;
            }
        }
    }

    @Override
    public final Rect computeRect(RoundaboutWidgetHolder preview, RoundaboutWidgetHolder want) {
        switch (mode) {
            case 0: {
                RoundaboutWidgetHolder scaled = preview.scaleInside(want);

                Log.i("j", "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + want);

                // Half of the overflow on each axis centers the scaled image over the wanted area.
                // Scaled 1280x960 with want 1280x720 gives dy 120 and Rect(0, -120, 1280, 840); a
                // smaller image gets negative offsets and is inset instead.
                int dx = (scaled.width - want.width) / 2;
                int dy = (scaled.height - want.height) / 2;

                return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
            }
            case 1: {
                RoundaboutWidgetHolder scaledOutside = preview.scaleOutside(want);

                Log.i("j", "Preview: " + preview + "; Scaled: " + scaledOutside + "; Want: " + want);

                int dx = (scaledOutside.width - want.width) / 2;
                int dy = (scaledOutside.height - want.height) / 2;

                return new Rect(-dx, -dy, scaledOutside.width - dx, scaledOutside.height - dy);
            }
            default: {
                // Other modes do no scaling and fill the wanted area as given.
                return new Rect(0, 0, want.width, want.height);
            }
        }
    }
}
