/*
 * Request codes for camera, storage and QR scanning, and the QR result extra key.
 */
package com.syvavel.im.util;

public class Constant {

    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_QR_CODE = 11002;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;
}
