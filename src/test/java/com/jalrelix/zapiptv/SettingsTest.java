/*
 * Checks each settings dialog through the UI. setting() opens Settings from home menu row 3,
 * clicks one of its rows and returns the dialog found by tag, and confirm() presses that dialog's
 * confirm button and lets the result settle. Tests then read the saved values back through
 * PreferenceHelper, Settings or the clock format, or check the home menu lists. Two tests recreate
 * the home screen while a dialog is open before they use it.
 */
package com.jalrelix.zapiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.players.Settings;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 14 to 17 and 19 to 21: the settings dialogs. */
public class SettingsTest extends AppTest {
    /**
     * Row positions in the settings list; rows 4 and 7 are not used here.
     */
    private static final int PARENTAL = 0, LIVE_SORT = 1, LANGUAGE = 2, TIME_FORMAT = 3, HIDE_LIVE = 5,
            HIDE_VOD = 6, EXTERNAL_PLAYER = 8, DECODER = 9;

    /** Opens Settings from the side menu, then the setting at the given row, and returns its dialog. */
    private static DialogFragment setting(HomeActivity home, int position, String tag) {
        clickRow(home.findViewById(R.id.home_list), 3);
        DialogFragment settings = dialog(home, "SettingsDialogFragment");
        click(row(settings.requireView().findViewById(R.id.dialog_settings_list), position));
        // The chosen setting's dialog is looked up by its own tag on the home screen.
        return dialog(home, tag);
    }

    private static RecyclerView list(DialogFragment dialog, int id) {
        return dialog.requireView().findViewById(id);
    }

    private static void confirm(DialogFragment dialog) {
        click(dialog.requireView().findViewById(R.id.confirm_btn));
        // Settling after the click lets saving and dismissal finish before callers assert.
        settle();
    }

