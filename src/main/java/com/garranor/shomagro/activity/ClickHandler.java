/*
 * Runs one of three click actions for DetailActivity, chosen by the kind code given at
 * construction, with target holding that activity. Kind 0 goes back through
 * DetailActivity.closeWithAd. Kind 1 returns the font and line seek bars, the text view and the
 * saved "font" and "line" preferences to their defaults. Kind 2 shows or hides the menu view and
 * flips the activity's menuHidden flag.
 */
package com.garranor.shomagro.activity;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.common.base.ViewIds;

// kind: 0 = back, 1 = reset the text settings, 2 = toggle the settings menu
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // kind never changes after construction, so each instance always takes the same branch,
        // and every branch casts target to DetailActivity.
        switch (kind) {
            case 0: {
                DetailActivity.closeWithAd((DetailActivity) target);
                return;
            }
            case 1: {
                DetailActivity activity = (DetailActivity) target;
                SeekBar font = (SeekBar) activity.findCachedView(ViewIds.font);
                // Changing a seek bar's progress this way also fires the listeners DetailActivity
                // registered on it when the value differs, so those listeners re-apply and save
                // the same defaults.
                font.setProgress(15);
                SeekBar line = (SeekBar) activity.findCachedView(ViewIds.line);
                line.setProgress(10);
                TextView text = (TextView) activity.findCachedView(ViewIds.text);
                text.setTextSize((float) 15);
                if (activity.prefsEditor != null) {
                    SharedPreferences.Editor putInt = activity.prefsEditor.putInt("font", 15);
                    if (putInt != null) {
                        putInt.apply();
                    }
                }
                Resources resources = activity.getResources();
                ((TextView) activity.findCachedView(ViewIds.text)).setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics()), 1.0f);
                if (activity.prefsEditor != null) {
                    SharedPreferences.Editor putInt2 = activity.prefsEditor.putInt("line", 10);
                    if (putInt2 != null) {
                        putInt2.apply();
                    }
                }
                return;
            }
            case 2: {
                DetailActivity activity = (DetailActivity) target;
                // Visibility follows the flag before it is flipped, so a hidden menu is shown and
                // the flag becomes false.
                if (activity.menuHidden) {
                    activity.findCachedView(ViewIds.menu).setVisibility(View.VISIBLE);
                } else {
                    activity.findCachedView(ViewIds.menu).setVisibility(View.GONE);
                }
                activity.menuHidden = !activity.menuHidden;
                return;
            }
            default:
                throw null;
        }
    }
}
