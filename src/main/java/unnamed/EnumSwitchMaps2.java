/*
 * Builds two tables that map the ordinal of each lifecycle State and Event to a small case number
 * from 1 up, so a switch can branch on int values. Both arrays are sized from values() and filled
 * once in the static initializer, State first, then Event. Any ordinal without an entry keeps 0.
 */
package unnamed;

/** Ordinal lookup tables for switches over lifecycle states and events. */
public class EnumSwitchMaps2 {
    /**
     * Indexed by State ordinal: INITIALIZED through DESTROYED get 1 to 5 in the order listed
     * below, so the slot at RESUMED.ordinal() holds 4.
     */
    public static final int[] STATE_SWITCH_MAP = new int[ComponentLifecycle.State.values().length];
    public static final int[] EVENT_SWITCH_MAP;

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) leaves only that slot at 0 and the later slots are still filled.
        try {
            STATE_SWITCH_MAP[ComponentLifecycle.State.INITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[ComponentLifecycle.State.CREATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[ComponentLifecycle.State.STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[ComponentLifecycle.State.RESUMED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[ComponentLifecycle.State.DESTROYED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Event case numbers follow the order listed here, ON_CREATE through ON_ANY as 1 to 7, so
        // ON_STOP is 2 and ON_START is 3.
        EVENT_SWITCH_MAP = new int[ComponentLifecycle.Event.values().length];
        try {
            EVENT_SWITCH_MAP[ComponentLifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_SWITCH_MAP[ComponentLifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_SWITCH_MAP[ComponentLifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_SWITCH_MAP[ComponentLifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_SWITCH_MAP[ComponentLifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_SWITCH_MAP[ComponentLifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_SWITCH_MAP[ComponentLifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
