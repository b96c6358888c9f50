/*
 * Plays a movie list or one season's episodes with LibVLC, creating a new LibVLC instance and
 * MediaPlayer for each item and releasing both before the next one starts. onCreate chooses
 * episode or movie mode from the intent and loads the item list. It then wires an overlay
 * controller whose numeric action codes drive next, previous, seek, track and ratio choices, and
 * plays the item at the intent's position. playEpisode and playMovie release first, build the
 * stream URL and pass it to playVideo, which offers to resume from a position that
 * releaseMediaPlayer saved in preferences. selected_pos, mMediaPlayer, libvlc and the track arrays
 * are shared by these paths, and one Handler runs the countdowns that hide overlays.
 */
package com.jalrelix.zapiptv.activity.movie;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalrelix.zapiptv.MediaPlayerControl;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.BaseActivity;
import com.jalrelix.zapiptv.activity.series.ShowEpisodesControllerView;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.dialog.MovieInfoDlg;
import com.jalrelix.zapiptv.dialog.OSDDlg;
import com.jalrelix.zapiptv.dialog.PackageDlg;
import com.jalrelix.zapiptv.dialog.PositionDlg;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.models.PositionModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.newfiles.ShowVodAudioDialogFragment;
import com.jalrelix.zapiptv.newfiles.ShowVodResolutionDialogFragment;
import com.jalrelix.zapiptv.newfiles.ShowVodSubtitleDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * Acts as the player the overlay controllers drive through MediaPlayerControl, and as the VLC
 * output callback, whose surface events need no action here.
 */
public class VideoPlayVlcActivity extends BaseActivity implements MediaPlayerControl, IVLCVout.Callback {
    /**
     * One listener instance is attached to every MediaPlayer this activity creates.
     */
    private final MediaPlayer.EventListener mPlayerListener = new MediaPlayerListener(this);

    /**
     * Turns VLC player events into activity actions: it reads track lists when playback begins,
     * moves to the next item at the end and shows the fallback image on error. Buffering events
     * are only logged.
     */
    private class MediaPlayerListener implements MediaPlayer.EventListener {
        private final WeakReference<VideoPlayVlcActivity> mOwner;

        public MediaPlayerListener(VideoPlayVlcActivity owner) {
            mOwner = new WeakReference<VideoPlayVlcActivity>(owner);
        }

