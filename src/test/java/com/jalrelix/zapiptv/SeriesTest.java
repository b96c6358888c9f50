/*
 * Walks the series path of the app with Robolectric. series() opens the first title of a category
 * from the home menu's series section, seasons() presses play and waits for the season grid to
 * fill, and episodes() opens one season's episode grid. Tests cover the info screen, favourites
 * and trailers, season and episode names for both the regular and the M3U playlist, episode
 * playback with the strip and next and previous, and handing an episode to VLC.
 */
package com.jalrelix.zapiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.activity.movie.VideoPlayVlcActivity;
import com.jalrelix.zapiptv.activity.series.EpisodeActivity;
import com.jalrelix.zapiptv.activity.series.SeasonActivity;
import com.jalrelix.zapiptv.activity.series.SeriesInfoActivity;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import it.sephiroth.android.library.widget.HListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 30 to 32: series details, seasons and episodes. */
public class SeriesTest extends AppTest {

    private static SeriesInfoActivity series(HomeActivity home, String category) {
        ListView menu = home.findViewById(R.id.home_list);
        // Row 2 turns the menu into the series categories, which are then found by name.
        clickRow(menu, 2);
        clickRow(menu, texts(menu).indexOf(category));
        click(row(home.findViewById(R.id.movie_grid), 0));
        return next(home, SeriesInfoActivity.class);
    }

