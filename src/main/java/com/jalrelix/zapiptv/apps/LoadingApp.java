/*
 * Loads a playlist account into the local Realm database and the shared preferences by one of two
 * chained paths, and reports the outcome through doNextTask. goToLogin reads the server, user and
 * password from a URL, authenticates, then requests VOD, live and series categories and then live,
 * movie and series streams, each step starting the next. reloadM3UData downloads an M3U file and
 * splits its entries into live, movie and series lists on the shared app model. It then builds
 * channels, movies and episodes through fetch tasks and derives series and sorted category lists
 * from them. Both paths refetch a data set only on an edit, when nothing is stored, or when the
 * stored last playlist date is not today; otherwise they reuse what Realm holds.
 */
package com.jalrelix.zapiptv.apps;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.jalrelix.zapiptv.ERROR_RESPONSE;
import com.jalrelix.zapiptv.activity.BaseActivity;
import com.jalrelix.zapiptv.activity.net.FetchChannelsTask;
import com.jalrelix.zapiptv.activity.net.FetchEpisodeTask;
import com.jalrelix.zapiptv.activity.net.FetchM3uItemsTask;
import com.jalrelix.zapiptv.activity.net.FetchVideosTask;
import com.jalrelix.zapiptv.activity.net.NetworkTask;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.EPGChannel;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.models.LoginResponse;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.models.SeriesModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.newfiles.api.ApiClient;
import com.jalrelix.zapiptv.parser.M3UItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses call goToLogin or reloadM3UData after onCreate, because both use the Realm opened
 * there, and override doNextTask to receive the outcome.
 */
public abstract class LoadingApp extends BaseActivity {

    /**
     * Created anew by goToLogin and reloadM3UData. Every later step of either chain reads the
     * server URL, account and dates through it, so one of those entry points must run first.
     */
    PreferenceHelper preferenceHelper;
    /**
     * Shared app model that receives the live, movie and series entries split from an M3U file.
     */
    private final MyApp model = MyApp.getInstance();

    /**
     * The current task of each kind is kept so that a new load can abort one that has not
     * completed before it starts a replacement.
     */
    private NetworkTask<Void, Void, List<M3UItem>> fetchM3uItemsTask;
    private NetworkTask<Void, Void, List<EPGChannel>> fetchChannelsTask;
    private NetworkTask<Void, Void, List<MovieModel>> fetchVideosTask;
    private NetworkTask<Void, Void, List<EpisodeModel>> fetchEpisodesTask;

    /**
     * Scratch map for one category stage at a time. Keys are "<millis>!@#%<name>" and values are
     * the category name. Each stage replaces the map, and the stages run one after another.
     */
    private HashMap<String, String> categoryHashMap;
    /**
     * Groups episodes by series name while series are derived from episodes.
     */
    private HashMap<String, List<EpisodeModel>> episodeModelHashMap;
    Realm realm;
    /**
     * Day stamp in the device's default time zone. Comparing today's stamp with the stored last
     * playlist date makes stored data count as fresh only on the day it was saved.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set when the source differs from the stored one, or after episodes are replaced. It forces
     * every stage to refetch and replace stored data, and nothing in this class sets it back to
     * false.
     */
    boolean is_edit = false;
    /**
     * Supplies the Favorites and Recently Viewed labels for the framing categories and the network
     * error toast text. Both entry points set it before any stage reads it.
     */
    WordModels wordModels;
    /**
     * Static, so every instance shares this flag. Only reloadM3UData checks it, which keeps two
     * M3U loads from overlapping.
     */
    static boolean busy;
    /**
     * Taken from the login URL's query and sent with every API request of the login chain.
     */
    String user, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here and closed in onDestroy. Every Realm read and write below uses this
        // instance.
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Both chains report here: true with OK when loading went through, or false with a reason. In
     * the login chain, failed category and stream requests are passed over, so only URL and
     * authentication problems report false. In the M3U chain, a failing fetch task shows a toast
     * instead and never reaches this method.
     */
    protected void doNextTask(boolean result, ERROR_RESPONSE responseErrorCode) {
        // Only logs the result. Override this method to customize the action after loading the playlist.
        Log.d("result", result + "");
    }

