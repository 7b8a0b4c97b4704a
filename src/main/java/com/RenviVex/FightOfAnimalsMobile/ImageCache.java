/*
 * Holds one shared set of decoded drawables for the whole process. getInstance returns the single
 * static instance, decodeDrawable turns base64 PNG text into a BitmapDrawable, and
 * getBackgroundDrawable decodes its image on the first call and returns the kept drawable after
 * that. application must be assigned before any decode, because decodeDrawable reads its
 * resources. The public drawable fields are not set anywhere in this class.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

/**
 * Process-wide cache of the decoded icons. Each field stays null until its first user decodes it.
 */
public final class ImageCache {
    /**
     * Created when the class loads, so every getInstance call returns this same object.
     */
    private static final ImageCache INSTANCE = new ImageCache();
    /**
     * Must be set before decodeDrawable or getBackgroundDrawable runs; while it is null, the
     * getResources call in decodeDrawable throws NullPointerException.
     */
    public Application application;
    public Drawable closeDrawable;
    public Drawable closePressedDrawable;
    public Drawable iconDrawable;
    public Drawable titleDrawable;
    /**
     * Private, unlike the other drawables, so it is reached only through getBackgroundDrawable,
     * which fills it on the first call.
     */
    private Drawable backgroundDrawable;

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    // base64 PNG to a drawable on the application's resources
    public final Drawable decodeDrawable(String base64) {
        // Base64.DEFAULT accepts the line breaks embedded in the literal below; a malformed string
        // makes decode throw IllegalArgumentException.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // If the bytes are not a decodable image, decodeByteArray returns null and the drawable
        // wraps no bitmap.
        return new BitmapDrawable(application.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /**
     * The floating button's image, decoded on first use. Placeholder art: an orange circle with
     * the word 菜单.
     */
    public final Drawable getBackgroundDrawable() {
        // Later calls return the same Drawable object, so every view given it shares one instance.
        if (backgroundDrawable == null) {
            backgroundDrawable = decodeDrawable("iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAMAAACdt4HsAAABrVBMVEX/////mAD7lgDghwTTgAbz\nkQHKewcgICCkZw2LWRD0kgF4TxMvKB3jiQPpjAMlIh9dQBc7LhwpJR4nJB4mIx8kIh9iQxbxkAE1\nKxx5UBN+UhLIegeiZg2ZYQ59UhJoRxVaPxeUXg+0cAr+lwCubAubYg4iIR9FNBrWggXahAVhQxa/\ndQn4lAGPWxDehgTPfgbAdgi5cgmybwqrawujZg2PXA96UBNlRRZPORk6LhwgIB/SgAbjiATUgAZ0\nTRN3TxMtJx47LxtMOBleQRdwSxSBVBKgZQ3VgQaEVhHtjgLxkALqjQLOfgapaQzchQXiiASWXw/8\nlgDfhwQoJB6VXw+cYg4hIB+fZA2laAzNfQeIWBGAUxJNOBmBVBHvjwIrJh5EMxpkRBZGNBqTXg+w\nbQsuKB3oiwNjRBa1cAqqagysawu5cgqvbQsyKR3OfQdyTBTqjAPkiQMmIx72kwF8URJUPBgjIR+3\ncQpsSRSJWBD3kwE3LByragz5lQCdYw7Adgn9lwCoaQy4cQrhiATwkAJYPhe+dQk5LRyDVRHZgwVC\nMhuxbguRXQ8wKB3DeAhNdTEfAAAAAXRSTlMAQObYZgAAAkxJREFUWMPNl4lfEkEUx3laPcJIwUhL\nKcvJjOzSEiKsjEw8wi6s6LDLouiwuyzLtMPOv9k3O6Drus3O7nwsfp/PvjczzO/L7swu+/D5VlJQ\nlpbZEwTspWlXRYBcmnZHhIJfRlCySxDK/r8QXPhtCa78NgSX/uUEXYBrv4Xgwb+UoAvw5DcTdAEe\n/YsEXYBnf5ngPK+qWuRVqxUAa9DP01oMLI7VrAvytL62zg5g6ofC4XA9bqAYjiCPG8V4Q+MmnjZj\nk901mLrN0Wh0C26lGG3BbRS302ArY2wHHay5bSdj7VIA167Ybp5YrAMaxAKgWXvkgL37mvYf6Ow6\neKg7njhcmzwiADWpVKoHj1JstwEs6R8TX9N2vPdE+mTfqX4ByFAcwD6Kg1YAWABDw6ezI0PVZ85S\n+9z5C6VLiPD1LEUHAORGewAu4iVjzS+XAIl8Pn8Fr1K85gi4Phandb9BJ52N3ARwfQkA3bc6AG7f\nAciM3y0D7hUKhfsYo/jAATBcLD4skh4lKPjpyDptowUQR4uM6Vmux/jEyANSwOAE6Wk68ixZ38Wb\nE/Q8PA8YCuIL0QhUydcAgi9fvQ7F3oy+nRT9d9azei+9k6Y+jI1/hFB8OpPs/TTFR2aYIT+mRYPN\nWvxmwOdcCL+M0FNJe/n1GzbOfV/4SGzjMlkAOfzxk2cOgMlfv3HGJaD1zzQsAAjRCSqAf/GbuNKA\n//9iqYCXawUUGPo1UgWUefqVqn6trF+t6/9fUEX4ZNL1OyOc7A4IFbsEoWq3Z7hyWyGSOfNVZF0C\nZG9akQAAAABJRU5ErkJggg==");
        }
        return backgroundDrawable;
    }
}
