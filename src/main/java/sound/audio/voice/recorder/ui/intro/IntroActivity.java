/*
 * Sets up the intro screen: inflates activity_intro as the content view, binds that view to an
 * IntroBinding, and feeds its view pager from an IntroPagerAdapter before linking the pager to the
 * tab layout.
 */
package sound.audio.voice.recorder.ui.intro;

import android.os.Bundle;

import c.b.k.h;
import c.l.e_2;
import c.l.f_2;
import c.m.d.w;

import app.audio.voice.core.databinding.IntroBinding;
import ui.intro.IntroPagerAdapter;

import sound.audio.voice.recorder.R;

public class IntroActivity extends h {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    e_2 defaultComponent = f_2.b;
    // This must come before the binding call, which is given the content frame that this inflation
    // fills.
    setContentView(R.layout.activity_intro);
    // Bind the inflated content view to its generated binding
    IntroBinding binding = (IntroBinding) f_2.b(defaultComponent,
        getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_intro);
    binding.viewPager.setAdapter(new IntroPagerAdapter(l(), w.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    binding.tabLayout.m(binding.viewPager, true, false);
  }
}
