/*
 * Fades its own alpha from 1 to 0.3 over 500 ms, then back again, repeating until stopped. start()
 * builds the animator on its first call and reuses it afterwards, and stop() cancels it and
 * restores full opacity.
 */
package aero.panasonic.companion.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** The "now playing" indicator of a track row: it pulses while playing. */
public class AudioAnimationView extends AppCompatImageView {

  private ObjectAnimator animator;

  public AudioAnimationView(Context context) {
    super(context);
  }

  public AudioAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void start() {
    if (animator == null) {
      animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f);
      animator.setDuration(500);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.setRepeatMode(ValueAnimator.REVERSE);
    }
    // The isStarted check keeps a repeated start() from restarting a fade that is already running.
    if (!animator.isStarted()) {
      animator.start();
    }
  }

  public void stop() {
    if (animator != null) {
      animator.cancel();
    }
    setAlpha(1f);
  }
}
