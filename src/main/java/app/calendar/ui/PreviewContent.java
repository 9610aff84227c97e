/*
 * Provides two preview composables chosen by kind. Kind 0 fills the available size with a Glance
 * column whose content is PreviewSingletons.firstLambda. Any other kind draws the live calendar
 * icon at size 24, labeled "live". The shared instances firstPreview and secondPreview back
 * PreviewSingletons' second and third lambdas.
 */
package app.calendar.ui;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.layout.SizeModifiersKt;

import app.ui.compose.GlanceCalls;
import app.ui.compose.GlanceImages;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    public final int kind;

    public static final PreviewContent firstPreview = new PreviewContent(0);
    public static final PreviewContent secondPreview = new PreviewContent(1);

    public PreviewContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and the composer is skipping, it skips to the group end
        // and draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (i == 0) {
            GlanceCalls.Column(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 1, 1, PreviewSingletons.firstLambda, composer, 3072, 0);
        } else {
            GlanceImages.Image(ImageKt.ImageProvider(app.R.drawable.calendar_widget_live_icon), "live", GlanceImages.size(GlanceModifier.Companion, 24), 0, null, composer, 48, 24);
        }
        return Unit.INSTANCE;
    }
}
