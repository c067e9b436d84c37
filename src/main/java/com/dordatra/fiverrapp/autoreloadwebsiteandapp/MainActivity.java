/*
 * Wires four views to actions: three buttons each pass a service class to start_service, and the
 * settings icon opens Settings_Activity. The overlay permission is checked on every tap rather
 * than once. A permission granted or revoked while the screen is open therefore takes effect on
 * the next tap.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen: starts the two website overlays and the app relaunch service, and opens the
 * settings screen. The services need the draw-over-apps permission, which is asked for first.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_service(BackgroundService1.class);
            }
        });
        findViewById(R.id.btn_web2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_service(BackgroundService2.class);
            }
        });
        findViewById(R.id.btn_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_service(BackgroundService_App.class);
            }
        });
        findViewById(R.id.img_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Settings_Activity.class));
            }
        });
    }

    /**
     * Takes the service class so the three buttons share one permission check. Without the
     * permission no service is started at all; the user is sent to the system page and must tap
     * again after returning.
     */
    private void start_service(Class<?> service) {
        if (Settings.canDrawOverlays(this)) {
            startService(new Intent(this, service));
        } else {
            // The "package:" URI opens the permission page for this app directly, not the list of
            // all apps.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }
}
