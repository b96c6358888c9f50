/*
 * Shows a bottom overlay of movie playback controls (play, seek, next and previous, audio, track,
 * switch, about) over an anchor view and hands user actions to the screen that owns it.
 * setAnchorView inflates the layout and initControllerView binds its views. show() attaches the
 * overlay to the anchor, and a delayed FADE_OUT message detaches it again. Progress is refreshed
 * by two paths: SHOW_PROGRESS messages in MessageHandler and the mUpdateTimeTask runnable. Both
 * read position and duration from the MediaPlayerControl. Clicks reach the owner as numeric
 * SelectedEvent codes, and focus, seek-bar and media-key activity reach it through FocusedEvent.
 */
package com.jalrelix.zapiptv.activity.movie;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrelix.zapiptv.MediaPlayerControl;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.FocusStatus;
import com.jalrelix.zapiptv.utils.Utils;

import java.lang.ref.WeakReference;

@SuppressWarnings("unused")
public class ShowMovieInfoControllerView extends FrameLayout implements View.OnFocusChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so the setters below change the forward and rewind intervals for every instance, not
     * just this one.
     */
    private static int Interval_Forward = 15000;
    private static int Interval_Rewind = 5000;
    /**
     * Milliseconds the overlay stays up after show() or any input before FADE_OUT hides it.
     */
    private static final int sDefaultTimeout = 3000;
    /**
     * Message codes handled by MessageHandler.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    /**
     * Seek bar scale, so setProgress writes the played share as a percentage.
     */
    private static final int maxProgress = 100;
    private static final int msDefaultKeyDeadZone = 600;
    public SeekBar seekBar;
    /**
     * Last known play state, read from the player when views bind and on each play click; it keeps
     * its old value if the player call throws.
     */
    boolean is_playing = false;
    /**
     * Chooses the first focus when views bind: the play button when true, otherwise the seek bar.
     */
    private boolean is_center_click =false;
    private MediaPlayerControl mPlayer;
    private Context mContext;
    private ViewGroup mAnchor;
    private View mRoot;
    private boolean mShowing;
    /**
     * True while the user drags the seek bar, so progress updates don't move the thumb under the
     * finger.
     */
    private boolean mDragging;
    private boolean mUseFastForward;
    private boolean mFromXml = false;

    private ImageView image_play;
    private ImageView image_forward, image_rewind;
    private ImageView image_next, image_previous;
    private ImageView image_audio;
    private ImageView image_track;
    private ImageView image_switch;
    private ImageView image_about;

    private ConstraintLayout main_lay;
    private TextView txt_name,txt_start_time,txt_end_time;
    private String movie_name;

    private SelectedEvent selectedEvent;
    private FocusedEvent focusedEvent;
    /**
     * Stored for callers; nothing in this class reads it.
     */
    private FocusStatus focusStatus = FocusStatus.SEEKBAR;

    /**
     * The handler holds the view only weakly, so queued messages don't keep a detached overlay
     * alive.
     */
    private Handler mHandler = new MessageHandler(this);

    public ShowMovieInfoControllerView(Context context) {
        super(context);
        mContext = context;
        mUseFastForward = true;
    }

    public ShowMovieInfoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mFromXml = true;
    }

    public ShowMovieInfoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public ShowMovieInfoControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * The name and focus flag are only stored here and applied when setAnchorView binds the views.
     */
    public ShowMovieInfoControllerView(Context context,String movie_name,boolean is_center_click) {
        super(context);
        mContext = context;
        mUseFastForward = true;
        this.movie_name = movie_name;
        this.is_center_click = is_center_click;
    }

    /**
     * Writes elapsed and total time labels and scales the bar, e.g. position 30000 ms of 120000 ms
     * gives 100*30000/120000 = 25. Returns the position in ms, or 0 when there is no player or a
     * drag is in progress, and then the bar is left untouched. A zero or unknown duration puts the
     * bar at 0 rather than dividing by it.
     */
    private long setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();

        if (seekBar != null) {

            txt_end_time.setText(Utils.milliSecondsToTimer(duration));
            txt_start_time.setText(Utils.milliSecondsToTimer(position));
            if (duration > 0) {
                final long pos = maxProgress * position / duration;
                seekBar.post(() -> seekBar.setProgress((int) pos));
            } else {
                seekBar.post(() -> seekBar.setProgress(0));
            }
        }
        return position;
    }


    /**
     * txt_name exists only after setAnchorView has inflated the layout.
     */
    public void setInterval_Rewind(int interval_Rewind) {
        Interval_Rewind = interval_Rewind;
        this.Interval_Rewind_Temp = interval_Rewind;
    }

    public void setInterval_Forward(int interval_Forward) {
        Interval_Forward = interval_Forward;
        this.Interval_Forward_Temp = interval_Forward;
    }

    public void setMovieName(String movie_name) {
        txt_name.setText(movie_name);
    }

    public FocusStatus getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(FocusStatus focusStatus) {
        this.focusStatus = focusStatus;
    }

    private int Interval_Forward_Temp,Interval_Rewind_Temp;


    @Override
    public void onFinishInflate() {
        // mRoot is set only by makeControllerView, so views are bound here only if the layout was
        // already inflated.
        super.onFinishInflate();
        if (mRoot != null) {
            initControllerView(mRoot);
        }
    }


    /**
     * Refreshes the play/pause icon at once, which has effect only after views are bound.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
        updateFullScreen();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(sDefaultTimeout);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }


    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * The player must be set before this is first called with an anchor, since canPause is called
     * on it without a null check. A timeout of 0 keeps the overlay up until hide() is called. Each
     * call drops the pending fade-out and schedules a new one, so repeated input keeps pushing the
     * hide back.
     */
    public void show(int timeout) {
        Log.d("show", "show(sDefaultTimeout)");

        if (!mShowing && mAnchor != null) {
            setProgress();

            if (image_play != null && mPlayer.canPause()) {
                image_play.requestFocus();
            }
            disableUnsupportedButtons();

            // Full width and only as tall as its content, pinned to the bottom of the anchor.
            FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            );

            mAnchor.addView(this, tlp);
            mShowing = true;
        }
        updatePausePlay();
        updateFullScreen();

        // Starts the per-second label and bar refresh, which keeps going only while shown and
        // playing.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        // The message is obtained even when timeout is 0 and then not sent; a pending fade-out
        // is dropped either way.
        Message msg = mHandler.obtainMessage(FADE_OUT);
        mHandler.removeMessages(FADE_OUT);
        if (timeout != 0) {
            mHandler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Disables pause, and disables and hides rewind and forward, according to what the player
     * reports it can do. Nothing here re-enables them if a later player can.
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
     * Stops the per-second refresh. mShowing is cleared even if the view was already detached; a
     * pending FADE_OUT is not removed here.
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

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Call this before show(): it supplies the parent that show() adds the overlay to and builds
     * the child views. The overlay itself is not attached here.
     */
    public void setAnchorView(ViewGroup view) {
        mAnchor = view;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );

        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);
    }

    protected View makeControllerView() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; addView in setAnchorView supplies full-size layout params.
        mRoot = inflater.inflate(R.layout.fragment_movie_info, null);

        initControllerView(mRoot);

        return mRoot;
    }

    /**
     * Every looked-up view is used without a null check, so the layout must contain all these ids.
     * The focus, seek-bar and click listeners all route to this object. The play icon is chosen
     * from the player state, and the periodic updater is restarted so that only one copy runs.
     */
    private void initControllerView(View v) {

        main_lay = v.findViewById(R.id.main_lay);

        image_play = v.findViewById(R.id.image_play);
        image_forward = v.findViewById(R.id.image_forward);
        image_rewind = v.findViewById(R.id.image_rewind);

        image_next = v.findViewById(R.id.image_next);
        image_previous = v.findViewById(R.id.image_previous);

        image_track = v.findViewById(R.id.image_track);
        image_audio = v.findViewById(R.id.image_audio);
        image_switch = v.findViewById(R.id.image_switch);
        image_about = v.findViewById(R.id.image_about);

        txt_start_time = v.findViewById(R.id.txt_start_time);
        txt_end_time = v.findViewById(R.id.txt_end_time);
        seekBar = v.findViewById(R.id.seekBar);
        initSeekBar();

        txt_name = v.findViewById(R.id.txt_name);
        txt_name.setText(movie_name);

        image_audio.setOnFocusChangeListener(this);
        image_switch.setOnFocusChangeListener(this);
        image_track.setOnFocusChangeListener(this);

        image_forward.setOnFocusChangeListener(this);
        image_rewind.setOnFocusChangeListener(this);
        image_next.setOnFocusChangeListener(this);

        image_previous.setOnFocusChangeListener(this);
        image_about.setOnFocusChangeListener(this);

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
        image_about.setOnClickListener(this);

        if(is_center_click )
            image_play.requestFocus();
        else
            seekBar.requestFocus();

        // When no player is set yet the call throws and is swallowed, so the icon follows the
        // previous is_playing value.
        if(mContext != null){
            try {
                is_playing = mPlayer.isPlaying();
            }catch (Exception e){

            }
        }


        if(is_playing)
            image_play.setImageResource(R.drawable.icons_pause);
        else
            image_play.setImageResource(R.drawable.icons_play);

        mHandler.removeCallbacks(mUpdateTimeTask);
        updateProgressBar();

    }

    /**
     * Posted so the max and reset run on the view's message queue, after any pending layout work.
     */
    public void initSeekBar() {
        seekBar.post(() -> {
            seekBar.setMax(maxProgress);
            seekBar.setProgress(0);
        });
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


    private void updateFullScreen() {}

    /**
     * Toggles playback from the player's own state and then redraws the icon to match.
     */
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only key-down events are handled here; key-ups fall through to show() and the default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    hide();
                    // Code 9 tells the owner the overlay was dismissed with back; the event is
                    // consumed so it does not also close the screen.
                    selectedEvent.onSelectedEvent(9);
                    return true;

            }

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Media rewind and fast-forward keys seek directly and are consumed, so they
                    // don't re-arm the fade-out timer.
                    mPlayer.seekRewind();
                    focusedEvent.onFocusedEvent();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    mPlayer.seekForward();
                    focusedEvent.onFocusedEvent();
                    return true;
            }

        }
        // Any other key keeps the overlay up for another default timeout before normal focus
        // navigation handles it.
        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            focusedEvent.onFocusedEvent();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Codes sent to the owner: forward 1, next 2, rewind 3, previous 4, audio 5, track 6,
            // switch 7, about 8. Any exception from the player or listener is swallowed by the
            // outer catch.
            switch (view.getId()) {
                case R.id.image_play:
                    try {
                        is_playing = mPlayer.isPlaying();
                    } catch (Exception e) {

                    }
                    if (is_playing) {
                        // The icon is switched before the player call, so it shows the state the
                        // user asked for.
                        image_play.setImageResource(R.drawable.icons_play);
                        mPlayer.pause();

                    } else {
                        image_play.setImageResource(R.drawable.icons_pause);
                        mPlayer.resume();

                    }
                    // Seeking and play changes restart the updater, so labels refresh one second
                    // later instead of waiting out the 5 s period.
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    updateProgressBar();

                    break;

                case R.id.image_forward:
                    selectedEvent.onSelectedEvent(1);
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    updateProgressBar();

                    break;
                case R.id.image_rewind:
                    selectedEvent.onSelectedEvent(3);

                    mHandler.removeCallbacks(mUpdateTimeTask);
                    updateProgressBar();

                    break;
                case R.id.image_next:
                    selectedEvent.onSelectedEvent(2);
                    break;
                case R.id.image_previous:
                    selectedEvent.onSelectedEvent(4);
                    break;
                case R.id.image_track:
                    // These actions stop the updater without restarting it; the owner is expected
                    // to restart it through updateProgressBar.
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    selectedEvent.onSelectedEvent(6);
                    break;
                case R.id.image_audio:
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    selectedEvent.onSelectedEvent(5);
                    break;
                case R.id.image_switch:
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    selectedEvent.onSelectedEvent(7);
                    break;
                case R.id.image_about:
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    selectedEvent.onSelectedEvent(8);
                    break;


            }
        }catch (Exception e){

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for programmatic updates from setProgress as well as user moves, so the owner
        // hears of each refresh.
        focusedEvent.onFocusedEvent();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mDragging = true;
    }

    /**
     * Converts the bar value back to ms against the current duration and seeks there, then
     * restarts the updater.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
        mHandler.removeCallbacks(mUpdateTimeTask);
        long totalDuration = mPlayer.getDuration();
        int currentPosition = Utils.progressToTimer(seekBar.getProgress(), totalDuration);

        // forward or backward to certain seconds
        mPlayer.seekTo(currentPosition);

        txt_start_time.setText(Utils.milliSecondsToTimer(currentPosition));
        updateProgressBar();
    }

    public void setSelectedEventListener(SelectedEvent selectedEventListener){
        this.selectedEvent = selectedEventListener;
    }
    public void setFocusedEventListener(FocusedEvent focusedEventListener){
        this.focusedEvent = focusedEventListener;
    }

    /**
     * Posts one run of mUpdateTimeTask after 1 s; callers remove any queued run first so that only
     * one copy runs.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    /**
     * Reschedules itself every 5 s until removeCallbacks is called with this runnable, or until
     * it finds the controller hidden or its screen closed.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // A detached overlay ends the loop, since it does not re-post itself.
            if (!isAttachedToWindow()) return;
            setProgress();
            mHandler.postDelayed(this, 5 * 1000);
        }
    };

    public interface FocusedEvent {
        void onFocusedEvent();
    }

    public interface SelectedEvent {
        void onSelectedEvent(int whichEvent);
    }

    private View.OnClickListener mPauseListener = v -> {
        doPauseResume();
        show(sDefaultTimeout);
    };

    private View.OnClickListener mFullscreenListener = v -> {
        doToggleFullscreen();
        show(sDefaultTimeout);
    };

    private static class MessageHandler extends Handler {
        private final WeakReference<ShowMovieInfoControllerView> mView;

        MessageHandler(ShowMovieInfoControllerView view) {
            mView = new WeakReference<>(view);
        }


        @Override
        public void handleMessage(Message msg) {
            ShowMovieInfoControllerView view = mView.get();
            if (view == null || view.mPlayer == null) {
                return;
            }

            long pos;
            switch (msg.what) {
                case FADE_OUT:
                    view.hide();
                    break;
                // Reschedules for the next whole second of playback, e.g. position 12345 ms gives
                // a delay of 1000 - 345 = 655 ms. The chain stops once dragging starts, the
                // overlay hides or playback pauses.
                case SHOW_PROGRESS:
                    pos = view.setProgress();
                    if (!view.mDragging && view.mShowing && view.mPlayer.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }


}
