package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): one native (feed) ad's view. It
 * renders a plain view, answers exposed once it is put on screen, and clicked when clicked.
 */
public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        GDTAdSdk.post(() -> {
            addView(GDTAdSdk.adView(getContext(), 0xFFFB8C00));
            listener.onRenderSuccess(this);
        }, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
