/*
 * Drives the launch screen from the device identifier to the home screen. onCreate loads or
 * creates the MAC, fills both layouts and observes the portal answer, which
 * handlePlaylistInformation stores and turns into one of three outcomes: an error, the login
 * layout when no playlist exists, or the update dialog followed by loadPlaylist. startPlaylist
 * records the chosen position and loads the playlist, and doNextTask either opens home or maps the
 * failure code to a message in the saved language. showLoading and showError switch the splash
 * between its waiting and error states, and both reuse the same buttons.
 */
package com.jalrelix.zapiptv.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.jalrelix.zapiptv.BuildConfig;
import com.jalrelix.zapiptv.ERROR_RESPONSE;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.FirstServer;
import com.jalrelix.zapiptv.apps.LoadingApp;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.databinding.ActivityMainBinding;
import com.jalrelix.zapiptv.dialog.UpdateDlg;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.newfiles.DateUtilsKt;
import com.jalrelix.zapiptv.newfiles.MainViewModel;
import com.jalrelix.zapiptv.newfiles.ShowPlaylistsDialogFragment;
import com.jalrelix.zapiptv.utils.Utils;

import java.util.List;

/**
 * The start: shows the device's MAC on the splash, asks the portal for the device's playlists
 * and languages, offers an update when the portal has a newer version, then loads the default
 * playlist (or lets the user choose one) and opens home.
 */
public class MainActivity extends LoadingApp {

    private ActivityMainBinding binding;
    private MainViewModel viewModel;
    private PreferenceHelper preferenceHelper;
    private AppInfoModel appInfoModel;
    private WordModels wordModels;
    private String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        preferenceHelper = new PreferenceHelper(this);

        // The MAC is generated only once, when none is saved, and is then stored so that every
        // later start shows and sends the same identifier.
        mac = preferenceHelper.getSharedPreferenceMacAddress();
        if (mac == null) {
            mac = Utils.getDeviceId(this);
            preferenceHelper.setSharedPreferenceMacAddress(mac);
        }
        // Runs before MyApp.version_name is shown on the login layout below.
        MyApp.getInstance().loadVersion();
        binding.splashLayout.macAddressTv.setText(mac);
        binding.loginLayout.loginMacAddress.setText(mac);
        binding.loginLayout.appVersionCode.setText(MyApp.version_name);

        binding.splashLayout.btnRetry.setOnClickListener(v -> askPortal());
        binding.splashLayout.btnChangePlaylist.setOnClickListener(v -> showPlaylists());
        binding.splashLayout.btnCopyMac.setOnClickListener(v -> copyMac());
        binding.loginLayout.btnLogin.setOnClickListener(v -> askPortal());
        binding.loginLayout.btnCopyMacLogin.setOnClickListener(v -> copyMac());

