/*
 * Drives the home screen against a local ContentServer that serves a catalogue folder, then polls
 * the app's Room database until the music, sticker, frame, font and template tables hold the
 * expected rows. Before each test the run is set up as a returning user. home starts the server,
 * points the catalog_base_url preference at it and starts the app; stop shuts the server and
 * resets static state after the test. The second test seeds rows and serves a copy of the
 * catalogue with two broken files, so it checks how a load merges with data already stored.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home going online fills the database with the content server's catalogues. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest {
    /**
     * Started in home, which each test here calls; stop shuts it down after the test.
     */
    private ContentServer server;

    @Before
    public void install() {
        StartApp.returningUser();
    }

    @After
    public void stop() {
        server.stop();
        // h.a and MainActivity's pending action are static, so they are reset here; otherwise the
        // next test in the same process would start with this test's values.
        h.a = null;
        MainActivity.Companion.setPendingAction(1);
    }

    private Activity home(File catalogue) throws Exception {
        server = ContentServer.start(catalogue, 0);
        // Written before StartApp.start, so the catalogue address is already in place when the
        // home screen starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("catalog_base_url", server.baseUrl()).commit();
        return StartApp.start(12);
    }

    private static SupportSQLiteDatabase db() {
        // Goes through the same database instance the app uses, so rows seeded here are the rows
        // the app reads and merges.
        return VideoSlideShowDatabaseNew.getInstance().getOpenHelper().getWritableDatabase();
    }

    private static String one(String sql) {
        try (Cursor cursor = db().query(sql)) {
            // Gives null when the query returns no rows, and reads only the first column of the
            // first row, which suits single values and aggregates such as group_concat and count.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Waits (the main looper running) until a query gives the expected answer. */
    private static void await(String sql, String expected) throws InterruptedException {
        // Runs up to 100 rounds, letting the main looper advance once between queries, and stops
        // early once the answer matches. The final assertEquals uses the SQL as its message, so a
        // timeout names the query that never matched.
        for (int i = 0; i < 100 && !expected.equals(one(sql)); i++) {
            StartApp.idle(1);
        }
        assertEquals(sql, expected, one(sql));
    }

    @Test
    public void goingOnlineOnHomeFillsEachCatalogue() throws Exception {
        Activity home = home(new File("stubs/content"));
        String root = server.baseUrl();

        // group_concat joins the albumName values with commas in row order, so this checks both
        // which albums were stored and their order.
        await("SELECT group_concat(albumName) FROM MusicGroup", "Chill,Happy");
        RecyclerView categories = home.findViewById(R.id.rv_category_music);
        assertEquals(2, categories.getAdapter().getItemCount());
        // The stored track list holds URLs built on the server's base URL, so catalogue paths are
        // stored joined to that root.
        assertTrue(one("SELECT listItem FROM MusicGroup WHERE albumId = 1").contains(root + "music/calm_morning.mp3"));
        await("SELECT mp3File FROM MusicItem WHERE idMusic = 3", root + "music/sunny_day.mp3");
        await("SELECT urlZip FROM GroupSticker WHERE eventId = 2", root + "stickers/nature.zip");
        await("SELECT urlZip FROM GroupFrame WHERE eventId = 1", root + "frames/classic.zip");
        await("SELECT rootUrl FROM GroupFont WHERE eventId = 1", root);
        await("SELECT count(*) FROM GroupTemplate", "1");
        String templates = one("SELECT content FROM GroupTemplate");
        assertTrue(templates, templates.contains("\"rootUrl\":\"" + root + "\"")
                && templates.contains("\"assets_download\":\"" + root + "templates/tpl1.zip\"") && templates.contains("Jalousie_BT"));
    }

    /**
     * A load over what the phone already has: sticker and frame bodies that do not parse leave their
     * tables as they were, a downloaded font pack stays downloaded, and a new music album joins the
     * stored one.
     */
    @Test
    public void aReloadKeepsWhatThePhoneHas() throws Exception {
        File catalogue = Files.createTempDirectory("catalogue").toFile();
        File files = new File(catalogue, "catalog");
        // Each regular file is copied under the temporary catalog folder with the same relative
        // path, so the server sees the same layout as the stub catalogue.
        Files.walk(Paths.get("stubs/content/catalog")).filter(Files::isRegularFile).forEach(f -> copy(f, files));
        Files.write(new File(files, "stickers.json").toPath(), "not a catalogue".getBytes());
        Files.write(new File(files, "frames.json").toPath(), "not a catalogue".getBytes());
        db().execSQL("INSERT INTO GroupSticker (eventId, eventName, isDownloaded, listItem) VALUES (?, ?, ?, ?)",
                new Object[]{9, "Mine", 1, "[]"});
        db().execSQL("INSERT INTO GroupFont (eventId, eventName, isDownloaded, listItem, rootUrl) VALUES (?, ?, ?, ?, ?)",
                new Object[]{1, "Mono", 1, "[]", "/data/font/Mono"});
        db().execSQL("INSERT INTO MusicGroup (albumId, albumName, isGone, numberTrack, listItem) VALUES (?, ?, ?, ?, ?)",
                new Object[]{1, "Stored chill", 0, 0, "[]"});

        home(catalogue);

        // Album 1 keeps its stored name "Stored chill" instead of the catalogue's "Chill", while
        // the new album Happy is added after it.
        await("SELECT group_concat(albumName) FROM MusicGroup", "Stored chill,Happy");
        await("SELECT count(*) FROM GroupTemplate", "1");
        // The seeded font row is marked downloaded with a local rootUrl; the load leaves that path
        // in place instead of writing the server's URL.
        assertEquals("/data/font/Mono", one("SELECT rootUrl FROM GroupFont WHERE eventId = 1"));
        // Only the seeded sticker group 9 remains, because the unparsable stickers body added
        // nothing and removed nothing.
        assertEquals("9", one("SELECT group_concat(eventId) FROM GroupSticker"));
        // No frame rows were seeded and frames.json does not parse, so the frame table stays
        // empty.
        assertEquals("0", one("SELECT count(*) FROM GroupFrame"));
    }

    private static void copy(Path file, File folder) {
        try {
            // The path is relativized against the same root that the walk uses; for example,
            // stubs/content/catalog/music/a.json becomes catalog/music/a.json under the temporary
            // folder.
            File target = new File(folder, Paths.get("stubs/content/catalog").relativize(file).toString());
            target.getParentFile().mkdirs();
            Files.copy(file, target.toPath());
        } catch (IOException e) {
            // The forEach lambda cannot throw the checked IOException, so it is rethrown unchecked
            // and still fails the test.
            throw new UncheckedIOException(e);
        }
    }
}
