// Stands in for the z.hol utility library: a stable id for this install and the device serial.
package z.hol.util.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdProvider {

    private static DeviceIdProvider instance;

    private final Context context;
    private String deviceId;

    private DeviceIdProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceIdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdProvider(context);
        }
        return instance;
    }

    /** ANDROID_ID, or else a random id kept in the prefs "z_device". */
    public synchronized String getDeviceId() {
        if (deviceId == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                SharedPreferences prefs = context.getSharedPreferences("z_device", Context.MODE_PRIVATE);
                id = prefs.getString("device_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("device_id", id).apply();
                }
            }
            deviceId = id;
        }
        return deviceId;
    }

    /** The hardware serial, or "unknown" where the platform hides it. */
    @SuppressWarnings("deprecation")
    public String getSerialNumber() {
        String serial;
        try {
            serial = Build.getSerial();
        } catch (SecurityException | NoSuchMethodError e) {
            serial = Build.SERIAL;
        }
        return TextUtils.isEmpty(serial) ? Build.UNKNOWN : serial;
    }
}
