/*
 * Settings screen for the second website: it shows the saved URL and three on/off indicators, and
 * it opens one editing dialog per setting. Every value lives in MySharePrefs as a string, with
 * flags stored as "1" or "0". Each dialog validates its input, writes the prefs, dismisses itself
 * and calls refresh(), which reloads the header text and switches from storage so the screen
 * matches what was saved. Saving the custom timer turns the random timer off, and saving or
 * disabling the random timer does the reverse, so at most one of them is meant to be enabled. The
 * random and limit dialogs open only when the SUBSCRIBE flag is "1".
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Constant_Var;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Dialog_Sub;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.MySharePrefs;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Fragment holding the settings views; a static reference to the most recent instance is kept for
 * other code.
 */
public class Fragment_Settings2 extends Fragment {

    /**
     * Assigned in onViewCreated, so it stays null until the first view is created, and it then
     * points at the latest instance whose view was built.
     */
    public static Fragment_Settings2 fragment_settings2;
    /**
     * Tappable rows, one per editable setting; each opens its own dialog.
     */
    private RelativeLayout rl_url, rl_custom_reload, rl_random_reload, rl_limit;
    /**
     * Screen switches that only mirror stored flags. No listener is attached to them here, so
     * setChecked changes only what is displayed.
     */
    private SwitchMaterial sw_custom, sw_random, sw_limit;
    private TextView txt_url_info;


    /**
     * Returns the shared reference, which is null before any instance has reached onViewCreated.
     */
    public static Fragment_Settings2 getInstance() {
        return fragment_settings2;
    }

