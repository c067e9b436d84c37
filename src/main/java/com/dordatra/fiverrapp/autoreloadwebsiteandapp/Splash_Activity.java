/*
 * Shows a spinning logo for three seconds, then starts MainActivity and removes itself. Both timed
 * steps go through one Handler, which onDestroy empties.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Activity extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // The 0.5 pivots, relative to the logo itself, put the centre of rotation in the middle of
        // the logo. It spins indefinitely, one turn per second.
        RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(1000L);
        final ImageView img_logo = findViewById(R.id.img_logo);
        img_logo.startAnimation(rotate);
        // Both callbacks share the same delay on one Handler, so they run in posting order: the
        // spin is cleared first, then MainActivity starts. Finishing the splash keeps Back from
        // returning to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                img_logo.setAnimation(null);
            }
        }, 3000L);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                Splash_Activity.this.finish();
            }
        }, 3000L);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so a splash destroyed before three seconds
        // never launches MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
