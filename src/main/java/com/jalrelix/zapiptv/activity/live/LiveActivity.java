/*
 * Plays live channels of one category in a screen that pairs a channel list with a preview player,
 * and adds a full-screen mode, a timed info overlay, a three-row programme guide and a catch-up
 * mode that lists archived programmes by day. onCreate resolves the category and start channel
 * from intent extras and MyApp, sorts and binds the list, and performs a click on the start row;
 * clicks, searches, number entry and zapping then change preview_pos and restart the play ticker,
 * which builds the stream URL from the Realm row and the stored credentials and hands it to the
 * video fragment. A one-minute guide ticker looks the channel up through LiveViewModel and fetches
 * a short EPG whose JSON reply fills the guide rows and the overlay. Most handlers share the
 * position fields, the is_full and is_catch flags and contentUri, and the tickers on the handler
 * field are cleared in onDestroy.
 */
package com.jalrelix.zapiptv.activity.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.BaseActivity;
import com.jalrelix.zapiptv.activity.home.WebViewActivity;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.dialog.PackageDlg;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.CatchupModel;
import com.jalrelix.zapiptv.models.EPGChannel;
import com.jalrelix.zapiptv.models.EPGEvent;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.newfiles.LiveViewModel;
import com.jalrelix.zapiptv.newfiles.SearchLiveDialogFragment;
import com.jalrelix.zapiptv.newfiles.player.VlcPlayerFragment;
import com.jalrelix.zapiptv.players.MyFragment;
import com.jalrelix.zapiptv.players.Settings;
import com.jalrelix.zapiptv.utils.Utils;

import io.realm.Realm;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, list-item and seek-bar listener, so all callbacks share the
 * fields below. channel_list swaps between the channel adapter and the catch-up programme adapter.
 * List callbacks therefore branch on is_catch to know whether a position indexes channels or
 * epgEvents.
 */
