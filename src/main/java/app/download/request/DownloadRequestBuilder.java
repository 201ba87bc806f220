package app.download.request;

/** What a download fetches: the address, the folder and the file name to write, and an id. */
public final class DownloadRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public Integer id;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
