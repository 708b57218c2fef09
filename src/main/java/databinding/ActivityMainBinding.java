/*
 * Mutable holder of the home screen's views. Every field is typed only as View, so callers must
 * cast to use widget-specific methods. Each field stays null until something assigns it, and
 * nothing here checks that a field is set before it is read.
 */
package databinding;

import android.view.View;

/** Views of activity_main, assigned one by one by MainActivity. */
public final class ActivityMainBinding {
    public View root;
    public View ivAdContainer;
    public View ivAwesome;
    public View ivFavorite;
    public View ivGetPro;
    public View ivHistory;
    public View ivMore;
    public View ivSearchIcon;
    public View ivSearchText;
    public View ivSelectPic;
    public View ivTakePhoto;
    public View ivTitle;
    public View llSearchContainer;
    public View tvDesc;
    public View tvFavorite;
    public View tvHistory;
    public View tvSelectPic;
    public View tvStartWith;
    public View tvTakePhoto;
    public View vFavorite;
    public View vHistory;
    public View vSelectPic;
    public View vTakePhoto;
}
