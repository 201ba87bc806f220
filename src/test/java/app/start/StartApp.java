package app.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Stream;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import app.data.repository.GroupRepository;
import com.android.providers.media.MediaProvider;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew;
import repository.AppRepository;
import com.facebook.appevents.h;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start (README): boots the application from the manifest, launches the launcher activity,
 * runs the main looper until the app settles, prints the activity on screen with its visible texts and
 * saves a screenshot under target/. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static ActivityController<? extends Activity> controller;
    /** The activities below the one on screen, and the request each one on top was started with. */
    private static final Deque<ActivityController<? extends Activity>> BACK = new ArrayDeque<>();
    private static final Map<Activity, Intent> REQUESTS = new HashMap<>();
    /** The services running in the application servicesApp (each test has its own). */
    private static final Map<String, Service> SERVICES = new HashMap<>();
    private static Application servicesApp;
    private static Application onlineApp;
    private static Application installedApp;
    /** The source each video view on screen was prepared for. */
    private static final Map<VideoView, String> PREPARED = new WeakHashMap<>();
    /** Android numbers each start of a service; stopSelf(startId) compares with the newest. */
    private static int startIds;

    /**
     * Each test is a new install: the singletons that keep the database or the application they were
     * first made with (Robolectric makes a new application a test) are made anew.
     */
    private static void newInstall() {
        if (installedApp != RuntimeEnvironment.getApplication()) {
            installedApp = RuntimeEnvironment.getApplication();
            ReflectionHelpers.setStaticField(VideoSlideShowDatabaseNew.class, "instance", null);
            ReflectionHelpers.setStaticField(AppRepository.class, "instance", null);
            GroupRepository.instance = null;
            // AndroidX's view-model factory keeps the first application for every AndroidViewModel,
            ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
            // And its FileProvider the first application's folders.
            ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        }
    }

    /** A returning user: the language screen seen often enough, so the start leads to Home. */
    public static void returningUser() {
        newInstall();
        h.a.edit().putBoolean("KEY_IS_FIRST_APP", false).putInt("KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS", 3).commit();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Launches the launcher and follows every activity it starts until nothing more happens. */
    public static Activity start(int settleSeconds) throws Exception {
        importMedia();
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), settleSeconds);
    }

    /** Shows the activity an intent names, then follows what it starts (see settle). */
    public static Activity open(Intent intent, int settleSeconds) throws Exception {
        newInstall();
        media();
        if (onlineApp != RuntimeEnvironment.getApplication()) {
            // The phone is online: Android hands the connectivity broadcast (sticky) to a receiver as it registers.
            onlineApp = RuntimeEnvironment.getApplication();
            onlineApp.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        ShadowMediaPlayer.setMediaInfoProvider(StartApp::playable);
        BACK.clear();
        controller = launch(intent);
        return settle(settleSeconds);
    }

    /**
     * Plays Android's part while the main looper runs: each activity the one on screen starts comes on
     * screen, one that finishes hands its result (if it was started for one) to the activity below it,
     * which comes back on screen, and each service started is created once and handed its commands,
     * until nothing more happens for settleSeconds. Returns the activity on screen.
     */
    public static Activity settle(int settleSeconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (servicesApp != app) {
            SERVICES.clear();
            servicesApp = app;
        }
        Activity current = controller.get();
        int quiet = 0;
        while (quiet < settleSeconds) {
            idle(10);
            quiet++;
            prepareVideos(current.getWindow().getDecorView());
            Intent command;
            while ((command = Shadows.shadowOf(app).getNextStartedService()) != null) {
                String name = command.getComponent().getClassName();
                if (!SERVICES.containsKey(name)) {
                    SERVICES.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().get());
                }
                SERVICES.get(name).onStartCommand(command, 0, ++startIds);
                quiet = 0;
            }
            ShadowActivity.IntentForResult forResult = Shadows.shadowOf(current).peekNextStartedActivityForResult();
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                if (current.isFinishing()) {
                    controller.pause().stop().destroy();
                } else {
                    controller.pause().stop();
                    BACK.push(controller);
                }
                controller = launch(next);
                if (forResult != null && !current.isFinishing()) {
                    REQUESTS.put(controller.get(), forResult.intent);
                }
                current = controller.get();
                quiet = 0;
            } else if (current.isFinishing() && !BACK.isEmpty()) {
                ShadowActivity child = Shadows.shadowOf(current);
                Intent request = REQUESTS.remove(current);
                controller.pause().stop().destroy();
                controller = BACK.pop();
                if (request != null) {
                    Shadows.shadowOf(controller.get()).receiveResult(request, child.getResultCode(), child.getResultIntent());
                }
                controller.restart().resume();
                current = controller.get();
                quiet = 0;
            }
        }
        return current;
    }

    /**
     * Android's media player as the phone plays a track or video: a source whose file can be found
     * (a path, a media store row, a file a provider opens, a raw resource of the app) is ready, with the
     * duration ffprobe reads.
     */
    private static ShadowMediaPlayer.MediaInfo playable(DataSource source) {
        Uri uri = Uri.parse(ReflectionHelpers.getField(source, "dataSource"));
        File file = null;
        try {
            if ("android.resource".equals(uri.getScheme())) {
                String name = RuntimeEnvironment.getApplication().getResources()
                        .getResourceEntryName(Integer.parseInt(uri.getLastPathSegment()));
                File[] raw = new File("src/main/res/raw").listFiles((dir, n) -> n.startsWith(name + "."));
                file = raw == null || raw.length == 0 ? null : raw[0];
            } else if ("content".equals(uri.getScheme())) {
                try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                        .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    file = row != null && row.moveToFirst() && row.getColumnCount() > 0 ? new File(row.getString(0)) : null;
                }
                if (file == null) {
                    // A provider without file paths (a FileProvider): the file the descriptor it opens is on.
                    try (ParcelFileDescriptor fd = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(uri, "r")) {
                        file = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + fd.getFd())).toFile();
                    }
                }
            } else {
                file = new File(uri.getPath());
            }
            return file == null || !file.exists() ? null : new ShadowMediaPlayer.MediaInfo((int) durationMs(file), 0);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Android's video view: once it has a source the media player can play, and a listener for its
     * preparation, it prepares a player of that source and hands it to the listener (once a source).
     */
    private static void prepareVideos(View view) throws IOException {
        if (view instanceof VideoView) {
            ShadowVideoView video = Shadows.shadowOf((VideoView) view);
            String source = video.getVideoURIString() != null ? video.getVideoURIString() : video.getVideoPath();
            if (source != null && video.getOnPreparedListener() != null && !source.equals(PREPARED.get(view))
                    && playable(DataSource.toDataSource(source)) != null) {
                PREPARED.put((VideoView) view, source);
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(view.getContext(), Uri.parse(source));
                player.prepare();
                video.setDuration(player.getDuration());
                video.getOnPreparedListener().onPrepared(player);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            prepareVideos(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Android's media metadata retriever: for each video the media store lists, the size, rotation,
     * length and bit rate Debian's ffprobe reads (keys 18, 19, 24, 9, 20).
     */
    private static void describeVideos() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try (Cursor rows = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data"}, null, null, null)) {
            while (rows != null && rows.moveToNext()) {
                Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                        "stream=width,height:stream_side_data=rotation:format=duration,bit_rate", "-of", "default=nw=1",
                        rows.getString(1)).start();
                Map<String, String> info = new HashMap<>(Map.of("rotation", "0"));
                for (String line : new String(probe.getInputStream().readAllBytes()).split("\n")) {
                    info.put(line.substring(0, Math.max(0, line.indexOf('='))), line.substring(line.indexOf('=') + 1));
                }
                DataSource source = DataSource.toDataSource(app,
                        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows.getLong(0)));
                ShadowMediaMetadataRetriever.addMetadata(source, 18, info.get("width"));
                ShadowMediaMetadataRetriever.addMetadata(source, 19, info.get("height"));
                ShadowMediaMetadataRetriever.addMetadata(source, 24,
                        String.valueOf((Integer.parseInt(info.get("rotation")) % 360 + 360) % 360));
                ShadowMediaMetadataRetriever.addMetadata(source, 9,
                        String.valueOf(Math.round(Double.parseDouble(info.getOrDefault("duration", "0")) * 1000)));
                ShadowMediaMetadataRetriever.addMetadata(source, 20, info.get("bit_rate"));
            }
        }
    }

    /** The duration Debian's ffprobe reads from a sound or video file, in ms. */
    public static long durationMs(File file) throws IOException {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "csv=p=0", file.getAbsolutePath()).start();
        String seconds = new String(probe.getInputStream().readAllBytes()).trim();
        return Math.round(Double.parseDouble(seconds) * 1000);
    }

    /** The phone's media store: the stand-in in stubs/, registered for this test's application on first use. */
    public static MediaProvider media() {
        ContentProvider provider = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (provider instanceof MediaProvider) {
            return (MediaProvider) provider;
        }
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Puts a file on the phone's storage, in the folder given (e.g. Pictures/Trip), where the media store finds it. */
    public static File addMedia(File file, String relativePath) throws IOException {
        media();
        File placed = new File(Environment.getExternalStorageDirectory(), relativePath + "/" + file.getName());
        placed.getParentFile().mkdirs();
        Files.copy(file.toPath(), placed.toPath(), StandardCopyOption.REPLACE_EXISTING);
        placed.setLastModified(System.currentTimeMillis());
        return placed;
    }

    /** The photos, videos and tracks under the folder -Dmedia names (e.g. DCIM/Camera/a.jpg), added to the media store. */
    private static void importMedia() throws IOException {
        if (System.getProperty("media") == null) {
            return;
        }
        Path from = Paths.get(System.getProperty("media"));
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                addMedia(file.toFile(), from.relativize(file.getParent()).toString());
            }
        }
    }

    /**
     * Moves the main looper's clock on by tenths of a second, letting as much real time pass: the
     * splash's countdowns tick on RxJava's own threads.
     */
    public static void idle(int tenths) throws InterruptedException {
        for (int step = 0; step < tenths; step++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        describeVideos();
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The view of that id under a view that is on screen (a pager keeps its other pages laid out too). */
    public static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = start(Integer.getInteger("settle", 20));
        View root = activity.getWindow().getDecorView();
        System.out.println("On screen: " + activity.getClass().getName());
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
