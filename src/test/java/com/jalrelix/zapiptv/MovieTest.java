/*
 * Drives the movie screens through the UI with Robolectric. movie() walks the home menu to the
 * Action category and opens a title's info screen, player() presses Play there and returns the
 * built-in player's controller, and each test then checks views, toasts, started intents, saved
 * preferences or the player's media player. Delays pass only when the main looper is idled, so
 * timed behaviour such as the self-closing delay dialog is checked with idleFor. install() makes
 * an external player present by registering its package with the shadow package manager, and
 * SeriesTest reuses it.
 */
package com.jalrelix.zapiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.activity.movie.MovieInfoActivity;
import com.jalrelix.zapiptv.activity.movie.VideoPlayVlcActivity;
import com.jalrelix.zapiptv.apps.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;

import java.time.Duration;
import java.util.List;

/** Jobs 27 to 29: movie details, the built-in player and external players. */
public class MovieTest extends AppTest {

    /** Opens the movie at the given place of the Action category, newest first: Iron Night, Fast Track. */
    private static MovieInfoActivity movie(HomeActivity home, int position) {
        ListView menu = home.findViewById(R.id.home_list);
        // Row 1 turns the same list into the movie categories, so the category row is then found
        // by its text and not by a fixed position.
        clickRow(menu, 1);
        clickRow(menu, texts(menu).indexOf("Action"));
        click(row(home.findViewById(R.id.movie_grid), position));
        MovieInfoActivity info = next(home, MovieInfoActivity.class);
        // The name appears only after the details are filled in, so this wait keeps callers from
        // reading an empty screen.
        waitFor("movie info", () -> ((TextView) info.findViewById(R.id.txt_name)).getText().length() > 0);
        return info;
    }

