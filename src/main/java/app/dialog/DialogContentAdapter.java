/*
 * Stores the arguments of one of three calls in a two-argument function, so the call can be made
 * later with a composer. Kind 0 calls PickerDialogs.showTimePicker, kind 1 calls showDatePicker,
 * and any other kind calls AppHelpers.RouteCard. The fields are untyped and are cast according to
 * kind, so what each field holds depends on which constructor built the instance.
 */
package app.dialog;

import kotlinx.datetime.LocalDateTime;

import h0.o_2;

import app.ui.helpers.AppHelpers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambda.AvatarCallbackKey;

import trip.TripStatus;

import app.ui.compose2.HomeRepository;

public final class DialogContentAdapter implements Function2 {
    public final int kind;
    public final Object target;
    public final Object content;
    public final Object onResult;
    public final Function0 onClose;
    public final boolean enabled;
    public final int flags;

    /**
     * Always builds the RouteCard variant (kind 2). The list goes into target, the repository into
     * content, the trip status into onResult and the key into onClose.
     */
    public DialogContentAdapter(ArrayList target, HomeRepository content, TripStatus onResult, AvatarCallbackKey onClose, boolean enabled, int flags) {
        this.kind = 2;
        this.target = target;
        this.content = content;
        this.onResult = onResult;
        this.onClose = onClose;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * The last argument becomes kind and must be 0 (time picker) or 1 (date picker). Any other
     * value selects the RouteCard branch, whose casts do not match these field types.
     */
    public DialogContentAdapter(PickerDialogs pickSpecificDate, boolean z, LocalDateTime day, Function1 callback, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.target = pickSpecificDate;
        this.enabled = z;
        this.content = day;
        this.onResult = callback;
        this.onClose = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before the value goes to h0.b_2.B. For example, flags 6 becomes 7,
                // and flags that already have bit 0 set are unchanged. The other two branches do
                // the same.
                int i = h0.b_2.B(this.flags | 1);
                ((PickerDialogs) this.target).showTimePicker(this.enabled, (LocalDateTime) this.content, (Function1) this.onResult, this.onClose, composer, i);
                return Unit.INSTANCE;
            case 1:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).intValue();
                int i2 = h0.b_2.B(this.flags | 1);
                ((PickerDialogs) this.target).showDatePicker(this.enabled, (LocalDateTime) this.content, (Function1) this.onResult, this.onClose, composer2, i2);
                return Unit.INSTANCE;
            default:
                o_2 composer3 = (o_2) obj;
                ((Integer) obj2).getClass();
                int i3 = h0.b_2.B(this.flags | 1);
                AppHelpers.RouteCard((ArrayList) this.target, (HomeRepository) this.content, (TripStatus) this.onResult, (AvatarCallbackKey) this.onClose, this.enabled, composer3, i3);
                return Unit.INSTANCE;
        }
    }
}
