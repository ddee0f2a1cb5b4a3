/*
 * Drives DetailActivity through Robolectric and checks what it shows and stores: the page and
 * title for an intent id, the theme picked from a stored preference, the font and line-spacing
 * bars, the reset and settings buttons, the back icon's interstitial and the saved scroll offset.
 * Each test opens the activity with open(), acts on views found through ViewIds, and reads the
 * results from those views or from the shared "theme" preferences. Several tests write preferences
 * first, or act and then reopen the activity, to see stored values applied.
 */
package com.garranor.shomagro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garranor.shomagro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.common.base.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the activity reads and writes; tests seed it before opening and inspect
     * it after acting.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("theme", Context.MODE_PRIVATE);

    /**
     * Builds the activity from an intent carrying the page id and a title, runs it through
     * setup(), then idles the main looper so work posted during startup has run before a test
     * looks at the views.
     */
    private ActivityController<DetailActivity> open(int id) {
        Intent intent = new Intent(app, DetailActivity.class).putExtra("id", id).putExtra("title", "#Sea#sons#");
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static TextView text(DetailActivity activity) {
        return activity.findViewById(ViewIds.text);
    }

    /**
     * Converts a size in sp or dp to pixels with the test's display metrics, the unit TextView
     * reports sizes in.
     */
    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, app.getResources().getDisplayMetrics());
    }

    @Test
    public void opensThePageOfTheIdWithItsTitleAndRequestsTheBanner() {
        // The title "#Sea#sons#" is expected back as "Seasons", with its '#' characters dropped.
        DetailActivity activity = open(2).get();
        assertEquals("Seasons", ((TextView) activity.findViewById(ViewIds.tool_title)).getText().toString());
        assertTrue(text(activity).getText().toString().startsWith("Paragraph 1. Sow after the first rains"));
        assertNotNull(activity.adView.request);

        // Id 99 has no page, so the text comes out empty.
        assertEquals("", text(open(99).get()).getText().toString());
    }

    @Test
    public void themePreferencePicksStyleStatusIconsAndTextColour() {
        // The arrays line up by index: only white and cream (k < 2) get light status bar icons,
        // and only black (k == 2) gets 0xFFEEEEEE text instead of black.
        String[] themes = {"white", "cream", "black", "green"};
        int[] backgrounds = {0xFFFFFFFF, 0xFFFFF3D6, 0xFF000000, 0xFFDCEFD5};
        for (int k = 0; k < themes.length; k++) {
            // commit() writes at once, so the activity opened next reads the new theme.
            prefs.edit().putString("theme", themes[k]).commit();
            DetailActivity activity = open(1).get();
            TypedValue background = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
            assertEquals(themes[k], backgrounds[k], background.data);
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            assertEquals(themes[k], k < 2, (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
            assertEquals(themes[k], k == 2 ? 0xFFEEEEEE : Color.BLACK, text(activity).getCurrentTextColor());
        }
    }

    @Test
    public void fontBarSetsSavesAndRestoresTheTextSize() {
        ((SeekBar) open(1).get().findViewById(ViewIds.font)).setProgress(22);
        // Moving the bar to 22 saves 22 under "font" straight away.
        assertEquals(22, prefs.getInt("font", 0));

        DetailActivity reopened = open(1).get();
        // Reopening applies the saved 22 as 22sp and puts the bar back at 22.
        assertEquals(px(TypedValue.COMPLEX_UNIT_SP, 22), text(reopened).getTextSize(), 0.01f);
        assertEquals(22, ((SeekBar) reopened.findViewById(ViewIds.font)).getProgress());
    }

    @Test
    public void lineBarSetsSavesAndRestoresTheSpacing() {
        ((SeekBar) open(1).get().findViewById(ViewIds.line)).setProgress(15);
        // Progress 15 is saved under "line" straight away.
        assertEquals(15, prefs.getInt("line", 0));

        DetailActivity reopened = open(1).get();
        // On reopen, 15 becomes a spacing multiplier of 1.5 with 6dp extra, and the bar returns to
        // 15.
        assertEquals(1.5f, text(reopened).getLineSpacingMultiplier(), 0.001f);
        assertEquals(px(TypedValue.COMPLEX_UNIT_DIP, 6), text(reopened).getLineSpacingExtra(), 0.01f);
        assertEquals(15, ((SeekBar) reopened.findViewById(ViewIds.line)).getProgress());
    }

    @Test
    public void resetRestoresAndSavesTheDefaults() {
        // Non-default values are stored first so the reset has something to undo.
        prefs.edit().putInt("font", 30).putInt("line", 20).commit();
        DetailActivity activity = open(1).get();
        activity.findViewById(ViewIds.reset).performClick();

        // Reset brings the text back to 15sp and a multiplier of 1.0, and stores 15 and 10, the
        // same values the bars save for those settings.
        assertEquals(px(TypedValue.COMPLEX_UNIT_SP, 15), text(activity).getTextSize(), 0.01f);
        assertEquals(1.0f, text(activity).getLineSpacingMultiplier(), 0.001f);
        assertEquals(15, prefs.getInt("font", 0));
        assertEquals(10, prefs.getInt("line", 0));
    }

    @Test
    public void settingsButtonTogglesTheMenu() {
        DetailActivity activity = open(1).get();
        View menu = activity.findViewById(ViewIds.menu);
        // The menu starts hidden, and each click on btn flips its visibility.
        assertEquals(View.GONE, menu.getVisibility());
        activity.findViewById(ViewIds.btn).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        activity.findViewById(ViewIds.btn).performClick();
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void backIconFinishesAndShowsTheInterstitial() {
        DetailActivity activity = open(1).get();
        activity.findViewById(ViewIds.back).performClick();

        // InterstitialAd.load as used here hands the ad to the callback at once, so the ad is
        // stored and shown before performClick returns.
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.interstitialAdmob), activity.interstitialAd.unitId);
        assertTrue(activity.interstitialAd.shown);
    }

    @Test
    public void scrollOffsetIsSavedOnDestroyAndRestored() {
        ActivityController<DetailActivity> controller = open(2);
        ScrollView scroll = controller.get().findViewById(ViewIds.scroll);
        scroll.scrollTo(0, 300);
        // Robolectric draws no frame, so the observer is told of the scroll as a frame would.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Only the destroy stores the offset, under key "8" for page 2.
        controller.pause().stop().destroy();
        assertEquals(300, prefs.getInt("8", 0));

        // A fresh open of page 2 scrolls back to the stored 300.
        assertEquals(300, ((ScrollView) open(2).get().findViewById(ViewIds.scroll)).getScrollY());
    }
}