    private static ActivityController<VideoPlayVlcActivity> player(MovieInfoActivity info) {
        click(info.findViewById(R.id.btn_play));
        ActivityController<VideoPlayVlcActivity> player = nextController(info, VideoPlayVlcActivity.class);
        // Idling runs the work the new player posted while starting, so callers can check playback
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    /**
     * Expected stream URLs are built on the test server's base URL, so they match wherever that
     * server runs.
     */
    private static String url(String path) {
        return server.url() + path;
    }

    /**
     * The URI of the media loaded now, which changes when next, previous or the episode strip
     * loads another title.
     */
    private static String playing(VideoPlayVlcActivity player) {
        return player.mMediaPlayer.getMedia().getUri().toString();
    }

    @Test
    public void detailsFavouriteAndTrailer() {
        MovieInfoActivity info = movie(homeWith(0), 1);
        List<String> shown = texts(info.getWindow().getDecorView());
        // The message prints every shown text when one expected value is missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("Fast Track", "A courier races across the city.", "Ann Lee, Bo Park", "Cy Doe", "Action", "7.5")));
        RatingBar stars = info.findViewById(R.id.rating_bar);
        // Ten stars hold the 7.5 rating as it is, with no scaling to five stars.
        assertEquals(10, stars.getNumStars());
        assertEquals(7.5f, stars.getRating(), 0f);
        click(info.findViewById(R.id.img_fav));
        // Once stored, the favourite control switches to its remove label, and the stored list's
        // first entry is this title.
        assertEquals("Remove from favorites", ((TextView) info.findViewById(R.id.img_fav)).getText().toString());
        assertTrue(com.jalrelix.zapiptv.apps.MyApp.getFavMovies().get(0).getName().equals("Fast Track"));
        click(info.findViewById(R.id.btn_trailer));
        assertEquals("vnd.youtube:abc123XYZ", shadowOf(info).getNextStartedActivity().getDataString());
        // checkActivities(true) makes Robolectric fail a start that no activity resolves, so the
        // second click must fall back to the No trailer toast; it is set back to false so later
        // starts are only recorded again.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(info.findViewById(R.id.btn_trailer));
        assertEquals("no app or browser to open it", "No trailer", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Position 0, Iron Night, has no trailer at all, so the toast appears even though starts
        // are no longer checked.
        MovieInfoActivity other = movie(homeWith(0), 0);
        click(other.findViewById(R.id.btn_trailer));
        assertEquals("No trailer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void builtInPlayerResumesAndSavesThePosition() {
        MovieInfoActivity info = movie(homeWith(0), 0);
        ActivityController<VideoPlayVlcActivity> controller = player(info);
        VideoPlayVlcActivity player = controller.get();
        // Position 0 is Iron Night, whose stream is the mkv file.
        assertEquals(url("/movie/demo/demo/202.mkv"), playing(player));
        assertTrue(player.mMediaPlayer.isPlaying());
        // Saved percentage: 600_000 / 5_400_000 = 11.1 %, stored as 11 next to the 600_000 ms
        // time.
        player.mMediaPlayer.setLength(5_400_000);
        player.mMediaPlayer.setTime(600_000);
        key(player, KeyEvent.KEYCODE_BACK);
        assertTrue(player.isFinishing());
        // Back both finishes the screen and drops the media player reference.
        assertNull("the player is released", player.mMediaPlayer);
        assertEquals(600_000, new PreferenceHelper(info).getSharedPreferencePositionModel().get(0).getTime());
        assertEquals(11, new PreferenceHelper(info).getSharedPreferencePositionModel().get(0).getPro());

        VideoPlayVlcActivity again = player(info).get();
        // A saved position exists for this title, so a resume dialog shows 600_000 ms as 10:00 and
        // playback waits for the choice.
        Dialog resume = ShadowDialog.getLatestDialog();
        assertEquals(List.of("Resume", "Resume playback from the last position?", "10:00", "Resume", "Start over"),
                texts(resume.getWindow().getDecorView()));
        assertFalse(again.mMediaPlayer.isPlaying());
        click(resume.findViewById(R.id.btn_ok));
        assertEquals(600_000, again.mMediaPlayer.getTime());
        // The first player goes through pause, stop and destroy, and six simulated seconds pass;
        // its movie controller's handler must then hold no message with what 0, so no periodic
        // update runs for the destroyed screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse("no updater outlives the screen", ((android.os.Handler) field(field(player, "movieController"), "mHandler")).hasMessages(0));
        again.mMediaPlayer.setLength(5_400_000);
        again.mMediaPlayer.setTime(1_200_000);
        key(again, KeyEvent.KEYCODE_BACK);
        // Saving again for the same title replaces its entry rather than adding a second one.
        assertEquals("one entry a title", 1, new PreferenceHelper(info).getSharedPreferencePositionModel().size());

        VideoPlayVlcActivity third = player(info).get();
        // Start over dismisses the dialog and plays from time 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(third.mMediaPlayer.isPlaying());
        assertEquals(0, third.mMediaPlayer.getTime());
    }

    @Test
    public void controllerSeeksSwitchesMoviesAndPauses() {
        VideoPlayVlcActivity player = player(movie(homeWith(0), 0)).get();
        // With a 3_900_000 ms length, forward moves 100_000 to 130_000, a 30 s step.
        player.mMediaPlayer.setLength(3_900_000);
        player.mMediaPlayer.setTime(100_000);
        click(player.findViewById(R.id.image_forward));
        assertEquals(130_000, player.mMediaPlayer.getTime());
        // Dragging the seek bar to half of 3_900_000 seeks to 1_950_000.
        dragToHalfway(player);
        assertEquals(1_950_000, player.mMediaPlayer.getTime());
        player.mMediaPlayer.setTime(2_000_000);
        // After one second the labels follow the media again: 2_000_000 ms is 2000 s, shown 33:20,
        // and the 3_900_000 ms length is 3900 s, shown 1:05:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the time runs on after the drag", "33:20", ((TextView) player.findViewById(R.id.txt_start_time)).getText().toString());
        assertEquals("1:05:00", ((TextView) player.findViewById(R.id.txt_end_time)).getText().toString());
        player.mMediaPlayer.setTime(130_000);
        // Two rewinds from 130_000 go back 30 s each, to 70_000.
        click(player.findViewById(R.id.image_rewind));
        click(player.findViewById(R.id.image_rewind));
        assertEquals(70_000, player.mMediaPlayer.getTime());
        // The on-screen play button pauses, and the media play-pause key resumes.
        click(player.findViewById(R.id.image_play));
        assertFalse(player.mMediaPlayer.isPlaying());
        key(player, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(player.mMediaPlayer.isPlaying());

        // The center key comes before each controller button. Action holds two titles, so next
        // from Iron Night loads Fast Track, next again wraps to Iron Night, and previous goes back
        // to Fast Track.
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_next));
        assertEquals(url("/movie/demo/demo/201.mp4"), playing(player));
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_next));
        assertEquals("wraps to the first", url("/movie/demo/demo/202.mkv"), playing(player));
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_previous));
        assertEquals(url("/movie/demo/demo/201.mp4"), playing(player));
    }

    @Test
    public void tracksRatioDelayAndInfo() {
        VideoPlayVlcActivity player = player(movie(homeWith(0), 1)).get();
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_track));
        // No track lists are set yet, so the track button reports that there are no subtitles.
        assertEquals("No subtitles", ShadowToast.getTextOfLatestToast());

        // The first array is the audio list, Disable and English, and the second the subtitles,
        // Disable, English and French, as the audio pick and the subtitle row count below show.
        player.mMediaPlayer.setTracks(new MediaPlayer.TrackDescription[]{
                new MediaPlayer.TrackDescription(-1, "Disable"), new MediaPlayer.TrackDescription(3, "English")},
                new MediaPlayer.TrackDescription[]{new MediaPlayer.TrackDescription(-1, "Disable"),
                        new MediaPlayer.TrackDescription(3, "English"), new MediaPlayer.TrackDescription(4, "French")});
        // Playing and idling again before the dialogs read the new track lists.
        player.mMediaPlayer.play();
        shadowOf(Looper.getMainLooper()).idle();
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_audio));
        DialogFragment audio = dialog(player, "ShowVodAudioDialogFragment");
        // Audio row 1 is English, whose track id 3 becomes the player's audio track.
        click(row(audio.requireView().findViewById(R.id.dialog_select_vod_audio_list), 1));
        click(audio.requireView().findViewById(R.id.confirm_btn));
        assertEquals(3, player.mMediaPlayer.getAudioTrack());

        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_switch));
        DialogFragment ratio = dialog(player, "ShowVodResolutionDialogFragment");
        // Row 4 of the ratio list applies 4:3.
        click(row(ratio.requireView().findViewById(R.id.dialog_select_vod_resolution_list), 4));
        click(ratio.requireView().findViewById(R.id.confirm_btn));
        assertEquals("4:3", player.mMediaPlayer.getAspectRatio());

        // The menu key opens a list dialog whose row 3 leads to the audio delay dialog.
        key(player, KeyEvent.KEYCODE_MENU);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.package_list), 3);
        Dialog delay = ShadowDialog.getLatestDialog();
        // Each right press adds 1 s, so two give 2 s, which the player receives in microseconds as
        // 2_000_000.
        click(delay.findViewById(R.id.btn_right));
        click(delay.findViewById(R.id.btn_right));
        assertEquals("Audio delay: 2 s", ((TextView) delay.findViewById(R.id.txt_current)).getText().toString());
        assertEquals("microseconds", 2_000_000, player.mMediaPlayer.getAudioDelay());
        // Six idle seconds with no input let the delay dialog close on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse("closes by itself", delay.isShowing());

        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_about));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("Fast Track", "A courier races across the city.")));

        // Picks row 2, French. The count of 3 proves the dialog listed the subtitles set above.
        assertEquals(3, subtitle(player, 2));
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_next));
        // After next, only Disable and German subtitles are set, and the dialog lists those 2 rows
        // and not the earlier 3.
        player.mMediaPlayer.setTracks(null, new MediaPlayer.TrackDescription[]{
                new MediaPlayer.TrackDescription(-1, "Disable"), new MediaPlayer.TrackDescription(5, "German")});
        player.mMediaPlayer.play();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the next movie's own tracks", 2, subtitle(player, 1));
    }

    /** Picks the subtitle row through the controller's track button and returns how many rows there were. */
    private static int subtitle(VideoPlayVlcActivity player, int row) {
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_track));
        DialogFragment subtitles = dialog(player, "ShowVodSubtitlesDialogFragment");
        RecyclerView rows = subtitles.requireView().findViewById(R.id.dialog_select_vod_subtitle_list);
        click(row(rows, row));
        click(subtitles.requireView().findViewById(R.id.confirm_btn));
        settle();
        // The count comes from the dialog's own adapter, so it shows which track list the dialog
        // was built from.
        return rows.getAdapter().getItemCount();
    }

    @Test
    public void externalPlayersOrTheStorePrompt() {
        HomeActivity home = homeWith(0);
        // Value 2 selects VLC, as the component of the intent below shows; while VLC is absent,
        // Play shows an install prompt.
        new PreferenceHelper(home).setSharedPreferenceExternalPlayer(2);
        MovieInfoActivity info = movie(home, 1);
        click(info.findViewById(R.id.btn_play));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("Install external player"));
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button opens the store page of the VLC package.
        assertEquals("https://play.google.com/store/apps/details?id=org.videolan.vlc&hl=en_US", shadowOf(info).getNextStartedActivity().getDataString());

        // Once the package is registered, Play starts VLC's video player directly, with the stream
        // URL as data and the movie name as the title extra.
        install("org.videolan.vlc");
        click(info.findViewById(R.id.btn_play));
        Intent vlc = shadowOf(info).getNextStartedActivity();
        assertEquals("org.videolan.vlc.gui.video.VideoPlayerActivity", vlc.getComponent().getClassName());
        assertEquals(url("/movie/demo/demo/201.mp4"), vlc.getDataString());
        assertEquals("Fast Track", vlc.getStringExtra("title"));

        // Value 1 selects MX Player, whose intent also carries the HLS MIME type.
        new PreferenceHelper(home).setSharedPreferenceExternalPlayer(1);
        install("com.mxtech.videoplayer.ad");
        click(info.findViewById(R.id.btn_play));
        Intent mx = shadowOf(info).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad.ActivityScreen", mx.getComponent().getClassName());
        assertEquals("application/x-mpegURL", mx.getType());
    }

    /**
     * Registers an enabled package with Robolectric's shadow package manager so that lookups for
     * it succeed.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
