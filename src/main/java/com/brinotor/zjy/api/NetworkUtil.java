/*
 * Reports whether the device has an active network that Android marks as available.
 */
package com.brinotor.zjy.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager there is nothing to ask, so the device is treated as
        // offline.
        if(connectivityManager==null){
            return false;
        }else{
            NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
            // A null active network, meaning there is no default network, or one not marked
            // available both give false.
            if(networkInfo!=null&&networkInfo.isAvailable()){
                return true;
            }else{
                return false;
            }
        }
    }
}
