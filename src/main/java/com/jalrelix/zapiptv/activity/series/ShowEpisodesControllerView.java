/*
 * Shows a bottom-anchored overlay of playback controls for a series episode player, driven by a
 * MediaPlayerControl and a list of EpisodeModel. setAnchorView inflates the layout and wires the
 * buttons, the seek bar and the horizontal episode list to this view as their listener, and show()
 * adds the view to the anchor and schedules a fade-out message. Most button clicks go to a
 * SelectedEvent listener as numeric codes, episode clicks go to SelectedEpisode, and focus or
 * seek-bar changes go to FocusedEvent, so the host does the actual work. Progress text and the
 * 0..100 seek bar are refreshed by two loops: SHOW_PROGRESS messages on a handler and the
 * mUpdateTimeTask runnable. Set the listeners and the episode list before setAnchorView, and the
 * player before key or click input arrives, because those paths use them without null checks.
 */
package com.jalrelix.zapiptv.activity.series;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.jalrelix.zapiptv.MediaPlayerControl;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.FocusStatus;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.utils.Utils;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Playback controls for series episodes: play/pause, rewind, fast forward,
 * next/previous, track/audio/resolution selection, a progress slider and a
 * horizontal list of episodes. It is attached to the view given with
 * setAnchorView() and hides itself after being left idle.
 */
