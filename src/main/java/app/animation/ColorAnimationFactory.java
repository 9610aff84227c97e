/*
 * Animates a packed colour value. It keeps a colour converter in the composer's slot table,
 * rebuilds that converter only when the colour's colour space changes, and hands the colour,
 * converter and timing to the generic value animation.
 */
package app.animation;

import app.color.ColorSpace;
import app.core3.AnimationTiming;
import app.core3.Converters;
import app.core3.SpecFactory;
import app.core3.ValueAnimations;
import app.core3.ValueConverter;
import graphics.ColorConversion;
import graphics.ColorValue;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ResultFuture;

public abstract class ColorAnimationFactory {
    static {
        SpecFactory.springOf(0.0f, null, 7);
    }

    public static final ResultFuture createColorAnimation(long color, AnimationTiming animationSpec, Composer composer) {
        // Only the colour space is the remember key, so two colours in the same space share one
        // converter even when their values differ.
        boolean changed = composer.hasChanged(ColorValue.colorSpaceOf(color));
        Object remembered = composer.nextSlot();
        // ComposerEmpty.INSTANCE marks a slot that was never filled, so the first composition
        // always builds the converter.
        if (changed || remembered == ComposerEmpty.INSTANCE) {
            ColorSpace colorSpace = ColorValue.colorSpaceOf(color);
            ColorConversion conversion = new ColorConversion(5, colorSpace);
            ValueConverter defaultConverter = Converters.DEFAULT;
            ValueConverter converter = new ValueConverter(TransitionDefaults.COLOR_CONVERTER, conversion);
            composer.updateSlot(converter);
            remembered = converter;
        }
        ValueConverter colorConverter = (ValueConverter) remembered;
        // Returns the future from animateAsState, which drives the colour toward its new value
        // using the remembered converter and the given timing.
        return ValueAnimations.animateAsState(new ColorValue(color), colorConverter, animationSpec, null, "ColorAnimation", null, composer, 384, 8);
    }
}
