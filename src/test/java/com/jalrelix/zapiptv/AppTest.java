package com.jalrelix.zapiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.activity.MainActivity;
import com.jalrelix.zapiptv.activity.home.HomeActivity;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.apps.LoadingApp;
import com.jalrelix.zapiptv.newfiles.api.ApiClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.IptvStubServer;

/**
 * Base of the job tests: the server replacements run on loopback, the portal setting points at
 * them, and the device's ANDROID_ID gives the MAC that the portal data knows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The account test expects MAC 00:1a:79:12:34:56 for this id, which is its first twelve
     * characters taken in pairs.
     */
    public static final String KNOWN_DEVICE = "001a79123456f00d";
    public static final String UPDATE_DEVICE = "001a79abcdeff00d";
    /**
     * Static, so one server is created lazily and shared by every test in the process.
     */
    protected static IptvStubServer server;

    @Before
    public void startServers() throws Exception {
        if (server == null) {
            server = new IptvStubServer();
        }
        // Re-set before each test so every test starts pointed at the loopback server.
        ApiClient.setPortalUrl(server.portalUrl());
        // Statics outlive a test, so this flag is reset each time rather than inherited from the
        // test before.
        LoadingApp.setBusy(false);
        // Tests that switch devices still start the next test from the known one.
        setDevice(KNOWN_DEVICE);
    }

    protected static void setDevice(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** Runs the main looper until the condition holds, while network answers arrive. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 15 seconds, failing with the condition's name.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles first so callbacks already posted run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition met on the last pass still succeeds.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // Sleeps in real time so answers arriving on other threads can be posted
                // meanwhile.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher as the launcher of a TV would. */
    protected static ActivityController<MainActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The activity the given one started, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names, so starting any other activity fails with the expected name in the
        // message.
        assertTrue("expected " + expected.getSimpleName() + " to start", intent != null
                && expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Starts from the launcher with the given default playlist and returns home once it shows. */
    protected static ActivityController<HomeActivity> homeControllerWith(int playlist) {
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setDefaultPlaylist(playlist);
        MainActivity main = launch().get();
        // Home is built from the intent the launcher leaves behind once it finishes after loading.
        waitFor("home", main::isFinishing);
        return nextController(main, HomeActivity.class);
    }

    protected static HomeActivity homeWith(int playlist) {
        return homeControllerWith(playlist).get();
    }

    /** A remote key press: down and up through the activity. */
    protected static void key(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Runs whatever the key handling posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets layout passes and short delays run. */
    protected static void settle() {
        // Advances the looper clock 100 ms, so posts delayed by up to that much run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Drags the shown player controller's seek bar to half way; playback ticks leave the thumb alone meanwhile. */
    protected static void dragToHalfway(Activity player) {
        SeekBar bar = player.findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(50);
        // A second of playback updates passes while tracking, and none of them may move the thumb.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the bar stays where it is dragged", 50, bar.getProgress());
        drag.onStopTrackingTouch(bar);
    }

    /** Recreates the screen, as a configuration change or a restored process does, and checks that the open dialog closed. */
    protected static <T extends FragmentActivity> T recreateClosing(ActivityController<T> controller, String tag) {
        controller.recreate();
        settle();
        assertNull("restored dialog closes", controller.get().getSupportFragmentManager().findFragmentByTag(tag));
        return controller.get();
    }

    /** A field the screen keeps to itself, such as its handler or one of its panels. */
    protected static Object field(Object owner, String name) {
        // getDeclaredField sees only a class's own fields, so the search walks up through
        // superclasses.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    protected static void clickRow(ListView list, int position) {
        settle();
        // getChildAt counts only visible children: position 5 with first visible 3 is child 2.
        // Settle first so the rows are laid out.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View row(RecyclerView list, int position) {
        // A holder exists only once layout has bound the row, hence the scroll and the wait.
        list.scrollToPosition(position);
        settle();
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        waitFor(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static void click(View view) {
        assertTrue("view is not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees under the view. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's whole subtree is skipped. Texts come depth-first, parent before
        // children.
        if (!view.isShown()) return;
        // Empty texts are left out, so list indexes count only rows that show text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
