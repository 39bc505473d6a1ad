package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.model.media.Audiobook;
import aero.panasonic.companion.model.media.Game;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.util.Pair;

/**
 * A frame whose height follows its width by the box-art shape of the media it shows: posters are
 * portrait, albums square, TV channels wide.
 */
public class AspectRatioFrameLayout extends FrameLayout {

  public enum AspectRatioType {
    Undefined(0f),
    Poster(1.5f),
    Square(1f),
    Wide(9f / 16f);

    final float heightPerWidth;

    AspectRatioType(float heightPerWidth) {
      this.heightPerWidth = heightPerWidth;
    }

    public static AspectRatioType getTypeForMedia(Media media) {
      if (media == null) {
        return Undefined;
      }
      if (media instanceof MusicAlbum || media instanceof MusicSong || media instanceof RadioCategory
          || media instanceof Audiobook || media instanceof Game) {
        return Square;
      }
      if (media instanceof LiveTVChannel) {
        return Wide;
      }
      return Poster;
    }
  }

  private AspectRatioType aspectRatioType = AspectRatioType.Undefined;

  public AspectRatioFrameLayout(Context context) {
    super(context);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AspectRatioType getAspectRatioType() {
    return aspectRatioType;
  }

  public void setAspectRatioType(AspectRatioType aspectRatioType) {
    if (this.aspectRatioType != aspectRatioType) {
      this.aspectRatioType = aspectRatioType;
      requestLayout();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Pair<Integer, Integer> specs = getAspectRatioMeasureSpecs(getLayoutParams(), widthMeasureSpec, heightMeasureSpec, getRatio());
    super.onMeasure(specs.first, specs.second);
  }

  /** The height per width of the current shape, 0 when undefined. */
  protected float getRatio() {
    return aspectRatioType.heightPerWidth;
  }

  /**
   * The width and height measure specs for the given ratio: the height is made exact at width times
   * ratio when both are known, otherwise the specs are returned unchanged.
   */
  protected Pair<Integer, Integer> getAspectRatioMeasureSpecs(ViewGroup.LayoutParams params, int widthMeasureSpec, int heightMeasureSpec, float ratio) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (ratio > 0f && width > 0) {
      return new Pair<>(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY));
    }
    return new Pair<>(widthMeasureSpec, heightMeasureSpec);
  }

  /** Measures with FrameLayout's own logic, for subclasses that computed their specs. */
  protected void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

}
