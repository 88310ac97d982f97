/*
 * Handles one click for several dialogs and list items, switching on kind to decide how owner and
 * payload are cast. Kinds 0 and 3 dismiss a dialog and open this app's system details screen. Kind
 * 1 deletes a file listed in CreationsAdapter and reloads Creations. Kind 2 plays a scale
 * animation on a ringtone card. Kind 4 opens a Play Store link, and any other kind returns a
 * chosen sticker to StickerActivity when a network is connected. The only state left behind by a
 * click is the animation stored on RingtoneAdapter.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import app.moreapps.DataItem;
import d3.StickerItem;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Creations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Kind picks the types: 0 MainActivity and Dialog; 1 ItemActionListener and Dialog; 2
 * RingtoneAdapter and CardHolder; 3 StartPage and Dialog; 4 ItemAdapter and DataItem; any
 * other ItemAdapter and ThumbnailViewHolder.
 */
public final class DialogActionListener implements View.OnClickListener {

    public final Object owner;
    public final Object payload;
    public final int kind;

    public DialogActionListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((Dialog) payload).dismiss();
                // The package URI selects which app's details screen the system shows; here it is
                // this app's own package.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                MainActivity activity = (MainActivity) owner;
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            case 1:
                ItemActionListener listener = (ItemActionListener) owner;
                CreationsAdapter adapter = listener.adapter;
                int pos = listener.position;
                // The file is deleted before the dialog closes, and the boolean result, not an
                // exception, decides which branch runs.
                boolean deleted = new File(adapter.files.get(pos)).delete();
                ((Dialog) payload).dismiss();
                if (deleted) {
                    Creations creations = adapter.activity;
                    Intent creationsIntent = new Intent(creations, Creations.class);
                    // Together with finish and the zero transitions, Creations reopens with a fresh
                    // list and no animation.
                    creationsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    creations.startActivity(creationsIntent);
                    creations.overridePendingTransition(0, 0);
                    creations.finish();
                } else {
                    // On failure Creations stays as it is and only a snackbar on its list reports
                    // the failed delete.
                    Snackbar.make(adapter.activity.recyclerView, "File delete failed", Snackbar.LENGTH_LONG).show();
                }
                break;
            case 2:
                CardHolder holder = (CardHolder) payload;
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) owner;
                // A holder with no position gives -1, which also passes; only positions at or past
                // the list end are skipped.
                if (holder.getAbsoluteAdapterPosition() < ringtoneAdapter.items.size()) {
                    Animation rotate = AnimationUtils.loadAnimation(ringtoneAdapter.context, R.anim.scale);
                    ringtoneAdapter.rotateAnimation = rotate;
                    holder.card.startAnimation(rotate);
                    // The listener is attached after the animation starts and through the
                    // adapter's shared field; AnimationCompletionListener, given this listener and
                    // kind 0, handles what follows.
                    ringtoneAdapter.rotateAnimation.setAnimationListener(new AnimationCompletionListener(this, 0));
                }
                break;
            case 3:
                ((Dialog) payload).dismiss();
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                StartPage startPage = (StartPage) owner;
                settingsIntent.setData(Uri.fromParts("package", startPage.getPackageName(), null));
                startPage.startActivity(settingsIntent);
                break;
            case 4:
                try {
                    Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse(((DataItem) payload).url));
                    // Pinning the Play Store package sends the view intent to that app; if it is
                    // absent, startActivity throws and the catch only prints the trace.
                    storeIntent.setPackage("com.android.vending");
                    ((StartPage) ((ItemAdapter) owner).source).startActivity(storeIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) payload;
                // A drawable with the same constant state as the loading drawable means the
                // thumbnail has not finished loading, so the pick is refused with a toast.
                if (thumbnailHolder.thumbnail.getDrawable().getConstantState() ==
                        ((AppCompatActivity) ((ItemAdapter) owner).context).getResources().getDrawable(R.drawable.loading).getConstantState()) {
                    Toast.makeText((AppCompatActivity) ((ItemAdapter) owner).context, "Please wait...", Toast.LENGTH_SHORT).show();
                    break;
                }
                boolean connected;
                try {
                    ConnectivityManager cm = (ConnectivityManager) ((AppCompatActivity) ((ItemAdapter) owner).context).getSystemService("connectivity");
                    // getActiveNetworkInfo returns null when there is no network; the resulting
                    // NullPointerException is caught and counts as offline.
                    connected = cm.getActiveNetworkInfo().isConnected();
                } catch (Exception e) {
                    e.printStackTrace();
                    connected = false;
                }
                if (connected) {
                    Intent resultIntent = new Intent();
                    // Reads the StickerItem at the holder's adapter position in source and returns
                    // its position field as the pos extra.
                    resultIntent.putExtra("pos", ((ArrayList<StickerItem>) ((ItemAdapter) owner).source).get(thumbnailHolder.getAbsoluteAdapterPosition()).position);
                    ((StickerActivity) ((ItemAdapter) owner).context).setResult(-1, resultIntent);
                    ((StickerActivity) ((ItemAdapter) owner).context).finish();
                } else {
                    Toast.makeText((AppCompatActivity) ((ItemAdapter) owner).context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
