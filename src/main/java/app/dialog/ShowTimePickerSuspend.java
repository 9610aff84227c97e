/*
 * Coroutine body that opens an Android TimePickerDialog starting at a LocalDateTime and connects
 * it to the caller's callbacks. A chosen time goes through TimePickedListener to onTimeChanged,
 * and a dismissal goes through DismissCallbackListener to onDismiss. Nothing suspends, so the
 * coroutine ends once the dialog is shown and the callbacks run later from the dialog.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.content.Context;

import kotlinx.datetime.LocalDateTime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowTimePickerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalDateTime $time;
    public final Context $this_showTimePicker;
    public final Function1 $onTimeChanged;
    public final Function0 $onDismiss;

    public ShowTimePickerSuspend(LocalDateTime day, Context context, Function1 callback, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$time = day;
        this.$this_showTimePicker = context;
        this.$onTimeChanged = callback;
        this.$onDismiss = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance with the same captured values; the scope argument is not
        // stored.
        return new ShowTimePickerSuspend(this.$time, this.$this_showTimePicker, this.$onTimeChanged, this.$onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTimePickerSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TimePickedListener timePickedListener = new TimePickedListener(this.$time, this.$onTimeChanged);
        LocalDateTime day = this.$time;
        Context context = this.$this_showTimePicker;
        // The final true selects the 24-hour view, which matches LocalDateTime's 0 to 23 hours:
        // hour 14 opens as 14, not 2 PM. Only the hour and minute are used to start the dialog,
        // and TimePickedListener puts the date back.
        TimePickerDialog dialog = new TimePickerDialog(context, timePickedListener, day.getHour(), this.$time.getMinute(), true);
        // Kind 1 marks the time picker as the source; DismissCallbackListener handles it the same
        // way as 0.
        dialog.setOnDismissListener(new DismissCallbackListener(1, this.$onDismiss));
        dialog.show();
        return Unit.INSTANCE;
    }
}
