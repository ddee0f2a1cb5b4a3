package c.b.b.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's banner view, which is not served here. A load keeps the request and
 * shows no ad.
 */
public class i extends FrameLayout {
    public e request;

    public i(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e request) {
        this.request = request;
    }
}
