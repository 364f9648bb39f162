/*
 * A Runnable that saves the unit items from the screen's list view under its title text, then
 * posts a message with obj "1" to the screen's UI handler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.old.Unit_item_edit;

public class UnitItemSaveTask implements Runnable {
    public final Unit_item_edit screen;

    public UnitItemSaveTask(Unit_item_edit screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.helper.saveUnitItems(screen.listView, screen.helper.toText(screen.title));

        Message msg = new Message();
        msg.obj = "1";
        screen.uiHandler.sendMessage(msg);
    }
}