    public void goToLogin(String src, WordModels wordModels) {
        preferenceHelper = new PreferenceHelper(this);
        try {
            this.wordModels = wordModels;
            URL url = new URL(src);
            // Only the protocol and authority are kept, so the path and query are dropped from the
            // stored server URL.
            preferenceHelper.setSharedPreferenceServerUrl(url.getProtocol() + "://" + url.getAuthority());
            // The first two query parameters are read by position, not by name. For
            // username=a&password=b&type=m3u, user is a and password is b. A missing query or a
            // parameter without '=' throws and ends as PLAYLIST_INVALID.
            String[] params = url.getQuery().split("&");
            user = params[0].split("=")[1];
            password = params[1].split("=")[1];

            // A source that differs from the stored one, ignoring case, or a stored M3U flag of
            // false wipes every Realm object and marks the load as an edit, so every later stage
            // refetches. A null stored source throws from requireNonNull and is reported as
            // PLAYLIST_INVALID.
            if (!Objects.requireNonNull(preferenceHelper.getSharedPreferenceM3U()).equalsIgnoreCase(src)
                    || !preferenceHelper.getSharedPreferenceISM3U()) {
                is_edit = true;
                realm.executeTransaction(realm -> realm.deleteAll());
                preferenceHelper.setSharedPreferenceM3U(src);
            }
            authentication();
        } catch (Exception e) {
            e.printStackTrace();
            doNextTask(false, ERROR_RESPONSE.PLAYLIST_INVALID);
        }
    }

