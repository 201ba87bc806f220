package ump.consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.delegate.ConsentInfoStore;
import app.input.TaskRunnable;
import exec.HandlerExecutor;
import ump.ConsentDismissListener;
import ump.ConsentForm;

/**
 * One consent form: its page (the form the consent server sent) in a web view whose actions go
 * to a ConsentWebController bridge, shown in a dialog. [loadListener] hears the load once and
 * [dismissListener] the user's answer once.
 */
public final class ConsentFormHolder implements ConsentForm {
    public final Application application;
    public final ConsentInfoStore store;
    public final AtomicReference<Object> loadListener = new AtomicReference<>();
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public final FormPage bridge;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    public ConsentFormHolder(Application application, ConsentInfoStore store) {
        this.application = application;
        this.store = store;
        ConsentWebController controller = new ConsentWebController(1);
        Executor mainExecutor = new HandlerExecutor(handler, 4);
        controller.pending = new CardItem(application);
        controller.tasks = mainExecutor;
        controller.state = this;
        controller.current = new ActionRouter(mainExecutor);
        controller.extras = new AnimatedHolder(new IndexedProvider(new di.InstanceFactory(application), 0), null, new wiring.WingTaskHolder(new wiring.WingTaskHolder(this, 20), 21));
        controller.handler = handler;
        controller.application = application;
        controller.infoStore = store;
        controller.formHolder = this;
        this.bridge = new FormPage(application, controller);
    }

    /** Loads [html]; the page's "load_complete" action, or a 10 s timeout, tells [listener]. */
    public void load(String html, ConsentFormListener listener) {
        loadListener.set(listener);
        bridge.loadDataWithBaseURL("https://fundingchoicesmessages.google.com/", html, "text/html", "UTF-8", null);
        handler.postDelayed(new TaskRunnable(this, 17), 10000L);
    }

    public void show(Activity activity, ConsentDismissListener listener) {
        dismissListener.set(listener);
        if (bridge.getParent() != null) {
            ((ViewGroup) bridge.getParent()).removeView(bridge);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(bridge);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** The web view of the form; the page calls UMP.onAction with its action links. */
    public static final class FormPage extends WebView {
        private final ConsentWebController controller;

        public FormPage(Application application, ConsentWebController controller) {
            super(application);
            this.controller = controller;
            getSettings().setJavaScriptEnabled(true);
            setWebViewClient(new WebViewClient());
            addJavascriptInterface(this, "UMP");
        }

        @JavascriptInterface
        public void onAction(String rawAction) {
            controller.onConsentAction(rawAction);
        }

        /** Calls the page's function [name] with the JSON [args]. */
        public void send(String name, String args) {
            post(() -> evaluateJavascript(name + "(" + args + ")", null));
        }
    }
}
