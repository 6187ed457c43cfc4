/*
 * Binds a list of FileEntry objects to list rows, choosing each row's icon from the file's type
 * and tinting the row whose path matches a selected path. A static table, built once when the
 * class loads, maps lower-cased extensions to icon ids. iconForFile sends directories to the
 * folder icon and sends every other file through that table, falling back to the generic file
 * icon. getView reuses recycled rows through a FileItemHolder stored as the view's tag, so the
 * inflate and the view lookups happen once per row view.
 */
package com.lansavik.module.fileexplor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.module.fileexplor.ColorIds;
import com.lansavik.module.fileexplor.FileExplorerIds;
import com.lansavik.module.fileexplor.FileIconIds;
import com.lansavik.module.fileexplor.ui.FileEntry;
import com.lansavik.module.fileexplor.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class FileAdapter extends SimpleListAdapter<FileEntry> {

    /**
     * Shared by all adapters and written only from the static block below; keys are stored in
     * lower case, and an extension registered twice keeps the icon from its last registration.
     */
    private static HashMap<String, Integer> iconByExtension = new HashMap<String, Integer>();

    static {
        registerExtensions(new String[]{"mp3"}, FileIconIds.ic_video);
        registerExtensions(new String[]{"wma"}, FileIconIds.ic_video);
        registerExtensions(new String[]{"wav"}, FileIconIds.ic_video);
        registerExtensions(new String[]{"mid"}, FileIconIds.ic_video);
        registerExtensions(new String[]{"mp4", "wmv", "mpeg", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "asf"}, FileIconIds.ic_video);
        registerExtensions(new String[]{"jpg", "jpeg", "gif", "png", "bmp", "wbmp"}, FileIconIds.ic_pic);

        registerExtensions(new String[]{"txt", "log", "xml", "ini", "lrc"}, FileIconIds.ic_file);
        registerExtensions(new String[]{"doc", "ppt", "docx", "pptx", "xsl", "xslx"}, FileIconIds.ic_file);
        registerExtensions(new String[]{"pdf"}, FileIconIds.ic_file);

        registerExtensions(new String[]{"zip"}, FileIconIds.ic_file);
        registerExtensions(new String[]{"mtz"}, FileIconIds.ic_file);
        registerExtensions(new String[]{"rar"}, FileIconIds.ic_file);

        registerExtensions(new String[]{"apk"}, FileIconIds.ic_apk);
    }

    private String selectedPath;

    public FileAdapter(Context context, List list) {
        super(context, list);
    }

    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(FileExplorerIds.file_exploer_item, null);
            holder = new FileItemHolder();
            holder.init(convertView);
            convertView.setTag(holder);
        }else {
            holder = (FileItemHolder) convertView.getTag();
        }

        FileEntry entry = items.get(position);
        File file = entry.file;
        holder.icon.setImageResource(iconForFile(file));
        holder.nameView.setText(file.getName());
        holder.dateView.setText(entry.name);
        holder.infoView.setText(entry.info);

        // The match is by exact string: a selected "/sdcard/a" matches a file whose getPath() is
        // "/sdcard/a" but not "/sdcard/a/", and with no selection the backgrounds are not set at
        // all.
        if (!TextUtils.isEmpty(selectedPath)) {
            if (selectedPath.equals(file.getPath())) {
                convertView.setBackgroundResource(ColorIds.gray_e4);
            }else {
                convertView.setBackgroundResource(ColorIds.white);
            }
        }

        return convertView;
    }

    private int iconForFile(File file) {
        // Directories are checked first, so a folder named "x.zip" still gets the folder icon.
        if (file.isDirectory()) {
            return FileIconIds.ic_folder;
        }
        String ext = FileUtils.getFileExtension(file.getName());
        return iconForExtension(ext);
    }

    public static int iconForExtension(String ext) {
        // ext must be non-null; the lookup ignores case, so "PNG" becomes "png" and yields ic_pic,
        // while an unregistered "xyz" falls back to ic_file.
        Integer id = iconByExtension.get(ext.toLowerCase());
        return id != null ? id : FileIconIds.ic_file;
    }


    private static void registerExtensions(String[] exts, int iconId) {
        if (exts == null) return;
        for (String ext : exts) {
            iconByExtension.put(ext.toLowerCase(), iconId);
        }
    }

}
