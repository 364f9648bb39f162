/*
 * Runnable that hands one stored barcode result to the owner's listener on whatever thread runs
 * it.
 */
package unnamed;

public class DeliverRunnable implements Runnable {
	public final ResultDelivery owner;
	public final BarcodeResultWrapper item;
	public DeliverRunnable(ResultDelivery owner, BarcodeResultWrapper item) {
		this.owner = owner;
		this.item = item;
	}
	@Override
	public void run() {
		owner.listener.deliver(item);
	}
}
