/*
 * Static helpers whose only shared state is the default EventBus. They compare media-browse paging
 * options, check arguments and nulls, check a permission against both the platform and app ops,
 * close resources without hiding an earlier error, post and (un)register on EventBus, report
 * RxJava errors, bind a list to a RecyclerView through a BindingAdapter, and clamp integers.
 */
package app.di;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.BindingAdapter;
import app.databinding.FixedItemType;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.ProtocolViolationException;
import event.EventMessage;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public class AndroidUtils {
    /**
     * Two Bundles name the same page when their page and page size extras match, with -1 for an
     * absent key; a null Bundle counts as having neither set, so null against a Bundle with PAGE 0
     * gives false.
     */
    public static boolean isSamePage(Bundle oldOptions, Bundle newOptions) {
        if (oldOptions == newOptions) {
            return true;
        } else if (oldOptions == null) {
            return newOptions.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && newOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        } else if (newOptions == null) {
            return oldOptions.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && oldOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        }
        return oldOptions.getInt("android.media.browse.extra.PAGE", -1)
                == newOptions.getInt("android.media.browse.extra.PAGE", -1)
                && oldOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                == newOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static <T extends Object> T requireNonNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    // Returns 0 when granted, -1 when denied, -2 when denied by the app op
    public static int checkPermissionGranted(Context context, String permission) {
        int pid = Process.myPid();
        int uid =  Process.myUid();
        String packageName = context.getPackageName();
        int permissionCheckResult = context.checkPermission(permission, pid, uid);
        if (permissionCheckResult == PackageManager.PERMISSION_DENIED) {
            return -1;
        }
        // Below Android M op stays null, so a permission that passes the platform check is
        // reported as granted with no app op lookup.
        String op = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M?AppOpsManager.permissionToOp(permission):null;
        if (op == null) {
            return 0;
        }
        // Without a package name the first package registered for the uid is used; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            packageName = packageNames[0];
        }
        // noteProxyOpNoThrow reports a denial as a mode instead of throwing, and any mode other
        // than MODE_ALLOWED maps to -2.
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getSystemService(
                AppOpsManager.class).noteProxyOpNoThrow(op, packageName) : AppOpsManager.MODE_IGNORED;
        return mode == AppOpsManager.MODE_ALLOWED ? 0
                : -2;
    }

    /**
     * With no prior error a failing close propagates; with one, the close failure is attached to
     * it as suppressed and swallowed, so the original stays the error the caller handles.
     */
    public static final void closeSafely(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    cause.addSuppressed(closeException);
                }
            }
        }
    }

    /**
     * Wraps the exception in a Kotlin Result.Failure and returns it as a plain Object.
     */
    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static <E> boolean isNullOrEmpty(List<E> list) {
        return (list == null || list.size() == 0);
    }

    public static void postEvent(int event) {
        EventBus.getDefault().post(new EventMessage<>(event));
    }

    /**
     * Registers only when the subscriber is not already on the default bus, so repeated calls are
     * harmless.
     */
    public static void registerSubscriber(Object subscriber) {
        if(!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * The violation is reported through RxJavaPlugins.onError, not thrown, so the caller keeps
     * running after this call.
     */
    public static void throwDuplicateSubscription(Class<?> clazz) {
        String name = clazz.getName();
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) "
                + name + " multiple times. Please create a fresh instance of " + name
                + " and subscribe that to the target source instead."));
    }

    /**
     * With no adapter, a FixedItemType for layoutId is created, filled and attached; an existing
     * BindingAdapter is updated in place, so the RecyclerView keeps its adapter. Both paths clear
     * the click listener and view type resolver and bind itemEventHandler; any other adapter type
     * is left untouched.
     */
    public static final void bindItems(RecyclerView recyclerView, List<? extends Object> items,
                                       int layoutId, Object itemEventHandler) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(itemEventHandler, "itemEventHandler");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            BindingAdapter<Object, ViewDataBinding> bindingAdapter = new FixedItemType(layoutId);
            bindingAdapter.setItems(items);
            bindingAdapter.setOnItemClickListener(null);
            bindingAdapter.setViewTypeResolver(null);
            bindingAdapter.setVariableValue(itemEventHandler);
            recyclerView.setAdapter(bindingAdapter);
        } else if (adapter instanceof BindingAdapter) {
            BindingAdapter<Object, ViewDataBinding> bindingAdapter = (BindingAdapter<Object, ViewDataBinding>) adapter;
            bindingAdapter.setItems(items);
            bindingAdapter.setViewTypeResolver(null);
            bindingAdapter.setOnItemClickListener(null);
            bindingAdapter.setVariableValue(itemEventHandler);
        }
    }

    /**
     * Null or empty does nothing. A single error is rethrown as is when unchecked, or wrapped in
     * RuntimeException when checked; two or more are thrown together in a CompositeException.
     */
    public static void throwAll(List<? extends Throwable> errors) {
        if (errors != null && !errors.isEmpty()) {
            if (errors.size() == 1) {
                Throwable err = errors.get(0);
                if (err instanceof RuntimeException) {
                    throw (RuntimeException) err;
                } else if (err instanceof Error) {
                    throw (Error) err;
                } else {
                    throw new RuntimeException(err);
                }
            } else {
                throw new CompositeException(errors);
            }
        }
    }

    /**
     * Unregisters only when registered, so it can be called whether or not registerSubscriber ran.
     */
    public static void unregisterIfPresent(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Values below low give low and above high give high: clamp(15, 0, 10) is 10 and clamp(-3, 0,
     * 10) is 0.
     */
    public static int clamp(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
