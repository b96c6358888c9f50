/*
 * Drives the home screen of a TV-style player. A side list first shows four menu entries, then the
 * categories of live channels, movies or series, next to either a home panel or a paged grid of
 * movies or series. One item click listener serves both states of the side list, telling them
 * apart by whether the back button is visible. The category adapter's status (0 live, 1 VOD, 2
 * series) then steers later clicks, search and the menu keys. Shared state lives in HomeViewModel,
 * the PreferenceHelper and a Realm instance opened in onCreate and closed in onDestroy. A reload
 * fetches playlist information, offers a playlist choice and starts a login or M3U load, and
 * doNextTask then handles a load outcome, usually ending in recreate().
 */
package com.jalrelix.zapiptv.activity.home;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jalrelix.zapiptv.ERROR_RESPONSE;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.live.LiveActivity;
import com.jalrelix.zapiptv.activity.movie.MovieInfoActivity;
import com.jalrelix.zapiptv.activity.movie.VodGridAdapter;
import com.jalrelix.zapiptv.activity.series.SeriesGridAdapter;
import com.jalrelix.zapiptv.activity.series.SeriesInfoActivity;
import com.jalrelix.zapiptv.apps.CategoryType;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.FirstServer;
import com.jalrelix.zapiptv.apps.LoadingApp;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.databinding.ActivityHomeBinding;
import com.jalrelix.zapiptv.dialog.ConnectionDlg;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.EPGChannel;
import com.jalrelix.zapiptv.models.LanguageModel;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.models.SeriesModel;
import com.jalrelix.zapiptv.models.SettingModel;
import com.jalrelix.zapiptv.newfiles.DateUtilsKt;
import com.jalrelix.zapiptv.newfiles.HomeViewModel;
import com.jalrelix.zapiptv.newfiles.ParentalControlDialogFragment;
import com.jalrelix.zapiptv.newfiles.PinDialogFragment;
import com.jalrelix.zapiptv.newfiles.ReloadDialogFragment;
import com.jalrelix.zapiptv.newfiles.SearchLiveDialogFragment;
import com.jalrelix.zapiptv.newfiles.SearchSeriesDialogFragment;
import com.jalrelix.zapiptv.newfiles.SearchVodDialogFragment;
import com.jalrelix.zapiptv.newfiles.SettingsDialogFragment;
import com.jalrelix.zapiptv.newfiles.ShowCategoriesDialogFragment;
import com.jalrelix.zapiptv.newfiles.ShowCodecDialogFragment;
import com.jalrelix.zapiptv.newfiles.ShowExternalPlayersDialogFragment;
import com.jalrelix.zapiptv.newfiles.ShowLanguageDialogFragment;
import com.jalrelix.zapiptv.newfiles.ShowPlaylistsDialogFragment;
import com.jalrelix.zapiptv.newfiles.ShowSortDialogFragment;
import com.jalrelix.zapiptv.newfiles.TimeFormatDialogFragment;
import com.jalrelix.zapiptv.newfiles.UserAccountDialogFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import org.json.JSONObject;

/**
 * Extends LoadingApp, whose goToLogin, reloadM3UData and fullScreenCall are used here and whose
 * doNextTask is overridden to act on a success flag and error. It is also the click listener for
 * the back and search buttons, which onClick tells apart by view id.
 */
public class HomeActivity extends LoadingApp implements View.OnClickListener {

    /**
     * View binding inflated in onCreate. lyHome and lyMovie are nested layouts, and showHomeLayout
     * keeps exactly one of them visible; lyMovie holds the grid for both movies and series.
     */
    private ActivityHomeBinding binding;
    private CategoryListAdapter categoryListAdapter;
    /**
     * Grid adapter for the open movie category. Each setAdapter call replaces it, and
     * onActivityResult refreshes whichever one is current when request 100 returns.
     */
    private VodGridAdapter adapter;
    /**
     * Grid adapter for the open series category. Each setSeriesAdapter call replaces it, and
     * onActivityResult refreshes the current one when request 200 returns.
     */
    private SeriesGridAdapter seriesGridAdapter;
    /**
     * Adapter of the home panel. It is fully redrawn when LiveActivity returns with an is_reset
     * extra set to true.
     */
    private HomeListAdapter homeListAdapter;
    /**
     * Adapter for the four side-menu entries. onBackPress puts it back into the side list, which
     * switches the list listener back to its menu branch.
     */
    private MenuListAdapter menuListAdapter;
    /**
     * Holds the screen state that outlives single callbacks: word models, settings rows, the
     * current category and its position, the open layout, the grid position, the order position,
     * the all-or-category search flag, the reload flag and the focus edge flags.
     */
    private HomeViewModel viewModel;
    PreferenceHelper preferenceHelper;
    /**
     * Default Realm instance, opened in onCreate and closed in onDestroy. It is used to mark
     * channels as recently viewed inside write transactions.
     */
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        realm = Realm.getDefaultInstance();

        preferenceHelper = new PreferenceHelper(this);

        // Initialize viewModel with data from preferenceHelper
        viewModel.setAppInfoModel(preferenceHelper.getSharedPreferenceAppInfo());
        // Picks the UI labels by indexing the stored language position into the saved app info's
        // language list, so that position must lie within the list. Every later label on this
        // screen comes from these word models, and a language change recreates the activity to run
        // this again.
        viewModel.setWordModels(viewModel.getAppInfoModel().getLanguageModels().get(
                preferenceHelper.getSharedPreferenceLanguagePos()
        ).getWordModel());

        // Registered once. The playlist information requested by getRespond is read from this
        // response and handled in handleGetPlaylistInformationResponse.
        viewModel.getPlaylistResponse().observe(this, this::handleGetPlaylistInformationResponse);

        // initViews reads the word models for button texts and the expiration label, so it must
        // run after they are set above.
        initViews();

        // Each entry's second argument is the position the list listener switches on: 0 live, 1
        // movies, 2 series, 3 settings. It is independent of where the entry sits in the list.
        List<SideMenu> sideMenus = new ArrayList<>();

        binding.userAcc.setOnClickListener(view -> {
            DialogFragment userAccount = new UserAccountDialogFragment();
            userAccount.show(getSupportFragmentManager(), "UserAccountDialogFragment");
        });

        // Confirming a reload sets the reload flag before anything else, so that a later
        // successful load in doNextTask fetches app settings instead of recreating at once. It
        // then requests playlist information and shows the progress bar.
        binding.reload.setOnClickListener(view -> {
            ReloadDialogFragment reloadDialog = new ReloadDialogFragment(reloadDialogFragment -> {
                reloadDialogFragment.dismiss();
                viewModel.setIsReload(true);
                getRespond();
                binding.progressBar.setVisibility(View.VISIBLE);
            });
            reloadDialog.show(getSupportFragmentManager(), "ReloadDialogFragment");
        });

