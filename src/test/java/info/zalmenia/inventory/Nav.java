/*
 * Drives the app under Robolectric as a user would. Screens are built from intents, and the
 * started-activity queue that the shadow application keeps supplies the next intent to start.
 * Every step that lets work happen ends in idle(), which drains the paused main looper and samples
 * the other threads through working(). answer() and allowModal() start a daemon watcher that puts
 * the main looper back to paused after a dialog's nested loop ends by throwing. texts, collect and
 * find walk view trees so that rows can be picked by their visible text.
 */
package info.zalmenia.inventory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: starts the program from its launcher and follows it from screen to screen the way a
 * person does, starting each next screen with the intent the program itself built.
 */
public class Nav {

    /**
     * Lets the main looper and the background loaders run for a while: at most 40 rounds of 10 ms,
     * fewer once the main looper has nothing due and no other thread works for 5 rounds in a row.
     */
    public static void idle() {
        // i bounds the total wait at 40 sleeps of 10 ms. quiet counts calm rounds in a row and
        // drops to 0 on any activity, so one calm round between two bursts of background work does
        // not end the wait.
        for (int i = 0, quiet = 0; i < 40 && quiet < 5; i++) {
            try {
                // The sleep gives background threads time to post their results before the main
                // looper is drained.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Runs every message now due on the main looper, including those that other threads
            // posted during the sleep.
            shadowOf(Looper.getMainLooper()).idle();
            // A round is quiet only if nothing is left due and no other thread is busy. For
            // example, calm rounds 1 to 5 end the loop after round 5, while activity in round 3
            // resets quiet so that at least five more rounds follow.
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && !working() ? quiet + 1 : 0;
        }
    }

    /** Whether another thread runs (a worker of the app's pools) or is inside the app's code (a loader, a report's own thread). */
    static boolean working() {
        // A snapshot of all live threads with their stacks; states can change right after, so the
        // answer is a sample.
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            // The watcher from allowModal loops forever in a lambda of this class, whose name
            // starts with info.zalmenia., so without this skip idle() would never see a quiet
            // round.
            if (t.getKey() == Thread.currentThread() || t.getKey().getName().equals("modal-watcher")) continue;
            // Any non-daemon thread that is runnable counts as busy, whatever it runs. Daemon
            // threads count only through the stack test below.
            if (!t.getKey().isDaemon() && t.getKey().getState() == Thread.State.RUNNABLE) return true;
            // A frame in either package prefix means the thread is inside the app's code, even
            // while it is blocked or waiting.
            for (StackTraceElement e : t.getValue())
                if (e.getClassName().startsWith("unnamed.") || e.getClassName().startsWith("info.zalmenia.")) return true;
        }
        // No other thread is runnable and non-daemon, and none has a frame in those packages.
        return false;
    }

    /** The activity the manifest names first for MAIN/LAUNCHER (the home), started and drawn. */
    public static Activity home() throws Exception {
        return launcher(0);
    }

    /** The n-th MAIN/LAUNCHER entry of the manifest (1: the legacy home Main), started and drawn. */
    public static Activity launcher(int n) throws Exception {
        // setPackage limits the query to this app's activities, so n indexes only its own launcher
        // entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(n) throws IndexOutOfBoundsException when the manifest has n or fewer launcher
        // entries.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(n);
        // The same intent gets its component set, so the activity still receives the MAIN action
        // and the LAUNCHER category.
        Activity activity = start(main.setClassName(RuntimeEnvironment.getApplication(), launcher.activityInfo.name));
        // Drops the screens that were asked for while the home was built, so later lastStarted()
        // or follow() calls see only what the test's own steps start.
        drainStarted();
        return activity;
    }