    /**
     * Inflates without attaching to the container, because the fragment manager attaches the view
     * itself.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Publishing the instance here, rather than in the constructor, means getInstance only
        // returns a fragment whose views already exist.
        fragment_settings2 = this;
        // Called before the first read below so that MySharePrefs has a context for the reads that
        // follow.
        MySharePrefs.init(getActivity());

        rl_url = view.findViewById(R.id.rl_url);
        rl_custom_reload = view.findViewById(R.id.rl_custom_reload);
        rl_random_reload = view.findViewById(R.id.rl_random_reload);
        rl_limit = view.findViewById(R.id.rl_limit);
        txt_url_info = view.findViewById(R.id.txt_url_info);
        sw_custom = view.findViewById(R.id.sw_custom);
        sw_random = view.findViewById(R.id.sw_random);
        sw_limit = view.findViewById(R.id.sw_limit);


        // Header text is a fixed prompt followed by the stored URL; when no URL is saved only the
        // prompt and a trailing newline show.
        txt_url_info.setText("Put website2 url here which you want to reload\n" + MySharePrefs.read(Constant_Var.WEBSITE2, ""));

        // Flag defaults differ: custom reload counts as enabled when nothing is stored ("1"),
        // while random and limit count as disabled ("0"). These defaults must match those in
        // refresh().
        if (MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE2, "1").equals("1")) {
            sw_custom.setChecked(true);
        } else {
            sw_custom.setChecked(false);
        }
        if (MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE2, "0").equals("1")) {
            sw_random.setChecked(true);
        } else {
            sw_random.setChecked(false);
        }
        if (MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE2, "0").equals("1")) {
            sw_limit.setChecked(true);
        } else {
            sw_limit.setChecked(false);
        }

        rl_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_url();
            }
        });
        rl_custom_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_cus_time();
            }
        });
        // Subscription gate: if SUBSCRIBE reads anything but "1", including the default when
        // unset, a Dialog_Sub is created in place of the settings dialog.
        rl_random_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MySharePrefs.read(Constant_Var.SUBSCRIBE, "0").equals("1")) {
                    dialog_random();
                } else {
                    new Dialog_Sub(getActivity());
                }
            }
        });

        rl_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MySharePrefs.read(Constant_Var.SUBSCRIBE, "0").equals("1")) {
                    dialog_limit();
                } else {
                    new Dialog_Sub(getActivity());
                }
            }
        });


    }

    /**
     * Dialog for editing the website URL, prefilled with the stored value and offering fixed
     * suggestions.
     */
    private void dialog_url() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_url1);
        // Makes the window background transparent, so the dialog shows only what its layout draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        final AutoCompleteTextView edt_url = dialog.findViewById(R.id.edt_url);
        edt_url.setText(MySharePrefs.read(Constant_Var.WEBSITE2, ""));

        String[] url_suggestions = new String[]{"https://www.upwork.com/", "", "https://www.dordatra.com"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getActivity(), android.R.layout.select_dialog_item, url_suggestions);
        // A threshold of 1 makes suggestions appear after the first typed character.
        edt_url.setThreshold(1);
        edt_url.setAdapter(adapter);
        edt_url.setTextColor(Color.RED);

        final Button btn_save = dialog.findViewById(R.id.btn_save);
        final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_url.getText().toString().equals("")) {
                    edt_url.setError("Please enter URL");
                } else if (!edt_url.getText().toString().startsWith("https://")) {
                    edt_url.setError("Please enter correct website");
                } else {
                    String str_url = edt_url.getText().toString();
                    MySharePrefs.write(Constant_Var.WEBSITE2, str_url);
                    dialog.dismiss();
                    // Re-syncs the header so the new URL appears right away.
                    refresh();
                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Dialog for the reload limit. Its own switch can disable the limit, and saving a value
     * enables it.
     */
    private void dialog_limit() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_limit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        // This local name shadows the field sw_limit, which is why the listener and save handler
        // reach the screen switch through Fragment_Settings2.this.
        final SwitchMaterial sw_limit = dialog.findViewById(R.id.sw_limit_di);
        final EditText edt_limit = dialog.findViewById(R.id.edt_limit);
        final Button btn_save = dialog.findViewById(R.id.btn_save);
        final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        sw_limit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching the dialog switch off acts: it stores "0", unchecks the screen
                // switch and closes the dialog without saving the number. Switching it on does
                // nothing until Save is pressed.
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.RELOAD_LIMIT_ENABLE2, "0");
                    Fragment_Settings2.this.sw_limit.setChecked(false);
                    dialog.dismiss();
                }
            }
        });
        // Falls back to "15" when no limit has been saved yet.
        edt_limit.setText(MySharePrefs.read(Constant_Var.RELOAD_LIMIT2, "15"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the text is stored as typed, and saving also forces
                // the enable flag to "1".
                if (edt_limit.getText().toString().equals("")) {
                    edt_limit.setError("Please enter limit");
                } else {
                    String str_limit = edt_limit.getText().toString();
                    MySharePrefs.write(Constant_Var.RELOAD_LIMIT2, str_limit);
                    MySharePrefs.write(Constant_Var.RELOAD_LIMIT_ENABLE2, "1");
                    Fragment_Settings2.this.sw_limit.setChecked(true);
                    dialog.dismiss();
                    refresh();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Dialog for the random reload schedule: a comma-separated list of numbers plus a unit chosen
     * by radio button.
     */
    private void dialog_random() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_random);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        final SwitchMaterial sw_random_di = dialog.findViewById(R.id.sw_random_di);
        final EditText edt_time = dialog.findViewById(R.id.edt_time);
        final RadioButton r_mint = dialog.findViewById(R.id.r_mint);
        final RadioButton r_sec = dialog.findViewById(R.id.r_sec);
        final Button btn_save = dialog.findViewById(R.id.btn_save);
        final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        sw_random_di.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Disabling random from inside the dialog re-enables custom reload, in storage and
                // on the screen, so the page is not left with neither timer enabled.
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.RANDOM_TIME_ENABLE2, "0");
                    sw_random.setChecked(false);
                    MySharePrefs.write(Constant_Var.CUSTOM_TIME_ENABLE2, "1");
                    sw_custom.setChecked(true);
                    dialog.dismiss();
                }
            }
        });
        // Default list shown when nothing is stored; the field text is saved exactly as entered.
        edt_time.setText(MySharePrefs.read(Constant_Var.RANDOM_TIME2, "4,3,7,9,6,8,5,10,12"));
        // r_mint is chosen when the stored format equals "Mints", which includes the unset case
        // because that is the default. Any other stored text selects r_sec.
        if (MySharePrefs.read(Constant_Var.RANDOM_TIME_FORMAT2, "Mints").equals("Mints")) {
            r_mint.setChecked(true);
        } else {
            r_sec.setChecked(true);
        }
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects an empty field and a list ending in a comma. For example "4,3,7" passes
                // but "4,3," fails. Other content is not checked here.
                if (edt_time.getText().toString().equals("")) {
                    edt_time.setError("Please enter random time");
                } else if (edt_time.getText().toString().endsWith(",")) {
                    edt_time.setError("Please enter correct values");
                } else {
                    // Saving random turns custom off first, keeping the two timers exclusive
                    // before the new values are written.
                    MySharePrefs.write(Constant_Var.CUSTOM_TIME_ENABLE2, "0");
                    sw_custom.setChecked(false);
                    MySharePrefs.write(Constant_Var.RANDOM_TIME_ENABLE2, "1");
                    sw_random.setChecked(true);
                    // The stored format is the label text of the checked radio button, so later
                    // comparisons against "Mints" depend on that label.
                    String str_format = "";
                    if (r_mint.isChecked()) {
                        str_format = r_mint.getText().toString();
                    } else {
                        str_format = r_sec.getText().toString();
                    }
                    MySharePrefs.write(Constant_Var.RANDOM_TIME_FORMAT2, str_format);
                    String str_random = edt_time.getText().toString();
                    MySharePrefs.write(Constant_Var.RANDOM_TIME2, str_random);
                    dialog.dismiss();
                    refresh();
                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Dialog for the fixed reload interval: one integer plus a unit.
     */
    private void dialog_cus_time() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_custom_time);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        // This local switch shadows the field sw_custom, so the screen switch is reached through
        // Fragment_Settings2.this. The radio buttons are likewise local to this dialog.
        final SwitchMaterial sw_custom = dialog.findViewById(R.id.sw_custom);
        final EditText edt_time = dialog.findViewById(R.id.edt_time);
        final RadioButton r_mint = dialog.findViewById(R.id.r_mint);
        final RadioButton r_sec = dialog.findViewById(R.id.r_sec);
        final Button btn_save = dialog.findViewById(R.id.btn_save);
        final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        sw_custom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the off transition acts: it clears the custom flag, unchecks the screen
                // switch and closes. Unlike the random dialog, it does not turn any other timer
                // on.
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.CUSTOM_TIME_ENABLE2, "0");
                    Fragment_Settings2.this.sw_custom.setChecked(false);
                    dialog.dismiss();
                }
            }
        });
        // Falls back to "1" with format "Mints" when nothing is stored.
        edt_time.setText(MySharePrefs.read(Constant_Var.CUSTOM_TIME2, "1"));
        String format = MySharePrefs.read(Constant_Var.CUSTOM_TIME_FORMAT2, "Mints");
        if (format.equals("Mints")) {
            r_mint.setChecked(true);
        } else {
            r_sec.setChecked(true);
        }
        Log.e("check", format);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_time.getText().toString().equals("")) {
                    edt_time.setError("Please enter time");
                } else {
                    String str_format = "";
                    if (r_mint.isChecked()) {
                        str_format = r_mint.getText().toString();
                    } else {
                        str_format = r_sec.getText().toString();
                    }
                    int time;
                    // The text must parse as an int. On failure the error is shown and the early
                    // return keeps the dialog open with nothing written.
                    try {
                        time = Integer.parseInt(edt_time.getText().toString());
                    } catch (NumberFormatException e) {
                        edt_time.setError("Please enter a valid time");
                        return;
                    }
                    // The 20-unit minimum applies only when the checked label reads exactly
                    // "Seconds". For example, 15 with that label is rejected and the dialog stays
                    // open, while 15 with r_mint checked is accepted.
                    if (str_format.equals("Seconds") && time < 20) {
                        edt_time.setError("Please enter 20 seconds minimum");

                    } else {
                        // Writes enable, format and the raw typed text, then clears the random
                        // flag so the two timers stay exclusive.
                        MySharePrefs.write(Constant_Var.CUSTOM_TIME_ENABLE2, "1");
                        MySharePrefs.write(Constant_Var.CUSTOM_TIME_FORMAT2, str_format);
                        String str_custom = edt_time.getText().toString();
                        MySharePrefs.write(Constant_Var.CUSTOM_TIME2, str_custom);
                        MySharePrefs.write(Constant_Var.RANDOM_TIME_ENABLE2, "0");
                        sw_random.setChecked(false);
                        dialog.dismiss();
                        refresh();
                    }
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Rebuilds the header and the three switches from storage, using the same defaults as
     * onViewCreated. This overrides any switch state the dialogs set directly, so storage is what
     * the screen shows.
     */
    private void refresh() {
        txt_url_info.setText("Put website2 url here which you want to reload\n" + MySharePrefs.read(Constant_Var.WEBSITE2, ""));

        if (MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE2, "1").equals("1")) {
            sw_custom.setChecked(true);
        } else {
            sw_custom.setChecked(false);
        }
        if (MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE2, "0").equals("1")) {
            sw_random.setChecked(true);
        } else {
            sw_random.setChecked(false);
        }
        if (MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE2, "0").equals("1")) {
            sw_limit.setChecked(true);
        } else {
            sw_limit.setChecked(false);
        }
    }
}
