/*
 * Runs a follow-up action when an animation ends, choosing it by mode and casting the stored click
 * listener to the type that mode expects. Mode 0 stops the adapter's shared player and opens
 * RingEditActivity for the tapped row. Mode 1 shows the add-text dialog on the start page. Mode 2
 * goes toward the creations screen, with a storage-permission check on older Android versions. Any
 * other mode pauses the editor and posts a message to a new handler for it. The start and repeat
 * callbacks do nothing in practice.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import app.ringtone.AudioFileInfo;
import app.ringtone.RingEditClickListener;
import app.ringtone.RingEditHandler;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.RingEditActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Creations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MusicActiivty;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;

public final class AnimationCompletionListener implements Animation.AnimationListener {
    /**
     * Selects the branch in onAnimationEnd and fixes the runtime type listener must have:
     * DialogActionListener for 0, StartPageClickListener for 1 and 2, and RingEditClickListener
     * for anything else. A mismatch in mode 1 is caught and printed; in the other modes the cast
     * throws ClassCastException out of the callback.
     */
    public final int mode;
    public final View.OnClickListener listener;

    public AnimationCompletionListener(View.OnClickListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View.OnClickListener listener = this.listener;
        switch (mode) {
            case 0: {
                DialogActionListener dialogActionListener = (DialogActionListener) listener;
                MediaPlayer mediaPlayer;
                try {
                    // Reading the player through the owner fails when the owner is not a
                    // RingtoneAdapter; the exception is printed and the branch returns without
                    // opening anything.
                    mediaPlayer = ((RingtoneAdapter) dialogActionListener.owner).player;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                RingtoneAdapter adapter = (RingtoneAdapter) dialogActionListener.owner;
                try {
                    // The player is stopped, released and cleared on the adapter before leaving,
                    // so no clip keeps playing behind the editor and the adapter holds no released
                    // player.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        adapter.player = null;
                    }
                    // The clip name comes from the adapter row at the holder's current absolute
                    // position, and the editor is started for a result with request code 1000; the
                    // adapter's context must be a MusicActiivty for that call, and any failure
                    // here is printed.
                    Intent intent = new Intent(adapter.context, RingEditActivity.class);
                    intent.putExtra("music", ((AudioFileInfo) adapter.items.get(((CardHolder) dialogActionListener.payload).getAbsoluteAdapterPosition())).name);
                    intent.putExtra("duration", MainActivity.lastTimestamp);
                    ((MusicActiivty) adapter.context).startActivityForResult(intent, 1000);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                try {
                    ((StartPageClickListener) listener).page.showAddTextDialog();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                StartPageClickListener pageClickListener = (StartPageClickListener) listener;
                StartPage startPage = pageClickListener.page;
                // The flag is set before any branch, so it stays true even when permission is
                // requested instead of navigating.
                startPage.shouldOpenCreations = true;

                int androidVer = Build.VERSION.SDK_INT;

                // Up to API 29 both read and write storage permissions must be granted; from API
                // 30 on no check is made. Example: on API 29 with read granted but write denied,
                // requestStoragePermission runs and no screen opens.
                if (androidVer <= 29) {
                    if (ContextCompat.checkSelfPermission(startPage.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(pageClickListener.page.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    ) {
                        // A non-empty static list of saved videos goes through showAdThenNavigate;
                        // an empty list opens Creations directly.
                        if (Creations.videopths.size() != 0) {
                            pageClickListener.page.showAdThenNavigate();
                        } else {
                            startPage.startActivity(new Intent(startPage.getApplicationContext(), Creations.class));
                        }
                    } else {
                        System.out.println("tgrfddsx33");
                        pageClickListener.page.requestStoragePermission();
                    }
                } else if (Creations.videopths.size() != 0) {
                    pageClickListener.page.showAdThenNavigate();
                } else {
                    startPage.startActivity(new Intent(startPage.getApplicationContext(), Creations.class));
                }
                return;
            }
            default: {
                RingEditClickListener clickListener = (RingEditClickListener) listener;
                RingEditActivity clickActivity = clickListener.activity;

                // Playback is paused first, and only when it is running.
                if (clickActivity.isPlaying) {
                    clickActivity.pausePlayback();
                }

                // A new RingEditHandler bound to the activity is made for each end event; the
                // message carries the current file in obj and 3 in arg1, and sendToTarget delivers
                // it to that handler.
                Message message = Message.obtain(new RingEditHandler(clickActivity));
                message.obj = clickActivity.currentFile;
                message.arg1 = 3;
                message.sendToTarget();
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
            {}
        }
    }


    private void pauseAnimation(Animation animation){}

    private void resumeAnimation(Animation animation){}

    private void cancelAnimation(Animation animation){}

    private void restartAnimation(Animation animation){}

    private void applyAnimation(Animation animation) {}

    private void fadeIn(Animation animation) {}

    private void fadeOut(Animation animation) {}


    private void clearAnimation(Animation animation){}
}
