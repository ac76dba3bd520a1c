/*
 * One of two intro pages. The page number arrives in the arguments under "page_no": page 1 shows
 * the second layout and any other number shows the first. Tapping the done button turns off the
 * "launch" preference and finishes o0(), after an interstitial ad closes if one is shown.
 */
package ui.intro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.voice.recorder.core.ads.AdManager;
import sound.audio.voice.recorder.R;

public class IntroFragment extends Fragment {

    public SharedPreferences preferences;
    /**
     * Stays 0 when no arguments were set, which selects the first layout.
     */
    public int pageNo = 0;

    @Override
    public void K( Bundle savedInstanceState) {

        super.K(savedInstanceState);

        Bundle args = g_4;
        if (args != null)
            pageNo = args.getInt("page_no");

        // preferences is set here, so K must run before the done button can be tapped.
        preferences = o0().getSharedPreferences("preferences",
                Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the fragment's own content layout, if one is set; the result is not used
        int res = V;
        if (res != 0)
            inflater.inflate(res, container, false);

        // For example, pageNo 1 gives intro_fragment_2, while 0 or an out-of-range value such as 5
        // gives intro_fragment_1.
        switch ( pageNo) {
            case 1:
                res = R.layout.intro_fragment_2;
                break;
            case 0:
            default:
                res = R.layout.intro_fragment_1;
        }

        View view = inflater.inflate( res, container, false);
        // The page number is stored as a boxed Integer tag.
        view.setTag( pageNo);
        return view;
    }

    public static IntroFragment newInstance(int pageNo ) {

        Bundle args = new Bundle();
        // "page_no" is the key that K reads back.
        args.putInt("page_no", pageNo);
        IntroFragment fragment = new IntroFragment();
        fragment.t0(args);
        return fragment;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        TextView tvDone = view.findViewById(R.id.tv_done);
        tvDone.setOnClickListener(v -> {
            // apply() writes the preference in the background without blocking the click.
            preferences.edit().putBoolean("launch", false).apply();

            AdManager adManager = AdManager.getInstance();
            // When showInterstitial returns true, finishing waits for the onAdClosed callback;
            // otherwise o0() finishes at once.
            if (adManager.showInterstitial()) {
                adManager.onAdClosed = () -> o0().finish();
            } else {
                o0().finish();
            }
        });
    }

}
