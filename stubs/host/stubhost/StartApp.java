package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.MainActivity;
import com.jalrelix.zapiptv.newfiles.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.IptvStubServer;

/**
 * Stand-in for the Android host that starts the app (Robolectric is the host here): it starts
 * the server replacements, gives the device a MAC that the portal knows, launches the launcher
 * activity and runs the main looper until home shows, choosing the first playlist as a user
 * would. It prints the texts on the screen and saves target/screen.png. It is the app's start,
 * not a test of it: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        IptvStubServer server = new IptvStubServer();
        try {
            ApiClient.setPortalUrl(server.portalUrl());
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "001a79123456f00d");
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            DialogFragment playlists = (DialogFragment) waitFor(main, "ShowPlaylistsDialogFragment");
            playlists.requireView().findViewById(R.id.confirm_btn).performClick();
            long end = System.currentTimeMillis() + 30000;
            while (!main.isFinishing() && System.currentTimeMillis() < end) {
                idle();
            }
            Intent next = shadowOf(main).getNextStartedActivity();
            Activity shown = next == null ? main
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            View screen = shown.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(screen, texts);
            System.out.println("Screen: " + shown.getClass().getSimpleName() + "\n" + texts);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static Object waitFor(FragmentActivity activity, String tag) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (activity.getSupportFragmentManager().findFragmentByTag(tag) == null && System.currentTimeMillis() < end) {
            idle();
        }
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
