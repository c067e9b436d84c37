/*
 * Builds the settings screen for the reload feature and keeps its switches in step with string
 * flags held in MySharePrefs, where "1" means on and "0" means off. onViewCreated must run first:
 * it stores the root view and the static instance, loads each switch from its stored flag, and
 * wires the rows, so load_app_info and the dialogs depend on it. Tapping the custom, random or
 * limit row opens a dialog that validates input, writes the new values and flags, then calls
 * refresh to re-read those three flags into their switches. Custom and random timing are kept
 * mutually exclusive: enabling one through its dialog writes the other's flag to "0".
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dordatra.fiverrapp.autoreloadwebsiteandapp.BuildConfig;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Constant_Var;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Dialog_Sub;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.MySharePrefs;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.R;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Show_All_Apps_Activity;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Sub_Activity;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The four switch fields mirror stored flags; only sw_app_close_reload writes back to storage by
 * itself, while the other three are set from code after a dialog or refresh changes their flags.
 */
public class Fragment_Settings extends Fragment {

    View mview;
    private RelativeLayout rl_custom_reload, rl_random_reload, rl_limit, rl_app_close_reload;

    private SwitchMaterial sw_custom, sw_random, sw_limit, sw_app_close_reload;

    /**
     * Static handle to the fragment whose view was created most recently; it stays null until the
     * first onViewCreated runs.
     */
    public static Fragment_Settings fragment_settings;