        @Override
        public void onEvent(MediaPlayer.Event event) {
            VideoPlayVlcActivity player = mOwner.get();
            switch (event.type) {
                case MediaPlayer.Event.Buffering:
                    Log.d("BUFFERING", "" + event.getBuffering());
                    break;
                case MediaPlayer.Event.Playing:
                    if (player.mMediaPlayer != null) {
                        // Tracks are read at the first Playing event of each item; release
                        // clears both arrays.
                        if (player.audioTracks == null && player.subtitleTracks == null) {
                            player.audioTracks = player.mMediaPlayer.getAudioTracks();
                            player.subtitleTracks = player.mMediaPlayer.getSpuTracks();
                        }
                    }
                    break;
                // At the end of an item less than a minute remains, so releaseMediaPlayer stores
                // no position. The index advances by one unless it is already the last; in that
                // case the same index plays again, so with 3 episodes at index 2 it stays 2.
                case MediaPlayer.Event.EndReached:
                    player.releaseMediaPlayer();
                    if (player.is_episode){
                        if (player.selected_pos < player.episodeModels.size() - 1)
                            player.setSelected_pos(player.selected_pos + 1);
                        player.playEpisode(player.selected_pos);
                    }else {
                        if (player.selected_pos < player.movieModels.size() - 1)
                            player.setSelected_pos(player.selected_pos + 1);
                        player.playMovie(player.selected_pos);
                    }
                    break;
                // The fallback image stays until the next playVideo hides it. The no-internet
                // toast appears only when isOnline finds no Wi-Fi or mobile network.
                case MediaPlayer.Event.EncounteredError:
                    player.def_lay.setVisibility(View.VISIBLE);
                    if(!isOnline()) Toast.makeText(getApplicationContext(), wordModels.getNoInternet(), Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
    Activity activity;
    private SurfaceView surfaceView;
    SurfaceView remote_subtitles_surface;
    /**
     * Null from releaseMediaPlayer until the next playVideo. getDuration, getCurrentPosition,
     * isPlaying and both seek methods check for null, while start, pause, resume and seekTo call
     * it directly.
     */
    public MediaPlayer mMediaPlayer = null;
    /**
     * Index into resolutions that the ratio dialog preselects and updates; 2 is the "16:9" label.
     */
    int current_resolution = 2;
    FrameLayout video_surface_frame;
    /**
     * One Handler runs all three countdowns: movie overlay, episode overlay and audio delay
     * dialog. onDestroy and onUserLeaveHint clear everything posted to it.
     */
    Handler handler = new Handler();
    Runnable mTicker;
    private OSDDlg osdDlg;

    /**
     * Screen size in pixels, read once in onCreate and used as the VLC window size for every
     * player.
     */
    int mHeight, mWidth;
    int delay_max;
    ImageView def_lay;
    private ShowMovieInfoControllerView movieController;
    private ShowEpisodesControllerView episodesController;
    WordModels wordModels;
    List<String> pkgData;
    /**
     * title is also the key under which playback positions are saved and looked up, so it must
     * name the current item.
     */
    String cont_url = "", title = "", description = "", image_url = "";
    AppInfoModel appInfoModel;
    PreferenceHelper preferenceHelper;
    /**
     * Seek step in seconds; each seek method raises it to 30, applies it and resets it to 0.
     */
    int duration = 0;
    private List<EpisodeModel> episodeModels;
    private List<MovieModel> movieModels;
    private boolean is_episode = false;
    private SurfaceHolder holder;
    /**
     * Index into episodeModels or movieModels, depending on is_episode.
     */
    private int selected_pos = 0;

    /**
     * Stores the index and, in episode mode, moves the controller's highlighted episode to match.
     * In movie mode only the field changes.
     */
    private void setSelected_pos(int selected_pos) {
        this.selected_pos = selected_pos;
        if (is_episode && episodesController != null)
            episodesController.setEpisode_pos(selected_pos);
    }
    /**
     * Audio delay in milliseconds as last set from the delay dialog, which is opened with this
     * value converted to seconds.
     */
    private long delay_time;
    /**
     * Read from the player at the first Playing event and cleared by releaseMediaPlayer, so they
     * are null while a new item is still starting.
     */
    MediaPlayer.TrackDescription[] audioTracks;
    MediaPlayer.TrackDescription[] subtitleTracks;
    LibVLC libvlc;

    /**
     * Set by onPause so that the next onResume restarts the current item. This matters because
     * onUserLeaveHint may already have released the paused player.
     */
    boolean isOnPausedCalled = false;
    /**
     * Labels in the order that showResolutionDialog maps its positions to aspect ratios.
     */
    String[] resolutions = {"Fill", "Default", "16:9", "16:10", "4:3", "3:2"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_vlc_player);
        activity=this;

        preferenceHelper = new PreferenceHelper(this);
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
        // The word set for the interface language is chosen by the language index stored in
        // preferences.
        wordModels = appInfoModel.getLanguageModels().get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();
        // The order of these four entries is the menu position that showSettingDlg switches on: 0
        // subtitles, 1 audio track, 2 screen ratio, 3 audio delay.
        pkgData=new ArrayList<>();
        pkgData.add(wordModels.getSubtitles());
        pkgData.add(wordModels.getAudioTrack());
        pkgData.add(wordModels.getScreenRatio());
        pkgData.add(wordModels.getAudioDelay());
        video_surface_frame = findViewById(R.id.video_surface_frame);
        surfaceView = findViewById(R.id.surface_view);
        // Tapping the video opens the overlay for the current mode.
        surfaceView.setOnClickListener(v -> {
            if(is_episode){
                showEpisodesDlg();
            }else{
                showMovieInfoDlg();
            }
        });
        holder = surfaceView.getHolder();
        holder.setFormat(PixelFormat.RGBX_8888);
        def_lay = findViewById(R.id.def_lay);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        // The surface buffer is fixed to the full screen size in pixels, the same size that
        // playVideo passes to VLC as its window.
        holder.setFixedSize(screenWidth, screenHeight);
        mHeight = metrics.heightPixels;
        mWidth = metrics.widthPixels;
        remote_subtitles_surface = findViewById(R.id.remote_subtitles_surface);
        // The subtitle surface is drawn above the video surface and kept translucent, so only the
        // subtitle text covers the picture.
        remote_subtitles_surface.setZOrderMediaOverlay(true);
        remote_subtitles_surface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        is_episode=getIntent().getBooleanExtra("is_episode", false);
        boolean isAll=getIntent().getBooleanExtra("is_all", false);
        if(is_episode){
            // With an M3U source the episodes are looked up by the series and season names from
            // the intent; otherwise the list stored in preferences is used.
            if(preferenceHelper.getSharedPreferenceISM3U()){
                episodeModels= MyApp.getEpisodesBySeason(getIntent().getStringExtra("series_name"), getIntent().getStringExtra("season_name"));
            }else{
                episodeModels=preferenceHelper.getSharedPreferenceCurrentEpisodes();
            }

            // Created with index 0. The intent's episode index is applied later through
            // setSelected_pos, which also updates this controller.
            episodesController = new ShowEpisodesControllerView(this, episodeModels, selected_pos, false);
            episodesController.setMediaPlayer(this);
            // Each focus change in the controller restarts the five-second hide countdown.
            episodesController.setFocusedEventListener(()->{
                hideEpisodeDlg();
            });
            // Choosing a different episode releases the player, saving its position, and plays the
            // new one. Choosing the current episode only closes the overlay.
            episodesController.setSelectedEpisodeListener(position -> {
                episodesController.hide();
                if (selected_pos != position) {
                    setSelected_pos(position);
                    releaseMediaPlayer();
                    playEpisode(position);
                }
            });
            // Action codes from the controller. Next and previous wrap around: with 5 episodes,
            // next from index 4 goes to 0 and previous from 0 goes to 4.
            episodesController.setSelectedEventListener(action -> {
                switch (action){
                    case 2: // next episode
                        if(selected_pos<episodeModels.size()-1){
                            setSelected_pos(selected_pos+1);
                        }else{
                            setSelected_pos(0);
                        }
                        // playEpisode releases the old player itself, so no release is needed
                        // before it.
                        playEpisode(selected_pos);
                        episodesController.initSeekBar();
                        episodesController.hide();
                        break;
                    case 4: // previous episode
                        if(selected_pos>0){
                            setSelected_pos(selected_pos-1);
                        }else{
                            setSelected_pos(episodeModels.size()-1);
                        }
                        playEpisode(selected_pos);
                        episodesController.initSeekBar();
                        episodesController.hide();
                        break;
                    case 7: // screen ratio
                        showResolutionDialog();
                        break;
                    case 5: // audio track
                        showAudioTracksDialog();
                        episodesController.hide();
                        break;
                    case 6: // subtitles
                        // The track array is null until the item's first Playing event, so a null
                        // array and an empty one both lead to the no-subtitles toast.
                        if (subtitleTracks != null) {
                            if (subtitleTracks.length > 0)
                                showSubtitleTracksDialog();
                            else
                                Toast.makeText(getApplicationContext(), wordModels.getNoSubtitles(), Toast.LENGTH_LONG).show();
                        }else
                            Toast.makeText(getApplicationContext(), wordModels.getNoSubtitles(), Toast.LENGTH_LONG).show();
                        episodesController.hide();
                        break;
                    case 1: // fast forward
                        seekForward();
                        break;
                    case 3: // rewind
                        seekRewind();
                        break;
                    case 8: // stop
                        // This action only pauses, leaving the player and its position in place.
                        if(mMediaPlayer!=null) mMediaPlayer.pause();
                        break;
                }
            });
            episodesController.setAnchorView(video_surface_frame);
            episodesController.setTextResolution(resolutions[current_resolution]);
            // Applied after the controller exists, so its highlight follows the starting episode.
            setSelected_pos(getIntent().getIntExtra("episode_pos", 0));
            playEpisode(selected_pos);
        }else{
            // Created with the still empty title; playMovie sets the name of each movie as it
            // starts.
            movieController = new ShowMovieInfoControllerView(this, title, false);
            movieController.setMediaPlayer(this);
            // Focus changes restart the five-second countdown that hides the movie overlay.
            movieController.setFocusedEventListener(()->{
                updateTimer();
            });
            movieController.setSelectedEventListener(action -> {
                switch (action){
                    case 2: // next movie
                        if(selected_pos<movieModels.size()-1){
                            setSelected_pos(selected_pos+1);
                        }else{
                            setSelected_pos(0);
                        }
                        playMovie(selected_pos);
                        movieController.initSeekBar();
                        movieController.hide();
                        break;
                    case 4: // previous movie
                        if(selected_pos>0){
                            setSelected_pos(selected_pos-1);
                        }else{
                            setSelected_pos(movieModels.size()-1);
                        }
                        playMovie(selected_pos);
                        movieController.initSeekBar();
                        movieController.hide();
                        break;
                    case 7: // screen ratio
                        movieController.hide();
                        showResolutionDialog();
                        break;
                    case 5: // audio track
                        showAudioTracksDialog();
                        movieController.hide();
                        break;
                    case 6: // subtitles
                        if (subtitleTracks != null) {
                            if (subtitleTracks.length > 0)
                                showSubtitleTracksDialog();
                            else
                                Toast.makeText(getApplicationContext(), wordModels.getNoSubtitles(), Toast.LENGTH_LONG).show();
                        }else
                            Toast.makeText(getApplicationContext(), wordModels.getNoSubtitles(), Toast.LENGTH_LONG).show();
                        movieController.hide();
                        break;
                    case 1: // fast forward
                        seekForward();
                        break;
                    case 3: // rewind
                        seekRewind();
                        break;
                    case 8: // movie info
                        showInfoDlg();
                        break;
                }
            });
            movieController.setAnchorView(video_surface_frame);
            // The list must be loaded before playMovie, which indexes it with selected_pos.
            if(isAll){
                movieModels= MyApp.getAllMovies();
            }else
                movieModels= MyApp.getMovieByCategory((CategoryModel) getIntent().getSerializableExtra("category"));
            // The description is read from the intent once and does not change when next or
            // previous switches movies. The info dialog shows it alongside the current title and
            // icon.
            description = getIntent().getStringExtra("description");
            setSelected_pos(getIntent().getIntExtra("movie_pos", 0));
            playMovie(selected_pos);
        }
    }

    /**
     * Builds a new LibVLC instance and player for url, attaches the video and subtitle surfaces
     * and loads the media, then leaves starting playback to seekToPosition. libvlc and
     * mMediaPlayer are overwritten here, so the caller must release the previous pair first. Any
     * exception ends in a toast, and whatever was assigned before the failure stays in place.
     */
    private void playVideo(String url){
        if(def_lay.getVisibility()==View.VISIBLE) def_lay.setVisibility(View.GONE);
        toggleFullscreen();
        try {
            // Options for this LibVLC instance, covering audio output, decoding, and caching times
            // in milliseconds for network and file input.
            final ArrayList<String> args = new ArrayList<>();
            args.add("--aout=opensles");
            args.add("--audio-time-stretch");
            args.add("-vvv");
            args.add("0");
            args.add("--subsdec-encoding");
            args.add("--swscale-mode=0");
            args.add("--network-caching=400");
            args.add("--no-drop-late-frames");
            args.add("--no-skip-frames");
            args.add("--avcodec-skip-frame");
            args.add("--avcodec-hw=any");
            args.add("--file-caching=2000");
            libvlc = new LibVLC(this, args);
            mMediaPlayer = new MediaPlayer(libvlc);
            mMediaPlayer.setEventListener(mPlayerListener);
            // The starting ratio is the screen's width to height, the same value the "Fill" entry
            // of the ratio dialog applies.
            mMediaPlayer.setAspectRatio(MyApp.SCREEN_WIDTH+":"+MyApp.SCREEN_HEIGHT);
            final IVLCVout vlcVout = mMediaPlayer.getVLCVout();
            vlcVout.setVideoView(surfaceView);
            if(remote_subtitles_surface !=null)
                vlcVout.setSubtitlesView(remote_subtitles_surface);
            // Window size comes from the screen metrics read in onCreate.
            vlcVout.setWindowSize(mWidth, mHeight);
            // Registered here and removed in releaseMediaPlayer before the views are detached.
            vlcVout.addCallback(this);
            vlcVout.attachViews();
            Log.d("VideoPlay", url);
            Media media = new Media(libvlc, Uri.parse(url));
            // Hardware decoding is enabled but not forced.
            media.setHWDecoderEnabled(true, false);
            // These options apply to this media only, including a network caching value of its own
            // beside the instance-wide one.
            media.addOption(":network-caching=150");
            media.addOption(":clock-jitter=0");
            media.addOption(":clock-synchro=0");
            mMediaPlayer.setMedia(media);
            // The player keeps its own reference to the media.
            media.release();
            // The player has not started yet; seekToPosition starts it, possibly after asking the
            // user.
            seekToPosition();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error in creating player!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When a position is stored for the title, PositionDlg asks whether to continue. Yes starts
     * playback and then jumps to the stored time; No starts from the beginning. With no stored
     * position playback starts at once and the overlay for the current mode is shown.
     */
    private void seekToPosition() {
        final long currentPos = getCurrentPosition(title);
        if(currentPos !=-1){
            PositionDlg dlg = new PositionDlg(this, currentPos, new PositionDlg.PositionDlgListener() {
                @Override
                public void OnYesClick(Dialog dialog) {
                    mMediaPlayer.play();
                    // The jump is made after play() has been called on this player.
                    mMediaPlayer.setTime(currentPos);
                    showControllerView();
                }

                @Override
                public void OnNoClick(Dialog dialog) {
                    mMediaPlayer.play();
                    showControllerView();
                }
            });
            dlg.show();
        }else{
            mMediaPlayer.play();
            if(is_episode){
                showEpisodesDlg();
            }else
                showMovieInfoDlg();
        }
    }

    /**
     * Returns the time of the first entry whose name matches ignoring case, or -1 when none
     * matches. releaseMediaPlayer puts new entries at the front, so the first match is the latest
     * save.
     */
    private long getCurrentPosition(String name) {
        List<PositionModel> positionModelList=preferenceHelper.getSharedPreferencePositionModel();
        for(PositionModel positionModel:positionModelList){
            if(positionModel.getName().equalsIgnoreCase(name))
                return positionModel.getTime();
        }
        return -1;
    }

    /**
     * Only adds the full-screen window flag and never clears it.
     */
    private void toggleFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    /**
     * Resets the stored audio and subtitle track choices to index 0. It then releases the player,
     * which may save the position, and removes every pending countdown from the handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences audioPrefs = getSharedPreferences("PREF_AUDIO_TRACK", 0);
        SharedPreferences.Editor audioEditor = audioPrefs.edit();
        audioEditor.putInt("AUDIO_TRACK", 0);
        audioEditor.apply();

        SharedPreferences subPrefs = getSharedPreferences("PREF_SUB_TRACK", 0);
        SharedPreferences.Editor subEditor = subPrefs.edit();
        subEditor.putInt("SUB_TRACK", 0);
        subEditor.apply();
        releaseMediaPlayer();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onUserLeaveHint() {
        releaseMediaPlayer();
        handler.removeCallbacksAndMessages(null);
        super.onUserLeaveHint();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is false on the first resume after onCreate, which has already started playback.
        if(isOnPausedCalled){
            isOnPausedCalled = false;
            if(is_episode){
                playEpisode(selected_pos);
            }else
                playMovie(selected_pos);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPausedCalled = true;
        // Only pauses. On return, onResume replays the item, and the release inside that replay
        // first saves this paused position.
        if (mMediaPlayer != null) mMediaPlayer.pause();
    }

    /**
     * Saves the position if enough playback remains, then stops and frees the player and the
     * LibVLC instance. A null libvlc means nothing is left to release, so repeated calls, such as
     * the back key followed by onDestroy, do nothing more.
     */
    private void releaseMediaPlayer() {
        if (libvlc == null){
            return;
        }
        if (mMediaPlayer != null) {
            // A position is stored only when more than a minute is left. Example: length 600 000
            // ms and time 500 000 ms give 560 000 < 600 000, so it is stored with pro 83. At time
            // 550 000 the sum is 610 000, which is not smaller, and nothing is stored.
            if(mMediaPlayer.getTime()+60*1000L<mMediaPlayer.getLength()){
                PositionModel positionModel = new PositionModel();
                positionModel.setName(title);
                positionModel.setPro((int) (mMediaPlayer.getTime() * 100 / mMediaPlayer.getLength()));
                positionModel.setTime(mMediaPlayer.getTime());
                // Removes any older entry for this title before the new one is added.
                checkAddedRecent(positionModel);
                // Read again after checkAddedRecent has written its pruned list; the new entry
                // then goes to the front, so the newest positions come first.
                List<PositionModel> positions=preferenceHelper.getSharedPreferencePositionModel();
                positions.add(0, positionModel);
                preferenceHelper.setSharedPreferencePositionModel(positions);
            }
            // Teardown order: stop, remove the output callback and detach the surfaces, release
            // the player, and only then release the LibVLC instance it was created from.
            mMediaPlayer.stop();
            final IVLCVout vout = mMediaPlayer.getVLCVout();
            vout.removeCallback(this);
            vout.detachViews();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Cleared so that the next item's first Playing event reads its own tracks.
        audioTracks = null;
        subtitleTracks = null;
        holder = null;
        libvlc.release();
        libvlc = null;
    }

    /**
     * Removes every stored position whose name equals the given one exactly (case sensitive) and
     * writes the list back.
     */
    private void checkAddedRecent(PositionModel positionModel) {
        List<PositionModel> positions=preferenceHelper.getSharedPreferencePositionModel();
        Iterator<PositionModel> iterator = positions.iterator();
        while (iterator.hasNext()) {
            if(iterator.next().getName().equals(positionModel.getName())){
                iterator.remove();
            }
        }
        preferenceHelper.setSharedPreferencePositionModel(positions);
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is Wi-Fi or mobile.
     * Other network types do not count, and an empty network list gives false.
     */
    private boolean isOnline() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        Network[] allNetworks = connManager.getAllNetworks();
        for (Network network : allNetworks) {
            NetworkInfo networkInfo = connManager.getNetworkInfo(network);
            if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
                return true;
            }else if(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
                return true;
            }
        }
        return false;
    }

    /**
     * Required by IVLCVout.Callback; surface creation and destruction need no action here.
     */
    @Override
    public void onSurfacesCreated(IVLCVout ivlcVout) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout ivlcVout) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    int seconds;
    /**
     * Restarts the movie overlay countdown. The pending tick is removed while mTicker still points
     * to it, before startTimer replaces it.
     */
    private void updateTimer() {
        handler.removeCallbacks(mTicker);
        startTimer();
    }

    /**
     * Runs the first tick at once and then one tick per second. Trace: the ticks at 0 to 4 seconds
     * take the counter from 5 down to 0, and the tick at 5 seconds finds 0, hides the overlay if
     * it is showing and calls fullScreenCall.
     */
    private void startTimer() {
        seconds=5;
        mTicker=()->{
            if(seconds<1) {
                if (movieController != null && movieController.isShowing()) {
                    movieController.hide();
                    fullScreenCall();
                }
            }else
                runNextTicker();
        };
        mTicker.run();
    }

    /**
     * Schedules by uptime, so time spent in deep sleep is not counted.
     */
    private void runNextTicker() {
        seconds--;
        long next = SystemClock.uptimeMillis() + 1000;
        handler.postAtTime(mTicker, next);
    }

    int hide_time;
    /**
     * Restarts the episode overlay countdown the same way updateTimer does, removing the pending
     * tick before hideEpisodeTimer replaces it.
     */
    private void hideEpisodeDlg() {
        handler.removeCallbacks(episodeTicker);
        hideEpisodeTimer();
    }

    Runnable episodeTicker;
    /**
     * Same five-second countdown as startTimer, but for the episode controller.
     */
    private void hideEpisodeTimer() {
        hide_time=5;
        episodeTicker=()->{
            if(hide_time<1) {
                if (episodesController != null && episodesController.isShowing()) {
                    episodesController.hide();
                    fullScreenCall();
                }
            }else
                runNextEpisodeTicker();
        };
        episodeTicker.run();
    }

    private void runNextEpisodeTicker() {
        hide_time--;
        long next = SystemClock.uptimeMillis() + 1000;
        handler.postAtTime(episodeTicker, next);
    }

    /**
     * Acts only on key-down events. Every event still reaches super unless a case returns true.
     * Exceptions from the player, such as a call with no player present, are printed and the event
     * continues to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        // Releasing here saves the position before finish. The later release in
                        // onDestroy then finds libvlc null and does nothing.
                        releaseMediaPlayer();
                        finish();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                        // If the overlay was hidden, it is shown and the seek happens. If it was
                        // already showing, the key passes on to the overlay's own views.
                        if (showControllerView()) {
                            seekRewind();
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                        if (showControllerView()) {
                            seekForward();
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // The first press only opens the overlay and is consumed; later presses
                        // while it is showing reach the focused controls.
                        if (showControllerView()) return true;
                        break;
                    case KeyEvent.KEYCODE_F1:
                        showSettingDlg();
                        break;
                    // Power ends the whole task instead of only finishing this activity.
                    case KeyEvent.KEYCODE_POWER:
                        finishAndRemoveTask();
                        break;
                    // Menu, F1 and the red key all open the same settings menu.
                    case KeyEvent.KEYCODE_MENU:
                        showSettingDlg();
                        break;
                    case KeyEvent.KEYCODE_PROG_RED:
                        showSettingDlg();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // Toggles between play and pause and consumes the key.
                        if (mMediaPlayer.isPlaying())
                            mMediaPlayer.pause();
                        else
                            mMediaPlayer.play();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        mMediaPlayer.play();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        mMediaPlayer.pause();
                        break;
                }

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns true when it had to open the overlay for the current mode, and false when that
     * overlay was already showing.
     */
    private boolean showControllerView(){
        if(is_episode){
            if(episodesController==null||!episodesController.isShowing()){
                showEpisodesDlg();
                return true;
            }
        }else{
            if(movieController==null||!movieController.isShowing()){
                showMovieInfoDlg();
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the episode overlay and starts its hide countdown; in movie mode it does nothing.
     */
    private void showEpisodesDlg() {
        if(is_episode){
            episodesController.show();
            hideEpisodeDlg();
        }
    }

    /**
     * Shows the movie overlay and starts its five-second hide countdown; in episode mode it does
     * nothing.
     */
    private void showMovieInfoDlg(){
        if(!is_episode){
            movieController.show();
            updateTimer();
        }
    }
    private void showInfoDlg(){
        MovieInfoDlg movieInfoDlg = new MovieInfoDlg(this, title, description, image_url);
        movieInfoDlg.show();
    }

    /**
     * The release runs before title changes, so the outgoing item's position is saved under its
     * own title. The new title must be set before playVideo, because seekToPosition looks it up.
     */
    private void playEpisode(int position) {
        releaseMediaPlayer();
        title=episodeModels.get(position).getTitle();
        // The URL is built from the stored server, the credentials and the M3U flag together with
        // the episode.
        cont_url=ConstantsKt.getSeriesUrl(preferenceHelper.getSharedPreferenceServerUrl(), episodeModels.get(position),
                preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), preferenceHelper.getSharedPreferenceISM3U());
        playVideo(cont_url);
    }

    /**
     * Follows the same order as playEpisode: release under the old title, then set the title,
     * controller label and info icon, then play.
     */
    private void playMovie(int position) {
        releaseMediaPlayer();
        cont_url= ConstantsKt.getMovieUrl(preferenceHelper.getSharedPreferenceServerUrl(), movieModels.get(position),
                preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), preferenceHelper.getSharedPreferenceISM3U());
        title=movieModels.get(position).getName();
        movieController.setMovieName(title);
        image_url=movieModels.get(position).getStream_icon();
        playVideo(cont_url);
    }

//////////////////////////////////////////MediaPlayerControl/////////////////////////////////////////////////////

    @Override
    public void start() {
        mMediaPlayer.play();
    }

    @Override
    public void pause() {
        mMediaPlayer.pause();
    }

    @Override
    public void resume() {
        mMediaPlayer.play();
    }

    @Override
    public boolean favoriteClicked() {
        return false;
    }

    @Override
    public boolean subtitleTrackClicked() {
        return false;
    }

    /**
     * Delegates to seekForward, which moves by its own fixed step, and reports true.
     */
    @Override
    public boolean fastForward(int fastforward) {
        seekForward();
        return true;
    }

    @Override
    public boolean rewind(int rewind) {
        seekRewind();
        return true;
    }

    @Override
    public void toggleFullScreen() {

    }

    @Override
    public String getNextDescription() {
        return null;
    }

    @Override
    public String getCurrentDescription() {
        return null;
    }

    @Override
    public String getParentTitle() {
        return null;
    }

    @Override
    public String getNowTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public long getDuration() {
        // Length and time are in milliseconds, and both getters return 0 while no player exists.
        return mMediaPlayer == null ? 0 : mMediaPlayer.getLength();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getTime();
    }

    @Override
    public void seekTo(int time) {
        // time is in milliseconds.
        mMediaPlayer.setTime(time);
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean audioTrackClicked() {
        return false;
    }

    @Override
    public boolean aspectRatioClicked() {
        return false;
    }

    @Override
    public boolean audioDelayClicked() {
        return false;
    }

    /**
     * Jumps 30 seconds forward. duration is raised to 30, applied and reset to 0, so each call
     * moves by the same step. If the whole item is shorter than 30 s, it goes to 10 ms before the
     * end; for example, a length of 20 000 ms gives 19 990.
     */
    @Override
    public void seekForward() {
        if (mMediaPlayer != null) {
            long currentPosition = mMediaPlayer.getTime();
            long duration_ms = mMediaPlayer.getLength();
            duration += 30;
            if (duration_ms < duration * 1000L) {
                mMediaPlayer.setTime(duration_ms - 10);
            } else {
                mMediaPlayer.setTime(currentPosition + duration * 1000L);
            }
            duration = 0;
        }
    }

    @Override
    public void seekRewind() {
        // Jumps 30 seconds back, or to 1 ms when less than 30 seconds have played. Example: time
        // 20 000 ms goes to 1, and time 100 000 ms goes to 70 000.
        if (mMediaPlayer != null) {
            long currentPosition = mMediaPlayer.getTime();
            duration += 30;
            if (currentPosition < duration * 1000L) {
                mMediaPlayer.setTime(1);
            } else {
                mMediaPlayer.setTime(currentPosition - duration * 1000L);
            }
            duration = 0;
        }
    }

    ////////////////////packageDlg//////////////////////////
    private void showSettingDlg() {
        // Opens the settings menu built from pkgData. The chosen position dismisses the menu and
        // leads to subtitles, audio track, screen ratio or the audio delay dialog.
        PackageDlg dlg=new PackageDlg(this, wordModels.getSelectMenu(), pkgData, (dialog, package_pos) -> {
            dialog.dismiss();
            switch (package_pos) {
                case 0:
                    // The subtitle and audio choices check for both a null and an empty track
                    // array before opening their dialogs.
                    if (subtitleTracks != null) {
                        if (subtitleTracks.length > 0)
                            showSubtitleTracksDialog();
                        else
                            Toast.makeText(getApplicationContext(), wordModels.getNoSubtitles(), Toast.LENGTH_LONG).show();
                    }else
                        Toast.makeText(getApplicationContext(), wordModels.getNoSubtitles(), Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    if (audioTracks != null) {
                        if (audioTracks.length > 0)
                            showAudioTracksDialog();
                        else
                            Toast.makeText(getApplicationContext(), wordModels.getNoAudio(), Toast.LENGTH_LONG).show();
                    }
                    else
                        Toast.makeText(getApplicationContext(), wordModels.getNoAudio(), Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    showResolutionDialog();
                    break;
                case 3:
                    // The dialog works in seconds and delay_time is kept in milliseconds. For
                    // example, 2 becomes 2000 ms, applied as 2 000 000 µs, the unit VLC takes.
                    osdDlg = new OSDDlg(this, delay_time/1000L, (delay, audio_delay) -> {
                        if(mMediaPlayer!=null)
                            mMediaPlayer.setAudioDelay((delay_time = audio_delay*1000L) * 1000L);
                    });
                    osdDlg.show();
                    // The countdown starts once when the dialog opens and closes the dialog five
                    // seconds later.
                    delayTimer();
                    break;
            }
        });
        dlg.show();
    }

    /**
     * Cancels the pending delay tick and starts a new five-second countdown.
     */
    private void delayTimer() {
        handler.removeCallbacks(delayTicker);
        updateDelayTimer();
    }

    /**
     * Uses the same tick pattern as startTimer: five ticks one second apart, after which the delay
     * dialog is dismissed if it is still showing.
     */
    private void updateDelayTimer() {
        delay_max=5;
        delayTicker=()->{
            Log.d("delay_time", String.valueOf(delay_max));
            if(delay_max<1) {
                if (osdDlg.isShowing()) {
                    osdDlg.dismiss();
                }
            }else
                runNextDelayTicker();
        };
        delayTicker.run();
    }

    private void runNextDelayTicker() {
        delay_max--;
        long next = SystemClock.uptimeMillis() + 1000;
        handler.postAtTime(delayTicker, next);
    }


    Runnable delayTicker;
//////////////////////////////////ShowAudioDialogFragment//////////////////////////
    private void showAudioTracksDialog() {
        // Lists track names in the order of audioTracks, so the chosen position indexes that
        // array. The position is stored in PREF_AUDIO_TRACK, and the player switches to the
        // track's id, which is a separate value from the position.
        if (audioTracks != null) {
            List<String> list = new ArrayList<>();
            for (MediaPlayer.TrackDescription t : audioTracks) {
                list.add(t.name);
            }
            String[] data = list.toArray(new String[0]);
            ShowVodAudioDialogFragment dlg = new ShowVodAudioDialogFragment(data, position -> {
                SharedPreferences audioPrefs = getSharedPreferences("PREF_AUDIO_TRACK", 0);
                SharedPreferences.Editor audioEditor = audioPrefs.edit();
                audioEditor.putInt("AUDIO_TRACK", position);
                audioEditor.apply();
                mMediaPlayer.setAudioTrack(audioTracks[position].id);
            });
            dlg.show(getSupportFragmentManager(), "ShowVodAudioDialogFragment");
        }else
            Toast.makeText(this, wordModels.getNoAudio(), Toast.LENGTH_LONG).show();
    }

/////////////////////////////////////////////////////ShowSubtitlesDialogFragment/////////////////////////////////////////
    private void showSubtitleTracksDialog() {
        // Builds the names from subtitleTracks, or an empty list when it is null. Every caller in
        // this class opens the dialog only when the array is non-empty.
        List<String> list = new ArrayList<>();
        if(subtitleTracks!=null){
            for (MediaPlayer.TrackDescription t : subtitleTracks) {
                list.add(t.name);
            }
        }
        String[] data = list.toArray(new String[0]);

        // The chosen position is stored in PREF_SUB_TRACK, and the track at that position is
        // applied by its id.
        ShowVodSubtitleDialogFragment dlg = new ShowVodSubtitleDialogFragment(data, position -> {
            SharedPreferences subPrefs = getSharedPreferences("PREF_SUB_TRACK", 0);
            SharedPreferences.Editor subEditor = subPrefs.edit();
            subEditor.putInt("SUB_TRACK", position);
            subEditor.apply();
            mMediaPlayer.setSpuTrack(subtitleTracks[position].id);
        });
        dlg.show(getSupportFragmentManager(), "ShowVodSubtitlesDialogFragment");
    }

///////////////////////////////////////////ShowVodResolutionDialogFragment/////////////////////////////
    private void showResolutionDialog() {
        // Positions follow the resolutions array. 0 uses the screen's width and height, 1 passes
        // null so VLC uses the video's own ratio, and 2 to 5 set the fixed ratios named in the
        // labels.
        ShowVodResolutionDialogFragment dlg = new ShowVodResolutionDialogFragment(resolutions, current_resolution, position -> {
            current_resolution = position;
                switch (position){
                    case 0:
                        mMediaPlayer.setAspectRatio(MyApp.SCREEN_WIDTH+":"+MyApp.SCREEN_HEIGHT);
                        break;
                    case 1:
                        mMediaPlayer.setAspectRatio(null);
                        break;
                    case 2:
                        mMediaPlayer.setAspectRatio("16:9");
                        break;
                    case 3:
                        mMediaPlayer.setAspectRatio("16:10");
                        break;
                    case 4:
                        mMediaPlayer.setAspectRatio("4:3");
                        break;
                    case 5:
                        mMediaPlayer.setAspectRatio("3:2");
                        break;
                }
                // Only the episode controller receives the new label here.
                if(is_episode)
                    episodesController.setTextResolution(resolutions[current_resolution]);
        });
        dlg.show(getSupportFragmentManager(), "ShowVodResolutionDialogFragment");
    }


}
