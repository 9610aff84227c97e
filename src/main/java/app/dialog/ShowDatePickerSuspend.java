/*
 * Coroutine body that opens an Android DatePickerDialog starting at a LocalDateTime and connects
 * it to the caller's callbacks. A picked date goes through DatePickedListener to onDateChanged,
 * and a dismissal goes through DismissCallbackListener to onDismiss. The body never suspends and
 * returns right after showing the dialog, so both callbacks run later from the dialog, not from
 * inside this coroutine.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import kotlinx.datetime.LocalDateTime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowDatePickerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalDateTime $date;
    public final Context $this_showDatePicker;
    public final Function1 $onDateChanged;
    public final Function0 $onDismiss;

    public ShowDatePickerSuspend(LocalDateTime day, Context context, Function1 callback, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$date = day;
        this.$this_showDatePicker = context;
        this.$onDateChanged = callback;
        this.$onDismiss = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance built from the same captured values; the scope
        // argument is not kept.
        return new ShowDatePickerSuspend(this.$date, this.$this_showDatePicker, this.$onDateChanged, this.$onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDatePickerSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any dialog is created.
        kotlin.ResultKt.throwOnFailure(obj);
        DatePickedListener datePickedListener = new DatePickedListener(this.$date, this.$onDateChanged);
        LocalDateTime day = this.$date;
        Context context = this.$this_showDatePicker;
        // LocalDateTime months run from 1 to 12, but the dialog counts from 0 to 11, so March (3)
        // is passed as 2. DatePickedListener adds the 1 back.
        DatePickerDialog dialog = new DatePickerDialog(context, datePickedListener, day.getYear(), day.getMonthNumber() - 1, day.getDayOfMonth());
        // The listener is attached before show(), so even a dismissal straight after opening
        // reaches onDismiss.
        dialog.setOnDismissListener(new DismissCallbackListener(0, this.$onDismiss));
        dialog.show();
        return Unit.INSTANCE;
    }
}