public class ShowEpisodesControllerView extends FrameLayout implements View.OnFocusChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Idle time in milliseconds before FADE_OUT hides the controller; show() without an argument
     * uses it.
     */
    private static final int sDefaultTimeout = 3000;
    /**
     * Message codes handled by MessageHandler: FADE_OUT removes the overlay, and SHOW_PROGRESS
     * refreshes the time labels and reschedules itself.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    private static final int msDefaultKeyDeadZone = 600;
    /**
     * Upper end of the seek bar range; setProgress maps the playback position to a whole
     * percentage of the duration.
     */
    private static final int maxProgress = 100;
    /**
     * Static, so setInterval_Forward and setInterval_Rewind change the value for every instance of
     * this class.
     */
    private static int Interval_Forward = 15000; // Default: 15 seconds
    private static int Interval_Rewind = 5000; // Default: 5 seconds
    public SeekBar seekBar;
    /**
     * Snapshot taken once in initControllerView to choose the first play/pause icon; later icon
     * changes go through updatePausePlay or onClick.
     */
    boolean is_playing = false;
    private MediaPlayerControl mPlayer;
    private Context mContext;
    private ViewGroup mAnchor;
    private View mRoot;
    private TextView txt_name, txt_start_time, txt_end_time;
    private ImageView image_forward, image_rewind, image_next, image_previous, image_play, image_track, image_audio, image_episode;
    private Button image_switch;
    private boolean mShowing;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, setProgress
     * returns 0 without moving the bar under the user's finger.
     */
    private boolean mDragging;
    private boolean mUseFastForward;
    private boolean mFromXml;
    private ConstraintLayout main_lay;
    private HListView episodeList;
    private SelectedEpisode selectedEpisode;
    private EpisodeListAdapter adapter;
    private List<EpisodeModel> episodeModels;
    /**
     * MessageHandler holds this view only weakly, so a delayed FADE_OUT cannot keep a discarded
     * controller alive.
     */
    private Handler mHandler = new MessageHandler(this);

    /**
     * Chooses the first focus after inflation: the play button when true, otherwise the seek bar.
     */
    private boolean is_center_click = false;
    /**
     * Index into episodeModels; it must be in range whenever initControllerView or setEpisodeName
     * runs, or List.get throws IndexOutOfBoundsException.
     */
    private int episode_pos = 0;

    private SelectedEvent selectedEvent;
    private FocusedEvent focusedEvent;
    private int Interval_Forward_Temp, Interval_Rewind_Temp;

    /**
     * Before the layout is inflated this only stores the index; afterwards it also moves the list
     * highlight and rewrites the title.
     */
    public void setEpisode_pos(int episode_pos) {
        this.episode_pos = episode_pos;
        if (adapter != null) {
            adapter.selectItem(episode_pos);
            setEpisodeName();
        }
    }

    public ShowEpisodesControllerView(Context context) {
        super(context);
        mContext = context;
        mUseFastForward = true;
    }

    /**
     * Only this constructor supplies the episode list and the starting index, both of which
     * initControllerView reads.
     */
    public ShowEpisodesControllerView(Context context, List<EpisodeModel> episodeModelList, int episode_pos, boolean is_center_click) {
        super(context);
        this.mContext = context;
        this.episodeModels = episodeModelList;
        this.episode_pos = episode_pos;
        this.is_center_click = is_center_click;
    }

    public ShowEpisodesControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mFromXml = true;
    }

    public ShowEpisodesControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public ShowEpisodesControllerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
    }

    /**
     * Posted so it runs on the UI thread once the bar is ready; it resets the range to 0..100 with
     * the thumb at 0.
     */
    public void initSeekBar() {
        seekBar.post(() -> {
            seekBar.setMax(maxProgress);
            seekBar.setProgress(0);
        });
    }

    /**
     * Reads position and duration, writes both time labels and posts the bar value, then returns
     * the position so SHOW_PROGRESS can align its next tick. For example, position 90000 and
     * duration 3600000 give 9000000 / 3600000 = 2, because integer division drops the .5.
     */
    private long setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }

        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();

        Log.d("setprogress", "true " + position + " " + duration);

        if (seekBar != null) {
            txt_end_time.setText(Utils.milliSecondsToTimer(duration));
            txt_start_time.setText(Utils.milliSecondsToTimer(position));

            // A zero or negative duration, as with an unknown length, parks the bar at 0 and
            // avoids dividing by zero.
            if (duration > 0) {
                // Calculating progress between 0 to 100
                long percentage = (position * maxProgress) / duration;
                seekBar.post(() -> {
                    // updating progress bar
                    seekBar.setProgress((int) percentage);
                });

            } else {
                seekBar.post(() -> seekBar.setProgress(0));
            }
        }

        return position;
    }


    public void setInterval_Rewind(int interval) {
        Interval_Rewind = interval;
        Interval_Rewind_Temp = interval;

    }

    public void setInterval_Forward(int interval) {
        Interval_Forward = interval;
        Interval_Forward_Temp = interval;

    }

    /**
     * Logical focus zone stepped by the D-pad in dispatchKeyEvent, starting at SEEKBAR; the shown
     * code only stores it for the host to read.
     */
    private FocusStatus focusStatus = FocusStatus.SEEKBAR;

    public FocusStatus getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(FocusStatus focusStatus) {
        this.focusStatus = focusStatus;
    }

    /**
     * Needs txt_name to be inflated and episode_pos to be in range.
     */
    private void setEpisodeName() {
        txt_name.setText(episodeModels.get(episode_pos).getTitle());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // mRoot is set only by makeControllerView, so an inflation from XML that comes before
        // setAnchorView wires nothing here.
        if (mRoot != null)
            initControllerView(mRoot);
    }

    /**
     * The icon refresh is skipped quietly if the layout is not inflated yet.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
        updateFullScreen();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }


    /**
     * The first call while hidden and anchored refreshes progress, focuses play if pausing is
     * supported, hides unsupported seek buttons and adds the view at the bottom of the anchor.
     * Every call refreshes the icon, triggers one SHOW_PROGRESS and restarts the fade timer.
     * mPlayer must be set here once image_play exists.
     */
    public void show(int timeout) {
        Log.d("show", "show(sDefaultTimeout)");
        if (!mShowing && mAnchor != null) {
            setProgress();
            if (image_play != null && mPlayer.canPause()) {
                image_play.requestFocus();
            }
            disableUnsupportedButtons();

            LayoutParams tlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            mAnchor.addView(this, tlp);

            mShowing = true;
        }
        updatePausePlay();
        updateFullScreen();
        // cause the progress bar to be updated even if mShowing
        // was already true.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);


        // With a timeout of 0 the obtained message is never sent, and any earlier FADE_OUT stays
        // queued and still fires.
        Message msg = mHandler.obtainMessage(FADE_OUT);
        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(msg, timeout);
        }
        // Runs on every call and needs main_lay from the inflated layout.
        setFull(true);
    }

    /**
     * Only disables or hides buttons and never enables them again; an IncompatibleClassChangeError
     * from the player calls is logged and the remaining checks are skipped.
     */
    private void disableUnsupportedButtons() {
        if (mPlayer == null) {
            return;
        }

        try {
            if (image_play != null && !mPlayer.canPause()) {
                image_play.setEnabled(false);
            }
            if (image_rewind != null && !mPlayer.canSeekBackward()) {
                image_rewind.setEnabled(false);
                image_rewind.setVisibility(View.GONE);
            }
            if (image_forward != null && !mPlayer.canSeekForward()) {
                image_forward.setEnabled(false);
                image_forward.setVisibility(View.GONE);
            }
        } catch (IncompatibleClassChangeError ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removing the view from the anchor detaches it, which also stops mUpdateTimeTask at its next
     * run; mShowing is cleared even if the removal throws.
     */
    public void hide() {
        if (mAnchor == null) {
            return;
        }

        try {
            mAnchor.removeView(this);
            mHandler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException ex) {
            Log.w("MediaController", "already removed");
        }
        mShowing = false;
    }

    /**
     * setAnchorView calls this before adding a fresh layout, so cancelling the runnable here keeps
     * a re-anchor from leaving two update chains running.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();

        // Make sure TimeTask is stopped.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Stores the anchor and builds a new layout each call; the controller is added to the anchor
     * only when show() runs.
     */
    public void setAnchorView(ViewGroup view) {
        mAnchor = view;

        LayoutParams frameParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        removeAllViews();
        addView(makeControllerView(), frameParams);
    }


    protected View makeControllerView() {
        // Inflated with no parent; the layout params come from addView in setAnchorView.
        mRoot = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fragment_episode, null);

        initControllerView(mRoot);

        return mRoot;
    }

    private void initControllerView(View v) {
        episodeList = v.findViewById(R.id.episodeList);

        adapter = new EpisodeListAdapter(getContext(), episodeModels);
        episodeList.setAdapter(adapter);
        episodeList.setSelection(episode_pos);
        episodeList.smoothScrollToPosition(episode_pos);
        episodeList.setItemsCanFocus(true);
        episodeList.setItemChecked(episode_pos, true);
        adapter.selectItem(episode_pos);

        // Reports the clicked position to SelectedEpisode; the highlight stays on the stored
        // episode_pos until setEpisode_pos changes it.
        episodeList.setOnItemClickListener((parent, view, position, id) -> {
            selectedEpisode.onSelectedEpisode(position);
            adapter.selectItem(episode_pos);
        });
        // Moving the selection across the list, for example with the D-pad, only reports focus
        // activity.
        episodeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                focusedEvent.onFocusedEvent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No action needed for nothing selected
            }
        });

        main_lay = v.findViewById(R.id.main_lay);

        image_play = v.findViewById(R.id.image_play);
        image_forward = v.findViewById(R.id.image_forward);
        image_rewind = v.findViewById(R.id.image_rewind);
        image_next = v.findViewById(R.id.image_next);
        image_previous = v.findViewById(R.id.image_previous);
        image_track = v.findViewById(R.id.image_track);
        image_audio = v.findViewById(R.id.image_audio);
        image_switch = v.findViewById(R.id.image_switch);
        image_episode = v.findViewById(R.id.image_episode);

        txt_start_time = v.findViewById(R.id.txt_start_time);
        txt_end_time = v.findViewById(R.id.txt_end_time);


        seekBar = v.findViewById(R.id.seekBar);
        initSeekBar();

        txt_name = v.findViewById(R.id.txt_name);
        txt_name.setText(episodeModels.get(episode_pos).getTitle());

        image_audio.setOnFocusChangeListener(this);
        image_switch.setOnFocusChangeListener(this);
        image_track.setOnFocusChangeListener(this);

        image_forward.setOnFocusChangeListener(this);
        image_rewind.setOnFocusChangeListener(this);
        image_next.setOnFocusChangeListener(this);
        image_previous.setOnFocusChangeListener(this);
        image_episode.setOnFocusChangeListener(this);
        seekBar.setOnFocusChangeListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        image_audio.setOnClickListener(this);
        image_switch.setOnClickListener(this);
        image_track.setOnClickListener(this);

        image_play.setOnClickListener(this);
        image_forward.setOnClickListener(this);
        image_rewind.setOnClickListener(this);
        image_next.setOnClickListener(this);
        image_previous.setOnClickListener(this);
        image_episode.setOnClickListener(this);

        if (is_center_click) {
            image_play.requestFocus();
        } else {
            seekBar.requestFocus();
        }


        // The player may not be set yet; the exception is swallowed and is_playing keeps its
        // earlier value, false at first.
        try {
            is_playing = mPlayer.isPlaying();
        } catch (Exception e) {

        }
        if (is_playing) {
            image_play.setImageResource(R.drawable.icons_pause);
        } else {
            image_play.setImageResource(R.drawable.icons_play);
        }

        // Removing first means only one mUpdateTimeTask chain runs after the restart.
        mHandler.removeCallbacks(mUpdateTimeTask);
        updateProgressBar();
    }

    public void updatePausePlay() {
        if (mRoot == null || image_play == null || mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            image_play.setImageResource(R.drawable.icons_pause);
        } else {
            image_play.setImageResource(R.drawable.icons_play);
        }
    }

    private void updateFullScreen() {
    }

    private OnClickListener mPauseListener = view -> {
        doPauseResume();
        show(sDefaultTimeout);
    };

    private OnClickListener mFullscreenListener = view -> {
        doToggleFullscreen();
        show(sDefaultTimeout);
    };

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    private void doToggleFullscreen() {
        if (mPlayer == null) {
            return;
        }

        mPlayer.toggleFullScreen();
    }

    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Handle the key event.
     *
     * @param event The event to handle.
     * @return {@code true} if the event was handled, {@code false} otherwise.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is interpreted. Media rewind and fast-forward call the player directly
        // instead of going through SelectedEvent. Down steps SEEKBAR, PLAY, FEATURES, EPISODES and
        // up steps back, while EPISODES on down and SEEKBAR on up stay put; BACK sends code 9.
        // Every event, up or down, then restarts the fade timer before the default dispatch moves
        // the real focus.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    mPlayer.seekRewind();
                    focusedEvent.onFocusedEvent();
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    mPlayer.seekForward();
                    focusedEvent.onFocusedEvent();
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // For example, two down presses starting from SEEKBAR leave FEATURES.
                    switch (getFocusStatus()) {
                        case SEEKBAR:
                            setFocusStatus(FocusStatus.PLAY);
                            break;
                        case PLAY:
                            setFocusStatus(FocusStatus.FEATURES);
                            break;
                        case FEATURES:
                            setFocusStatus(FocusStatus.EPISODES);
                            setFull(true);
                            break;
                        default:
                            // There is no next focus status
                            break;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    switch (getFocusStatus()) {
                        case EPISODES:
                            setFocusStatus(FocusStatus.FEATURES);
                            setFull(true);
                            break;
                        case PLAY:
                            setFocusStatus(FocusStatus.SEEKBAR);
                            break;
                        case FEATURES:
                            setFocusStatus(FocusStatus.PLAY);
                            break;
                        default:
                            // There is no next focus status
                            break;
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    selectedEvent.onSelectedEvent(9);
                    break;
                default:
                    break;

            }
        }

        // Return super implementation
        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }


    /**
     * Copies main_lay's current constraints, moves two guidelines by percentage and applies them.
     * true puts them at 50% and 100% of the parent; false puts them at 90% and 180%, which is past
     * the parent edge.
     */
    private void setFull(boolean isFull) {
        ConstraintSet set = new ConstraintSet();
        set.clone(main_lay);
        if (isFull) {
            set.setGuidelinePercent(R.id.guideline18, 0.5f);
            set.setGuidelinePercent(R.id.guideline19, 1.0f);
        } else {
            set.setGuidelinePercent(R.id.guideline18, 0.9f);
            set.setGuidelinePercent(R.id.guideline19, 1.8f);
        }
        set.applyTo(main_lay);
    }

    @Override
    public void onClick(View view) {
        // Action codes sent to SelectedEvent: 1 forward, 2 next, 3 rewind, 4 previous, 5 audio, 6
        // track, 7 resolution switch. The audio, track and switch branches stop the refresh
        // runnable and do not restart it here.
        switch (view.getId()) {
            case R.id.image_audio:
                mHandler.removeCallbacks(mUpdateTimeTask);
                selectedEvent.onSelectedEvent(5);
                break;
            case R.id.image_previous:
                selectedEvent.onSelectedEvent(4);
                break;
            case R.id.image_next:
                selectedEvent.onSelectedEvent(2);
                break;
            case R.id.image_track:
                mHandler.removeCallbacks(mUpdateTimeTask);
                selectedEvent.onSelectedEvent(6);
                break;
            case R.id.image_rewind:
                selectedEvent.onSelectedEvent(3);
                mHandler.removeCallbacks(mUpdateTimeTask);
                updateProgressBar();
                break;
            case R.id.image_forward:
                selectedEvent.onSelectedEvent(1);
                mHandler.removeCallbacks(mUpdateTimeTask);
                updateProgressBar();
                break;
            case R.id.image_play:
                // A failing isPlaying counts as not playing, so the click resumes. The icon is set
                // before the player call so that it shows the requested state.
                boolean playing = false;
                try {
                    playing = mPlayer.isPlaying();
                } catch (Exception e) {
                }
                if (playing) {
                    image_play.setImageResource(R.drawable.icons_play);
                    mPlayer.pause();
                } else {
                    image_play.setImageResource(R.drawable.icons_pause);
                    mPlayer.resume();
                }
                mHandler.removeCallbacks(mUpdateTimeTask);
                updateProgressBar();
                break;
            case R.id.image_switch:
                mHandler.removeCallbacks(mUpdateTimeTask);
                selectedEvent.onSelectedEvent(7);
                break;
            case R.id.image_episode:
                setFocusStatus(FocusStatus.EPISODES);
                setFull(true);
                break;
            default:
                break;
        }
    }

    /**
     * image_switch is a Button that shows the text label; the layout must be inflated first.
     */
    public void setTextResolution(String resolution) {
        image_switch.setText(resolution);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus is reported; losing focus is ignored.
        if (hasFocus) {
            focusedEvent.onFocusedEvent();
        }
    }


    private static class MessageHandler extends Handler {
        private final WeakReference<ShowEpisodesControllerView> mView;

        MessageHandler(ShowEpisodesControllerView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // Stops if the view was collected or no player is set, so neither message does
            // anything without a player.
            ShowEpisodesControllerView view = mView.get();
            if (view == null || view.mPlayer == null) {
                return;
            }

            long pos;
            switch (msg.what) {
                case FADE_OUT:
                    view.hide();
                    break;
                case SHOW_PROGRESS:
                    pos = view.setProgress();
                    if (!view.mDragging && view.mShowing && view.mPlayer.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Aligns the next tick to the next whole second of playback: at position
                        // 12345 the delay is 1000 - 345 = 655 ms. The chain ends while dragging,
                        // when hidden or when paused, and show() starts it again.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also fires when setProgress changes the value, so every changed refresh reports focus
        // activity too.
        focusedEvent.onFocusedEvent();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Freezes setProgress and the SHOW_PROGRESS chain until the thumb is released.
        mDragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the 0..100 thumb value back to milliseconds of the current duration and seeks
        // there. The start time is updated at once, and the update task is restarted.
        mDragging = false;
        if (mContext != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            // forward or backward to that position

            long totalDuration = mPlayer.getDuration();
            int currentPosition = Utils.progressToTimer(seekBar.getProgress(), totalDuration);
            mPlayer.seekTo(currentPosition);

            txt_start_time.setText(Utils.milliSecondsToTimer(currentPosition));
            updateProgressBar();
        }

    }

    /**
     * The three listener setters must run before the clicks, keys, focus changes and seek-bar
     * events that call the listeners without null checks.
     */
    public void setSelectedEpisodeListener(SelectedEpisode selectedEpisode) {
        this.selectedEpisode = selectedEpisode;
    }


    public void setSelectedEventListener(SelectedEvent selectedEvent) {
        this.selectedEvent = selectedEvent;
    }


    public void setFocusedEventListener(ShowEpisodesControllerView.FocusedEvent focusedEvent) {
        this.focusedEvent = focusedEvent;
    }


    /**
     * Receives the numeric codes from onClick and the BACK key; the meaning of each code is
     * defined only by those callers and the host.
     */
    public interface SelectedEvent {
        void onSelectedEvent(int selectedEvent);
    }

    public interface FocusedEvent {
        void onFocusedEvent();
    }

    public interface SelectedEpisode {
        void onSelectedEpisode(int episode_pos);
    }

    /**
     * The first run comes after 1 s and then every 5 s; posting does not cancel an existing chain,
     * so callers remove the runnable first.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    /**
     * Periodically refreshes the progress display, until it finds the controller hidden or its
     * screen closed.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // Detaching, as hide() does by removing the view from the anchor, ends the loop
            // because no further post is made.
            if (!isAttachedToWindow()) return;
            setProgress();
            mHandler.postDelayed(this, 5000);
        }
    };


}
