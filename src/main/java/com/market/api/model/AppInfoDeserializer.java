/*
 * Gson deserializer that turns a market JSON object into an AppInfo. deserialize delegates to
 * parseAppInfo, which reads every key through JsonWrapper into locals, then creates the AppInfo
 * and copies the values in through setters. For editorTitle, editorWordDesc and hash it assigns
 * the package-private fields directly. Any element that is not a JSON object, such as an array,
 * primitive or JSON null, gives back null instead of an AppInfo.
 */
package com.market.api.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lansavik.general.storage.JsonWrapper;

import java.lang.reflect.Type;

/**
 * A raw JsonDeserializer, so deserialize returns Object; the result is an AppInfo or null.
 */
public class AppInfoDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseAppInfo(json, typeOfT, context);
    }

    public AppInfo parseAppInfo(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        AppInfo appInfo = null;
        if (json.isJsonObject()) {
            JsonObject jsonObj = json.getAsJsonObject();

            JsonWrapper jw = new JsonWrapper(jsonObj);
            long id = jw.getLong("id");
            String strName = jw.getString("name");
            String strDesc = jw.getString("descbrief");
            // has() checks only that the key exists, so a present "description" replaces
            // "descbrief" even when its value is empty.
            if (jsonObj.has("description")) {
                strDesc = jw.getString("description");
            }
            String strVersion = jw.getString("version");
            int versionCode = jw.getInt("versioncode");
            String strClass = jw.getString("class");
            //get the icon from one of the key names: icon72, icon48, icon32
            String icon = pickIconUrl(jw);
            String strPackageName = jw.getString("packagename");
            String strSize = jw.getString("size");
            float userRate = jw.getFloat("userrate");
            int rateTimes = jw.getInt("ratetimes");
            int commentTimes = jw.getInt("commenttimes");
            int downTimes = jw.getInt("downtimes");
            String strDeveloper = jw.getString("developer");
            String strPubTime = jw.getString("pubtime");
            String downloadUrl = jw.getString("directurl");
            boolean favoured = jw.getBoolean("favourited");
            // An explicit -1 is passed as the fallback for a missing "myrate"; the other numeric
            // reads use JsonWrapper's own defaults.
            int myRate = jw.getInt("myrate", -1);
            String strSource = jw.getString("source");
            int minSdkVer = jw.getInt("minsdkversion");
            String[] photos = null;
            // Photos are copied element by element so a JSON null entry becomes a null slot and
            // later URLs keep their positions. A missing or empty array leaves photos null. The
            // three other arrays go through JsonWrapper.getArray instead.
            JsonArray photosArray = jw.getArray("photos");
            if (photosArray != null && photosArray.size() > 0) {
                photos = new String[photosArray.size()];
                for (int i = 0; i < photosArray.size(); i++) {
                    JsonElement photoItem = photosArray.get(i);
                    if (photoItem instanceof JsonNull) {
                        photos[i] = null;
                    } else {
                        photos[i] = photoItem.getAsString();
                    }
                }
            }
            String[] photosSmall = JsonWrapper.getArray(jw.getArray("photos_s"));
            String cornerMark = jw.getString("cornermark");
            String[] marks = JsonWrapper.getArray(jw.getArray("marks"));
            String[] labels = JsonWrapper.getArray(jw.getArray("labels"));
            String addTime = jw.getString("addtime");
            String promoCover = jw.getString("promocover");
            String promoTime = jw.getString("promotime");
            String editorTitle = jw.getString("editortitle");
            String editorWordDesc = jw.getString("editorworddesc");
            String hash = jw.getString("hash");

            // The object is created only after every key has been read.
            appInfo = new AppInfo();
            appInfo.setId(id);
            appInfo.setAppName(strName);
            appInfo.setDescription(strDesc);
            appInfo.setVersion(strVersion);
            appInfo.setVersionCode(versionCode);
            appInfo.setMinSdkVersion(minSdkVer);
            appInfo.setClassName(strClass);
            appInfo.setIconUrl(icon);
            appInfo.setAppSize(strSize);
            appInfo.setUserRate(userRate);
            appInfo.setRateTimes(rateTimes);
            appInfo.setCommentTimes(commentTimes);
            // setDownTimes also clears AppInfo's cached formatted count.
            appInfo.setDownTimes(downTimes);
            appInfo.setPackageName(strPackageName);
            appInfo.setDeveloper(strDeveloper);
            appInfo.setPubTime(strPubTime);
            appInfo.setFavourited(favoured);
            appInfo.setMyRate(myRate);
            appInfo.setAppDownloadUrl(downloadUrl);
            appInfo.setPhotos(photos);
            appInfo.setAddTime(addTime);
            // setSource also sets the market type, replacing the 1024 default from BaseAppInfo's
            // constructor.
            appInfo.setSource(strSource);
            appInfo.setCornerMark(cornerMark);
            appInfo.setMarks(marks);
            appInfo.setLabels(labels);
            appInfo.setPhotosSmall(photosSmall);
            appInfo.setPromoCover(promoCover);
            appInfo.setPromoTime(promoTime);
            // These three fields have no setters; the direct assignment compiles because both
            // classes are in com.market.api.model.
            appInfo.editorTitle = editorTitle;
            appInfo.editorWordDesc = editorWordDesc;
            appInfo.hash = hash;
        }
        return appInfo;
    }

    /**
     * get the icon from one of the key names:
     * icon72, icon48, icon32
     */
    private String pickIconUrl(JsonWrapper jw) {
        String iconUrl = jw.getString("icon72");
        // TextUtils.isEmpty treats null and "" alike. If all three keys are empty, whatever
        // "icon32" holds is returned, which may be null or "".
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = jw.getString("icon48");
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = jw.getString("icon32");
            }
        }
        return iconUrl;
    }
}
