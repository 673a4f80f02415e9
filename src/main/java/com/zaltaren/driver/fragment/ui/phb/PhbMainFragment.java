/*
 * Shows the driver's referral ranking: photo and name from cached home info, then the rank,
 * referral count and a leader list loaded through PhbMainPresenter. initView starts the load,
 * onStartLoad and onStopLoad show and hide a progress dialog, and driverMySpreadStatOK fills the
 * views and keeps the result for the click that opens PhbDetailFragment. The host activity must
 * implement OnLastFragmentListener; it is told before the detail page opens, on back, and when the
 * detail page returns a result.
 */
package com.zaltaren.driver.fragment.ui.phb;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.fragment.data.MySpreadBean;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ImageUtils;

public class PhbMainFragment extends MySwipeBackFragment<PhbMainPresenter> implements PhbMainContract.View {

    @BindView(R.id.fgm_phb_list)
    RecyclerView fgmPhbList;
    @BindView(R.id.fgm_phb_mingci)
    TextView phbMingCi;
    @BindView(R.id.fgm_phb_renshu)
    TextView phbRenshu;
    @BindView(R.id.fgm_phb_headerimg)
    ImageView phbHeaderImg;
    @BindView(R.id.fgm_phb_name)
    TextView phbName;
    private OnLastFragmentListener lastFragmentListener;
    /**
     * Last loaded stats; null until driverMySpreadStatOK runs, and read by onViewClicked.
     */
    private MySpreadBean spreadBean;

    public static PhbMainFragment newInstance() {
        return new PhbMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phb_main;
    }

    @Override
    public void driverMySpreadStatOK(MySpreadBean spreadStat) {
        dismissLoadingDialog();
        spreadBean = spreadStat;
        // For example a sortNum of 3 and a spreadNum of 12 display as 第3名 and 12人.
        phbMingCi.setText(String.format("第%d名", spreadStat.getSortNum()));
        phbRenshu.setText(String.format("%d人", spreadStat.getSpreadNum()));
        // A new adapter and layout manager are made for every result, replacing the previous list.
        PhbRankAdapter rankAdapter = new PhbRankAdapter(spreadStat.getSpreadStatList());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fgmPhbList.setAdapter(rankAdapter);
        fgmPhbList.setLayoutManager(manager);
    }

    @Override
    protected void bindBackClick() {
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFragmentListener.onFinish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startTrip("推广排行榜");
        DriverHomeInfo driverHomeInfo = CommonUtils.getDriverHomeInfo();
        // Without cached home info the method stops here, so no photo or name is set and
        // loadSpreadStat is never called.
        if (driverHomeInfo == null)
            return;
        ImageUtils.loadImageWithRadius(mContext, phbHeaderImg, driverHomeInfo.getDriverHeadPicUrl(), 30);
        phbName.setText(driverHomeInfo.getDriverName());
        mPresenter.loadSpreadStat();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLastFragmentListener) {
            this.lastFragmentListener = (OnLastFragmentListener) context;
        } else {
            // A host without the listener fails at attach, so later calls on lastFragmentListener
            // rely on it having been set here.
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lastFragmentListener = null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // FRAGMENT_CLOSE_REQ is the request code used when opening the detail page
        if ((requestCode == MessageEvents.FRAGMENT_CLOSE_REQ) && (resultCode == RESULT_OK)) {
            // A matching result with a null Bundle is ignored; only a non-null one makes the
            // host's onLastFragment run.
            if (data != null) {
                lastFragmentListener.onLastFragment();
            }
        }
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        showLoadingDialog("获取最新排名中...");
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    @OnClick({R.id.user_top_phb})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.user_top_phb) {
            if (spreadBean == null) {
                // Before the stats arrive, or if they never do, the detail page gets "0" for both
                // rank and count.
                openFragment(PhbDetailFragment.newInstance("0", "0"));
            } else {
                // Rank and count go to the detail page as strings, so 3 and 12 become "3" and
                // "12".
                openFragment(PhbDetailFragment.newInstance(String.valueOf(spreadBean.getSortNum()), String.valueOf(spreadBean.getSpreadNum())));
            }
        }
    }

    private void openFragment(MySwipeBackFragment fragment) {
        // The host is notified before the detail page starts. Request code FRAGMENT_CLOSE_REQ must match the check
        // in onFragmentResult.
        lastFragmentListener.onCloseBack();
        startForResult(fragment, MessageEvents.FRAGMENT_CLOSE_REQ);
    }
}
