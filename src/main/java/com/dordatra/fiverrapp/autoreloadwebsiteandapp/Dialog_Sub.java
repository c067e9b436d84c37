/*
 * Builds and shows a subscription prompt entirely from its constructor, so creating the object is
 * the whole use and no reference needs to be kept. The button starts Sub_Activity from the
 * caller's activity and then dismisses the dialog. Because the dialog is cancelable, back or a tap
 * outside also closes it.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Shown in place of a pro feature's dialog to a user who has not subscribed: its button opens
 * Sub_Activity.
 */
public class Dialog_Sub {
    public Dialog_Sub(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_sub);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.findViewById(R.id.btn_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, Sub_Activity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
