/*
 * Asks a remote endpoint whether a newer build of the app exists and turns the reply into an
 * UpdateResult. checkUpdate gathers the installed version code and an integer read from the
 * manifest meta-data key xinyi_id through getMetaDataInt. It sends them with the product code
 * through HttpClient2 and hands a 200 body to UpdateResult.parse. A null return means no usable
 * reply arrived, while an unparseable body still yields a non-null no-update result. One shared
 * instance holds the application context.
 */
package com.lansavik.update.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;

import com.lansavik.update.model.UpdateResult;
import z.hol.net.http.HttpClient2;
import z.hol.net.http.HttpResponse2;
import z.hol.utils.app.AppVersionHelper;

/***
 * 检查应用是否需要更新
 * 
 */
public class UpdateChecker implements UpdateCheckApi {

    private Context context;

    /**
     * Created lazily by the first getInstance call; contexts passed on later calls are ignored.
     */
    private static UpdateChecker checker;

    public static UpdateChecker getInstance(Context context) {
        if (checker == null) {
            checker = new UpdateChecker(context.getApplicationContext());
        }
        return checker;
    }

    /**
     * 创建检查更新实例
     */
    private UpdateChecker(Context context) {
        this.context = context;
    }

    @Override
    public UpdateResult checkUpdate(String productCode) {
    	UpdateResult result = null;
        // An empty or null product code returns null without any network call, the same value a
        // failed request gives.
        if (TextUtils.isEmpty(productCode)) {
            Log.i("HttpHelper", "productCode is null");
            return result;
        }
        int versionCode = AppVersionHelper.getVersionCode(context);

        HttpClient2 client = new HttpClient2();
        int cid = getMetaDataInt(context, "xinyi_id");
        // Names and values pair up by position, so both arrays must keep the same order; pcid is
        // always sent empty.
        List<NameValuePair> params = HttpClient2.buildParams(new String[] {
                "productCode", "versionCode", "pcid", "CID"
        }, new String[] {
                productCode, String.valueOf(versionCode), "", String.valueOf(cid)
        });
        try {
            // The endpoint can be overridden with the lansavik.update.url system property.
            HttpResponse2 response = client.execute(0,
                    System.getProperty("lansavik.update.url", "https://products.vendor.example/api/checkupdate"),
                    params);
            // A null response or any status other than 200 leaves result null.
            if (response != null && response.getStatusCode() == HttpStatus.SC_OK) {
                String resultStr = response.getBody();

                try {
                    result = UpdateResult.parse(context, resultStr);
                } catch (Exception e) {
                    // Malformed JSON or a missing DownUrl lands here and yields an explicit
                    // no-update result instead of null.
                    Log.e("HttpHelper", e.toString());
                    result = new UpdateResult();
                    result.setNeedUpdate(false);
                }
            }
        } catch (Exception e) {
            // Failures from execute are only printed, so the method still returns null.
            e.printStackTrace();
        } finally {
            // 请求结束后（包括抛出异常时）关闭连接
            try {
                // Runs after both success and failure; a failing close is swallowed so it cannot
                // replace the result.
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 读取应用 meta-data 中的整数值，缺省为 1000
     */
    public static int getMetaDataInt(Context context, String key) {

        int appXidState;
        ApplicationInfo info = null;
        Bundle metaData = null;
        try {
            info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info == null) {
                appXidState = 1000;
            } else {

                metaData = info.metaData;
                if (metaData == null || !metaData.containsKey(key)) {
                    appXidState = 1000;
                } else {
                    // If the key exists but holds a non-integer value, Bundle.getInt returns 0,
                    // not the 1000 default.
                    appXidState = metaData.getInt(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appXidState = 1000;
        } catch (Exception e) {
            e.printStackTrace();
            appXidState = 1000;
        }

        return appXidState;
    }
}
