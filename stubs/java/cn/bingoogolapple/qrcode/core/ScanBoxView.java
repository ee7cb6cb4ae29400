package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for BGAQRCode's scan box (not served here): the frame's tip text. */
public class ScanBoxView extends TextView {
    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
