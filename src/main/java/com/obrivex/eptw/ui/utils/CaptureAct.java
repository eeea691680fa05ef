/*
 * Empty subclass of the ZXing CaptureActivity, used as the scanner screen for QR scans.
 */
package com.obrivex.eptw.ui.utils;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureAct extends CaptureActivity {
}
