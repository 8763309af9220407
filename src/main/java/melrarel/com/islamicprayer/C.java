/*
 * Holds constants shared across the app's screens: service URL prefixes, ad unit ids, the adhan
 * sound choices, the prayer calculation methods, the menu entries and the Hisnul database file
 * name. Several arrays are parallel: a label and its value share an index, so they must be edited
 * together.
 */
package melrarel.com.islamicprayer;

public interface C {

    /**
     * The URL ends with "lat=", so the caller appends the latitude and any further parameters; XML
     * output and metric units are fixed here.
     */
    public static final String URL_WEATHER = "http://api.openweathermap.org/data/2.5/weather?mode=xml&units=metric&lat=";
    public static final String URL_PLACE_SEARCH = "https://api.foursquare.com/v2/venues/search?client_id=" +
            "YOUR_FOURSQUARE_CLIENT_ID&client_secret=" +
            "YOUR_FOURSQUARE_CLIENT_SECRET&v=20130815&radius=50000";

    public static final String ad_unit_id = "YOUR_BANNER_AD_UNIT_ID";
    public static final String interstitial_ad_unit_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Parallel to RINGTONES: the name at index i labels the sound at index i, and both arrays hold
     * ten entries.
     */
    public static final String[] RINGTONE_NAME = {"Default Ringtone","Abdul-Basit","Abdul-Ghaffar","Abdul Hakam",
            "Adhan Alaqsa","Adhan Egypt","Adhan Halab","Adhan Madina","Adhan Makkah","Yusuf Islam"};
    /**
     * Index 0 holds -1 rather than a raw resource id, paired with the "Default Ringtone" label.
     */
    public static final int[] RINGTONES = {-1, R.raw.abdul_basit, R.raw.abdul_ghaffar, R.raw.abdul_hakam,
            R.raw.adhan_alaqsa, R.raw.adhan_egypt, R.raw.adhan_halab, R.raw.adhan_madina, R.raw.adhan_makkah, R.raw.yusuf_islam};

    public static final char DEGREE_SIGN = 176;
    /**
     * Parallel to CALCULATION_METHODS: both hold seven entries, and label i goes with method value
     * i.
     */
    public static final String[] CALCULATION_METHODS_STRING = {"Ithna Ashari","University of Islamic Sciences, Karachi","Islamic Society of North America (ISNA)",
            "Muslim World League (MWL)","Umm al-Qura, Makkah","Egyptian General Authority of Survey",
            "Institute of Geophysics, University of Tehran"};
    public static final int[] CALCULATION_METHODS = {0, 1, 2, 3, 4, 5, 6};

    /**
     * Parallel to MENU_ICONS: four titles for four icons, in the same order.
     */
    public static final String[] MENU_TITLES = {"Names","Hisnul","Nearest Place","Wallpaper"};
    public static final int[] MENU_ICONS = {R.drawable.ic_99_names,R.drawable.ic_hisnul,R.drawable.ic_nearest_place,R.drawable.ic_wallpaper};

    /**
     * The file name that both Hisnul fragments pass to DataBaseAdapter.
     */
    public static final String DB_NAME_HISNUL = "hisnul.sqlite3";
}
