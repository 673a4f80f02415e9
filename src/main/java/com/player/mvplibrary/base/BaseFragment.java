package com.player.mvplibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.player.mvplibrary.utils.TypeUtil;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Base fragment. The layout is inflated once and reused. ButterKnife and the presenter are bound
 * on every onCreateView and released in onDestroyView. It also turns hidden, pause and
 * user-visible changes into onVisible and onInvisible.
 */
public abstract class BaseFragment<P extends BasePresenter> extends com.trello.rxlifecycle3.components.support.RxFragment implements BaseView {

    protected Context mContext;
    public P mPresenter;

    protected abstract int getLayoutId();

    Unbinder unbinder;

    protected View layout;
    private LoadingPopupView dialog;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Static, so it is shared by every fragment and holds the simple name of the one created last.
     */
    private static String CLASS_NAME;

    @Override
    public final <R> BehaviorSubject<R> getLifeCycleSubject() {
        return (BehaviorSubject<R>) lifecycleSubject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLASS_NAME = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across onDestroyView. Later calls return the same view and skip
        // inflation, but still rebind and create a new presenter.
        if (layout == null) {
            layout = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, layout);
        mContext = getContext();
        mPresenter = (P) TypeUtil.getObject(this, 0);
        if (mPresenter != null) {
            mPresenter.attachView(this);//获取到BasePresent的子类，并且fragment交给了他,为了使presenter控制fragment
        }
        initView(savedInstanceState);
        return layout;
    }

    protected View getFramentView() {
        return layout;
    }

    protected abstract void initView(Bundle savedInstanceState);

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
     * The reference is kept after dismissal.
     */
    public void dismissLoadingDialog() {
        if (dialog != null && dialog.isShow()) {
            dialog.dismiss();
        }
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
        // Only the latest dialog is referenced. Call dismissLoadingDialog before showing again to
        // close an earlier one.
        dialog = new XPopup.Builder(this.getContext())
                .dismissOnTouchOutside(false)
                .asLoading(msg);
        dialog.show();
    }

    protected void intent2Activity(Class<? extends AppCompatActivity> clazz) {
        Intent intent = new Intent(BaseFragment.this.getContext(), clazz);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding from the most recent onCreateView.
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fires only when the fragment is both marked user-visible and not hidden. This avoids
        // callbacks for pages hidden in a pager or by a transaction.
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    /**
     * 注意可能会比{ onCreateView、onResume}还早调用
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Computed before super changes the hint, so callbacks fire only on a real change. Before
        // resume, onResume reports visibility instead.
        boolean invoke = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {// fragment 已处于 resumed 状态
            if (invoke) {
                if (getUserVisibleHint()) {
                    onVisible();
                } else {
                    onInvisible();
                }
            }
        }
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

}