        // Draws the reload and account buttons above the other children of their parent.
        // showHomeLayout repeats this whenever the home panel is shown again.
        binding.reload.bringToFront();
        binding.userAcc.bringToFront();

        // Menu labels must be present. A missing word fails fast in SideMenu.
        sideMenus.add(new SideMenu(viewModel.getWordModels().getLiveTv(), 0, R.drawable.new_live_tv, R.drawable.menu_selector));
        sideMenus.add(new SideMenu(viewModel.getWordModels().getMovies(), 1, R.drawable.new_movies, R.drawable.menu_selector));
        sideMenus.add(new SideMenu(viewModel.getWordModels().getTvShows(), 2, R.drawable.new_series, R.drawable.menu_selector));
        sideMenus.add(new SideMenu(viewModel.getWordModels().getSettings(), 3, R.drawable.new_settings, R.drawable.menu_selector));

        // Settings rows, kept in the view model. showSettingDlg maps a chosen index back to a
        // title through this list and picks the dialog by comparing that title with the word
        // models. Every title must therefore be distinct, or a later row would open the dialog of
        // the first row with the same text.
        List<SettingModel> settingsData = new ArrayList<>();
        settingsData.add(new SettingModel(viewModel.getWordModels().getParentControl(), R.drawable.icon_key));
        settingsData.add(new SettingModel(viewModel.getWordModels().getLiveSort(), R.drawable.icon_sort));
        settingsData.add(new SettingModel(viewModel.getWordModels().getChangeLanguage(), R.drawable.change_languange));
        settingsData.add(new SettingModel(viewModel.getWordModels().getTimeFormat(), R.drawable.clock));
        settingsData.add(new SettingModel(viewModel.getWordModels().getChangePlaylist(), R.drawable.icon_logout));
        settingsData.add(new SettingModel(viewModel.getWordModels().getHideLiveCategory(), R.drawable.icon_hiding));
        settingsData.add(new SettingModel(viewModel.getWordModels().getHideVodCategory(), R.drawable.icon_hiding));
        settingsData.add(new SettingModel(viewModel.getWordModels().getHideSeriesCategory(), R.drawable.icon_hiding));
        settingsData.add(new SettingModel(viewModel.getWordModels().getExternalPlayer(), R.drawable.icon_media));
        settingsData.add(new SettingModel(viewModel.getWordModels().getMediaEncoding(), R.drawable.ic_subtitles));

        viewModel.setSettingsData(settingsData);

        // Starts empty. The category adapter gets its real list through setStatus once a content
        // entry is chosen from the menu.
        ArrayList<CategoryModel> categoryModels = new ArrayList<>();

        categoryListAdapter = new CategoryListAdapter(this, categoryModels);
        menuListAdapter = new MenuListAdapter(this, sideMenus);

        // The side list starts on the menu. Swapping this adapter is how the screen moves between
        // its menu and category states.
        binding.homeList.setAdapter(menuListAdapter);

