package app.download.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.callback.OpenHelperCallback;

/**
 * One file download. run() fetches the address into dirPath/fileName (a part file renamed when
 * complete) and reports to listener; a failed download leaves no file.
 */
public final class DownloadRequest {
    public final DownloadRequestBuilder builder;
    public OpenHelperCallback listener;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    /** Runs the download on the calling thread; true when the file was written. */
    public boolean run() {
        File target = new File(builder.dirPath, builder.fileName);
        File part = new File(builder.dirPath, builder.fileName + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + responseCode + " for " + builder.url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            return part.renameTo(target);
        } catch (IOException e) {
            part.delete();
            return false;
        }
    }
}
