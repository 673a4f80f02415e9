package com.zaltaren.driver.utils.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.qq.wx.voice.synthesizer.SpeechSynthesizer;
import com.zaltaren.driver.utils.voice.iflytek.IFlyTtsHelper;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Spoken announcements through VoiceManager and the engine it picks. */
@RunWith(RobolectricTestRunner.class)
public class VoiceManagerTest {
  /** The cloud voice refusing the app, as its servers would. */
  @Implements(SpeechSynthesizer.class)
  public static class RefusingCloudVoice {
    @Implementation
    protected int init(Context context, String appId) {
      return -1;
    }
  }

  private final Application app = RuntimeEnvironment.getApplication();
  private int ends;

  @Subscribe(thread = EventThread.TRAMPOLINE, tags = {@Tag("TTS_SPEAK_TXT_END")})
  public void speakEnd(Integer code) {
    ends++;
  }

  @Before
  public void fresh() {
    VoiceManager.getInstance(app).destroy();
  }

  @After
  public void release() {
    VoiceManager.getInstance(app).destroy();
  }

  private static ShadowTextToSpeech engineReady() {
    ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
    engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
    shadowOf(Looper.getMainLooper()).idle();
    return engine;
  }

  @Test
  public void theCloudVoiceSpeaksAndKeepsTheFirstTextAfterAStop() {
    VoiceManager voice = VoiceManager.getInstance(app);
    voice.speak("您有一笔新的支付订单");
    shadowOf(Looper.getMainLooper()).idle();
    ShadowTextToSpeech engine = engineReady();
    assertEquals("您有一笔新的支付订单", engine.getLastSynthesizeToFileText());

    voice.stopSpeak();
    voice.speak("你已接到尾号8888的乘客");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("你已接到尾号8888的乘客", engine.getLastSynthesizeToFileText());
  }

  @Test
  @Config(shadows = RefusingCloudVoice.class, instrumentedPackages = "com.qq.wx.voice")
  public void withoutTheCloudVoiceTheSystemEngineSpeaksOnAfterAStop() {
    ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
    RxBus.get().register(this);
    try {
      VoiceManager voice = VoiceManager.getInstance(app);
      ShadowTextToSpeech engine = engineReady();
      voice.setSpeakEndNotify(true);
      voice.speak("第一句");
      voice.speak("第二句");
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(2, engine.getSpokenTextList().size());
      assertEquals(1, ends);

      voice.stopSpeak();
      voice.speak("停止后的下一句");
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("停止后的下一句", engine.getLastSpokenText());

      // the announcer keeps the engine that works
      IFlyTtsHelper.getInstance(app).announceStart();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("您已开始接单，请不要疲劳驾驶", engine.getLastSpokenText());
    } finally {
      RxBus.get().unregister(this);
    }
  }

  @Test
  public void theBaiduVoiceSpeaksTheFirstTextAfterAStop() {
    TTSController controller = TTSController.getInstance(app);
    controller.initEngine(TTSController.TTSType.BAIDUTTS);
    ShadowTextToSpeech engine = engineReady();
    controller.stopAll();
    controller.speak("停止后的下一句");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("停止后的下一句", engine.getLastSpokenText());
  }
}
