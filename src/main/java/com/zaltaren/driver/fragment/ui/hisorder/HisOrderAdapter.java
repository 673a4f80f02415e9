/*
 * Fills one history row from a KcNowOrder. It sets the order-type label and its time, a call
 * button for type-3 orders with status 6, and a rating icon for scores 1 to 3. It also fills in
 * the passenger label, mileage, addresses, money and state text. The call button and the rating
 * icon post RxBus events under fixed tags, with the order id or the rating text as payload.
 */
package com.zaltaren.driver.fragment.ui.hisorder;

import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;

import java.util.Collection;

public class HisOrderAdapter extends BaseRecyclerAdapter<KcNowOrder> {
    public HisOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HisOrderAdapter(Collection<KcNowOrder> data, int layoutResId, SmartViewHolder.OnItemClickListener onItemChildClick) {
        super(data, layoutResId, onItemChildClick);
    }

    public HisOrderAdapter(Collection<KcNowOrder> data, int layoutResId) {
        super(data, layoutResId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder helper, final KcNowOrder item, int position) {
        // Rows are recycled, so the call button is hidden first. Otherwise a reused row could keep
        // a button shown for an earlier order.
        helper.visible(R.id.mord_ktcar_tel, View.GONE);
        // Types 1 and 3 show the confirm time. Every other type falls through to the last label
        // and shows the depart time.
        if (item.getOrderType() == 1) {
            helper.text(R.id.mord_ktcar_type, "实时订单");
            helper.text(R.id.mord_ktcar_typetime, DateTimeUtils.formatTimestampYmdHm(item.getConfirmTime()));
        } else if (item.getOrderType() == 3) {
            helper.text(R.id.mord_ktcar_type, "司机派单");
            helper.text(R.id.mord_ktcar_typetime, DateTimeUtils.formatTimestampYmdHm(item.getConfirmTime()));
            if (item.getStatus() == 6) {
                helper.visible(R.id.mord_ktcar_tel, View.VISIBLE);
                helper.click(R.id.mord_ktcar_tel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the order id under the call tag. Whatever subscribes to that tag
                        // does the calling.
                        RxBus.get().post("DEIVER_ORDER_CALL_TEL_MESSAGE", item.getId());
                    }
                });
            }
        } else {
            helper.text(R.id.mord_ktcar_type, "预约订单");
            helper.text(R.id.mord_ktcar_typetime, DateTimeUtils.formatTimestampYmdHm(item.getDepartTime()));
        }
        // Made visible first so that a recycled row hidden for an unrated order shows again.
        // Scores other than 1, 2 or 3 hide it.
        helper.visible(R.id.mord_ktcar_pingjia, View.VISIBLE);
        if (item.getServiceScore() == 1) {
            helper.image(R.id.mord_ktcar_pingjia, R.drawable.xunz_bmy_icon);
        } else if (item.getServiceScore() == 2) {
            helper.image(R.id.mord_ktcar_pingjia, R.drawable.xz_yb_icon);
        } else if (item.getServiceScore() == 3) {
            helper.image(R.id.mord_ktcar_pingjia, R.drawable.xz_fcmy_icon);
        } else {
            helper.visible(R.id.mord_ktcar_pingjia, View.GONE);
        }
        // Attached even when the icon is hidden. A null rating text posts nothing.
        helper.click(R.id.mord_ktcar_pingjia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getEvaluateTxt() == null) {
                    return;
                }
                RxBus.get().post("DEIVER_ORDER_PJ_MESSAGE", item.getEvaluateTxt());
            }
        });
        // The label is the CommonUtils result for the passenger phone followed by fixed text.
        String lastFourChars = CommonUtils.lastFourChars(item.getPassengerPhone());
        String phone = lastFourChars + "尾号乘客";
        helper.text(R.id.mord_ktcar_ckphone, phone);
        helper.text(R.id.mord_ktcar_address_val, String.format("里程约%s公里", item.getDriveMile()));
        helper.text(R.id.mord_ktcar_departure, item.getDeparture());
        helper.text(R.id.mord_ktcar_destination, item.getDestination());
        // Status 4 shows the order total and every other status shows the driver's share, both
        // through the same money format resource.
        if (item.getStatus() == 4) {
            helper.text(R.id.mord_ktcar_money, String.format(helper.itemView.getContext().getString(R.string.txtf_money), item.getTotalMoney()));
        } else {
            helper.text(R.id.mord_ktcar_money, String.format(helper.itemView.getContext().getString(R.string.txtf_money), item.getDriverMoney()));
        }
        helper.text(R.id.mord_ktcar_state, item.getStateStr());
    }
}
