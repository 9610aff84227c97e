/*
 * Handles a dialog button click in one of two ways, chosen by the kind fixed at construction. The
 * kind also decides how owner and payload are cast. Kind 0 treats owner as a BaseDomikFragment and
 * payload as a DomikError: it records the error on the fragment's view model and posts a pop_back
 * fragment switch. Any other kind treats owner as an ImageTask and payload as a Context, and
 * subscribes a Task built around the task's DebugInfoUtil.
 */
package com.yandex.passport.internal.ui.domik.base;

import X3.x;

import android.content.Context;
import android.content.DialogInterface;

import com.yandex.passport.internal.ui.DomikError;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.internal.util.ImageTask;
import com.yandex.passport.legacy.task.Task;
import com.yandex.passport.legacy.task.TaskCallable;

import java.util.Objects;

public final class DomikDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DomikDialogClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DomikViewModel domikViewModel = ((BaseDomikFragment) this.owner).viewModel;
                // The error is stored before the pop_back switch is posted, so it is already set
                // when the event goes out.
                domikViewModel.lastError = (DomikError) this.payload;
                FragmentSwitch fragmentSwitch = new FragmentSwitch(null, "pop_back", false, 1);
                domikViewModel.showFragmentEvent.h(fragmentSwitch);
                return;
            default:
                ImageTask imageTask = (ImageTask) this.owner;
                DebugInfoUtil debugInfoUtil = imageTask.debugInfoUtil;
                // Throws NullPointerException here, before any Task is built, if the ImageTask has
                // no DebugInfoUtil.
                Objects.requireNonNull(debugInfoUtil);
                x callable = new x(9, debugInfoUtil);
                TaskCallable taskCallable = new TaskCallable(callable);
                // The new subscription overwrites imageTask.task; the earlier value is not touched
                // here.
                imageTask.task = new Task(taskCallable).subscribe(new A9.a_2(14, imageTask, (Context) this.payload), new V6.a_2(24));
                return;
        }
    }
}
