package app.model;

import android.net.Uri;

/** One of the app's exported videos as My Videos lists it. */
public class VideoAlbumItem {
    public long id;
    public Uri uri;
    public String path;
    public String displayName;
    /** Duration in ms, and as text. */
    public long duration;
    public String durationText;
    /** Seconds since the epoch. */
    public long dateModified;
    /** A new name the user typed for it, while it is being renamed. */
    public String tag;
    public int position;
}
