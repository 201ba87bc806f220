/*
 * Connects a consent form web page to the app. It builds a graph of providers behind one shared
 * instance, routes the actions the page sends back, and posts consent requests to a remote
 * endpoint. getInstance creates that instance from the application context, and its constructor
 * wires a factory, holders and providers into the untyped fields. onConsentAction splits an action
 * URI and hands it to an executor with this object as one of its handlers. handleAction then deals
 * with load, dismiss, browser and asset messages through the form holder kept in state.
 * postConsentRequest sends a ConsentRequest as JSON in an HTTP POST, turns the reply into an
 * EffectAdapter and maps failures to FormError.
 */
package ump.consent;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.Rc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import ump.ConsentDismissListener;
import device.DeviceInfo;
import di.InstanceFactory;
import exec.HandlerExecutor;
import response.EffectAdapter;
import app.input.TaskRunnable;
import sdk.SdkInfo;
import support.AppInfo;
import wiring.WingTaskHolder;
import work.DispatchRunnable;

/**
 * The eight Object fields change meaning with the constructor and mode.
 */
public final class ConsentWebController implements ColorViewHolder2 {

    /**
     * Assigned only inside getInstance while holding the class lock, so concurrent first calls
     * still produce a single instance.
     */
    public static ConsentWebController sInstance;

    /**
     * Zero when built from an Application; the int constructor stores the given value and leaves
     * every Object field null.
     */
    public final int mode;

    /**
     * The Application constructor assigns every one of these fields except formHolder. Readers
     * cast each field to the type they need, so a field must hold whatever the constructor put
     * there.
     */
    public Object config;
    public Object appContext;
    public Object pending;
    public Object handler;
    public Object tasks;
    public Object current;
    public Object extras;
    public Object state;
    public Object consentInfoProvider;
    public Object formLoaderProvider;
    public Object executor;
    public Object application;
    public Object infoStore;
    public Object formHolder;

    public ConsentWebController(int mode) {
        this.mode = mode;
    }

    /**
     * Lazily creates the instance on first call and returns it on every later call. The context
     * passed on later calls is ignored, because only the first caller's application context is
     * used.
     */
    public static ConsentWebController getInstance(Context context) {
        ConsentWebController instance;
        synchronized (ConsentWebController.class) {
            if (sInstance == null) {
                Application application = (Application) context.getApplicationContext();
                // getClass fails with NullPointerException when the application context is null,
                // so a bad context stops construction before anything is wired.
                application.getClass();
                sInstance = new ConsentWebController(application);
            }
            instance = sInstance;
        }
        return instance;
    }

    /**
     * Builds dependencies before the objects that take them. The factory comes first, then
     * indexedHolder, which later providers share, and the wing holder. Only after those exist are
     * the info, form, loader and consent providers assembled. Reordering these steps would pass
     * unbuilt values along.
     */
    public ConsentWebController(Application application) {
        this.mode = 0;
        this.appContext = this;
        // One factory instance is shared by the indexed, context, info, form and consent
        // providers.
        InstanceFactory factory = new InstanceFactory(application);
        this.pending = factory;
        FilterViewHolder indexedHolder = FilterViewHolder.of(new IndexedProvider(factory, 0));
        this.handler = indexedHolder;
        FilterViewHolder constantHolder = FilterViewHolder.of(ConstantProvider.INSTANCE);
        this.tasks = constantHolder;
        // The wing task gets this instance with code 20 and is itself wrapped with code 21 before
        // being held.
        WingTaskHolder wingTask = new WingTaskHolder(this, 20);
        FilterViewHolder wingHolder = FilterViewHolder.of(new WingTaskHolder(wingTask, 21));
        this.current = wingHolder;
        ContextProvider contextProvider = new ContextProvider(factory);
        InfoProvider infoProvider = new InfoProvider(factory, contextProvider, indexedHolder);
        FilterViewHolder simpleHolder = FilterViewHolder.of(new SimpleProvider(2));
        this.extras = simpleHolder;
        FormProvider formProvider = new FormProvider(factory, indexedHolder);
        this.config = formProvider;
        LoaderProvider loaderProvider = new LoaderProvider(simpleHolder, formProvider, indexedHolder);
        // The consent provider gathers most earlier pieces, so it must come after the info and
        // loader providers it receives.
        ConsentProvider consentProvider = new ConsentProvider(factory, constantHolder, indexedHolder, wingHolder, infoProvider, loaderProvider, simpleHolder);
        this.state = FilterViewHolder.of(new AnimatedHolder(indexedHolder, consentProvider, wingHolder));
        this.consentInfoProvider = FilterViewHolder.of(consentProvider);
        this.formLoaderProvider = FilterViewHolder.of(loaderProvider);
        // executor and infoStore are read from their holders at the very end, once the whole graph
        // is built.
        this.executor = constantHolder.get();
        this.application = application;
        this.infoStore = indexedHolder.get();
    }

