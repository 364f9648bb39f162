/*
 * Lets the user draw a signature with a finger and saves it as a PNG under
 * DatabaseHelper2.appDirectory. The file's absolute path is stored in the pref_signature setting.
 * The layout is built in code: SignatureView fills the height left above a row with Clear and Save
 * buttons. SignatureView keeps every stroke in one Path and tracks whether anything was drawn.
 * Save refuses an empty pad, renders the path onto a white bitmap, writes the file and setting,
 * and then closes the screen.
 */
package info.zalmenia.inventory.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import info.zalmenia.inventory.R;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DatabaseHelper;
import unnamed.DatabaseHelper2;

/**
 * Signature pad for printed bills: draw with a finger, then save it as a PNG (pref_signature).
 */
public class Signature_add extends Activity {
    public SignatureView signatureView;

    public static String signaturePath() {
        // appDirectory is joined directly to the file name, so it must end with a separator for
        // the file to land inside that folder.
        return DatabaseHelper2.appDirectory + "signature.png";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pref_signature);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        signatureView = new SignatureView(this);
        // Height 0 with weight 1 makes the pad take all the height the button row leaves.
        root.addView(signatureView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button clear = new Button(this);
        clear.setText(R.string.signature_clear);
        clear.setOnClickListener(new ClearListener());
        Button save = new Button(this);
        save.setText(R.string.btn_save);
        save.setOnClickListener(new SaveListener());
        buttons.addView(clear);
        buttons.addView(save);
        root.addView(buttons);
        setContentView(root);
    }

    public class ClearListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            signatureView.clear();
        }
    }

    public class SaveListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Blocks saving a blank image. A pad cleared after drawing counts as empty again.
            if (signatureView.isEmpty()) {
                Toast.makeText(Signature_add.this, R.string.signature_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                File file = new File(signaturePath());
                // Creates the folder if missing. The result is not checked; a failure surfaces as
                // an exception from FileOutputStream and is caught below.
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect; the whole view area is
                // saved.
                signatureView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The setting is written only after compress and close returned without an
                // exception.
                new DatabaseHelper(null, Signature_add.this).putString("pref_signature", file.getAbsolutePath());
                Toast.makeText(Signature_add.this, R.string.signature_saved, Toast.LENGTH_SHORT).show();
                finish();
            } catch (Exception e) {
                // On any error the screen stays open with the drawing intact, so saving can be
                // tried again.
                Toast.makeText(Signature_add.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static class SignatureView extends View {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * True until a touch starts a stroke; clear sets it back.
         */
        public boolean empty = true;

        public SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN starts a new sub-path at the finger, and MOVE and UP extend it with
            // straight segments, so separate strokes stay unconnected. Other actions only trigger
            // a redraw.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    empty = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    break;
            }
            invalidate();
            // Returning true claims the gesture, so the MOVE and UP events keep coming to this
            // view.
            return true;
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        public void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        public boolean isEmpty() {
            return empty;
        }

        public Bitmap getBitmap() {
            // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
            // height, which the view has before it is laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view's white background is not part of the path, so it is painted here;
            // otherwise the PNG would be transparent.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
