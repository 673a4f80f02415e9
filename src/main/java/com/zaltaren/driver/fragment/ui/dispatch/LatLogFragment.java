/*
 * Lets the user pick a place within a city on an AMap map and sends its address and coordinates
 * back over RxBus. Typing in the keyword box requests input tips limited to the city. Tapping a
 * tip geocodes its name, and dragging the marker reverse-geocodes the drop point. Both replies go
 * to one GeocodeSearch listener that updates currentPoint, currentAddress, the label, the camera
 * and the marker. The save button posts a Bundle tagged "DISPATH_LATLOG_SELECT", then asks the
 * host, which must implement OnLastFragmentListener, to finish. The map view's lifecycle is
 * forwarded from the fragment's own callbacks.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.NaviUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LatLogFragment extends MySwipeBackFragment implements Inputtips.InputtipsListener  {
    @BindView(R.id.inputlist)
    ListView minputlist;
    /**
     * Last successful tip list; onItemClick indexes it by row position, which matches because
     * onGetInputtips builds the adapter rows from this list in the same order.
     */
    private List<Tip> tipList;
    @BindView(R.id.shwolatlog)
    TextView shwolatlog;
    @BindView(R.id.input_edittext)
    AutoCompleteTextView mKeywordText;
    @BindView(R.id.dispath_map)
    MapView mapView;
    private AMap aMap;
    private Marker marker;
    /**
     * Scopes every tip and geocode query; it is replaced by the Bundle's "city" value when a
     * Bundle is given.
     */
    private String city = "贵阳";
    /**
     * Only echoed into the result bundle and the saved state; it is never read for any other
     * purpose here.
     */
    private int clickType=1;
    private GeocodeSearch geocodeSearch;
    /**
     * Null until a geocode reply or a marker drag sets it; the save button refuses to post while
     * it is null.
     */
    private LatLonPoint currentPoint;
    /**
     * Can lag behind currentPoint: a drag sets the point at once, but this changes only when the
     * reverse-geocode reply succeeds.
     */
    private String currentAddress;

    private OnLastFragmentListener lastFragmentListener;

    /**
     * With a null Bundle the defaults stay; a Bundle without the keys yields a null city and a
     * clickType of 0, the getString and getInt defaults.
     */
    public LatLogFragment(Bundle b) {
        if (b !=null){
            city=b.getString("city");
            clickType=b.getInt("clickType");
        }
    }

    /**
     * Used by the framework to restore this fragment; the city and type come back in onCreate
     * from what onSaveInstanceState kept.
     */
    public LatLogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, restores the values written by onSaveInstanceState, since the no-arg
        // constructor sets neither.
        if (savedInstanceState != null) {
            city = savedInstanceState.getString("city");
            clickType = savedInstanceState.getInt("clickType");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startTrip("选择城市【"+city+"】详细地址");
        // Must run before initMap calls getMap, and it receives the state
        // mapView.onSaveInstanceState wrote.
        mapView.onCreate(savedInstanceState);
        mKeywordText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including the clear done in onItemClick, starts a new asynchronous
                // tips request limited to city; the result arrives in onGetInputtips.
                String newText = s.toString().trim();
                InputtipsQuery inputquery = new InputtipsQuery(newText,city);
                inputquery.setCityLimit(true);//限制在当前城市
                Inputtips inputTips = new Inputtips(mContext, inputquery);
                inputTips.setInputtipsListener(LatLogFragment.this);
                inputTips.requestInputtipsAsyn();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        minputlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long i) {
                // Clearing the box fires onTextChanged with empty text, so a fresh tips query is
                // sent as well.
                mKeywordText.setText("");
                String newText = tipList.get(position).getName();
                // Geocodes the tip's name text instead of using the tip's own coordinates, so the
                // final point is the first match in onGeocodeSearched.
                searchPlace(newText);
                minputlist.setVisibility(View.GONE);
            }
        });
        // Must precede the geocode listener's use, because that listener moves aMap and marker,
        // which initMap creates.
        initMap();
        geocodeSearch = new GeocodeSearch(mContext);
        //回调监听
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Reverse reply for a drag: currentPoint was already set, so only the address
                // changes, and the camera zooms to level 20 on that point.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        RegeocodeAddress m=result.getRegeocodeAddress();
                        currentAddress = m.getFormatAddress();
                        showAddress(currentAddress);
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(NaviUtils.toLatLng(currentPoint), 20));
                        marker.setPosition(NaviUtils.toLatLng(currentPoint));
                    } else {
                        ToastUtils.showError("对不起，没有搜索到相关数据！");
                    }
                } else {
                    ToastUtils.showError(rCode);
                }
            }
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // A null or empty match list shows an error toast and leaves the point, the
                    // address and the marker unchanged.
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used; the camera zooms to level 15 there, and
                        // currentPoint is set before the marker moves to it.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        currentAddress = address.getFormatAddress();
                        showAddress(currentAddress);
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(NaviUtils.toLatLng(address.getLatLonPoint()), 15));
                        currentPoint = address.getLatLonPoint();
                        marker.setPosition(NaviUtils.toLatLng(currentPoint));
                    } else {
                        ToastUtils.showError("对不起，没有搜索到相关数据！");
                    }
                } else {
                    ToastUtils.showError(rCode);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here lets the back click and onFragmentResult call the listener without a
        // null check.
        if (context instanceof OnLastFragmentListener) {
            lastFragmentListener = ((OnLastFragmentListener) context);
        }else {
            throw new RuntimeException(context.toString()+" must implement OnLastFragmentListener");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound field is cleared with each view, so the map view is taken from the kept layout.
        if (getFramentView() != null) {
            ((MapView) getFramentView().findViewById(R.id.dispath_map)).onDestroy();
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
        // Only request code FRAGMENT_CLOSE_REQ with RESULT_OK and non-null data tells the host to go back to the
        // last fragment.
        if (requestCode==MessageEvents.FRAGMENT_CLOSE_REQ&&resultCode== Activity.RESULT_OK &&data !=null){
            lastFragmentListener.onLastFragment();
        }
    }
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Stored before the adapter is built, so row position N maps to tipList.get(N) in
            // onItemClick.
            this.tipList=tipList;
            List<HashMap<String, String>> listString = new ArrayList<>();
            for (int i = 0;i<tipList.size();i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", tipList.get(i).getName());
                map.put("address", tipList.get(i).getAddress());
                listString.add(map);
            }
            // Each row shows the "name" entry in poi_field_id and the "address" entry in
            // poi_value_id.
            SimpleAdapter aAdapter = new SimpleAdapter(
                    mContext,
                    listString,
                    R.layout.dispath_latlog_item,
                    new String[] { "name", "address" },
                    new int[] { R.id.poi_field_id, R.id.poi_value_id });
            minputlist.setAdapter(aAdapter);
            // Shown for each new result and hidden again once a tip is tapped.
            minputlist.setVisibility(View.VISIBLE);
            aAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showError(rCode);
        }
    }
    @OnClick(R.id.btn_savelatlog)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_savelatlog:
                Bundle bundle=new Bundle();
                bundle.putInt("clickType",clickType);
                // Returns before posting, so nothing reaches subscribers and the fragment stays
                // open until a place is chosen.
                if (currentPoint==null){
                    ToastUtils.showError("没有选择地图位置");
                    return;
                }
                bundle.putString("address",currentAddress);
                // Coordinates travel as strings via String.valueOf; a latitude of 26.5 becomes
                // "26.5".
                bundle.putString("longitude", String.valueOf(currentPoint.getLongitude()));
                bundle.putString("latitude", String.valueOf(currentPoint.getLatitude()));
                RxBus.get().post("DISPATH_LATLOG_SELECT",bundle);
                // Null after onDetach, in which case the result is posted but the host is not told
                // to finish.
                if (lastFragmentListener!=null){
                    lastFragmentListener.onFinish();
                }
                break;
        }
    }
    private void showAddress(String obj){
        shwolatlog.setText(String.format("当前位置：%s",obj));
    }
    private void initMap() {
        if (aMap == null) {
            // Runs only once; afterwards aMap is non-null, so a repeat call adds no second marker
            // or drag listener.
            aMap = mapView.getMap();
            MarkerOptions markerOption = new MarkerOptions()
                    .anchor(1.5f, 1.5f)
                    .icon(BitmapDescriptorFactory.defaultMarker(240.0f))
                    .draggable(true).title("长按拖动位置");
            marker = aMap.addMarker(markerOption);
            aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDragStart(Marker draggedMarker) {
                }
                @Override
                public void onMarkerDragEnd(Marker draggedMarker) {
                    // The point is set before the lookup starts, so the reply can move the camera
                    // and marker back onto it.
                    currentPoint = NaviUtils.toLatLonPoint(draggedMarker.getPosition());
                    reverseGeocode(currentPoint);
                }
                @Override
                public void onMarkerDrag(Marker draggedMarker) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved alongside city and clickType, and read back by mapView.onCreate in initView.
        mapView.onSaveInstanceState(outState);
        outState.putString("city", city);
        outState.putInt("clickType", clickType);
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
    protected int getLayoutId() {
        return R.layout.dispath_latlogfragmnet;
    }
    /**
     * 开始进行地理编码搜索
     */
    public void searchPlace(String newText) {
        // The query is scoped to the current city; the reply arrives in onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(newText, city);
        geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    /**
     * Only passes the Bundle to the constructor and does not call setArguments, so the values
     * survive recreation only through onSaveInstanceState.
     */
    public static LatLogFragment newInstance(Bundle bundle) {
        return new LatLogFragment(bundle);
    }

    /**
     * 响应逆地理编码
     */
    public void reverseGeocode(LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个LatLonPoint，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }
}
