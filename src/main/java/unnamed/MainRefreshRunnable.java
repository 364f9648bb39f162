/*
 * Runnable that calls checkPhoneState on the given Main activity each time it runs.
 */
package unnamed;

import info.zalmenia.inventory.activity.Main;

public class MainRefreshRunnable implements Runnable {
    public final Main main;

    public MainRefreshRunnable(Main main) {
        this.main = main;
    }

    @Override
    public void run() {
        main.checkPhoneState();
    }
};
