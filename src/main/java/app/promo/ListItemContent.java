/*
 * Lays out one PageItem row inside a LayoutScope: an optional icon, the name, a description shown
 * only when enabled is false, an optional trailing image, and then ListItemTrailing content. When
 * selected is true, text colours switch to the selected variants. Each constraint block is fetched
 * with composer.H(), and when that returns the EMPTY marker a shared block is used and handed to
 * composer.f0(). The description's block is also rebuilt whenever composer.g(nameRef) is true.
 */
package app.promo;

import app.blocks.ConstrainToRef;

import app.collections.ContentLambda;

import app.functions.Callback;
import app.functions.Function0;
import app.functions.Function2;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;

import app.text.ContentContainer;

import app.theme.ColorScheme;
import app.theme.Typography;

import app.ui.compose2.Image;

import app.ui.compose3.SerializersKt;

import app.ui.constraints.LayoutRef;
import app.ui.constraints.LayoutScope;

import app.ui.draw.Clipping;

import app.ui.modifier.EmptyModifier;
import app.ui.modifier.ModifierChain;

import app.ui.scale.ImageScale;
import app.ui.scale.ImageScales;

import app.ui.screen.DialogContent;

import app.ui.shape.Shapes;

import app.unsigned.Unit;

public final class ListItemContent implements Function2 {

    public final MutableState state;

    public final LayoutScope layout;

    public final Function0 action;

    public final PageItem item;

    public final boolean selected;

    public final ColorScheme colors;

    public final boolean enabled;

    public final ContentLambda chipStyle;

    public ListItemContent(MutableState state, LayoutScope layout, Function0 action, PageItem item, boolean selected, ColorScheme colors, boolean enabled, ContentLambda chipStyle) {
        this.state = state;
        this.layout = layout;
        this.action = action;
        this.item = item;
        this.selected = selected;
        this.colors = colors;
        this.enabled = enabled;
        this.chipStyle = chipStyle;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only the low two bits of the flags matter here; for example, p1 = 6 gives 6 & 3 = 2.
        int changed = ((Number) p1).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        // When those bits equal 2 and composer.x() returns true, only composer.N() runs and
        // nothing is laid out or written to state.
        if (changed == 2 && composer.x()) {
            composer.N();
        } else {
            // Unit is written to state on every run that is not skipped, before the layout is
            // rebuilt.
            this.state.setValue(unit);
            LayoutScope layout = this.layout;
            // Empties the task list and zeroes helperCount before refs are created, so this run
            // starts from a clear scope.
            layout.state.tasks.clear();
            layout.helperCount = 0;
            composer.U(507517391);
            LayoutScope scope = (LayoutScope) layout.createRefs().scope;
            // All four refs are created in a fixed order on every run, even when the icon,
            // description or trailing image is not drawn.
            LayoutRef iconRef = scope.createRef();
            LayoutRef trailingRef = scope.createRef();
            LayoutRef nameRef = scope.createRef();
            LayoutRef descriptionRef = scope.createRef();
            PageItem item = this.item;
            Image icon = item.getIcon();
            // Every composer.U call is matched by a later composer.p(false) on each path,
            // including when a branch is skipped. Keep them paired when adding branches.
            composer.U(-676360803);
            ImageScale scale = ImageScales.DEFAULT;
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // With a null icon nothing is drawn, but iconRef still exists.
            if (icon != null) {
                ModifierChain iconModifier = Clipping.clip(androidx.compose.foundation.layout.c_2.c, Shapes.rounded(PromoCardKt.cardSpacing));
                composer.U(-676352569);
                Object rememberedIcon = composer.H();
                if (rememberedIcon == empty) {
                    rememberedIcon = ConstraintBlocks.iconBlock;
                    composer.f0(rememberedIcon);
                }
                Callback iconBlock = (Callback) rememberedIcon;
                composer.p(false);
                SerializersKt.drawImage(icon, LayoutScope.constrainAs(iconModifier, iconRef, iconBlock), scale, composer, 384, 0);
            }
            composer.p(false);
            String name = item.getName();
            boolean selected = this.selected;
            ColorScheme colors = this.colors;
            // Uses bodyPrimarySelected when selected and bodyPrimary otherwise; the description
            // picks between captionSelected and captionSecondary the same way.
            long nameColor = selected ? colors.textColors.bodyPrimarySelected : colors.textColors.bodyPrimary;
            ContentContainer nameStyle = Typography.bodyLargeMediumText;
            // The name passes intToPackedLong(18) in the argument position where the description
            // passes 0L.
            long nameSize = SerializersKt.intToPackedLong(18);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            composer.U(-676330552);
            Object rememberedName = composer.H();
            if (rememberedName == empty) {
                rememberedName = ConstraintBlocks.nameBlock;
                composer.f0(rememberedName);
            }
            Callback nameBlock = (Callback) rememberedName;
            composer.p(false);
            DialogContent.text(name, LayoutScope.constrainAs(modifier, nameRef, nameBlock), nameColor, 0L, null, null, null, 0L, null, null, nameSize, 2, false, 3, 0, null, nameStyle,
                    composer, 0, 1575990, 54264);
            composer.U(-676321284);
            // The description appears only for a row whose enabled flag is false; an enabled row
            // shows the name alone.
            if (!this.enabled) {
                String description = item.getDescription().provideText(composer);
                ContentContainer descriptionStyle = Typography.captionText;
                long descriptionColor = selected ? colors.textColors.captionSelected : colors.textColors.captionSecondary;
                composer.U(-676307265);
                boolean nameRefChanged = composer.g(nameRef);
                Object rememberedDescription = composer.H();
                // This block depends on nameRef, unlike the constant shared blocks, so it is
                // rebuilt when composer.g(nameRef) is true, not only on the first run.
                if (nameRefChanged || rememberedDescription == empty) {
                    rememberedDescription = new ConstrainToRef(5, nameRef);
                    composer.f0(rememberedDescription);
                }
                Callback descriptionBlock = (Callback) rememberedDescription;
                composer.p(false);
                DialogContent.text(description, LayoutScope.constrainAs(modifier, descriptionRef, descriptionBlock), descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, descriptionStyle,
                        composer, 0, 1575984, 55288);
            }
            composer.p(false);
            Image trailing = item.getTrailing();
            composer.U(-676295882);
            if (trailing != null) {
                // The trailing image is sized from PromoCardKt.cardSize and clipped to the same
                // rounded corners as the icon.
                ModifierChain trailingModifier = Clipping.clip(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.g(modifier,
                        PromoCardKt.cardSize), 2), Shapes.rounded(PromoCardKt.cardSpacing));
                composer.U(-676287323);
                Object rememberedTrailing = composer.H();
                if (rememberedTrailing == empty) {
                    rememberedTrailing = ConstraintBlocks.trailingBlock;
                    composer.f0(rememberedTrailing);
                }
                Callback trailingBlock = (Callback) rememberedTrailing;
                composer.p(false);
                SerializersKt.drawImage(trailing, LayoutScope.constrainAs(trailingModifier, trailingRef, trailingBlock), scale, composer, 384, 0);
            }
            composer.p(false);
            Integer integer = 8;
            // Runs on every pass that is not skipped, even when trailing is null, and always
            // receives trailingRef and the row's colours.
            ListItemTrailing.Content(layout, trailingRef, this.colors, composer, integer);
            composer.p(false);
        }
        return unit;
    }
}
