/*
 * Runnable that keeps a Main activity reference; its run method has an empty body.
 */
package unnamed;

import info.zalmenia.inventory.activity.Main;

public class MainRunnable implements Runnable {
  public final Main main;

  public MainRunnable(Main main) {
    this.main = main;
  }

  @Override
  public void run() {
  }
}
