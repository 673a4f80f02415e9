/*
 * Connects DriverNavChatActivity to its layout in the ButterKnife manner. The constructor looks up
 * the two lists, the text field and the send button, assigns them to the activity's fields, and
 * routes send clicks to onViewClicked. unbind reverses this: it nulls the fields, detaches the
 * click listener, and hands off to the base binding.
 */
package com.zaltaren.driver.activity.ui.nav;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class DriverNavChatActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private DriverNavChatActivity target;

  private View sendButtonView;

  @UiThread
  public DriverNavChatActivity_ViewBinding(DriverNavChatActivity target) {
    // With only the activity given, the window's decor view is the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    DriverNavChatActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrnavCharInfoList = null;
    target.mDrnavCharSendList = null;
    target.mDrnavChatTxt = null;

    // Detaching the listener drops its reference to the activity before the button is released.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    super.unbind();
  }

  @UiThread
  public DriverNavChatActivity_ViewBinding(final DriverNavChatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or a wrong view type makes these required lookups throw, naming the field in
    // the message.
    target.mDrnavCharInfoList = Utils.findRequiredViewAsType(source, R.id.drnav_char_infolist, "field 'mDrnavCharInfoList'", RecyclerView.class);
    target.mDrnavCharSendList = Utils.findRequiredViewAsType(source, R.id.drnav_char_sendlist, "field 'mDrnavCharSendList'", RecyclerView.class);
    target.mDrnavChatTxt = Utils.findRequiredViewAsType(source, R.id.drnav_char_txt, "field 'mDrnavChatTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.drnav_char_sendbtn, "method 'onViewClicked'");
    sendButtonView = view;
    // The debouncing listener ignores extra clicks that come right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
