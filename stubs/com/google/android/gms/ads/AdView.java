package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import c.b.b.a.a.i;

/**
 * Stand-in for the ads SDK's banner, which is not served here; see c.b.b.a.a.i.
 */
public class AdView extends i {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
