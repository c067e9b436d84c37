/*
 * Binds each All_Apps_Model to a row and, on a tap, stores the chosen app through MySharePrefs. It
 * then reaches the Settings tab and the list screen through their static getInstance accessors.
 * The tap handler writes all six APP_ values before load_app_info runs, so that method reads the
 * new app and not the previous one, and finish comes last. MySharePrefs keeps only strings, so the
 * icon is drawn to a bitmap and saved as a Base64 string by encodeBase64.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Constant_Var;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Models.All_Apps_Model;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.MySharePrefs;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.R;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Show_All_Apps_Activity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Rows of the installed apps. A tap stores the app for the relaunch service, refreshes the app
 * info block of the Settings tab and closes the list.
 */
public class Adapter_All_Apps extends RecyclerView.Adapter<Adapter_All_Apps.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list as
     * it is now, so any change to it must be followed by a notify call on the adapter.
     */
    private final ArrayList<All_Apps_Model> app_list;

    public Adapter_All_Apps(Context context, ArrayList<All_Apps_Model> app_list) {
        this.context = context;
        this.app_list = app_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_all_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // model is final so the click listener captures this row's app. The listener is replaced
        // on every bind, so a recycled row never keeps the app it showed before.
        final All_Apps_Model model = app_list.get(position);
        holder.appicon.setImageDrawable(model.getIcon());
        holder.appnames.setText(model.getAppname());
        holder.versioncode.setText(model.getVersion());
        holder.appsize.setText(model.getSize());
        holder.appdate.setText(model.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six keys are written before load_app_info runs, because that method reads
                // them back from MySharePrefs to fill the Settings tab.
                MySharePrefs.write(Constant_Var.APP_PKG, model.getPackagename());
                MySharePrefs.write(Constant_Var.APP_NAME, model.getAppname());
                MySharePrefs.write(Constant_Var.APP_ICON, encodeBase64(model.getIcon()));
                MySharePrefs.write(Constant_Var.APP_VERSION, model.getVersion());
                MySharePrefs.write(Constant_Var.APP_SIZE, model.getSize());
                MySharePrefs.write(Constant_Var.APP_DATE, model.getDate());
                // Both calls need the Settings fragment and the list activity to exist when a row
                // is tapped, since they are reached through static getInstance and not passed in.
                Fragment_Settings.getInstance().load_app_info();
                Show_All_Apps_Activity.getInstance().finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return app_list.size();
    }

    /**
     * The PNG of the icon in Base64.DEFAULT, as Fragment_Settings.decodeBase64 reads it back.
     */
    private static String encodeBase64(Drawable icon) {
        // A drawable with no intrinsic size, such as a plain colour, reports -1, and createBitmap
        // rejects sizes below 1. Math.max turns such an icon into a 1x1 bitmap instead of an
        // exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty and draw clips to them, so without this setBounds
        // nothing would be painted. Filling the whole canvas scales the icon to the bitmap.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. ARGB_8888 keeps the icon's
        // transparency in the stored image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView appicon;
        TextView appnames, versioncode, appsize, appdate;

        ViewHolder(View itemView) {
            super(itemView);
            appicon = itemView.findViewById(R.id.appicon);
            appnames = itemView.findViewById(R.id.appnames);
            versioncode = itemView.findViewById(R.id.versioncode);
            appsize = itemView.findViewById(R.id.appsize);
            appdate = itemView.findViewById(R.id.appdate);
        }
    }
}
