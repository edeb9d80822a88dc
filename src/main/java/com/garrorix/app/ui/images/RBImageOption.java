/*
 * Carries per-image processing settings; here only a rotation in degrees, zero by default.
 */
package com.garrorix.app.ui.images;

import java.io.Serializable;

/**
 * 图片处理选项
 */
public class RBImageOption implements Serializable {

    private static final long serialVersionUID = -2454877732825653934L;
    public float degrees = 0;
}