@SuppressWarnings("ALL")
public class LiveActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Scale shared by the info seek bar and the percentages computed in updateInfoDlg and
     * setProgress. updateInfoDlg passes it to setMax, so changing it rescales both computations
     * and the bar together.
     */
    private static final int maxProgress = 100;
    MyFragment videoFragment;
    RelativeLayout ly_surface;
    EPGChannel sel_model;
    /**
     * play_time counts down the play ticker before a stream starts. moveTime counts down the
     * number-entry ticker before a typed channel number is acted on.
     */
    int play_time, moveTime;
    /**
     * Ticks left before the info overlay hides; listTimer resets it to 5 and each tick lasts one
     * second.
     */
    int maxTime;
    /**
     * Aspect-ratio index cycled by the screen-ratio menu entry in showPackageDlg; it wraps to 0
     * past a limit that depends on the player setting.
     */
    int current_resolution = 0;
    Context context = null;
    /**
     * Channels of the current category in display order after sorting. channel_pos and preview_pos
     * both index this list.
     */
    List<EPGChannel> channels = new ArrayList<>();
    /**
     * Programmes of the catch-up day shown in channel_list. In catch-up mode, list positions index
     * this list, and it is replaced whenever a date is picked.
     */
    List<EPGEvent> epgEvents = new ArrayList<>();
    MainListAdapter adapter;
    TextView txt_time, txt_channel_name;
    private TextView txt_start, txt_end, txt_title, txt_channel_dec, txt_current_title, txt_next_title;
    /**
     * Each Runnable is rebuilt every time its timer method runs. A pending run can only be removed
     * through the instance that was posted, so callers remove the old one before starting the
     * timer again.
     */
    Runnable playTicker, mTicker, cacheTicker, moveTicker, mEpgTicker;
    TextView secondTime, firstTime, thirdTime, firstTitle, secondTitle, thirdTitle, channel_name, num_txt;
    private TextView info_name;
    /**
     * channel_pos follows the highlighted row. preview_pos is the channel that was last tuned; it
     * stays -1 until the first click, and a click on the row it names enters full screen instead
     * of re-tuning.
     */
    int channel_pos = 0, preview_pos = -1;
    int epg_pos;
    /**
     * Digits typed on the remote, collected until the move ticker fires; empty means no number
     * entry is in progress.
     */
    String key = "";
    /**
     * contentUri is the stream last handed to the player; playVideo skips while it is null or
     * empty, and onResume replays it.
     */
    String contentUri, mStream_id;
    /**
     * A Handler created with no looper argument binds to the thread that constructs the activity.
     * All tickers post here, and onDestroy clears it.
     */
    Handler handler = new Handler();
    ListView channel_list;
    ProgramsAdapter programsAdapter;
    HorizontalGridView date_list;
    /**
     * Index of the highlighted catch-up programme in epgEvents.
     */
    int program_pos = 0;
    /**
     * Index in epgEvents of the catch-up programme last started, or -1 before any. Together with
     * selectedCatchUpDate it detects a repeat click.
     */
    int pro_playing_pos = -1;
    /**
     * Numeric value of key, matched in moveTimer against each channel's num.
     */
    int move_pos = 0;
    LinearLayout ly_program;
    ImageView channel_image;
    private ImageView image_fav, info_image, img_fav;
    ConstraintLayout main_lay;
    /**
     * Latest short-guide list. Index 0 is treated as the current programme and index 1 as the next
     * one.
     */
    List<EPGEvent> epgModelList;
    private View info_layout;
    private Settings settings;
    private Button btn_catch, btn_search, btn_back;
    private SeekBar channel_seekbar;
    /**
     * is_full means the preview fills the screen, and list clicks and selections are then ignored.
     */
    boolean is_full = false;
    /**
     * is_catch means channel_list shows catch-up programmes; the guide ticker stays idle and the
     * overlay reads catchUpEpgEvent.
     */
    boolean is_catch = false;
    /**
     * Stays true until the first onResume, so that resume does not replay a stream the item click
     * in onCreate has just scheduled.
     */
    boolean is_create = true;
    /**
     * Set by an intent extra or a search pick. While it is set, every guide refresh in full screen
     * also shows the overlay.
     */
    boolean isSearchLaunch = false;
    /**
     * Day label used to group catch-up programmes and to compare catch-up days. It formats in the
     * default locale and time zone.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM, yyyy");
    int sort_pos = 0;
    /**
     * Returned to the caller as the "is_reset" extra when the screen closes, after any favourite
     * toggle.
     */
    boolean is_fav_clicked = false;
    /**
     * Day label of the catch-up programme last started; empty until one plays.
     */
    private String selectedCatchUpDate = "";
    private LiveViewModel viewModel;
    PreferenceHelper preferenceHelper;
    AppInfoModel appInfoModel;
    WordModels wordModels;
    /**
     * Menu labels for PackageDlg. Their order matches the switch in showPackageDlg, and entry 0 is
     * rewritten between the add and remove favourite labels.
     */
    List<String> pkgData;
    String category_name;
    TextView txt_category;
    /**
     * True for 500 ms after a tap on the surface in full screen; a second tap inside that window
     * leaves full screen.
     */
    boolean doubleClick = false;
    /**
     * Catch-up programme last clicked; updateInfoDlg reads it instead of epgModelList while
     * is_catch holds.
     */
    private EPGEvent catchUpEpgEvent = null;
    DateAdapter dateAdapter;
    int category_pos;
    Realm realm;
    /**
     * Each flag is set once its LiveData observer is attached. Later ticks call the view model
     * again without observing the result anew, so observers do not pile up on every tick.
     */
    boolean shortEpgObserverRegistered = false;
    boolean epgTimerRealmObserverRegistered = false;

    /**
     * Builds the screen and starts playback: it loads the language words and preferences, resolves
     * the category and start channel from the intent, sorts and binds the list, then simulates a
     * click on the start row. That click goes through onItemClick, which starts the guide and play
     * tickers. The order matters: is_full is still false and preview_pos still -1 at that moment,
     * so the click tunes instead of being ignored or taken for a repeat click.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // The view model is scoped to this activity and supplies the Realm lookup, the short guide
        // and the full catch-up EPG.
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        settings = new Settings(this);
        // The player fragment is created here and attached by loadFragment below. Every play,
        // release, seek and aspect call goes through this one instance.
        videoFragment = new VlcPlayerFragment();

        // This Realm instance is used for every lookup and write transaction here and is closed in
        // onDestroy.
        realm = Realm.getDefaultInstance();

        preferenceHelper = new PreferenceHelper(this);
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();

        // Picks the UI word set of the language index saved in preferences; all visible labels and
        // toasts come from it.
        wordModels = appInfoModel.getLanguageModels().get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();

        context = this;

        ConstantsKt.getTimeFormat(this);

        ConstantsKt.getLiveFilter(preferenceHelper.getSharedPreferenceInvisibleLiveCategory());

        // The order here fixes the menu positions handled in showPackageDlg: 0 favourite, 1
        // search, 2 screen ratio, 3 sports guide.
        pkgData = new ArrayList<>();
        pkgData.add(wordModels.getFavorite());
        pkgData.add(wordModels.getSearch());
        pkgData.add(wordModels.getScreenRatio());
        pkgData.add(wordModels.getSportsGuide());

        sort_pos = preferenceHelper.getSharedPreferenceSort();

        main_lay = findViewById(R.id.main_lay);
        ly_program = findViewById(R.id.ly_program);

        channel_list = findViewById(R.id.channel_list);
        channel_list.setOnItemClickListener(this);
        channel_list.setOnItemSelectedListener(this);

        date_list = findViewById(R.id.date_list);

        txt_category = findViewById(R.id.txt_category);
        // Missing extras fall back to category 1 and the first channel.
        category_pos = getIntent().getIntExtra("category_pos", 1);
        channel_pos = getIntent().getIntExtra("channel_pos", 0);
        isSearchLaunch = getIntent().getBooleanExtra("is_search_launch", false);
        // Category names may carry a prefix before the "!@#%" marker, and only the part after the
        // first marker is shown. For example, "X!@#%Sports" is displayed as "Sports".
        category_name = MyApp.live_categories_filter.get(category_pos).getName();
        if (category_name != null && category_name.contains("!@#%")) {
            category_name = category_name.split("!@#%")[1];
        }
        txt_category.setText(category_name);

        txt_channel_name = findViewById(R.id.txt_channel_name);

        firstTime = findViewById(R.id.txt_firstTime);
        firstTitle = findViewById(R.id.txt_firstTitle);
        secondTime = findViewById(R.id.secondTime);
        secondTitle = findViewById(R.id.secondTitle);
        thirdTime = findViewById(R.id.thirdTime);
        thirdTitle = findViewById(R.id.thirdTitle);

        channel_image = findViewById(R.id.channel_image);
        channel_image.setContentDescription("Channel image");

        channel_name = findViewById(R.id.channel_name);
        num_txt = findViewById(R.id.txt_num);
        img_fav = findViewById(R.id.img_fav);
        btn_catch = findViewById(R.id.btn_catch);
        btn_back = findViewById(R.id.btn_back);
        btn_search = findViewById(R.id.btn_search);

        btn_catch.setText(wordModels.getCatchUp());
        btn_back.setText(wordModels.getBack());
        btn_search.setText(wordModels.getSearch());

        ly_surface = findViewById(R.id.ly_surface);
        ly_surface.setOnClickListener(this);

        loadFragment(videoFragment);

        btn_back.setOnClickListener(this);
        img_fav.setContentDescription(wordModels.getFavorite());
        img_fav.setOnClickListener(this);
        btn_catch.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        // info dialog

        info_layout = findViewById(R.id.info);
        // The overlay starts hidden; setFull and the surface tap show it.
        info_layout.setVisibility(View.GONE);

        info_name = findViewById(R.id.info_name);
        txt_current_title = findViewById(R.id.txt_current_dec);
        txt_next_title = findViewById(R.id.txt_next_dec);
        txt_title = findViewById(R.id.txt_title);
        txt_channel_dec = findViewById(R.id.txt_channel_desc);
        channel_seekbar = findViewById(R.id.channel_seekbar);
        channel_seekbar.setOnSeekBarChangeListener(this);

        info_image = findViewById(R.id.info_image);
        image_fav = findViewById(R.id.image_star);

        txt_start = findViewById(R.id.txt_start);
        txt_end = findViewById(R.id.txt_end);

        txt_time = findViewById(R.id.txt_time);
        // The clock is set once here and refreshed each time showInfoDlg runs.
        txt_time.setText(ConstantsKt.getClockFormat().format(new Date()));

        // An empty category shows a toast and returns before any adapter is bound, so no ticker or
        // player is started.
        channels = MyApp.getChannelByCategory(MyApp.live_categories_filter.get(category_pos));

        if (channels == null || channels.size() == 0) {
            Toast.makeText(this, wordModels.getNoChannels(), Toast.LENGTH_SHORT).show();
            return;
        }

        // The recently viewed category keeps the order MyApp returns; every other category is
        // sorted by the saved sort_pos.
        if (!category_name.equalsIgnoreCase(wordModels.getRecentlyViewed())) {
            getChannelSort(channels);
        }
        // A channel_name extra overrides the channel_pos extra. The loop never breaks, so the last
        // case-insensitive match wins.
        String channel_name = getIntent().getStringExtra("channel_name");
        for (int i = 0; channel_name != null && i < channels.size(); i++) {
            if (channels.get(i).getName().equalsIgnoreCase(channel_name)) channel_pos = i;
        }

        // Guards against a channel_pos extra that points past the end of this category, for
        // example after channels were hidden.
        if (channel_pos > channels.size() - 1) {
            channel_pos = 0;
        }

        adapter = new MainListAdapter(this, channels);
        channel_list.setAdapter(adapter);
        // Simulates a click on the start row so the normal tuning path in onItemClick runs.
        channel_list.performItemClick(channel_list.getAdapter().getView(channel_pos, null, null), channel_pos, channel_list.getAdapter().getItemId(channel_pos));

        // Set after the click; a later click on the same row then counts as a repeat and enters
        // full screen.
        preview_pos = channel_pos;

        channel_list.requestFocus();
        channel_list.setSelection(channel_pos);
        channel_list.setItemChecked(channel_pos, true);

        // Read only after the start click, because onItemClick ignores clicks while is_full is
        // true.
        is_full = getIntent().getBooleanExtra("is_full", false);
        setFull();

        // Starts the cache-clearing ticker, which first runs immediately.
        cacheTimer();
    }

    /**
     * Places the fragment in the exo_fragment container, replacing any fragment there. commit() is
     * asynchronous, so the fragment's view may not exist yet when this returns.
     */
    private void loadFragment(Fragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.exo_fragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Sorts the list in place by sort_pos: 0 by channel number ascending, 1 by name ascending, 2
     * by name descending, and any other value leaves the order unchanged. String.compareTo is
     * case-sensitive, so "Zed" sorts before "abc". Collections.sort is stable, so channels with
     * equal numbers keep their relative order.
     */
    private void getChannelSort(List<EPGChannel> channelList) {
        switch (sort_pos) {
            case 0:
                Collections.sort(channelList, (a, b) -> {
                    int num_a = 0;
                    int num_b = 0;
                    try {
                        num_a = Integer.parseInt(a.getNum());
                    } catch (Exception ignored) {
                    }
                    try {
                        num_b = Integer.parseInt(b.getNum());
                    } catch (Exception ignored) {
                    }
                    // Any number that does not parse as an int sorts as 0, so such channels come
                    // first.
                    return Integer.compare(num_a, num_b);
                });
                break;
            case 1:
                Collections.sort(channelList, (a, b) -> a.getName().compareTo(b.getName()));
                break;
            case 2:
                Collections.sort(channelList, (a, b) -> b.getName().compareTo(a.getName()));
                break;
        }
    }

    /**
     * The first resume after onCreate only clears is_create, since playback was already scheduled
     * by the start click. Later resumes restart contentUri, because onPause and onStop release the
     * player.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!is_create) {
            releaseMediaPlayer();
            playVideo();
        } else
            is_create = false;

    }

    /**
     * Handles the buttons and the preview surface; the meaning of a tap depends on is_full and
     * is_catch.
     */
    @Override
    public void onClick(View v) {

        // This local Handler shadows the field inside the method. Below, `handler` means this new
        // instance, and the field is reached as LiveActivity.this.handler.
        Handler handler = new Handler();
        switch (v.getId()) {
            case R.id.btn_search:
                showSearchDlg(channels);
                break;

            case R.id.btn_back:
                fullScreenCall();
                if (is_full) {

                } else {

                    // Leaving catch-up restores the live controls and the channel adapter and
                    // reselects the playing channel. It then restarts the play ticker, which
                    // replays preview_pos live after the timeshift stream is released.
                    if (is_catch) {
                        is_catch = false;
                        btn_catch.setVisibility(View.VISIBLE);
                        img_fav.setVisibility(View.VISIBLE);
                        btn_search.setVisibility(View.VISIBLE);

                        ly_program.setVisibility(View.GONE);
                        firstTitle.setVisibility(View.VISIBLE);
                        thirdTitle.setVisibility(View.VISIBLE);
                        thirdTime.setVisibility(View.VISIBLE);

                        channel_list.setAdapter(adapter);
                        channel_list.requestFocus();
                        channel_list.setSelection(preview_pos);
                        channel_list.setItemChecked(preview_pos, true);

                        releaseMediaPlayer();

                        handler.removeCallbacks(playTicker);
                        PlayTimer();
                    } else {
                        // Outside catch-up the button closes the screen with result code 1 and
                        // tells the caller whether favourites changed.
                        releaseMediaPlayer();
                        Intent intent = new Intent();
                        intent.putExtra("is_reset", is_fav_clicked);
                        setResult(1, intent);
                        finish();
                    }
                }
                break;

            // From the windowed list, a tap enters full screen. In full screen the first tap
            // toggles the overlay and opens a 500 ms window, and a second tap inside it returns to
            // the list.
            case R.id.ly_surface:
                if (!is_full) {
                    is_full = true;
                    setFull();
                    // setFull has started the overlay's countdown already; one chain runs.
                    LiveActivity.this.handler.removeCallbacks(mTicker);
                    listTimer();
                } else {

                    Runnable clearDoubleClick = () -> doubleClick = false;

                    if (doubleClick) {
                        info_layout.setVisibility(View.GONE);
                        is_full = false;

                        ly_surface.setVisibility(View.VISIBLE);
                        setFull();
                        doubleClick = false;
                    } else {
                        doubleClick = true;
                        handler.postDelayed(clearDoubleClick, 500);

                        // Showing the overlay restarts the guide ticker so it gets fresh data. In
                        // catch-up the seek-bar progress updates are also scheduled.
                        if (info_layout.getVisibility() == View.GONE) {
                            handler.removeCallbacks(mEpgTicker);
                            EpgTimer();
                            if (is_catch) {
                                updateProgressBar();
                            }
                            showInfoDlg();
                        } else {
                            info_layout.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            // Catch-up is refused for channels whose tv_archive is "0". Otherwise channel_list
            // switches to the programme adapter and the date row is bound. The full EPG for the
            // stream is then requested, and its reply goes through
            // handleGetAllEpgForStreamResponse to showCatchup, which fills both adapters.
            case R.id.btn_catch:
                if (channels.get(channel_pos).getTv_archive().equalsIgnoreCase("0")) {
                    Toast.makeText(LiveActivity.this, wordModels.getNoEpgData(), Toast.LENGTH_SHORT).show();
                    return;
                }

                is_catch = true;
                btn_catch.setVisibility(View.GONE);
                img_fav.setVisibility(View.GONE);
                btn_search.setVisibility(View.INVISIBLE);

                ly_program.setVisibility(View.VISIBLE);
                firstTitle.setVisibility(View.GONE);
                thirdTitle.setVisibility(View.GONE);
                thirdTime.setVisibility(View.GONE);

                // Picking a date swaps both epgEvents and the adapter's data, so positions from
                // later list clicks keep indexing the list on screen.
                dateAdapter = new DateAdapter(new ArrayList<>(), (model, position) -> {
                    epgEvents = model.getEpgEvents();
                    programsAdapter.setEpgModels(model.getEpgEvents());
                    return null;
                });

                date_list.setAdapter(dateAdapter);

                programsAdapter = new ProgramsAdapter(this, new ArrayList<>());
                channel_list.setAdapter(programsAdapter);

                // Objects.requireNonNull throws a NullPointerException here if the server URL,
                // username or password is missing from preferences.
                viewModel.getAllEpgForStream(
                        Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()),
                        Objects.requireNonNull(preferenceHelper.getSharedPreferenceUsername()),
                        Objects.requireNonNull(preferenceHelper.getSharedPreferencePassword()),
                        channels.get(channel_pos).getStream_id()
                ).observe(this, this::handleGetAllEpgForStreamResponse);
                break;

            case R.id.img_fav:
                ControlFav();
                break;

            default:
        }
    }

    /**
     * Stores every fetched event on the current channel inside a Realm write transaction, then
     * groups the events into days and shows the first day. When no event falls inside the catch-up
     * window the method returns and both lists stay empty.
     */
    @SuppressLint("SimpleDateFormat")
    private void showCatchup(List<EPGEvent> epgEvents) {

        realm.executeTransaction(realm -> {
            channels.get(channel_pos).setEvents(epgEvents);
        });

        List<CatchupModel> catchupModels = getCatchupModels(epgEvents);

        if (catchupModels.size() == 0) {
            return;
        }

        this.programsAdapter.setEpgModels(catchupModels.get(0).getEpgEvents());
        this.dateAdapter.setList(catchupModels);

        this.epgEvents = catchupModels.get(0).getEpgEvents();
        // Shows the first programme of the first day in the description rows.
        setDescription(this.epgEvents.get(0));
    }

    /**
     * Empties the app's cache directory; any exception is printed and swallowed.
     */
    public static void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth first and returns false at the first failure, leaving the remaining entries in
     * place. A directory whose listing is null is treated as empty. A null path, or one that is
     * neither a file nor a directory, returns false. The directory passed in is deleted as well.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                children = new String[0];
            }
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * The selection is posted so it runs after the list's pending layout pass, for example the one
     * after the search dialog is dismissed.
     */
    private void scrollToLast(final ListView listView, final int position) {
        listView.post(() -> listView.setSelection(position));
    }

    /**
     * Handles a row click in windowed mode. In catch-up mode it starts a timeshift stream for the
     * clicked programme; in live mode it tunes the clicked channel.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (is_full) {
            return;
        }

        // Catch-up branch: a repeat click on the programme already playing, matched by start time
        // and day label, only enters full screen.
        if (is_catch) {

            handler.removeCallbacks(mEpgTicker);
            EpgTimer();

            String catchUpDate = getLocaleDate(epgEvents.get(position).getStartTime());

            if (pro_playing_pos >= 0 && epgEvents.size() > pro_playing_pos) {
                if (epgEvents.get(pro_playing_pos).getStartTime().equals(epgEvents.get(position).getStartTime()) && catchUpDate.equalsIgnoreCase(selectedCatchUpDate)) {
                    ly_surface.setVisibility(View.VISIBLE);
                    is_full = true;
                    setFull();
                    return;
                }
            }

            program_pos = position;

            catchUpEpgEvent = epgEvents.get(program_pos);

            setDescription(epgEvents.get(position));
            pro_playing_pos = position;
            EPGEvent event = epgEvents.get(position);

            // A programme that has not started yet only gets its description shown; nothing is
            // played.
            Calendar now = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            start.setTime(event.getStartTime());
            if (now.before(start)) {
                return;
            }

            // The timeshift URL carries the start time and the duration in whole minutes. For
            // example, a programme from 20:00 to 21:30 gives 5 400 000 ms / 1000 / 60 = 90.
            this.contentUri = new StringBuilder().append(preferenceHelper.getSharedPreferenceServerUrl()).append("/streaming/timeshift.php?username=").append(preferenceHelper.getSharedPreferenceUsername())
                    .append("&password=").append(preferenceHelper.getSharedPreferencePassword()).append("&stream=").append(channels.get(channel_pos).getStream_id())
                    .append("&start=").append(ConstantsKt.getCatchupFormat().format(event.getStartTime()))
                    .append("&duration=").append((event.getEndTime().getTime() - event.getStartTime().getTime()) / 1000 / 60).toString();
            releaseMediaPlayer();
            playVideo();
            selectedCatchUpDate = catchUpDate;
        } else {

            // Live branch: a click on the channel already tuned, matched by name, only enters full
            // screen.
            if (preview_pos >= 0 && channels.get(preview_pos).getName().equalsIgnoreCase(channels.get(position).getName())) {
                ly_surface.setVisibility(View.VISIBLE);
                is_full = true;
                setFull();
                return;
            }

            // Otherwise the clicked channel becomes the tuned one. The guide ticker restarts, the
            // player is released, and the play ticker restarts after any pending run is removed,
            // so rapid clicks collapse into a single play.
            channel_pos = position;
            setCatchButton(position);
            preview_pos = epg_pos = channel_pos;
            adapter.selectItem(preview_pos);
            handler.removeCallbacks(mEpgTicker);
            EpgTimer();
            releaseMediaPlayer();
            handler.removeCallbacks(playTicker);
            PlayTimer();

        }
    }

    /**
     * Formats an event's start as a "d MMM, yyyy" day label. Setting the calendar's zone keeps the
     * same instant, and the label's day follows the formatter's default time zone, so two events a
     * few hours apart can fall under different labels.
     */
    private String getLocaleDate(Date startEpgTime) {
        Calendar epgTZCalendar = GregorianCalendar.getInstance();
        epgTZCalendar.setTime(startEpgTime);

        epgTZCalendar.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(epgTZCalendar.getTime());
    }

    /**
     * D-pad highlight changes. In catch-up they update the description for the highlighted
     * programme; in live mode they only move channel_pos and the catch-up button, and tuning waits
     * for a click.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (is_full) {
            return;
        }

        if (is_catch) {
            program_pos = position;
            setDescription(epgEvents.get(position));
        } else {

            setCatchButton(position);
            channel_pos = position;
        }
    }

    /**
     * Shows the catch-up button only for a channel in the channel adapter whose tv_archive is "1".
     */
    private void setCatchButton(int position) {
        EPGChannel channel = (EPGChannel) adapter.getItem(position);
        if (channel.getTv_archive().equalsIgnoreCase("1")) {
            btn_catch.setVisibility(View.VISIBLE);
        } else {
            btn_catch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Starts playback after one 50 ms tick. The first run sees play_time 1, decrements it and
     * reposts, and the second run sees 0 and calls playChannel. That gap lets the release that
     * callers perform just before take effect, and it lets a newer request remove the pending run.
     */
    private void PlayTimer() {
        play_time = 1;
        playTicker = () -> {
            if (play_time == 0) {
                playChannel();
            } else {
                runNextPlayTicker();
            }
        };
        playTicker.run();
    }

    private void runNextPlayTicker() {
        play_time = play_time - 1;
        long next = SystemClock.uptimeMillis() + 50;
        handler.postAtTime(playTicker, next);
    }

    /**
     * Refreshes the guide once immediately and then once a minute. Each run first removes its own
     * pending post, so a direct call does not leave two chains running. In catch-up the run does
     * nothing but repost itself. Exceptions are swallowed, and because runNextEpgTicker sits
     * outside the try, the chain keeps going.
     */
    private void EpgTimer() {
        mEpgTicker = () -> {
            handler.removeCallbacks(mEpgTicker);

            if (!is_catch) {
                try {
                    if (epgTimerRealmObserverRegistered) {
                        viewModel.getFromRealm(channels.get(channel_pos).getStream_id(), channels.get(channel_pos).getName());
                    } else {
                        // The first run attaches an observer to the Realm lookup. When the
                        // observer receives a channel it requests the short guide for that stream,
                        // and a null channel clears the guide rows. Later runs repeat the lookup
                        // without a new observer.
                        epgTimerRealmObserverRegistered = true;
                        viewModel.getFromRealm(channels.get(channel_pos).getStream_id(), channels.get(channel_pos).getName())
                                .observe(this, channel ->
                                {
                                    if (channel != null) {

                                        if (shortEpgObserverRegistered) {
                                            viewModel.getShortEpg(
                                                    Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()),
                                                    Objects.requireNonNull(preferenceHelper.getSharedPreferenceUsername()),
                                                    Objects.requireNonNull(preferenceHelper.getSharedPreferencePassword()),
                                                    channel.getStream_id(),
                                                    4
                                            );
                                        } else {
                                            viewModel.getShortEpg(
                                                    Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()),
                                                    Objects.requireNonNull(preferenceHelper.getSharedPreferenceUsername()),
                                                    Objects.requireNonNull(preferenceHelper.getSharedPreferencePassword()),
                                                    channel.getStream_id(),
                                                    4
                                            ).observe(this, this::handleGetShortEpgResponse);
                                        }
                                    } else {
                                        printEpgData(new ArrayList<>());
                                    }
                                });
                    }
                } catch (Exception ignored) {
                }
            }
            runNextEpgTicker();
        };
        mEpgTicker.run();
    }


    private void runNextEpgTicker() {
        long next = SystemClock.uptimeMillis() + 60 * 1000;
        handler.postAtTime(mEpgTicker, next);
    }

    /**
     * Parses a short-guide reply into events linked to their neighbours and passes them to
     * printEpgData. A reply containing the error marker, or one that fails to parse, ends with the
     * events read so far, possibly none.
     */
    private void handleGetShortEpgResponse(String response) {
        shortEpgObserverRegistered = true;
        List<EPGEvent> epgModelList = new ArrayList<>();

        Log.d(this.getClass().getSimpleName(), response);

        // The regex removes every character outside 0x00 to 0x7F before parsing, so "Café" in the
        // raw text becomes "Caf". The Base64 title and description fields are plain ASCII and pass
        // through unchanged.
        String resp = response.replaceAll("[^\\x00-\\x7F]", "");
        if (!resp.contains("null_error_response")) {
            Log.d("response", resp);
            try {
                JSONObject json = new JSONObject(resp);
                JSONArray jsonArray = json.getJSONArray("epg_listings");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    EPGEvent model = new EPGEvent();
                    model.setId(object.getString("id"));
                    model.setEpg_id(object.getString("epg_id"));
                    // Decoded bytes become a String in the platform default charset.
                    model.setTitle(new String(Base64.decode(object.getString("title"), Base64.DEFAULT)));
                    model.setT_time(object.getString("start"));
                    model.setT_time_to(object.getString("end"));
                    model.setDec(new String(Base64.decode(object.getString("description"), Base64.DEFAULT)));
                    model.setChannel_id(object.getString("channel_id"));
                    model.setStart_timestamp(object.getString("start_timestamp"));
                    model.setStop_timestamp(object.getString("stop_timestamp"));

                    epgModelList.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Links each event to its neighbours. The out-of-range lookups at the two ends throw
            // and are ignored, so the first event has no previous event and the last has no next
            // event.
            for (int i = 0; i < epgModelList.size(); i++) {
                try {
                    epgModelList.get(i).setNextEvent(epgModelList.get(i + 1));
                } catch (Exception ignored) {

                }

                try {
                    epgModelList.get(i).setPreviousEvent(epgModelList.get(i - 1));
                } catch (Exception ignored) {

                }
            }
        }
        printEpgData(epgModelList);
    }

    /**
     * Parses the full EPG for catch-up, including the archive and now-playing flags, and always
     * ends in showCatchup, with an empty list on an error marker or a parse failure. Neighbour
     * links are not set here; getCatchupModels sets the previous links.
     */
    private void handleGetAllEpgForStreamResponse(String response) {

        List<EPGEvent> epgModelList = new ArrayList<>();

        try {
            Log.d(this.getClass().getSimpleName(), response);
            String resp = response.replaceAll("[^\\x00-\\x7F]", "");
            if (!resp.contains("null_error_response")) {
                Log.d("response", resp);
                try {
                    JSONObject json = new JSONObject(resp);
                    JSONArray jsonArray = json.getJSONArray("epg_listings");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        EPGEvent model = new EPGEvent();
                        model.setId(object.getString("id"));
                        model.setEpg_id(object.getString("epg_id"));
                        model.setTitle(new String(Base64.decode(object.getString("title"), Base64.DEFAULT)));
                        model.setT_time(object.getString("start"));
                        model.setT_time_to(object.getString("end"));
                        model.setDec(new String(Base64.decode(object.getString("description"), Base64.DEFAULT)));
                        model.setChannel_id(object.getString("channel_id"));
                        model.setStart_timestamp(object.getString("start_timestamp"));
                        model.setStop_timestamp(object.getString("stop_timestamp"));
                        model.setMark_archive(object.getInt("has_archive"));
                        model.setNow_playing(object.getInt("now_playing"));
                        epgModelList.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        showCatchup(epgModelList);
    }

    /**
     * Stores the short guide on the current channel in Realm, refreshes the overlay, and fills up
     * to three guide rows with the time range and title of each programme. With an empty list, the
     * channel-name row shows the no-EPG text and the rows are cleared.
     */
    private void printEpgData(List<EPGEvent> epgModelList) {

        realm.executeTransaction(realm -> {
            channels.get(channel_pos).setEvents(epgModelList);
        });

        this.epgModelList = epgModelList;
        updateInfoDlg();

        if (isSearchLaunch && is_full) {
            showInfoDlg();
        }

        if (this.epgModelList.size() > 0) {
            txt_channel_name.setText(channels.get(channel_pos).getName());
            firstTime.setText(ConstantsKt.offset(true, this.epgModelList.get(0).getStartTime()) + " ~ " + ConstantsKt.offset(true, this.epgModelList.get(0).getEndTime()));
            firstTitle.setText(this.epgModelList.get(0).getTitle());

            if (this.epgModelList.size() > 1) {
                secondTime.setText(ConstantsKt.offset(true, this.epgModelList.get(1).getStartTime()) + " ~ " + ConstantsKt.offset(true, this.epgModelList.get(1).getEndTime()));
                secondTitle.setText(this.epgModelList.get(1).getTitle());
            }

            if (this.epgModelList.size() > 2) {
                thirdTime.setText(ConstantsKt.offset(true, this.epgModelList.get(2).getStartTime()) + " ~ " + ConstantsKt.offset(true, this.epgModelList.get(2).getEndTime()));
                thirdTitle.setText(this.epgModelList.get(2).getTitle());
            }
        } else {
            txt_channel_name.setText(wordModels.getNoEpgData());

            firstTime.setText("");
            firstTitle.setText("");

            secondTime.setText("");
            secondTitle.setText("");

            thirdTime.setText("");
            thirdTitle.setText("");
        }
    }

    /**
     * Toggles the favourite flag on the Realm row matched by stream id and name. The current state
     * is read from the in-memory channel, and the menu label is switched to the opposite action.
     * Without a matching row only the label changes. selectItem redraws the row, and
     * is_fav_clicked tells the caller to refresh on exit.
     */
    private void ControlFav() {
        if (channels.size() == 0) {
            return;
        }

        EPGChannel channel =
                realm.where(EPGChannel.class)
                        .equalTo("stream_id", channels.get(channel_pos).getStream_id())
                        .equalTo("name", channels.get(channel_pos).getName())
                        .findFirst();

        if (channels.get(channel_pos).is_favorite()) {
            if (channel != null) realm.executeTransaction(realm -> channel.setIs_favorite(false));
            pkgData.set(0, wordModels.getAddToFavorites());
        } else {
            if (channel != null) realm.executeTransaction(realm -> channel.setIs_favorite(true));
            pkgData.set(0, wordModels.getRemoveFromFavorites());
        }
        adapter.selectItem(channel_pos);
        is_fav_clicked = true;
    }

    /**
     * Opens the channel search. A pick is matched by name to the first equal entry in the list,
     * scrolled to, and tuned through the play ticker. Setting isSearchLaunch makes later guide
     * refreshes in full screen show the overlay.
     */
    private void showSearchDlg(List<EPGChannel> channelList) {
        SearchLiveDialogFragment searchDialogFragment = new SearchLiveDialogFragment(channelList, (dialogFragment, searchChannel) -> {
            dialogFragment.dismiss();
            isSearchLaunch = true;

            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).getName().equalsIgnoreCase(searchChannel.getName())) {
                    channel_pos = i;
                    break;
                }
            }

            scrollToLast(channel_list, channel_pos);
            channel_list.setItemChecked(channel_pos, true);
            preview_pos = epg_pos = channel_pos;

            releaseMediaPlayer();

            handler.removeCallbacks(playTicker);
            PlayTimer();
        });
        searchDialogFragment.show(getSupportFragmentManager(), "SearchDialogFragment");
    }

    /**
     * Opens the options menu after setting entry 0 to add or remove favourite from the current
     * channel's state. Positions 0 to 3 toggle the favourite, open the search, cycle the aspect
     * ratio, and open the web view activity.
     */
    private void showPackageDlg() {

        if (channels.get(channel_pos).is_favorite()) {
            pkgData.set(0, wordModels.getRemoveFromFavorites());
        } else {
            pkgData.set(0, wordModels.getAddToFavorites());
        }

        PackageDlg packageDlg = new PackageDlg(LiveActivity.this, wordModels.getSelectMenu(), pkgData, (dialog, pos) -> {

            switch (pos) {
                case 0:
                    ControlFav();
                    break;
                case 1:
                    showSearchDlg(channels);
                    break;
                case 2:
                    // Player 0 wraps after index 4 (five modes) and player 1 after index 5 (six
                    // modes); any other player value never wraps. For example, under player 0,
                    // index 4 becomes 5 and is reset to 0.
                    current_resolution++;
                    if (settings.getPlayer() == 0) {
                        if (current_resolution > 4) {
                            current_resolution = 0;
                        }
                        videoFragment.setAspectRatio(current_resolution);
                    } else if (settings.getPlayer() == 1) {
                        if (current_resolution > 5) {
                            current_resolution = 0;
                        }
                    }

                    videoFragment.setAspectRatio(current_resolution);
                    break;
                case 3:
                    startActivity(new Intent(LiveActivity.this, WebViewActivity.class));
                    break;
            }
        });

        packageDlg.show();
    }

    /**
     * Builds the catch-up day list. It keeps the events that started within the 48 hours before
     * now, sorts them by start stamp, and groups consecutive events with the same local day label
     * into one CatchupModel each. An empty or null input gives an empty list.
     */
    private List<CatchupModel> getCatchupModels(List<EPGEvent> epgEvents) {
        if (epgEvents == null || epgEvents.size() == 0) {
            return new ArrayList<>();
        }

        List<EPGEvent> sortedEvents = new ArrayList<>();
        // A calendar's time zone does not change what getTime() returns, so the window is simply
        // the 48 hours before the current instant. Events are parsed from t_time with the stamp
        // format, and a parse failure only drops that event.
        Calendar calendarToday = Calendar.getInstance(TimeZone.getTimeZone(ConstantsKt.getServerTimeZone()));

        Calendar calendarPastDay = Calendar.getInstance(TimeZone.getTimeZone(ConstantsKt.getServerTimeZone()));
        calendarPastDay.add(Calendar.HOUR, -48);

        for (EPGEvent model : epgEvents) {
            try {
                Date programDate = ConstantsKt.getStampFormat().parse(model.getT_time());
                if (programDate != null && programDate.after(calendarPastDay.getTime()) && programDate.before(calendarToday.getTime())) {
                    sortedEvents.add(model);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Start stamps are compared as strings, which matches numeric order while all stamps have
        // the same number of digits.
        Collections.sort(sortedEvents, (s1, s2) -> s1.getStart_timestamp().compareTo(s2.getStart_timestamp()));

        List<CatchupModel> catchupList = new ArrayList<>();
        String prevDate = null;
        List<EPGEvent> dayEvents = new ArrayList<>();
        if (sortedEvents.size() > 0) {
            // The previous-event chain is seeded with the last event in the window, so the first
            // event's previous is the last one and each later event points to the one before it.
            EPGEvent prevEvent = sortedEvents.get(sortedEvents.size() - 1);

            for (EPGEvent currentEvent : sortedEvents) {
                currentEvent.setPreviousEvent(prevEvent);
                prevEvent = currentEvent;

                String startEpgDate = getLocaleDate(currentEvent.getStartTime());

                if (prevDate == null) {
                    prevDate = startEpgDate;
                    dayEvents = new ArrayList<>();
                }

                // A new label closes the current day. For example, events labelled A, A, B become
                // two models, A with two events and B with one; the final day is added after the
                // loop.
                if (!startEpgDate.equals(prevDate)) {
                    catchupList.add(new CatchupModel(prevDate, dayEvents));
                    prevDate = startEpgDate;
                    dayEvents = new ArrayList<>();
                }

                dayEvents.add(currentEvent);
            }

            catchupList.add(new CatchupModel(prevDate, dayEvents));
        }

        return catchupList;
    }

    /**
     * In catch-up layout the guide rows are reused: firstTime shows the title, secondTime the time
     * range and secondTitle the description. The channel name and logo come from channel_pos, and
     * the logo falls back to the app logo if Glide throws.
     */
    private void setDescription(EPGEvent model) {
        if (model != null) {
            secondTime.setText(ConstantsKt.offset(true, model.getStartTime()) + " ~ " + ConstantsKt.offset(true, model.getEndTime()));
            firstTime.setText(model.getTitle());

            String title = model.getDec();
            if (title.isEmpty()) {
                title = wordModels.getNoInformation();
            } else if (title.contains("Sez.") || title.contains("ep.") || title.contains("Sez") || title.contains("ep")) {
                String[] parts = title.split("(?<=\\d)(?=\\D)");
                if (parts.length >= 3) {
                    title = parts[0] + parts[1] + " - " + parts[2];
                }
            }

            secondTitle.setText(title);

        } else {
            secondTime.setText("-");
            firstTime.setText(wordModels.getNoInformation());
            secondTitle.setText("");
        }
        channel_name.setText(channels.get(channel_pos).getName());

        try {
            Glide.with(this).load(channels.get(channel_pos).getStream_icon()).into(channel_image);
        } catch (Exception e) {
            Glide.with(this).load(R.drawable.new_zap_logo).into(channel_image);
        }

        Calendar c2 = Calendar.getInstance();
        c2.setTime(model.getStartTime());
    }

    /**
     * Tunes preview_pos: it marks the Realm row as recent, builds the live URL from the stored
     * server, credentials and M3U flag, plays it, and returns focus to the list.
     */
    private void playChannel() {

        mStream_id = channels.get(preview_pos).getStream_id();

        // The Realm row of the channel at preview_pos is matched on both stream id and name. If
        // nothing is found, contentUri keeps its previous value and that stream is replayed.
        EPGChannel channel =
                realm.where(EPGChannel.class)
                        .equalTo("stream_id", channels.get(preview_pos).getStream_id())
                        .equalTo("name", channels.get(preview_pos).getName())
                        .findFirst();

        if (channel != null) {
            realm.executeTransaction(realm -> {
                // recent_pos is the current size of the recent list, so this channel is numbered
                // after the ones already there.
                channel.setRecent_pos(MyApp.getRecentChannels().size());
                channel.setIs_recent(true);
            });

            this.contentUri = ConstantsKt.getLiveChannelUrl(
                    Objects.requireNonNull(preferenceHelper.getSharedPreferenceServerUrl()),
                    channel,
                    Objects.requireNonNull(preferenceHelper.getSharedPreferenceUsername()),
                    Objects.requireNonNull(preferenceHelper.getSharedPreferencePassword()),
                    preferenceHelper.getSharedPreferenceISM3U());
        }

        playVideo();
        channel_list.requestFocus();
    }

    /**
     * Makes the seek bar interactive only in catch-up, refreshes the clock and shows the overlay.
     * The content comes from updateInfoDlg, which callers run first.
     */
    private void showInfoDlg() {

        if (is_catch) {
            channel_seekbar.setClickable(true);
            channel_seekbar.setEnabled(true);
            channel_seekbar.setFocusable(true);
        } else {
            channel_seekbar.setClickable(false);
            channel_seekbar.setEnabled(false);
            channel_seekbar.setFocusable(false);
        }

        txt_time.setText(ConstantsKt.getClockFormat().format(new Date()));
        info_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the overlay for the channel at preview_pos. The programme shown is catchUpEpgEvent in
     * catch-up and the first short-guide entry in live mode. Any text that is missing falls back
     * to the no-information words, and those rows are then hidden.
     */
    private void updateInfoDlg() {

        String info_title = wordModels.getNoInformation();
        String next_title = wordModels.getNoInformation();
        String info_dec = wordModels.getNoInformation();

        long start_time = 0L;
        long end_time = System.currentTimeMillis();

        boolean is_fav = channels.get(preview_pos).is_favorite();
        String channel_title = channels.get(preview_pos).getName();
        String info_image_url = channels.get(preview_pos).getStream_icon();

        // A blank event stands in when the guide is empty. If reading its times throws, the
        // exception is ignored, and the start and end labels keep their earlier text.
        EPGEvent curEvent = new EPGEvent();

        if (is_catch) {
            curEvent = catchUpEpgEvent;
        } else {
            if (epgModelList != null && epgModelList.size() > 0) {
                curEvent = epgModelList.get(0);
            }
        }

        int prog = 0;

        if (curEvent != null) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(curEvent.getStartTime());
                start_time = calendar.getTimeInMillis();
                txt_start.setText(ConstantsKt.getClockFormat().format(calendar.getTime()));

                calendar.setTime(curEvent.getEndTime());
                end_time = calendar.getTimeInMillis();

                txt_end.setText(ConstantsKt.getClockFormat().format(calendar.getTime()));
            } catch (Exception ignored) {
            }

            info_title = curEvent.getTitle();

            if (curEvent.getNextEvent() != null) {
                next_title = curEvent.getNextEvent().getTitle();
            } else {
                next_title = wordModels.getNoInformation();
            }

            info_dec = curEvent.getDec();
            if (info_dec.isEmpty()) {
                info_dec = wordModels.getNoInformation();
            } else if (info_dec.contains("Sez.") || info_dec.contains("ep.") || info_dec.contains("Sez") || info_dec.contains("ep")) {
                String[] parts = info_dec.split("(?<=\\d)(?=\\D)");
                if (parts.length >= 3) {
                    info_dec = parts[0] + parts[1] + " - " + parts[2];
                }
            }


            if (!is_catch) {
                long time_line = end_time - start_time;

                long cur_time = System.currentTimeMillis();
                // Percentage of the current live programme already elapsed, scaled to maxProgress.
                // For example, a 10:00–11:00 programme viewed at 10:15 gives 900 000 * 100 / 3 600
                // 000 = 25. A programme with equal start and end shows no progress.
                prog = time_line == 0 ? 0 : (int) ((cur_time - start_time) * maxProgress / time_line);
            }
        }

        if (info_title != null && info_title.isEmpty()) {
            info_title = wordModels.getNoInformation();
        }

        info_name.setText(channel_title);

        // Currently Playing Program and time
        String time_duration = "";

        // Upcoming Program and time
        String next_time_duration = "";

        // The current and next time ranges exist only in live mode, so catch-up shows the title
        // lines with an empty range.
        if (!is_catch && epgModelList != null && !epgModelList.isEmpty()) {
            time_duration = ConstantsKt.offset(true, epgModelList.get(0).getStartTime()) + " ~ " + ConstantsKt.offset(true, epgModelList.get(0).getEndTime());

            if (epgModelList.size() > 1) {
                next_time_duration = ConstantsKt.offset(true, epgModelList.get(1).getStartTime()) + " ~ " + ConstantsKt.offset(true, epgModelList.get(1).getEndTime());
            }
        }

        // With no usable title the current-programme line shows the no-EPG text, and the large
        // title is hidden but keeps its space.
        if (info_title != null && (info_title.isEmpty() || info_title.equals(wordModels.getNoInformation()))) {
            txt_current_title.setText(wordModels.getNoEpgData());
            txt_title.setVisibility(View.INVISIBLE);
        } else {
            txt_title.setVisibility(View.VISIBLE);
            txt_current_title.setText(getString(R.string.live_current_and_next_title, time_duration, info_title));
            txt_title.setText(info_title);
        }

        if (next_title != null && (next_title.isEmpty() || next_title.equals(wordModels.getNoInformation()))) {
            txt_next_title.setVisibility(View.INVISIBLE);
        } else {
            txt_next_title.setVisibility(View.VISIBLE);
            txt_next_title.setText(getString(R.string.live_current_and_next_title, next_time_duration, next_title));
        }

        if (info_dec != null && (info_dec.isEmpty() || info_dec.equals(wordModels.getNoInformation()))) {
            txt_channel_dec.setVisibility(View.INVISIBLE);
        } else {
            txt_channel_dec.setVisibility(View.VISIBLE);
            txt_channel_dec.setText(info_dec);
        }

        channel_seekbar.setMax(LiveActivity.maxProgress);
        channel_seekbar.setProgress(prog);

        // An empty icon URL, or one equal to the no-information text, loads the app logo; so does
        // any exception thrown by Glide.
        try {
            if (info_image_url == null || info_image_url.isEmpty() || info_image_url.equals(wordModels.getNoInformation())) {
                Glide.with(LiveActivity.this).load(R.drawable.new_zap_logo).into(info_image);
            } else {
                Glide.with(this).load(info_image_url).into(info_image);
            }
        } catch (Exception e) {
            Glide.with(LiveActivity.this).load(R.drawable.new_zap_logo).into(info_image);
        }

        if (is_fav) {
            image_fav.setVisibility(View.VISIBLE);
        } else {
            image_fav.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until a URL has been built, so callers can run it unconditionally.
     */
    private void playVideo() {
        if (this.contentUri != null && !this.contentUri.isEmpty()) {
            videoFragment.play(this.contentUri);
        }
    }

    /**
     * Called when the user leaves through Home or a similar action; the player is released before
     * onPause runs.
     */
    @Override
    protected void onUserLeaveHint() {
        releaseMediaPlayer();
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause() {

        // The stream is released on pause, and onResume replays contentUri once is_create is
        // false.
        super.onPause();
        releaseMediaPlayer();
    }

    private void releaseMediaPlayer() {
        videoFragment.releaseMediaPlayer();
    }

    @Override
    public void onStop() {

        super.onStop();
        releaseMediaPlayer();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        releaseMediaPlayer();
        // Drops the self-posting tickers (cache, guide, overlay, catch-up progress).
        handler.removeCallbacksAndMessages(null);
        // Realm is closed last, after the handler is cleared, so no pending ticker can reach a
        // closed instance.
        realm.close();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Switches between the windowed and full-screen layouts by moving three guidelines and
     * applying the set to main_lay. Full screen refreshes and shows the overlay, starts its
     * five-second countdown and hides the controls. Windowed mode restores the controls, leaving
     * the catch-up ones hidden while is_catch holds, and puts focus back on preview_pos in the
     * list.
     */
    private void setFull() {

        if (videoFragment != null) {
            if (is_full) {
                videoFragment.setAspectRatio(0);
            } else
                videoFragment.setAspectRatio(-1);
        }

        ConstraintSet set = new ConstraintSet();
        set.clone(main_lay);

        if (is_full) {
            set.setGuidelinePercent(R.id.guideline5, 0f);
            set.setGuidelinePercent(R.id.guideline6, 1f);
            set.setGuidelinePercent(R.id.guideline7, 0.0f);
        } else {
            set.setGuidelinePercent(R.id.guideline5, 0.42f);
            set.setGuidelinePercent(R.id.guideline6, 0.6f);
            set.setGuidelinePercent(R.id.guideline7, 0.1f);
        }

        set.applyTo(main_lay);

        if (is_full) {
            updateInfoDlg();
            showInfoDlg();
            // listTimer does not remove an earlier countdown, so callers that may already have one
            // running remove mTicker first.
            listTimer();

            btn_catch.setVisibility(View.GONE);
            img_fav.setVisibility(View.GONE);
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        } else {

            if (!is_catch) {
                img_fav.setVisibility(View.VISIBLE);
                btn_catch.setVisibility(View.VISIBLE);
            }

            findViewById(R.id.btn_back).setVisibility(View.VISIBLE);

            channel_list.requestFocus();
            channel_list.setSelection(preview_pos);
            channel_list.setItemChecked(preview_pos, true);
        }
    }

    /**
     * Hides the overlay about five seconds after it is shown. Runs at seconds 0 to 4 decrement
     * maxTime from 5 to 0 and repost after one second each, and the run at second 5 sees 0 and
     * hides the overlay.
     */
    private void listTimer() {
        maxTime = 5;
        mTicker = () -> {
            if (maxTime < 1) {
                info_layout.setVisibility(View.GONE);
            } else
                runNextTicker();
        };
        mTicker.run();
    }

    private void runNextTicker() {
        maxTime = maxTime - 1;
        long next = SystemClock.uptimeMillis() + 1000;
        handler.postAtTime(mTicker, next);
    }

    /**
     * Only ACTION_DOWN events are handled. A case that returns false skips super.dispatchKeyEvent,
     * so the list and other views never see that key; the other cases fall through to normal
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // Back unwinds one layer per press: a visible overlay is hidden first, then full
                // screen is left, then catch-up is left, and only then does the screen close with
                // the is_reset result.
                case KeyEvent.KEYCODE_BACK:
                    fullScreenCall();
                    if (info_layout.getVisibility() == View.VISIBLE) {
                        info_layout.setVisibility(View.GONE);
                        return false;
                    } else {
                        if (is_full) {
                            is_full = false;
                            ly_surface.setVisibility(View.VISIBLE);
                            setFull();
                            return false;
                        } else {
                            if (is_catch) {
                                is_catch = false;
                                img_fav.setVisibility(View.VISIBLE);
                                btn_search.setVisibility(View.VISIBLE);

                                ly_program.setVisibility(View.GONE);
                                firstTitle.setVisibility(View.VISIBLE);
                                thirdTitle.setVisibility(View.VISIBLE);
                                thirdTime.setVisibility(View.VISIBLE);

                                channel_list.setAdapter(adapter);

                                setCatchButton(channel_pos);

                                channel_list.requestFocus();
                                channel_list.setSelection(preview_pos);
                                channel_list.setItemChecked(preview_pos, true);

                                releaseMediaPlayer();
                                handler.removeCallbacks(playTicker);
                                PlayTimer();
                                return false;
                            } else {
                                releaseMediaPlayer();
                                Intent intent = new Intent();
                                intent.putExtra("is_reset", is_fav_clicked);
                                setResult(1, intent);
                                finish();
                            }
                        }
                    }

                    break;

                // The blue and green keys both close the screen with result code 1. They differ
                // only in the "blue" extra value, which tells the caller which key was pressed.
                case KeyEvent.KEYCODE_PROG_BLUE:
                case KeyEvent.KEYCODE_F4:
                    Intent intent = new Intent();
                    intent.putExtra("blue", "no blue");
                    setResult(1, intent);
                    finish();
                    break;
                case KeyEvent.KEYCODE_PROG_YELLOW:
                case KeyEvent.KEYCODE_F3: {
                    if (!is_catch) {
                        ControlFav();
                    }
                    break;
                }
                case KeyEvent.KEYCODE_PROG_RED:
                case KeyEvent.KEYCODE_F1:
                    if (!is_catch) {
                        showPackageDlg();
                    }
                    break;
                case KeyEvent.KEYCODE_MENU:
                    if (!is_catch) {
                        showPackageDlg();
                    }
                    break;
                case KeyEvent.KEYCODE_PROG_GREEN:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    Intent intentBlue = new Intent();
                    intentBlue.putExtra("blue", "blue");
                    setResult(1, intentBlue);
                    finish();
                    break;
                // Page keys move the highlight 20 rows in windowed mode, wrapping to the opposite
                // end, without tuning.
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    if (!is_full) jumpChannel(20);
                    break;
                case KeyEvent.KEYCODE_PAGE_UP:
                    if (!is_full) jumpChannel(-20);
                    break;
                case KeyEvent.KEYCODE_POWER:
                    finishAndRemoveTask();
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_CHANNEL_UP:
                    if (is_full) {
                        nextChannel();
                    }
                    break;
                // In full screen, down zaps to the previous channel. In the list, down on the last
                // row wraps the highlight to the first row.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    if (is_full) {
                        previousChannel();
                    } else {
                        if (channel_pos == channels.size() - 1) {
                            jumpChannel(1);
                        }
                    }
                    break;
                // In full screen these keys return to the list and hide the overlay instead of
                // reaching the player.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (is_full) {
                        is_full = false;
                        setFull();
                        info_layout.setVisibility(View.GONE);
                        return false;
                    }

                    break;

                // Left from the favourite icon moves focus back to the highlighted channel row.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (img_fav.isFocused()) {
                        channel_list.requestFocus();
                        channel_list.setSelection(channel_pos);
                        channel_list.setItemChecked(channel_pos, true);
                        return false;
                    }

                    break;

                // Zero only extends an entry already started, so a leading zero is ignored.
                case KeyEvent.KEYCODE_0:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    if (!key.isEmpty()) {
                        key = key + "0";
                        move_pos = Integer.parseInt(key);

                        if (move_pos > MyApp.getAllChannels().size()) {
                            key = "";
                            num_txt.setText("");
                            move_pos = 0;
                            handler.removeCallbacks(moveTicker);
                        } else {
                            handler.removeCallbacks(moveTicker);
                            num_txt.setText(key);
                            moveTimer();
                        }
                    }
                    break;
                // Each digit extends the typed number and restarts the move ticker. The number is
                // checked against the count of all channels, not just this category. For example,
                // with 150 channels, typing 1, 6, 0 gives 160, which clears the entry and cancels
                // the pending jump.
                case KeyEvent.KEYCODE_1:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "1";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
                case KeyEvent.KEYCODE_2:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "2";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
                case KeyEvent.KEYCODE_3:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "3";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
                case KeyEvent.KEYCODE_4:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "4";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
                case KeyEvent.KEYCODE_5:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "5";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
                case KeyEvent.KEYCODE_6:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "6";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
                case KeyEvent.KEYCODE_7:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "7";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
                case KeyEvent.KEYCODE_8:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "8";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
                case KeyEvent.KEYCODE_9:
                    if (num_txt.getVisibility() == View.GONE) {
                        num_txt.setVisibility(View.VISIBLE);
                    }

                    key = key + "9";
                    move_pos = Integer.parseInt(key);

                    if (move_pos > MyApp.getAllChannels().size()) {
                        key = "";
                        num_txt.setText("");
                        move_pos = 0;
                        handler.removeCallbacks(moveTicker);
                    } else {
                        handler.removeCallbacks(moveTicker);
                        num_txt.setText(key);
                        moveTimer();
                    }

                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Moves only the highlight and does not tune. Past either end it wraps to the opposite end
     * instead of clamping. For example, with 100 channels, +20 from row 90 gives 110, past 99, so
     * row 0; -20 from row 5 gives row 99.
     */
    private void jumpChannel(int step) {
        if (step > 0) {
            if (channel_pos + step <= channels.size() - 1) {
                channel_pos = channel_pos + step;
            } else {
                channel_pos = 0;
            }
        } else {
            if (channel_pos + step >= 0) {
                channel_pos = channel_pos + step;
            } else {
                channel_pos = channels.size() - 1;
            }
        }

        channel_list.setItemsCanFocus(true);
        channel_list.requestFocus();
        channel_list.setSelection(channel_pos);
        channel_list.smoothScrollToPosition(channel_pos);
        channel_list.setItemChecked(channel_pos, true);
    }

    /**
     * Clears the cache directory at once and then every three minutes until onDestroy clears the
     * handler.
     */
    private void cacheTimer() {
        cacheTicker = () -> {
            deleteCache(LiveActivity.this);
            cacheNextTicker();
        };
        cacheTicker.run();
    }

    private void cacheNextTicker() {
        long next = SystemClock.uptimeMillis() + 3 * 60 * 1000;
        handler.postAtTime(cacheTicker, next);
    }

    /**
     * Acts on the typed number one second after the last digit: the first run decrements moveTime
     * from 2 to 1 and reposts, and the next run finds the channel with that number in this
     * category. A match tunes it, restarts the guide, play and overlay tickers, and shows the
     * overlay in full screen. No match clears the entry and shows the no-channels toast.
     */
    private void moveTimer() {
        moveTime = 2;
        moveTicker = () -> {
            if (moveTime == 1) {
                sel_model = null;
                for (int i = 0; i < channels.size(); i++) {
                    // The typed number is matched against each channel's num in this category; a
                    // num that is not a number matches nothing.
                    try {
                        if (Integer.parseInt(channels.get(i).getNum()) == move_pos) {
                            sel_model = channels.get(i);
                            channel_pos = i;
                            break;
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }

                if (sel_model == null) {
                    key = "";
                    num_txt.setText("");
                    num_txt.setVisibility(View.GONE);
                    Toast.makeText(LiveActivity.this, wordModels.getNoChannels(), Toast.LENGTH_SHORT).show();
                    return;
                }

                key = "";
                num_txt.setText("");
                num_txt.setVisibility(View.GONE);
                mStream_id = sel_model.getStream_id();

                preview_pos = channel_pos;
                channel_list.setSelection(preview_pos);
                channel_list.requestFocus();
                channel_list.setItemChecked(channel_pos, true);
                channel_list.setSelection(channel_pos);

                handler.removeCallbacks(mEpgTicker);
                EpgTimer();

                releaseMediaPlayer();

                handler.removeCallbacks(playTicker);
                PlayTimer();

                handler.removeCallbacks(mTicker);

                if (is_full) {
                    updateInfoDlg();
                    showInfoDlg();
                    listTimer();
                }
            } else
                moveNextTicker();
        };
        moveTicker.run();
    }

    private void moveNextTicker() {

        moveTime = moveTime - 1;
        long next = SystemClock.uptimeMillis() + 1000;
        handler.postAtTime(moveTicker, next);
    }

    /**
     * Full-screen zapping to the next channel. It stops at the last row instead of wrapping and
     * does nothing in catch-up. It tunes through the play ticker, restarts the guide ticker, and
     * refreshes the overlay with a fresh five-second countdown.
     */
    private void nextChannel() {
        if (is_full) {
            if (is_catch) {

            } else {
                releaseMediaPlayer();

                if (preview_pos < channels.size() - 1) {
                    preview_pos = preview_pos + 1;
                }

                channel_pos = preview_pos;
                channel_list.requestFocus();
                channel_list.setItemChecked(preview_pos, true);
                channel_list.setSelection(preview_pos);

                releaseMediaPlayer();

                handler.removeCallbacks(playTicker);
                PlayTimer();

                handler.removeCallbacks(mEpgTicker);
                EpgTimer();

                handler.removeCallbacks(mTicker);
                updateInfoDlg();
                showInfoDlg();
                listTimer();
            }
        }
    }

    /**
     * Full-screen zapping to the previous channel. It stops at row 0 and mirrors nextChannel
     * otherwise.
     */
    private void previousChannel() {
        if (is_full) {
            if (is_catch) {

            } else {
                releaseMediaPlayer();

                if (preview_pos > 0) {
                    preview_pos = preview_pos - 1;
                }

                channel_pos = preview_pos;
                channel_list.requestFocus();
                channel_list.setItemChecked(preview_pos, true);
                channel_list.setSelection(preview_pos);

                releaseMediaPlayer();

                handler.removeCallbacks(playTicker);
                PlayTimer();

                handler.removeCallbacks(mEpgTicker);
                EpgTimer();

                handler.removeCallbacks(mTicker);
                updateInfoDlg();
                showInfoDlg();
                listTimer();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A seek by the user in catch-up: pending progress updates are stopped, the bar's percentage
     * is converted to a player position, the player seeks there, and updates restart.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        handler.removeCallbacks(mUpdateTimeTask);

        long duration = videoFragment.getDuration();
        int currentPosition = Utils.progressToTimer(seekBar.getProgress(), duration);
        videoFragment.seekTo(currentPosition);
        updateProgressBar();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * The first update runs after one second, and mUpdateTimeTask then reposts itself every five
     * seconds until it is removed.
     */
    public void updateProgressBar() {
        handler.postDelayed(mUpdateTimeTask, 1000);
    }

    private final Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            setProgress();
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Moves the seek bar to the percentage played of the catch-up stream. Outside catch-up it
     * returns without changing the bar, and a duration of zero or less resets the bar to 0.
     */
    private void setProgress() {
        if (!is_catch || videoFragment == null) {
            return;
        }

        long position = videoFragment.getCurrentPosition();
        long duration = videoFragment.getDuration();

        if (channel_seekbar == null) {
            return;
        }

        if (duration > 0) {
            // The result is the percentage played. For example, position 30 000 ms of a 120 000 ms
            // stream gives 30 000 * 100 / 120 000 = 25.
            long progress = (position * maxProgress / duration);
            channel_seekbar.post(() -> channel_seekbar.setProgress((int) progress));

        } else {
            channel_seekbar.post(() -> channel_seekbar.setProgress(0));
        }
    }
}
