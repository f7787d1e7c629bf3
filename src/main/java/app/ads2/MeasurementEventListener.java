/*
 * Links a measurement event hook with device-info reporting for viewability. When an app id is
 * known, event logging posts a task to the wrapped service; otherwise it records a warning.
 * buildDeviceInfo derives the device category from the UI mode and reports in JSON whether no
 * output device was detected.
 */
package app.ads2;

import android.app.UiModeManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.viewability.DeviceStatusHolder;
import app.viewability.JsonUtils;

import com.google.android.gms.measurement.internal.c9_2;
import com.google.android.gms.measurement.internal.g9_2;
import com.google.android.gms.measurement.internal.l1_2;
import com.google.android.gms.measurement.internal.m9;
import com.google.android.gms.measurement.internal.p2_2;
import com.google.android.gms.measurement.internal.v3_2;
import com.iab.omid.library.unity3d.adsession.DeviceCategory;
import com.iab.omid.library.unity3d.adsession.OutputDeviceStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class MeasurementEventListener implements m9 {
    public final Object service;

    /**
     * service is stored as Object and cast to g9_2 on each event, so it must be a g9_2 for a to
     * run.
     */
    public MeasurementEventListener(Object service) {
        this.service = service;
    }

    @Override
    public final void a(Bundle bundle, String str, String name) {
        g9_2 service1 = (g9_2) service;
        // A non-empty app id queues a c9_2 task that carries this listener, the id, the event name
        // and the bundle. An empty or null id falls through to the warning path.
        if (!TextUtils.isEmpty(str)) {
            service1.b().o(new c9_2(this, str, name, bundle));
            return;
        }
        v3_2 instance = service1.l;
        // If there is no l instance, the event is dropped without any log.
        if (instance != null) {
            p2_2 logger = instance.f;
            v3_2.l(logger);
            logger.g.b(name, "AppId not known when logging event");
        }
    }

    public JSONObject buildDeviceInfo(View rootView) {
        JSONObject deviceInfo = JsonUtils.create(0, 0, 0, 0);
        OutputDeviceStatus currentStatus = DeviceStatusHolder.outputDeviceStatus;
        UiModeManager uiModeManager = l1_2.b;
        DeviceCategory category;
        if (uiModeManager != null) {
            // UI mode type 1 is a normal device, 4 a television
            int currentModeType = uiModeManager.getCurrentModeType();
            if (currentModeType == 1) {
                category = DeviceCategory.MOBILE;
            } else if (currentModeType == 4) {
                category = DeviceCategory.CTV;
            } else {
                category = DeviceCategory.OTHER;
            }
        } else {
            category = DeviceCategory.OTHER;
        }
        // The holder's status only counts on a television. Every other category is treated as
        // UNKNOWN, which is not NOT_DETECTED.
        OutputDeviceStatus status = category != DeviceCategory.CTV
                ? OutputDeviceStatus.UNKNOWN : DeviceStatusHolder.outputDeviceStatus;
        boolean isOutputDeviceAvailable = status != OutputDeviceStatus.NOT_DETECTED;
        try {
            // noOutputDevice is true only for a CTV whose stored status is NOT_DETECTED. For
            // example, mode type 4 with NOT_DETECTED gives true, and mode type 1 always gives
            // false.
            deviceInfo.put("noOutputDevice", !isOutputDeviceAvailable);
        } catch (JSONException e) {
            // A failed put is logged, and the object is still returned without the flag.
            Log.e("OMIDLIB", "Error with setting output device status", e);
        }
        return deviceInfo;
    }
}
