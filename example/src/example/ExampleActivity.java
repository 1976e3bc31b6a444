/*
 * Builds the example screen in code: a vertical layout holding an empty frame for the banner above
 * a checked "Show ads" switch. It then creates a banner for the "banner" string, sets a listener
 * that prints each callback to standard output, and loads the ad into the frame.
 */
package example;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LuaMaterialSwitch;

import androidx.appcompat.app.AppCompatActivity;

import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.error.ADError;

/**
 * The example screen: a banner ad in a container, printing each callback, and one switch.
 */
public class ExampleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the Material 3 style is in place before any
        // view is built.
        setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar);
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        layout.addView(container);
        LuaMaterialSwitch adSwitch = new LuaMaterialSwitch(this);
        adSwitch.setText("Show ads");
        adSwitch.setChecked(true);
        layout.addView(adSwitch);
        setContentView(layout);

        BannerAD banner = new BannerAD(this, "banner");
        banner.setBannerADListener(new BannerADListener() {
            @Override
            public void onSuccess() {
                System.out.println("BannerAD onSuccess");
            }

            @Override
            public void onFailed(ADError error) {
                System.out.println("BannerAD onFailed " + error);
            }

            @Override
            public void onADExposure() {
                System.out.println("BannerAD onADExposure");
            }

            @Override
            public void onADClicked() {
                System.out.println("BannerAD onADClicked");
            }

            @Override
            public void onADClosed() {
                System.out.println("BannerAD onADClosed");
            }
        });
        // The listener is already in place when loading begins, and the container is already in
        // the content view.
        banner.loadAD(container);
    }
}
