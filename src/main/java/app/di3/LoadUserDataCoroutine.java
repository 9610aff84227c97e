/*
 * Startup coroutine body bound to an AppStartup. Its invokeSuspend has no suspension point, so one
 * call does all of its work: it initializes Firebase, hands notification-channel jobs to the
 * application scope, wires push-token collection from three combined flows, and starts calendar
 * resource sync on the IO dispatcher. It then returns Unit.
 */
package app.di3;

import app.calendar.resources.CalendarResourceManager;
import app.calendar.resources.CalendarResourceSync;
import app.notifications.NotificationChannelsCreator;
import app.notifications.NotificationDependencies;
import app.notifications.PushChannelsInitializer;
import app.notifications.PushStateCombiner;
import app.notifications.XivaSubscriber;
import app.scope.AppScope;

import app.sync2.PushTokenCollector;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import launchers.FlowLaunchers;

import operators.CombineFlow;

import com.google.firebase.FirebaseApp;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import transforms.FlowTransform;

public final class LoadUserDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppStartup startup;

    public LoadUserDataCoroutine(AppStartup appStartup, Continuation continuation) {
        super(2, continuation);
        this.startup = appStartup;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create makes a fresh instance, so every start gets its own continuation with the
        // same startup.
        return new LoadUserDataCoroutine(this.startup, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; create then ignores it.
        LoadUserDataCoroutine coroutine = (LoadUserDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the coroutine is resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        AppStartup appStartup = this.startup;
        // Runs before any repository below is read, so Firebase is set up before the messaging
        // token flow is requested.
        FirebaseApp.initializeApp(appStartup.application);
        NotificationDependencies notificationDependencies = (NotificationDependencies) appStartup.notificationManager.get();
        NotificationChannelsCreator channelsCreator = new NotificationChannelsCreator(notificationDependencies, null);
        AppScope appScope = notificationDependencies.getApplicationCoroutineScope();
        // Channel creation and push-channel setup are launched in the notifications' application
        // scope and are not awaited here.
        appScope.launch(channelsCreator);
        appScope.launch(new PushChannelsInitializer(notificationDependencies, null));
        XivaSubscriber xivaSubscriber = (XivaSubscriber) appStartup.xivaRepository.get();
        StateFlow authState = xivaSubscriber.getAuthRepository().getUidPresenceState();
        FlowTransform transform = new FlowTransform(3, null, 4);
        // The uid-presence state, passed through the transform, becomes the first of the three
        // combined flows.
        CombineFlow authFlow = new CombineFlow(8, authState, transform);
        Flow tokens = xivaSubscriber.getMessagingRepository().getTokenFlow();
        Flow events = xivaSubscriber.getPushNotificationRepository().getDisabledChannelsFlow();
        PushStateCombiner combiner = new PushStateCombiner(4, null);
        Flow[] flows = {authFlow, tokens, events};
        CombineFlow combined = new CombineFlow(flows, combiner);
        PushTokenCollector collector = new PushTokenCollector(xivaSubscriber);
        // Collection runs in the subscriber's own application scope, with PushTokenCollector as
        // the collector.
        FlowLaunchers.collectIn(combined, xivaSubscriber.getApplicationCoroutineScope(), collector);
        CalendarResourceManager calendarResourceManager = (CalendarResourceManager) appStartup.calendarResourceRepository.get();
        CalendarResourceSync resourceSync = new CalendarResourceSync(calendarResourceManager, null);
        AppScope coroutineScope = calendarResourceManager.getApplicationCoroutineScope();
        // Standard launch with DEFAULT start: resource sync is scheduled at once on the IO
        // dispatcher, in the calendar manager's scope, without blocking this call.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, resourceSync);
        return Unit.INSTANCE;
    }
}
