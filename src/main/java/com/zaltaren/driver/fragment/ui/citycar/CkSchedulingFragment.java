/*
 * Shows the driver's scheduling screen: a header with the cached driver name and photo, plus the
 * current line and today's and tomorrow's sort values requested in initView. Below it is a paged
 * sort list for the selected day. The base refresh fragment calls loadData with its page and
 * pageSize, and the presenter answers through cjcDriverSortListOk, which fills or extends
 * SchedulingAdapter and shows the driver's own row in a separate panel. The today and tomorrow
 * tabs change selectedDate and reload from page 1, and onError steps page back after a failed
 * later page.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverNowLine;
import com.zaltaren.driver.activity.data.model.citykc.DriverWorkSort;
import com.zaltaren.driver.activity.data.model.citykc.SortList;
import com.zaltaren.driver.base.MySwipeBackRefreshFragment;
import com.zaltaren.driver.fragment.ui.citycar.ckscheduling.CkSchedulingContract;
import com.zaltaren.driver.fragment.ui.citycar.ckscheduling.SchedulingAdapter;
import com.zaltaren.driver.fragment.ui.citycar.ckscheduling.SchedulingPresenterImpl;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.ImageUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CkSchedulingFragment extends MySwipeBackRefreshFragment<SchedulingPresenterImpl> implements CkSchedulingContract.View{

    @BindView(R.id.tv_title_button)
    TextView mTitleButton;
    @BindView(R.id.cksch_drheader)
    RadiusImageView mCkschDrheader;
    @BindView(R.id.cksch_drheader_me)
    RadiusImageView mCkschDrheaderA;
    @BindView(R.id.cksch_drname)
    TextView mCkschDrName;
    @BindView(R.id.cksch_drname_a)
    TextView mCkschDrNameA;
    @BindView(R.id.cksch_drsch_path)
    TextView ckschDrschPath;

    @BindView(R.id.cksch_jrpt_num)
    TextView ckschJrptNum;
    @BindView(R.id.cksch_mrpt_num)
    TextView ckschMrptNum;
    @BindView(R.id.cjck_sch_jrpd_sel)
    View cjckSchJrphSel;
    @BindView(R.id.cjck_sch_mrpd_sel)
    View cjckSchMrphSel;

    @BindView(R.id.cksch_pb_num)
    TextView ckschPbNum;
    @BindView(R.id.cksch_pb_state)
    TextView ckschPbState;
    @BindView(R.id.cjck_sch_mylayout)
    LinearLayout mCjckSchMylayout;
    private SchedulingAdapter sortAdapter;
    /**
     * Date sent with every list request; null until initView, then today's or tomorrow's date
     * depending on the chosen tab.
     */
    private String selectedDate;

    /**
     * Returns without change when no info is cached; the photo loads only for a non-blank URL,
     * otherwise the view keeps its layout image.
     */
    private void refreshDriverInfo(){

        DriverHomeInfo info = CommonUtils.getDriverHomeInfo();
        if(info==null){
            return;
        }
        mCkschDrName.setText(info.getDriverName());
        if(StringUtils.isNotBlank(info.getDriverHeadPicUrl())){
            ImageUtils.loadImageWithRadius(mContext,mCkschDrheader,info.getDriverHeadPicUrl(),30);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ck_scheduling;
    }

    /**
     * Each list request uses the current selectedDate, so a tab change must update it before
     * calling refreshData.
     */
    @Override
    protected void loadData(int page, int pageSize) {
        mPresenter.getSortList(page, pageSize, selectedDate);
    }

    /**
     * %s prints the server values as they are; a null value would show as the text null.
     */
    @Override
    public void cjcDriverGetDriverSortOk(DriverWorkSort data) {
        ckschJrptNum.setText(String.format("今日排班：%s", data.getTodaySort()));
        ckschMrptNum.setText(String.format("明日排班：%s", data.getTomorrowSort()));
    }

    @Override
    public void cjcDriverLineOk(DriverNowLine data) {
        ckschDrschPath.setText(String.format("排班线路：%s-%s",data.getStartCity(),data.getEndCity()));
    }

    /**
     * A null list leaves the screen untouched, without ending load-more or changing the displayed
     * state.
     */
    @Override
    public void cjcDriverSortListOk(List<SortList> data) {
        if(data==null){
            return;
        }
        // An empty first page shows the empty state, hides mCjckSchMylayout and skips the
        // own-entry lookup.
        if (page == 1 && data.size() == 0) {
            mCjckSchMylayout.setVisibility(View.GONE);
            mStatefulLayout.showEmpty();
            return;
        }
        if (page == 1) {
            // Page 1 hides the own-entry panel before replacing rows, so a panel from the previous
            // day does not linger when the new day has no own row.
            mCjckSchMylayout.setVisibility(View.GONE);
            sortAdapter.refresh(data);
        } else {
            sortAdapter.loadMore(data);
        }
        // A short page ends paging: with pageSize 10, a 7-row page is the last one, while a full
        // 10-row page keeps load-more open.
        if (pageSize > data.size()) {
            finishLoadMore();
        }
        mStatefulLayout.showContent();
        // Only the first row flagged as the driver's own fills the panel. If no row matches, the
        // panel keeps the state set when page 1 loaded.
        for (SortList sort : data) {
            if(sort.getMySelf()) {
                ckschPbNum.setText(sort.getSort());
                ckschPbState.setText(sort.getStatusTip());
                ImageUtils.loadImageWithRadius(mContext, mCkschDrheaderA, sort.getDriverHeadpicUrl(), 30);
                mCkschDrNameA.setText(sort.getDriverName());
                mCjckSchMylayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * A failed page past the first lowers page by one, so a failure while page is 3 leaves it at
     * 2; page 1 is never lowered.
     */
    @Override
    public void onError(int code, String errMsg) {
        if (page > 1) page--;
        super.onError(code, errMsg);
    }

    public static CkSchedulingFragment newInstance() {
        return new CkSchedulingFragment();
    }

    @Override
    protected void initView(Bundle arguments) {
        mTitleButton.setVisibility(View.GONE);
        startTrip("排班列表");
        refreshDriverInfo();
        mPresenter.getDriverLine();
        mPresenter.getDriverSort();
        // Set after the header requests but before setupList, because loadData reads it for every
        // list request.
        selectedDate = DateTimeUtils.getTodayDate();

        sortAdapter = new SchedulingAdapter(R.layout.item_cjck_scheduling_me);
        setupList(sortAdapter);
    }


    @OnClick({R.id.cjck_sch_jrpd, R.id.cjck_sch_mrpd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjck_sch_jrpd:
                selectedDate = DateTimeUtils.getTodayDate();
                // The two indicator views are toggled in opposite directions so exactly one tab
                // shows as selected.
                cjckSchJrphSel.setVisibility(View.VISIBLE);
                cjckSchMrphSel.setVisibility(View.GONE);
                // A new day starts again at page 1, so its rows replace the old day's.
                refreshData();
                break;
            case R.id.cjck_sch_mrpd:
                selectedDate = DateTimeUtils.getDateOffsetDays(1);
                cjckSchJrphSel.setVisibility(View.GONE);
                cjckSchMrphSel.setVisibility(View.VISIBLE);
                refreshData();
                break;
        }
    }
}
