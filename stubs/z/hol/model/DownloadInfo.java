// Stands in for the z.hol utility library: a task's request as the download events report it.
package z.hol.model;

public class DownloadInfo {

    private final TaskInfo info;
    private final int sectionId;
    private final String filePath;

    public DownloadInfo(TaskInfo info, int sectionId, String filePath) {
        this.info = info;
        this.sectionId = sectionId;
        this.filePath = filePath;
    }

    /** The request's flags (1024 app, 1034 theme, 1044 ROM). */
    public int getEventId() {
        return info.getType();
    }

    /** Where the download came from: the request's type (the app's source type). */
    public int getSectionId() {
        return sectionId;
    }

    public String getName() {
        return info.getTitle();
    }

    public String getPackageName() {
        return info.getPackageName();
    }

    public String getFilePath() {
        return filePath;
    }
}
