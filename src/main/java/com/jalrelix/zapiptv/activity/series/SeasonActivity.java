/*
 * Shows one series' poster and name with a five-column grid of its seasons, and opens the episode
 * screen when a season that has episodes is clicked. onCreate picks the series by the intent's
 * index into either all series or one category's series. It then gets seasons straight from MyApp
 * in M3U mode, or by parsing the server's JSON reply in handleGetSeriesInfoResponse. Both paths
 * end in setAdapter, which shows the first page from getSubList and appends further pages as the
 * grid scrolls. seasonModelList is shared state: the click handler reads it by adapter position,
 * so it must hold the same seasons, in the same order, as the list given to setAdapter.
 */
package com.jalrelix.zapiptv.activity.series;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.BaseActivity;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.EpisodeInfoModel;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.models.SeasonModel;
import com.jalrelix.zapiptv.models.SeriesModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.newfiles.SeasonViewModel;
import com.jalrelix.zapiptv.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeasonActivity extends BaseActivity {
    private SimpleDraweeView movie_image;
    private TextView txt_name;
    /**
     * Index of the series within the chosen series list, read from the "sub_pos" extra; an index
     * outside that list makes get throw.
     */
    private int sub_pos = 0;
    private boolean is_all = false;
    private RecyclerView season_grid;
    private SeasonGridAdapter adapter;
    private SeriesModel seriesModel;
    private String series_id = "";
    WordModels wordModels;
    /**
     * Full season list for the series; the grid pages through it, and clicks index into it by
     * adapter position.
     */
    private List<SeasonModel> seasonModelList;
    AppInfoModel appInfoModel;
    PreferenceHelper preferenceHelper;
    private SeasonViewModel viewModel;
    private CategoryModel categoryModel;
    private List<SeriesModel> seriesModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_season);
        viewModel = new ViewModelProvider(this).get(SeasonViewModel.class);
        preferenceHelper = new PreferenceHelper(this);
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
        // Word set for the language at the saved position; requireNonNull throws if the app info
        // has no language list.
        wordModels = Objects.requireNonNull(appInfoModel.getLanguageModels()).get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();
        movie_image = findViewById(R.id.movie_image);
        // The poster is a quarter of the screen width less 20 dp, with height 1.35 times the
        // width: on a 1920 px screen where 20 dp is 40 px, that is 440 x 594 px.
        int poster_width = (MyApp.SCREEN_WIDTH / 4) - Utils.dp2px(this, 20);
        int poster_height = (int) (poster_width * 1.35);
        ViewGroup.LayoutParams params = movie_image.getLayoutParams();
        if (params != null) {
            params.width = poster_width;
            params.height = poster_height;
        } else {
            params = new ViewGroup.LayoutParams(poster_width, poster_height);
        }
        movie_image.setLayoutParams(params);
        season_grid = findViewById(R.id.season_grid);
        txt_name = findViewById(R.id.txt_name);


        Intent intent = getIntent();
        sub_pos = intent.getIntExtra("sub_pos", 0);
        is_all = intent.getBooleanExtra("is_all", false);

        // is_all selects the full series list; otherwise the list for the category passed as a
        // Serializable extra is used. sub_pos indexes whichever list is chosen, so the caller must
        // have used the same list.
        if (is_all) {
            seriesModels = MyApp.getAllSeries();
        } else {
            categoryModel = (CategoryModel) intent.getSerializableExtra("category");
            seriesModels = MyApp.getSeriesByCategory(categoryModel);
        }
        seriesModel = seriesModels.get(sub_pos);
        series_id = seriesModel.getSeries_id();
        if (seriesModel == null) {
            finish();
            return;
        }
        movie_image.setImageURI(seriesModel.getStream_icon());
        // In M3U mode the seasons are already in memory. Otherwise they are fetched with the
        // stored server URL, credentials and series id, and the JSON reply arrives through an
        // observer tied to this activity's lifecycle.
        if (preferenceHelper.getSharedPreferenceISM3U()) {
            txt_name.setText(seriesModel.getName());
            seasonModelList = MyApp.getSeasonBySeries(seriesModel);
            setAdapter(seasonModelList);
        } else {
            txt_name.setText(seriesModel.getName());
            viewModel.getSeriesInfo(preferenceHelper.getSharedPreferenceServerUrl(), preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), series_id).observe(this, response -> handleGetSeriesInfoResponse(response));

        }
    }

    private void setAdapter(List<SeasonModel> list) {
        // The layout manager must be set before the adapter is built, because the adapter's
        // constructor only attaches its scroll-based page loader when it finds a
        // GridLayoutManager.
        season_grid.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter starts with page 0. Its callback passes type 0 on focus and type 1 on click,
        // and only clicks are acted on.
        adapter = new SeasonGridAdapter(getSubList(list, 0), this, season_grid, (seasonModel, position, type) -> {
            if (type == 1) {
                // The adapter position matches an index in seasonModelList because pages are
                // appended in order from the start of the same list.
                List<EpisodeModel> episodeModels = seasonModelList.get(position).getEpisodeModels();
                if (episodeModels != null && episodeModels.size() > 0) {
                    // Outside M3U mode the clicked season's episodes are stored in preferences
                    // before the episode screen opens; the intent itself carries only the season
                    // and series names.
                    if (!preferenceHelper.getSharedPreferenceISM3U()) {
                        preferenceHelper.setSharedPreferenceCurrentEpisodes(seasonModelList.get(position).getEpisodeModels());
                    }
                    Intent intent = new Intent(SeasonActivity.this, EpisodeActivity.class);
                    intent.putExtra("season_name", seasonModelList.get(position).getName());
                    intent.putExtra("series_name", seriesModel.getName());
                    startActivity(intent);
                } else {
                    // A season whose episode list is null or empty shows a no-episodes message
                    // instead of opening.
                    Toast.makeText(getApplicationContext(), wordModels.getNoEpisode(), Toast.LENGTH_SHORT).show();
                }
            }
            // A Java lambda for a Function3 returning Unit must still return a value, so null is
            // returned.
            return null;
        });
        // Each load-more request appends the requested page and clears the adapter's loading flag,
        // so the next end-of-grid scroll can ask again.
        adapter.setOnLoadMoreListener(current_page -> {
            List<SeasonModel> subList = getSubList(list, current_page);
            adapter.insertData(subList, true);
            adapter.setLoaded();
        });
        season_grid.setAdapter(adapter);
    }

    // Returns the given page of the list, 50 items per page.
    private List<SeasonModel> getSubList(List<SeasonModel> list, int current_page) {
        List<SeasonModel> subList = new ArrayList<>();
        // Page p covers indexes from p times LOAD_MORE up to the next multiple or the list end.
        // With a page size of 50 and 120 items, page 0 is 0–49, page 2 is 100–119 and page 3 is
        // empty. Non-empty results are subList views on the given list, not copies.
        if (list.size() <= ConstantsKt.LOAD_MORE * current_page) {
            return subList;
        } else if (list.size() <= (current_page + 1) * ConstantsKt.LOAD_MORE) {
            subList = list.subList(ConstantsKt.LOAD_MORE * current_page, list.size());
        } else {
            subList = list.subList(ConstantsKt.LOAD_MORE * current_page, (current_page + 1) * ConstantsKt.LOAD_MORE);
        }
        return subList;
    }

    /**
     * Gson turns the "seasons" array into SeasonModels, then each entry under "episodes" is
     * matched to a season and filled with its parsed episodes. Only seasons that appear under
     * "episodes" reach seasonModelList, in the order of those entries. A missing "seasons" array
     * or a reply that is not JSON shows an empty grid.
     */
    private void handleGetSeriesInfoResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("seasons");
                seasonModelList = new ArrayList<>();
                List<SeasonModel> seasonModels = gson.fromJson(jsonArray.toString(), new TypeToken<List<SeasonModel>>() {
                }.getType());
                // getSeasonByKey gets a fresh copy of this list each time, but the copy holds the
                // same season objects, so setting episodes on a match updates the parsed season.
                seasonModels = new ArrayList<>(seasonModels);
                try {
                    // When "episodes" is an object, each key is a season number as text: key "2"
                    // matches the season whose season_number is 2.
                    JSONObject episodes = jsonObject.getJSONObject("episodes");
                    Iterator<String> keys = episodes.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();

                        SeasonModel season = getSeasonByKey(new ArrayList<>(seasonModels), key);

                        try {

                            JSONArray episodeArray = episodes.getJSONArray(key);
                            List<EpisodeModel> episodeModelList = new ArrayList<>();
                            for (int i =0;i<episodeArray.length();i++){
                                try{
                                    JSONObject episodeObject = episodeArray.getJSONObject(i);
                                    EpisodeModel episodeModel = gson.fromJson(episodeObject.toString(), EpisodeModel.class);
                                    // An episode without an "info" object throws here and is
                                    // skipped; the rest of the season still loads.
                                    EpisodeInfoModel episodeInfoModel = gson.fromJson(episodeObject.getJSONObject("info").toString(), EpisodeInfoModel.class);
                                    episodeModel.setEpisodeInfoModel(episodeInfoModel);
                                    episodeModelList.add(episodeModel);
                                }catch (JSONException e){

                                }

                            }
                            // The total is the count of episodes that parsed, not the length of
                            // the array.
                            season.setEpisodeModels(episodeModelList);


                            season.setTotal(episodeModelList.size());
                        } catch (JSONException e) {
                        }

                        // The season is added even when its value was not an array; in that case
                        // no episodes are set on it here.
                        seasonModelList.add(season);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // "episodes" may come as an array indexed by season instead of an object
                    try {
                        // In the array form, element i holds the episodes of the season numbered
                        // i, so element 0 pairs with season_number 0 and element 1 with
                        // season_number 1.
                        JSONArray episodes = jsonObject.getJSONArray("episodes");
                        for (int i = 0; i < episodes.length(); i++) {
                            SeasonModel season = getSeasonByKey(new ArrayList<>(seasonModels), i + "");
                            try {
                                JSONArray episodeArray = episodes.getJSONArray(i);
                                List<EpisodeModel> episodeModelList = new ArrayList<>();
                                for (int j = 0; j < episodeArray.length(); j++) {
                                    try {
                                        JSONObject episodeObject = episodeArray.getJSONObject(j);
                                        EpisodeModel episodeModel = gson.fromJson(episodeObject.toString(), EpisodeModel.class);
                                        EpisodeInfoModel episodeInfoModel = gson.fromJson(episodeObject.getJSONObject("info").toString(), EpisodeInfoModel.class);
                                        episodeModel.setEpisodeInfoModel(episodeInfoModel);
                                        episodeModelList.add(episodeModel);
                                    } catch (JSONException e1) {
                                    }

                                }
                                season.setEpisodeModels(episodeModelList);
                                season.setTotal(episodeModelList.size());
                            } catch (JSONException e0) {
                                e0.printStackTrace();
                            }
                            seasonModelList.add(season);

                        }
                    } catch (JSONException e2) {
                    }
                }
                // Reached after either episodes form has been tried; if neither parsed,
                // seasonModelList is empty and so is the grid.
                setAdapter(seasonModelList);

            } catch (JSONException e) {
                e.printStackTrace();
                setAdapter(new ArrayList<>());
            }

        } catch (Exception e) {
            e.printStackTrace();
            setAdapter(new ArrayList<>());
        }
    }

    /**
     * Returns the season whose number, as text, equals the key. With no match it builds a new
     * SeasonModel from the key, so every episodes entry yields a season.
     */
    private SeasonModel getSeasonByKey(List<SeasonModel> seasonModels, String key) {
        for (SeasonModel season : seasonModels) {
            if (key.equals(String.valueOf(season.getSeason_number()))) {
                return season;
            }
        }
        return new SeasonModel(key);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
