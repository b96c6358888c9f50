/*
 * Drives the home screen through Robolectric as a remote would. Each test starts from the launcher
 * with a default playlist through homeWith, clicks side-menu rows, grid rows and buttons, and then
 * checks the Intent the screen started or the dialog it shows. The private helpers build on the
 * AppTest ones: open clicks a section row and then a category row found by its text, grid scrolls
 * to every position so that each row is bound before its title is read, and enterPin fills in and
 * confirms the tagged PIN dialog. Expected names, orders and counts come from the data the stub
 * server serves.
 */
package com.jalrelix.zapiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.activity.live.LiveActivity;
import com.jalrelix.zapiptv.activity.movie.MovieInfoActivity;
import com.jalrelix.zapiptv.activity.series.SeriesInfoActivity;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.EPGChannel;
import com.jalrelix.zapiptv.models.MovieModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** Jobs 4 to 11: home rows, the live / movie / series categories, menu keys, search, exit, account. */
public class HomeTest extends AppTest {

    private static ListView menu(HomeActivity home) {
        return home.findViewById(R.id.home_list);
    }

    /** Opens a side-menu section (0 live, 1 movies, 2 series) and then one of its categories. */
    private static void open(HomeActivity home, int section, String category) {
        // The section row is clicked first because the menu then lists that section's categories.
        // The category's row index is taken as its place among the menu's visible texts, so this
        // relies on each row showing a single text.
        clickRow(menu(home), section);
        List<String> names = texts(menu(home));
        assertTrue(names + " has " + category, names.contains(category));
        clickRow(menu(home), names.indexOf(category));
    }

