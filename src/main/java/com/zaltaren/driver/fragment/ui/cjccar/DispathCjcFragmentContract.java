package com.zaltaren.driver.fragment.ui.cjccar;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.citykc.CjcLineInfo;
import com.zaltaren.driver.activity.data.model.citykc.CjcSchedulingInfo;

import java.util.List;

/**
 * Connects the dispatch fragment to its presenter. Every presenter call takes the query token from
 * the caller, and results come back through the View callbacks.
 */
public interface DispathCjcFragmentContract {
    interface View extends BaseView {
        void cjcDriverGetLineInfoOK(List<CjcLineInfo> cjcLineInfos);

        /**
         * This callback may receive null, and the fragment then leaves its list unchanged.
         */
        void cjcDriverGetSchedulingOK(List<CjcSchedulingInfo> o);

        /**
         * The fragment does not use postType; any successful post shows a toast and reloads the
         * day.
         */
        void postSuccess(int postType);
    }

    /**
     * The departure times for addScheduling are built by the fragment as the date plus a time and
     * ":00". canReseCount holds only the first character of the seat picker text, and schedType is
     * 3 or 1 depending on the dialog checkbox.
     */
    abstract class DispathCjcPresenter extends BasePresenter<View> {

        /**
         * 获取线路信息
         *
         * @param token 凭证
         */
        abstract void loadLines(String token);

        /**
         * 取消发车时间段
         *
         * @param token        凭证
         * @param schedulingId 发车时间段ID
         */
        abstract void cancelScheduling(String token, String schedulingId);

        /**
         * 获取指定日期班次
         *
         * @param token     凭证
         * @param queryDate 查询日期
         */
        abstract void loadSchedulingByDate(String token, String queryDate);

        /**
         * 删除发车时间段
         *
         * @param token        凭证
         * @param schedulingId 发车时间段ID
         */
        abstract void loadSchedulingDetail(String token, String schedulingId);

        /**
         * 增加发车时间段
         *
         * @param token          凭证
         * @param lineid         线路ID
         * @param startFenceId   起始围栏ID
         * @param endFenceId     结束围栏ID
         * @param canReseCount   座位数
         * @param departuretime1 出发时间段开始
         * @param departuretime2 出发时间段结束
         */
        abstract void addScheduling(String token, String lineid, String startFenceId, String endFenceId, String canReseCount,
                                    String departuretime1, String departuretime2, int schedType);

        /**
         * 修改发车时间段座位数
         *
         * @param token        凭证
         * @param schedulingId 发车时间段ID
         * @param canReseCount 座位数
         */
        abstract void updateSeatCount(String token, String schedulingId, String canReseCount);
    }
}
