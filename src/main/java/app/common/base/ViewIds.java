/*
 * Gathers the generated R.id values of the detail screen's views as constants in one class, so the
 * activity, its click handling and the tests look up the same views by these names.
 */
package app.common.base;

import com.garranor.shomagro.R;

/**
 * The ids of the activity_detail views that DetailActivity and ClickHandler look up.
 */
public final class ViewIds {
    public static final int scroll = R.id.scroll;
    public static final int toolbar2 = R.id.toolbar2;
    public static final int back = R.id.back;
    public static final int tool_title = R.id.tool_title;
    public static final int text = R.id.text;
    public static final int font = R.id.font;
    public static final int line = R.id.line;
    public static final int reset = R.id.reset;
    public static final int menu = R.id.menu;
    public static final int btn = R.id.btn;
}
