/*
 * Holds one cloud song: its download URL, the file name used on disk, and a drawable id for its
 * play button, which the adapter switches between the play and pause icons.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import java.io.Serializable;

public class CloudSongsModel implements Serializable {

    /**
     * A drawable resource id, not an image; set to play2 or pause2 as playback changes.
     */
    private int song_image;
    private String song_name;
    private String song_url;

    public CloudSongsModel() {
    }

    public CloudSongsModel(String song_url, int song_image, String song_name) {
        this.song_url = song_url;
        this.song_image = song_image;
        this.song_name = song_name;
    }

    public int getSong_image() {
        return song_image;
    }

    public String getSong_name() {
        return song_name;
    }

    public String getSong_url() {
        return song_url;
    }

    public void setSong_image(int song_image) {
        this.song_image = song_image;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public void setSong_url(String song_url) {
        this.song_url = song_url;
    }
}
