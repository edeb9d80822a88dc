/*
 * Shows a message in a short-duration toast for the given context.
 */
package com.garrorix.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private ToastHelper() {
    }
    public static void show2(Context context ,String msg){
    	Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
    }
}
