/*
 * Runs a floating, draggable overlay window that holds a WebView for a saved site and can reload
 * that page on a timer. onCreate reads the stored URL, adds the overlay to the WindowManager and
 * wires the panel, navigation, close, keyboard, reload and drag listeners. onStartCommand then
 * binds the WebView and the URL dialog, applies settings and loads the page, so the listeners that
 * touch webview depend on a start command having arrived. Turning reload on starts reload_method,
 * which works out a delay from preferences and re-posts itself through a Handler until the limit
 * stops it or the toggle removes the pending callback. The drag handler and updateLayoutParamFlag
 * share params.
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

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BackgroundService1 extends Service {

    private WindowManager mWindowManager;
    /**
     * Root of the inflated overlay. Every control is looked up inside it, and it is the view
     * passed to addView and updateViewLayout.
     */
    private View mFloatingView;
    private WebView webview;
    /**
     * The layout the overlay was added with. The drag handler moves the window by editing x and y
     * and reapplying it, and updateLayoutParamFlag compares and overwrites its flags field.
     */
    private WindowManager.LayoutParams params;
    /**
     * Read once in onCreate. Saving a new address in the dialog only writes the preference, so
     * this value and the loaded page stay as they are.
     */
    String url = "";
    /**
     * Static, so the value is shared by every instance of the service and kept for as long as the
     * process lives.
     */
    private static boolean iscollapsed = false;
    ImageView img_expend, img_left, img_back, img_forward, img_close,img_reload,img_reload_x,img_keyboard,img_keyboard_x,img_more;
    /**
     * Replaced by each reload_method call. The previous handler's runnable has already run by
     * then, so this field always holds the one pending reload that the reload toggle cancels.
     */
    Handler handler;
    private TextView txt_reload_status, txt_reload_count,txt_reload_limit,txt_keyboard;
    RelativeLayout rl_sec, rl_third, rl_web1, rl_web2, rl_btn;
    private int count = 1;
    /**
     * delay keeps its last value when neither custom nor random time is enabled. It starts at 0,
     * and a delay of 0 posts the reload at once.
     */
    int delay = 0, limit;
    /**
     * keyboard true means the overlay window is focusable, so the URL field can take typing.
     * reload is true while the timed reload chain is active.
     */
    boolean keyboard = true, reload = false;
    boolean show_ol_full = true;

    EditText edt_url;
    CardView cv_dialog;
    Button btn_save,btn_cancel;


    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the read below, which goes through MySharePrefs.
        MySharePrefs.init(this);
        url = MySharePrefs.read(Constant_Var.WEBSITE1, "https://www.dordatra.com");
        // Inflated with no parent because the view becomes the root of its own window.
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.overlay, null);
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on, and TYPE_PHONE is used
        // before it. FLAG_NOT_TOUCH_MODAL passes touches outside the window to the apps behind it,
        // and FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        }

        // Anchoring to the top-left corner makes x and y plain offsets from that corner, which the
        // drag arithmetic relies on.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;


        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Adding a window of these types needs the draw-over-other-apps permission, and
        // WindowManager throws if it has not been granted.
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


        // Collapses to a minimal bar or restores it. img_left is not in view_Visibility's list, so
        // it stays visible and can bring the panels back.
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (show_ol_full) {
                    show_ol_full = false;
                    img_left.setImageDrawable(getResources().getDrawable(R.drawable.right));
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

        // stopSelf only asks for the service to stop. killProcess then ends the app's whole
        // process at once, including any activity running in it.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Hides or shows only the web area and its button rows. The header controls stay visible.
        img_expend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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

        // Both branches pass keyboard before flipping it. From the initial true, the first tap
        // passes FLAG_NOT_FOCUSABLE with true and makes the window non-focusable, and the next tap
        // passes the original flags with false and makes it focusable again.
        img_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


        // Resetting count to 1 gives each run the full reload limit.
        img_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                    // handler is set by the earlier reload_method call, which is the only way
                    // reload became true. Passing null removes every pending callback, including
                    // the next scheduled reload.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });

        // Drag the overlay around the screen
        mFloatingView.findViewById(R.id.collapse_view).setOnTouchListener(new View.OnTouchListener() {
            // Window position and finger position captured on ACTION_DOWN. Each move is measured
            // against them, not against the previous event.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        int Xdiff = (int) (event.getRawX() - initialTouchX);
                        int Ydiff = (int) (event.getRawY() - initialTouchY);


                        // A release within 10 px on both axes counts as a tap rather than a drag.
                        // For example, going down at (200,300) and up at (205,308) gives diffs of
                        // 5 and 8, which opens MainActivity.
                        if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // Starting an activity from a Service context needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("fromwhere", "ser");
                            startActivity(intent);
                        }
                        return true;


                    case MotionEvent.ACTION_MOVE:
                        // The window moves by the raw finger delta. Starting at x 0, a finger
                        // moved from 120 to 170 sets params.x to 50.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;

                }
                // Other actions, such as ACTION_CANCEL, are not consumed.
                return false;
            }
        });




    }

    /**
     * Applies one visibility to the web area and to most controls. img_left, img_back,
     * img_forward, img_close and img_more are left out, so they remain as they are.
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

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // These views are looked up on every start command. webview is first assigned here, not in
        // onCreate.
        webview = mFloatingView.findViewById(R.id.web_view);
        img_more = mFloatingView.findViewById(R.id.img_more);
        cv_dialog = mFloatingView.findViewById(R.id.cv_dialog);
        edt_url = mFloatingView.findViewById(R.id.edt_url);
        btn_cancel = mFloatingView.findViewById(R.id.btn_cancel);
        btn_save = mFloatingView.findViewById(R.id.btn_save);

        webview.loadUrl(url);
        // The dialog's URL field starts out holding the address being loaded.
        edt_url.setText(url);

        webview.getSettings().setUseWideViewPort(true);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDatabaseEnabled(true);

        // Zoom controls are only switched on here, never off.
        if (MySharePrefs.read(Constant_Var.WEBZOOM1, "0").equals("1")) {
            webSettings.setBuiltInZoomControls(true);
        }

        // The limit label shows the stored limit, or the default of 10 when none is stored. The
        // limit check in reload_method reads the same key with a default of 0.
        if (MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE1, "0").equals("1")) {
           txt_reload_limit.setText("Limit: " + MySharePrefs.read(Constant_Var.RELOAD_LIMIT1, "10"));
        } else {
            txt_reload_limit.setText("Limit: off");
        }
        setclick();

        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webview.setWebViewClient( new xWebViewClient());
        webview.setWebViewClient(new xWebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls shouldInterceptRequest on a background thread, so destroy is
                // posted to the WebView's own thread.
                if (request.getUrl().toString().contains("/endProcess")) {
                    webview.post(new Runnable() {
                        @Override
                        public void run() {
                            webview.destroy();
                        }
                    });
                    // Returning a response object stops WebView from fetching this URL itself.
                    return new WebResourceResponse("bgsType", "someEncoding", null);
                }
                // null lets WebView load every other request normally.
                return null;
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {


            }
        });
        webview.loadUrl(url);
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    /**
     * Each call schedules exactly one reload. When that reload runs, it calls this method again,
     * forming a chain with at most one pending callback at a time.
     */
    private void reload_method(boolean reload) {
        // count starts at 1 and is raised before each scheduled reload, so the first reload shows
        // 2. With limit 10, reloads run at counts 2 through 11; the reload at 11 is the last one
        // and shows "stopped". Turning reload on resets count, so each run gets the whole limit.
        count++;

        if (MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE1, "0").equals("1")) {
            txt_reload_limit.setText("Limit: " + MySharePrefs.read(Constant_Var.RELOAD_LIMIT1, "10"));
        } else {
            txt_reload_limit.setText("Limit: off");
        }

        MySharePrefs.init(this);
        // Defaults are custom time on, 5 and Mints. With those defaults the delay is 5 × 60000 =
        // 300000 ms.
        String custom_time_enable = MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE1, "1");
        int custom_time = Integer.parseInt(MySharePrefs.read(Constant_Var.CUSTOM_TIME1, "5"));
        String custom_time_format = MySharePrefs.read(Constant_Var.CUSTOM_TIME_FORMAT1, "Mints");

        if (custom_time_enable.equals("1")) {
            if (custom_time_format.equals("Mints")) {
                // A value of 30 in seconds gives 30000 ms instead. Minute values above 35791 go
                // beyond the range of int when multiplied by 60000.
                delay = custom_time * 60000;
            } else {
                delay = custom_time * 1000;
            }

        }

        // When random time is enabled, it overrides any delay set from custom time above.
        if (MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE1, "0").equals("1")) {
            String random_time = MySharePrefs.read(Constant_Var.RANDOM_TIME1, "1,5,2,5,7,3,6");
            ArrayList<Integer> integer_list = new ArrayList<>();
            // Items are trimmed, so "1, 5" parses the same as "1,5". An empty or non-numeric item
            // makes Integer.parseInt throw NumberFormatException.
            List<String> items = Arrays.asList(random_time.split(","));
            for (int i = 0; i < items.size(); i++) {
                integer_list.add(Integer.parseInt(items.get(i).trim()));
            }
            // With the default list, 5 appears twice among seven entries, so it is picked with a
            // 2/7 chance. If it is picked in Mints, the delay becomes 300000 ms.
            int rand = getRandomVal(integer_list);
            Log.e("rand", "" + rand);
            if (MySharePrefs.read(Constant_Var.RANDOM_TIME_FORMAT1, "Mints").equals("Mints")) {
                delay = rand * 60000;
            }
            else{
                delay = rand * 1000;
            }
        }

        // A local variable read once per call, so the runnable checks the enable setting as it was
        // when this reload was scheduled.
        String limit_enable = MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE1, "0");
        if (limit_enable.equals("1")) {
            limit = Integer.parseInt(MySharePrefs.read(Constant_Var.RELOAD_LIMIT1, "0"));
        }

        // The Handler binds to the calling thread's looper. This method is only entered from a
        // click listener and from this runnable, so every reload runs on the main thread, where
        // the WebView must be used.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                // This reload is the method parameter captured by the runnable, not the field.
                if (reload) {
                    txt_reload_count.setText("Reload Count: " + count);
                    // The javascript: URL runs location.reload inside the current page, so it
                    // reloads whatever page is open now, not the saved url.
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
                    webview.loadUrl("javascript:window.location.reload( false )");
                    reload_method(false);
                    txt_reload_status.setText("Reload: OFF");
                }
            }
        }, delay);
    }

    /**
     * Wires the URL dialog. It is called from onStartCommand because img_more and the dialog views
     * are only looked up there.
     */
    private void setclick() {
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cv_dialog.setVisibility(View.VISIBLE);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows an error and leaves the dialog open. Nothing is saved.
                if(edt_url.getText().toString().equals("")){
                    edt_url.setError("Please enter url");
                }
                else{
                    cv_dialog.setVisibility(View.GONE);
                    Toast.makeText(BackgroundService1.this, "URL Updated", Toast.LENGTH_SHORT).show();
                    // Only the preference changes. The url field and the page are not reloaded
                    // here.
                    MySharePrefs.write(Constant_Var.WEBSITE1, edt_url.getText().toString());
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cv_dialog.setVisibility(View.GONE);

            }
        });

    }

    /**
     * params.flags records the last flag passed in, and a repeated value does nothing. The window
     * itself gets newly built params chosen by keyboard, the state before the toggle. True makes
     * it non-focusable and lets it watch outside touches. False makes it focusable but non-modal,
     * so touches outside still reach other apps.
     */
    public void updateLayoutParamFlag(int flag, View view, boolean keyboard) {
        // Initially params.flags holds the combined flags from onCreate, so the first call with
        // FLAG_NOT_FOCUSABLE always gets past this check.
        if (this.params.flags != flag) {
            this.params.flags = flag;
            if (keyboard) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The newly built params carry none of params' gravity or x and y. The next
                    // drag applies this.params again, and with it the flags field stored just
                    // above.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSPARENT);
                    this.mWindowManager.updateViewLayout(view, layoutParams);
                } else {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSPARENT);
                    this.mWindowManager.updateViewLayout(view, layoutParams);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
                    this.mWindowManager.updateViewLayout(view, layoutParams);
                } else {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
                    this.mWindowManager.updateViewLayout(view, layoutParams);
                }
            }
        }
    }
    /**
     * Picks a uniformly random index, so duplicated entries weigh more. The list is never empty
     * here, because splitting a string always gives at least one item and a bad item fails in
     * parseInt first.
     */
    private int getRandomVal(ArrayList<Integer> list) {
        int randIndex = new Random().nextInt(list.size());
        return list.get(randIndex);
    }

    /**
     * Keeps navigation inside this WebView instead of handing links to another app.
     */
    private class xWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(
                WebView view, String url) {
            // Loads the clicked link in the same view and mirrors it into the dialog field.
            // Returning true tells WebView the load has already been handled.
            view.loadUrl(url);
            edt_url.setText(url);
            return true;
        }

    }


}
