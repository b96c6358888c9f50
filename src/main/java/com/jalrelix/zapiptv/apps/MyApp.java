/*
 * Sets up the app process at startup: it records the screen size and the time zone offset, starts
 * Fresco and a Realm database, and keeps one static Realm instance for every query helper. The
 * static helpers turn a category, including favorite and recent pseudo-categories, into lists of
 * channels, movies, series, seasons or episodes. They match by category name when the M3U
 * preference is on and by category id otherwise, and they sort by a stored order preference. Each
 * query reads the static realm, which is only assigned in onCreate, so onCreate must run before
 * any helper is called. Parsed M3U item lists live in memory on the instance, while the last M3U
 * date is kept in preferences.
 */
package com.jalrelix.zapiptv.apps;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.EPGChannel;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.models.SeasonModel;
import com.jalrelix.zapiptv.models.SeriesModel;
import com.jalrelix.zapiptv.parser.M3UItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;

public class MyApp extends MultiDexApplication {
    /**
     * Integer media type codes, with -1 meaning no media type.
     */
    public static final int NO_MEDIA_TYPE = -1;
    public static final int CHANNEL_TYPE = 0;
    public static final int VIDEO_TYPE = 1;
    public static final int SERIES_TYPE = 2;

    /**
     * Fallback values until getScreenSize overwrites them in onCreate; after that SCREEN_WIDTH
     * always holds the longer side.
     */
    public static int SCREEN_HEIGHT = 1080;
    public static int SCREEN_WIDTH = 1920;
    /**
     * Current UTC offset in whole minutes as a decimal string, set in onCreate by getTimeZone.
     */
    public static String time_zone;
    /**
     * Only filled when loadVersion is called; onCreate does not call it.
     */
    public static String version_name;

    /**
     * Process-wide category lists shared by any code that reads these static fields.
     */
    public static List<CategoryModel> vod_categories_filter = new ArrayList<>();
    public static List<CategoryModel> live_categories_filter = new ArrayList<>();
    public static List<CategoryModel> series_categories_filter = new ArrayList<>();


    /**
     * Set to the framework-created application in onCreate and returned by getInstance.
     */
    public static MyApp instance;
    private static PreferenceHelper preferenceHelper;
    /**
     * Opened once in onCreate on the thread that runs it and never closed here; Realm instances
     * are confined to the thread that opened them, so the static query helpers need that same
     * thread.
     */
    private static Realm realm;
    /**
     * Scratch map from season name to its episodes, replaced with a new map on every
     * getSeasonFromEpisodes call.
     */
    private static HashMap<String, List<EpisodeModel>> episodeModelHashMap;

    public static FirstServer firstServer = FirstServer.FIRST;

    protected String userAgent;

    //m3u
    private List<M3UItem> m3UChannelsItems = new ArrayList<>();
    /**
     * Per-instance M3U lists that the setters replace by reference rather than copy.
     */
    private List<M3UItem> m3UVideosItems = new ArrayList<>();
    private List<M3UItem> m3USeriesItems = new ArrayList<>();


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that any getInstance call made during the rest of startup gets this
        // object.
        instance = this;

        // Screen size and time zone are plain reads with no dependence on Fresco or Realm.
        getScreenSize();
        getTimeZone();

        Fresco.initialize(this);
        Realm.init(this);
        // The database file is Zap.realm at schema version 1; if stored data needs a migration,
        // the file is deleted and rebuilt empty instead of migrated, and writes are allowed on the
        // UI thread.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("Zap.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .build();

        Realm.setDefaultConfiguration(config);

