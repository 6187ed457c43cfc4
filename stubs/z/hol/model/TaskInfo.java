// Stands in for the z.hol utility library: what a download task was asked to fetch (kept with the task).
package z.hol.model;

public class TaskInfo {

    private String title;
    private int type;
    private String iconUrl;
    private String packageName;
    private int versionCode;

    public TaskInfo() {
    }

    public TaskInfo(DownloadRequest request) {
        title = request.getName();
        type = request.getFlags();
        iconUrl = request.getIconUrl();
        packageName = request.getPackageName();
        versionCode = request.getVersionCode();
    }

    public String getTitle() {
        return title;
    }

    /** The request's flags: 1024 app, 1034 theme, 1044 ROM. */
    public int getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
