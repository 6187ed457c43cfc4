package com.velbenix.recommend.local;

import android.content.Context;

import com.market.api.model.AppInfo;
import com.market.api.model.PagedResult;
import com.velbenix.recommend.data.AppRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Reads the master list ("master_all") the market API returned last time, kept in the app's
 * files folder by AppRepository.
 */
public class AppListLoader {

    public static final String MASTER_KEY = "master_all";

    private final Context context;

    public AppListLoader(Context context) {
        this.context = context;
    }

    /**
     * @return the cached apps, or null when nothing was cached yet
     */
    public List<AppInfo> load() {
        File file = getCacheFile(context, MASTER_KEY);
        if (!file.exists()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } catch (IOException e) {
            return null;
        }
        PagedResult<AppInfo> page = AppRepository.parse(new String(data, java.nio.charset.StandardCharsets.UTF_8));
        return page != null ? page.data : null;
    }

    /**
     * Keeps the response body of the list named key; only the master list is kept.
     */
    public static void save(Context context, String key, String body) {
        if (!MASTER_KEY.equals(key)) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(getCacheFile(context, key))) {
            out.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    static File getCacheFile(Context context, String key) {
        return new File(context.getFilesDir(), "market_" + key + ".json");
    }
}