        // One listener serves both states of the side list. A hidden back button means the menu is
        // shown and i indexes sideMenus. A visible back button means the category list is shown
        // and i indexes the filter list last given to the category adapter.
        binding.homeList.setOnItemClickListener((adapterView, view, i, l) -> {
            if (binding.btnBack.getVisibility() != View.VISIBLE) {
                SideMenu sideMenu = sideMenus.get(i);
                switch (sideMenu.getPosition()) {
                    case 0:
                        // An empty catalogue shows a toast and returns before any view changes, so
                        // the side list stays on the menu.
                        if (MyApp.getAllChannels().size() == 0) {
                            Toast.makeText(this, viewModel.getWordModels().getNoChannels(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        binding.icon.setVisibility(View.GONE);
                        // Runs with the saved hidden live categories before
                        // MyApp.live_categories_filter is handed to the category adapter.
                        // setStatus records which kind of list is shown, and later clicks, the
                        // search button and the menu keys branch on it.
                        ConstantsKt.getLiveFilter(preferenceHelper.getSharedPreferenceInvisibleLiveCategory());
                        categoryListAdapter.setStatus(sideMenu.getPosition(), MyApp.live_categories_filter);
                        binding.btnSearch.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        if (MyApp.getAllMovies().size() == 0) {
                            Toast.makeText(this, viewModel.getWordModels().getNoMovies(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        binding.icon.setVisibility(View.GONE);
                        ConstantsKt.getVodFilter(preferenceHelper.getSharedPreferenceInvisibleVodCategory());
                        categoryListAdapter.setStatus(sideMenu.getPosition(), MyApp.vod_categories_filter);
                        binding.btnSearch.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        if (MyApp.getAllSeries().size() == 0) {
                            Toast.makeText(this, viewModel.getWordModels().getNoSeries(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        binding.icon.setVisibility(View.GONE);
                        ConstantsKt.getSeriesFilter(preferenceHelper.getSharedPreferenceInvisibleSeriesCategory());
                        categoryListAdapter.setStatus(sideMenu.getPosition(), MyApp.series_categories_filter);
                        binding.btnSearch.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // Settings only opens a dialog and returns, so the side list stays on the
                        // menu and the back button stays hidden.
                        showSettingDlg();
                        return;
                }

                // Reached only for the three content entries. It switches the side list to
                // categories and shows the back button, which moves this listener into its
                // category branch for the next click.
                binding.homeList.setAdapter(categoryListAdapter);
                binding.homeList.performClick();
                binding.btnBack.setVisibility(View.VISIBLE);
            } else {
                // The clicked category is stored before branching, so the PIN callbacks below, the
                // search dialogs and the grid callbacks all read the same category.
                viewModel.setCategoryModel((CategoryModel) adapterView.getItemAtPosition(i));
                switch (categoryListAdapter.getStatus()) {
                    case 0:
                        // For live channels the position is stored at once and passed as
                        // category_pos, with channel 0 and not full screen.
                        viewModel.setCategoryPos(i);

                        if (MyApp.getChannelByCategory(viewModel.getCategoryModel()).size() == 0) {
                            Toast.makeText(this, viewModel.getWordModels().getNoChannels(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        binding.btnSearch.setVisibility(View.VISIBLE);

                        // A category whose name contains adult or xxx in any letter case asks for
                        // the PIN first. Only a case-insensitive match with the saved PIN
                        // dismisses the dialog and opens LiveActivity; a wrong PIN shows a toast
                        // and leaves the dialog open.
                        if (viewModel.getCategoryModel().getName().toLowerCase().contains("adult") || viewModel.getCategoryModel().getName().toLowerCase().contains("xxx")) {
                            PinDialogFragment pinDialogFragment = new PinDialogFragment((fragment, pin) -> {
                                if (pin.equalsIgnoreCase(preferenceHelper.getSharedPreferencePinCode())) {
                                    fragment.dismiss();
                                    Intent intent = new Intent(HomeActivity.this, LiveActivity.class);
                                    intent.putExtra("category_pos", viewModel.getCategoryPos());
                                    intent.putExtra("channel_pos", 0);
                                    intent.putExtra("is_full", false);
                                    // Request 300 is checked in onActivityResult, where an
                                    // is_reset extra redraws the home panel.
                                    startActivityForResult(intent, 300);
                                } else {
                                    Toast.makeText(this, viewModel.getWordModels().getPinIncorrect(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            pinDialogFragment.show(getSupportFragmentManager(), "PinDialogFragment");
                        } else {
                            Intent intent = new Intent(HomeActivity.this, LiveActivity.class);
                            intent.putExtra("category_pos", viewModel.getCategoryPos());
                            intent.putExtra("channel_pos", 0);
                            intent.putExtra("is_full", false);
                            startActivityForResult(intent, 300);
                        }

                        break;

                    case 1:
                        if (MyApp.getMovieByCategory(viewModel.getCategoryModel()).size() == 0) {
                            Toast.makeText(getBaseContext(), viewModel.getWordModels().getNoMovies(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The account and reload buttons are hidden while a grid is open. The back
                        // button and the back key show them again.
                        binding.userAcc.setVisibility(View.GONE);
                        binding.reload.setVisibility(View.GONE);

                        binding.btnSearch.setVisibility(View.VISIBLE);
                        // Movies check the category id against the VOD id from ConstantsKt instead
                        // of checking the name, as live does. The position and list are stored
                        // only after a correct PIN, so a wrong PIN leaves the current grid state
                        // as it was.
                        if (Objects.equals(viewModel.getCategoryModel().getId(), ConstantsKt.getXxx_vod_category_id())) {
                            PinDialogFragment pinDialogFragment = new PinDialogFragment((fragment, pin) -> {
                                if (pin.equalsIgnoreCase(preferenceHelper.getSharedPreferencePinCode())) {
                                    fragment.dismiss();
                                    viewModel.setCategoryPos(i);
                                    viewModel.setMovieModelList(MyApp.getMovieByCategory(viewModel.getCategoryModel()));
                                    showHomeLayout(1);
                                } else {
                                    Toast.makeText(this, viewModel.getWordModels().getPinIncorrect(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            pinDialogFragment.show(getSupportFragmentManager(), "PinDialogFragment");
                        } else {
                            viewModel.setCategoryPos(i);
                            viewModel.setMovieModelList(MyApp.getMovieByCategory(viewModel.getCategoryModel()));
                            showHomeLayout(1);
                        }
                        break;

                    case 2:
                        if (MyApp.getSeriesByCategory(viewModel.getCategoryModel()).size() == 0) {
                            Toast.makeText(getBaseContext(), viewModel.getWordModels().getNoSeries(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        binding.userAcc.setVisibility(View.GONE);
                        binding.reload.setVisibility(View.GONE);

                        // Series categories have no PIN step. The position, list and grid are set
                        // in that order because showHomeLayout reads the list and category from
                        // the view model.
                        viewModel.setCategoryPos(i);
                        binding.btnSearch.setVisibility(View.VISIBLE);
                        viewModel.setSeriesModelList(MyApp.getSeriesByCategory(viewModel.getCategoryModel()));
                        showHomeLayout(2);
                        break;
                }
            }
        });

        // Click callback of the home panel. homeType 0 is a movie, 1 a series and 2 a live
        // channel, and only the matching model argument is read. Movies and series are found by
        // name in the full catalogue and opened with is_all true.
        Function5<Integer, Integer, EPGChannel, MovieModel, SeriesModel, Unit> onHomeItemClick = (homeType, itemPos, channelModel, movieModel, seriesModel) -> {
            switch (homeType) {
                case 0:
                    Intent movieIntent = new Intent(HomeActivity.this, MovieInfoActivity.class);
                    movieIntent.putExtra("movie_pos", getMoviePos(MyApp.getAllMovies(), movieModel));
                    movieIntent.putExtra("is_all", true);
                    startActivity(movieIntent);
                    break;
                case 1:
                    Intent seriesIntent = new Intent(HomeActivity.this, SeriesInfoActivity.class);
                    seriesIntent.putExtra("sub_pos", getSeriesPos(MyApp.getAllSeries(), seriesModel));
                    seriesIntent.putExtra("is_all", true);
                    startActivity(seriesIntent);
                    break;
                case 2:
                    // The channel is marked recent inside a Realm write, with its recent position
                    // set to the current count of recent channels. For example, with three recent
                    // channels it gets position 3.
                    realm.executeTransaction(realm -> {
                        channelModel.setRecent_pos(MyApp.getRecentChannels().size());
                        channelModel.setIs_recent(true);
                    });
                    Intent channelIntent = new Intent(HomeActivity.this, LiveActivity.class);
                    // Category 0 is passed while the channel position comes from the favourites,
                    // which matches the comment below.
                    channelIntent.putExtra("category_pos", 0);
                    // Opens LiveActivity full-screen at the channel's index among favourites. If
                    // it is not a favourite, index 0 is used. The name lets LiveActivity find the
                    // channel again once it has sorted the favourites.
                    channelIntent.putExtra("channel_pos", getFavItemPos(channelModel));
                    channelIntent.putExtra("channel_name", channelModel.getName());
                    channelIntent.putExtra("is_full", true);
                    startActivityForResult(channelIntent, 300);
                    break;
            }
            return null;
        };

        // Edge flags reported by the home adapter. dispatchKeyEvent reads them to move focus to
        // the side list on left, or to the reload button on up.
        Function1<Boolean, Unit> leftReachLambda = reached -> {
            viewModel.setIsLeftReached(reached);
            return null;
        };

        Function1<Boolean, Unit> topReachLambda = reached -> {
            viewModel.setIsTopReached(reached);
            return null;
        };

        homeListAdapter = new HomeListAdapter(this, false, onHomeItemClick, leftReachLambda, topReachLambda);
        binding.lyHome.mainRecyclerview.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
        binding.lyHome.mainRecyclerview.setAdapter(homeListAdapter);
        // Starts on the home panel, which also sets the open layout to 0. Search and back handling
        // read that value.
        showHomeLayout(0);
        binding.homeList.requestFocus();
    }

    /**
     * Case-insensitive name search over the favourites that returns the first match, or 0 when
     * nothing matches. With favourites News and Sport, a channel named sport gives 1 and one named
     * Music gives 0.
     */
    private int getFavItemPos(EPGChannel channelModel) {
        for (int i = 0; i < MyApp.getFavChannels().size(); i++) {
            if (channelModel.getName().equalsIgnoreCase(MyApp.getFavChannels().get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shows one of three layouts: 0 the home panel, 1 the movie grid, 2 the series grid, which
     * reuses the movie layout. The position is stored first so that the spinner listener, which
     * branches on it, rebuilds the right kind of grid.
     */
    private void showHomeLayout(int homeItemPos) {
        viewModel.setHomeItemPos(homeItemPos);
        switch (homeItemPos) {
            case 0:
                binding.lyHome.getRoot().setVisibility(View.VISIBLE);
                binding.reload.bringToFront();
                binding.userAcc.bringToFront();
                binding.lyMovie.getRoot().setVisibility(View.GONE);
                break;
            case 1:
                binding.lyHome.getRoot().setVisibility(View.GONE);
                binding.lyMovie.getRoot().setVisibility(View.VISIBLE);
                // The five order labels. A label's index is the saved order value, so saved
                // preferences depend on this order staying the same.
                String[] movieStrings = {
                        viewModel.getWordModels().getOrderByAdded(),
                        viewModel.getWordModels().getOrderByNumber(),
                        viewModel.getWordModels().getOrderByRating(),
                        viewModel.getWordModels().getSortAToZ(),
                        viewModel.getWordModels().getSortZToA()
                };

                ArrayAdapter<String> movieOrderAdapter = new ArrayAdapter<>(HomeActivity.this, R.layout.item_season_spinner, R.id.spinner_list_txt, movieStrings);
                binding.lyMovie.spinner.setAdapter(movieOrderAdapter);
                // Movies and series keep separate saved orders but share the view model's order
                // field. Each kind reloads its own preference here before the spinner is set.
                viewModel.setVodOrderPos(preferenceHelper.getSharedPreferenceVodOrder());
                binding.lyMovie.spinner.setSelection(viewModel.getVodOrderPos());
                setAdapter(viewModel.getMovieModelList());
                String categoryName = viewModel.getCategoryModel().getName();
                // A name holding the marker shows only the piece after its first occurrence. For
                // example, A!@#%B is shown as B.
                if (categoryName != null && categoryName.contains("!@#%")) {
                    categoryName = categoryName.split("!@#%")[1];
                }
                binding.lyMovie.txtCategory.setText(categoryName);
                break;
            case 2:
                binding.lyHome.getRoot().setVisibility(View.GONE);
                binding.lyMovie.getRoot().setVisibility(View.VISIBLE);

                String[] seriesStrings = {
                        viewModel.getWordModels().getOrderByAdded(),
                        viewModel.getWordModels().getOrderByNumber(),
                        viewModel.getWordModels().getOrderByRating(),
                        viewModel.getWordModels().getSortAToZ(),
                        viewModel.getWordModels().getSortZToA()
                };

                ArrayAdapter<String> seriesOrderAdapter = new ArrayAdapter<>(HomeActivity.this, R.layout.item_season_spinner, R.id.spinner_list_txt, seriesStrings);
                binding.lyMovie.spinner.setAdapter(seriesOrderAdapter);
                viewModel.setVodOrderPos(preferenceHelper.getSharedPreferenceSeriesOrder());
                binding.lyMovie.spinner.setSelection(viewModel.getVodOrderPos());
                setSeriesAdapter(viewModel.getSeriesModelList());
                binding.lyMovie.txtCategory.setText(viewModel.getCategoryModel().getName());
                break;
        }
    }

    /**
     * Sets labels, button listeners, grid tuning, the order spinner listener and the expiration
     * text. It is called once from onCreate after the word models are ready.
     */
    private void initViews() {
        binding.btnBack.setText(viewModel.getWordModels().getBack());
        binding.btnSearch.setText(viewModel.getWordModels().getSearch());

        binding.btnBack.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);

        // Search stays hidden until a content entry is chosen from the menu.
        binding.btnSearch.setVisibility(View.GONE);

        // Grid tuning: a fixed size, twelve item views kept in the view cache, and a high-quality
        // drawing cache.
        binding.lyMovie.movieGrid.setHasFixedSize(true);
        binding.lyMovie.movieGrid.setItemViewCacheSize(12);
        binding.lyMovie.movieGrid.setDrawingCacheEnabled(true);
        binding.lyMovie.movieGrid.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        binding.lyMovie.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new order is saved under the preference of whichever grid is open, and that
                // grid is rebuilt from its category. On the home panel (layout 0) only the shared
                // order field changes.
                viewModel.setVodOrderPos(i);
                if (viewModel.getHomeItemPos() == 1) {
                    preferenceHelper.setSharedPreferenceVodOrder(viewModel.getVodOrderPos());
                    viewModel.setMovieModelList(MyApp.getMovieByCategory(viewModel.getCategoryModel()));
                    // A new adapter starts again at the first page of 50, in the new order.
                    setAdapter(viewModel.getMovieModelList());
                } else if (viewModel.getHomeItemPos() == 2) {
                    preferenceHelper.setSharedPreferenceSeriesOrder(viewModel.getVodOrderPos());
                    setSeriesAdapter(MyApp.getSeriesByCategory(viewModel.getCategoryModel()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The drop-down icon opens the spinner when clicked.
        binding.lyMovie.ripDrop.setOnClickListener(view -> binding.lyMovie.spinner.performClick());

        // Set expiration date text
        try {
            Calendar exDate = Calendar.getInstance();
            // The stored expiry is in seconds and is scaled to milliseconds. For example, 86400
            // becomes 86400000 ms, one day after the epoch.
            long expirationEpoch = preferenceHelper.getSharedPreferenceLoginModel().getExp_date();
            exDate.setTimeInMillis(expirationEpoch * 1000L); // convert to milliseconds

            // If the provided epoch is in 1970 then it means no expiration date (infinite).
            Calendar epochCalendar = Calendar.getInstance();
            epochCalendar.set(70, 0, 1);
            // Year 1970, which also covers a stored 0, shows the no-expiration text. A date after
            // the reference calendar is formatted after a colon. Anything else, and any failure
            // while reading the login model, ends in the catch branch.
            if (exDate.get(Calendar.YEAR) == 1970) {
                binding.tvExpiration.setText(
                        viewModel.getWordModels().getListExpirationDate()
                                + getString(R.string.infinite_no_expiration)
                );
            } else if (exDate.after(epochCalendar)) {
                binding.tvExpiration.setText(
                        viewModel.getWordModels().getListExpirationDate()
                                + ": "
                                + DateUtilsKt.formatBackendPlaylistExpirationDateForDisplay(
                                exDate.getTime(),
                                this
                        )
                );
            } else {
                throw new Exception("List expiration date formatting error");
            }
        } catch (Exception ex) {
            // Every failure shows the label followed by three dashes instead of a date.
            ex.printStackTrace();
            binding.tvExpiration.setText(
                    viewModel.getWordModels().getListExpirationDate() + ": ---"
            );

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Builds a five-column grid over the first page of the given series list. Callback type 0 only
     * records the grid position; type 1 also opens SeriesInfoActivity for the current category
     * with request 200, so onActivityResult can redraw that cell.
     */
    private void setSeriesAdapter(List<SeriesModel> seriesModels) {
        binding.lyMovie.movieGrid.setLayoutManager(new GridLayoutManager(HomeActivity.this, 5));

        seriesGridAdapter = new SeriesGridAdapter(getSeriesSubList(seriesModels, 0), HomeActivity.this, binding.lyMovie.movieGrid, (seriesModel, sub_pos, type) -> {
            switch (type) {
                case 0:
                    viewModel.setSubPos(sub_pos);
                    break;
                case 1:
                    viewModel.setSubPos(sub_pos);
                    Intent intent = new Intent(HomeActivity.this, SeriesInfoActivity.class);
                    intent.putExtra("sub_pos", viewModel.getSubPos());
                    intent.putExtra("is_all", false);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("category", viewModel.getCategoryModel());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                    break;
            }
            return null;
        });
        // Each load-more request appends the next page of the same list captured by this method,
        // then marks loading done so the adapter can ask again.
        seriesGridAdapter.setOnLoadMoreListener(current_page -> {
            seriesGridAdapter.insertData(getSeriesSubList(seriesModels, current_page), true);
            seriesGridAdapter.setLoaded();
        });
        binding.lyMovie.movieGrid.setAdapter(seriesGridAdapter);
    }

    /**
     * Builds a five-column grid over the first page of the given movie list. Callback type 0 only
     * records the grid position; type 1 also opens MovieInfoActivity for the current category with
     * request 100, so onActivityResult can redraw that cell.
     */
    private void setAdapter(List<MovieModel> movieModels) {
        binding.lyMovie.movieGrid.setLayoutManager(new GridLayoutManager(HomeActivity.this, 5));

        adapter = new VodGridAdapter(getSubList(movieModels, 0), HomeActivity.this, binding.lyMovie.movieGrid, (movieModel, sub_pos, type) -> {
            switch (type) {
                case 0:
                    viewModel.setSubPos(sub_pos);
                    break;
                case 1:
                    viewModel.setSubPos(sub_pos);
                    Intent intent = new Intent(HomeActivity.this, MovieInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("category", viewModel.getCategoryModel());
                    intent.putExtras(bundle);
                    intent.putExtra("movie_pos", viewModel.getSubPos());
                    intent.putExtra("is_all", false);
                    startActivityForResult(intent, 100);
                    break;
            }
            return null;
        });
        // Each load-more request appends the next page of the same list captured here, then marks
        // loading done so the adapter can ask for the page after it.
        adapter.setOnLoadMoreListener(current_page -> {
            adapter.insertData(getSubList(movieModels, current_page), true);
            adapter.setLoaded();
        });
        binding.lyMovie.movieGrid.setAdapter(adapter);
    }

    /**
     * Returns page current_page of LOAD_MORE items as a view of the list, or an empty list past
     * the end. With LOAD_MORE 50 and 120 movies: page 0 gives items 0 to 50, page 1 gives 50 to
     * 100, page 2 gives 100 to 120, and page 3 gives an empty list.
     */
    private List<MovieModel> getSubList(List<MovieModel> allMovieByCategory, int current_page) {
        if (allMovieByCategory.size() <= current_page * ConstantsKt.LOAD_MORE) {
            return new ArrayList<>();
        } else if (allMovieByCategory.size() <= ConstantsKt.LOAD_MORE * (current_page + 1)) {
            return allMovieByCategory.subList(current_page * ConstantsKt.LOAD_MORE, allMovieByCategory.size());
        }
        return allMovieByCategory.subList(current_page * ConstantsKt.LOAD_MORE, ConstantsKt.LOAD_MORE * (current_page + 1));
    }

    /**
     * Same paging as getSubList, applied to series.
     */
    private List<SeriesModel> getSeriesSubList(List<SeriesModel> allSeriesByCategory, int current_page) {
        if (allSeriesByCategory.size() <= current_page * ConstantsKt.LOAD_MORE) {
            return new ArrayList<>();
        } else if (allSeriesByCategory.size() <= ConstantsKt.LOAD_MORE * (current_page + 1)) {
            return allSeriesByCategory.subList(current_page * ConstantsKt.LOAD_MORE, allSeriesByCategory.size());
        }
        return allSeriesByCategory.subList(current_page * ConstantsKt.LOAD_MORE, ConstantsKt.LOAD_MORE * (current_page + 1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button returns to the menu and restores the icon, account and reload
            // buttons that were hidden when a category or grid opened.
            case R.id.btn_back:
                onBackPress();
                binding.icon.setVisibility(View.VISIBLE);
                binding.userAcc.setVisibility(View.VISIBLE);
                binding.reload.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_search:
                // The search scope follows the category adapter status. Live always searches all
                // channels. For movies and series, layout 0 searches the whole catalogue and an
                // open grid searches its category, each after checking that the list is not empty.
                switch (categoryListAdapter.getStatus()) {
                    case 0:
                        if (MyApp.getAllChannels().size() == 0) {
                            Toast.makeText(this, viewModel.getWordModels().getNoChannels(), Toast.LENGTH_SHORT).show();
                        } else {
                            showChannelSearchDlg();
                        }
                        break;
                    case 1:
                        if (viewModel.getHomeItemPos() == 0) {
                            if (MyApp.getAllMovies().size() == 0) {
                                Toast.makeText(this, viewModel.getWordModels().getNoMovies(), Toast.LENGTH_SHORT).show();
                            } else {
                                showMovieSearchDlg();
                            }
                        } else if (MyApp.getMovieByCategory(viewModel.getCategoryModel()).size() == 0) {
                            Toast.makeText(this, viewModel.getWordModels().getNoMovies(), Toast.LENGTH_SHORT).show();
                        } else {
                            showMovieSearchDlg();
                        }
                        break;
                    case 2:
                        if (viewModel.getHomeItemPos() == 0) {
                            if (MyApp.getAllSeries().size() == 0) {
                                Toast.makeText(this, viewModel.getWordModels().getNoSeries(), Toast.LENGTH_SHORT).show();
                            } else {
                                showSeriesSearchDlg();
                            }
                        } else if (MyApp.getSeriesByCategory(viewModel.getCategoryModel()).size() == 0) {
                            Toast.makeText(this, viewModel.getWordModels().getNoSeries(), Toast.LENGTH_SHORT).show();
                        } else {
                            showSeriesSearchDlg();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Offers every channel. The chosen one is marked recent in a Realm write, at the recent count
     * plus one, and then opened full screen with the search-launch extra.
     */
    private void showChannelSearchDlg() {
        SearchLiveDialogFragment searchLiveDialogFragment = new SearchLiveDialogFragment(MyApp.getAllChannels(), (dialogFragment, epgChannel) -> {
            dialogFragment.dismiss();
            realm.executeTransaction(realm1 -> {
                epgChannel.setRecent_pos(MyApp.getRecentChannels().size() + 1);
                epgChannel.setIs_recent(true);
            });

            // LiveActivity is opened at Recently Viewed, the last category, so the live filter is
            // loaded here if it has not been filled yet.
            if (MyApp.live_categories_filter.size() == 0) {
                ConstantsKt.getLiveFilter(preferenceHelper.getSharedPreferenceInvisibleLiveCategory());
            }

            Intent intent = new Intent(HomeActivity.this, LiveActivity.class);
            // Passes the last index of the live filter list. For example, 12 filtered categories
            // give 11.
            intent.putExtra("category_pos", MyApp.live_categories_filter.size() - 1);
            intent.putExtra("channel_pos", 0);
            intent.putExtra("is_full", true);
            intent.putExtra("is_search_launch", true);
            startActivityForResult(intent, 300);
        });
        searchLiveDialogFragment.show(getSupportFragmentManager(), "SearchLiveDialogFragment");
    }

    /**
     * Searches the whole catalogue from the home panel, or else the open category, and records
     * which one in the view model. The result then opens SeriesInfoActivity with a matching is_all
     * and a position within that same list.
     */
    private void showSeriesSearchDlg() {
        List<SeriesModel> seriesModels;
        if (viewModel.getHomeItemPos() == 0) {
            viewModel.setIsAll(true);
            seriesModels = MyApp.getAllSeries();
        } else {
            viewModel.setIsAll(false);
            seriesModels = MyApp.getSeriesByCategory(viewModel.getCategoryModel());
        }

        SearchSeriesDialogFragment searchSeriesDialogFragment = new SearchSeriesDialogFragment(seriesModels, (dialogFragment, seriesModel) -> {
            dialogFragment.dismiss();

            Intent intent = new Intent(HomeActivity.this, SeriesInfoActivity.class);
            intent.putExtra("sub_pos", getSubPos(seriesModels, seriesModel));
            intent.putExtra("is_all", viewModel.getIsAll());

            Bundle bundle = new Bundle();
            bundle.putSerializable("category", viewModel.getCategoryModel());
            intent.putExtras(bundle);
            startActivityForResult(intent, 200);
        });
        searchSeriesDialogFragment.show(getSupportFragmentManager(), "SearchSeriesDialogFragment");
    }

    /**
     * Searches the whole catalogue from the home panel, or else the open category, and records
     * which one. The chosen movie opens with a matching is_all and its position in that same list,
     * under request 100.
     */
    private void showMovieSearchDlg() {
        List<MovieModel> movieModels;
        if (viewModel.getHomeItemPos() == 0) {
            viewModel.setIsAll(true);
            movieModels = MyApp.getAllMovies();
        } else {
            viewModel.setIsAll(false);
            movieModels = MyApp.getMovieByCategory(viewModel.getCategoryModel());
        }
        SearchVodDialogFragment searchVodDialogFragment = new SearchVodDialogFragment(movieModels, (dialogFragment, movieModel) -> {
            dialogFragment.dismiss();

            Intent intent = new Intent(HomeActivity.this, MovieInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("category", viewModel.getCategoryModel());
            intent.putExtras(bundle);
            intent.putExtra("movie_pos", getMoviePos(movieModels, movieModel));
            intent.putExtra("is_all", viewModel.getIsAll());
            startActivityForResult(intent, 100);
        });
        searchVodDialogFragment.show(getSupportFragmentManager(), "SearchVodDialogFragment");
    }

    /**
     * Linear, case-insensitive name search that returns the first match, or 0 when none matches.
     * Duplicate names always resolve to the first of them.
     */
    private int getSeriesPos(List<SeriesModel> allSeries, SeriesModel seriesModel) {
        for (int i = 0; i < allSeries.size(); i++) {
            if (seriesModel.getName().equalsIgnoreCase(allSeries.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Linear, case-insensitive name search that returns the first match, or 0 when none matches.
     * Callers use it on both the full catalogue and a category list.
     */
    private int getMoviePos(List<MovieModel> allMovie, MovieModel movieModel) {
        for (int i = 0; i < allMovie.size(); i++) {
            if (movieModel.getName().equalsIgnoreCase(allMovie.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search as getSeriesPos. It is used for series search results, so the position is
     * counted within the list that was searched.
     */
    private int getSubPos(List<SeriesModel> seriesByCategory, SeriesModel seriesModel) {
        for (int i = 0; i < seriesByCategory.size(); i++) {
            if (seriesModel.getName().equalsIgnoreCase(seriesByCategory.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Requests 100 and 200 redraw the grid cell at the stored position after a detail screen
     * returns. Request 300 redraws the whole home panel only when the result carries is_reset set
     * to true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 100) {
                adapter.notifyItemChanged(viewModel.getSubPos());
            } else if (requestCode == 200) {
                seriesGridAdapter.notifyItemChanged(viewModel.getSubPos());
            } else if (requestCode == 300) {
                if (data != null) {
                    // Any exception here, such as a result without extras, is swallowed, and super
                    // still runs below.
                    if (data.getExtras().getBoolean("is_reset")) {
                        homeListAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception ignored) {

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The chosen index is mapped to its title through the settings list, and the title picks the
     * dialog. A title that matches no branch does nothing after the settings dialog closes.
     */
    private void showSettingDlg() {
        SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment((dialogFragment, itemPos) -> {
            dialogFragment.dismiss();
            String title = viewModel.getSettingsData().get(itemPos).getTitle();
            if (title.equals(viewModel.getWordModels().getParentControl())) {
                ParentalControlDialogFragment parentalControlDialogFragment = new ParentalControlDialogFragment();
                parentalControlDialogFragment.show(getSupportFragmentManager(), "ParentalControlDialogFragment");
            } else if (title.equals(viewModel.getWordModels().getLiveSort())) {
                ShowSortDialogFragment showSortDialogFragment = new ShowSortDialogFragment();
                showSortDialogFragment.show(getSupportFragmentManager(), "ShowSortDialogFragment");
            } else if (title.equals(viewModel.getWordModels().getChangeLanguage())) {
                // A new language is saved both as its code and as its list position. recreate then
                // reruns onCreate, which reads the labels by that position.
                ShowLanguageDialogFragment showLanguageDialogFragment = new ShowLanguageDialogFragment(pos -> {
                    preferenceHelper.setSharedPreferenceLanguage(viewModel.getAppInfoModel().getLanguageModels().get(pos).getCode());
                    preferenceHelper.setSharedPreferenceLanguagePos(pos);
                    recreate();
                });
                showLanguageDialogFragment.show(getSupportFragmentManager(), "ShowLanguageDialogFragment");
            } else if (title.equals(viewModel.getWordModels().getTimeFormat())) {
                TimeFormatDialogFragment timeFormatDialogFragment = new TimeFormatDialogFragment((dialog) -> {
                    // After a time format is chosen, ConstantsKt.getTimeFormat runs with this
                    // activity before the dialog closes.
                    ConstantsKt.getTimeFormat(HomeActivity.this);
                    dialog.dismiss();
                });
                timeFormatDialogFragment.show(getSupportFragmentManager(), "TimeFormatDialogFragment");
            } else if (title.equals(viewModel.getWordModels().getChangePlaylist())) {
                // Unlike the reload button, this path does not set the reload flag. A successful
                // load then goes straight to recreate in doNextTask, with no app-settings request.
                getShowPlaylistsDlg();
            } else if (title.equals(viewModel.getWordModels().getHideLiveCategory())) {
                ShowCategoriesDialogFragment showCategoriesDialogFragment = new ShowCategoriesDialogFragment(CategoryType.LIVE);
                showCategoriesDialogFragment.show(getSupportFragmentManager(), "ShowCategoriesDialogFragment");
            } else if (title.equals(viewModel.getWordModels().getHideVodCategory())) {
                ShowCategoriesDialogFragment showCategoriesDialogFragment = new ShowCategoriesDialogFragment(CategoryType.VOD);
                showCategoriesDialogFragment.show(getSupportFragmentManager(), "ShowCategoriesDialogFragment");
            } else if (title.equals(viewModel.getWordModels().getHideSeriesCategory())) {
                ShowCategoriesDialogFragment showCategoriesDialogFragment = new ShowCategoriesDialogFragment(CategoryType.SERIES);
                showCategoriesDialogFragment.show(getSupportFragmentManager(), "ShowCategoriesDialogFragment");
            } else if (title.equals(viewModel.getWordModels().getExternalPlayer())) {
                ShowExternalPlayersDialogFragment showExternalPlayersDialogFragment = new ShowExternalPlayersDialogFragment();
                showExternalPlayersDialogFragment.show(getSupportFragmentManager(), "ShowExternalPlayersDialogFragment");
            } else if (title.equals(viewModel.getWordModels().getMediaEncoding())) {
                ShowCodecDialogFragment showCodecDialogFragment = new ShowCodecDialogFragment();
                showCodecDialogFragment.show(getSupportFragmentManager(), "ShowCodecDialogFragment");
            }
        });
        settingsDialogFragment.show(getSupportFragmentManager(), "SettingsDialogFragment");
    }

    /**
     * On success with the reload flag set, it clears the flag and requests app settings, whose
     * response recreates the screen. On success without the flag, it hides the progress bar and
     * recreates at once. On failure, only a failed M3U download is handled, with a toast and a
     * recreate; other errors change nothing here.
     */
    @Override
    protected void doNextTask(boolean isSuccess, ERROR_RESPONSE error) {
        if (isSuccess) {
            if (viewModel.getIsReload()) {
                viewModel.setIsReload(false);

                // requireNonNull throws a NullPointerException when no MAC address is saved.
                viewModel.getAppSettings(Objects.requireNonNull(preferenceHelper.getSharedPreferenceMacAddress()))
                        .observe(this, this::handleGetAppSettingsResponse);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                recreate();
            }
        } else if (error != null && error.equals(ERROR_RESPONSE.M3U_DOWNLOAD_FAILED)) {
            Toast.makeText(this, viewModel.getWordModels().getErrorM3uDownloadFailed(), Toast.LENGTH_SHORT).show();
            recreate();
        }
    }

    /**
     * Requests playlist information for the saved MAC address and throws a NullPointerException
     * when none is saved. The reply is handled through the response observed in onCreate.
     */
    private void getRespond() {
        viewModel.getPlaylistInformation(Objects.requireNonNull(preferenceHelper.getSharedPreferenceMacAddress()));
    }

    /**
     * A missing or empty response shows a toast and ends the activity. Otherwise the text is
     * parsed as a JSON object and Gson maps it to AppInfoModel, which is stored in the view model
     * and saved before the playlist choice is offered. A parse error shows only a toast, and the
     * progress bar is hidden in both of these cases.
     */
    private void handleGetPlaylistInformationResponse(String response) {
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Gson gson = new Gson();
                viewModel.setAppInfoModel(gson.fromJson(jsonObject.toString(), AppInfoModel.class));

                preferenceHelper.setSharedPreferenceAppInfo(viewModel.getAppInfoModel());

                getShowPlaylistsDlg();
            } catch (Exception e) {
                Toast.makeText(this, viewModel.getWordModels().getErrorParsingResponseData(), Toast.LENGTH_SHORT).show();
            }

            binding.progressBar.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, viewModel.getWordModels().getErrorNetworkNoData(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void getShowPlaylistsDlg() {
        // The chosen playlist entry decides the load. An entry containing username goes through
        // goToLogin as a non-M3U playlist; any other is loaded as M3U on a new thread. The current
        // and default playlists are saved, and the home layout is hidden behind the progress bar
        // until a recreate or the settings response shows it again.
        ShowPlaylistsDialogFragment showPlaylistsDialogFragment = new ShowPlaylistsDialogFragment((pos) -> {
            MyApp.firstServer = FirstServer.find(pos);

            // Reads the playlist list from the app info in preferences, which
            // handleGetPlaylistInformationResponse saved just before offering the choice on the
            // reload path.
            if (preferenceHelper.getSharedPreferenceAppInfo().getPlaylistList().get(pos).contains("username")) {
                preferenceHelper.setSharedPreferenceISM3U(false);
                goToLogin(preferenceHelper.getSharedPreferenceAppInfo().getPlaylistList().get(pos), viewModel.getWordModels());
            } else {
                preferenceHelper.setSharedPreferenceISM3U(true);
                new Thread(() -> reloadM3UData(preferenceHelper.getSharedPreferenceAppInfo().getPlaylistList().get(pos), viewModel.getWordModels())).start();
            }

            preferenceHelper.setSharedPreferenceCurrentPlaylist(pos);
            preferenceHelper.setDefaultPlaylist(pos);

            binding.homeLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        });
        showPlaylistsDialogFragment.show(getSupportFragmentManager(), "ShowPlaylistsDialogFragment");
    }

    /**
     * Ignores the settings content. It restores the layout and recreates, so onCreate reads app
     * info and labels from preferences again.
     */
    private void handleGetAppSettingsResponse(String response) {
        binding.progressBar.setVisibility(View.GONE);
        binding.homeLayout.setVisibility(View.VISIBLE);
        recreate();
    }

    /**
     * Acts on key-down events and then lets the normal dispatch run as well, except for the back
     * key and the early returns, which consume the event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // The menu, fast forward, F4 and blue keys cycle the category list from live to
                // movies to series and back to live. They act only while the category list is
                // shown.
                case KeyEvent.KEYCODE_MENU:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                case KeyEvent.KEYCODE_F4:
                case KeyEvent.KEYCODE_PROG_BLUE:
                    if (binding.homeList.getAdapter() instanceof CategoryListAdapter) {
                        switch (categoryListAdapter.getStatus()) {
                            case 0:
                                if (MyApp.getAllMovies().size() == 0) {
                                    Toast.makeText(this, viewModel.getWordModels().getNoMovies(), Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                                // Switching to movies starts at position 0 and clicks the first
                                // non-empty category through performItemClick. The back button is
                                // still visible, so that click runs the category branch of the
                                // list listener and opens the grid, with the PIN step if it
                                // applies. For example, categories with 0, 0 and 7 movies land on
                                // position 2.
                                viewModel.setCategoryPos(0);
                                ConstantsKt.getVodFilter(preferenceHelper.getSharedPreferenceInvisibleVodCategory());
                                categoryListAdapter.setStatus(1, MyApp.vod_categories_filter);
                                // Skips forward to the first VOD category that has movies, and
                                // stops at the last row when every shown category is empty.
                                while (viewModel.getCategoryPos() < MyApp.vod_categories_filter.size() - 1 && MyApp.getMovieByCategory(MyApp.vod_categories_filter.get(viewModel.getCategoryPos())).size() == 0) {
                                    viewModel.setCategoryPos(viewModel.getCategoryPos() + 1);
                                }
                                // A fresh row view is built only to satisfy performItemClick. The
                                // listener reads the clicked category through the adapter at that
                                // position.
                                binding.homeList.performItemClick(binding.homeList.getAdapter().getView(viewModel.getCategoryPos(), null, null), viewModel.getCategoryPos(), binding.homeList.getAdapter().getItemId(viewModel.getCategoryPos()));
                                break;
                            case 1:
                                if (MyApp.getAllSeries().size() == 0) {
                                    Toast.makeText(this, viewModel.getWordModels().getNoSeries(), Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                                viewModel.setCategoryPos(0);
                                ConstantsKt.getSeriesFilter(preferenceHelper.getSharedPreferenceInvisibleSeriesCategory());
                                // Series skip empty categories in the same way, here before
                                // setStatus swaps the list.
                                while (viewModel.getCategoryPos() < MyApp.series_categories_filter.size() - 1 && MyApp.getSeriesByCategory(MyApp.series_categories_filter.get(viewModel.getCategoryPos())).size() == 0) {
                                    viewModel.setCategoryPos(viewModel.getCategoryPos() + 1);
                                }
                                categoryListAdapter.setStatus(2, MyApp.series_categories_filter);
                                binding.homeList.performItemClick(binding.homeList.getAdapter().getView(viewModel.getCategoryPos(), null, null), viewModel.getCategoryPos(), binding.homeList.getAdapter().getItemId(viewModel.getCategoryPos()));
                                break;
                            case 2:
                                if (MyApp.getAllChannels().size() == 0) {
                                    Toast.makeText(this, viewModel.getWordModels().getNoChannels(), Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                                // Returning to live shows the home panel and hides search. The
                                // category position is left as it was and is used for the
                                // selection below.
                                ConstantsKt.getLiveFilter(preferenceHelper.getSharedPreferenceInvisibleLiveCategory());
                                categoryListAdapter.setStatus(0, MyApp.live_categories_filter);
                                binding.btnSearch.setVisibility(View.GONE);
                                binding.homeList.requestFocus();
                                showHomeLayout(0);
                                break;
                        }
                        // Keeps focus in the side list and moves its selection to the category
                        // position the cycle ended on.
                        binding.homeList.requestFocus();
                        binding.homeList.setSelection(viewModel.getCategoryPos());
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    // The back key leaves the category list for the menu, or asks whether to exit
                    // when the menu is shown. The key-down is always consumed, so the default back
                    // handling does not run for it.
                    fullScreenCall();
                    if (binding.homeList.getAdapter() instanceof CategoryListAdapter) {
                        binding.icon.setVisibility(View.VISIBLE);
                        binding.userAcc.setVisibility(View.VISIBLE);
                        binding.reload.setVisibility(View.VISIBLE);
                        onBackPress();
                    } else {
                        String title = viewModel.getWordModels().getExitApp();
                        String ok = viewModel.getWordModels().getOk();
                        String no = viewModel.getWordModels().getNo();
                        Dialog dialog = new ConnectionDlg(this, new ConnectionDlg.DialogConnectionListener() {
                            @Override
                            public void OnYesClick(Dialog dialog) {
                                // Confirming the exit hides the task from recents, finishes and
                                // removes it, and then ends the process.
                                dialog.dismiss();
                                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                if (am != null) {
                                    List<ActivityManager.AppTask> tasks = am.getAppTasks();
                                    if (tasks != null && tasks.size() > 0) {
                                        tasks.get(0).setExcludeFromRecents(true);
                                    }
                                }
                                finishAndRemoveTask();
                                System.exit(0);
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }

                            @Override
                            public void OnNoClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, title, ok, no);
                        dialog.show();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Moves focus to the side list only when the home adapter reported its left
                    // edge. The event still continues to the default dispatch afterwards.
                    if (viewModel.getIsLeftReached()) {
                        binding.homeList.requestFocus();
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // At the top edge of the home panel, the reload and account buttons are raised
                    // again and focus moves to reload.
                    if (viewModel.getIsTopReached()) {
                        binding.reload.bringToFront();
                        binding.userAcc.bringToFront();
                        binding.reload.requestFocus();
                    }
                    break;
                case KeyEvent.KEYCODE_POWER:
                    // The power key finishes and removes the task, then still passes on to the
                    // default dispatch.
                    finishAndRemoveTask();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns the side list to the menu and hides the back and search buttons, which puts the list
     * listener back in its menu branch. An open grid is replaced by the home panel first.
     */
    private void onBackPress() {
        binding.homeList.setAdapter(menuListAdapter);
        binding.btnBack.setVisibility(View.GONE);
        binding.btnSearch.setVisibility(View.GONE);
        if (viewModel.getHomeItemPos() != 0) {
            showHomeLayout(0);
            onResume();
        }
        binding.homeList.requestFocus();
    }

    /**
     * Clears this activity's view models and closes the Realm instance obtained in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getViewModelStore().clear();
        realm.close();
    }
}
