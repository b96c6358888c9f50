package com.jalrelix.zapiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.activity.MainActivity;
import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.newfiles.api.ApiClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import stubserver.IptvStubServer;

/** Jobs 1, 2, 3, 12, 13, 18 and 33: the start, playlist loading and its errors. */
public class StartTest extends AppTest {

    /** The category names as the lists show them, after the M3U key's separator. */
    private static List<String> names(List<CategoryModel> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryModel category : categories) names.add(category.getName().replaceFirst(".*!@#%", ""));
        return names;
    }

    private static String errorText(MainActivity main) {
        return ((TextView) main.findViewById(R.id.error_tv)).getText().toString();
    }

    @Test
    public void knownDeviceChoosesPlaylistAndReachesHome() {
        ActivityController<MainActivity> controller = launch();
        dialog(controller.get(), "ShowPlaylistsDialogFragment");
        controller.recreate();
        settle();
        MainActivity main = controller.get();
        assertEquals("00:1a:79:12:34:56", ((TextView) main.findViewById(R.id.mac_address_tv)).getText().toString());
        DialogFragment playlists = dialog(main, "ShowPlaylistsDialogFragment");
        assertTrue(texts(playlists.requireView()).contains("Demo M3U"));
        click(playlists.requireView().findViewById(R.id.confirm_btn));
        waitFor("home", main::isFinishing);
        HomeActivity home = next(main, HomeActivity.class);

        assertEquals(6, MyApp.getAllChannels().size());
        assertEquals(6, MyApp.getAllMovies().size());
        assertEquals(3, MyApp.getAllSeries().size());
        assertEquals(List.of("Favorites", "News", "Sports", "Adult Live", "Recently viewed"),
                names(new PreferenceHelper(home).getSharedLiveCategoryModels()));
        assertTrue(texts(home.findViewById(R.id.home_list)).contains("Live TV"));
        List<String> rows = texts(home.findViewById(R.id.main_recyclerview));
        assertEquals("newest movie first", "Movies", rows.get(0));
        assertEquals("Midnight Tale", rows.get(1));
        assertTrue(rows.contains("Harbour Lights"));
        assertEquals(0, new PreferenceHelper(home).getDefaultPlaylist());
    }

    @Test
    public void unknownDeviceShowsLoginAndAsksAgain() {
        setDevice("0a0b0c0d0e0f1111");
        MainActivity main = launch().get();
        waitFor("login", () -> main.findViewById(R.id.login_layout).isShown());
        assertEquals("0a:0b:0c:0d:0e:0f", ((TextView) main.findViewById(R.id.login_mac_address)).getText().toString());
        assertFalse(main.findViewById(R.id.splash_layout).isShown());
        click(main.findViewById(R.id.btn_login));
        waitFor("login again", () -> main.findViewById(R.id.login_layout).isShown());
    }

    @Test
    public void unreachablePortalShowsErrorAndRetryWorksOnceBack() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ApiClient.setPortalUrl("http://127.0.0.1:" + port + "/");
        MainActivity main = launch().get();
        waitFor("error", () -> main.findViewById(R.id.error_tv).isShown());
        assertEquals(main.getString(R.string.portal_unreachable), errorText(main));
        assertTrue(main.findViewById(R.id.btn_copy_mac).isShown());

        IptvStubServer portal = new IptvStubServer(port);
        try {
            click(main.findViewById(R.id.btn_retry));
            assertTrue(dialog(main, "ShowPlaylistsDialogFragment").isAdded());
        } finally {
            portal.stop();
        }
    }

    private MainActivity startWith(int playlist) {
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setDefaultPlaylist(playlist);
        return launch().get();
    }

    private String failureOf(int playlist) {
        MainActivity main = startWith(playlist);
        waitFor("error", () -> main.findViewById(R.id.error_tv).isShown());
        assertTrue(main.findViewById(R.id.btn_change_playlist).isShown());
        return errorText(main);
    }

    @Test
    public void xtreamAccountErrorsAreShown() {
        assertEquals("Your playlist account has expired or is not active.", failureOf(2));
        assertEquals("wrong password", "Your playlist account has expired or is not active.", failureOf(3));
        assertEquals("The playlist was not found.", failureOf(7));
    }

    @Test
    public void m3uPlaylistIsSplitIntoLiveMoviesAndSeries() {
        HomeActivity home = homeWith(1);
        PreferenceHelper preferences = new PreferenceHelper(home);
        assertTrue(preferences.getSharedPreferenceISM3U());
        assertEquals(3, MyApp.getAllChannels().size());
        assertEquals(2, MyApp.getAllMovies().size());
        assertEquals(3, Realm.getDefaultInstance().where(EpisodeModel.class).findAll().size());
        assertEquals("Sky Show ", MyApp.getAllSeries().get(0).getName());
        List<String> live = names(preferences.getSharedLiveCategoryModels());
        assertEquals(List.of("Favorites", "M3U News", "M3U Sports", "Recently viewed"), live);
        assertEquals(List.of("Favorites", "M3U Films", "Recently viewed"), names(preferences.getSharedVodCategoryModels()));
        assertEquals(2, MyApp.getChannelByCategory(preferences.getSharedLiveCategoryModels().get(1)).size());
    }

    @Test
    public void emptyOrMissingM3uFailsToDownload() {
        assertEquals("The playlist could not be downloaded.", failureOf(5));
        assertEquals("The playlist could not be downloaded.", failureOf(6));
    }

    @Test
    public void expiryLabelShowsDateUnlimitedOrNone() {
        String dated = ((TextView) homeWith(0).findViewById(R.id.tvExpiration)).getText().toString();
        assertTrue(dated, dated.matches("Playlist expires: \\d+/\\d+/\\d+"));
        assertEquals("Playlist expires: Unlimited", ((TextView) homeWith(4).findViewById(R.id.tvExpiration)).getText().toString());
        assertEquals("Playlist expires: ---", ((TextView) homeWith(1).findViewById(R.id.tvExpiration)).getText().toString());
    }

    @Test
    public void reloadAsksPortalAgainAndRecreatesHome() {
        ActivityController<HomeActivity> controller = homeControllerWith(0);
        HomeActivity home = controller.get();
        click(home.findViewById(R.id.reload));
        click(dialog(home, "ReloadDialogFragment").requireView().findViewById(R.id.confirm_btn));
        DialogFragment playlists = dialog(home, "ShowPlaylistsDialogFragment");
        click(playlists.requireView().findViewById(R.id.confirm_btn));
        waitFor("recreate", () -> controller.get() != home);
        assertTrue(controller.get().findViewById(R.id.home_layout).isShown());
    }

    @Test
    public void changePlaylistFromSettingsLoadsTheOtherPlaylist() {
        ActivityController<HomeActivity> controller = homeControllerWith(0);
        HomeActivity home = controller.get();
        android.widget.ListView menu = home.findViewById(R.id.home_list);
        menu.performItemClick(menu.getChildAt(3), 3, 3);
        DialogFragment settings = dialog(home, "SettingsDialogFragment");
        RecyclerView list = settings.requireView().findViewById(R.id.dialog_settings_list);
        waitFor("settings rows", () -> list.getChildCount() > 4);
        click(list.getChildAt(4));
        DialogFragment playlists = dialog(home, "ShowPlaylistsDialogFragment");
        RecyclerView rows = playlists.requireView().findViewById(R.id.dialog_select_playlist_list);
        click(rows.getChildAt(1));
        click(playlists.requireView().findViewById(R.id.confirm_btn));
        waitFor("recreate", () -> controller.get() != home);
        assertEquals(3, MyApp.getAllChannels().size());
        assertEquals(1, new PreferenceHelper(home).getDefaultPlaylist());
    }

    @Test
    public void newerVersionOffersUpdate() {
        setDevice(UPDATE_DEVICE);
        MainActivity main = launch().get();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("A new version of the app is available."));
        click(update.findViewById(R.id.dlg_update_now_btn));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.url() + "/apk/zapiptv.apk", open.getDataString());

        MainActivity again = launch().get();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_update_skip_btn));
        assertTrue(dialog(again, "ShowPlaylistsDialogFragment").isAdded());
    }
}