    /**
     * Checks the account before any data request. Only an account whose status is Active, in any
     * letter case, continues into the category and stream chain.
     */
    private void authentication(){
        try {
            ApiClient.getPlaylistApiService(Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()))
                    .doAuthenticate(user,password).enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            // The user name and password are stored even when the status check
                            // below then fails.
                            preferenceHelper.setSharedPreferenceUsername(user);
                            preferenceHelper.setSharedPreferencePassword(password);
                            try {
                                // A null body, user info or status also throws here. Any throw in
                                // this block is classed by HTTP code: 404 becomes
                                // PLAYLIST_NOT_FOUND and anything else becomes
                                // PLAYLIST_ACCOUNT_EXPIRED.
                                if (!response.body().getUser_info().getStatus().equalsIgnoreCase("Active")) {
                                    throw new Exception("error");
                                }
                                preferenceHelper.setSharedPreferenceLoginInfo(response.body().getUser_info());
                                // The server's time zone and current time from the login reply are
                                // applied before any data request starts.
                                ConstantsKt.setServerTimeZone(Objects.requireNonNull(response.body().getServerModel().getTimezone()));
                                ConstantsKt.setTimeFormatZone();
                                ConstantsKt.setServerTimeOffset(response.body().getServerModel().getTimestamp_now(), response.body().getServerModel().getTime_now());

                                // From here the order is VOD categories, live categories, series
                                // categories, live streams, movie streams, series streams.
                                getVodCategory();

                            } catch (Exception e) {
                                    if(response.code() == 404){
                                        doNextTask(false, ERROR_RESPONSE.PLAYLIST_NOT_FOUND);
                                    }else{
                                        doNextTask(false, ERROR_RESPONSE.PLAYLIST_ACCOUNT_EXPIRED);
                                    }
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            doNextTask(false, ERROR_RESPONSE.GENERIC_ERROR);
                        }
                    });
        } catch (Exception e) {
            doNextTask(false, ERROR_RESPONSE.GENERIC_ERROR);
        }
    }

    /**
     * Enqueues the request and then calls getLiveCategory at once, without waiting for the reply.
     * The three category requests therefore run side by side, and each list is stored whenever its
     * reply arrives. A failed or unbuildable request is ignored and leaves the stored list as it
     * was.
     */
    private void getVodCategory(){
        try {
            ApiClient.getPlaylistApiService(Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()))
                    .getVodCategories(user,password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    List<CategoryModel> list = response.body();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Favorites always take index 0 and Recently Viewed the last index, around the
                    // server categories, as the M3U loader stores them.
                    list.add(0, new CategoryModel(ConstantsKt.getFav_id(), wordModels.getFavorites()));
                    list.add(new CategoryModel(ConstantsKt.getRecent_id(), wordModels.getRecentlyViewed()));
                    preferenceHelper.setSharedVodCategory(list);
                    for (CategoryModel data : list){
                        // A category whose lowercased name contains adult or xxx is recorded as
                        // the adult VOD category. When several match, the last one in the list
                        // wins.
                        String category_name = Objects.requireNonNull(data.getName()).toLowerCase();
                        if(category_name.contains("adult") || category_name.contains("xxx")){
                            ConstantsKt.setXxx_vod_category_id(Objects.requireNonNull(data.getId()));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {

                }
            });
        }catch (Exception ignored){
        }
        // Runs right after enqueuing, whether or not the request above could be built.
        getLiveCategory();
    }

    private void getLiveCategory(){
        try {
            ApiClient.getPlaylistApiService(Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()))
                    .getLiveCategories(user,password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    List<CategoryModel> list = response.body();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Uses the same framing as VOD. Here the adult scan runs before the list is
                    // saved, so the live list is stored only after every name has been checked.
                    list.add(0, new CategoryModel(ConstantsKt.getFav_id(), wordModels.getFavorites()));
                    list.add(new CategoryModel(ConstantsKt.getRecent_id(), wordModels.getRecentlyViewed()));
                    for (CategoryModel data : list){
                        String category_name = Objects.requireNonNull(data.getName()).toLowerCase();
                        if(category_name.contains("adult") || category_name.contains("xxx")){
                            ConstantsKt.setXxx_category_id(Objects.requireNonNull(data.getId()));
                        }
                    }
                    preferenceHelper.setSharedLiveCategory(list);
                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {

                }
            });
        }catch (Exception ignored){
        }
        // Also started without waiting for the live category reply.
        getSeriesCategory();
    }

    private void getSeriesCategory(){
        try {
            ApiClient.getPlaylistApiService(Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()))
                    .getSeriesCategories(user,password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    List<CategoryModel> list = response.body();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Series categories get the same framing but no adult scan.
                    list.add(0, new CategoryModel(ConstantsKt.getFav_id(), wordModels.getFavorites()));
                    list.add(new CategoryModel(ConstantsKt.getRecent_id(), wordModels.getRecentlyViewed()));
                    preferenceHelper.setSharedSeriesCategory(list);
                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {

                }
            });
        }catch (Exception ignored){
        }
        // The stream stages start while the category replies may still be pending.
        getLiveStreams();
    }

    /**
     * Fetches live streams only on an edit, when nothing is stored, or when the stored last
     * playlist date is not today; otherwise it passes straight to getVodStreams. Every outcome
     * continues to the next stage, including a failed or unbuildable request, so a stream stage
     * never ends the chain.
     */
    private void getLiveStreams() {
        RealmResults<EPGChannel> channels = realm.where(EPGChannel.class).findAll();
        if(is_edit || channels.size() == 0
                || !(simpleDateFormat.format(new Date()).equals(preferenceHelper.getSharedPreferenceLastPlaylistDate()))) {
            Log.d("channel_insert", "New Insert");
            try {
                ApiClient.getPlaylistApiService(Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()))
                        .getLiveStreams(user,password).enqueue(new Callback<List<EPGChannel>>() {
                    @Override
                    public void onResponse(Call<List<EPGChannel>> call, Response<List<EPGChannel>> response) {
                        if(response.body() != null){
                            // Stored channels are replaced only on an edit or when the server
                            // count differs from the stored count. For example, 1200 stored and
                            // 1200 returned keeps the stored rows even if their contents changed.
                            // The delete and the insert run as two separate transactions.
                            if(is_edit || channels.size() != response.body().size()){
                                realm.executeTransaction(realm ->  realm.where(EPGChannel.class).findAll().deleteAllFromRealm());
                                realm.executeTransaction(realm ->  realm.insertOrUpdate(response.body()));
                            }
                        }
                        getVodStreams();
                    }

                    @Override
                    public void onFailure(Call<List<EPGChannel>> call, Throwable t) {
                        getVodStreams();
                    }
                });
            }catch (Exception e) {
                getVodStreams();
            }
        }else{
            getVodStreams();
        }
    }

    /**
     * Follows the same refresh rule and count check as getLiveStreams, for movies, then moves on
     * to getSeriesStreams on every outcome.
     */
    private void getVodStreams(){
        RealmResults<MovieModel> movies = realm.where(MovieModel.class).findAll();
        if(is_edit || movies.size() == 0
                || !(simpleDateFormat.format(new Date()).equals(preferenceHelper.getSharedPreferenceLastPlaylistDate()))) {
            try {
                ApiClient.getPlaylistApiService(Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()))
                        .getVodStreams(user,password).enqueue(new Callback<List<MovieModel>>() {
                    @Override
                    public void onResponse(Call<List<MovieModel>> call, Response<List<MovieModel>> response) {
                        if(response.body() != null){
                            if(is_edit || movies.size() != response.body().size()) {
                                realm.executeTransaction(realm ->  realm.where(MovieModel.class).findAll().deleteAllFromRealm());
                                realm.executeTransaction(realm ->  realm.insertOrUpdate(response.body()));
                            }
                        }
                        getSeriesStreams();
                    }

                    @Override
                    public void onFailure(Call<List<MovieModel>> call, Throwable t) {
                        getSeriesStreams();
                    }
                });
            }catch (Exception e){
                getSeriesStreams();
            }
        }else{
            getSeriesStreams();
        }
    }

    /**
     * Last stage of the login chain. After a fetch attempt, whether it succeeds or fails, it
     * writes today as the last playlist date and reports success. Later loads that day with stored
     * data then skip refetching. When no fetch was needed, success is reported without touching
     * the stored date.
     */
    private void getSeriesStreams(){
        RealmResults<SeriesModel> series = realm.where(SeriesModel.class).findAll();
        if(is_edit || series.size() == 0
                || !(simpleDateFormat.format(new Date()).equals(preferenceHelper.getSharedPreferenceLastPlaylistDate()))) {
            try {
                ApiClient.getPlaylistApiService(Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()))
                        .getSeries(user,password).enqueue(new Callback<List<SeriesModel>>() {
                    @Override
                    public void onResponse(Call<List<SeriesModel>> call, Response<List<SeriesModel>> response) {
                        if(response.body() != null){
                            if(is_edit || series.size() != response.body().size()) {
                                realm.executeTransaction(realm -> realm.where(SeriesModel.class).findAll().deleteAllFromRealm());
                                realm.executeTransaction(realm -> realm.insertOrUpdate(response.body()));
                            }
                        }
                        preferenceHelper.setSharedPreferenceLastPlaylistDate(simpleDateFormat.format(new Date()));
                        doNextTask(true, ERROR_RESPONSE.OK);
                    }

                    @Override
                    public void onFailure(Call<List<SeriesModel>> call, Throwable t) {
                        preferenceHelper.setSharedPreferenceLastPlaylistDate(simpleDateFormat.format(new Date()));
                        doNextTask(true, ERROR_RESPONSE.OK);
                    }
                });
            }catch (Exception e){
                preferenceHelper.setSharedPreferenceLastPlaylistDate(simpleDateFormat.format(new Date()));
                doNextTask(true, ERROR_RESPONSE.OK);
            }
        }else{
            doNextTask(true, ERROR_RESPONSE.OK);
        }
    }

    /**
     * Both accessors synchronize on the class, so reads and writes of the flag from different
     * threads see one another.
     */
    public static synchronized boolean isBusy() {
        return busy;
    }


    public static synchronized void setBusy(boolean busy) {
        LoadingApp.busy = busy;
    }

    /**
     * Entry to the M3U chain. When a load is already running, the call returns without calling
     * doNextTask. Unlike goToLogin, a changed source does not wipe Realm here; it only sets
     * is_edit so that each stage replaces its own data.
     */
    public void reloadM3UData(String src, WordModels wordModels) {
        preferenceHelper = new PreferenceHelper(this);
        this.wordModels = wordModels;
        if (!isBusy()) {
            setBusy(true);
            if(!Objects.requireNonNull(preferenceHelper.getSharedPreferenceM3U()).equalsIgnoreCase(src)) {
                is_edit = true;
                preferenceHelper.setSharedPreferenceM3U(src);
            }
            fetchM3UItems(src);
        }
    }

    /**
     * Names the file after the current playlist's name when the stored position indexes a
     * non-empty name; otherwise it uses MyApp.firstServer's value. For example, names [" Home ",
     * "Work"] with position 0 give Home.m3u, while position 5 falls back. The file goes to the
     * app's external Playlists folder.
     */
    private void fetchM3UItems(String sourceUrl) {
        if (fetchM3uItemsTask != null && !fetchM3uItemsTask.isComplete()) {
            fetchM3uItemsTask.abort();
        }
        String fileName = MyApp.firstServer.getValue()+".m3u";
        int position = preferenceHelper.getSharedPreferenceCurrentPlaylist();
        List<String> playlist_names = preferenceHelper.getSharedPreferenceAppInfo().getPlaylistNames();
        if (playlist_names!=null && position<=playlist_names.size()-1) {
            String name = playlist_names.get(position);
            if (name != null && !name.isEmpty()) {
                fileName = name.trim()+".m3u";
            }
        }
        File outputFile = new File(getExternalFilesDir("Playlists"), fileName);
        fetchM3uItemsTask = new FetchM3uItemsTask(sourceUrl, outputFile, null);
        // An empty download counts as a failure. Busy is cleared once this listener returns, while
        // the channel, movie and episode stages it started may still be running.
        fetchM3uItemsTask.setOnCompleteListener(m3uItems -> {
            if (m3uItems.size() == 0) {
                runOnUiThread(()-> doNextTask(false, ERROR_RESPONSE.M3U_DOWNLOAD_FAILED));
            } else {
                prepareData(m3uItems);
                getChannelModels();
            }
            setBusy(false);
        });
        // Download errors and an unavailable network both report M3U_DOWNLOAD_FAILED and free the
        // busy flag.
        fetchM3uItemsTask.setOnGenericExceptionListener((e) -> {
            runOnUiThread(()-> doNextTask(false, ERROR_RESPONSE.M3U_DOWNLOAD_FAILED));
            setBusy(false);
        });
        fetchM3uItemsTask.setOnNetworkUnavailableListener((ignored) -> {
            runOnUiThread(()-> doNextTask(false, ERROR_RESPONSE.M3U_DOWNLOAD_FAILED));
            setBusy(false);
        });
        fetchM3uItemsTask.execute();
    }

    /**
     * Sorts each entry into exactly one list by getMediaType and drops entries with no URL,
     * keeping playlist order within each list.
     */
    private void prepareData(List<M3UItem> m3uItems) {
        List<M3UItem> channelsItems = new ArrayList<>();
        List<M3UItem> videosItems = new ArrayList<>();
        List<M3UItem> seriesItems = new ArrayList<>();
        for (M3UItem item : m3uItems) {
            int type = getMediaType(item);
            // Any type other than no media, channel or video goes to series.
            if (type != MyApp.NO_MEDIA_TYPE) {
                if (type == MyApp.CHANNEL_TYPE) {
                    channelsItems.add(item);
                } else if (type == MyApp.VIDEO_TYPE) {
                    videosItems.add(item);
                } else {
                    seriesItems.add(item);
                }
            }
        }
        model.setM3UChannelsItems(channelsItems);
        model.setM3UVideosItems(videosItems);
        model.setM3USeriesItems(seriesItems);
        // The panel's address and account are read from a live stream URL, so that the guide and
        // details requests also have a server for an M3U playlist.
        if (!channelsItems.isEmpty()) {
            ConstantsKt.setPlayListUrl(channelsItems.get(0).getStreamURL(), this);
        }
    }

    // Live, movie or series by the stream URL; no media type when there is no URL
    private int getMediaType(M3UItem item) {
        String url = item.getStreamURL();
        // Movie markers are tested before series, so a URL holding both video/ and series/ counts
        // as a movie. A URL with movie/ gives VIDEO_TYPE, one with series/ gives SERIES_TYPE, and
        // one with neither gives CHANNEL_TYPE.
        if (url != null && url.length() > 0) {
            if (url.contains("movie/") || url.contains("=movie") ||
                    url.contains("==movie") || url.contains("vod/") || url.contains("video/")) {
                return MyApp.VIDEO_TYPE;
            } else if (url.contains("series/")) {
                return MyApp.SERIES_TYPE;
            } else {
                return MyApp.CHANNEL_TYPE;
            }
        }

        return MyApp.NO_MEDIA_TYPE;
    }

    /**
     * Reuses stored channels when this is not an edit, some are stored and they were saved today.
     * Otherwise it runs FetchChannelsTask, replaces stored channels on an edit or a count change,
     * and continues with the fetched list. On a fetch error the chain stops there: a network toast
     * is shown and busy is cleared.
     */
    private void getChannelModels() {
        RealmResults<EPGChannel> channels = realm.where(EPGChannel.class).findAll();
        if (!is_edit && channels.size() != 0 &&
                (simpleDateFormat.format(new Date()).equals(preferenceHelper.getSharedPreferenceLastPlaylistDate()))) {
            getLiveCategoryModels(new ArrayList<>(channels));
        }else {
            if (fetchChannelsTask != null && !fetchChannelsTask.isComplete()) {
                fetchChannelsTask.abort();
            }
            fetchChannelsTask = new FetchChannelsTask();
            fetchChannelsTask.setOnCompleteListener(preferredChannels -> {
                if(is_edit || channels.size() != preferredChannels.size()){
                    realm.executeTransaction(realm ->  realm.where(EPGChannel.class).findAll().deleteAllFromRealm());
                    realm.executeTransaction(realm ->  realm.insertOrUpdate(preferredChannels));
                }
                getLiveCategoryModels(preferredChannels);
            });
            fetchChannelsTask.setOnGenericExceptionListener((e) -> {
                runOnUiThread(()-> Toast.makeText(getApplicationContext(), wordModels.getErrorNetwork(), Toast.LENGTH_SHORT).show());
                setBusy(false);
            });
            fetchChannelsTask.execute();
        }
    }

    /**
     * Builds the live category list from the channels' category names, merged ignoring case. Keys
     * sort as strings, so categories come in order of the millisecond they were first seen, and by
     * name within one millisecond. Ids 0, 1, 2 and so on follow that order, between Favorites and
     * Recently Viewed. News, Sports and news seen in one millisecond give two entries: News with
     * id 0 and Sports with id 1.
     */
    private void getLiveCategoryModels(List<EPGChannel> channelModels) {
        categoryHashMap = new HashMap<>();
        for (EPGChannel channelModel : channelModels) {
            addChannelToCategory(channelModel);
        }
        TreeSet<String> categoryKeySet = new TreeSet<>(categoryHashMap.keySet());
        int id = 0;
        List<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel(ConstantsKt.getFav_id(), wordModels.getFavorites()));
        for (String categoryKey : categoryKeySet) {
            categoryModels.add(new CategoryModel(String.valueOf(id), categoryKey));
            id++;
        }
        categoryModels.add(new CategoryModel(ConstantsKt.getRecent_id(), wordModels.getRecentlyViewed()));
        preferenceHelper.setSharedLiveCategory(categoryModels);
        getMovieModels();
    }

    /**
     * Follows the same reuse-or-fetch rule and error handling as getChannelModels, for movies,
     * ending in getMovieCategoryModels.
     */
    private void getMovieModels() {
        RealmResults<MovieModel> movies = realm.where(MovieModel.class).findAll();
        if (!is_edit && movies.size() != 0 &&
                (simpleDateFormat.format(new Date()).equals(preferenceHelper.getSharedPreferenceLastPlaylistDate()))) {
            getMovieCategoryModels(new ArrayList<>(movies));
        }else {
            if (fetchVideosTask != null && !fetchVideosTask.isComplete()) {
                fetchVideosTask.abort();
            }
            fetchVideosTask = new FetchVideosTask();
            fetchVideosTask.setOnCompleteListener(movieModels -> {
                if(is_edit || movies.size() != movieModels.size()){
                    realm.executeTransaction(realm ->  realm.where(MovieModel.class).findAll().deleteAllFromRealm());
                    realm.executeTransaction(realm ->  realm.insertOrUpdate(movieModels));
                }
                getMovieCategoryModels(movieModels);
            });
            fetchVideosTask.setOnGenericExceptionListener((e) -> {
                runOnUiThread(()-> Toast.makeText(getApplicationContext(), wordModels.getErrorNetwork(), Toast.LENGTH_SHORT).show());
                setBusy(false);
            });
            fetchVideosTask.execute();
        }
    }

    /**
     * Builds categories the same way as for live channels, stores them as the VOD list, then
     * continues to the episodes.
     */
    private void getMovieCategoryModels(List<MovieModel> movieModels) {
        categoryHashMap = new HashMap<>();
        for (MovieModel movieModel : movieModels) {
            addMovieToCategory(movieModel);
        }
        TreeSet<String> categoryKeySet = new TreeSet<>(categoryHashMap.keySet());
        int id = 0;
        List<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel(ConstantsKt.getFav_id(), wordModels.getFavorites()));
        for (String categoryKey : categoryKeySet) {
            categoryModels.add(new CategoryModel(String.valueOf(id), categoryKey));
            id++;
        }
        categoryModels.add(new CategoryModel(ConstantsKt.getRecent_id(), wordModels.getRecentlyViewed()));
        preferenceHelper.setSharedVodCategory(categoryModels);
        getEpisodeModels();
    }

    /**
     * Follows the same reuse-or-fetch rule as getChannelModels, for episodes, ending in
     * getSeriesFromEpisodes.
     */
    private void getEpisodeModels() {
        RealmResults<EpisodeModel> episodes = realm.where(EpisodeModel.class).findAll();
        if (!is_edit && episodes.size() != 0 &&
                (simpleDateFormat.format(new Date()).equals(preferenceHelper.getSharedPreferenceLastPlaylistDate()))) {
            getSeriesFromEpisodes(new ArrayList<>(episodes));
        }else {
            if (fetchEpisodesTask != null && !fetchEpisodesTask.isComplete()) {
                fetchEpisodesTask.abort();
            }
            fetchEpisodesTask = new FetchEpisodeTask();
            fetchEpisodesTask.setOnCompleteListener(episodeModels -> {
                // Replacing episodes also deletes every stored series in the same transaction,
                // because series are rebuilt from episodes. is_edit is then set so that
                // getSeriesFromEpisodes writes the rebuilt series.
                if(is_edit || episodes.size() != episodeModels.size()) {
                    realm.executeTransaction(r -> {
                        r.where(EpisodeModel.class).findAll().deleteAllFromRealm();
                        r.where(SeriesModel.class).findAll().deleteAllFromRealm();
                    });
                    realm.executeTransaction(realm -> realm.insertOrUpdate(episodeModels));
                    is_edit = true;
                }
                getSeriesFromEpisodes(episodeModels);
            });
            fetchEpisodesTask.setOnGenericExceptionListener((e) -> {
                runOnUiThread(()-> Toast.makeText(getApplicationContext(), wordModels.getErrorNetwork(), Toast.LENGTH_SHORT).show());
                setBusy(false);
            });
            fetchEpisodesTask.execute();
        }
    }

    /**
     * Derives one series per distinct series name, in name order, taking the category and icon
     * from that name's first episode in input order. Names are matched exactly, so case variants
     * become separate series. Series are written to Realm only on an edit; on the reuse path the
     * stored series stay as they are and only the category list is rebuilt.
     */
    private void getSeriesFromEpisodes(List<EpisodeModel> episodeModels) {
        episodeModelHashMap = new HashMap<>();
        for (EpisodeModel episodeModel : episodeModels) {
            addEpisodeToSeries(episodeModel);
        }
        TreeSet<String> keySet = new TreeSet<>(episodeModelHashMap.keySet());
        List<SeriesModel> seriesModels = new ArrayList<>();
        for (String series_name : keySet) {
            List<EpisodeModel> seriesEpisodeModels = episodeModelHashMap.get(series_name);
            if (seriesEpisodeModels != null && seriesEpisodeModels.size() > 0) {
                SeriesModel seriesModel = new SeriesModel();
                seriesModel.setName(series_name);
                seriesModel.setCategory_name(seriesEpisodeModels.get(0).getCategory_name());
                seriesModel.setStream_icon(seriesEpisodeModels.get(0).getStream_icon());
                seriesModels.add(seriesModel);
            }
        }
        if(is_edit){
            realm.executeTransaction(realm ->  realm.insertOrUpdate(seriesModels));
        }
        getSeriesCategoryModels(seriesModels);
    }

    /**
     * Creates a name's list on first sight, so episodes keep their input order within a series.
     */
    private void addEpisodeToSeries(EpisodeModel episodeModel) {
        String key = episodeModel.getSeries_name();
        List<EpisodeModel> episodeModels = episodeModelHashMap.get(key);
        if (episodeModels == null)
            episodeModels = new ArrayList<>();
        episodeModels.add(episodeModel);
        episodeModelHashMap.put(key, episodeModels);
    }

    /**
     * Last stage of the M3U chain. It stores the series category list, stamps today as the last
     * playlist date and reports success.
     */
    private void getSeriesCategoryModels(List<SeriesModel> seriesModels) {
        categoryHashMap = new HashMap<>();
        for (SeriesModel seriesModel : seriesModels) {
            addSeriesToCategory(seriesModel);
        }
        TreeSet<String> categoryKeySet = new TreeSet<>(categoryHashMap.keySet());
        int id = 0;
        List<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel(ConstantsKt.getFav_id(), wordModels.getFavorites()));
        for (String categoryKey : categoryKeySet) {
            categoryModels.add(new CategoryModel(String.valueOf(id), categoryKey));
            id++;
        }
        categoryModels.add(new CategoryModel(ConstantsKt.getRecent_id(), wordModels.getRecentlyViewed()));
        preferenceHelper.setSharedSeriesCategory(categoryModels);
        preferenceHelper.setSharedPreferenceLastPlaylistDate(simpleDateFormat.format(new Date()));
        doNextTask(true, ERROR_RESPONSE.OK);
    }

    /**
     * Reuses the key of a name already seen, ignoring case, and overwrites its value with this
     * spelling. A new name finds no key, and HashMap.get(null) finds nothing because no null key
     * is ever stored. It therefore gets a key made of the current milliseconds, the separator and
     * the name, such as <millis>!@#%Sports.
     */
    private void addChannelToCategory(EPGChannel channelModel) {
        String key = getKeyFromCategoryName(channelModel.getCategory_name());
        if (categoryHashMap.get(key) == null) {
            Long timeStamp = new Date().getTime();
            key = timeStamp + "!@#%" + channelModel.getCategory_name();
        }
        String value = channelModel.getCategory_name();
        categoryHashMap.put(key, value);
    }

    /**
     * Uses the same keying as addChannelToCategory, for movie categories.
     */
    private void addMovieToCategory(MovieModel movieModel) {
        String key = getKeyFromCategoryName(movieModel.getCategory_name());
        if (categoryHashMap.get(key) == null) {
            Long timeStamp = new Date().getTime();
            key = timeStamp + "!@#%" + movieModel.getCategory_name();
        }
        String value = movieModel.getCategory_name();
        categoryHashMap.put(key, value);
    }

    /**
     * Uses the same keying as addChannelToCategory, for series categories.
     */
    private void addSeriesToCategory(SeriesModel seriesModel) {
        String key = getKeyFromCategoryName(seriesModel.getCategory_name());
        if (categoryHashMap.get(key) == null) {
            Long timeStamp = new Date().getTime();
            key = timeStamp + "!@#%" + seriesModel.getCategory_name();
        }
        String value = seriesModel.getCategory_name();
        categoryHashMap.put(key, value);
    }

    /**
     * Scans a sorted copy of the keys and compares each key's name part ignoring case, returning
     * null when none matches. Every call copies the key set, so the cost of a stage grows with
     * items times categories.
     */
    private String getKeyFromCategoryName(String name) {
        TreeSet<String> keySet = new TreeSet<>(categoryHashMap.keySet());
        for (String key : keySet) {
            String name_key = getCategoryNameFromKey(key);
            if(name_key.equalsIgnoreCase(name)){
                return key;
            }
        }
        return null;
    }

    /**
     * Returns the text after the first separator, up to any second one. split reads the separator
     * as a regular expression, but none of its four characters is special there.
     */
    private String getCategoryNameFromKey(String category_key) {
        return category_key.split("!@#%")[1];
    }
}
