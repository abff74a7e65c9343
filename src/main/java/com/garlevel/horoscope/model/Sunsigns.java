/*
 * Enumerates the twelve zodiac signs from Capricorn to Sagittarius, binding each to a lowercase
 * name, a title string, three drawables and a view id. The two static lookups scan values() in
 * declaration order and throw IllegalArgumentException when nothing matches, so callers must pass
 * an id or name that belongs to some constant. The setters mutate the enum constants themselves,
 * and enum constants are process-wide singletons, so any change is seen by every user of that sign
 * until the process ends.
 */
package com.garlevel.horoscope.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.garlevel.horoscope.R;

public enum Sunsigns {
    CAPRICORN("capricorn", R.string.capricorn, R.drawable.ic_capricorn, R.drawable.ic_capricorn_stars, R.drawable.capricorn_drawer, R.id.capricorn),
    AQUARIUS("aquarius", R.string.aquarius, R.drawable.ic_aquarius, R.drawable.ic_aquarius_stars, R.drawable.aquarius_drawer, R.id.aquarius),
    PISCES("pisces", R.string.pisces, R.drawable.ic_pisces, R.drawable.ic_pisces_stars, R.drawable.pisces_drawer, R.id.pisces),
    ARIES("aries", R.string.aries, R.drawable.ic_aries, R.drawable.ic_aries_stars, R.drawable.aries_drawer, R.id.aries),
    TAURUS("taurus", R.string.taurus, R.drawable.ic_taurus, R.drawable.ic_taurus_stars, R.drawable.taurus_drawer, R.id.taurus),
    GEMINI("gemini", R.string.gemini, R.drawable.ic_gemini, R.drawable.ic_gemini_stars, R.drawable.gemini_drawer, R.id.gemini),
    CANCER("cancer", R.string.cancer, R.drawable.ic_cancer, R.drawable.ic_cancer_stars, R.drawable.cancer_drawer, R.id.cancer),
    LEO("leo", R.string.leo, R.drawable.ic_leo, R.drawable.ic_leo_stars, R.drawable.leo_drawer, R.id.leo),
    VIRGO("virgo", R.string.virgo, R.drawable.ic_virgo, R.drawable.ic_virgo_stars, R.drawable.virgo_drawer, R.id.virgo),
    LIBRA("libra", R.string.libra, R.drawable.ic_libra, R.drawable.ic_libra_stars, R.drawable.libra_drawer, R.id.libra),
    SCORPIO("scorpio", R.string.scorpio, R.drawable.ic_scorpio, R.drawable.ic_scorpio_stars, R.drawable.scorpio_drawer, R.id.scorpio),
    SAGITTARIUS("sagittarius", R.string.sagittarius, R.drawable.ic_sagittarius, R.drawable.ic_sagittarius_stars, R.drawable.sagittarius_drawer, R.id.sagittarius);

    /**
     * Enum.name() is final and keeps returning the constant's identifier, such as LEO; this field
     * is a separate lowercase value read through getName() and matched by getByNameIgnoreCase.
     */
    private String name;
    @StringRes
    private int title;

    @DrawableRes
    private int imgResId;

    @DrawableRes
    private int bgResId;

    @DrawableRes
    private int iconDrawer;

    /**
     * View id matched by getByViewId; if two constants were given the same id, the one declared
     * earlier would always be returned.
     */
    @IdRes
    private int buttonId;

    Sunsigns(String name, @StringRes int title, @DrawableRes int imgResId, @DrawableRes int bgResId, @DrawableRes int iconDrawer, @IdRes int buttonId) {
        this.name = name;
        this.title = title;
        this.imgResId = imgResId;
        this.bgResId = bgResId;
        this.iconDrawer = iconDrawer;
        this.buttonId = buttonId;
    }

    /**
     * Example: R.id.leo returns LEO after nine comparisons; the id of any view that is not one of
     * the twelve sign buttons throws, so only sign buttons may be routed here.
     */
    public static Sunsigns getByViewId(@IdRes int viewId) {
        for (Sunsigns sunsigns : Sunsigns.values())
            if (sunsigns.getButtonId() == viewId)
                return sunsigns;
        throw new IllegalArgumentException("Can't get sunsign");
    }

    /**
     * Matches "Aries", "ARIES" or "aries" to ARIES; a null name also ends in the exception,
     * because equalsIgnoreCase(null) is false for every constant.
     */
    public static Sunsigns getByNameIgnoreCase(String name) {
        for (Sunsigns sunsigns : Sunsigns.values())
            if (sunsigns.getName().equalsIgnoreCase(name))
                return sunsigns;
        throw new IllegalArgumentException("Can't get sunsign from name: " + name);
    }

    public String getName() {
        return name;
    }

    /**
     * Changing the name also changes which input getByNameIgnoreCase accepts for this constant
     * from then on.
     */
    public void setName(String name) {
        this.name = name;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    public void setTitle(@StringRes int title) {
        this.title = title;
    }

    @DrawableRes
    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(@DrawableRes int imgResId) {
        this.imgResId = imgResId;
    }

    @IdRes
    public int getButtonId() {
        return buttonId;
    }

    public void setButtonId(@IdRes int buttonId) {
        this.buttonId = buttonId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public int getIconDrawer() {
        return iconDrawer;
    }

    public void setIconDrawer(int iconDrawer) {
        this.iconDrawer = iconDrawer;
    }
}
