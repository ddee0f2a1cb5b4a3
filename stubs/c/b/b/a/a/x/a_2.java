package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e;

/**
 * Stand-in for the ads SDK's interstitial, which is not served here. No ad server is reached: a
 * load hands a new ad for the unit to the callback at once, and showing it only marks it shown.
 */
public class a_2 {
    public final String unitId;
    public boolean shown;

    private a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void a(Context context, String unitId, e request, b callback) {
        callback.onAdLoaded(new a_2(unitId));
    }

    public void show(Activity activity) {
        shown = true;
    }
}
