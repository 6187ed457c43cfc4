// Stands in for the z.hol utility library: what the download store needs to know to fetch an app.
package z.hol.model;

public interface DownloadRequest {

    /** With getType, the key the store files the task under. */
    long getId();

    int getType();

    String getName();

    String getVersion();

    String getDownloadUrl();

    String getSavePath();

    void setSavePath(String path);

    String getIconUrl();

    String getPackageName();

    int getVersionCode();

    /** The kind of download (1024 app, 1034 theme, 1044 ROM). */
    int getFlags();
}
