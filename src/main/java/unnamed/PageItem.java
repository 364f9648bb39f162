/*
 * One page slot of a DocumentView. When the slot's bounds overlap the view's visible rectangle, it
 * paints a filled rectangle, a page label anchored at the bounds' centre, and then the page
 * content. load and release pass straight through to the content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import org.vudroid.core.DocumentView;

public class PageItem
{
  /**
   * Zero-based; the label adds one, so index 0 reads "Page 1".
   */
  public int pageIndex;
  public RectF bounds;
  public PageContent content;
  public DocumentView documentView;
  public TextPaint textPaint;
  public Paint paint;

  public void draw(Canvas canvas) {
    // Pages outside the view rectangle draw nothing, not even the rectangle or label.
    if (isVisible()) {
      canvas.drawRect(bounds, paint);
      canvas.drawText("Page " + (pageIndex + 1),
          bounds.centerX(), bounds.centerY(), textPaint);
      // Drawn last, so the content paints over the rectangle and label.
      content.draw(canvas);
    }
  }

  public boolean isVisible() {
    // Checked against the document view's view rectangle on each call.
    return RectF.intersects(documentView.getViewRect(), bounds);
  }

  public void load() {
    content.load();
  }

  public void release() {
    content.release();
  }
}
