package com.garrorix.activity;

public final class R$xml {
    public static final int garrorix_appwidget_info = 2131099648;
    public static final int single_appwidget_info = 2131099649;
}