    /**
     * Builds the grid's title list by visiting every adapter position in turn, because a
     * RecyclerView has views only for rows near the shown area. The first visible text of each row
     * is taken as its title.
     */
    private static List<String> grid(HomeActivity home) {
        RecyclerView grid = home.findViewById(R.id.movie_grid);
        // Lets a new category or sort order reach the adapter before its item count is read.
        settle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            titles.add(texts(row(grid, i)).get(0));
        }
        return titles;
    }

    /**
     * Robolectric removes the Intent it returns, so a second call with no new start returns null.
     * The PIN checks rely on this to prove that nothing started.
     */
    private static Intent started(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    private static void enterPin(HomeActivity home, String pin) {
        // Waits until the dialog's tag is registered, since the dialog is added through the
        // fragment manager after the click.
        DialogFragment dialog = dialog(home, "PinDialogFragment");
        ((EditText) dialog.requireView().findViewById(R.id.password)).setText(pin);
        click(dialog.requireView().findViewById(R.id.confirm_btn));
    }

    @Test
    public void homeRowsOpenMovieSeriesAndFavouriteChannel() {
        // Before any channel is a favourite, home shows two rows: movies at position 0 and series
        // at position 1.
        HomeActivity home = homeWith(0);
        RecyclerView rows = home.findViewById(R.id.main_recyclerview);
        assertEquals("no favourite channels yet", 2, rows.getAdapter().getItemCount());
        RecyclerView movies = row(rows, 0).findViewById(R.id.items_recyclerview);
        click(row(movies, 1));
        Intent movie = started(home);
        assertEquals(MovieInfoActivity.class.getName(), movie.getComponent().getClassName());
        // movie_pos indexes MyApp's full movie list, so the name check proves that the click on
        // the second row of the movies row reached Best Day.
        assertEquals("Best Day", MyApp.getAllMovies().get(movie.getIntExtra("movie_pos", -1)).getName());

        RecyclerView series = row(rows, 1).findViewById(R.id.items_recyclerview);
        click(row(series, 0));
        Intent show = started(home);
        assertEquals(SeriesInfoActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("Star Kids", MyApp.getAllSeries().get(show.getIntExtra("sub_pos", -1)).getName());

        // Marks two channels as favourites straight in the Realm store rather than through the
        // live screen.
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (EPGChannel channel : MyApp.getAllChannels()) {
                if (channel.getName().startsWith("City") || channel.getName().startsWith("Aqua")) channel.setIs_favorite(true);
            }
        });
        // Clicking the live section and then its second row starts a screen. Its result, with
        // is_reset set to true, is fed back as that screen would return it, and after this home
        // shows a third row for favourites.
        clickRow(menu(home), 0);
        clickRow(menu(home), 1);
        shadowOf(home).receiveResult(started(home), 1, new Intent().putExtra("is_reset", true));
        settle();
        assertEquals(3, rows.getAdapter().getItemCount());
        RecyclerView favourites = row(rows, 2).findViewById(R.id.items_recyclerview);
        // Aqua Docs comes before City News in the favourites row.
        assertEquals("Aqua Docs", texts(row(favourites, 0)).get(0));
        click(row(favourites, 0));
        Intent live = started(home);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // A favourite opens live category 0, and channel_pos indexes MyApp's favourites list.
        // Opening it also puts the channel at the head of the recent list.
        assertEquals(0, live.getIntExtra("category_pos", -1));
        assertEquals("Aqua Docs", MyApp.getFavChannels().get(live.getIntExtra("channel_pos", -1)).getName());
        assertTrue(MyApp.getRecentChannels().get(0).getName().equals("Aqua Docs"));
    }

    @Test
    public void liveCategoriesOpenLiveAndAdultAsksPin() {
        // Sports opens straight away. Adult Live starts nothing until a PIN is confirmed: 1234 is
        // refused with a toast and nothing starts, while 0000 opens it.
        HomeActivity home = homeWith(0);
        open(home, 0, "Sports");
        Intent live = started(home);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("Sports", MyApp.live_categories_filter.get(live.getIntExtra("category_pos", -1)).getName());

        // The menu still lists the live categories after the Sports click, so Adult Live is found
        // by its text.
        clickRow(menu(home), texts(menu(home)).indexOf("Adult Live"));
        assertNull(started(home));
        enterPin(home, "1234");
        assertEquals("Incorrect PIN", ShadowToast.getTextOfLatestToast());
        assertNull(started(home));
        enterPin(home, "0000");
        assertEquals("Adult Live", MyApp.live_categories_filter.get(started(home).getIntExtra("category_pos", -1)).getName());
    }

    @Test
    public void movieGridSortsAndAdultCategoryAsksPin() {
        HomeActivity home = homeWith(0);
        open(home, 1, "Comedy");
        assertTrue(home.findViewById(R.id.movie_grid).isShown());
        // Comedy's three movies are newest first by default. Spinner positions 1 to 4 each give
        // the list at index order minus one, and position 3 gives the default order again.
        assertEquals("newest first", List.of("Best Day", "Crowd Pleaser", "Laugh Out"), grid(home));
        Spinner sort = home.findViewById(R.id.spinner);
        List<List<String>> orders = List.of(
                List.of("Laugh Out", "Best Day", "Crowd Pleaser"),
                List.of("Crowd Pleaser", "Laugh Out", "Best Day"),
                List.of("Best Day", "Crowd Pleaser", "Laugh Out"),
                List.of("Laugh Out", "Crowd Pleaser", "Best Day"));
        for (int order = 1; order <= 4; order++) {
            sort.setSelection(order);
            settle();
            assertEquals("order " + order, orders.get(order - 1), grid(home));
        }
        click(row(home.findViewById(R.id.movie_grid), 0));
        Intent info = started(home);
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        // The first row of the grid sorted by position 4 is Laugh Out, and the Intent carries 0,
        // the position of the clicked row in the grid.
        assertEquals(0, info.getIntExtra("movie_pos", -1));

        // Back, then the movies section again. The grid stays hidden for Adult Movies until the
        // PIN is confirmed, and after that it lists only Midnight Tale.
        key(home, KeyEvent.KEYCODE_BACK);
        clickRow(menu(home), 1);
        clickRow(menu(home), texts(menu(home)).indexOf("Adult Movies"));
        assertFalse(home.findViewById(R.id.movie_grid).isShown());
        enterPin(home, "0000");
        assertEquals(List.of("Midnight Tale"), grid(home));
    }

    @Test
    public void movieGridLoadsPagesOfFifty() {
        // Adds 118 movies with category id 10. The expected total of 120 means Action holds two
        // more. The grid first shows 50 rows, reaching row 49 loads up to 100, and reaching row 99
        // loads the last 20.
        HomeActivity home = homeWith(0);
        List<MovieModel> extra = new ArrayList<>();
        for (int i = 0; i < 118; i++) {
            // Gson builds each model from JSON with its own stream id, "9" followed by the
            // counter, and the same added time for all of them.
            extra.add(new com.google.gson.Gson().fromJson(
                    "{\"name\":\"Extra " + i + "\",\"stream_id\":\"9" + i + "\",\"category_id\":\"10\",\"added\":\"1600000000\"}", MovieModel.class));
        }
        Realm.getDefaultInstance().executeTransaction(r -> r.insertOrUpdate(extra));
        open(home, 1, "Action");
        RecyclerView grid = home.findViewById(R.id.movie_grid);
        assertEquals(50, grid.getAdapter().getItemCount());
        row(grid, 49);
        waitFor("second page", () -> grid.getAdapter().getItemCount() == 100);
        row(grid, 99);
        waitFor("last page", () -> grid.getAdapter().getItemCount() == 120);
    }

    @Test
    public void seriesGridSortsAndOpensSeries() {
        // Drama holds only Harbour Lights, so sorting cannot change the grid. The test checks
        // instead that spinner position 4 is saved as the series order.
        HomeActivity home = homeWith(0);
        open(home, 2, "Drama");
        assertEquals(List.of("Harbour Lights"), grid(home));
        ((Spinner) home.findViewById(R.id.spinner)).setSelection(4);
        settle();
        assertEquals(4, new com.jalrelix.zapiptv.apps.PreferenceHelper(home).getSharedPreferenceSeriesOrder());
        click(row(home.findViewById(R.id.movie_grid), 0));
        Intent info = started(home);
        assertEquals(SeriesInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(0, info.getIntExtra("sub_pos", -1));
        // is_all is false because the series was opened from a category grid, not from home's
        // series row.
        assertFalse(info.getBooleanExtra("is_all", true));
    }

    @Test
    public void menuKeysRotateLiveMoviesSeries() {
        // MENU moves from live to movies and shows the movie grid. Key code 186 moves on to
        // series, and key code 90 goes back to live, where the home rows show again.
        HomeActivity home = homeWith(0);
        clickRow(menu(home), 0);
        assertTrue(texts(menu(home)).contains("Adult Live"));
        key(home, KeyEvent.KEYCODE_MENU);
        assertTrue(texts(menu(home)).contains("Action"));
        assertTrue(home.findViewById(R.id.movie_grid).isShown());
        key(home, 186);
        assertTrue(texts(menu(home)).contains("Drama"));
        key(home, 90);
        assertTrue(texts(menu(home)).contains("Adult Live"));
        assertTrue(home.findViewById(R.id.main_recyclerview).isShown());

        PreferenceHelper preferences = new PreferenceHelper(home);
        // Hides every category the hide dialog would list. MENU then still reaches each section,
        // whose menu keeps only its Favorites and Recently viewed rows.
        preferences.setSharedPreferenceInvisibleVodCategory(shownIds(preferences.getSharedVodCategoryModels()));
        preferences.setSharedPreferenceInvisibleSeriesCategory(shownIds(preferences.getSharedSeriesCategoryModels()));
        key(home, KeyEvent.KEYCODE_MENU);
        assertEquals("every movie category hidden", List.of("Favorites", "Recently viewed"), texts(menu(home)));
        key(home, KeyEvent.KEYCODE_MENU);
        assertEquals("every series category hidden", List.of("Favorites", "Recently viewed"), texts(menu(home)));
    }

    /** The ids of the categories that the hide dialog lists: all but Favorites and Recently viewed. */
    private static List<String> shownIds(List<CategoryModel> categories) {
        List<String> ids = new ArrayList<>();
        // Skips the first and last entries. With fewer than two entries, subList throws.
        for (CategoryModel category : categories.subList(1, categories.size() - 1)) ids.add(category.getId());
        return ids;
    }

    @Test
    public void searchFiltersAndOpensThePick() {
        // Keeps the controller so the screen can be recreated while the movie search is open.
        // recreateClosing asserts that the restored dialog is gone, and the test goes on with the
        // new activity.
        ActivityController<HomeActivity> controller = homeControllerWith(0);
        clickRow(menu(controller.get()), 1);
        click(controller.get().findViewById(R.id.btn_search));
        dialog(controller.get(), "SearchVodDialogFragment");
        HomeActivity home = recreateClosing(controller, "SearchVodDialogFragment");
        clickRow(menu(home), 0);
        click(home.findViewById(R.id.btn_search));
        DialogFragment search = dialog(home, "SearchLiveDialogFragment");
        RecyclerView list = search.requireView().findViewById(R.id.dialog_search_list);
        ((EditText) search.requireView().findViewById(R.id.dialog_search_input)).setText("news");
        waitFor("filter", () -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1));
        Intent live = started(home);
        assertEquals("Recently viewed", MyApp.live_categories_filter.get(live.getIntExtra("category_pos", -1)).getName());
        assertEquals("City News", MyApp.getRecentChannels().get(0).getName());

        key(home, KeyEvent.KEYCODE_MENU);
        click(home.findViewById(R.id.btn_search));
        DialogFragment movies = dialog(home, "SearchVodDialogFragment");
        ((EditText) movies.requireView().findViewById(R.id.dialog_search_input)).setText("NIGHT");
        RecyclerView found = movies.requireView().findViewById(R.id.dialog_search_list);
        waitFor("filter", () -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0));
        Intent info = started(home);
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Iron Night", MyApp.getMovieByCategory(MyApp.vod_categories_filter.get(1)).get(info.getIntExtra("movie_pos", -1)).getName());

        key(home, KeyEvent.KEYCODE_MENU);
        click(home.findViewById(R.id.btn_search));
        DialogFragment series = dialog(home, "SearchSeriesDialogFragment");
        // Before anything is typed, the series search lists one result.
        assertEquals(1, ((RecyclerView) series.requireView().findViewById(R.id.dialog_search_list)).getAdapter().getItemCount());
    }

    @Test
    public void backOnTheMenuAsksToExit() {
        HomeActivity home = homeWith(0);
        // Back on home shows the exit dialog. Its dlg_con_help_btn closes it without finishing
        // home.
        key(home, KeyEvent.KEYCODE_BACK);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(List.of("Do you want to exit the app?", "No", "OK"), texts(exit.getWindow().getDecorView()));
        click(exit.findViewById(R.id.dlg_con_help_btn));
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void userAccountShowsMacStateAndVersion() {
        // The MAC is derived from KNOWN_DEVICE's ANDROID_ID: its first twelve hex digits,
        // 001a79123456, are shown in colon-separated pairs as 00:1a:79:12:34:56. The copy button
        // puts the same text on the clipboard, and confirm dismisses the dialog.
        HomeActivity home = homeWith(0);
        click(home.findViewById(R.id.user_acc));
        DialogFragment account = dialog(home, "UserAccountDialogFragment");
        List<String> shown = texts(account.requireView());
        assertTrue(shown.toString(), shown.contains("MAC address: 00:1a:79:12:34:56"));
        assertTrue(shown.contains("Account state: Not registered"));
        assertTrue(shown.contains("App version: 2.1"));
        click(account.requireView().findViewById(R.id.copy_mac_btn));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("00:1a:79:12:34:56", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(account.requireView().findViewById(R.id.confirm_btn));
        settle();
        assertFalse(account.isAdded());
    }
}
