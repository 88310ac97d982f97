/*
 * Handles the buttons on VideoShare, chosen by action code. Code 0 goes back and 1 opens
 * PreviewActivity with the video path. Code 2 offers the video to any app through a chooser. Codes
 * 3 and 4 and every other value first check that one named package is installed, then share only
 * to it. Every branch returns, and an exception is printed rather than shown.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.PreviewActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.VideoShare;
import com.google.android.material.snackbar.Snackbar;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final VideoShare share;

    public ShareClickListener(VideoShare videoShare, int action) {
        this.action = action;
        this.share = videoShare;
    }

    @Override
    public final void onClick(View view) {
        // Codes 3 and 4 start from 1 and clear it when the package lookup fails. The default
        // branch instead resets it to 0 and sets it back to 1 only after a successful lookup.
        // Because each branch returns, the value never carries over between branches.
        int installed = 1;
        VideoShare videoShare = this.share;
        switch (action) {
            case 0:
                // goBack is static and takes the activity as its argument.
                VideoShare.goBack(videoShare);
                return;
            case 1:
                try {
                    // PreviewActivity receives the file through the path extra.
                    Intent previewIntent = new Intent(videoShare, PreviewActivity.class);
                    previewIntent.putExtra("path", videoShare.videoPath);
                    videoShare.startActivity(previewIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The wildcard type lets every app that accepts a shared stream appear in the
                    // chooser.
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.STREAM", videoShare.getVideoUri());
                    intent.putExtra("android.intent.extra.TEXT", "Name Video Maker - Status Maker");
                    videoShare.startActivity(Intent.createChooser(intent, "Share to"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    PackageManager packageManager = videoShare.getPackageManager();
                    try {
                        // Used only to detect the app; the returned info is discarded.
                        packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_META_DATA);
                    } catch (PackageManager.NameNotFoundException e) {
                        // Only a missing package clears the flag. Any other exception escapes to
                        // the outer catch and is printed.
                        installed = 0;
                    }
                    if (installed != 0) {
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.STREAM", videoShare.getVideoUri());
                        // setPackage narrows the chooser to that single package, so the chooser
                        // shows at most one target.
                        shareIntent.setType("video/*");
                        shareIntent.setPackage("com.facebook.katana");
                        videoShare.startActivity(Intent.createChooser(shareIntent, "Name Video Maker - Status Maker"));
                        return;
                    }
                    // The not-installed message is shown on rootLayout, and no intent is started.
                    Snackbar.make(videoShare.rootLayout, "Facebook is not currently installed on your phone", Snackbar.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                try {
                    PackageManager packageManager = videoShare.getPackageManager();
                    try {
                        packageManager.getPackageInfo("com.instagram.android", 128);
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = 0;
                    }
                    if (installed != 0) {
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.STREAM", videoShare.getVideoUri());
                        shareIntent.setType("video/*");
                        shareIntent.setPackage("com.instagram.android");
                        videoShare.startActivity(Intent.createChooser(shareIntent, "Name Video Maker - Status Maker"));
                        return;
                    }
                    Snackbar.make(videoShare.rootLayout, "Instagram is not currently installed on your phone", Snackbar.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // The flag is inverted here: it is assumed absent until getPackageInfo returns
                    // without throwing.
                    installed = 0;
                    PackageManager packageManager = videoShare.getPackageManager();
                    try {
                        packageManager.getPackageInfo("com.whatsapp", 128);
                        installed = 1;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (installed != 0) {
                        Uri uri = videoShare.getVideoUri();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setPackage("com.whatsapp");
                        intent.putExtra("android.intent.extra.TEXT", "Creation");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("video/*");
                        intent.addFlags(1);
                        // The intent is started directly, without a chooser. If the package cannot
                        // handle it, the resulting ActivityNotFoundException is a runtime
                        // exception, so the outer catch prints it.
                        videoShare.startActivity(intent);
                        return;
                    }
                    // This is reached only when the lookup threw, leaving installed at 0.
                    Snackbar.make(videoShare.rootLayout, "WhatsApp is not currently installed on your phone", Snackbar.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
