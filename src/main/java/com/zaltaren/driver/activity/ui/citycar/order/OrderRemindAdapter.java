/*
 * Binds each assigned order to a list row, filling in passenger, fare, addresses, time window and
 * seat counts. It also asks the map service for the distance from the driver to the departure
 * point. That distance arrives asynchronously, so the adapter remembers which order each holder
 * last showed and drops results meant for a row that has since been rebound. The decline and
 * accept buttons post the order id on RxBus under the tags that CjOrderRemindActivity subscribes
 * to.
 */
package com.zaltaren.driver.activity.ui.citycar.order;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.NaviUtils;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class OrderRemindAdapter extends BaseRecyclerAdapter<OrderAssignedToMe> {

    /**
     * Keys are held weakly, so a holder the list discards can be collected without being removed
     * here; each bind overwrites the holder's entry with its newest order.
     */
    private final Map<SmartViewHolder, OrderAssignedToMe> boundOrders = new WeakHashMap<>();

    public OrderRemindAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderRemindAdapter(Collection<OrderAssignedToMe> data, int layoutResId) {
        super(data, layoutResId);
    }

    public OrderRemindAdapter(Collection<OrderAssignedToMe> data, int layoutResId, SmartViewHolder.OnItemClickListener onItemClickListener) {
        super(data, layoutResId, onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(final SmartViewHolder holder, final OrderAssignedToMe order, int position) {
        // Values are inserted with %s, so a null getter shows up as the text null.
        holder.text(R.id.citym_tx3, String.format("尾号%s", order.getPassengerPhoneShort()));
        holder.text(R.id.textView14, String.format("%s元", order.getMoney()));
        holder.text(R.id.cjckording_startaddress, order.getDeparture());
        holder.text(R.id.cjckording_endaddress, order.getDestination());
        holder.text(R.id.textView32, String.format("出发时间%s-%s", order.getHopeSetoutStartTimeShort(), order.getHopeSetoutEndTimeShort()));
        holder.text(R.id.textView38, String.format("%s人", order.getAdultsNumber()));
        holder.text(R.id.textView438, String.format("%s人", order.getBabyNumber()));
        // A blank note (null, empty or only whitespace) hides the note view instead of leaving an
        // empty line.
        if (StringUtils.isBlank(order.getPassengerNote())) {
            holder.visible(R.id.cjckordering_item_info, View.GONE);
        } else {
            holder.visible(R.id.cjckordering_item_info, View.VISIBLE);
            holder.text(R.id.cjckordering_item_info, order.getPassengerNote());
        }
        //计算距离

        LatLonPoint departure = NaviUtils.toLatLonPoint(order.getDepLatitude(), order.getDepLongitude());
        LatLonPoint currentPoint = NaviUtils.currentLocationPoint();
        // The order is recorded before the search starts so that the callback can spot a stale
        // result.
        boundOrders.put(holder, order);
        holder.text(R.id.textView37, "");
        // textView37 is cleared first; without a current location no distance search runs.
        if (currentPoint != null) {
            GpsUtils.searchDistance(MyApp.getContext(), departure, currentPoint, new DistanceSearch.OnDistanceSearchListener() {
                @Override
                public void onDistanceSearched(DistanceResult distanceResult, int i) {
                    // Identity check: if the holder was rebound to a different order while the
                    // search ran, this result belongs to the old row and is ignored.
                    if (boundOrders.get(holder) != order) {
                        return;
                    }
                    // Only CODE_AMAP_SUCCESS is treated as success; any other code shows 0公里.
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        // Only the first distance result is read. Its distance is cast to int,
                        // dropping the fraction, and then to float for formatting, so for example
                        // 1234.7 becomes 1234.0.
                        DistanceItem item = distanceResult.getDistanceResults().get(0);
                        String s = NaviUtils.formatDistance((float) (int) item.getDistance());
                        holder.text(R.id.textView37, s);

                    } else {
                        holder.text(R.id.textView37, "0公里");
                    }
                }
            });
        }
        //不能接
        holder.click(R.id.cjckordering_item_c, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handled by CjOrderRemindActivity.driverNoOrder, which asks the presenter to
                // decline this id.
                RxBus.get().post("CJC_DRIVER_NO_ORDER",order.getId());
            }
        });
//接
        holder.click(R.id.cjckordering_item_d, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handled by driverJieOrder, which sets the accept flag and asks the presenter to
                // take this id.
                RxBus.get().post("CJC_DRIVER_JIE_ORDER",order.getId());
            }
        });
    }
}
