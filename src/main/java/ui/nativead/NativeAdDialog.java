package ui.nativead;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

import c.b.k.g_2;
import c.m.d.c_2;
import d.b.b.b.y.b_2;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import sound.audio.voice.recorder.R;

/**
 * Dialog that shows a rendered native ad with Yes and No buttons. The context and ad come from the
 * constructor; a restored dialog takes its activity as the context and a new ad.
 */
public class NativeAdDialog extends c_2 {

    public Context context;
    public NativeAd nativeAd;

    @Override
    public Dialog E0(Bundle savedInstanceState) {
        if (context == null) {
            context = i();
        }

        View alertDialogContent = i().getLayoutInflater().inflate(R.layout.native_adview,null);

        if (alertDialogContent.getParent() != null) {
            ((ViewGroup) alertDialogContent.getParent()).removeAllViews();
        }

        // The ad view below gets full width and a fixed height of 500; layout params take raw
        // pixels, so its size on screen changes with screen density.
        LinearLayout adContainer = alertDialogContent.findViewById(R.id.native_ad_container);

        // Add the ad view to the dialog layout
        adContainer.addView(NativeAdView.render(context, nativeAd), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));

        // The dialog can only be closed with its buttons
        d0 = false;
        if (h0 != null) {
            h0.setCancelable(false);
        }

        g_2.a builder = new b_2(context);
        AlertController.b_2 params = builder.a_4;
        params.t = alertDialogContent;
        params.s = 0;
        params.u = false;
        params.i = w(R.string.yes_now);
        // Yes calls finish() on what i() returns, ending more than the dialog; No only calls
        // D0(false, false).
        params.j = (dialog, which) -> i().finish();
        params.k = w(R.string.no);
        params.l = (dialog, which) -> D0(false, false);

        // The dialog is already showing when it is returned.
        Dialog dialog = builder.a();
        dialog.show();

        return dialog;
    }

    public NativeAdDialog(Context context, NativeAd nativeAd) {
        super();
        this.context = context;
        this.nativeAd = nativeAd;
    }

    /**
     * Used when the dialog is restored with its activity: the context is then the new activity.
     */
    public NativeAdDialog() {
        this(null, new NativeAd());
    }

}
