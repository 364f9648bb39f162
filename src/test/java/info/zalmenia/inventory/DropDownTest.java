/*
 * Robolectric tests that one tap makes a suggestion list appear: the item dialog's group and unit
 * fields, and the group field of the contact dialog that an offer's phone pick opens. Each test
 * resets the database and reload flags, opens its screen through the shared helpers, then sends a
 * down and an up touch event through touch() and checks isPopupShowing().
 */
package info.zalmenia.inventory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit3;
import info.zalmenia.inventory.activity.Offer_edit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** List fields that open their choices at the first touch. */
@RunWith(RobolectricTestRunner.class)
public class DropDownTest {

    @Before
    public void freshDatabase() {
        // The open database and the screens' static flags outlive a test, so they are reset before
        // any screen of this test opens.
        Enter.fresh();
    }

    /** A finger's tap: down, then up, at the middle of the view. */
    static void touch(View v) {
        // Both events use the same point, half the view's width and height, so the tap lands at
        // the centre of the view.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        // Idling after the up event lets work queued by the touch handling run before the caller
        // checks the popup.
        Nav.idle();
    }

    /** In the item dialog the group and unit fields show their lists at the first tap. */
    @Test
    public void itemDialogListsOpenAtFirstTap() throws Exception {
        Info_edit3 items = InventoryTest.itemsScreen();
        // This is checked before the tap so that the later assertion shows it was the tap, not the
        // opening of the dialog, that showed the list.
        assertFalse(items.typeEdit.isPopupShowing());
        touch(items.typeEdit);
        assertTrue(items.typeEdit.isPopupShowing());
        touch(items.unitEdit);
        assertTrue(items.unitEdit.isPopupShowing());
    }

    /** Asked for the offer's contact, the group field shows the groups at the first tap. */
    @Test
    public void contactGroupListOpensAtFirstTap() throws Exception {
        Offer_edit offer = InventoryTest.newOffer();
        offer.findViewById(R.id.offer_phone_pick).performClick();
        Nav.idle();
        // The group field is taken as the first AutoCompleteTextView found in the dialog's window,
        // which is the dialog that the phone pick button opened.
        AutoCompleteTextView group = Nav.find(InventoryTest.dialog().getWindow().getDecorView(), AutoCompleteTextView.class);
        touch(group);
        assertTrue(group.isPopupShowing());
    }
}