        // The observer is tied to this activity's lifecycle, and every portal answer it receives
        // goes to handlePlaylistInformation.
        viewModel.getPlaylistInformation(mac).observe(this, this::handlePlaylistInformation);
        // The splash stays in its waiting state until the first answer arrives.
        showLoading();
    }

    /**
     * Used by both the retry and the login buttons; it resets the splash to waiting and asks again
     * with the same MAC.
     */
    private void askPortal() {
        showLoading();
        viewModel.getPlaylistInformation(mac);
    }

    private void handlePlaylistInformation(String response) {
        // A null or empty answer falls back to the saved app info. With no saved languages the
        // message comes from string resources, because words() would have no word set to read.
        if (response == null || response.isEmpty()) {
            appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
            List<?> languages = appInfoModel.getLanguageModels();
            showError(languages == null || languages.isEmpty() ? getString(R.string.portal_unreachable)
                    : words().getErrorNetworkNoData());
            return;
        }
        // Each successful answer replaces the saved copy, which startPlaylist and showError read
        // later.
        appInfoModel = new Gson().fromJson(response, AppInfoModel.class);
        preferenceHelper.setSharedPreferenceAppInfo(appInfoModel);
        // Keeps the saved language position inside the new language list. For example, a saved
        // position 3 with two languages becomes 0, so words() can index the list.
        if (preferenceHelper.getSharedPreferenceLanguagePos() >= appInfoModel.getLanguageModels().size()) {
            preferenceHelper.setSharedPreferenceLanguagePos(0);
        }
        wordModels = words();

        // An account without playlists gets the login layout instead of the splash. A missing
        // expiration date is passed to the formatter as an empty string.
        if (appInfoModel.getPlaylistList() == null || appInfoModel.getPlaylistList().isEmpty()) {
            binding.splashLayout.getRoot().setVisibility(View.GONE);
            binding.loginLayout.expiryDate.setText(DateUtilsKt.formatBackendAppExpirationDateForDisplay(
                    appInfoModel.getAccountExpirationDate() != null ? appInfoModel.getAccountExpirationDate() : "", this));
            binding.loginLayout.getRoot().setVisibility(View.VISIBLE);
            binding.loginLayout.btnLogin.requestFocus();
            return;
        }

        // A version code that is missing a number or is not numeric counts as 0, so no update is
        // offered. For example, the portal sends "105" while the build is 104, so the update
        // dialog opens.
        int versionCode;
        try {
            versionCode = Integer.parseInt(appInfoModel.getAndroidVersionCode());
        } catch (NumberFormatException e) {
            versionCode = 0;
        }
        if (versionCode > BuildConfig.VERSION_CODE) {
            new UpdateDlg(this, new UpdateDlg.DialogUpdateListener() {
                @Override
                public void OnUpdateNowClick(android.app.Dialog dlg) {
                    // Hands the download link to whichever app handles ACTION_VIEW for that URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfoModel.getApkDownloadLink())));
                }

                @Override
                public void OnUpdateSkipClick(android.app.Dialog dlg) {
                    // Skipping the update continues exactly as if no newer version existed.
                    loadPlaylist();
                }
            }).show();
        } else {
            loadPlaylist();
        }
    }

    private WordModels words() {
        return appInfoModel.getLanguageModels().get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();
    }

    /**
     * A saved default inside the list, for example 1 of 3 playlists, loads that playlist directly.
     * Any other value, such as -1 or a stale 5, opens the chooser instead.
     */
    private void loadPlaylist() {
        int defaultPlaylist = preferenceHelper.getDefaultPlaylist();
        if (defaultPlaylist >= 0 && defaultPlaylist < appInfoModel.getPlaylistList().size()) {
            startPlaylist(defaultPlaylist);
        } else {
            showPlaylists();
        }
    }

    private void showPlaylists() {
        // The dialog reports the chosen position back to startPlaylist.
        new ShowPlaylistsDialogFragment(this::startPlaylist).show(getSupportFragmentManager(), "ShowPlaylistsDialogFragment");
    }

    /**
     * Loads the chosen playlist as home's playlist dialog does: Xtream URLs through goToLogin,
     * anything else as an M3U file on a background thread.
     */
    private void startPlaylist(int pos) {
        showLoading();
        // Reads the saved portal answer again, so this method works the same whether it is reached
        // after a fresh answer or from the error screen's change button.
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
        wordModels = words();
        MyApp.firstServer = FirstServer.find(pos);
        // The position is saved both as current and as default, so the next launch skips the
        // chooser through loadPlaylist.
        preferenceHelper.setSharedPreferenceCurrentPlaylist(pos);
        preferenceHelper.setDefaultPlaylist(pos);
        String url = appInfoModel.getPlaylistList().get(pos);
        // A URL that contains "username" is handled as an Xtream account. Every other URL is
        // downloaded as an M3U file, and the ISM3U flag records which kind was chosen.
        if (url.contains("username")) {
            preferenceHelper.setSharedPreferenceISM3U(false);
            goToLogin(url, wordModels);
        } else {
            preferenceHelper.setSharedPreferenceISM3U(true);
            // The M3U load runs on a new thread so the splash stays responsive while the file
            // downloads.
            new Thread(() -> reloadM3UData(url, wordModels)).start();
        }
    }

    @Override
    protected void doNextTask(boolean result, ERROR_RESPONSE responseErrorCode) {
        // On success, home is opened and this activity is finished, so going back does not return
        // to the splash.
        if (result) {
            ConstantsKt.getTimeFormat(this);
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        String error;
        // Known playlist failures get their own message in the current language, and every other
        // code falls back to the generic network error.
        switch (responseErrorCode) {
            case PLAYLIST_NOT_FOUND:
                error = wordModels.getErrorPlaylistNotFound();
                break;
            case PLAYLIST_ACCOUNT_EXPIRED:
                error = wordModels.getErrorAccountExpired();
                break;
            case PLAYLIST_INVALID:
                error = wordModels.getErrorPlaylistInvalid();
                break;
            case M3U_DOWNLOAD_FAILED:
                error = wordModels.getErrorM3uDownloadFailed();
                break;
            default:
                error = wordModels.getErrorNetwork();
        }
        showError(error);
    }

    /**
     * Puts the splash into its waiting state: the login layout is hidden, the image is shown, and
     * the error text and all three buttons are hidden.
     */
    private void showLoading() {
        binding.loginLayout.getRoot().setVisibility(View.GONE);
        binding.splashLayout.getRoot().setVisibility(View.VISIBLE);
        binding.splashLayout.image.setVisibility(View.VISIBLE);
        binding.splashLayout.errorTv.setVisibility(View.GONE);
        binding.splashLayout.btnRetry.setVisibility(View.GONE);
        binding.splashLayout.btnChangePlaylist.setVisibility(View.GONE);
        binding.splashLayout.btnCopyMac.setVisibility(View.GONE);
    }

    private void showError(String error) {
        // Starts from the waiting state so that the login layout and any earlier button state are
        // reset before the error parts are shown.
        showLoading();
        binding.splashLayout.image.setVisibility(View.GONE);
        binding.splashLayout.errorTv.setText(error);
        binding.splashLayout.errorTv.setVisibility(View.VISIBLE);
        binding.splashLayout.btnRetry.setVisibility(View.VISIBLE);
        // The change-playlist button appears only when the saved app info lists at least one
        // playlist.
        List<String> playlists = preferenceHelper.getSharedPreferenceAppInfo().getPlaylistList();
        boolean canChange = playlists != null && !playlists.isEmpty();
        binding.splashLayout.btnChangePlaylist.setVisibility(canChange ? View.VISIBLE : View.GONE);
        binding.splashLayout.btnCopyMac.setVisibility(View.VISIBLE);
        // Focus goes to retry so a remote control can act on it at once.
        binding.splashLayout.btnRetry.requestFocus();
    }

    private void copyMac() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Places the MAC on the clipboard as plain text labelled "MAC".
        clipboard.setPrimaryClip(ClipData.newPlainText("MAC", mac));
    }
}