    /**
     * Returns the request_id string from a JSON reply, or an empty string when the key is missing
     * or the text is not valid JSON. For example, {"request_id":"r1"} gives "r1", and "oops" gives
     * "".
     */
    public static final String parseRequestId(String rawResponse) {
        try {
            return new JSONObject(rawResponse).optString("request_id", "");
        } catch (JSONException unused) {
            return "";
        }
    }

    /**
     * Maps the message to a case number first, then acts on it. It returns true for the four known
     * messages, even when the browser launch fails, and false for anything else to tell the caller
     * this handler did not take it.
     */
    @Override
    public boolean handleAction(JSONObject args, String message) {
        int c;
        switch (message) {
            case "load_complete":
                c = 0;
                break;
            case "dismiss":
                c = 1;
                break;
            case "browser":
                c = 2;
                break;
            case "configure_app_assets":
                c = 3;
                break;
            default:
                c = -1;
        }
        // Every branch that touches the form goes through the holder stored in state.
        ConsentFormHolder consentFormHolder = (ConsentFormHolder) this.state;
        if (c == 0) {
            // getAndSet(null) removes the listener as it is read, so a second load_complete finds
            // null and notifies nobody.
            ConsentFormListener consentFormListener = (ConsentFormListener) consentFormHolder.loadListener.getAndSet(null);
            if (consentFormListener != null) {
                consentFormListener.onConsentFormLoadSuccess(consentFormHolder);
            }
            return true;
        } else if (c == 1) {
            int i;

            // The number only marks which of five known statuses arrived. A missing status yields
            // an empty string, which falls to -1.
            switch (args.optString("status")) {
                case "non_personalized":
                    i = 2;
                    break;
                case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                    i = 1;
                    break;
                case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                    i = 3;
                    break;
                case "CONSENT_SIGNAL_SUFFICIENT":
                    i = 4;
                    break;
                case "personalized":
                    i = 0;
                    break;
                default:
                    i = -1;
            }
            // Any recognized status counts as a normal dismissal; the actual status value is not
            // passed on.
            if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {

                // The form is closed before the listener runs, and the listener is taken with
                // getAndSet(null) so it fires at most once.
                consentFormHolder.close();
                ConsentDismissListener listener = (ConsentDismissListener) consentFormHolder.dismissListener.getAndSet(null);
                if (listener != null) {
                    // consent_status is stored as 3 for every recognized status, and only when a
                    // dismiss listener was still registered.
                    consentFormHolder.store.preferences.edit().putInt("consent_status", 3).apply();
                    listener.onDismissed(null);
                }
            } else {
                // An unknown or missing status becomes a FormError with code 1, delivered to the
                // dismiss listener instead of a null error.
                FormError formError = new FormError(1, "We are getting something wrong with the webview.");

                consentFormHolder.close();
                ConsentDismissListener listener2 = (ConsentDismissListener) consentFormHolder.dismissListener.getAndSet(null);
                if (listener2 != null) {
                    listener2.onDismissed(formError.toError());
                }
            }
            return true;
        } else if (c == 2) {
            String optString = args.optString("url");
            // An empty URL is only logged. The code still parses it and tries to open it.
            if (TextUtils.isEmpty(optString)) {
                Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
            }
            Uri parse = Uri.parse(optString);

            // A missing scheme is logged as well, without stopping the launch attempt.
            if (parse.getScheme() == null) {
                Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: ".concat(String.valueOf(optString)));
            }
            try {
                // Sends a standard VIEW intent for the URL through the object held in pending.
                Intent intent = new Intent("android.intent.action.VIEW", parse);

                ((CardItem) this.pending).startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // When no activity can handle the intent, the failure is logged and the message
                // still counts as handled.
                Log.d("UserMessagingPlatform", "Action[browser]: can not open url: ".concat(String.valueOf(optString)), e);
                return true;
            }
        } else if (c != 3) {
            return false;
        } else {
            // configure_app_assets runs a task on the tasks executor and returns at once without
            // waiting for it.
            TaskRunnable task = new TaskRunnable(this, 19);
            ((Executor) this.tasks).execute(task);
            return true;
        }
    }

