package com.zaltaren.driver.utils.voice.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The sound clips of the driving screen, played one after another from assets/video. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private int played;
  private int ends;

  @Subscribe(thread = EventThread.TRAMPOLINE, tags = {@Tag("TTS_SPEAK_TXT_END")})
  public void clipsEnd(Integer code) {
    ends++;
  }

  @After
  public void release() {
    AudioPlayer.getInstance(app).release();
    RxBus.get().unregister(this);
  }

  @Test
  public void theClipsPlayInTurnAndAMissingOneIsSkipped() {
    // each clip the player opens lasts 300 ms
    ShadowMediaPlayer.setMediaInfoProvider(source -> {
      played++;
      return new ShadowMediaPlayer.MediaInfo(300, 0);
    });
    RxBus.get().register(this);
    AudioPlayer player = AudioPlayer.getInstance(app);
    player.setEndPending(true);
    player.enqueueAssets(new String[] {"notArrived.mp3", "noSuchClip.mp3", "callPassengers.mp3"});
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(1, played);
    assertEquals(0, ends);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(2, played);
    assertEquals(1, ends);
  }
}