        // The default instance uses the configuration set just above, so setDefaultConfiguration
        // must come first.
        realm = Realm.getDefaultInstance();
    }

    /**
     * Before onCreate has run, this constructs and caches a plain MyApp that is not the
     * framework-created application.
     */
    public static MyApp getInstance() {
        if (instance == null)
            instance = new MyApp();
        return instance;
    }

    private void getTimeZone() {
        // getOffset gives milliseconds for the current instant, daylight saving included, and
        // integer division by 60000 gives minutes: UTC+5:30 gives 19800000 / 60000 = "330", and
        // UTC-5 gives "-300".
        time_zone = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / (1000 * 60));
    }

    private void getScreenSize() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills the metrics of the default display with its pixel width and height.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        SCREEN_WIDTH = displayMetrics.widthPixels;
        SCREEN_HEIGHT = displayMetrics.heightPixels;

        // Orientation is normalized to landscape: portrait metrics of 1080 wide by 1920 high
        // become SCREEN_WIDTH 1920 and SCREEN_HEIGHT 1080.
        if (SCREEN_WIDTH < SCREEN_HEIGHT) {
            SCREEN_WIDTH = displayMetrics.heightPixels;
            SCREEN_HEIGHT = displayMetrics.widthPixels;
        }
    }

    public void loadVersion() {
        PackageInfo pinfo = null;
        try {
            // Flag 0 asks for basic package info only, which includes versionName.
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version_name = pinfo.versionName;
    }

    /**
     * Favorite and recent pseudo-ids short-circuit to their own queries. Otherwise M3U mode
     * matches category_name, while id mode matches category_id plus stream_type "live", and a null
     * item in id mode returns every channel.
     */
    public static List<EPGChannel> getChannelByCategory(final CategoryModel item) {
        RealmResults<EPGChannel> result = null;
        // Reassigns the shared static preferenceHelper on each call and reads current preferences
        // through the application context.
        preferenceHelper = new PreferenceHelper(MyApp.getInstance());

        if (item != null && item.getId().equals(ConstantsKt.getFav_id())) {
            return getFavChannels();
        }
        if (item != null && item.getId().equals(ConstantsKt.getRecent_id())) {
            return getRecentChannels();
        }
        if (preferenceHelper.getSharedPreferenceISM3U()) {
            String categoryName = item != null ? item.getName() : null;
            // split takes a regex, but "!@#%" has no regex metacharacters, so it splits on the
            // literal text; index 1 is the segment after the first separator, so "Group!@#%News"
            // becomes "News" and "A!@#%B!@#%C" becomes "B".
            if (categoryName != null && categoryName.contains("!@#%")) {
                categoryName = categoryName.split("!@#%")[1];
            }
            result = realm.where(EPGChannel.class).equalTo("category_name", categoryName).findAll();
        } else {
            if (item != null)
                result = realm.where(EPGChannel.class).equalTo("category_id", item.getId()).equalTo("stream_type", "live").findAll();
            else
                result = realm.where(EPGChannel.class).findAll();
        }

        // Copying detaches the list from the live RealmResults, but its elements are still managed
        // objects of the static realm.
        return new ArrayList<>(result);
    }

    public static List<MovieModel> getMovieByCategory(final CategoryModel item) {
        RealmResults<MovieModel> result = null;
        preferenceHelper = new PreferenceHelper(MyApp.getInstance());
        // The order is read before the pseudo-category checks, and values 0 through 4 pick newest
        // added first, num ascending, highest rating first, name A to Z, and name Z to A.
        int order = preferenceHelper.getSharedPreferenceVodOrder();

        if (item != null && item.getId().equals(ConstantsKt.getFav_id())) {
            return getFavMovies();
        }
        if (item != null && item.getId().equals(ConstantsKt.getRecent_id())) {
            return getRecentMovies();
        }
        if (preferenceHelper.getSharedPreferenceISM3U()) {
            String categoryName = item != null ? item.getName() : null;
            if (categoryName != null && categoryName.contains("!@#%")) {
                categoryName = categoryName.split("!@#%")[1];
            }
            switch (order) {
                case 0:
                    result = realm.where(MovieModel.class).equalTo("category_name", categoryName).sort("added", Sort.DESCENDING).findAll();
                    break;
                case 1:
                    result = realm.where(MovieModel.class).equalTo("category_name", categoryName).sort("num").findAll();
                    break;
                case 2:
                    result = realm.where(MovieModel.class).equalTo("category_name", categoryName).sort("rating", Sort.DESCENDING).findAll();
                    break;
                case 3:
                    result = realm.where(MovieModel.class).equalTo("category_name", categoryName).sort("name").findAll();
                    break;
                case 4:
                    result = realm.where(MovieModel.class).equalTo("category_name", categoryName).sort("name", Sort.DESCENDING).findAll();
                    break;
            }
        } else {
            // Id mode with a null item queries category_id equal to null and does not return all
            // movies the way getChannelByCategory does.
            switch (order) {
                case 0:
                    result = realm.where(MovieModel.class).equalTo("category_id", item != null ? item.getId() : null).sort("added", Sort.DESCENDING).findAll();
                    break;
                case 1:
                    result = realm.where(MovieModel.class).equalTo("category_id", item != null ? item.getId() : null).sort("num").findAll();
                    break;
                case 2:
                    result = realm.where(MovieModel.class).equalTo("category_id", item != null ? item.getId() : null).sort("rating", Sort.DESCENDING).findAll();
                    break;
                case 3:
                    result = realm.where(MovieModel.class).equalTo("category_id", item != null ? item.getId() : null).sort("name").findAll();
                    break;
                case 4:
                    result = realm.where(MovieModel.class).equalTo("category_id", item != null ? item.getId() : null).sort("name", Sort.DESCENDING).findAll();
                    break;
            }
        }

        return new ArrayList<>(result);
    }

    public static List<SeriesModel> getSeriesByCategory(final CategoryModel item) {
        RealmResults<SeriesModel> result = null;
        preferenceHelper = new PreferenceHelper(MyApp.getInstance());
        int order = preferenceHelper.getSharedPreferenceSeriesOrder();

        if (item != null && item.getId().equals(ConstantsKt.getFav_id())) {
            return getFavSeries();
        }
        if (item != null && item.getId().equals(ConstantsKt.getRecent_id())) {
            return getRecentSeries();
        }
        // The match field and value are chosen once, so one switch serves both M3U and id mode.
        String field;
        String categoryItem;
        if (preferenceHelper.getSharedPreferenceISM3U()) {
            field = "category_name";
            categoryItem = item != null ? item.getName() : null;
            if (categoryItem != null && categoryItem.contains("!@#%")) {
                categoryItem = categoryItem.split("!@#%")[1];
            }
        } else {
            field = "category_id";
            categoryItem = item != null ? item.getId() : null;
        }

        switch (order) {
            case 0:
                result = realm.where(SeriesModel.class).equalTo(field, categoryItem).sort("last_modified", Sort.DESCENDING).findAll();
                break;
            case 1:
                result = realm.where(SeriesModel.class).equalTo(field, categoryItem).sort("num").findAll();
                break;
            case 2:
                result = realm.where(SeriesModel.class).equalTo(field, categoryItem).sort("rating", Sort.DESCENDING).findAll();
                break;
            case 3:
                result = realm.where(SeriesModel.class).equalTo(field, categoryItem).sort("name").findAll();
                break;
            case 4:
                result = realm.where(SeriesModel.class).equalTo(field, categoryItem).sort("name", Sort.DESCENDING).findAll();
                break;
        }

        // result stays null when the stored order is outside 0 to 4, and that case yields an empty
        // list.
        if (result == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(result);
    }


    /**
     * Episodes are linked to the series by its name, not an id, so series sharing a name would
     * merge their episodes.
     */
    public static List<SeasonModel> getSeasonBySeries(SeriesModel item) {
        RealmResults<EpisodeModel> results = realm.where(EpisodeModel.class).equalTo("series_name", item.getName()).findAll();
        List<EpisodeModel> allEpisodes = new ArrayList<>(results);

        return getSeasonFromEpisodes(allEpisodes);
    }

    public static List<EpisodeModel> getEpisodesBySeason(String series_name, String season_name) {
        // Both series_name and season_name must match exactly.
        RealmResults<EpisodeModel> results = realm.where(EpisodeModel.class).equalTo("series_name", series_name).equalTo("season_name", season_name).findAll();
        return new ArrayList<>(results);
    }

    /**
     * Groups episodes by season name and builds one SeasonModel per name, taking the category name
     * from the first episode of each group.
     */
    private static List<SeasonModel> getSeasonFromEpisodes(List<EpisodeModel> episodeModelList) {
        episodeModelHashMap = new HashMap<>();
        for (EpisodeModel episodeModel : episodeModelList)
            addEpisodeToSeason(episodeModel);

        // TreeSet orders season names as strings, so "Season 10" comes before "Season 2".
        TreeSet<String> uniqueKeys = new TreeSet<>(episodeModelHashMap.keySet());
        List<SeasonModel> seasonModels = new ArrayList<>();

        for (String key : uniqueKeys) {
            List<EpisodeModel> episodesFromSeason = episodeModelHashMap.get(key);
            if (episodesFromSeason != null && episodesFromSeason.size() > 0) {
                SeasonModel seasonModel = new SeasonModel();
                seasonModel.setName(key);
                seasonModel.setCategory_name(episodesFromSeason.get(0).getCategory_name());
                seasonModel.setEpisodeModels(episodesFromSeason);
                seasonModels.add(seasonModel);
            }
        }
        return seasonModels;
    }

    /**
     * Appends the episode to the list for its season, creating that list on first sight, so
     * episodes keep the order of the incoming list; putting an existing list again just rewrites
     * the same entry.
     */
    private static void addEpisodeToSeason(EpisodeModel episode) {
        String key = episode.getSeason_name();
        List<EpisodeModel> episodesForKey = episodeModelHashMap.get(key);
        if (episodesForKey == null) {
            episodesForKey = new ArrayList<>();
        }
        episodesForKey.add(episode);
        episodeModelHashMap.put(key, episodesForKey);
    }


    public static List<SeriesModel> getAllSeries() {
        // Returns every stored series with no filter or sort.
        return new ArrayList<>(realm.where(SeriesModel.class).findAll());
    }

    public static List<EPGChannel> getAllChannels() {
        return new ArrayList<>(realm.where(EPGChannel.class).findAll());
    }

    public static List<MovieModel> getAllMovies() {
        return new ArrayList<>(realm.where(MovieModel.class).findAll());
    }

    /**
     * Favorite channels are returned in Realm's default order, with no sort applied.
     */
    public static List<EPGChannel> getFavChannels() {
        return new ArrayList<>(realm.where(EPGChannel.class).equalTo("is_favorite", true).findAll());
    }

    public static List<EPGChannel> getRecentChannels() {
        // Sorting recent_pos descending puts the largest position first.
        return new ArrayList<>(realm.where(EPGChannel.class).equalTo("is_recent", true).findAll().sort("recent_pos", Sort.DESCENDING));
    }

    /**
     * The same stored VOD order maps to different sorts here than in getMovieByCategory: 0 is num,
     * 1 is added ascending and 2 is rating ascending, with no descending date or rating sort.
     */
    public static List<MovieModel> getFavMovies() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApp.getInstance());
        int order = preferenceHelper.getSharedPreferenceVodOrder();
        RealmResults<MovieModel> result = null;
        switch (order) {
            case 0:
                result = realm.where(MovieModel.class).equalTo("is_favorite", true).sort("num").findAll();
                break;
            case 1:
                result = realm.where(MovieModel.class).equalTo("is_favorite", true).sort("added").findAll();
                break;
            case 2:
                result = realm.where(MovieModel.class).equalTo("is_favorite", true).sort("rating").findAll();
                break;
            case 3:
                result = realm.where(MovieModel.class).equalTo("is_favorite", true).sort("name").findAll();
                break;
            case 4:
                result = realm.where(MovieModel.class).equalTo("is_favorite", true).sort("name", Sort.DESCENDING).findAll();
                break;
        }
        return new ArrayList<>(result);
    }

    /**
     * Uses the series order preference with the favorites mapping, where 1 sorts last_modified
     * ascending and 2 sorts rating ascending.
     */
    public static List<SeriesModel> getFavSeries() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApp.getInstance());
        int order = preferenceHelper.getSharedPreferenceSeriesOrder();
        RealmResults<SeriesModel> result = null;
        switch (order) {
            case 0:
                result = realm.where(SeriesModel.class).equalTo("is_favorite", true).sort("num").findAll();
                break;
            case 1:
                result = realm.where(SeriesModel.class).equalTo("is_favorite", true).sort("last_modified").findAll();
                break;
            case 2:
                result = realm.where(SeriesModel.class).equalTo("is_favorite", true).sort("rating").findAll();
                break;
            case 3:
                result = realm.where(SeriesModel.class).equalTo("is_favorite", true).sort("name").findAll();
                break;
            case 4:
                result = realm.where(SeriesModel.class).equalTo("is_favorite", true).sort("name", Sort.DESCENDING).findAll();
                break;
        }
        return new ArrayList<>(result);

    }

    /**
     * Uses the same order mapping as getFavMovies, but falls back to an empty list when the order
     * is outside 0 to 4.
     */
    public static List<MovieModel> getRecentMovies() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApp.getInstance());
        int order = preferenceHelper.getSharedPreferenceVodOrder();
        RealmResults<MovieModel> result = null;
        switch (order) {
            case 0:
                result = realm.where(MovieModel.class).equalTo("is_recent", true).sort("num").findAll();
                break;
            case 1:
                result = realm.where(MovieModel.class).equalTo("is_recent", true).sort("added").findAll();
                break;
            case 2:
                result = realm.where(MovieModel.class).equalTo("is_recent", true).sort("rating").findAll();
                break;
            case 3:
                result = realm.where(MovieModel.class).equalTo("is_recent", true).sort("name").findAll();
                break;
            case 4:
                result = realm.where(MovieModel.class).equalTo("is_recent", true).sort("name", Sort.DESCENDING).findAll();
                break;
        }
        if (result != null) {
            return new ArrayList<>(result);
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same order mapping as getFavSeries, with an empty list when the order is outside 0
     * to 4.
     */
    public static List<SeriesModel> getRecentSeries() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApp.getInstance());
        int order = preferenceHelper.getSharedPreferenceSeriesOrder();
        RealmResults<SeriesModel> result = null;
        switch (order) {
            case 0:
                result = realm.where(SeriesModel.class).equalTo("is_recent", true).sort("num").findAll();
                break;
            case 1:
                result = realm.where(SeriesModel.class).equalTo("is_recent", true).sort("last_modified").findAll();
                break;
            case 2:
                result = realm.where(SeriesModel.class).equalTo("is_recent", true).sort("rating").findAll();
                break;
            case 3:
                result = realm.where(SeriesModel.class).equalTo("is_recent", true).sort("name").findAll();
                break;
            case 4:
                result = realm.where(SeriesModel.class).equalTo("is_recent", true).sort("name", Sort.DESCENDING).findAll();
                break;
        }
        if (result != null) {
            return new ArrayList<>(result);
        }
        return new ArrayList<>();
    }


    public String getM3uDate() {
        // The date is kept in shared preferences, so it survives restarts, unlike the in-memory
        // M3U item lists.
        return new PreferenceHelper(this).getSharedPreferenceLastM3uDate();
    }

    public void setM3uDate(String date) {
        new PreferenceHelper(this).setSharedPreferenceLastM3uDate(date);
    }

    //getter and setter
    public List<M3UItem> getM3UChannelsItems() {
        // Returns the stored list itself, so caller changes are seen by every later reader.
        return m3UChannelsItems;
    }

    public void setM3UChannelsItems(List<M3UItem> m3UChannelItems) {
        // Stores the caller's list reference directly.
        this.m3UChannelsItems = m3UChannelItems;
    }

    public List<M3UItem> getM3UVideosItems() {
        return m3UVideosItems;
    }

    public void setM3UVideosItems(List<M3UItem> m3UVideoItems) {
        this.m3UVideosItems = m3UVideoItems;
    }

    public List<M3UItem> getM3USeriesItems() {
        return m3USeriesItems;
    }

    public void setM3USeriesItems(List<M3UItem> m3USerieItems) {
        this.m3USeriesItems = m3USerieItems;
    }

}
