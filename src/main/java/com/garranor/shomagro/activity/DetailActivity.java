/*
 * Shows one text page, read from the Details table for the "id" intent extra, under a toolbar
 * titled from the "title" extra and above a banner ad. onCreate applies the saved theme before
 * inflating the layout. It then restores font size, line spacing and this page's last scroll
 * offset from the "theme" preferences, and wires up the seek bars and ClickHandler instances,
 * which change and save those values through the shared prefsEditor. A scroll listener keeps
 * scrollY current so that onDestroy can store it under the page id. Going back finishes the
 * activity and starts an interstitial ad load.
 */
package com.garranor.shomagro.activity;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.common.base.ViewIds;
import app.common.base.ads.InterstitialLoadCallback;
import app.common.base.database.CategoryDbHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.garranor.shomagro.R;

import java.util.HashMap;

public final class DetailActivity extends AppCompatActivity {


    /**
     * Taken from column 0 of the last row read for the requested id; its decimal string is the
     * preference key for this page's scroll offset.
     */
    public int pageId;
    /**
     * Refreshed on every scroll change and written in onDestroy under pageId's key.
     */
    public int scrollY;

    /**
     * Editor on the "theme" preferences, created in onCreate and used by the seek bar listeners
     * and ClickHandler's reset; it stays null if the preferences came back null.
     */
    public SharedPreferences.Editor prefsEditor;
    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * Starts true because onCreate hides the menu; ClickHandler kind 2 flips it on each tap.
     */
    public boolean menuHidden = true;

