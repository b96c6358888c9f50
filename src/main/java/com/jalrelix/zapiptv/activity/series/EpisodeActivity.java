/*
 * Shows the episodes of one season in a five-column grid and starts playback of the episode the
 * user clicks. onCreate reads the season and series names from the launching intent. It takes the
 * episodes either from the application's per-season lookup in M3U mode or from the episode list
 * stored in preferences, then passes them to setAdapter. setAdapter feeds the grid one
 * LOAD_MORE-sized page at a time through getSubList. On a click it marks the series as recent in
 * Realm, builds the stream URL and sends it to the in-app player or to one of two external players
 * chosen in preferences. If the chosen external player is not installed, showExternalPlayerDialog
 * offers to open an install page for it.
 */
package com.jalrelix.zapiptv.activity.series;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.BaseActivity;
import com.jalrelix.zapiptv.activity.movie.VideoPlayVlcActivity;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.models.SeriesModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EpisodeActivity extends BaseActivity {
    /**
     * Full episode list for the season. The grid holds only the pages loaded so far, and click
     * positions are used as indexes into this list.
     */
    private List<EpisodeModel> episodeModelList;
    private String season_name,series_name;
    private EpisodeGridAdapter adapter;
    private TextView txt_name;
    private RecyclerView episode_grid;

    PreferenceHelper preferenceHelper;
    AppInfoModel appInfoModel;
    /**
     * Localized strings for the language saved in preferences. They are used only for the texts of
     * the install dialog.
     */
    WordModels wordModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode);
        preferenceHelper = new PreferenceHelper(this);
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
        // Picks the word set at the saved language position. requireNonNull makes a missing
        // language list fail here at once, instead of at a later dereference.
        wordModels = Objects.requireNonNull(appInfoModel.getLanguageModels()).get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();

        txt_name = findViewById(R.id.txt_name);
        episode_grid = findViewById(R.id.episode_grid);
        episodeModelList = new ArrayList<>();

        // Both names come from the launching intent. series_name is also the key for the Realm
        // lookup on click, and both names are passed on to the in-app player.
        season_name = getIntent().getStringExtra("season_name");
        series_name = getIntent().getStringExtra("series_name");
        // M3U playlists resolve episodes by series and season name; otherwise the current episodes
        // stored in preferences are used as they are.
        if(preferenceHelper.getSharedPreferenceISM3U()){
            episodeModelList = MyApp.getEpisodesBySeason(series_name,season_name);
        }
        else{
            episodeModelList = preferenceHelper.getSharedPreferenceCurrentEpisodes();
        }
        txt_name.setText(season_name);

        setAdapter(episodeModelList);
    }

    /**
     * Builds the grid over page 0 of modelList and wires the click and load-more callbacks. The
     * adapter copies page 0, and later pages are appended as sublist views of modelList.
     */
    private void setAdapter(List<EpisodeModel> modelList){
        // This Realm instance is captured by the click lambda and used to flag the series as
        // recent.
        final Realm realm = Realm.getDefaultInstance();
        episode_grid.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new EpisodeGridAdapter(getSubList(modelList, 0), EpisodeActivity.this, episode_grid, (episodeModel, position, type) -> {
            // Type 1 is a click. Type 0 comes from focus changes, which this screen ignores.
            if(type==1) {
                SeriesModel seriesModel = realm.where(SeriesModel.class).equalTo("name",series_name).findFirst();
                // Finds the series row by name and sets its recent flag inside a write
                // transaction.
                realm.executeTransaction(t->{seriesModel.setIs_recent(true);});
                // position indexes the full list, which matches adapter positions only while pages
                // are appended in order from page 0.
                EpisodeModel model = episodeModelList.get(position);
                // The URL is built from the server address, the credentials and the M3U flag. The
                // in-app branch (case 0) does not use it; it passes the position and both names
                // instead.
                String url =  ConstantsKt.getSeriesUrl(preferenceHelper.getSharedPreferenceServerUrl(), model, preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), preferenceHelper.getSharedPreferenceISM3U());
                int externalPlayer = preferenceHelper.getSharedPreferenceExternalPlayer();
                // Preference value 0 plays in the app, and 1 and 2 pick the two supported external
                // players. Any other value does nothing.
                switch (externalPlayer){
                    case 0:
                        Intent intent = new Intent(EpisodeActivity.this, VideoPlayVlcActivity.class);
                        intent.putExtra("is_episode",true);
                        // episode_pos is an index into the full season list, the same index used
                        // for model above.
                        intent.putExtra("episode_pos",position);
                        intent.putExtra("season_name", season_name);
                        intent.putExtra("series_name", series_name);
                        startActivity(intent);
                        break;
                    case 1:// mx player
                        // A null package info means the player is not installed, so the install
                        // dialog is shown instead.
                        Utils.MXPackageInfo mxPackageInfo = Utils.getMXPackageInfo(this);
                        if(mxPackageInfo!=null){
                            externalMXplayer(mxPackageInfo.getPackageName(), mxPackageInfo.getActivityName(), url);
                        }
                        else {
                            showExternalPlayerDialog(externalPlayer);
                        }
                        break;
                    case 2:// vlc player
                        if(Utils.getVlcPackageInfo(this) !=null){
                            externalvlcplayer(url,model.getTitle());
                        }
                        else {
                            showExternalPlayerDialog(externalPlayer);
                        }
                        break;
                }
            }
            return null;
        });

        // The page number comes from the adapter as items shown divided by LOAD_MORE. With
        // LOAD_MORE of 50 and 100 items shown, page 2 appends items 100 to 149 of modelList.
        adapter.setOnLoadMoreListener(page -> {
            adapter.insertData(getSubList(modelList, page),true);
            adapter.setLoaded();
        });

        episode_grid.setAdapter(adapter);
    }

    /**
     * Sends the URL with an HLS content type to an explicit package and activity. If that activity
     * cannot be resolved, the exception is swallowed and nothing plays.
     */
    private void externalMXplayer(String packageName, String activity_name, String url){
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(packageName);
            intent.setClassName(packageName, activity_name);
            intent.setDataAndType(uri,"application/x-mpegURL");
            startActivity(intent);
        }
        catch (ActivityNotFoundException ignored){

        }
    }

    /**
     * Launches the player's video activity directly by component. The URI and MIME type are
     * normalized, and the title and start extras travel with the intent.
     */
    private void externalvlcplayer(String uri, String title) {
        Uri videoUri = Uri.parse(uri);

        String packageName = "org.videolan.vlc";
        String className = "org.videolan.vlc.gui.video.VideoPlayerActivity";

        Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
        vlcIntent.setPackage(packageName);
        vlcIntent.setDataAndTypeAndNormalize(videoUri, "video/*");
        vlcIntent.putExtra("title", title);
        vlcIntent.putExtra("from_start", true);
        vlcIntent.putExtra("position", 90000L);

        ComponentName cn = new ComponentName(packageName, className);
        vlcIntent.setComponent(cn);

        startActivity(vlcIntent);
    }
    /**
     * Asks the user to install the missing player. OK opens an install page picked by player index
     * 1 or 2, and Cancel just closes the dialog.
     */
    private void showExternalPlayerDialog(int externalPlayer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(wordModels.getInstallExternalPlayer());
        builder.setMessage(wordModels.getWantExternalPlayer())
                .setCancelable(false)
                .setPositiveButton(wordModels.getOk(), (dialog, id) -> {
                    startActivity((externalPlayer==1)?
                            new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad"))
                            : (externalPlayer==2)?new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc&hl=en_US"))
                            : null);
                })
                .setNegativeButton(wordModels.getCancel(), (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        // The same window flags are applied again on dismiss, so navigation stays hidden while the
        // dialog goes away.
        alert.setOnDismissListener(dialogInterface -> {
            alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alert.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        });
        // The window is marked not focusable before show so that showing it does not bring back
        // the system bars. Immersive sticky keeps navigation hidden.
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alert.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        alert.show();
        // Focusability is restored after show so that the dialog buttons can take focus and be
        // pressed.
        alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    /**
     * Returns page `page` of LOAD_MORE items, a shorter tail on the last page, or an empty list
     * past the end. With LOAD_MORE 50 and 120 items, page 0 gives items 0 to 49, page 2 gives 100
     * to 119, and page 3 gives an empty list. The sublists are views backed by itemsList.
     */
    private List<EpisodeModel> getSubList(List<EpisodeModel> itemsList, int page){
        if(itemsList.size() <= (page * ConstantsKt.LOAD_MORE)){
            return new ArrayList<>();
        }else if(itemsList.size() <= ((page + 1) * ConstantsKt.LOAD_MORE)){
            return itemsList.subList((page * ConstantsKt.LOAD_MORE), itemsList.size());
        }else{
            return itemsList.subList((page * ConstantsKt.LOAD_MORE), ((page * ConstantsKt.LOAD_MORE) + ConstantsKt.LOAD_MORE));
        }
    }
}
