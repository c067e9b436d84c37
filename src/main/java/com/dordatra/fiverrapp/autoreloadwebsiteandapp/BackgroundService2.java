/*
 * Runs a draggable floating overlay, drawn over other apps through WindowManager, that shows a
 * WebView on a saved website and can reload it on a timer. onCreate adds the overlay window and
 * wires most toolbar buttons. onStartCommand looks up the WebView and the URL dialog views, sets
 * up the WebView and loads the page, so the buttons from onCreate that touch webview depend on
 * onStartCommand having run. Turning reload on starts a self-rescheduling Handler chain in
 * reload_method, which reads timing and limit settings from MySharePrefs before every reload. The
 * keyboard toggle swaps the window's focus flags through updateLayoutParamFlag.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BackgroundService2 extends Service {

    /**
     * Shared window layout: onCreate adds the overlay with it, the drag handler moves the window
     * by changing x and y here, and updateLayoutParamFlag records the requested flags in it.
     */
    private WindowManager.LayoutParams params;
    private WindowManager mWindowManager;
    private View mFloatingView;
    String url = "";
    private WebView webview;
    ImageView img_left, img_expend, img_back, img_forward, img_keyboard, img_keyboard_x, img_reload, img_reload_x, img_more, img_close;
    private TextView txt_reload_status, txt_keyboard, txt_reload_count, txt_reload_limit;
    RelativeLayout rl_sec, rl_third, rl_btn, rl_web1, rl_web2;
    /**
     * Reload counter, reset to 1 when reload is turned on and raised by one at the start of each
     * reload_method call, so the first count shown is 2.
     */
    private int count = 1;
    /**
     * Static, so the collapsed state belongs to the class rather than to one service instance;
     * true means the WebView and its button rows are hidden.
     */
    private static boolean iscollapsed = false;
    /**
     * Created anew in each reload_method call; the reload-off button clears its pending callbacks
     * to end the chain.
     */
    Handler handler;
    /**
     * Milliseconds until the next reload; it keeps its last value, starting at 0, when neither
     * custom nor random timing is enabled.
     */
    int delay = 0;
    /**
     * Highest count that still schedules another reload; read only when the limit setting is
     * enabled.
     */
    private int limit;
    /**
     * True while the overlay window can take focus, so the soft keyboard can type into the page.
     */
    boolean keyboard = true;
    EditText edt_url;
    CardView cv_dialog;
    Button btn_cancel, btn_save;
    /**
     * Whether the timed reload chain is running; toggled by img_reload.
     */
    boolean reload = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences must be initialised before the saved URL can be read.
        MySharePrefs.init(this);
        url = MySharePrefs.read(Constant_Var.WEBSITE2, "https://www.dordatra.com");
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.overlay2, null);
        // Android O and later only allow TYPE_APPLICATION_OVERLAY for windows drawn over other
        // apps, while older versions use TYPE_PHONE; FLAG_NOT_TOUCH_MODAL lets touches outside the
        // overlay reach the windows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
        }

        // With top-left gravity, x and y are offsets from the screen's top-left corner, and the
        // drag handler changes these same fields.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The view must be attached before its children are looked up; the WebView and dialog
        // views are only looked up later, in onStartCommand.
        mWindowManager.addView(mFloatingView, params);
        img_left = mFloatingView.findViewById(R.id.img_left);
        img_expend = mFloatingView.findViewById(R.id.img_expend);
        img_back = mFloatingView.findViewById(R.id.img_back);
        img_forward = mFloatingView.findViewById(R.id.img_forward);
        txt_keyboard = mFloatingView.findViewById(R.id.txt_keyboard);
        img_keyboard = mFloatingView.findViewById(R.id.img_keyboard);
        img_keyboard_x = mFloatingView.findViewById(R.id.img_keyboard_x);
        img_reload = mFloatingView.findViewById(R.id.img_reload);
        img_reload_x = mFloatingView.findViewById(R.id.img_reload_x);
        txt_reload_status = mFloatingView.findViewById(R.id.txt_reload_status);
        rl_sec = mFloatingView.findViewById(R.id.rl_sec);
        rl_third = mFloatingView.findViewById(R.id.rl_third);
        rl_web1 = mFloatingView.findViewById(R.id.rl_web1);
        rl_web2 = mFloatingView.findViewById(R.id.rl_web2);
        rl_btn = mFloatingView.findViewById(R.id.rl_btn);
        img_close = mFloatingView.findViewById(R.id.img_close);
        txt_reload_count = mFloatingView.findViewById(R.id.txt_reload_count);
        txt_reload_limit = mFloatingView.findViewById(R.id.txt_reload_limit);
        // Minimises or restores the overlay; show_ol_full tracks the state and the arrow icon
        // flips between right and left.
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show_ol_full) {
                    show_ol_full = false;
                    img_left.setImageDrawable(getResources().getDrawable(R.drawable.right));
                    // img_left is not in view_Visibility's list, so this call leaves the toggle
                    // itself as it is.
                    view_Visibility(View.GONE);
                } else {
                    img_left.setImageDrawable(getResources().getDrawable(R.drawable.left));
                    show_ol_full = true;
                    view_Visibility(View.VISIBLE);
                }
            }
        });
        img_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoForward()) {
                    webview.goForward();
                }
            }
        });
        // Stops the service and then ends the whole app process; each step is wrapped so that a
        // failure in the first still lets the second run.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Collapsing keeps rl_sec and rl_third but hides the WebView, both web rows and rl_btn;
        // iscollapsed picks which way the tap goes.
        img_expend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!iscollapsed) {
                    webview.setVisibility(View.GONE);
                    rl_web1.setVisibility(View.GONE);
                    rl_web2.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    iscollapsed = true;
                    img_expend.setImageDrawable(getResources().getDrawable(R.drawable.expand_more));
                } else {
                    webview.setVisibility(View.VISIBLE);
                    rl_web1.setVisibility(View.VISIBLE);
                    rl_web2.setVisibility(View.VISIBLE);
                    rl_btn.setVisibility(View.VISIBLE);
                    iscollapsed = false;
                    img_expend.setImageDrawable(getResources().getDrawable(R.drawable.expand_less));
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                }
            }
        });
        img_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoForward()) {
                    webview.goForward();
                }
            }
        });
        // keyboard is passed before it is flipped, so updateLayoutParamFlag sees the old state: on
        // to off applies FLAG_NOT_FOCUSABLE so the overlay stops taking focus, and off to on
        // restores the original touch flags.
        img_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!keyboard) {
                    img_keyboard_x.setVisibility(View.GONE);
                    updateLayoutParamFlag(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, mFloatingView, keyboard);
                    keyboard = true;
                    txt_keyboard.setText("ON");
                } else {
                    txt_keyboard.setText("OFF");
                    img_keyboard_x.setVisibility(View.VISIBLE);
                    updateLayoutParamFlag(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, mFloatingView, keyboard);
                    keyboard = false;
                }
            }
        });
        // Turning reload on resets count to 1 and starts the chain at once with the current
        // settings; turning it off drops the pending reload from handler.
        img_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!reload) {
                    img_reload_x.setVisibility(View.GONE);
                    reload = true;
                    count = 1;
                    reload_method(reload);
                    txt_reload_status.setText("Reload: On");
                } else {
                    img_reload_x.setVisibility(View.VISIBLE);
                    reload = false;
                    txt_reload_status.setText("Reload: OFF");
                    // The pending runnable captured reload as true, so clearing handler is what
                    // stops the chain; flipping the field alone would not.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });

        // Drag handle on collapse_view: a move makes the window follow the finger, and a press
        // released within 10 pixels of where it started counts as a tap that opens MainActivity.
        mFloatingView.findViewById(R.id.collapse_view).setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the window position and the finger's screen position at
                        // touch-down, and later moves are measured from these.
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        int Xdiff = (int) (event.getRawX() - initialTouchX);
                        int Ydiff = (int) (event.getRawY() - initialTouchY);
                        // Example: down at (200, 300) and up at (205, 303) gives diffs of 5 and 3,
                        // both under 10, so it is a tap; an up at (230, 300) gives 30 and ends a
                        // drag instead.
                        if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // Starting an activity from a service context needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("fromwhere", "ser");
                            startActivity(intent);
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Raw coordinates are screen-based, so they stay correct while the window
                        // moves under the finger; the new x and y are applied to the live window
                        // at once.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows or hides the overlay's content for the minimise toggle; img_left, img_close, img_back,
     * img_forward and img_more are not set here.
     */
    private void view_Visibility(int visibility) {
        webview.setVisibility(visibility);
        rl_sec.setVisibility(visibility);
        rl_third.setVisibility(visibility);
        rl_web1.setVisibility(visibility);
        rl_web2.setVisibility(visibility);
        rl_btn.setVisibility(visibility);
        img_keyboard.setVisibility(visibility);
        txt_reload_count.setVisibility(visibility);
        txt_reload_status.setVisibility(visibility);
        txt_reload_limit.setVisibility(visibility);
        txt_keyboard.setVisibility(visibility);
        img_keyboard.setVisibility(visibility);
        img_expend.setVisibility(visibility);
        img_keyboard_x.setVisibility(visibility);
        img_reload.setVisibility(visibility);
        img_reload_x.setVisibility(visibility);
    }

    /**
     * True while the overlay is fully shown; toggled by img_left.
     */
    boolean show_ol_full = true;

    /**
     * Finishes setup once the service is started: it looks up the WebView and URL dialog views,
     * applies the settings and the WebView client, and loads the page. It runs again on every
     * start request and repeats all of this.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        webview = mFloatingView.findViewById(R.id.web_view);
        img_more = mFloatingView.findViewById(R.id.img_more);
        cv_dialog = mFloatingView.findViewById(R.id.cv_dialog);
        edt_url = mFloatingView.findViewById(R.id.edt_url);
        btn_cancel = mFloatingView.findViewById(R.id.btn_cancel);
        btn_save = mFloatingView.findViewById(R.id.btn_save);
        webview.loadUrl(url);
        edt_url.setText(url);
        webview.getSettings().setUseWideViewPort(true);
        WebSettings webSettings = webview.getSettings();

        webSettings.setDatabaseEnabled(true);
        // Stored flags are the strings "1" and "0", and zoom controls are only turned on for "1".
        if (MySharePrefs.read(Constant_Var.WEBZOOM2, "0").equals("1")) {
            webSettings.setBuiltInZoomControls(true);
        }
        // The limit label shows the saved setting, and reload_method refreshes it on every cycle
        // so later changes appear.
        if (MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE2, "0").equals("1")) {
            txt_reload_limit.setText("Limit: " + MySharePrefs.read(Constant_Var.RELOAD_LIMIT2, "10"));
        } else {
            txt_reload_limit.setText("Limit: off");
        }
        // setclick needs img_more, cv_dialog, edt_url and both buttons, which are only found just
        // above.
        setclick();
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webview.setWebViewClient(new xWebViewClient());
        // This anonymous client is the one left on the WebView, because each setWebViewClient call
        // replaces the previous client; it keeps xWebViewClient's link handling and adds request
        // interception.
        webview.setWebViewClient(new xWebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // shouldInterceptRequest runs off the UI thread, so a request whose URL contains
                // /endProcess posts the WebView's destroy to the UI thread and answers the request
                // itself with no body; any other request returns null and loads normally.
                if (request.getUrl().toString().contains("/endProcess")) {

                    webview.post(new Runnable() {
                        @Override
                        public void run() {
                            webview.destroy();
                        }
                    });
                    return new WebResourceResponse("bgsType", "someEncoding", null);
                } else {
                    return null;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }
        });
        // The page is loaded again now that the final client is in place, so link handling and
        // interception apply to this load.
        webview.loadUrl(url);
        // START_STICKY asks the system to recreate the service after killing it and call
        // onStartCommand again with a null intent; the intent is not read here.
        return Service.START_STICKY;
    }

    /**
     * Schedules one reload after a delay read from settings, and the scheduled run calls this
     * method again, forming a chain. Each call raises count first and builds a new handler. The
     * runnable captures the reload parameter, so the value passed to this call decides what the
     * run does.
     */
    private void reload_method(final boolean reload) {
        count = count + 1;
        if (MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE2, "0").equals("1")) {
            txt_reload_limit.setText("Limit: " + MySharePrefs.read(Constant_Var.RELOAD_LIMIT2, "10"));
        } else {
            txt_reload_limit.setText("Limit: off");
        }
        MySharePrefs.init(this);
        String is_custom = MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE2, "1");
        // Integer.parseInt throws NumberFormatException if the stored time is not a whole number.
        int custom_time = Integer.parseInt(MySharePrefs.read(Constant_Var.CUSTOM_TIME2, "5"));
        String custom_time_format = MySharePrefs.read(Constant_Var.CUSTOM_TIME_FORMAT2, "Mints");

        // Example: a custom time of 5 with "Mints" gives 5 × 60000 = 300000 ms; any other format
        // string is taken as seconds, giving 5000 ms.
        if (is_custom.equals("1")) {
            if (custom_time_format.equals("Mints")) {
                delay = custom_time * 60000;
            } else {
                delay = custom_time * 1000;
            }
        }
        // Random timing runs after custom timing, so when both are on it overrides the delay.
        // Example: from the default list 1,5,2,5,7,3,6 in minutes, picking 7 gives 420000 ms, and
        // 5 is twice as likely as the others because it appears twice.
        if (MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE2, "0").equals("1")) {
            String str = MySharePrefs.read(Constant_Var.RANDOM_TIME2, "1,5,2,5,7,3,6");
            List<String> items = Arrays.asList(str.split(","));
            ArrayList<Integer> r = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                r.add(Integer.parseInt(items.get(i).trim()));
            }
            int rand = getRandomVal(r);
            Log.e("rand", "" + rand);
            if (MySharePrefs.read(Constant_Var.RANDOM_TIME_FORMAT2, "Mints").equals("Mints")) {
                delay = rand * 60000;
            } else {
                delay = rand * 1000;
            }
        }
        final String limit_enable = MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE2, "0");
        if (limit_enable.equals("1")) {
            // Read on every cycle, so a limit changed in settings takes effect at the next
            // scheduled run.
            limit = Integer.parseInt(MySharePrefs.read(Constant_Var.RELOAD_LIMIT2, "0"));
        }
        // A new Handler bound to the calling thread's looper; the reload-off button clears only
        // the latest one, which holds the pending run.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example with a limit of 10: turning reload on sets count to 1, this call makes
                // it 2, and the runs show 2 through 11; the run at 11 still reloads, but 11 > 10
                // stops the chain, giving 10 reloads and the label "Count: 11 stopped".
                if (reload) {
                    txt_reload_count.setText("Reload Count: " + count);
                    // Reloads through the page's own JavaScript rather than WebView.reload.
                    webview.loadUrl("javascript:window.location.reload( true )");
                    if (limit_enable.equals("1")) {
                        if (count <= limit) {
                            reload_method(reload);
                        } else {
                            txt_reload_count.setText("Count: " + count + " stopped");
                        }
                    } else {
                        reload_method(reload);
                    }

                } else {
                    // When the method is called with false, the page is still reloaded and the
                    // chain continues with false while showing the off status.
                    webview.loadUrl("javascript:window.location.reload( false )");
                    reload_method(false);
                    txt_reload_status.setText("Reload: OFF");
                }
            }
        }, delay);
    }

    /**
     * Wires the URL dialog: img_more shows it, save stores a non-empty URL and hides it, and
     * cancel only hides it.
     */
    private void setclick() {
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cv_dialog.setVisibility(View.VISIBLE);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_url.getText().toString().equals("")) {
                    edt_url.setError("Please enter url");
                } else {
                    cv_dialog.setVisibility(View.GONE);
                    Toast.makeText(BackgroundService2.this, "URL Updated", Toast.LENGTH_SHORT).show();
                    // Only the saved setting changes; the loaded page and the url field stay as
                    // they are, and onCreate reads the new value when the service is created
                    // again.
                    MySharePrefs.write(Constant_Var.WEBSITE2, edt_url.getText().toString());
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cv_dialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Applies the focus flags for the keyboard toggle. flags only serves as the change check, so
     * nothing happens when it equals params.flags. The window then gets a newly built LayoutParams
     * chosen by keyboard, which does not carry the x, y and gravity kept in params.
     */
    public void updateLayoutParamFlag(int flags, View v, boolean keyboard) {
        if (params.flags != flags) {
            // A later drag passes params to the window, and with it the flags stored here.
            params.flags = flags;
            // keyboard true is the old on state, so the new layout adds FLAG_NOT_FOCUSABLE, which
            // keeps the overlay from taking focus or the soft keyboard, and
            // FLAG_WATCH_OUTSIDE_TOUCH.
            if (keyboard) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                            PixelFormat.TRANSPARENT);
                    mWindowManager.updateViewLayout(v, layoutParams);
                } else {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                            PixelFormat.TRANSPARENT);
                    mWindowManager.updateViewLayout(v, layoutParams);

                }
            } else {
                // keyboard false restores the same type and flags that onCreate first used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            PixelFormat.TRANSLUCENT);
                    mWindowManager.updateViewLayout(v, layoutParams);
                } else {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            PixelFormat.TRANSLUCENT);
                    mWindowManager.updateViewLayout(v, layoutParams);
                }
            }

        }
    }

    /**
     * Picks one element uniformly at random; nextInt needs a positive bound, so an empty list
     * throws.
     */
    private int getRandomVal(ArrayList<Integer> r) {
        Random rand = new Random();
        return r.get(rand.nextInt(r.size()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Keeps link navigation inside the overlay WebView.
     */
    private class xWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        /**
         * Loads each clicked link in this same WebView and shows it in the URL field; returning
         * true tells the WebView that the host handled the navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            edt_url.setText(url);

            return true;
        }
    }
}