    /**
     * Called by ClickHandler kind 0, so the toolbar back icon takes the same path as the system
     * back button.
     */
    public static final void closeWithAd(DetailActivity activity) {

        activity.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish only marks the activity to close, so the interstitial load below still starts,
        // with an InterstitialLoadCallback given this activity.
        finish();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitialAdmob), adRequest, new InterstitialLoadCallback(this));
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme runs before setContentView so the chosen style applies to the inflated views; a
        // missing key falls back to green, and an unknown name leaves the default theme.
        SharedPreferences preferences = getSharedPreferences("theme", MODE_PRIVATE);


        if (preferences!=null){
            String savedTheme = preferences.getString("theme","green");
            if (savedTheme != null) {
                switch (savedTheme){
                    case "white":
                        setTheme(R.style.AppTheme_White);
                        break;
                    case "cream":
                        setTheme(R.style.AppTheme_AMBER);
                        break;
                    case "black":
                        setTheme(R.style.AppTheme_Black);

                        break;
                    case "green":
                        setTheme(R.style.AppTheme_GREEN);

                        break;
                }
            }
        }



        setContentView(R.layout.activity_detail);


        SharedPreferences uiPrefs = getSharedPreferences("theme", MODE_PRIVATE);
        if (uiPrefs!=null){
            String uiTheme = uiPrefs.getString("theme","green");
            if (uiTheme != null) {
                switch (uiTheme){
                    // Only the light themes get dark icons; black and green keep the default
                    // icons.
                    case "white":
                    case "cream":
                        Window window = getWindow();
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        break;
                }
            }
        }

        ((ScrollView) findCachedView(ViewIds.scroll)).getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public final void onScrollChanged() {
                ScrollView sv = (ScrollView) findCachedView(ViewIds.scroll);
                scrollY = sv.getScrollY();
            }
        });

        adView = findViewById(R.id.banner_Details);
        adView.loadAd(new AdRequest.Builder().build());

        View view = (Toolbar) findCachedView(ViewIds.toolbar2);
        ((ImageView) view.findViewById(ViewIds.back)).setOnClickListener(new ClickHandler(0, this));
        View view2 = (Toolbar) findCachedView(ViewIds.toolbar2);
        TextView textView = (TextView) view2.findViewById(ViewIds.tool_title);
        String stringExtra = getIntent().getStringExtra("title");
        // Every '#' is removed, so a title of "#News#" shows as "News".
        textView.setText(stringExtra.replace("#", ""));
        SharedPreferences prefs2 = getSharedPreferences("theme", MODE_PRIVATE);
        this.prefsEditor = prefs2 != null ? prefs2.edit() : null;

        SharedPreferences prefs = getSharedPreferences("theme", MODE_PRIVATE);
        if (prefs!=null) {
            TextView textView2 = (TextView) findCachedView(ViewIds.text);
            // Seek bar progress and text size share one number, and setTextSize(float) takes sp,
            // so progress 15 means 15 sp.
            textView2.setTextSize((float) prefs.getInt("font", 15));
            SeekBar seekBar = (SeekBar) findCachedView(ViewIds.font);
            seekBar.setProgress(prefs.getInt("font", 15));
        }
        if (prefs!=null) {
            Resources resources = getResources();
            ((TextView) findCachedView(ViewIds.text)).setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics()), prefs.getInt("line", 10) / 10.0f);
            SeekBar seekBar2 = (SeekBar) findCachedView(ViewIds.line);
            seekBar2.setProgress(prefs.getInt("line", 10));
        }
        ((TextView) findCachedView(ViewIds.reset)).setOnClickListener(new ClickHandler(1, this));
        // Hidden at first, matching menuHidden = true.
        findCachedView(ViewIds.menu).setVisibility(View.GONE);
        ((ImageView) findCachedView(ViewIds.btn)).setOnClickListener(new ClickHandler(2, this));
        ((SeekBar) findCachedView(ViewIds.font)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                TextView textView = (TextView) findCachedView(ViewIds.text);
                // Each change is shown at once and saved with apply, so the size carries over to
                // the next page opened.
                textView.setTextSize((float) i);
                if (prefsEditor != null) {
                    prefsEditor.putInt("font", i);
                }
                if (prefsEditor !=null)
                    prefsEditor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((SeekBar) findCachedView(ViewIds.line)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Resources resources = getResources();
                ((TextView) findCachedView(ViewIds.text)).setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics()), i / 10.0f);
                if (prefsEditor != null) {
                    prefsEditor.putInt("line", i);
                }
                if (prefsEditor !=null)
                    prefsEditor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        if (prefs!=null){
            String theme= prefs.getString("theme","green");
            // Every theme name containing white, cream or green gets black body text, which leaves
            // black with its default color.
            if (theme.contains("white")||theme.contains("cream")||theme.contains("green")){
                ((TextView) findCachedView(ViewIds.text)).setTextColor(Color.BLACK);

            }
        }

        final int id= getIntent().getIntExtra("id",0);
        final DetailActivity detailActivity=this;
        CategoryDbHelper dbHelper = new CategoryDbHelper(this);
        Cursor c = null;
        try {
            dbHelper.createDatabase();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            c = db.rawQuery("Select * from Details where finalid="+id,null);
            if(c.moveToFirst()){
                do {
                    // Each matching row replaces pageId and the shown text from column 2, so when
                    // there are several rows the last one stays.
                    pageId=c.getInt(0);
                    TextView textView2 = (TextView) findCachedView(ViewIds.text);
                    textView2.setText(c.getString(2 ));
                if (prefs!=null) {
                    // Restore the scroll position saved for this page
                    ((ScrollView) detailActivity.findCachedView(ViewIds.scroll)).post(new Runnable() {
                        @Override
                        public final void run() {
                            ((ScrollView) detailActivity.findCachedView(ViewIds.scroll)).scrollTo(0,prefs.getInt(pageId+"",0));
                        }
                    });
                }
                    if (prefs!=null) {
                        Log.i("123321", "124:" + prefs.getInt(pageId + "", 0));
                    }

                }while (c.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
            Log.i("123321","32:"+e.getMessage());
        }finally {
            if (c != null)
                c.close();
            dbHelper.close();
        }
    }

    @Override
    public void onDestroy() {
        // Stores the last scroll offset under the page id (key "42" for page 42), which onCreate
        // restores the next time this page opens.
        SharedPreferences sharedPreferences=getSharedPreferences("theme",MODE_PRIVATE);
        SharedPreferences.Editor editor=null;
        if(sharedPreferences!=null)
             editor= sharedPreferences.edit();
        if (editor!=null) {
            editor.putInt(pageId + "", scrollY);
            editor.apply();
        }
        super.onDestroy();

        Log.i("123321","distroy");
    }

    /**
     * Raw map from view id to view, created on first use by findCachedView.
     */
    public HashMap viewCache;

    // Looks up a view by id and caches it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A failed lookup stores null, which get later returns as a miss, so that id is searched
        // again on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
