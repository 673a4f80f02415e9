package com.player.mvplibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.player.mvplibrary.R;
import com.player.mvplibrary.utils.TypeUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Base activity. It requests no title bar, locks portrait, inflates getLayoutId(), binds
 * ButterKnife, attaches the presenter and then calls initView. It is registered with
 * ActivityStackManager from onCreate until onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper.Delegate, BaseView {
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    static {
        //静态代码块，开启矢量图，以支持部分机型，通过ImageView的setImageResId（）方法使用矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public P mPresenter;
    protected Context mContext;  //上下文
    protected Activity mActivity;  //上下文
    private InputMethodManager mInputMethodManager;
    public cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper mSwipeBackHelper;

    /**
     * 初始化滑动返回。在 setContentView 之前调用该方法
     */
    private void initSwipeBackFinish() {
        // Must run before setContentView. onCreate reaches it through doBeforeLayout.
        mSwipeBackHelper = new cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper(this, this);
        //设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        //设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(false);
        //设置是否可以被全屏滑动返回
        mSwipeBackHelper.e(false);
        //设置滑动返回的阴影效果
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        //设置是否是根据左上角即 title 的高度来判定能否开始滑动返回
        mSwipeBackHelper.b(true);
        //设置是否使用微信底部边缘的弹簧效果
        mSwipeBackHelper.d(true);
        //设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        //设置是否是边缘滑动返回，否则为全屏滑動返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);

    }

    protected void openSwipeBack() {
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.setSwipeBackEnable(true);
        }
    }

    protected void stopSwipeBack() {
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.setSwipeBackEnable(false);
        }
    }

    /**
     * Unchecked cast: the caller's R must be ActivityEvent, or a ClassCastException surfaces where
     * the values are used.
     */
    @Override
    public final <R> BehaviorSubject<R> getLifeCycleSubject() {
        return (BehaviorSubject<R>) lifecycleSubject;
    }

    //声明一个弹框
    protected LoadingPopupView dialog;

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.swipeBackward();
        }
    }

    @Override
    public void onBackPressed() {
        if (dialog != null && dialog.isShow()) {
            dismissLoadingDialog();
            return;
        }
        super.onBackPressed();
        if (mSwipeBackHelper != null) {
            if (mSwipeBackHelper.isSliding()) {
                return;
            }
            mSwipeBackHelper.backward();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimaryDark).init();
    }

    /**
     * * 获取布局文件
     *
     * @return ID
     */
    public abstract int getLayoutId();

    /**
     * Subclasses that override this must call super. Otherwise mSwipeBackHelper stays null and
     * openSwipeBack and stopSwipeBack do nothing.
     */
    protected void doBeforeLayout() {
        //初始化滑动侧边返回
        initSwipeBackFinish();
    }

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView. Window features can't be requested
        // once content has been added.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        mContext = this;
        mActivity = this;
        doBeforeLayout();
        setContentView(getLayoutId());
        //代码设置Activity的方向方法
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 绑定到butterknife
        ButterKnife.bind(this);
        setStatusBar();
        // The presenter is attached before initView, so initView may use mPresenter. It stays null
        // if TypeUtil.getObject returns none, so subclasses must check for null.
        mPresenter = (P) TypeUtil.getObject(this, 0);
        if (mPresenter != null) {
            mPresenter.attachView(this);//获取到BasePresent的子类，并且activity交给了他,为了使presenter控制activity
        }
        initView(savedInstanceState);
    }

    protected void intent2Activity(Class<? extends AppCompatActivity> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the loading dialog closed before super.onDestroy, while
        // the activity is still valid.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissLoadingDialog();
        mInputMethodManager = null;
        mSwipeBackHelper = null;
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (this.mInputMethodManager == null) {
            this.mInputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        }
        if ((localView != null) && (this.mInputMethodManager != null)) {
            this.mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The keyboard is hidden after super.finish(). The activity is not yet destroyed, so
     * getCurrentFocus still works.
     */
    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    @Override
    public void onError(int ErrorType, String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoad() {

    }

    /**
     * The reference is always cleared, so the next show builds a new popup.
     */
    public void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The status bar is reapplied after a configuration change.
        ImmersionBar.with(this).init();
    }

    /**
     * 默认加载中。。。
     */
    public void showLoadingDialog() {
        showLoadingDialog("正在加载中...");
    }

    /**
     * 可自定义加载中内容。。。
     */
    public void showLoadingDialog(String msg) {
        // Any earlier loading dialog is closed first, so at most one is held.
        dismissLoadingDialog();
        dialog = new com.lxj.xpopup.XPopup.Builder(BaseActivity.this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)//顶部弹出动画
                .dismissOnTouchOutside(false)
                .asLoading(msg);
        dialog.show();

    }
}
