/*
 * Settings screen for the first website's reload behaviour, storing every choice as a string in
 * MySharePrefs and mirroring the enable flags on three switches. onViewCreated reads the stored
 * flags and wires four rows to dialogs. Each dialog validates its input, writes the preferences,
 * dismisses itself and calls refresh, which re-reads the same keys into the URL label and
 * switches. Flags use "1" for on and anything else for off; the custom and random timing dialogs
 * clear one flag whenever they set the other, while the reload limit is independent. The random
 * and limit dialogs open only when the SUBSCRIBE flag is "1".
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

import androidx.fragment.app.Fragment;

import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Constant_Var;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Dialog_Sub;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.MySharePrefs;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class Fragment_Settings1 extends Fragment {
    /**
     * Holds the last instance whose view was created; it is assigned in onViewCreated and never
     * cleared here, so getInstance returns null until a view has been created.
     */
    public static Fragment_Settings1 fragment_settings1;
    private RelativeLayout rl_url, rl_custom_reload, rl_random_reload, rl_limit;
    /**
     * Switches showing the stored enable flags; this class attaches no listener to them, so only
     * the dialogs and refresh set their state, from the preferences.
     */
    private SwitchMaterial sw_custom, sw_random, sw_limit;
    private TextView txt_url_info;

    public static Fragment_Settings1 getInstance() {
        return fragment_settings1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings1, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment_settings1 = this;
        // MySharePrefs is initialised with the hosting activity before the first read below, since
        // every value on this screen comes from it.
        MySharePrefs.init(getActivity());
        rl_url = view.findViewById(R.id.rl_url);
        rl_custom_reload = view.findViewById(R.id.rl_custom_reload);
        rl_random_reload = view.findViewById(R.id.rl_random_reload);
        rl_limit = view.findViewById(R.id.rl_limit);
        txt_url_info = view.findViewById(R.id.txt_url_info);
        sw_custom = view.findViewById(R.id.sw_custom);
        sw_random = view.findViewById(R.id.sw_random);
        sw_limit = view.findViewById(R.id.sw_limit);

        // Shows the fixed prompt followed by the stored website, or just the prompt when none is
        // saved, because the read defaults to the empty string.
        txt_url_info.setText("Put website1 url here which you want to reload\n" + MySharePrefs.read(Constant_Var.WEBSITE1, ""));

        // Missing keys fall back to defaults: custom timing counts as enabled ("1"), random timing
        // and the reload limit as disabled ("0"), so a fresh install shows only the custom switch
        // on; refresh applies the same defaults.
        if (MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE1, "1").equals("1")) {
            sw_custom.setChecked(true);
        } else {
            sw_custom.setChecked(false);
        }

        if (MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE1, "0").equals("1")) {
            sw_random.setChecked(true);
        } else {
            sw_random.setChecked(false);
        }

        if (MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE1, "0").equals("1")) {
            sw_limit.setChecked(true);
        } else {
            sw_limit.setChecked(false);
        }


        // The URL and custom-time rows always open their dialogs; the random and limit rows below
        // check the subscription flag on every click, so a change to SUBSCRIBE takes effect
        // without recreating the fragment.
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

        rl_random_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "1" counts as subscribed; otherwise a Dialog_Sub is
                // constructed with the activity instead of opening the dialog.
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


    private void dialog_url() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_url1);
        // A transparent window background means only the layout's own drawing is visible around
        // the dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        Button btn_save = dialog.findViewById(R.id.btn_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AutoCompleteTextView edt_url = dialog.findViewById(R.id.edt_url);

        // Prefilled with the saved URL so the user edits it rather than retyping it.
        edt_url.setText(MySharePrefs.read(Constant_Var.WEBSITE1, ""));
        String[] url_suggestions = {"https://www.upwork.com/", "",
                "https://www.dordatra.com"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getActivity(), android.R.layout.select_dialog_item,
                        url_suggestions);

        edt_url.setThreshold(1);//will start working from first character
        edt_url.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
        edt_url.setTextColor(Color.RED);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_url.getText().toString().equals("")) {
                    edt_url.setError("Please enter URL");
                } else if (!edt_url.getText().toString().startsWith("https://")) {
                    edt_url.setError("Please enter correct website");
                } else {
                    String str_url = edt_url.getText().toString();
                    MySharePrefs.write(Constant_Var.WEBSITE1, str_url);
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
     * Edits the reload limit. The dialog's switch acts only when turned off: that writes
     * RELOAD_LIMIT_ENABLE1 = "0", unchecks the screen switch and closes without saving the typed
     * limit. Save instead stores the text and sets the flag to "1".
     */
    private void dialog_limit() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_limit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        // This local switch shadows the field of the same name, which is why the listener and save
        // handler reach the screen's switch through Fragment_Settings1.this.
        SwitchMaterial sw_limit = dialog.findViewById(R.id.sw_limit_di);
        Button btn_save = dialog.findViewById(R.id.btn_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        EditText edt_limit = dialog.findViewById(R.id.edt_limit);

        sw_limit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.RELOAD_LIMIT_ENABLE1, "0");
                    Fragment_Settings1.this.sw_limit.setChecked(false);
                    dialog.dismiss();
                }
            }
        });

        // Shows "15" when no limit has been stored yet.
        edt_limit.setText(MySharePrefs.read(Constant_Var.RELOAD_LIMIT1, "15"));

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the text is written as a string with no numeric check
                // in this class.
                if (edt_limit.getText().toString().equals("")) {
                    edt_limit.setError("Please enter limit");
                } else {
                    String str_limit = edt_limit.getText().toString();
                    MySharePrefs.write(Constant_Var.RELOAD_LIMIT1, str_limit);
                    MySharePrefs.write(Constant_Var.RELOAD_LIMIT_ENABLE1, "1");
                    Fragment_Settings1.this.sw_limit.setChecked(true);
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
     * Edits random timing: a comma-separated list of intervals kept as one string, plus a unit.
     * Turning the dialog's switch off disables random, re-enables custom timing and closes; saving
     * enables random and disables custom, so either action leaves exactly one of the two flags on.
     */
    private void dialog_random() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_random);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        SwitchMaterial sw_random = dialog.findViewById(R.id.sw_random_di);
        Button btn_save = dialog.findViewById(R.id.btn_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        EditText edt_time = dialog.findViewById(R.id.edt_time);
        RadioButton r_mint = dialog.findViewById(R.id.r_mint);
        RadioButton r_sec = dialog.findViewById(R.id.r_sec);

        sw_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.RANDOM_TIME_ENABLE1, "0");
                    Fragment_Settings1.this.sw_random.setChecked(false);
                    MySharePrefs.write(Constant_Var.CUSTOM_TIME_ENABLE1, "1");
                    Fragment_Settings1.this.sw_custom.setChecked(true);
                    dialog.dismiss();
                }

            }
        });

        // Defaults to the list "4,3,7,9,6,8,5,10,12" in "Mints"; any stored unit other than
        // "Mints" selects the seconds button.
        edt_time.setText(MySharePrefs.read(Constant_Var.RANDOM_TIME1, "4,3,7,9,6,8,5,10,12"));
        if (MySharePrefs.read(Constant_Var.RANDOM_TIME_FORMAT1, "Mints").equals("Mints")) {
            r_mint.setChecked(true);
        } else {
            r_sec.setChecked(true);
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation covers only empty text and a trailing comma: "4,3,7" is accepted,
                // "4,3," is rejected, and the items themselves are not parsed here.
                if (edt_time.getText().toString().equals("")) {
                    edt_time.setError("Please enter random time");
                } else if (edt_time.getText().toString().endsWith(",")) {
                    edt_time.setError("Please enter correct values");
                } else {
                    // sw_custom here is the fragment field, since this method declares no local of
                    // that name; custom is cleared before random is enabled.
                    MySharePrefs.write(Constant_Var.CUSTOM_TIME_ENABLE1, "0");
                    sw_custom.setChecked(false);
                    MySharePrefs.write(Constant_Var.RANDOM_TIME_ENABLE1, "1");
                    Fragment_Settings1.this.sw_random.setChecked(true);

                    String str_format = "";
                    // The unit is stored as the checked radio button's label text, and reopening
                    // compares it with "Mints", so r_mint's label must equal that string for the
                    // choice to round-trip.
                    if (r_mint.isChecked()) {
                        str_format = r_mint.getText().toString();
                    } else {
                        str_format = r_sec.getText().toString();
                    }

                    MySharePrefs.write(Constant_Var.RANDOM_TIME_FORMAT1, str_format);

                    String str_random = edt_time.getText().toString();
                    MySharePrefs.write(Constant_Var.RANDOM_TIME1, str_random);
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
     * Edits the fixed reload interval. Saving requires a whole number, and in seconds it must be
     * at least 20, so "15" seconds is refused while "15" minutes is stored. A successful save
     * enables custom and disables random timing; turning the dialog's switch off only disables
     * custom and closes.
     */
    private void dialog_cus_time() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_custom_time);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        // The local switch shadows the field, hence Fragment_Settings1.this.sw_custom in the
        // listener.
        SwitchMaterial sw_custom = dialog.findViewById(R.id.sw_custom);
        EditText edt_time = dialog.findViewById(R.id.edt_time);
        RadioButton r_mint = dialog.findViewById(R.id.r_mint);
        RadioButton r_sec = dialog.findViewById(R.id.r_sec);
        Button btn_save = dialog.findViewById(R.id.btn_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        sw_custom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    MySharePrefs.write(Constant_Var.CUSTOM_TIME_ENABLE1, "0");
                    Fragment_Settings1.this.sw_custom.setChecked(false);
                    dialog.dismiss();
                }
            }
        });


        // Defaults to an interval of "1" in "Mints" when nothing is stored.
        edt_time.setText(MySharePrefs.read(Constant_Var.CUSTOM_TIME1, "1"));
        String format = MySharePrefs.read(Constant_Var.CUSTOM_TIME_FORMAT1, "Mints");
        if (format.equals("Mints")) {
            r_mint.setChecked(true);
        } else {

            r_sec.setChecked(true);
        }
        // Logs the loaded unit under the tag "check" at error level.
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
                    // Non-numeric text such as "abc", or a value beyond int range such as
                    // "3000000000", throws NumberFormatException; the error is shown and the
                    // return leaves the dialog open with nothing written.
                    try {
                        time = Integer.parseInt(edt_time.getText().toString());
                    } catch (NumberFormatException e) {
                        edt_time.setError("Please enter a valid time");
                        return;
                    }
                    // The literal "Seconds" matches only when r_sec's label is exactly that text.
                    // With seconds selected, "19" fails this check and "20" passes.
                    if (str_format.equals("Seconds") && time < 20) {
                        edt_time.setError("Please enter 20 seconds minimum");
                    } else {
                        MySharePrefs.write(Constant_Var.CUSTOM_TIME_ENABLE1, "1");

                        MySharePrefs.write(Constant_Var.CUSTOM_TIME_FORMAT1, str_format);

                        // The entered text is stored, not the parsed int, so "020" is saved as
                        // "020".
                        String str_custom = edt_time.getText().toString();
                        MySharePrefs.write(Constant_Var.CUSTOM_TIME1, str_custom);

                        MySharePrefs.write(Constant_Var.RANDOM_TIME_ENABLE1, "0");
                        Fragment_Settings1.this.sw_random.setChecked(false);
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
     * Re-reads the website and the three flags with the same defaults as onViewCreated and applies
     * them to the label and switches. Each successful save calls it so the screen matches the
     * stored values; the switch-off paths in the dialogs set the screen switch directly instead.
     */
    private void refresh() {
        txt_url_info.setText("Put website1 url here which you want to reload\n" + MySharePrefs.read(Constant_Var.WEBSITE1, ""));
        if (MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE1, "1").equals("1")) {
            sw_custom.setChecked(true);
        } else {
            sw_custom.setChecked(false);
        }
        if (MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE1, "0").equals("1")) {
            sw_random.setChecked(true);
        } else {
            sw_random.setChecked(false);
        }
        if (MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE1, "0").equals("1")) {
            sw_limit.setChecked(true);
        } else {
            sw_limit.setChecked(false);
        }
    }


}
