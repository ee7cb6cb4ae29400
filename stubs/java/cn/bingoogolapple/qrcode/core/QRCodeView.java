package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Stand-in for BGAQRCode's scanner view (not served here). The camera is a device this host
 * lacks, so the view only holds the scan box and the camera and recognition states; a decoded
 * result reaches the screen through its {@link Delegate}, as the camera would hand it on.
 */
public abstract class QRCodeView extends FrameLayout {

    private final ScanBoxView scanBoxView;
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setTipText("将二维码放入框内，即可自动扫描");
        addView(scanBoxView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** No camera here: there is no preview to open. */
    public void startCamera() {
    }

    public void stopCamera() {
        scanBoxView.setVisibility(GONE);
    }

    /** No camera here: there are no frames to recognise. */
    public void startSpot() {
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