    @Test
    public void parentalPinChangesOnlyWithTheCurrentPin() {
        HomeActivity home = homeWith(0);
        PreferenceHelper preferences = new PreferenceHelper(home);
        DialogFragment pin = setting(home, PARENTAL, "ParentalControlDialogFragment");
        ((EditText) pin.requireView().findViewById(R.id.current_pass)).setText("1111");
        ((EditText) pin.requireView().findViewById(R.id.new_pass)).setText("4321");
        ((EditText) pin.requireView().findViewById(R.id.confirm_new_pass)).setText("4321");
        confirm(pin);
        // A wrong current PIN shows a toast and keeps the PIN at 0000; the dialog stays open, so
        // the later tries reuse its fields, and the new PIN field still holds 4321.
        assertEquals("Incorrect PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("0000", preferences.getSharedPreferencePinCode());

        ((EditText) pin.requireView().findViewById(R.id.current_pass)).setText("0000");
        ((EditText) pin.requireView().findViewById(R.id.confirm_new_pass)).setText("4322");
        // The right current PIN with a confirm entry that differs also changes nothing.
        confirm(pin);
        assertEquals("new PIN typed differently", "0000", preferences.getSharedPreferencePinCode());

        ((EditText) pin.requireView().findViewById(R.id.confirm_new_pass)).setText("4321");
        confirm(pin);
        // With all three entries matching, the PIN is saved and the dialog is removed.
        assertEquals("4321", preferences.getSharedPreferencePinCode());
        assertFalse(pin.isAdded());
    }

    @Test
    public void liveSortIsSaved() {
        HomeActivity home = homeWith(0);
        DialogFragment sort = setting(home, LIVE_SORT, "ShowSortDialogFragment");
        RecyclerView rows = list(sort, R.id.dialog_select_sort_list);
        assertEquals("Default", ((CheckedTextView) row(rows, 0).findViewById(R.id.checked_textview)).getText().toString());
        // Row 0 is Default; clicking row 2 checks it, and confirm saves sort value 2.
        click(row(rows, 2));
        assertTrue(((CheckedTextView) row(rows, 2).findViewById(R.id.checked_textview)).isChecked());
        confirm(sort);
        assertEquals(2, new PreferenceHelper(home).getSharedPreferenceSort());
    }

    @Test
    public void changeLanguageRecreatesHomeInTheOtherLanguage() {
        ActivityController<HomeActivity> controller = homeControllerWith(0);
        setting(controller.get(), LANGUAGE, "ShowLanguageDialogFragment");
        // The home screen is recreated while the language dialog is open; afterwards no settings
        // dialog is found by tag, so the language setting is opened again from the menu.
        HomeActivity home = recreateClosing(controller, "ShowLanguageDialogFragment");
        assertNull(home.getSupportFragmentManager().findFragmentByTag("SettingsDialogFragment"));
        DialogFragment language = setting(home, LANGUAGE, "ShowLanguageDialogFragment");
        click(row(list(language, R.id.dialog_select_language_list), 1));
        confirm(language);
        // Row 1 is German. Confirming recreates home, so the wait is for a new instance, whose
        // menu is German and whose stored code is de.
        waitFor("recreate", () -> controller.get() != home);
        List<String> menu = texts(controller.get().findViewById(R.id.home_list));
        assertEquals(List.of("Live-TV", "Filme", "Serien", "Einstellungen"), menu);
        assertEquals("de", new PreferenceHelper(home).getSharedPreferenceLanguage());
    }

    @Test
    public void timeFormatSwitchesTheClock() {
        HomeActivity home = homeWith(0);
        DialogFragment format = setting(home, TIME_FORMAT, "TimeFormatDialogFragment");
        // Checkbox one is the 12-hour choice, stored as 12, giving the hh:mm clock pattern.
        click(format.requireView().findViewById(R.id.checkbox_one));
        confirm(format);
        assertEquals("12", new PreferenceHelper(home).getSharedPreferenceTimeFormat(home));
        assertEquals("hh:mm", ConstantsKt.getClockFormat().toPattern());

        format = setting(home, TIME_FORMAT, "TimeFormatDialogFragment");
        // On reopening, the saved choice is checked; checkbox two brings back the 24-hour HH:mm
        // pattern.
        assertTrue(((CheckedTextView) format.requireView().findViewById(R.id.checkbox_one)).isChecked());
        click(format.requireView().findViewById(R.id.checkbox_two));
        confirm(format);
        assertEquals("HH:mm", ConstantsKt.getClockFormat().toPattern());
    }

    /**
     * Waits until the list holds exactly the expected categories, checks that each is named in
     * order and still checked, then unchecks row 1 and confirms, which hides the second category.
     */
    private static void hideSecondCategory(HomeActivity home, int setting, int listId, List<String> shown) {
        DialogFragment hide = setting(home, setting, "ShowCategoriesDialogFragment");
        RecyclerView rows = list(hide, listId);
        waitFor("rows", () -> rows.getAdapter().getItemCount() == shown.size());
        for (int i = 0; i < shown.size(); i++) {
            CheckedTextView row = row(rows, i).findViewById(R.id.checked_textview);
            assertEquals(shown.get(i), row.getText().toString());
            assertTrue(row.isChecked());
        }
        click(row(rows, 1));
        confirm(hide);
    }

    @Test
    public void hiddenCategoriesLeaveTheLists() {
        HomeActivity home = homeWith(0);
        hideSecondCategory(home, HIDE_LIVE, R.id.dialog_show_categories_list, List.of("News", "Sports", "Adult Live"));
        ListView menu = home.findViewById(R.id.home_list);
        clickRow(menu, 0);
        // With Sports hidden, the live list keeps the other categories between Favorites and
        // Recently viewed.
        assertEquals(List.of("Favorites", "News", "Adult Live", "Recently viewed"), texts(menu));
        // Back returns the menu from the live categories to the sections, so row 1 then opens the
        // movie categories.
        key(home, android.view.KeyEvent.KEYCODE_BACK);

        hideSecondCategory(home, HIDE_VOD, R.id.dialog_show_categories_list, List.of("Action", "Comedy", "Adult Movies"));
        clickRow(menu, 1);
        assertEquals(List.of("Favorites", "Action", "Adult Movies", "Recently viewed"), texts(menu));
    }

    @Test
    public void hiddenCategoriesOfAnM3uPlaylist() {
        ActivityController<HomeActivity> controller = homeControllerWith(1);
        setting(controller.get(), HIDE_LIVE, "ShowCategoriesDialogFragment");
        // For the M3U playlist, home is recreated while the categories dialog is open, and hiding
        // is then done on the recreated screen.
        HomeActivity home = recreateClosing(controller, "ShowCategoriesDialogFragment");
        hideSecondCategory(home, HIDE_LIVE, R.id.dialog_show_categories_list, List.of("M3U News", "M3U Sports"));
        ListView menu = home.findViewById(R.id.home_list);
        clickRow(menu, 0);
        assertEquals(List.of("Favorites", "M3U News", "Recently viewed"), texts(menu));
    }

    @Test
    public void externalPlayerAndDecoderChoicesAreSaved() {
        HomeActivity home = homeWith(0);
        DialogFragment players = setting(home, EXTERNAL_PLAYER, "ShowExternalPlayersDialogFragment");
        RecyclerView rows = list(players, R.id.dialog_select_external_player_list);
        // Row 2 is VLC Player, saved as external player 2, the value MovieTest uses to launch VLC.
        assertEquals("VLC Player", ((CheckedTextView) row(rows, 2).findViewById(R.id.checked_textview)).getText().toString());
        click(row(rows, 2));
        confirm(players);
        assertEquals(2, new PreferenceHelper(home).getSharedPreferenceExternalPlayer());

        DialogFragment decoders = setting(home, DECODER, "ShowCodecDialogFragment");
        // Decoder row 1 sets both the decoding position and the player value to 1.
        click(row(list(decoders, R.id.dialog_select_codec_list), 1));
        confirm(decoders);
        assertEquals(1, new Settings(home).getDecodingPrefPos());
        assertEquals(1, new Settings(home).getPlayer());
    }
}
