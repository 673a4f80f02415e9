/*
 * Chooses which city home screen to open for the driver. It asks the server for the driver type,
 * parses it as an int, stores it in the given home info and saves that info to DriverCache. It
 * then starts CityMainActivity for type 1 or CityMainTwoActivity for any other value. Any failure
 * falls back to type 2, whether it is thrown while building the request or delivered as a stream
 * error.
 */
package com.zaltaren.driver.activity.ui.main;

import android.content.Context;
import android.content.Intent;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;

import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.math.NumberUtils;

public class CityMainLauncher {

    public static void launchCityMain(final Context context, final DriverHomeInfo info) {
        try {
            DataManager.getInstance().cjcDriverGetDriverType(CommonUtils.getQueryToken())
                    .compose(RxUtil.handleCode())
                   .subscribe(new Consumer<String>() {
                       @Override
                       public void accept(String s) throws Exception {
                           // NumberUtils.toInt returns 2 for null or non-numeric text, so a body
                           // of "1" opens CityMainActivity while "abc" or an empty body ends in
                           // CityMainTwoActivity.
                           saveCityModel(info,NumberUtils.toInt(s,2));
                           startCityActivity(context,NumberUtils.toInt(s,2));
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                           saveCityModel(info,2);
                           startCityActivity(context,2);
                       }
                   });
        }catch (Exception e){
            saveCityModel(info,2);
            startCityActivity(context,2);
        }

    }

    private static void startCityActivity(Context context,int cityModel){
        Intent intent=null;
        if(cityModel==1){
            intent=new Intent(context, CityMainActivity.class);
        }else{
            intent= new Intent(context, CityMainTwoActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Null info is skipped, and any exception from setting or saving is swallowed so that
     * startCityActivity still runs afterwards.
     */
    private static void saveCityModel(DriverHomeInfo info,int cityModel){
        if(info==null){
            return;
        }
        try {
            info.setCityModel(cityModel);
            DriverCache.saveDriverHomeInfo(info);
        }catch (Exception e){

        }
    }
}
