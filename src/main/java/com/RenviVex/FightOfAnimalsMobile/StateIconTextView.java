/*
 * Builds a white, left-aligned, vertically centered text view with an icon at its right edge that
 * changes with the selected state. The constructor fills a StateListDrawable with two images
 * decoded from embedded strings, caching each in the shared ImageCache so later instances reuse
 * them instead of decoding again, and installs it as the right compound drawable. The
 * setCompoundDrawables override then sizes that right drawable to 20 dp square, whatever its
 * intrinsic size.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

public final class StateIconTextView extends TextView {
  public StateIconTextView(Context context) {
    super(context);
    setTextColor(Color.WHITE);
    setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    StateListDrawable stateDrawable = new StateListDrawable();
    // The selected entry is added first because StateListDrawable uses the first entry whose
    // states match the view's current state, so order decides which image shows.
    int[] selectedState = new int[] { android.R.attr.state_selected };
    ImageCache selectedCache = ImageCache.getInstance();
    // Decode and cache the icons on first use.
    if (selectedCache.iconDrawable == null) {
      selectedCache.iconDrawable = selectedCache.decodeDrawable("iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAMAAAANIilAAAAAwFBMVEUAAADMzMzMzMzMzMzMzMzM\nzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzM\nzMzMzMwrLCz////MzMzKyso0NTVqa2v7+/s+Pz+Pj48uLy+IiIiBgoLW1tbIyMjCw8O3t7elpaWY\nmJiNjo5ub29aW1tRUlJCQ0M3ODiUlJR3d3dnZ2dhYmJVVlawsLCrrKw5OjqioqKGhoZ1dXViY2NS\nU1OgoKD+3dW7AAAAGnRSTlMA/D/DpxsVD+/KSLR8VQbRlfPkxb6uc3Dfkx5XDNkAAAJHSURBVEjH\ntZfZcuIwEEXtYIJZQoBsxD42xuxbCATInvn/vxrBTDKRkMA1qpxX1y2ru69a3Y6eQqniFRt1qDeK\nXqVUcDKTv75wkXAvrvOZpCdlFw1u+eS4NMeW6KnbmrfjIIjb81b3KWJL7rA87+2U49YikFi0xju9\nd+DwZz4wmN4HGu6nA8A/M0irtwiW7cBAe4ngtqqtziUw2gQH2IyA3Om+9rQITOLgIPEEON9TF4Q2\negiO8hAJdUGJ91JoV0EGVkJ9KcddE9pWkImWUNekGgHqmc0nB75VLO/DJMjMBPx/brmCUZxdHI/g\n6svPgKhvdjbAp89zsNT9YN2bTntr3ZGWkPv68WDPk53ZMAl3JMNZZ8+pg89fl6Grfr3rh9/o36nf\nu1De+dIlUu9RmoQSSaresQh369IbGCufXsI9fgUyY7j5ky7FW71QQ0/x2S5lBXHqZzneRCdO5Lif\nxbkLTgke5Tz3Qy19OeePUHIqaq5noYGZmu+K46khD03ioRq05xRhLvkqMYkTyWtzKDoNkOy1Do2s\nJZNBw6lDbK6TuVoLqDuAbC6zOJWKAtiIXZtj+zYJa9qVyoPV/5hkBZ6VPa0uhtWV1DWDqU483W8G\nmdvQi6YNWTVAm9Zr3fTNz817L01776bnxuahK9k8sVaPu81YYTPQWIxSuaoyAJ4L9dtx7VukGQGF\nOvv4aBpcPw5pP0yDq4i7BkSpeWROI6BWtR7W7dcE84LyultQOguxoLz+XVAuTixWo59bytR1sOm7\nrt88sA7+Bp7KL9Rh8z7lAAAAAElFTkSuQmCC");
    }
    stateDrawable.addState(selectedState, selectedCache.iconDrawable);
    // An empty state set matches every state, so it serves as the fallback when the view is not
    // selected; added before the selected entry it would always win.
    int[] defaultState = new int[] {};
    ImageCache defaultCache = ImageCache.getInstance();
    // Same lazy decode and caching as above, for the unselected image.
    if (defaultCache.titleDrawable == null) {
      defaultCache.titleDrawable = defaultCache.decodeDrawable("iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAMAAAANIilAAAAAmVBMVEUAAADMzMzMzMzMzMzMzMzM\nzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzMzM\nzMzMzMwrLCzMzMzKyspqa2s+Pz80NTWIiIhRUlLIyMi3t7elpaWYmJhCQ0M3ODiUlJR3d3dVVlaw\nsLCrrKyNjo5oaWlmZmY5OjqOj491dXXr9E6jAAAAGnRSTlMAw/EbFQ8/yrSolXxySAbR5L5VQq6l\nVt7p4J5rBM0AAAHKSURBVEjHnNLZkoIwEEDRgCLu4zoPfRNAWQTU0f//urFgpiwVEbjvp5J0WlXn\nzCYjd2GDvXBHk5mjGtebWjxlTXuN6GBIZcPBZ1oeqk+B2Xm+iO/tTHDS5fH1vLctZGQO8tDBRIXf\n1lx+ZQP7cyIVJec9YK/e0PkYIPXkTV4KMJ5XWWcJhLnUlIeA1X+1fReIfanNj4GvF+24oDP5WKZv\n2nl67xL0RRp00bB8fPcYtJFGGQ3jhz8CMmlYBnzfbc+GWBoXg33flg2EfnPsh7D5t2sglxblwPoP\nW5BKq1KwSjuAvdcOe3sYFHgIgbQsgGGxl6CTtjjR0L/hKUTSugim5bhMe2yKkTmgr+3xVYOjZnCU\nDh1hpiYQdMEBTNQITBf8AyPlwq4L3oGrFuB1wR4slA1+F3wAWwHSKeC39jJYARAEgmh561KHIAuX\nwFM3Qf//4wqEBEEjH37AgLi7M2+IWMizd/JhBxvVZIxrXRK0nugw0EkSM0A2hAyQWC8yfRI3KOho\nxPJwH7bfWEGABqDUOGcAuDzq8K0NEhEwV7fiYwJXW7WeCK5FZBZfRmYvCZkhrPOaUC8o12ndW1BW\nUI16l7JUB7USUbpSB28LwiQ5+QX9tgAAAABJRU5ErkJggg==");
    }
    stateDrawable.addState(defaultState, defaultCache.titleDrawable);
    // This setter ends up calling setCompoundDrawables, so the override below replaces the
    // intrinsic bounds with 20 dp.
    setCompoundDrawablesWithIntrinsicBounds(null, null, stateDrawable, null);

  }

  @Override
  public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
	// Only the right drawable is resized; left, top and bottom keep whatever bounds they already
	// have.
	if(right != null){
		right.setBounds(0, 0, DensityHelper.getInstance().dpToPx(20.0F), DensityHelper.getInstance().dpToPx(20.0F));
	}
    // The bounds must be set before super runs, because it reads them to size the right compound
    // area and its padding.
    super.setCompoundDrawables(left, top, right, bottom);
  }

}
