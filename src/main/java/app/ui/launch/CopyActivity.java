/*
 * Opens the browser screen for a url through the static start(Context, String), whose call is
 * routed through AspectJ advice. start wraps its arguments in a join point built from the static
 * part set up in the static initializer. checkNetworkThenRun then shows a toast and stops when the
 * active network is missing or disconnected. Otherwise logAroundCall hands an AlertLaunchTask to
 * LogAspect. The CheckNet and LogTrace annotations on start are read by reflection once and cached
 * in static fields.
 */
package app.ui.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.CheckNetAspect;
import app.zenrenia.com.aop.LogAspect;
import app.zenrenia.com.ui.activity.BrowserActivity;

import app.zenrenia.com.aop.CheckNet;
import app.zenrenia.com.aop.LogTrace;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.manager.ActivityManager;

import com.hjq.toast.Toaster;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CopyActivity extends AppActivity {

    // Static join point describing the execution of start(Context, String)
    private static JoinPoint.StaticPart start_Factory = null;
    /**
     * Cached LogTrace annotation of start; it stays null until the first logAroundCall fills it.
     */
    private static Annotation logAnnotation;

    @CheckNet
    @LogTrace
    public static void start(Context context, String url) throws Throwable {
        Annotation annotation;
        // start is static, so the this and target slots are null; the arguments are recorded in
        // their declared order.
        JoinPoint joinPoint = Factory.makeJP(start_Factory, null, null, context, url);
        CheckNetAspect aspectOf = CheckNetAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation cached = checkNetAnnotation;
        // The reflective lookup runs only on the first call. If start's name or parameter types
        // change, getDeclaredMethod throws NoSuchMethodException, which start lets propagate.
        if (cached == null) {
            cached = CopyActivity.class.getDeclaredMethod("start", Context.class, String.class).getAnnotation(CheckNet.class);
            annotation = cached;
            checkNetAnnotation = annotation;
        } else {
            annotation = cached;
        }
        checkNetworkThenRun(context, url, joinPoint, aspectOf, proceedingJoinPoint, (CheckNet) annotation);
    }

    // Layout shown by this screen
    @Override
    public int getLayoutId() {
        return R.layout.copy_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    // Opens the given url in the browser screen; empty urls are ignored
    public static final void startBody(Context context, String url, JoinPoint joinPoint) {
        // TextUtils.isEmpty is true for both null and an empty string, so neither of them launches
        // anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // A context that is not an Activity, such as the Application, has no task to join, so the
        // platform requires FLAG_ACTIVITY_NEW_TASK to start the screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static final void logAroundCall(Context context, String url, JoinPoint joinPoint) throws Throwable {
        LogAspect logAspect = LogAspect.aspectOf();
        // The closure receives context, url and the join point in this order.
        ProceedingJoinPoint proceedingJoinPoint = new AlertLaunchTask(new Object[]{context, url, joinPoint}).linkClosureAndJoinPoint(65536);
        Annotation annotation = logAnnotation;
        if (annotation == null) {
            annotation = CopyActivity.class.getDeclaredMethod("start", Context.class, String.class).getAnnotation(LogTrace.class);
            logAnnotation = annotation;
        }
        logAspect.aroundJoinPoint(proceedingJoinPoint, (LogTrace) annotation);
    }

    /**
     * Cached CheckNet annotation of start, filled on the first call to start.
     */
    private static Annotation checkNetAnnotation;

    // Shows the network hint and stops when a known connection is down; otherwise continues with the logged call
    private static final void checkNetworkThenRun(Context context, String url, JoinPoint joinPoint, CheckNetAspect checkNetAspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) throws Throwable {
        // When no Application or ConnectivityManager is available, the check is skipped and the
        // call proceeds as if online.
        Application application = ActivityManager.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // A null active network means there is no connection at all; a network that is
                // present but not connected is treated the same way.
                if (networkInfo == null || !networkInfo.isConnected()) {
                    Toaster.show(R.string.common_network_hint);
                    return;
                }
            }
        }
        logAroundCall(context, url, proceedingJoinPoint);
    }

    private static void ajc$preClinit() {
        // Builds the static part that start uses for every join point; the static initializer runs
        // this before any call to start can read start_Factory.
        Factory aspectFactory = new Factory("CopyActivity.java", CopyActivity.class);
        start_Factory = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("9", "start", "b.a.a.p.a.a2", "android.content.Context:java.lang.String", "context:url", "", "void"), 45);
    }

    static {
        ajc$preClinit();
    }
}
