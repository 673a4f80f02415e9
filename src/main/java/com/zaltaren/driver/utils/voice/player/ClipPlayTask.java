/*
 * Starts the first MediaPlayer passed in on an AsyncTask worker thread and returns nothing.
 */
package com.zaltaren.driver.utils.voice.player;

import android.media.MediaPlayer;
import android.os.AsyncTask;

public class ClipPlayTask extends AsyncTask<MediaPlayer,Void,Void> {
    @Override
    protected Void doInBackground(MediaPlayer... mediaPlayers) {
       mediaPlayers[0].start();

        return null;
    }
}
