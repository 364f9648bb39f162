// Stand-in for the andpdf PDF viewer (net.sf.andpdf, not served): shows a PDF file page by page
// with the platform PdfRenderer (Android 5+), with previous/next and zoom buttons.
package net.sf.andpdf.pdfviewer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

public abstract class PdfViewerActivity extends Activity {
    public static final String EXTRA_PDFFILENAME = "net.sf.andpdf.extra.PDFFILENAME";

    public PdfRenderer renderer;
    public ImageView pageView;
    public TextView pageLabel;
    public int page = 0;
    public float zoom = 1f;

    // Resource ids supplied by the app: next-page, page-number field, page-number dialog layout,
    // password field, exit button, password layout, OK button, previous-page, zoom-in, zoom-out.
    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();

    public abstract int f();

    public abstract int g();

    public abstract int h();

    public abstract int i();

    public abstract int j();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button(h(), -1, 0));
        bar.addView(button(a(), 1, 0));
        bar.addView(button(j(), 0, -1));
        bar.addView(button(i(), 0, 1));
        pageLabel = new TextView(this);
        bar.addView(pageLabel);
        root.addView(bar);
        ScrollView scroll = new ScrollView(this);
        pageView = new ImageView(this);
        pageView.setAdjustViewBounds(true);
        scroll.addView(pageView);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        open();
    }

    public ImageButton button(int icon, final int pageStep, final int zoomStep) {
        ImageButton b = new ImageButton(this);
        b.setImageResource(icon);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(pageStep, zoomStep);
            }
        });
        return b;
    }

    public void open() {
        String name = getIntent().getStringExtra(EXTRA_PDFFILENAME);
        Uri data = getIntent().getData();
        if (name == null && data != null && "file".equals(data.getScheme())) name = data.getPath();
        if ((name == null && data == null) || Build.VERSION.SDK_INT < 21) {
            pageLabel.setText(name == null && data == null ? "No file" : "PDF view needs Android 5");
            return;
        }
        try {
            // a file path, or a content URI (a FileProvider's) read through the resolver
            renderer = new PdfRenderer(name != null ? ParcelFileDescriptor.open(new File(name), ParcelFileDescriptor.MODE_READ_ONLY)
                    : getContentResolver().openFileDescriptor(data, "r"));
            show();
        } catch (Exception ex) {
            pageLabel.setText("" + ex.getMessage());
        }
    }

    public void move(int pageStep, int zoomStep) {
        if (renderer == null) return;
        page = Math.max(0, Math.min(renderer.getPageCount() - 1, page + pageStep));
        if (zoomStep > 0) zoom = Math.min(4f, zoom * 1.5f);
        if (zoomStep < 0) zoom = Math.max(0.5f, zoom / 1.5f);
        show();
    }

    public void show() {
        if (Build.VERSION.SDK_INT < 21 || renderer.getPageCount() == 0) return;
        PdfRenderer.Page p = renderer.openPage(page);
        Bitmap bitmap = Bitmap.createBitmap((int) (p.getWidth() * zoom), (int) (p.getHeight() * zoom), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        p.close();
        pageView.setImageBitmap(bitmap);
        pageLabel.setText((page + 1) + "/" + renderer.getPageCount());
    }

    @Override
    public void onDestroy() {
        if (renderer != null && Build.VERSION.SDK_INT >= 21) renderer.close();
        super.onDestroy();
    }
}
