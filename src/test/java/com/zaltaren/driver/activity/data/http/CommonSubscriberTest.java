package com.zaltaren.driver.activity.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;

import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

/** How a reply's code or a failure reaches the view through RxUtil.handleCode and CommonSubscriber. */
public class CommonSubscriberTest {
  static class View implements BaseView {
    Integer code;
    String message;
    int stops;

    @Override public <R> BehaviorSubject<R> getLifeCycleSubject() { return BehaviorSubject.create(); }
    @Override public void onStartLoad() {}
    @Override public void onError(int code, String message) { this.code = code; this.message = message; }
    @Override public void onStopLoad() { stops++; }
  }

  private final View view = new View();
  private String received;

  private void reply(String json, boolean showError) {
    BaseCodeBeen<String> been = new Gson().fromJson(json, new TypeToken<BaseCodeBeen<String>>() {}.getType());
    fail(Flowable.just(been).compose(RxUtil.<String>handleCode()), showError);
  }

  private void fail(Flowable<String> flow, boolean showError) {
    flow.subscribe(new CommonSubscriber<String>(view, showError) {
      @Override public void onNext(String s) { received = s; }
    });
  }

  private void assertView(int code, String message) {
    assertEquals(Integer.valueOf(code), view.code);
    assertEquals(message, view.message);
    assertEquals(1, view.stops);
  }

  @Test
  public void code200HandsOnTheData() {
    reply("{\"code\":200,\"message\":\"成功\",\"data\":\"token-1\"}", true);
    assertEquals("token-1", received);
    assertNull(view.code);
    assertEquals(1, view.stops);
  }

  @Test
  public void serverCodeAndMessageReachTheViewEvenWhenErrorsAreHidden() {
    reply("{\"code\":701,\"message\":\"该手机号尚未注册\"}", false);
    assertNull(received);
    assertView(701, "该手机号尚未注册");
  }

  @Test
  public void knownCodesShowTheirOwnText() {
    String[][] cases = {{"404", "网络错误"}, {"500", "网络错误"}, {"601", "操作错误"}, {"602", "参数错误"}};
    for (String[] c : cases) {
      View view = new View();
      BaseCodeBeen<String> been = new Gson().fromJson("{\"code\":" + c[0] + ",\"message\":\"x\"}",
          new TypeToken<BaseCodeBeen<String>>() {}.getType());
      Flowable.just(been).compose(RxUtil.<String>handleCode()).subscribe(new CommonSubscriber<String>(view) {
        @Override public void onNext(String s) {}
      });
      assertEquals(c[0], Integer.valueOf(c[0]), view.code);
      assertEquals(c[0], c[1], view.message);
    }
  }

  @Test
  public void httpErrorGivesMinus100WithItsMessage() {
    HttpException e = new HttpException(Response.error(502, ResponseBody.create(MediaType.parse("text/plain"), "")));
    fail(Flowable.<String>error(e), true);
    assertView(-100, e.getMessage());
  }

  @Test
  public void timeoutAndRefusedConnectionAskToRetry() {
    fail(Flowable.<String>error(new SocketTimeoutException("timeout")), true);
    assertView(-102, "请求超时 请重试");
    View refused = new View();
    Flowable.<String>error(new ConnectException("refused")).subscribe(new CommonSubscriber<String>(refused) {
      @Override public void onNext(String s) {}
    });
    assertEquals(Integer.valueOf(-102), refused.code);
  }

  @Test
  public void otherFailuresAreUnknownUnlessHidden() {
    fail(Flowable.<String>error(new IllegalStateException("bad json")), true);
    assertView(-101, "HTTP未知错误bad json");
    View hidden = new View();
    Flowable.<String>error(new SocketTimeoutException()).subscribe(new CommonSubscriber<String>(hidden, false) {
      @Override public void onNext(String s) {}
    });
    assertNull(hidden.code);
    assertEquals(1, hidden.stops);
  }
}
