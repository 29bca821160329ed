/*
 * Packs many small deferred jobs into one Runnable: mode picks the job, and target and value carry
 * its two operands, whose types depend on mode. run switches on mode and casts the operands, so a
 * mode paired with the wrong operand types fails with ClassCastException only when it runs. Jobs
 * include delivering a future's outcome to a callback, draining a task queue in batches, stopping
 * an activity through reflection, passing a media session binder and token, repeating a swipe
 * settle each animation frame, and registering route sessions. Only mode 1 writes target after
 * construction.
 */
package app.tasks2;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

import app.accounts.EmojiFontProvider;
import app.cache.ui.ThemeHolder;
import app.coroutines.internal.TaskQueue;
import app.player2.FutureResolver;
import app.util.ComponentHolder;
import app.util.MediaDescriptor;

import browser.ConnectionHolder;
import channels.SendEntry;
import coroutines.ChannelCore;
import coroutines.Executor;
import coroutines.ItemFocusListener;
import coroutines.Mapper;
import dragging.DragHelper;
import factories.SessionFactory;
import failures.CheckedFuture;
import fonts.FontResultCallback;
import guards.ResourceHolder;
import mediasession.SessionBrowserService;
import playback.PlaybackStateHolder;
import recreation.ActivityRecreator;
import recreation.RecreateCallbacks;
import routes.RouteSession;
import routing.RouteEntry;
import routing.RouteRegistry;
import views.ViewCompat;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    /**
     * Not final because mode 1 replaces it with each dequeued task before looping or
     * re-dispatching.
     */
    public Object target;
    public final Object value;

    public DispatchRunnable(int mode, Object target, Object value) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    /**
     * Argument order differs from the first constructor: value first, then target, with mode last.
     */
    public DispatchRunnable(Object value, boolean marker, Object target, int mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    /**
     * Fixes mode 9, with the behavior as value and the view as target, the layout the settle step
     * in run expects.
     */
    public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean marker) {
        this.mode = 9;
        this.value = behavior;
        this.target = view;
    }

    @Override
    public final void run() {
        Executor executor;
        switch (this.mode) {
            case 0:
                ListenableFuture listenableFuture = (ListenableFuture) this.target;
                ResultCallback resultCallback = (ResultCallback) this.value;
                // A failure found on a CheckedFuture short-circuits: onError receives it and
                // getResult is never called.
                if (listenableFuture instanceof CheckedFuture) {
                    Throwable findFailure = EmojiFontProvider.findFailure((CheckedFuture) listenableFuture);
                    if (findFailure != null) {
                        resultCallback.onError(findFailure);
                        return;
                    }
                }
                Object result;
                try {
                    result = FutureResolver.getResult(listenableFuture);
                } catch (ExecutionException e) {
                    resultCallback.onError(e.getCause());
                    return;
                } catch (Throwable th) {
                    resultCallback.onError(th);
                    return;
                }
                // onResult runs outside the try, so an exception it throws escapes run instead of
                // reaching onError.
                resultCallback.onResult(result);
                return;
            case 1:
                TaskQueue taskQueue;
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable error) {
                        // A failing task is reported to handleUncaught and the loop keeps going,
                        // so one exception does not drop the rest of the queue.
                        coroutines.BuildersKt.handleUncaught(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, error);
                    }
                    taskQueue = (TaskQueue) this.value;
                    Runnable dequeue = taskQueue.dequeue();
                    if (dequeue == null) {
                        return;
                    }
                    // target now holds the next task; if the loop yields below, this same runnable
                    // is re-dispatched and starts with that task.
                    this.target = dequeue;
                    // From the 16th task on, give the thread back whenever the executor wants to dispatch.
                    if (++count < 16) {
                        continue;
                    }
                    executor = taskQueue.dispatcher;
                    // Example: tasks 1 to 15 run back to back; after the 16th and each later one,
                    // isDispatchNeeded decides whether to keep draining or yield.
                    if (executor.isDispatchNeeded(taskQueue)) {
                        break;
                    }
                }
                // Reached only through the break, after executor was assigned; dispatching this
                // runnable hands the rest of the queue back to the executor.
                executor.dispatch(taskQueue, this);
                return;
            case 2:
                ((RecreateCallbacks) this.target).pendingTransitions = this.value;
                return;
            case 3:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) this.value);
                return;
            case 4:
                try {
                    Method method = ActivityRecreator.stopActivityWithReason;
                    Object token = this.value;
                    Object receiver = this.target;
                    if (method != null) {
                        method.invoke(receiver, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.stopActivity.invoke(receiver, token, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null) {
                        if (e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 5:
                mediasession.SessionHolder sessionHolder = (mediasession.SessionHolder) this.target;
                delegates.ViewModelDelegate viewModelDelegate = (delegates.ViewModelDelegate) this.value;
                ArrayList arrayList = (ArrayList) viewModelDelegate.state;
                // Pending bundles each get the session's binder under extra_session_binder when a
                // session exists; the list is cleared either way, so with no session they are
                // dropped without it.
                if (!arrayList.isEmpty()) {
                    IInterface session = sessionHolder.getSession();
                    if (session != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            Bundle bundle = (Bundle) it.next();
                            bundle.putBinder("extra_session_binder", session.asBinder());
                        }
                    }
                    arrayList.clear();
                }
                MediaBrowserService sessionBrowserService = (SessionBrowserService) viewModelDelegate.saved;
                sessionBrowserService.getClass();
                // The token is set after the pending list is handled, and also when the list was
                // already empty.
                sessionBrowserService.setSessionToken(sessionHolder.sessionToken);
                return;
            case 6:
                IBinder binder = ((Messenger) ((mediasession.MessengerHolder) this.target).messenger).getBinder();
                // The death recipient is looked up and removed from connections by the messenger's
                // binder; it is unlinked only when one was registered.
                mediasession.DeathRecipient deathRecipient = (mediasession.DeathRecipient) ((ConnectionHolder) ((mediasession.MessengerHolder) this.value).messenger).connections.remove(binder);
                if (deathRecipient != null) {
                    binder.unlinkToDeath(deathRecipient, 0);
                    return;
                }
                return;
            case 7:
                FontResultCallback fontResultCallback = (FontResultCallback) ((fontrequests.Callback) this.target).fontCallback;
                if (fontResultCallback != null) {
                    fontResultCallback.onFontReceived((Typeface) this.value);
                    return;
                }
                return;
            case 8:
                consumers.ValueConsumer valueConsumer = (consumers.ValueConsumer) this.target;
                valueConsumer.accept(this.value);
                return;
            case 9:
                DragHelper dragHelper = ((SwipeDismissBehavior) this.value).a;
                // Re-posts this runnable for the next animation frame while continueSettling
                // returns true, so the settle advances once per frame until it ends or no
                // DragHelper is set.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    View view = (View) this.target;
                    WeakHashMap weakHashMap = ViewCompat.tags;
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 10:
                // Resumes through the continuation's interceptor with a failure built from value,
                // so the exception is rethrown where the continuation was suspended.
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((resume.ResultContinuation) this.target).resumeWith(kotlin.ResultKt.createFailure((Throwable) this.value));
                return;
            case 11:
                services.ServiceRegistry serviceRegistry = services.ServiceRegistry.getInstance();
                int code = PlaybackStateHolder.code;
                MediaDescriptor[] toSubmit = {(MediaDescriptor) this.target};
                serviceRegistry.getClass();
                ((PlaybackStateHolder) this.value).sink.submit(toSubmit);
                return;
            case 12:
                RouteRegistry registry = ((RouteSession) this.value).host.registry;
                String routeId = (String) this.target;
                MediaDescriptor descriptor;
                // The descriptor is copied out under the registry lock, which is released before
                // sessionLock is taken, so the two locks are never held together here.
                synchronized (registry.lock) {
                    RouteEntry entry = registry.find(routeId);
                    if (entry != null) {
                        descriptor = entry.descriptor;
                    } else {
                        descriptor = null;
                    }
                }
                if (descriptor != null && descriptor.isValid()) {
                    // Both maps are written under sessionLock with the same k.r(descriptor) value
                    // as key, keeping each descriptor next to the session created for it.
                    synchronized (((RouteSession) this.value).sessionLock) {
                        ((RouteSession) this.value).descriptors.put(androidx.leanback.transition.k.r(descriptor), descriptor);
                        RouteSession routeSession = (RouteSession) this.value;
                        ItemFocusListener sessionJob = SessionFactory.create(routeSession.context, descriptor, routeSession.config.options, routeSession);
                        ((RouteSession) this.value).sessions.put(androidx.leanback.transition.k.r(descriptor), sessionJob);
                    }
                    return;
                }
                return;
            case 13:
                try {
                    ((Runnable) this.value).run();
                    return;
                } finally {
                    synchronized (((ResourceHolder) this.target).guard) {
                        ((ResourceHolder) this.target).release();
                    }
                }
            case 14:
                ((ChannelCore) this.value).submit((Mapper) this.target);
                return;
            default:
                ((ChannelCore) this.target).submit((SendEntry) this.value);
                return;
        }
    }

    @Override
    public String toString() {
        // Only mode 0 builds a custom string: it links a new ComponentHolder after the
        // ThemeHolder's current value, makes it the value, stores the callback in it, and returns
        // the ThemeHolder's string; other modes use Object.toString.
        switch (this.mode) {
            case 0:
                ThemeHolder themeHolder = new ThemeHolder(DispatchRunnable.class.getSimpleName());
                ComponentHolder componentHolder = new ComponentHolder();
                ((ComponentHolder) themeHolder.value).next = componentHolder;
                themeHolder.value = componentHolder;
                componentHolder.value = (ResultCallback) this.value;
                return themeHolder.toString();
            default:
                return super.toString();
        }
    }
}
