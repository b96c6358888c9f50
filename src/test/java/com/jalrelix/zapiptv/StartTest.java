package com.jalrelix.zapiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.jalrelix.zapiptv.activity.MainActivity;
import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.databinding.FragmentShowPlaylistsDialogBinding;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void knownDeviceChoosesPlaylistAndReachesHome() {
        MainActivity main = launch().get();
        DialogFragment playlists = dialog(main, "ShowPlaylistsDialogFragment");
        click(playlists.requireView().findViewById(R.id.confirm_btn));
        waitFor("home", main::isFinishing);
        HomeActivity home = next(main, HomeActivity.class);
        assertTrue(texts(home.findViewById(R.id.home_list)).contains("Live TV"));
    }
}