    /**
     * Starts the activity an intent names, as the system would. The app starts in Arabic unless a
     * language was chosen: the tests' user has chosen English in the settings.
     */
    public static Activity start(Intent intent) throws Exception {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The preference is written only while absent, so a language that a test stored beforehand
        // is kept.
        if (!prefs.contains("prefLanguage")) {
            // commit() stores the value at once, before init() runs.
            prefs.edit().putString("prefLanguage", "English").commit();
            info.zalmenia.inventory.app.MyApplication.getInstance().init();
        }
        // FileProvider keeps the folders of the first app it served; each test's app has its own
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                android.support.v4.content.FileProvider.class, "sCache")).clear();
        // The intent must name a component, or getComponent() is null and this line throws. The
        // named class must extend Activity, or asSubclass throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so it
        // is laid out when returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets the work posted or started by the lifecycle callbacks finish before the caller
        // inspects the screen.
        idle();
        return activity;
    }

    /** The last screen the program asked to start since the previous call (null: none). */
    public static Intent lastStarted() {
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // keeps the newest. A second call right after returns null.
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            last = i;
        return last;
    }

    /** The last started screen whose class name ends so, among those asked for since the previous call (null: none). */
    public static Intent started(String cls) {
        // Drains the whole queue as lastStarted does, so intents that do not match are dropped
        // too. Among the matches, the latest one wins.
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith(cls)) found = i;
        return found;
    }

    /**
     * Empties the started-activity queue, keeping nothing.
     */
    public static void drainStarted() {
        lastStarted();
    }

    /** Starts the screen the program asked for last. */
    public static Activity follow() throws Exception {
        Intent next = lastStarted();
        // Fails at once when the last step started nothing, rather than passing null to start().
        if (next == null) throw new AssertionError("no screen was started");
        return start(next);
    }

    /** Opens the home menu's entry and returns the screen it starts. */
    public static Activity open(String menuEntry) throws Exception {
        // A new home is launched on every call, so the entry is searched on a freshly drawn first
        // page.
        Activity home = home();
        menu(home, menuEntry);
        return follow();
    }

    /** Taps the row or cell showing the text in a list or grid. */
    public static void tap(AbsListView list, String text) {
        // Each row is built anew through the adapter with no recycled view, so rows off screen are
        // searched as well. The view handed to the click is a detached copy.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A match is an exact text of some visible TextView in the row; the first matching
            // position wins.
            if (texts(row).contains(text)) {
                // performItemClick calls the list's item-click listener with the position and the
                // adapter's id, as a real tap would.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + list);
    }

    /** Checks the rows showing the texts, as a long press does, and picks the entry of the action bar it opens. */
    public static void act(AbsListView list, int entry, String... rowTexts) {
        // Every row showing any of the texts is checked. In a list set to multiple-choice modal
        // mode, checking a row starts the action mode that is then read from the private field
        // mChoiceActionMode. If no row matched, that field is null and the call throws.
        for (String text : rowTexts)
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (texts(list.getAdapter().getView(i, null, list)).contains(text)) list.setItemChecked(i, true);
        ((android.view.ActionMode) org.robolectric.util.ReflectionHelpers.getField(list, "mChoiceActionMode"))
                .getMenu().performIdentifierAction(entry, 0);
        idle();
    }

    /** The home page on screen (the pager's current ReportFragment3). */
    public static unnamed.ReportFragment3 page(Activity home) {
        // instantiateItem returns the fragment the adapter already holds for the current position
        // rather than making a new one.
        android.support.v4.view.ViewPager pager = home.findViewById(R.id.pager);
        return (unnamed.ReportFragment3) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, pager.getCurrentItem());
    }

    /** Taps an entry of the home page's grid. */
    public static void grid(Activity home, String title) {
        tap(page(home).gridView, title);
    }

    /** Taps an entry of the home page's menu list (the categories of table categ). */
    public static void menu(Activity home, String title) {
        android.widget.ExpandableListView list = page(home).reportList;
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Groups are clicked in order, each click toggling its group as a tap would, until a child
        // carries the title.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            list.performItemClick(null, list.getFlatListPosition(
                    android.widget.ExpandableListView.getPackedPositionForGroup(g)), g);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Children are compared by the exact name of their ChildItem; a child of any other
                // type fails the cast.
                if (((unnamed.ChildItem) adapter.getChild(g, c)).getName().equals(title)) {
                    // The group click above may have collapsed a group that was already open.
                    // expandGroup makes sure it is open, so that the child has a flat position for
                    // the click below.
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(
                            android.widget.ExpandableListView.getPackedPositionForChild(g, c)), c);
                    idle();
                    return;
                }
            }
        }
        // Fails when no child of any group carries the title.
        throw new AssertionError("no menu entry " + title);
    }

    /** Opens the drawer entry with the title. */
    public static void drawer(Activity home, String title) {
        tap((AbsListView) home.findViewById(R.id.slider_list), title);
    }

    /** Types into a field as a person does: focused first, since the screens' watchers act on the focused field only. */
    public static void type(View field, String text) {
        // A view that is not focusable in touch mode ignores requestFocus while in touch mode, so
        // it is made focusable first.
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        ((TextView) field).setText(text);
    }

    /**
     * Answers the next modal question (a dialog the screen shows while it waits in a nested
     * Looper.loop()) with the button given, e.g. AlertDialog.BUTTON_POSITIVE. Call it just before
     * the tap that asks: the click is posted to the main looper, which the nested loop runs.
     */
    public static void answer(int button) {
        // The watcher must be running before the dialog's nested loop ends by throwing, or the
        // main looper is left crashed.
        allowModal();
        // The click is posted instead of done now, because the dialog does not exist yet. The
        // nested loop that the screen runs picks up the posted task once the dialog is shown.
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            // The dialog is looked up when the task runs, so it is the one that the following tap
            // just showed.
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Both the platform and the support AlertDialog are handled; any other dialog type
            // fails the cast.
            if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(button).performClick();
            else ((android.support.v7.app.AlertDialog) d).getButton(button).performClick();
        });
    }

    /**
     * The main looper's control object, read by reflection. The watcher re-reads it every round,
     * and volatile makes a new value stored by allowModal visible to that thread.
     */
    static volatile Object looperControl;

    /**
     * The dialog's Handler ends the nested loop by throwing; Robolectric then marks the main
     * looper crashed and waits for good. A watcher puts the looper back to paused, as on a device
     * the screen just carries on after its loop.
     */
    static synchronized void allowModal() {
        // Keeps the exception that ends the nested loop from being rethrown into the test.
        org.robolectric.shadows.ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        try {
            java.lang.reflect.Field f = org.robolectric.shadows.ShadowPausedLooper.class.getDeclaredField("looperControlService");
            f.setAccessible(true);
            // A stored control object means that an earlier call already started the watcher. The
            // field is still refreshed with the current looper's object, and synchronized plus
            // this early return keep the watcher to a single thread.
            boolean started = looperControl != null;
            looperControl = f.get(shadowOf(Looper.getMainLooper()));
            if (started) return;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The watcher checks every 5 ms and runs until the JVM exits.
        Thread watcher = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(5);
                    Object control = looperControl;
                    Class<?> type = control.getClass();
                    java.lang.reflect.Field state = type.getDeclaredField("state");
                    state.setAccessible(true);
                    // Nothing is done unless the control state's name is CRASHED.
                    if (!"CRASHED".equals(String.valueOf(state.get(control)))) continue;
                    java.lang.reflect.Field lock = type.getDeclaredField("lock");
                    lock.setAccessible(true);
                    // The state is changed under the control object's own lock, the same monitor
                    // that guards that state.
                    synchronized (lock.get(control)) {
                        state.set(control, Enum.valueOf(state.getType().asSubclass(Enum.class), "PAUSED"));
                    }
                    // After the state is reset to PAUSED, an empty future is added to the control
                    // queue. This hands an element to any thread blocked taking from that
                    // BlockingQueue.
                    Class<?> empty = Class.forName(type.getName() + "$EmptyCancelableFuture", true, type.getClassLoader());
                    java.lang.reflect.Constructor<?> make = empty.getDeclaredConstructor();
                    make.setAccessible(true);
                    java.lang.reflect.Field queue = type.getDeclaredField("controlQueue");
                    queue.setAccessible(true);
                    ((java.util.concurrent.BlockingQueue<Object>) queue.get(control)).add(make.newInstance());
                } catch (Exception e) {
                    // keeps watching
                }
            }
        }, "modal-watcher");
        // As a daemon thread, the watcher never keeps the JVM alive after the tests.
        watcher.setDaemon(true);
        watcher.start();
    }

    /** The texts of the visible views under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        // A view that is invisible or gone is skipped together with everything under it, so hidden
        // labels never match in tap or act.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The first view of that type under a view. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first in child order: the view itself wins, then the first match in its first
        // subtree. Unlike collect, visibility is not checked.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        // Null when no view of that type is found anywhere under the view.
        return null;
    }
}