    private static List<String> grid(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Takes the first text of each row, the season or episode title.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) names.add(texts(row(grid, i)).get(0));
        return names;
    }

    private static SeasonActivity seasons(SeriesInfoActivity info) {
        click(info.findViewById(R.id.btn_play));
        SeasonActivity seasons = next(info, SeasonActivity.class);
        RecyclerView grid = seasons.findViewById(R.id.season_grid);
        // The grid fills only after the seasons load, so the wait needs both an adapter and at
        // least one item.
        waitFor("seasons", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return seasons;
    }

    private static EpisodeActivity episodes(SeasonActivity seasons, int season) {
        click(row(seasons.findViewById(R.id.season_grid), season));
        return next(seasons, EpisodeActivity.class);
    }

    private static String playing(VideoPlayVlcActivity player) {
        return player.mMediaPlayer.getMedia().getUri().toString();
    }

    @Test
    public void detailsFavouriteAndTrailer() {
        SeriesInfoActivity info = series(homeWith(0), "Drama");
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Harbour Lights", "Life in a fishing town.", "Uma Vo, Wes Xu", "Yan Zi", "7.9", "Watch")));
        click(info.findViewById(R.id.img_fav));
        assertEquals("Harbour Lights", MyApp.getFavSeries().get(0).getName());
        click(info.findViewById(R.id.btn_trailer));
        // As in MovieTest, the first trailer start is recorded, and with checkActivities(true) the
        // unresolvable second start gives the toast.
        assertEquals("vnd.youtube:hl777", shadowOf(info).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(info.findViewById(R.id.btn_trailer));
        assertEquals("no app or browser to open it", "No trailer", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The first Kids title has no trailer.
        SeriesInfoActivity kids = series(homeWith(0), "Kids");
        click(kids.findViewById(R.id.btn_trailer));
        assertEquals("No trailer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seasonsFromAnEpisodesObjectAndFromAnArray() {
        SeasonActivity harbour = seasons(series(homeWith(0), "Drama"));
        // Harbour Lights has two numbered seasons; Star Kids begins with one named Pilot, which
        // holds its S00 episode.
        assertEquals(List.of("Season 1", "Season 2"), grid(harbour.findViewById(R.id.season_grid)));
        EpisodeActivity second = episodes(harbour, 1);
        // The episode screen is titled with the chosen season's name.
        assertEquals("Season 2", ((TextView) second.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(List.of("Harbour Lights S02 E01 - New Boat", "Harbour Lights S02 E02 - Lighthouse"),
                grid(second.findViewById(R.id.episode_grid)));

        SeasonActivity kids = seasons(series(homeWith(0), "Kids"));
        assertEquals(List.of("Pilot", "Season 1"), grid(kids.findViewById(R.id.season_grid)));
        assertEquals(List.of("Star Kids S00 E01 - Countdown"), grid(episodes(kids, 0).findViewById(R.id.episode_grid)));
    }

    @Test
    public void m3uSeasonsAreGroupedByTheSeasonWord() {
        SeasonActivity sky = seasons(series(homeWith(1), "M3U Shows"));
        // With homeWith(1) the categories are the M3U ones, and seasons are named by show and
        // season number.
        assertEquals(List.of("Sky Show S01", "Sky Show S02"), grid(sky.findViewById(R.id.season_grid)));
        EpisodeActivity first = episodes(sky, 0);
        assertEquals(List.of("Sky Show S01 E01", "Sky Show S01 E02"), grid(first.findViewById(R.id.episode_grid)));
        click(row(first.findViewById(R.id.episode_grid), 1));
        VideoPlayVlcActivity player = next(first, VideoPlayVlcActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1, the second episode, streams from the M3U series path.
        assertEquals(server.url() + "/series/m3u/m3u/922.mp4", playing(player));
    }

    @Test
    public void episodesPlayWithTheStripAndNextPrevious() {
        EpisodeActivity episodes = episodes(seasons(series(homeWith(0), "Drama")), 0);
        click(row(episodes.findViewById(R.id.episode_grid), 1));
        VideoPlayVlcActivity player = next(episodes, VideoPlayVlcActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        String base = server.url() + "/series/demo/demo/";
        // Row 1 plays 30102, and the show becomes the first entry of the recent series list.
        assertEquals(base + "30102.mp4", playing(player));
        assertTrue(MyApp.getRecentSeries().get(0).getName().equals("Harbour Lights"));

        HListView strip = player.findViewById(R.id.episodeList);
        assertTrue(strip.isShown());
        // The strip lists the season's episodes and marks the current one with Playing after its
        // title.
        assertEquals(List.of("Harbour Lights S01 E01 - The Storm", "Harbour Lights S01 E02 - Nets", "Playing",
                "Harbour Lights S01 E03 - Homecoming"), texts(strip));
        // This view in the strip's first child starts the third episode, 30103.
        click(((android.view.ViewGroup) strip.getChildAt(0)).getChildAt(2));
        assertEquals(base + "30103.mp4", playing(player));

        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        // With three episodes, next from the third wraps to the first, and previous from the first
        // goes back to the third.
        click(player.findViewById(R.id.image_next));
        assertEquals("wraps to the first", base + "30101.mp4", playing(player));
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player.findViewById(R.id.image_previous));
        assertEquals(base + "30103.mp4", playing(player));

        player.mMediaPlayer.setLength(3_900_000);
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        // Drag to half of 3_900_000, then a time of 2_000_000 ms shows as 33:20 one second later.
        dragToHalfway(player);
        player.mMediaPlayer.setTime(2_000_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the time runs on after the drag", "33:20", ((TextView) player.findViewById(R.id.txt_start_time)).getText().toString());
        // Twelve more idle seconds let the episode panel hide, after which its handler must hold
        // no message with what 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertFalse("the updater ends once the panel hides", ((android.os.Handler) field(field(player, "episodesController"), "mHandler")).hasMessages(0));
    }

    @Test
    public void episodesInAnExternalPlayer() {
        HomeActivity home = homeWith(0);
        new PreferenceHelper(home).setSharedPreferenceExternalPlayer(2);
        // VLC is chosen and registered, so tapping an episode starts VLC and not the built-in
        // player, titled with the episode's name.
        MovieTest.install("org.videolan.vlc");
        EpisodeActivity episodes = episodes(seasons(series(home, "Drama")), 0);
        click(row(episodes.findViewById(R.id.episode_grid), 0));
        Intent vlc = shadowOf(episodes).getNextStartedActivity();
        assertEquals("org.videolan.vlc.gui.video.VideoPlayerActivity", vlc.getComponent().getClassName());
        assertEquals(server.url() + "/series/demo/demo/30101.mp4", vlc.getDataString());
        assertEquals("Harbour Lights S01 E01 - The Storm", vlc.getStringExtra("title"));
    }
}