    /**
     * Returns the instance stored by onViewCreated, so any caller before that point receives null.
     */
    public static Fragment_Settings getInstance() {
        return fragment_settings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set here rather than in a constructor, so getInstance only yields a fragment whose mview
        // is already assigned and safe for load_app_info to use.
        fragment_settings = this;
        mview = view;

        // Storage must be initialised before any read below; every later read and write relies on
        // this call having run.
        MySharePrefs.init(getActivity());

        rl_custom_reload = view.findViewById(R.id.rl_custom_reload);
        rl_random_reload = view.findViewById(R.id.rl_random_reload);
        rl_limit = view.findViewById(R.id.rl_limit);
        rl_app_close_reload = view.findViewById(R.id.rl_app_close_reload);

        sw_custom = view.findViewById(R.id.sw_custom);
        sw_random = view.findViewById(R.id.sw_random);
        sw_limit = view.findViewById(R.id.sw_limit);
        sw_app_close_reload = view.findViewById(R.id.sw_app_reload);

        // Custom timing defaults to on ("1") when never stored, while random, limit and
        // close-reload default to off ("0"); refresh uses the same defaults so the two stay
        // consistent.
        if (MySharePrefs.read(Constant_Var.APP_CUSTOM_TIME_ENABLE, "1").equals("1")) {
            sw_custom.setChecked(true);
        } else {
            sw_custom.setChecked(false);
        }

        if (MySharePrefs.read(Constant_Var.APP_RANDOM_TIME_ENABLE, "0").equals("1")) {
            sw_random.setChecked(true);
        } else {
            sw_random.setChecked(false);
        }

        if (MySharePrefs.read(Constant_Var.APP_RELOAD_LIMIT_ENABLE, "0").equals("1")) {
            sw_limit.setChecked(true);
        } else {
            sw_limit.setChecked(false);
        }

        if (MySharePrefs.read(Constant_Var.APP_CLOSE_RELOAD, "0").equals("1")) {
            sw_app_close_reload.setChecked(true);
        } else {
            sw_app_close_reload.setChecked(false);
        }

        // Tapping the row flips the stored flag. setChecked on the switch then fires the listener
        // registered just below, which writes the same value again, so both paths agree.
        rl_app_close_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MySharePrefs.read(Constant_Var.APP_CLOSE_RELOAD, "0").equals("1")) {
                    sw_app_close_reload.setChecked(false);
                    MySharePrefs.write(Constant_Var.APP_CLOSE_RELOAD, "0");
                } else {
                    sw_app_close_reload.setChecked(true);
                    MySharePrefs.write(Constant_Var.APP_CLOSE_RELOAD, "1");
                }
            }
        });
        // Registered after the initial setChecked above, so loading the saved state does not
        // trigger a redundant write; from here on, any change by touch or by code is persisted.
        sw_app_close_reload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MySharePrefs.write(Constant_Var.APP_CLOSE_RELOAD, "1");
                } else {
                    MySharePrefs.write(Constant_Var.APP_CLOSE_RELOAD, "0");
                }
            }
        });

        // Both calls need mview and the found views, so they run only after the assignments above.
        appabout(view);
        load_app_info();

        view.findViewById(R.id.ll_select_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Show_All_Apps_Activity.class));
            }
        });
        CardView cv_buy_pro = view.findViewById(R.id.cv_buy_pro);
        cv_buy_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),Sub_Activity.class));
            }
        });

        // Subscribers never see the upgrade card. The same flag gates the random and limit rows
        // below, while custom timing stays open to everyone.
        if (MySharePrefs.read(Constant_Var.SUBSCRIBE, "0").equals("1")) {
            cv_buy_pro.setVisibility(View.GONE);
        }

        rl_custom_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_cus_time();
            }
        });
        rl_random_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-subscribers get a Dialog_Sub prompt in place of the random-time dialog; the
                // flag is read at tap time, so a subscription stored later takes effect without
                // rebuilding the view.
                if (MySharePrefs.read(Constant_Var.SUBSCRIBE, "0").equals("1")) {
                    dialog_random();
                } else {
                    new Dialog_Sub(getActivity());
                }
            }
        });
        rl_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MySharePrefs.read(Constant_Var.SUBSCRIBE, "0").equals("1")) {
                    dialog_limit();
                } else {
                    new Dialog_Sub(getActivity());
                }
            }
        });
    }

    /**
     * Wires the feedback, privacy, rate, share and more-apps rows, which launch outside apps only,
     * and fills in the version label; nothing here touches the reload settings.
     */
    private void appabout(View view) {
        RelativeLayout rl_feedback = view.findViewById(R.id.rl_feedback);
        RelativeLayout rl_privacy = view.findViewById(R.id.rl_privacy);
        RelativeLayout rl_rate_us = view.findViewById(R.id.rl_rate_us);
        RelativeLayout rl_share_app = view.findViewById(R.id.rl_share_app);
        RelativeLayout rl_moreapp = view.findViewById(R.id.rl_moreapp);

        rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String to = getString(R.string.emaiID);

                // The recipient comes from a string resource and goes in as a one-element array,
                // because EXTRA_EMAIL expects a String array.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Write Subject Here");

                // Shows the chooser; if no app can take the send, the ActivityNotFoundException is
                // caught and a toast explains why.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rl_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String privacyUrl = getString(R.string.privacy);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(privacyUrl));
                startActivity(i);
            }
        });

        rl_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the Play Store app's market scheme first. If no app handles it, the
                    // catch opens the same listing over https in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dordatra.fiverrapp.autoreloadwebsiteandapp")));
                } catch (android.content.ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dordatra.fiverrapp.autoreloadwebsiteandapp")));
                }
            }
        });

        rl_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dordatra.fiverrapp.autoreloadwebsiteandapp");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        rl_moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-step fallback as rating: a publisher search through the market scheme,
                // then a plain web search if nothing handles it.
                Uri uri = Uri.parse("market://search?q=pub:" + getString(R.string.accountName));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.accountName))));
                }
            }
        });

        TextView version = view.findViewById(R.id.txt_app_version);
        // VERSION_NAME is fixed into BuildConfig at build time, so the label shows the installed
        // build's version.
        version.setText("App Version: " + BuildConfig.VERSION_NAME);
    }

    /**
     * BitmapFactory returns null when the bytes are not a decodable image, and
     * setImageBitmap(null) then leaves the ImageView empty.
     */
    public static Bitmap decodeBase64(String input) {
        // Base64.decode throws IllegalArgumentException on malformed input; in load_app_info that
        // exception is absorbed by its catch block.
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }


    /**
     * Public so code holding the instance can refresh the chosen-app card after an app is picked.
     * It reads mview, so calling it before onViewCreated throws a NullPointerException.
     */
    public void load_app_info() {
        MySharePrefs.init(getActivity());

        LinearLayout ll_app_info = mview.findViewById(R.id.ll_app_info);
        // The card is only ever made visible here, never hidden, so it stays shown once a package
        // name has been stored.
        if (!MySharePrefs.read(Constant_Var.APP_PKG, "").equals("")) {
            ll_app_info.setVisibility(View.VISIBLE);
        }

        ImageView appicon = mview.findViewById(R.id.appicon);
        TextView appnames = mview.findViewById(R.id.appnames);
        TextView versioncode = mview.findViewById(R.id.versioncode);
        TextView appsize = mview.findViewById(R.id.appsize);
        TextView appdate = mview.findViewById(R.id.appdate);

        // Decoding runs first inside the try. If it throws, the name, version, size and date
        // fields are skipped too, and the trace is only printed.
        try {

            Bitmap decodedByte = decodeBase64(MySharePrefs.read(Constant_Var.APP_ICON, ""));
            appicon.setImageBitmap(decodedByte);

            appnames.setText(MySharePrefs.read(Constant_Var.APP_NAME, ""));
            versioncode.setText(MySharePrefs.read(Constant_Var.APP_VERSION, ""));
            appsize.setText(MySharePrefs.read(Constant_Var.APP_SIZE, ""));
            appdate.setText(MySharePrefs.read(Constant_Var.APP_DATE, ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the reload-limit editor. The switch inside the dialog only disables the limit;
     * enabling happens solely through Save.
     */
    private void dialog_limit() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_limit);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        SwitchMaterial sw_limit_di = dialog.findViewById(R.id.sw_limit_di);
        EditText edt_limit = dialog.findViewById(R.id.edt_limit);
        Button btn_save = dialog.findViewById(R.id.btn_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        //disable limit
        sw_limit_di.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.APP_RELOAD_LIMIT_ENABLE, "0");
                    sw_limit.setChecked(false);
                    dialog.dismiss();
                }
            }
        });

        // Pre-fills the stored limit, or "15" when none has been saved yet.
        edt_limit.setText(MySharePrefs.read(Constant_Var.APP_RELOAD_LIMIT, "15"));

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is refused. The text is stored as entered, so any numeric limits
                // come from the layout's input settings, if it has any.
                if (edt_limit.getText().toString().equals("")) {
                    edt_limit.setError("Please enter limit");
                } else {
                    String etimes = edt_limit.getText().toString();
                    //write
                    MySharePrefs.write(Constant_Var.APP_RELOAD_LIMIT, etimes);

                    //enable
                    MySharePrefs.write(Constant_Var.APP_RELOAD_LIMIT_ENABLE, "1");
                    sw_limit.setChecked(true);
                    dialog.dismiss();
                    // refresh re-reads all three flags, so the switches match storage even though
                    // sw_limit was already set on the line above.
                    refresh();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the random-interval editor, which subscribers reach through the row's click handler,
     * for a comma-separated list of times and a minutes or seconds unit.
     */
    private void dialog_random() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_random);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        SwitchMaterial sw_random_di = dialog.findViewById(R.id.sw_random_di);
        EditText edt_time = dialog.findViewById(R.id.edt_time);

        RadioButton r_mint = dialog.findViewById(R.id.r_mint);
        RadioButton r_sec = dialog.findViewById(R.id.r_sec);

        Button btn_save = dialog.findViewById(R.id.btn_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        //disable random
        sw_random_di.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.APP_RANDOM_TIME_ENABLE, "0");
                    sw_random.setChecked(false);

                    MySharePrefs.write(Constant_Var.APP_CUSTOM_TIME_ENABLE, "1");
                    sw_custom.setChecked(true);

                    dialog.dismiss();
                }
            }
        });

        // The default list is used only until a value is saved; the unit defaults to minutes.
        edt_time.setText(MySharePrefs.read(Constant_Var.APP_RANDOM_TIME, "4,3,7,9,6,8,5,10,12"));
        String time_format = MySharePrefs.read(Constant_Var.APP_RANDOM_TIME_FORMAT, "Mints");
        // Minutes is selected only when the stored unit equals "Mints"; any other stored value
        // selects seconds.
        if (time_format.equals("Mints")) {
            r_mint.setChecked(true);
        } else {
            r_sec.setChecked(true);
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation is limited to emptiness and a trailing comma. For example, "4,3," is
                // refused, but "4,,3" passes because only the end is checked.
                if (edt_time.getText().toString().equals("")) {
                    edt_time.setError("Please enter random time");
                } else if (edt_time.getText().toString().endsWith(",")) {
                    edt_time.setError("Please enter correct values");
                } else {
                    //disable custom time
                    MySharePrefs.write(Constant_Var.APP_CUSTOM_TIME_ENABLE, "0");
                    sw_custom.setChecked(false);

                    MySharePrefs.write(Constant_Var.APP_RANDOM_TIME_ENABLE, "1");
                    sw_random.setChecked(true);

                    String time_format = "";
                    // The stored unit is the selected radio button's displayed text, so it has to
                    // match the label text that the reading code compares against.
                    if (r_mint.isChecked()) {
                        time_format = r_mint.getText().toString();
                    } else {
                        time_format = r_sec.getText().toString();
                    }
                    //write
                    MySharePrefs.write(Constant_Var.APP_RANDOM_TIME_FORMAT, time_format);

                    String etimes = edt_time.getText().toString();
                    //write
                    MySharePrefs.write(Constant_Var.APP_RANDOM_TIME, etimes);
                    dialog.dismiss();
                    refresh();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the fixed-interval editor. Saving enables custom timing and disables random, the
     * mirror image of dialog_random.
     */
    private void dialog_cus_time() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_custom_time);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        // Looked up in the dialog's own layout, so this finds the dialog's switch and not the
        // fragment's sw_custom field, despite the shared id.
        SwitchMaterial sw_custom_di = dialog.findViewById(R.id.sw_custom);
        EditText edt_time = dialog.findViewById(R.id.edt_time);

        RadioButton r_mint = dialog.findViewById(R.id.r_mint);
        RadioButton r_sec = dialog.findViewById(R.id.r_sec);

        Button btn_save = dialog.findViewById(R.id.btn_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        //disable custom time
        sw_custom_di.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.APP_CUSTOM_TIME_ENABLE, "0");
                    sw_custom.setChecked(false);
                    dialog.dismiss();
                }
            }
        });

        // Pre-fills "1" with minutes when nothing has been saved.
        edt_time.setText(MySharePrefs.read(Constant_Var.APP_CUSTOM_TIME, "1"));
        String time_format = MySharePrefs.read(Constant_Var.APP_CUSTOM_TIME_FORMAT, "Mints");
        if (time_format.equals("Mints")) {
            r_mint.setChecked(true);
        } else {
            r_sec.setChecked(true);
        }
        Log.e("check", time_format);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_time.getText().toString().equals("")) {
                    edt_time.setError("Please enter time");
                } else {

                    String time_format = "";
                    if (r_mint.isChecked()) {
                        time_format = r_mint.getText().toString();
                    } else {
                        time_format = r_sec.getText().toString();
                    }

                    // Text that does not parse as an int, such as a value beyond int range, is
                    // refused.
                    int etime;
                    // Parsing exists only to enforce the minimum below. On failure, setError marks
                    // the field and the early return leaves storage untouched.
                    try {
                        etime = Integer.parseInt(edt_time.getText().toString());
                    } catch (NumberFormatException e) {
                        edt_time.setError("Please enter a valid time");
                        return;
                    }
                    // The 20-second floor applies only when the selected label is "Seconds". For
                    // example, 15 with seconds is refused, 20 with seconds is saved, and 15 with
                    // minutes is saved, since minutes have no floor here.
                    if (time_format.equals("Seconds") && etime < 20) {
                        edt_time.setError("Please enter 20 seconds minimum");
                    } else {
                        //enable
                        MySharePrefs.write(Constant_Var.APP_CUSTOM_TIME_ENABLE, "1");
                        //write
                        MySharePrefs.write(Constant_Var.APP_CUSTOM_TIME_FORMAT, time_format);

                        // The raw text is stored, not the parsed int, so readers of this value get
                        // exactly what was typed, such as "020" instead of "20".
                        String etimes = edt_time.getText().toString();
                        //write
                        MySharePrefs.write(Constant_Var.APP_CUSTOM_TIME, etimes);
                        //disable random
                        MySharePrefs.write(Constant_Var.APP_RANDOM_TIME_ENABLE, "0");
                        sw_random.setChecked(false);
                        dialog.dismiss();
                        refresh();
                    }
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Re-reads the custom, random and limit flags into their switches, using the same defaults as
     * onViewCreated. The close-reload switch is left alone because its own listener already keeps
     * it in step with storage.
     */
    private void refresh() {
        if (MySharePrefs.read(Constant_Var.APP_CUSTOM_TIME_ENABLE, "1").equals("1")) {
            sw_custom.setChecked(true);
        } else {
            sw_custom.setChecked(false);
        }

        if (MySharePrefs.read(Constant_Var.APP_RANDOM_TIME_ENABLE, "0").equals("1")) {
            sw_random.setChecked(true);
        } else {
            sw_random.setChecked(false);
        }

        if (MySharePrefs.read(Constant_Var.APP_RELOAD_LIMIT_ENABLE, "0").equals("1")) {
            sw_limit.setChecked(true);
        } else {
            sw_limit.setChecked(false);
        }
    }
}
