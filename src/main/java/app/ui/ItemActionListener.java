/*
 * Handles clicks on a CreationsAdapter row for the file at a fixed position. Mode 0 opens
 * VideoShare with that file as the "path" extra; any other mode opens a full-width confirmation
 * dialog from the delete layout, whose yes button gets a DialogActionListener built from this
 * listener and whose no button gets a DialogDismissListener. The position is captured when the
 * listener is built, so it must still index adapter.files when the click arrives.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.VideoShare;

import java.util.Objects;

public final class ItemActionListener implements View.OnClickListener {

    public final int mode;

    public final CreationsAdapter adapter;
    public final int position;

    public ItemActionListener(CreationsAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {

            case 0:
                // adapter.files.get throws IndexOutOfBoundsException if the list has shrunk below
                // the captured position.
                adapter.activity.startActivity(new Intent(adapter.activity, VideoShare.class).putExtra("path", adapter.files.get(position)));
                break;

            default:

                Dialog dialog = new Dialog(adapter.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.delete);
                // requireNonNull makes a missing window fail here; the transparent background lets
                // only the layout's own drawing show around the content.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();

                // Starting from the window's current attributes keeps every setting except width,
                // height and gravity.
                lp.copyFrom(window.getAttributes());
                //This makes the dialog take up the full width
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                lp.gravity = Gravity.CENTER_HORIZONTAL;

                window.setAttributes(lp);

                dialog.getWindow().setAttributes(lp);


                // DialogActionListener receives this listener, which gives it the adapter and
                // position of the row to delete.
                dialog.findViewById(R.id.yes).setOnClickListener(new DialogActionListener(this, 1, dialog));
                dialog.findViewById(R.id.no).setOnClickListener(new DialogDismissListener(dialog, 1));

                dialog.show();
                break;
        }
    }
}
