package com.eltenix.push;

import android.app.Application;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.robolectric.Shadows;

/**
 * Test stand-in for Google Play services, which is absent here: it prepares the real Firebase
 * Instance ID under Robolectric and leaves a token in Firebase's token store where Play services
 * would leave it.
 */
public final class PlayServicesStandIn {

    private static final String SENDER_ID = "123456789012";
    private static final String REGISTRAR = "com.google.firebase.components.ComponentRegistrar";

    private PlayServicesStandIn() {
    }

    /** Registers Firebase's components, as the manifest merger would, and starts the default app. */
    public static void startFirebase(Application application) {
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = application.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.metaData = new Bundle();
        discovery.metaData.putString(
                "com.google.firebase.components:com.google.firebase.iid.Registrar", REGISTRAR);
        discovery.metaData.putString("com.google.firebase.components:"
                + "com.google.firebase.installations.FirebaseInstallationsRegistrar", REGISTRAR);
        Shadows.shadowOf(application.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(application, new FirebaseOptions.Builder()
                .setApplicationId("1:" + SENDER_ID + ":android:0123456789abcdef")
                .setApiKey("A" + "x".repeat(38))
                .setProjectId("survival-island2")
                .build());
    }

    /** Leaves {@code token} in Firebase's token store, as Play services would after registering. */
    public static void putToken(Context context, String token) throws Exception {
        String appVersion = String.valueOf(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionCode);
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + SENDER_ID + "|*", new JSONObject()
                        .put("token", token)
                        .put("appVersion", appVersion)
                        .put("timestamp", System.currentTimeMillis())
                        .toString())
                .commit();
    }
}
