/*
 * Tests the live TV screen started from home's live section. liveController clicks the live
 * section and then a category by its visible text, builds LiveActivity from the Intent home
 * started, and lets the play delay pass. playing finds the screen's libvlc MediaPlayer by field
 * name and returns the URI it was given, which the tests compare with stream addresses on the stub
 * server. Playback, number entry and guide refresh run on main-looper time, so the tests advance
 * the looper with play, settle or idleFor instead of waiting in real time.
 */
package com.jalrelix.zapiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.activity.MainActivity;
import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.activity.home.WebViewActivity;
import com.jalrelix.zapiptv.activity.live.LiveActivity;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.EPGChannel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

/** Jobs 22 to 26: live TV from a home category. */
public class LiveTest extends AppTest {

    /** Opens a live category from home's side menu and returns the live screen once it plays. */
    private static LiveActivity live(HomeActivity home, String category) {
        return liveController(home, category).get();
    }

    private static ActivityController<LiveActivity> liveController(HomeActivity home, String category) {
        ListView menu = home.findViewById(R.id.home_list);
        clickRow(menu, 0);
        clickRow(menu, texts(menu).indexOf(category));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // setup takes the screen through create, start and resume, and play then lets the delayed
        // first playback run.
        ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        play();
        return live;
    }

    /** Lets the play delay pass. */
    private static void play() {
        // Advances 200 ms of looper time. Each channel change needs this again before playing
        // reads the new media.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** What the live screen handed to the player. */
    private static String playing(LiveActivity live) {
        // Reads the private fields with AppTest.field, which searches up the class chain. The
        // isPlaying assertion makes a stopped player fail here rather than give back an old URI.
        MediaPlayer player = (MediaPlayer) field(field(live, "videoFragment"), "mMediaPlayer");
        assertTrue(player.isPlaying());
        return player.getMedia().getUri().toString();
    }

    private static String stream(String id) {
        // For example, stream("101") gives the server URL followed by /live/demo/demo/101.ts.
        return server.url() + "/live/demo/demo/" + id + ".ts";
    }

    private static float guide(LiveActivity live, int id) {
        // The guidePercent of a ConstraintLayout guideline. In these tests 0 means full screen and
        // 0.42 means the normal layout.
        return ((ConstraintLayout.LayoutParams) live.findViewById(id).getLayoutParams()).guidePercent;
    }

    private static ListView channels(LiveActivity live) {
        return live.findViewById(R.id.channel_list);
    }

    @Test
    public void watchZapAndFullScreen() {
        // News lists each channel number before its name: 1 World News, 2 City News and 6 Aqua
        // Docs. The first channel starts playing.
        LiveActivity live = live(homeWith(0), "News");
        assertEquals(List.of("1", "World News", "2", "City News", "6", "Aqua Docs"), texts(channels(live)));
        assertEquals(stream("101"), playing(live));

        clickRow(channels(live), 1);
        play();
        assertEquals(stream("102"), playing(live));
        // A second click on the row that is already playing moves the guideline to 0, which is
        // full screen.
        clickRow(channels(live), 1);
        assertEquals("full screen", 0f, guide(live, R.id.guideline5), 0f);
        // In full screen, CHANNEL_UP moves from City News to Aqua Docs, DPAD_DOWN moves back to
        // City News, and DPAD_CENTER restores the 0.42 layout.
        key(live, KeyEvent.KEYCODE_CHANNEL_UP);
        play();
        assertEquals(stream("106"), playing(live));
        key(live, KeyEvent.KEYCODE_DPAD_DOWN);
        play();
        assertEquals(stream("102"), playing(live));
        key(live, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(0.42f, guide(live, R.id.guideline5), 0f);

        key(live, KeyEvent.KEYCODE_1);
        assertEquals("1", ((TextView) live.findViewById(R.id.txt_num)).getText().toString());
        // The typed number is shown first and acted on only after a pause. 1100 ms passes that
        // pause, then the play delay lets channel number 1 start and the number hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        play();
        assertEquals(stream("101"), playing(live));
        assertFalse(live.findViewById(R.id.txt_num).isShown());

        // PAGE_UP from World News checks row 2, and PAGE_DOWN returns to row 0.
        key(live, KeyEvent.KEYCODE_PAGE_UP);
        assertEquals(2, channels(live).getCheckedItemPosition());
        key(live, KeyEvent.KEYCODE_PAGE_DOWN);
        assertEquals(0, channels(live).getCheckedItemPosition());
    }

    @Test
    public void m3uChannelPlaysItsOwnAddress() {
        // Playlist 1 is an M3U list whose channel plays the address it carries, not one built by
        // stream(). Its guide answer shows No EPG data, and typing a number finds no channel
        // because these channels have no numbers.
        LiveActivity live = live(homeWith(1), "M3U News");
        assertEquals(server.url() + "/live/m3u/m3u/901.ts", playing(live));
        TextView now = live.findViewById(R.id.txt_channel_name);
        waitFor("guide answer", () -> now.getText().length() > 0);
        assertEquals("No EPG data", now.getText().toString());

        key(live, KeyEvent.KEYCODE_1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("M3U channels carry no number", "No channels", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nowAndNextComeFromTheShortEpg() {
        // The stub guide changes its title every hour. The title index is the number of hours
        // since the epoch mod 4: for example, hour 480001 gives index 1, World Report, with
        // Business Today next.
        long before = System.currentTimeMillis() / 3_600_000L;
        LiveActivity live = live(homeWith(0), "News");
        TextView now = live.findViewById(R.id.txt_firstTitle);
        waitFor("epg", () -> now.getText().length() > 0);
        String[] titles = {"Morning Headlines", "World Report", "Business Today", "Evening News"};
        long hour = System.currentTimeMillis() / 3_600_000L;
        // Across an hour's turn the guide may have been asked for in either hour.
        if (hour != before && now.getText().toString().equals(titles[(int) (before % 4)])) hour = before;
        assertEquals(titles[(int) (hour % 4)], now.getText().toString());
        assertEquals(titles[(int) ((hour + 1) % 4)], ((TextView) live.findViewById(R.id.secondTitle)).getText().toString());
        // The first time line starts with the hour's start in the app's clock format, followed by
        // " ~ ".
        String clock = ConstantsKt.getClockFormat().format(new Date(hour * 3_600_000L));
        assertTrue(((TextView) live.findViewById(R.id.txt_firstTime)).getText().toString().startsWith(clock + " ~ "));

        // Clearing the title and advancing sixty seconds of looper time shows that the screen asks
        // for the guide again. waitFor then lets the network answer arrive.
        now.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor("guide refreshed after a minute", () -> now.getText().length() > 0);

        // Clicking the row that is playing shows the info panel with the current title and its
        // description.
        clickRow(channels(live), 0);
        assertTrue(live.findViewById(R.id.info).isShown());
        assertEquals(titles[(int) (hour % 4)], ((TextView) live.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(((TextView) live.findViewById(R.id.txt_current_dec)).getText().toString().endsWith(titles[(int) (hour % 4)]));
    }

    @Test
    public void catchUpPlaysThePastProgrammeAndBackReturnsToLive() {
        LiveActivity live = live(homeWith(0), "News");
        click(live.findViewById(R.id.btn_catch));
        HorizontalGridView days = live.findViewById(R.id.date_list);
        // In catch-up mode the date list fills from the server's answer. The first day must match
        // the date of now minus two days plus one hour, and the last day must be today.
        waitFor("catch-up days", () -> days.getAdapter() != null && days.getAdapter().getItemCount() >= 2);
        settle();
        SimpleDateFormat day = new SimpleDateFormat("d MMM, yyyy");
        String today = day.format(new Date());
        String first = texts(days.getChildAt(0)).get(0);
        assertEquals(day.format(new Date(System.currentTimeMillis() - 2 * 86_400_000L + 3_600_000L)), first);
        assertEquals(today, texts(days.getChildAt(days.getChildCount() - 1)).get(0));

        ListView programmes = channels(live);
        assertTrue(programmes.getAdapter().getCount() > 0);
        // The channel list now holds programmes. Playing the first one builds a timeshift URL with
        // the demo credentials, stream 101 and a duration of 60.
        clickRow(programmes, 0);
        play();
        String timeshift = playing(live);
        assertTrue(timeshift, timeshift.startsWith(server.url() + "/streaming/timeshift.php?username=demo&password=demo&stream=101&start="));
        assertTrue(timeshift, timeshift.endsWith("&duration=60"));

        // Back leaves catch-up, and live playback resumes on the channel that was previewed, 101,
        // not the one that has focus. The list then holds the category's three channels again.
        key(live, KeyEvent.KEYCODE_BACK);
        // Focus moves on to Aqua Docs before live playback restarts.
        live.onItemSelected(channels(live), channels(live).getChildAt(2), 2, 2);
        play();
        assertEquals("the preview's channel plays again", stream("101"), playing(live));
        assertEquals(3, channels(live).getAdapter().getCount());
    }

    @Test
    public void favouriteAndRecentlyViewed() {
        HomeActivity home = homeWith(0);
        ActivityController<LiveActivity> controller = liveController(home, "Sports");
        LiveActivity live = controller.get();
        // img_fav marks the playing channel. It becomes the first favourite, its row shows a star,
        // and it heads the recent list.
        click(live.findViewById(R.id.img_fav));
        EPGChannel arena = MyApp.getFavChannels().get(0);
        assertEquals("Arena Sports", arena.getName());
        assertTrue(channels(live).getChildAt(0).findViewById(R.id.image_star).isShown());
        assertEquals("Arena Sports", MyApp.getRecentChannels().get(0).getName());

        // Back finishes the screen with is_reset set to true, the result that home's reset
        // handling uses.
        key(live, KeyEvent.KEYCODE_BACK);
        assertTrue(live.isFinishing());
        assertTrue(shadowOf(live).getResultIntent().getBooleanExtra("is_reset", false));
        controller.pause().stop().destroy();
        // Once the screen is destroyed, no message with what 0 may remain queued on its handler.
        assertFalse("no ticker outlives the screen", ((android.os.Handler) field(live, "handler")).hasMessages(0));
    }

    @Test
    public void optionsMenuFavouritesSearchesRatioAndGuide() {
        LiveActivity live = live(homeWith(0), "News");
        // MENU opens a dialog whose rows are: 0 add to favorites, 1 search, 2 screen ratio and 3
        // sports guide. Changing the ratio keeps 101 playing, and the sports guide starts
        // WebViewActivity.
        key(live, KeyEvent.KEYCODE_MENU);
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = menu.findViewById(R.id.package_list);
        assertEquals(List.of("Menu", "Add to favorites", "Search", "Screen ratio", "Sports guide"), texts(menu.getWindow().getDecorView()));
        clickRow(items, 0);
        assertTrue(MyApp.getFavChannels().get(0).getName().equals("World News"));
        clickRow(items, 2);
        assertTrue(playing(live).endsWith("/101.ts"));
        clickRow(items, 3);
        assertEquals(WebViewActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        clickRow(items, 1);
        // The search lists the category's three channels, and picking the third switches playback
        // to 106.
        androidx.fragment.app.DialogFragment search = dialog(live, "SearchDialogFragment");
        RecyclerView found = search.requireView().findViewById(R.id.dialog_search_list);
        assertEquals("the category's channels", 3, found.getAdapter().getItemCount());
        click(row(found, 2));
        play();
        assertEquals(stream("106"), playing(live));
    }

    @Test
    public void favouriteRowOpensTheClickedChannelWhateverTheSort() {
        MainActivity main = launch().get();
        // On this first launch the playlist dialog is confirmed, and the app finishes the launcher
        // once loading ends.
        click(dialog(main, "ShowPlaylistsDialogFragment").requireView().findViewById(R.id.confirm_btn));
        waitFor("loaded", main::isFinishing);
        // Sort 1 is saved before home starts, so the live screen lists channels A to Z.
        new PreferenceHelper(main).setSharedPreferenceSort(1);
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (EPGChannel channel : MyApp.getAllChannels()) {
                if (channel.getName().startsWith("City") || channel.getName().startsWith("Aqua")) channel.setIs_favorite(true);
            }
        });
        HomeActivity home = next(main, HomeActivity.class);
        RecyclerView favourites = row(home.findViewById(R.id.main_recyclerview), 2).findViewById(R.id.items_recyclerview);
        // Each favourite opens the channel whose name was clicked: 106 for Aqua Docs and 102 for
        // City News, whatever the sort order.
        for (int i = 0; i < 2; i++) {
            String name = texts(row(favourites, i)).get(0);
            click(row(favourites, i));
            LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            play();
            assertEquals("sorted A to Z", List.of("6", "Aqua Docs", "2", "City News"), texts(channels(live)));
            assertEquals(name, stream(name.startsWith("Aqua") ? "106" : "102"), playing(live));
        }
    }
}