    /**
     * Writes the request as JSON, sends it, and parses the reply into an EffectAdapter. A timeout
     * throws FormError code 4, and other I/O or HTTP failures throw FormError code 2. Everything
     * else is rethrown unchanged through sneakyThrow.
     */
    public EffectAdapter postConsentRequest(ConsentRequest consentRequest) {
        try {
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://fundingchoicesmessages.google.com/a/consent").openConnection();
                // The User-Agent header carries the WebView default user agent for the context
                // held in appContext.
                httpURLConnection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent((Application) this.appContext));
                // Connecting may take up to 10 seconds and each read up to 30 seconds before a
                // SocketTimeoutException is thrown.
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(30000);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                Writer outputStreamWriter = new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8");
                try {
                    JsonWriter jsonWriter = new JsonWriter(outputStreamWriter);
                    try {
                        String str;
                        jsonWriter.beginObject();
                        // Each top-level field is written only when it is non-null, so any absent
                        // value leaves its key out of the JSON.
                        if (consentRequest.admobAppId != null) {
                            jsonWriter.name("admob_app_id");
                            jsonWriter.value(consentRequest.admobAppId);
                        }
                        if (consentRequest.adId != null) {
                            jsonWriter.name("adid");
                            jsonWriter.value(consentRequest.adId);
                        }
                        if (consentRequest.deviceInfo != null) {
                            DeviceInfo deviceInfo = consentRequest.deviceInfo;
                            jsonWriter.name("device_info");
                            jsonWriter.beginObject();
                            int osType = deviceInfo.osType;
                            // osType 1 omits os_type; 2 writes UNKNOWN and 3 writes ANDROID.
                            if (osType != 1) {
                                jsonWriter.name("os_type");
                                if (osType - 1 == 0) {
                                    jsonWriter.value("UNKNOWN");
                                } else if (osType - 1 == 1) {
                                    jsonWriter.value("ANDROID");
                                }
                            }
                            if (deviceInfo.model != null) {
                                jsonWriter.name("model");
                                jsonWriter.value((String) deviceInfo.model);
                            }
                            if (deviceInfo.apiLevel != null) {
                                jsonWriter.name("android_api_level");
                                jsonWriter.value((Integer) deviceInfo.apiLevel);
                            }
                            jsonWriter.endObject();
                        }
                        if (consentRequest.languageCode != null) {
                            jsonWriter.name("language_code");
                            jsonWriter.value(consentRequest.languageCode);
                        }
                        if (consentRequest.underAgeOfConsent != null) {
                            jsonWriter.name("tag_for_under_age_of_consent");
                            jsonWriter.value(consentRequest.underAgeOfConsent.booleanValue());
                        }
                        // storedInfos must not be null. An empty map leaves out stored_infos_map,
                        // and every key and value must be a String.
                        Map map = consentRequest.storedInfos;
                        if (!map.isEmpty()) {
                            jsonWriter.name("stored_infos_map");
                            jsonWriter.beginObject();
                            for (Object item : map.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                jsonWriter.name((String) entry.getKey());
                                jsonWriter.value((String) entry.getValue());
                            }
                            jsonWriter.endObject();
                        }
                        if (consentRequest.screenInfo != null) {
                            // Non-null values of the screen info are written as width, height and
                            // density. Its insets list must not be null and is written only when
                            // non-empty.
                            Rc rc = consentRequest.screenInfo;
                            jsonWriter.name("screen_info");
                            jsonWriter.beginObject();
                            if (rc.f != null) {
                                jsonWriter.name("width");
                                jsonWriter.value((Integer) rc.f);
                            }
                            if (rc.o != null) {
                                jsonWriter.name("height");
                                jsonWriter.value((Integer) rc.o);
                            }
                            if (rc.q != null) {
                                jsonWriter.name("density");
                                jsonWriter.value((Double) rc.q);
                            }
                            List list = (List) rc.r;
                            if (!list.isEmpty()) {
                                jsonWriter.name("screen_insets");
                                jsonWriter.beginArray();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    ScreenInset inset = (ScreenInset) it.next();
                                    jsonWriter.beginObject();
                                    // Each side is written only when set, so an inset with no
                                    // sides becomes an empty object.
                                    if (inset.top != null) {
                                        jsonWriter.name("top");
                                        jsonWriter.value(inset.top);
                                    }
                                    if (inset.left != null) {
                                        jsonWriter.name("left");
                                        jsonWriter.value(inset.left);
                                    }
                                    if (inset.right != null) {
                                        jsonWriter.name("right");
                                        jsonWriter.value(inset.right);
                                    }
                                    if (inset.bottom != null) {
                                        jsonWriter.name("bottom");
                                        jsonWriter.value(inset.bottom);
                                    }
                                    jsonWriter.endObject();
                                }
                                jsonWriter.endArray();
                            }
                            jsonWriter.endObject();
                        }
                        if (consentRequest.appInfo != null) {
                            AppInfo appInfo = consentRequest.appInfo;
                            jsonWriter.name("app_info");
                            jsonWriter.beginObject();
                            if (appInfo.packageName != null) {
                                jsonWriter.name("package_name");
                                jsonWriter.value((String) appInfo.packageName);
                            }
                            if (appInfo.publisherName != null) {
                                jsonWriter.name("publisher_display_name");
                                jsonWriter.value((String) appInfo.publisherName);
                            }
                            if (appInfo.version != null) {
                                jsonWriter.name("version");
                                jsonWriter.value((String) appInfo.version);
                            }
                            jsonWriter.endObject();
                        }
                        if (consentRequest.sdkInfo != null) {
                            SdkInfo sdkInfo = consentRequest.sdkInfo;
                            jsonWriter.name("sdk_info");
                            jsonWriter.beginObject();
                            if (sdkInfo.version != null) {
                                jsonWriter.name("version");
                                jsonWriter.value(sdkInfo.version);
                            }
                            jsonWriter.endObject();
                        }
                        List list2 = consentRequest.debugParams;
                        // Debug params are written by enum ordinal: 0 through 4 map to the five
                        // names below.
                        if (!list2.isEmpty()) {
                            jsonWriter.name("debug_params");
                            jsonWriter.beginArray();
                            for (Object item : list2) {
                                DebugParam debugParam = (DebugParam) item;
                                switch (debugParam.ordinal()) {
                                    case 0:
                                        str = "DEBUG_PARAM_UNKNOWN";
                                        break;
                                    case 1:
                                        str = "ALWAYS_SHOW";
                                        break;
                                    case 2:
                                        str = "GEO_OVERRIDE_EEA";
                                        break;
                                    case 3:
                                        str = "GEO_OVERRIDE_NON_EEA";
                                        break;
                                    case 4:
                                        str = "PREVIEWING_DEBUG_MESSAGES";
                                        break;
                                    // Any other ordinal is skipped, so it adds no entry to the
                                    // array.
                                    default:
                                        continue;
                                }
                                jsonWriter.value(str);
                            }
                            jsonWriter.endArray();
                        }
                        jsonWriter.endObject();
                    } catch (Throwable th) {
                        try {
                            jsonWriter.close();
                        } catch (Throwable th2) {
                            Throwables.addSuppressed(th, th2);
                        }
                        throw th;
                    }
                    // The JSON writer is closed before the stream writer so the full body is
                    // flushed before the response is requested.
                    jsonWriter.close();
                } catch (Throwable th3) {
                    try {
                        outputStreamWriter.close();
                    } catch (Throwable th4) {
                        Throwables.addSuppressed(th3, th4);
                    }
                    throw th3;
                }
                outputStreamWriter.close();
                // getResponseCode completes the request and blocks until a status arrives, or
                // until the read timeout ends it.
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode != 200) {
                    InputStream errorStream = httpURLConnection.getErrorStream();
                    String errorBody = "";
                    if (errorStream != null) {
                        // The \A delimiter matches only at the start of input, so next() returns
                        // the whole error body in one token.
                        Scanner errorScanner = new Scanner(errorStream).useDelimiter("\\A");
                        try {
                            errorBody = errorScanner.hasNext() ? errorScanner.next() : "";
                        } finally {
                            errorScanner.close();
                        }
                    }
                    // This IOException is caught below and becomes FormError code 2, with the
                    // status and error body kept as the cause.
                    throw new IOException("Http error code - " + responseCode + ".\n" + errorBody);
                }
                // When this header is present, its value is parsed as the JSON reply, and the raw
                // body is attached unparsed.
                String readBody = httpURLConnection.getHeaderField("x-ump-using-header");
                if (readBody != null) {
                    EffectAdapter effectAdapter = EffectAdapter.parse(new JsonReader(new StringReader(readBody)));
                    // next() on an empty body throws NoSuchElementException, which is not an
                    // IOException and so is not turned into FormError.
                    Scanner bodyScanner = new Scanner(httpURLConnection.getInputStream()).useDelimiter("\\A");
                    try {
                        effectAdapter.body = bodyScanner.next();
                    } finally {
                        bodyScanner.close();
                    }
                    return effectAdapter;
                }
                // Without the header, the body is read as UTF-8 and parsed directly.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                EffectAdapter result;
                try {
                    // The first line of the body is a prefix, not JSON.
                    bufferedReader.readLine();
                    // Parsing starts on the second line, after the prefix line has been consumed.
                    JsonReader jsonReader = new JsonReader(bufferedReader);
                    try {
                        result = EffectAdapter.parse(jsonReader);
                    } catch (Throwable th5) {
                        try {
                            jsonReader.close();
                        } catch (Throwable th6) {
                            Throwables.addSuppressed(th5, th6);
                        }
                        throw th5;
                    }
                    // The readers are closed in reverse order of opening, innermost first,
                    // mirroring the writer side.
                    jsonReader.close();
                } catch (Throwable th7) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable th8) {
                        Throwables.addSuppressed(th7, th8);
                    }
                    throw th7;
                }
                bufferedReader.close();
                return result;
            } catch (SocketTimeoutException e) {
                throw new FormError(4, e, "The server timed out.");
            } catch (IOException e2) {
                throw new FormError(2, e2, "Error making request.");
            }
        } catch (Throwable undeclared) {
            // FormError and any other failure pass through unchanged, without a throws clause on
            // this method.
            throw sneakyThrow(undeclared);
        }
    }

    public void onConsentAction(String rawAction) {
        Log.d("UserMessagingPlatform", "Receive consent action: ".concat(String.valueOf(rawAction)));
        Uri uri = Uri.parse(rawAction);
        String action = uri.getQueryParameter("action");
        String args = uri.getQueryParameter("args");
        // This controller is listed first, followed by the object held in extras.
        ColorViewHolder2[] handlers = {this, (AnimatedHolder) this.extras};
        ActionRouter router = (ActionRouter) this.current;
        DispatchRunnable task = new DispatchRunnable(action, args, handlers, 14);
        // Dispatch runs on the router's executor, not on the caller's thread.
        router.executor.execute(task);
    }

    @Override
    public Executor getExecutor() {
        // Each call returns a new executor wrapping the object held in handler, with code 4.
        return new HandlerExecutor((Handler) this.handler, 4);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast at run time, so the original throwable is thrown as it is.
        // Because the return type is RuntimeException, callers can write throw sneakyThrow(...)
        // and the compiler accepts it.
        throw (T) thrown;
    }
}
